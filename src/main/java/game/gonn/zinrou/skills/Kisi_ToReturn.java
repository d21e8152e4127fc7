/*
 * Applies a counter-kill in the morning. When the owner has used the skill but it is not yet
 * processed, and the owner's Kisi escort target equals the player picked by the zinrou vote, one
 * living zinrou-role player is picked at random, added to this turn's dead list and marked dead.
 * The processed flag then keeps a repeat call from acting again.
 */
package game.gonn.zinrou.skills;

import android.widget.TextView;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Kisi;
import game.gonn.zinrou.roles.Zinrou;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 返り討ち{
 * 発動タイミング： 夜
 * 持続時間： このターン
 * 効果: 翌朝、人狼の投票先と守る対象が一致した場合人狼の誰かが死亡します。
 * }
 */
public class Kisi_ToReturn extends Skills {
    public Kisi_ToReturn() {
        setSkillName(R.string.kaeriuti);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.kaeriutiSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Kisi_ToReturn();
    }

    @Override
    public void morningProcess(Player myPlayer, ArrayList<Player> players, TextView textView) {
        if (!myPlayer.isSkillProcessed() && myPlayer.isSkillUsed()) {
            // The cast requires the owner's role to be a Kisi; any other role throws
            // ClassCastException.
            if (((Kisi) myPlayer.getRole()).getEscortPlayerId() == Zinrou.votedPlayerByzinrou()) {
                ArrayList<Player> zinrouPlayers = new ArrayList<>();
                for (Player player : players) {
                    // Dead zinrou players are left out, so the counter-kill never picks someone
                    // already dead.
                    if (player.getRole().getRoleId() == R.string.zinrou && !player.isDead()) {
                        zinrouPlayers.add(player);
                    }
                }
                // Shuffling and then taking the first entry picks one living zinrou-role player at
                // random. At least one such player must exist, or get(0) throws
                // IndexOutOfBoundsException.
                Collections.shuffle(zinrouPlayers);
                Player zinrouPlayer = zinrouPlayers.get(0);
                // The victim goes into the shared static list of this turn's deaths as well as
                // being flagged dead, so skills that read that list later in the same morning see
                // it.
                Player.addThisTurnDeadPlayer(zinrouPlayer);
                zinrouPlayer.setDead(true);
            }
            // Set even when the targets differ, so a guard on the wrong player still spends the
            // skill.
            myPlayer.setSkillProcessed(true);
        }
    }
}
