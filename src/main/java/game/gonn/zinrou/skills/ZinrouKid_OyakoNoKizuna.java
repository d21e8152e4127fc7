/*
 * A forced skill whose only effect is a game-wide flag. initProcess sets the static
 * thereOyakoNoKizuna to true and marks the owner's skill both used and processed right away. Other
 * code reads the flag through the static getter.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.util.ArrayList;

/**
 * 親子の絆{
 * 発動タイミング： 無理やり
 * 持続時間： 永続}
 */
public class ZinrouKid_OyakoNoKizuna extends Skills {
    /**
     * Static, so one value is shared by every instance and stays set until
     * setThereOyakoNoKizuna(false) is called.
     */
    private static boolean thereOyakoNoKizuna;

    public ZinrouKid_OyakoNoKizuna() {
        setSkillName(R.string.oyakoNoKizuna);
        setSkillTiming(R.string.compulsion);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.oyakoNoKizunaSetumei);

    }

    @Override
    public void initProcess(Player myPlayer, ArrayList<Player> players) {
        super.initProcess(myPlayer, players);
        setThereOyakoNoKizuna(true);
        myPlayer.setSkillUsed(true);
        // Marked processed at once, so later phase checks on the processed flag treat the skill as
        // already done.
        myPlayer.setSkillProcessed(true);
    }

    @Override
    public Skills getInstance() {
        return new ZinrouKid_OyakoNoKizuna();
    }

    public static boolean isThereOyakoNoKizuna() {
        return thereOyakoNoKizuna;
    }

    public static void setThereOyakoNoKizuna(boolean thereOyakoNoKizuna) {
        ZinrouKid_OyakoNoKizuna.thereOyakoNoKizuna = thereOyakoNoKizuna;
    }
}
