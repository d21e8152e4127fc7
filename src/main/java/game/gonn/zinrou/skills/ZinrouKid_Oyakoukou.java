/*
 * At setup, rewrites the medium and seer results of every player whose role id is zinrou to
 * notZinrou. It then marks the owner's skill used and processed, so no later phase step runs it.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.util.ArrayList;

/**
 * 親孝行{
 * 持続時間： このターン
 * 発動タイミング： 無理やり
 * 効果: 人狼は霊媒、占いの結果で<b>人狼ではない</b>と判定されます。}
 */
public class ZinrouKid_Oyakoukou extends Skills {
    public ZinrouKid_Oyakoukou() {
        setSkillName(R.string.oyakkoukou);
        setSkillTiming(R.string.compulsion);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.filialPietySetumei);
    }

    @Override
    public void initProcess(Player myPlayer, ArrayList<Player> players) {
        super.initProcess(myPlayer, players);
        for (Player player : players) {
            // Only roles with exactly the zinrou id are changed. Dead players are changed too,
            // since isDead is not checked.
            if (player.getRole().getRoleId() == R.string.zinrou) {
                player.getRole().setReibaiResult(R.string.notZinrou);
                player.getRole().setUranaiResult(R.string.notZinrou);
            }
        }
        // Both flags are set here because the skill takes effect fully at setup.
        myPlayer.setSkillProcessed(true);
        myPlayer.setSkillUsed(true);
    }

    @Override
    public Skills getInstance() {
        return new ZinrouKid_Oyakoukou();
    }
}
