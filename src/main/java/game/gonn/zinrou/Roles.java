/*
 * Abstract base for role types: it holds a role's id, team, picture, fortune and medium results,
 * help text, skill list and skill count, and gives subclasses hook methods to override.
 * onExecution and onAttack both fall through to onDead by default, so a subclass that only
 * overrides onDead reacts to either kind of death. setRoleName reads the display name from
 * ROLE_NAME_TABLE using the picture id, so setImage must run before it. Copies are made with
 * clone, and each subclass must supply getInstance.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public abstract class Roles extends MyActivity implements Cloneable {
    private int roleId;   //役ID
    private String roleName;  //役名
    private int team;   //チーム番号
    /**
     * The drawable id here is also the key that setRoleName matches against the res column.
     */
    private int image;  //イラスト
    private int uranaiResult;   //占い結果
    private int reibaiResult;   //霊媒結果
    private int roleSetumei;    //役の説明文
    private ArrayList<Integer> skills = new ArrayList<>();  //能力一覧
    private int size;   //使う能力の数
    /**
     * Static, so every role shares one helper and one database handle, and each setRoleName call
     * replaces both.
     */
    static SQLRoleNameOpenHelper sqlRoleNameOpenHelper;
    static SQLiteDatabase database;

    //  役名→目編集した名前をセットする
    public void setRoleName(Context context){
        sqlRoleNameOpenHelper = new SQLRoleNameOpenHelper(context);
        database = sqlRoleNameOpenHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from ROLE_NAME_TABLE where res=?",
                new String[]{String.valueOf(image)});
        cursor.moveToFirst();
        // Column 1 is name and column 2 is editedName, in the order the table is created (id,
        // name, editedName, res). An unedited row has a null editedName and shows only the name.
        // With editedName "A" and name "B", the result is "A(B)".
        if(cursor.getString(2) == null || cursor.getString(2).equals(cursor.getString(1))){
            //初期表示名として
            roleName = cursor.getString(1);
        }else{
            roleName = cursor.getString(2) + "(" + cursor.getString(1) + ")";
        }
        cursor.close();
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getUranaiResult() {
        return uranaiResult;
    }

    public void setUranaiResult(int uranaiResult) {
        this.uranaiResult = uranaiResult;
    }

    public int getReibaiResult() {
        return reibaiResult;
    }

    public void setReibaiResult(int reibaiResult) {
        this.reibaiResult = reibaiResult;
    }

    public int getRoleSetumei() {return roleSetumei;}

    public void setRoleSetumei(int roleSetumei) {this.roleSetumei = roleSetumei;}

    //フェイズの最初に呼び出す（基本的に夜に使用）
    public void morningProcess(Player player){

    }

    //役が処刑されたときによばれる
    public void onExecution(Context context, Player player){
        onDead(context,player);
    }

    //役が襲撃されたときによばれる（呪殺処理はこっち）
    public void onAttack(Context context, Player player){
        onDead(context,player);
    }

    //役が死んだときによばれる
    public void onDead(Context context, Player player){

    }

    //フェイズの終わりに呼び出す
    public void finishProcess(Player player){}

    public ArrayList<Integer> getSkills() {
        return skills;
    }

    public void setSkills(ArrayList<Integer> skills) {
        this.skills = skills;
    }

    //占い結果に対してイラストを変更したい場合（子供など）
    public int getResultImage(){
        // Only the two standard fortune results map to a picture. Any other result gives -1, so a
        // subclass with another result must override this method.
        if(uranaiResult == R.string.notZinrou){
            return R.drawable.not_zinrou;
        }else if(uranaiResult == R.string.zinrouTeam){
            return R.drawable.zinrou;
        }
        return -1;
    }

    public void startIntent(Intent intent){
        startActivity(intent);
    }

    public Roles clone() {
        Roles role = null;
        try {
            // Object.clone makes a shallow copy, so the copy shares this role's skills list. On
            // failure the exception is printed and null is returned.
            role = (Roles)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return role;
    }

    public abstract Roles getInstance();

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
