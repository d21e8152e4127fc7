/*
 * Defines a skill that only sets its name, night timing, this-turn duration and description as
 * string resource ids through the Skills setters.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

/**
 * 熟練された占い{
 * 発動タイミング： 夜
 * 持続時間： このターン}
 */
public class Uranaisi_JukurensaretaUranai extends Skills {

    public Uranaisi_JukurensaretaUranai() {
        setSkillName(R.string.jukurenSaretaUranai);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.jukurenSaretaUranaiSetumei);
    }

    /**
     * Returns a new object on each call, so instances are never shared.
     */
    @Override
    public Skills getInstance() {
        return new Uranaisi_JukurensaretaUranai();
    }
}
