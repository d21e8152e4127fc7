/*
 * Resolves the vote. With exactly one most-voted player it records that player as this turn's
 * death, lets each player's skill react in skill mode, and shows whether anyone is executed; with
 * several it shows a revote screen. The shared this-turn dead list links the steps: skills may
 * empty it, and execution later runs each remaining player's role hook, then clears the list and
 * moves the phase on.
 */
package game.gonn.zinrou;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import game.gonn.zinrou.roles.Teruteru;

import java.util.ArrayList;

public class Execution extends MyActivity{

    private FrameLayout frameLayout;
    SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    int juusei;
    private boolean kill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kill = true;
        Player.getThisTurnDeadPlayer().clear();
        // Cloned so later changes to the vote result do not alter this list.
        ArrayList<Integer> votedPlayer = (ArrayList<Integer>) Vote.votedPlayer().clone();
        if (votedPlayer.size() == 1) {
            setContentView(R.layout.execution);
            TextView executionPlayer = findViewById(R.id.executionPlayer);
            frameLayout = findViewById(R.id.tisibuki);
            Player executed = GamePanel.getPlayers().get(votedPlayer.get(0));
            Player.addThisTurnDeadPlayer(executed);

            if(MainActivity.isSkillMode()) {
                for (Player aPlayer : GamePanel.getPlayers()) {
                    aPlayer.getSkill().executeProcess(aPlayer, executed, GamePanel.getPlayers());
                }
            }
            // An empty list here means a skill removed the executed player, so nobody dies and the
            // shot effect is skipped.
            if(Player.getThisTurnDeadPlayer().size() == 0){
                executionPlayer.setText(getString(R.string.notExecution));
                kill = false;
            }
            else {
                kill = true;
                executionPlayer.setText(getString(R.string.ececutionSetumei,executed.getName()));
                executed.setDead(true);
            }
            if(executed.getLastRole().getRoleId() == R.string.teruteru){
                Teruteru teruteru = (Teruteru)executed.getLastRole();
                teruteru.setWin(true);
            }
        } else if (votedPlayer.size() > 1) {
            setContentView(R.layout.revote);
        }
        juusei = soundPool.load(this,R.raw.juusei,1);

        setAdMob(this,this);
    }

    public void execution(View view){
        if(kill) {
            soundPool.play(juusei, 1, 1, 0, 0, 1);
            frameLayout.setBackgroundResource(R.drawable.tizibuki); }

        for(Player player : Player.getThisTurnDeadPlayer()){
                player.getRole().onExecution(this,player);
        }
        Player.getThisTurnDeadPlayer().clear();
        Rule.nextPhase();
        finish();
    }

    public void ok(View view){
        Rule.setPhase(R.string.vote);
        finish();
    }
}
