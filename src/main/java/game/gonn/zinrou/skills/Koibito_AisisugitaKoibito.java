/*
 * Ties the owner's death to their lover's, whose position in players comes from the owner's
 * Koibito role. executeProcess sets the dead flag when the executed target is the lover, but only
 * while the skill is used and unprocessed. morningProcess also sets it when the lover is in this
 * turn's dead list, then marks the owner dead and adds them to that list. useSkill also stores win
 * value 2 on the Koibito role.
 */
package game.gonn.zinrou.skills;

import android.content.Context;
import android.widget.TextView;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Koibito;

import java.util.ArrayList;

/**
 * 愛し過ぎた恋人{
 * 発動タイミング： 任意
 * 持続時間： 永続
 * 効果: 恋人が処刑または死亡した場合、あなたも死亡します。}
 */
public class Koibito_AisisugitaKoibito extends Skills {
    /**
     * Set by an execution of the lover or by the lover's death in the morning; no code in this
     * class clears it.
     */
    boolean dead;

    public Koibito_AisisugitaKoibito() {
        setSkillName(R.string.aisisugitaKoibito);
        setSkillTiming(R.string.any);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.aisisugitaKoibitoSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Koibito_AisisugitaKoibito();
    }

    @Override
    public void useSkill(Player player, Context context) {
        super.useSkill(player, context);
        ((Koibito) player.getRole()).setWin(2);
    }

    @Override
    public void executeProcess(Player myPlayer, Player targetPlayer, ArrayList<Player> players) {
        super.executeProcess(myPlayer, targetPlayer, players);
        if (!myPlayer.isSkillProcessed() && myPlayer.isSkillUsed()) {
            // Compares player positions, not objects, so the stored lover index must match
            // getIndex numbering.
            if (targetPlayer.getIndex() == ((Koibito) myPlayer.getRole()).getKoibitoIndex()) {
                dead = true;
            }
        }
    }

    @Override
    public void morningProcess(Player player, ArrayList<Player> players, TextView textView) {
        super.morningProcess(player,players,textView);
        int kIndex=((Koibito)player.getRole()).getKoibitoIndex();
        // players.get(kIndex) needs the lover index to be a valid position in players; contains
        // checks the shared static list of this turn's deaths.
        if (Player.getThisTurnDeadPlayer().contains(players.get(kIndex))) {
            dead=true;
        }
        if (dead) {
            player.setDead(true);
            Player.addThisTurnDeadPlayer(player);
        }
    }
}
