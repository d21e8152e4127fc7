/*
 * On use, gives a half chance of a medium reading. After the base useSkill, if the skill is used
 * and not yet processed, a coin flip starts either the Reibaisi activity, with a villager extra
 * and the owner's index, or the SkillFail activity. Either way the skill is then marked processed,
 * so a repeat call with the flag still set does nothing.
 */
package game.gonn.zinrou.skills;

import android.content.Context;
import android.content.Intent;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.SkillFail;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Reibaisi;

import java.util.Random;

/**
 * みならい霊媒師{
 * 発動タイミング： 夜
 * 持続時間： このターン
 * 効果:<b>50%</b>の確率で霊媒に成功します。}
 */
public class Villager_MinaraiReibaisi extends Skills {
    public Villager_MinaraiReibaisi() {
        setSkillName(R.string.minaraiReibaisi);
        setSkillTiming(R.string.night);
        setSkillEffectMaintenance(R.string.thisTurn);
        setSkillSetumei(R.string.minaraiReibaisiSetumei);
    }

    @Override
    public void useSkill(Player myPlayer, Context context) {
        super.useSkill(myPlayer, context);
        if (!myPlayer.isSkillProcessed() && myPlayer.isSkillUsed()) {
            Random r = new Random();
            if (r.nextBoolean()) {
                Intent intent = new Intent(context, Reibaisi.class);
                intent.putExtra("villager", true);
                // The turn extra holds the owner's player index from getIndex.
                intent.putExtra("turn", myPlayer.getIndex());
                context.startActivity(intent);
            } else {
                // A false draw shows the failure screen instead of any reading.
                context.startActivity(new Intent(context, SkillFail.class));
            }
            // Set after either outcome, so a failed roll still spends the skill.
            myPlayer.setSkillProcessed(true);
        }
    }

    @Override
    public Skills getInstance() {
        return new Villager_MinaraiReibaisi();
    }
}
