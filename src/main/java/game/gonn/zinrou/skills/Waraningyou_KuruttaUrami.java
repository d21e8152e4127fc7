/*
 * Defines a skill that only sets its name, any-time timing, this-turn duration and description as
 * string resource ids through the Skills setters.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

/**
 * 狂った恨み{
 * 発動タイミング： 任意
 * 持続時間： このターン}
 */
public class Waraningyou_KuruttaUrami extends Skills {
    public Waraningyou_KuruttaUrami() {
        setSkillName(R.string.kuruttaUrami);
        setSkillTiming(R.string.any);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.kuruttaUramiSetumei);
    }

    /**
     * Returns a new object on each call.
     */
    @Override
    public Skills getInstance() {
        return new Waraningyou_KuruttaUrami();
    }
}
