/*
 * Defines a skill whose constructor only passes string resource ids for its name, first-day-only
 * timing, permanent duration and description to the Skills setters; getInstance returns a fresh
 * copy.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.io.Serializable;

/**
 * 強欲{
 * 発動タイミング： 初日のみ
 * 持続時間： 永続}
 */
public class Kaitou_Gouyoku extends Skills implements Serializable {
    public Kaitou_Gouyoku() {
        setSkillName(R.string.gouyoku);
        setSkillTiming(R.string.onlyFirst);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.gouyokuSetumei);
    }

    /**
     * Each call builds a new object, so callers never share one instance.
     */
    @Override
    public Skills getInstance() {
        return new Kaitou_Gouyoku();
    }
}
