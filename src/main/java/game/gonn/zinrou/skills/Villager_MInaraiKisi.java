/*
 * Gives its owner an even chance to leave this turn's dead list. initProcess marks the skill used
 * at setup. morningProcess, when the owner is listed and the skill has not yet succeeded, flips a
 * coin. On true it removes the owner from the list and marks the skill processed.
 */
package game.gonn.zinrou.skills;

import android.widget.TextView;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.util.ArrayList;
import java.util.Random;

/**
 * みならい騎士{
 * 発動タイミング： 夜
 * 持続時間:このターン
 * 効果：このターンに死亡した場合50%の確率で死亡者から外れます}
 */
public class Villager_MInaraiKisi extends Skills {

    public Villager_MInaraiKisi() {
        setSkillName(R.string.minaraiKisi);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.minaraiKisiSetumei);
    }

    @Override
    public void initProcess(Player myPlayer, ArrayList<Player> players) {
        // Sets the used flag directly, without calling the base initProcess.
        myPlayer.setSkillUsed(true);
    }

    @Override
    public Skills getInstance() {
        return new Villager_MInaraiKisi();
    }

    @Override
    public void morningProcess(Player player, ArrayList<Player> players, TextView textView) {
        if (Player.getThisTurnDeadPlayer().contains(player)) {
            if (!player.isSkillProcessed()) {
                Random random=new Random();
                // A false draw leaves the processed flag unset, so if morningProcess runs again
                // while the owner is still listed, it flips again.
                if (random.nextBoolean()) {
                    int i=Player.getThisTurnDeadPlayer().indexOf(player);
                    // remove(int) drops only the first matching entry, so a player listed twice
                    // would stay listed once.
                    if (i != -1) {
                        Player.getThisTurnDeadPlayer().remove(i);
                    }
                    player.setSkillProcessed(true);
                }
            }
        }
    }
}
