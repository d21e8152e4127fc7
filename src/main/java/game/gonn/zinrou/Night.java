/*
 * Hands the night to the current player: it opens the screen whose class is that player's role
 * class, passing the turn index, closes itself, and in skill mode also opens the skill screen.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.os.Bundle;

public class Night extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setAdMob(this,this);
		Player player = GamePanel.getPlayers().get(Player_check.playerTurn);
        Intent intent = new Intent(getApplicationContext(),player.getRole().getClass());
        intent.putExtra("turn", Player_check.playerTurn);
        startActivity(intent);
        finish();

        if(MainActivity.isSkillMode())
        startActivity(new Intent(getApplication(),Skill.class));



	}

}
