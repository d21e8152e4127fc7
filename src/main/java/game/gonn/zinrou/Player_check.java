/*
 * Sets up each game and routes every turn. onCreate builds or reuses the shared player list,
 * restores saved win counts, deals shuffled roles with at least one werewolf-team role, assigns
 * names and, in skill mode, skills, and only then runs every skill's init step so each sees all
 * roles. onResume skips dead players, then after the first turn checks for a winner and otherwise
 * opens the execution, discussion or morning screen for the current phase; night and vote wait for
 * the player to confirm through check_ok.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class Player_check extends MyActivity {
    static private Context context;

    TextView textView;
    public static ArrayList<Player> players;
    static int playerTurn;

    static int phase = R.string.morning;

    static int turn;
    boolean start;

    static boolean teruteruwWin;
    static boolean zinrouAllDead;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_player);


        context = this;
        int playerNum = GameOptionPanel.playerNum;
        Skills.getPlayerSkills().clear();
        ArrayList<Integer> winCount = GamePanel.getWinCount();

        // Win counts start at zero only when none are saved; a list carried over from an earlier
        // game is kept.
        if(winCount.size() == 0) {
            for (int i = 0; i < playerNum; i++) {
                winCount.add(0);
            }
        }

        // Holds what GamePanel.getPlayers() returned during an earlier onCreate, so clearing it
        // empties that list before players are rebuilt.
        if(players  != null)
        players.clear();


        setAdMob(this,this);

        playerTurn = 0;

        turn = 0;

        Rule.setPhase(R.string.morning);

        phase = Rule.getPhase();

        ArrayList<Roles> roleListField = GamePanel.getRole();

        // Adds a Player only while the list is short, then copies the saved win count; if fewer
        // counts are saved, a 0 is appended and the player keeps its current count.
        for(int i = 0; i < playerNum ; i++){
            if(GamePanel.getPlayers().size() < playerNum)
              GamePanel.getPlayers().add(new Player());
              try {

                  GamePanel.getPlayers().get(i).setWinCount(winCount.get(i));
              }catch (IndexOutOfBoundsException e){
                  winCount.add(0);
              }



        }
        Player_check.players = GamePanel.getPlayers();

        //        シャッフルする
        ArrayList<Roles> usedRole = new ArrayList<>();
        Collections.shuffle(roleListField);
        Collections.shuffle(roleListField);
        usedRole.clear();

        boolean zinrou = false;
        // Takes the first playerNum shuffled roles, so the role list must hold at least that many.
        for(int i = 0; i < playerNum ; i++) {
            usedRole.add(roleListField.get(i));
            if(roleListField.get(i).getTeam() == R.string.zinrouTeam)
                zinrou = true;

        }

        // 人狼陣営がいない場合は最後の役職を人狼陣営の役職と入れ替える
        if(! zinrou){
            // With no werewolf-team role dealt, the last dealt role is swapped for a random one
            // from GameOptionPanel.zinrouRole and the hand is reshuffled so the swapped role can
            // land on any seat.
            usedRole.remove(usedRole.size() - 1);
            ArrayList<Roles> rolesTmp = new ArrayList<>();
            for (Roles zinrouRole : GameOptionPanel.zinrouRole)
                rolesTmp.add(zinrouRole);
            Collections.shuffle(rolesTmp);

            usedRole.add(rolesTmp.get(0));
            Collections.shuffle(usedRole);
            Collections.shuffle(usedRole);
        }

        for(int i = 0; i < playerNum ; i++) {
            Player player = GamePanel.getPlayers().get(i);
            player.setName(ChangeName.editTextList.get(i).getText().toString());
            player.setRole(usedRole.get(i));
            player.setIndex(i);
            if(MainActivity.isSkillMode()){
                Skills skill =  Skills.getSkill(player.getRole().getRoleId());
                player.setSkill(skill);
                Skills.addPlayerSkills(skill);
            }
            System.out.println(player.getName() + " = " + GamePanel.getPlayers().get(i).getRole().getRoleName());
        }
        // Skill init runs in a separate pass after every player has a role and a skill.
        if(MainActivity.isSkillMode())
            for(Player player : GamePanel.getPlayers()){
                System.out.println(getString(player.getSkill().getSkillName()));
                player.getSkill().initProcess(player,GamePanel.getPlayers());
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<Player> players = GamePanel.getPlayers();
        try {
            // Advances the turn past dead players; an index past the end of the list ends the
            // loop.
            while (players.get(playerTurn).isDead()) {
                Rule.pulsPlayerTurn();
            }
        }catch (IndexOutOfBoundsException e){

        }
        textView = findViewById(R.id.player_check);

        textView.setText(getString(R.string.checkPlayerText, players.get(playerTurn).getName()));


        if(turn != 0) {
            // Sets the flag true on each dead werewolf and stops at the first living one with
            // false, so dead then alive ends false; with no werewolf by last role the flag keeps
            // its old value.
            for (Player player : players) {
                if(player.getLastRole().getRoleId() == R.string.zinrou && !player.isDead()) {
                    zinrouAllDead = false;
                    break;
                }else if(player.getLastRole().getRoleId() == R.string.zinrou && player.isDead()){
                    zinrouAllDead = true;
                }
            }

            int villager = 0;
            int jinro = 0;

            // Counts living players by the team of their last role; players on other teams count
            // for neither side.
            for(Player player : players){
                if(! player.isDead() && player.getLastRole().getTeam() == R.string.villagerTeam){

                    villager++;
                }else if(! player.isDead() && player.getLastRole().getTeam() == R.string.zinrouTeam){
                    jinro++;
                }
            }

            // Checked before the villager win, so with no living villagers and no living
            // werewolves the werewolves win (0 <= 0); two villagers against two werewolves also
            // ends the game.
            if(villager <= jinro){
                WinnerTeam.setWinnerTeam(R.string.zinrouTeam);
                // Every werewolf-team player gains a win whether alive or dead; the teruteru team
                // gains one only when teruteruwWin is set.
                for(Player player : players){
                    if(player.getLastRole().getTeam() == R.string.zinrouTeam){
                        player.setWinCount(player.getWinCount() + 1);
                    }else if(teruteruwWin){
                        if(player.getLastRole().getTeam() == R.string.teruteru)
                            player.setWinCount(player.getWinCount() + 1);

                    }
                }

                startActivity(new Intent(this.getApplication(), WinnerTeam.class));
            }else if(jinro == 0){
                WinnerTeam.setWinnerTeam(R.string.villagerTeam);
                for(Player player : players){
                    if(player.getLastRole().getTeam() == R.string.villagerTeam)
                        player.setWinCount(player.getWinCount() + 1);
                    else if(teruteruwWin){
                        if(player.getLastRole().getTeam() == R.string.teruteru)
                            player.setWinCount(player.getWinCount() + 1);

                    }
                }

                startActivity(new Intent(this.getApplication(), WinnerTeam.class));

            }else {

                // No winner yet: execution, discussion and morning open directly, while night and
                // vote are left for check_ok.
                switch (Rule.getPhase()) {
                    case R.string.night:

                        break;
                    case R.string.vote:

                        break;
                    case R.string.execution:
                        startActivity(new Intent(this.getApplication(), Execution.class));
                        break;
                    case R.string.discussion:
                        startActivity(new Intent(this.getApplication(), Discussion.class));
                        break;
                    case R.string.morning:
                        startActivity(new Intent(this.getApplication(), Morning.class));
                        break;
                }
            }
        }

    }

    /**
     * On the first turn the confirmation opens the game panel; later it opens the night or vote
     * screen, and other phases do nothing here because onResume already opened them.
     */
    public void check_ok(View view){


        if(turn == 0){
            startActivity(new Intent(this.getApplication(), GamePanel.class));
        }else{
            switch (Rule.getPhase()) {
                case R.string.night:
                    startActivity(new Intent(this.getApplication(), Night.class));
                    break;
                case R.string.vote:
                    startActivity(new Intent(this.getApplication(), Vote.class));
                    break;
                case R.string.execution:

                    break;
                case R.string.discussion:
                    break;
                case R.string.morning:
                    break;
            }
        }
    }

    /**
     * Asks before leaving; on yes it returns to the title, marks the game stopped and stops the
     * game music, ignoring the case where no music object exists.
     */
    public void title(View view){
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirmation))
                .setMessage(getString(R.string.finishGame))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent title = new Intent(getApplication(),MainActivity.class);
                        startActivity(title);
                        MainActivity.setGameStared(false);
                        try {
                            MainActivity.gameBgm.stop();
                        }catch (NullPointerException e){

                        }
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .show();
    }

    /**
     * Static and hides MyActivity.getContext, returning the most recently created instance of this
     * screen.
     */
    public static Context getContext() {
        return context;
    }
}
