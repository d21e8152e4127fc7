/*
 * Defines a skill that only sets its name, night timing, this-turn duration and description as
 * string resource ids through the Skills setters.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

/**
 * 熟練された霊媒{
 * 発動タイミング： 夜
 * 持続時間： このターン}
 */
public class Reibaisi_JukurensaretaReibai extends Skills {
    public Reibaisi_JukurensaretaReibai() {
        setSkillName(R.string.jukurenSaretaReibai);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.jukurenSaretaReibaiSetumei);
    }

    /**
     * Returns a new object on each call, so instances are never shared.
     */
    @Override
    public Skills getInstance() {
        return new Reibaisi_JukurensaretaReibai();
    }
}
