/*
 * Lets the player rename roles. It lists every row of ROLE_NAME_TABLE as a ChangeRoleNameBar and,
 * on ok, writes each bar's text back as that row's edited name. The database handle opened in
 * onCreate serves both steps and is closed in onDestroy.
 */
package game.gonn.zinrou;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class ChangeRoleName extends MyActivity {
    SQLiteDatabase database;
    SQLRoleNameOpenHelper sqlRoleNameOpenHelper;

    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_role_name);

        sqlRoleNameOpenHelper = new SQLRoleNameOpenHelper(this);
        database = sqlRoleNameOpenHelper.getWritableDatabase();

        linearLayout = findViewById(R.id.changeRoleNameLiner);

        init();
    }

    public void init(){
            String table = "ROLE_NAME_TABLE";
            // Columns are read by position from select *, so column 1 is the default name, 2 the
            // edited name and 3 the image resource; a different column order would break this.
            Cursor cursor = database.rawQuery("select * from " + table,null);

            while(cursor.moveToNext()){
                ChangeRoleNameBar changeRoleNameBar = new ChangeRoleNameBar(this);

                // A null edited name means the role was never renamed, so the default name is
                // shown.
                if(cursor.getString(2) != null){
                    changeRoleNameBar.setText(cursor.getString(2));
                }
                else{
                    changeRoleNameBar.setText(cursor.getString(1));
                }
                changeRoleNameBar.setImage(cursor.getInt(3));
                linearLayout.addView(changeRoleNameBar);
            }
            cursor.close();
    }

    public void ok(View view){
        for(int i = 0;i<linearLayout.getChildCount();i++){
            ChangeRoleNameBar changeRoleNameBar = (ChangeRoleNameBar)linearLayout.getChildAt(i);
            ContentValues contentValues = new ContentValues();

            contentValues.put("editedName",changeRoleNameBar.getName());
            // The image resource id doubles as the row key, matched against the res column.
            database.update("ROLE_NAME_TABLE",contentValues,"res=?",new String[]{String.valueOf(changeRoleNameBar.getRes())});
        }
        finish();
    }

    public void cancel(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }
}
