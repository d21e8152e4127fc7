/*
 * Gives a chance to cancel every death of this turn. initProcess forces the skill into the used
 * state at setup. executeProcess acts when the dead list is non-empty and the skill has not yet
 * fired: if the target's team is the villager team, a coin flip decides whether the whole shared
 * dead list is cleared and the skill marked processed.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.util.ArrayList;
import java.util.Random;

/**
 * 聖女の守り{
 * 発動タイミング： 無理やり
 * 持続時間： このターン
 * 効果: 対象が<b>村人チーム</b>のプレイヤーだった場合、50%の確率でこのターンの死亡者がいなくなります。}
 */
public class Uranaisi_SeijoNoMamori extends Skills {

    public Uranaisi_SeijoNoMamori() {
        setSkillName(R.string.seijoNoMamori);
        setSkillTiming(R.string.compulsion);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.seijoNoMamoriSetumei);
    }

    @Override
    public void initProcess(Player myPlayer, ArrayList<Player> players) {
        super.initProcess(myPlayer, players);
        // Forced on at setup, so the owner never has to choose to use it.
        myPlayer.setSkillUsed(true);
    }

    @Override
    public Skills getInstance() {
        return new Uranaisi_SeijoNoMamori();
    }

    @Override
    public void executeProcess(Player myPlayer, Player targetPlayer, ArrayList<Player> players) {
        super.executeProcess(myPlayer, targetPlayer, players);
        // With no deaths there is nothing to cancel, and the skill stays unprocessed so a later
        // call can still fire.
        if (Player.getThisTurnDeadPlayer().size() == 0) {
            return;
        } else {
            if (myPlayer.isSkillProcessed()) {
                return;
            } else {
                if (targetPlayer.getRole().getTeam() == R.string.villagerTeam) {
                    Random r = new Random();
                    // On a false draw the processed flag stays unset, so a later call gets another
                    // try.
                    if (r.nextBoolean()) {
                        // Only the list is emptied; this method changes no player's dead flag.
                        Player.getThisTurnDeadPlayer().clear();
                        myPlayer.setSkillProcessed(true);
                    }
                }
            }
        }
    }
}
