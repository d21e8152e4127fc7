/*
 * Tells the current player their skill could not be used. It shows the skill name of the player at
 * Player_check.playerTurn, with an ad, and closes on OK.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class SkillFail extends MyActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fail_skill);
        setAdMob(this, this);
        TextView textView = findViewById(R.id.skillFailPlayerSkill);
        textView.setText(
                getString(GamePanel.getPlayers().get(Player_check.playerTurn).getSkill().getSkillName())
        );
    }

    public void ok(View view){
        finish();
    }
}
