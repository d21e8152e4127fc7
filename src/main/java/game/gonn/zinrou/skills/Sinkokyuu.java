/*
 * Defines a skill that only sets its name, any-time timing, permanent duration and description
 * through the Skills setters.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

/**
 * 深呼吸{
 * 発動タイミング： 任意
 * 持続時間： 永続}
 */
public class Sinkokyuu extends Skills {

    public Sinkokyuu() {
        setSkillName(R.string.sinkokyu);
        setSkillTiming(R.string.any);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.sinkokyuSetumei);
    }

    /**
     * Returns a new object on each call.
     */
    @Override
    public Skills getInstance() {
        return new Sinkokyuu();
    }
}
