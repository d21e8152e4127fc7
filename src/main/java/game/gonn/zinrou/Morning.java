/*
 * Builds the morning report: queues the werewolves' chosen victim in the shared per-turn dead
 * list, lets every role and, in skill mode, each player whose skill was used run its morning step,
 * then marks the listed players dead and names them. Tapping OK advances the phase, resets wolf
 * vote tallies, fires each victim's attack hook and empties the list.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import game.gonn.zinrou.roles.Zinrou;

import java.util.ArrayList;

public class Morning extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morning);
		setAdMob(this,this);
		TextView text= findViewById(R.id.morningSetumei);
		//朝のフラグの初期化
		Player.getThisTurnDeadPlayer().clear();
		//人狼の襲撃対象を追加
		Player.addThisTurnDeadPlayer(GamePanel.getPlayers().get(Zinrou.votedPlayerByzinrou()));

		for(Player player : GamePanel.getPlayers())
			player.getRole().morningProcess(player);
		//		共通処理
		if(MainActivity.isSkillMode()){
			for(Player player :  GamePanel.getPlayers()){
				if(player.isSkillUsed())
					player.getSkill().morningProcess(player, GamePanel.getPlayers(), text);

			}
		}

		//死亡者の整理

		ArrayList<Player> deadPlayer = Player.getThisTurnDeadPlayer();
		if(deadPlayer.size() == 0){
			text.setText(getString(R.string.peacefulMorning));
		}else{
			for(Player player : deadPlayer){
				// Appends to whatever the text already holds, so output written by a skill's
				// morning step stays in front of the names.
				text.setText(text.getText().toString() + player.getName() + " ");
				player.setDead(true);
			}

			text.setText(text.getText().toString() + getString(R.string.morningSetumei));
		}

	}

	public void ok(View view){
		Rule.nextPhase();

		for(Player player : GamePanel.getPlayers())
			player.setVoteCountByZinrou(0);

		//襲撃処理
		for(Player player : Player.getThisTurnDeadPlayer()){
			player.getRole().onAttack(this, player);

		}
		Player.getThisTurnDeadPlayer().clear();

		finish();

	}

}
