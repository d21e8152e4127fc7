package game.gonn.zinrou.skills;

import android.widget.TextView;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Teruteru;

import java.util.ArrayList;

/**
 * 死にたがり{
 * 発動タイミング：夜
 * 持続時間：このターン
 * 効果：朝にあなたが死亡した場合あなたの勝利になります。}
 */
public class Teruteru_Sinitagari extends Skills {
    public Teruteru_Sinitagari() {
        setSkillName(R.string.sinitagari);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.sinitagariSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Teruteru_Sinitagari();
    }

    /**
     * The result depends on this turn's dead list as it stands when this runs, so removals or
     * additions by other morning hooks that run later are not seen.
     */
    @Override
    public void morningProcess(Player player, ArrayList<Player> players, TextView textView) {
        super.morningProcess(player, players, textView);
        if (!player.isSkillProcessed() && player.isSkillUsed()) {
            // The win is set only if the owner is in this turn's dead list, on the last role that
            // the win screen reads, while that is still a Teruteru.
            if (Player.getThisTurnDeadPlayer().contains(player) && player.getLastRole().getRoleId() == R.string.teruteru) {
                ((Teruteru) player.getLastRole()).setWin(true);
                System.out.println("teruteruWin");
            }
            // Marked processed even when the owner survived, so the check runs once while the flag
            // stays set.
            player.setSkillProcessed(true);
        }
    }
}
