/*
 * In the morning, when the owner has used the skill and it is not yet processed, kills one extra
 * random player who is alive, is not the owner and is not already in this turn's dead list. The
 * victim is marked dead and added to that list. The skill is marked processed whether or not
 * anyone was left to kill.
 */
package game.gonn.zinrou.skills;

import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.util.ArrayList;
import java.util.Random;

/**
 * 暁の夜{
 * 発動タイミング：夜
 * 持続時間：このターン
 * 効果：生きている人からランダムに一人多く殺します。}
 */
public class Zinrou_AkatukiNoYoru extends Skills {
    public Zinrou_AkatukiNoYoru() {
        setSkillName(R.string.akatukiNoYoru);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.akatukiNoYoruSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Zinrou_AkatukiNoYoru();
    }

    @Override
    public void morningProcess(Player player, ArrayList<Player> players, TextView textView) {
        super.morningProcess(player, players, textView);
        if (!player.isSkillProcessed() && player.isSkillUsed()) {
            boolean victimLeft = false;
            for (Player other : players) {
                // |= keeps victimLeft true once any qualifying player is found. For example, with
                // 4 players, the owner at 0, player 1 dead and player 2 already listed, only
                // player 3 qualifies.
                victimLeft |= !other.isDead() && other != player && !Player.getThisTurnDeadPlayer().contains(other);
            }
            // With nobody else left to kill, there is no extra death.
            if (victimLeft) {
                // The loop ends only because victimLeft proved a valid pick exists. It draws
                // indexes from GamePanel.getPlayers() but kills players.get(index), so both lists
                // must hold the same players in the same order.
                int index;
                do {
                    Random random = new Random();
                    index = random.nextInt(GamePanel.getPlayers().size());
                } while (GamePanel.getPlayers().get(index).isDead() || index == players.indexOf(player) || Player.getThisTurnDeadPlayer().contains(GamePanel.getPlayers().get(index)));
                players.get(index).setDead(true);
                Player.addThisTurnDeadPlayer(players.get(index));
            }
            player.setSkillProcessed(true);
        }
    }
}
