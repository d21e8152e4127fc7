/*
 * Skill detail screen for the player whose turn it is (Player_check.playerTurn). It fills in the
 * skill's name, timing, effect duration and description from string ids. exercise decides whether
 * the skill may be used now, calls useSkill, marks the player as having used the skill, and
 * closes.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Skill  extends MyActivity{
    Skills skill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skill);

        TextView sName = findViewById(R.id.skillName);
        TextView sTiming = findViewById(R.id.skillTiming);
        TextView sMaintenance = findViewById(R.id.effectMaintenance);
        TextView sSetumei = findViewById(R.id.skillSetumei);

        // Player_check.playerTurn must already index the player who opened this screen. ok and
        // exercise both rely on this.
        skill = GamePanel.getPlayers().get(Player_check.playerTurn).getSkill();

        sName.setText(getString(skill.getSkillName()));
        sTiming.setText(getString(skill.getSkillTiming()));
        sMaintenance.setText(getString(skill.getSkillEffectMaintenance()));
        sSetumei.setText(getString(skill.getSkillSetumei()));
    }

    public void ok(View view){
        finish();
    }

    //スキルを使用
    public void exercise(View view){
        System.out.println("turn " + Player_check.playerTurn);
        //能力使用済み判定
        if(GamePanel.getPlayers().get(Player_check.playerTurn).isSkillUsed()){
            Toast.makeText(this, getText(R.string.canNotUse2), Toast.LENGTH_SHORT).show();
        }else if((skill.getSkillTiming() == Rule.getPhase() || skill.getSkillTiming() == R.string.any)){
            skill.useSkill(GamePanel.getPlayers().get(Player_check.playerTurn), this);
            //スキル使用済みに変更
            GamePanel.getPlayers().get(Player_check.playerTurn).setSkillUsed(true);
            finish();
        } else if(skill.getSkillTiming() == R.string.onlyFirst && Player_check.turn == 0){ //初日のみ
            skill.useSkill(GamePanel.getPlayers().get(Player_check.playerTurn), this);
            GamePanel.getPlayers().get(Player_check.playerTurn).setSkillUsed(true);
            finish();
        }else{
            Toast.makeText(this, getText(R.string.canNotUse1), Toast.LENGTH_SHORT).show();
        }
    }
}
