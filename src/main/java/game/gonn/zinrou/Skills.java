/*
 * Abstract base for skills. A skill has name, description, timing and duration string ids, plus
 * per-phase hooks that subclasses override. By default useSkill and morningProcess mark the
 * player's skill as used and the other hooks do nothing. The static skillMap links a role id to
 * its candidate skills; getSkill draws one of them at random, and playerSkills is a shared list
 * kept through static accessors.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

//抽象クラス:継承して使ってね!!
public abstract class Skills extends MyActivity {
    int skillName;   //能力名
    int skillSetumei;    //能力説明
    int skillTiming;  //能力使用タイミング
    int skillEffectMaintenance; //効果が持続するか
    /**
     * Static, so one list is shared by the whole app. setPlayerSkills replaces the list itself,
     * not its contents.
     */
    static ArrayList<Skills> playerSkills = new ArrayList<>();
    /**
     * Filled through setSkill, keyed by role id. getSkill depends on an entry being present for
     * the id it is given.
     */
    static Map<Integer, ArrayList<Skills>> skillMap = new HashMap<>();
    int index;

    public int getSkillName() {
        return skillName;
    }

    public void setSkillName(int skillName) {
        this.skillName = skillName;
    }

    public int getSkillSetumei() {
        return skillSetumei;
    }

    public void setSkillSetumei(int skillSetumei) {
        this.skillSetumei = skillSetumei;
    }

    public int getSkillTiming() {
        return skillTiming;
    }

    public void setSkillTiming(int skillTiming) {
        this.skillTiming = skillTiming;
    }

    public int getSkillEffectMaintenance() {
        return skillEffectMaintenance;
    }

    public void setSkillEffectMaintenance(int skillEffectMaintenance) {
        this.skillEffectMaintenance = skillEffectMaintenance;
    }

    //スキル使用（スキルがどこで使用されてもよい）
    //何もしないと仮定してスキル使用済みに設定
    public void useSkill(Player player, Context context){
        // Subclasses that override this and still want the skill marked as used must set the flag
        // themselves or call super.
        player.setSkillUsed(true);
    }

    //ゲーム開始時に呼び出し
    //確率を決めたり条件を満たしているプレイヤーを取得する
    public void initProcess(Player player, ArrayList<Player> players){}

    //朝の能力発動
    public void morningProcess(Player player, ArrayList<Player> players, TextView success){
        player.setSkillUsed(true);
    }

    public void executeProcess(Player userPlayer, Player player ,ArrayList<Player> players){}

    //夜の能力発動（夜にスキルが使用される場合に限る）
    //successに成功を通知(メッセージの変更)
    public void nightProcess(Player player, ArrayList<Player> players, TextView success, Context context){}

    //フェイズ終了時に呼び出す
    //特殊効果の発動を停止
    public void finishProcess(Player player, ArrayList<Player> players){}

    //登録された能力の中からランダムに一つ選ぶ
    public static Skills getSkill(Integer roleId){
        // The registered list is cloned before shuffling, so its own order is left as it was. The
        // clone is shallow, so the returned Skills is the same object stored in the map, not a
        // copy. No entry for roleId throws NullPointerException, and an empty list throws
        // IndexOutOfBoundsException.
        ArrayList<Skills> skills = (ArrayList<Skills>)skillMap.get(roleId).clone();
        Collections.shuffle(skills);
        return skills.get(0);
    }

    public static void setSkill(int id, ArrayList<Skills> skills){
        skillMap.put(id, skills);
    }

    public static ArrayList<Skills> getPlayerSkills() {
        return playerSkills;
    }

    public static void addPlayerSkills(Skills playerSkills) {
        Skills.playerSkills.add(playerSkills);
    }

    public static void setPlayerSkills(ArrayList<Skills> playerSkills) {
        Skills.playerSkills = playerSkills;
    }

    public abstract Skills getInstance();
}
