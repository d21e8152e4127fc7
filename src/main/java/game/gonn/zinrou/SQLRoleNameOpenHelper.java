/*
 * Creates and versions the local SQLite database that maps each role picture to its default name
 * and an optional user-edited name. On first creation it builds ROLE_NAME_TABLE and seeds one row
 * per role, with the name localised through the stored context and the picture's drawable id as
 * the key. A version change drops the table and reseeds it.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLRoleNameOpenHelper extends SQLiteOpenHelper {
    static final String DBName = "RoleName_DB";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    static final int version = 3;

    //コンストラクタ
    public SQLRoleNameOpenHelper(Context context){
        super(context, DBName, null, version);
        // Only this constructor stores the context. onCreate reads strings through it, so a helper
        // built with the other constructors must not be the one that creates the database.
        this.context = context;
    }

    public SQLRoleNameOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SQLRoleNameOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    Context context;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // setRoleName reads name and editedName by column index, so it depends on this column
        // order.
        db.execSQL("create table ROLE_NAME_TABLE " +
                "(id integar primary key," +
                "name text," +
                "editedName text," +
                "res Integar)");

        //村人
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.villager),
                        String.valueOf(R.drawable.villager)});
        //人狼
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.zinrou),
                        String.valueOf(R.drawable.zinrou)});
        //占い師
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.uranaisi),
                        String.valueOf(R.drawable.uranaisi)});
        //霊媒師
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.reibaisi),
                        String.valueOf(R.drawable.reibaisi)});
        //騎士
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.kisi),
                        String.valueOf(R.drawable.kisi)});
        //照
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.teruteru),
                        String.valueOf(R.drawable.teruteru)});
        //恋
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.koibito),
                        String.valueOf(R.drawable.koibito)});
        //ZK(Zinrou_Kid)
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.zinrouKid),
                        String.valueOf(R.drawable.zinrou_kid)});
        //ワラ人形
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.waraninngyou),
                        String.valueOf(R.drawable.waraningyou)});
        //怪盗
        db.execSQL("insert into ROLE_NAME_TABLE (name, res) values(?, ?)",
                new String[]{
                        context.getString(R.string.kaitou),
                        String.valueOf(R.drawable.kaitou)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every edited name on upgrade.
        db.execSQL("drop table ROLE_NAME_TABLE");
        onCreate(db);
    }
}
