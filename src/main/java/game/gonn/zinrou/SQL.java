/*
 * Eagerly built singleton that opens the role-name database once, using the context that
 * MyActivity.getContext() returns when this class is first touched, and gives every caller the
 * same readable database.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class SQL {
    private static final SQL ourInstance = new SQL();
    private SQLRoleNameOpenHelper sqlRoleNameOpenHelper;
    Context context;
    private SQLiteDatabase database;

    static SQL getInstance() {
        return ourInstance;
    }

    private SQL() {
        // On a new instance all three fields are still null, so each branch runs exactly once.
        if(context == null){
            context = MyActivity.getContext();
        }
        if(sqlRoleNameOpenHelper == null){
            sqlRoleNameOpenHelper = new SQLRoleNameOpenHelper(context);
        }
        if(database == null){
            database = sqlRoleNameOpenHelper.getReadableDatabase();
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
