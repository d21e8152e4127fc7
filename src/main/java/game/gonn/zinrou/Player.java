/*
 * Holds one player's game state, including name, death, team, role, skill, win count, list index
 * and the werewolves' vote tally, plus a static list of players who die this turn that the morning
 * screen fills, reads and clears.
 */
package game.gonn.zinrou;

import java.util.ArrayList;

public class Player {
    /**
     * 名前が保持するstring
     */
    private String name; //名前(文字列)

    /**
     * 状態を保持する
     */
    private boolean dead;
    private boolean skillProcessed;
    private boolean skillUsed;
    /**
     * 陣営idを保持する
     */
    private int team;
    private Skills skill;
    private int winCount;
    private int index;
    public void setSkillProcessed(boolean skillProcessed){
        this.skillProcessed = skillProcessed;
    }
    public boolean isSkillProcessed(){
        return this.skillProcessed;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public boolean isDead() {
        return dead;
    }
    public void setDead(boolean dead) {
        this.dead = dead;
    }
    public boolean isSkillUsed() {
        return skillUsed;
    }
    public void setSkillUsed(boolean skillUsed) {
        this.skillUsed = skillUsed;
    }
    public int getTeam() {
        return team;
    }
    public void setTeam(int team) {
        this.team = team;
    }
    public Skills getSkill(){
        return this.skill;
    }
    public void setSkill(Skills skill){
        this.skill = skill;
    }
    public Roles getRole() {
        return roles;
    }
    /**
     * Also stores a clone of the new role as the last role; the win checks in Player_check read
     * that copy, and setLastRole can replace it separately.
     */
    public void setRole(Roles roles) {
        this.roles = roles;
        lastRole = roles.clone();
    }
    private Roles roles;
    private Roles lastRole;

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getVoteCountByZinrou() {
        return voteCountByZinrou;
    }

    public void setVoteCountByZinrou(int voteCountByZinrou) {
        this.voteCountByZinrou = voteCountByZinrou;
    }

    /**
     * Adds to the running tally of werewolf votes on this player; the morning screen resets every
     * tally to 0 after the night is resolved.
     */
    public void addVoteCountByZinrou(int voteCountByZinrou){
        this.voteCountByZinrou += voteCountByZinrou;
    }

    private int voteCountByZinrou;

    /**
     * Shared by all screens; entries are not checked for duplicates, so a player added twice is
     * named twice on the morning screen.
     */
    private static ArrayList<Player> thisTurnDeadPlayer = new ArrayList<>();

    public static ArrayList<Player> getThisTurnDeadPlayer() {
        return thisTurnDeadPlayer;
    }
    /**
     * Replaces the list object, so references obtained earlier from getThisTurnDeadPlayer keep
     * pointing at the old list.
     */
    public static void setThisTurnDeadPlayer(ArrayList<Player> deadPlayer){
        Player.thisTurnDeadPlayer = deadPlayer;
    }

    public static void addThisTurnDeadPlayer(Player player) {
        thisTurnDeadPlayer.add(player);
    }
    public static void removeThisTurnDeadPlayer(Player player) {
        thisTurnDeadPlayer.remove(player);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastRole(Roles roles){
        this.lastRole = roles;
    }
    public Roles getLastRole(){
        return this.lastRole;
    }
}
