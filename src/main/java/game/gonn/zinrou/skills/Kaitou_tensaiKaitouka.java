/*
 * Defines a skill that only sets its name, first-day-only timing, permanent duration and
 * description as string resource ids through the Skills setters, with no game logic of its own.
 */
package game.gonn.zinrou.skills;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;

import java.io.Serializable;

/**
 * {
 * 持続時間： 永続
 *  発動タイミング： 初日のみ}
 */
public class Kaitou_tensaiKaitouka extends Skills implements Serializable {
    public Kaitou_tensaiKaitouka() {
        setSkillName(R.string.tensaiKaitouka);
        setSkillTiming(R.string.onlyFirst);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.tensaiKaitoukaSetumei);
    }

    /**
     * Each call returns a new object, so every caller gets its own instance.
     */
    @Override
    public Skills getInstance() {
        return new Kaitou_tensaiKaitouka();
    }
}
