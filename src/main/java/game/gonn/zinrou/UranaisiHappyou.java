/*
 * Shows the result for the player picked on the selection screen (Vote.getCheckNum()). The
 * picture, role name and text come from intent extras, with defaults from the target's role. In
 * skill mode the acting player's skilled fortune or medium ability also reveals the target's skill
 * name, once. The OK button runs an optional serialized callback and then usually advances the
 * turn.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//占い発表の結果を表示する

public class UranaisiHappyou extends MyActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uranaisi_happyou);
        setAdMob(this, this);

        // checkNum is the index of the last bar tapped in the Vote selection list, because each
        // bar's view id is set to its player index.
        int i = Vote.getCheckNum();
        Player player = GamePanel.getPlayers().get(i);

        //占い結果
        ImageView role = findViewById(R.id.playerRoleView);
        int img = getIntent().getIntExtra("img", -1);
        // The "img" extra overrides the picture. Without it, the target role's getResultImage
        // decides, and a return of -1 from it is passed straight to setImageResource.
        if(img == -1){
            role.setImageResource(player.getRole().getResultImage());
        }else{
            role.setImageResource(img);
        }

        TextView roleName = findViewById(R.id.UHRoleName);
        String rn =  getIntent().getStringExtra("role");
        if(rn != null){
            roleName.setText(rn);
        }

        TextView txt = findViewById(R.id.checkedPlayerNum);
        String text = getIntent().getStringExtra("text");
        // With no "text" extra, the default message uses the target's name and the text of its
        // medium result.
        if(text == null){
            txt.setText(getString(R.string.reibaiKekkaSetumei,
                    player.getName(),
                    getString(player.getRole().getReibaiResult())));
        }else{
            txt.setText(text);
        }
        //熟練された占い師/霊媒師の場合
        if(MainActivity.isSkillMode()){
            Player p = GamePanel.getPlayers().get(Player_check.playerTurn);
            Skills skills = p.getSkill();
            if (skills.getSkillName() == R.string.jukurenSaretaReibai ||
                    skills.getSkillName() == R.string.jukurenSaretaUranai) {
                // The current player's flag is set once the skill name is appended, so reopening
                // the screen never adds the target's skill name a second time.
                if(p.isSkillUsed() && !p.isSkillProcessed()){
                    txt.setText(txt.getText() + "\n" +
                            getString(R.string.skill) + "\n" +
                            getString(player.getSkill().getSkillName()));
                    p.setSkillProcessed(true);
                }
            }
        }
    }

    //okボタン
    public void checked(View view){
        // The caller may attach an OnHappyouCheck to run extra logic when OK is pressed. It runs
        // before the turn advances.
        OnHappyouCheck onHappyouCheck = (OnHappyouCheck)getIntent().getSerializableExtra("onCheck");
        if(onHappyouCheck != null){
            onHappyouCheck.onCheck();
        }
        //villagerが指定されていないときだけ次に遷移する
        if(!getIntent().getBooleanExtra("villager", false)){
            System.out.println("plus Turn");
            Rule.pulsPlayerTurn();
        }
        finish();
    }

}
