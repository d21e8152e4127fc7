/*
 * In the morning, when the owner has used the skill and it is not yet processed, lets the wolf
 * vote kill even a guarded player. For each kisi-role player whose escort id equals
 * Zinrou.votedPlayerByzinrou(), the voted player taken from GamePanel's list is added to this
 * turn's dead list. The skill is then marked processed.
 */
package game.gonn.zinrou.skills;

import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Kisi;
import game.gonn.zinrou.roles.Zinrou;

import java.util.ArrayList;

/**
 * 満月の夜{
 * 発動タイミング：夜
 * 持続時間：このターン
 * 効果：人狼の投票先が騎士の護衛対象でも死亡者に加えます。}
 */
public class Zinrou_MangetuNoYoru extends Skills {
    public Zinrou_MangetuNoYoru() {
        setSkillName(R.string.mangetuNoYoru);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.mangetuNoYoruSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Zinrou_MangetuNoYoru();
    }

    @Override
    public void morningProcess(Player player, ArrayList<Player> players, TextView textView) {
        super.morningProcess(player, players, textView);
        if (!player.isSkillProcessed() && player.isSkillUsed()) {
            for (Player kisiPlayer : players) {
                // Only the role id is checked, so dead Kisi players are not skipped.
                if (kisiPlayer.getRole().getRoleId() == R.string.kisi) {
                    if (Zinrou.votedPlayerByzinrou() == ((Kisi) kisiPlayer.getRole()).getEscortPlayerId()) {
                        // The vote result is used as an index into GamePanel.getPlayers(). Only
                        // the dead list changes; setDead is not called here.
                        Player.addThisTurnDeadPlayer(GamePanel.getPlayers().get(Zinrou.votedPlayerByzinrou()));
                    }
                }
            }
            // Set even when no Kisi matched, so the skill is spent either way.
            player.setSkillProcessed(true);
        }
    }
}
