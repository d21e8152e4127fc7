/*
 * Defines the Waraningyou role, which is on the villager team and gives notZinrou for both Uranai
 * and Reibai results. It registers one skill under its id. Its Activity behaves like the
 * villager's: the morning card reuses the villager layout, night shows the "nothing to do" screen,
 * and both buttons advance the turn. When the holder dies, onDead marks one other player dead and
 * announces that player through SimplePanel.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.MainActivity;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.SimplePanel;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.skills.Waraningyou_KuruttaUrami;

import java.util.ArrayList;
import java.util.Collections;

public class Waraningyou extends Roles {

	/**
	 * Index into GamePanel's player list. onDead reads it only in skill mode when the dying
	 * player's skill is kuruttaUrami, so it must be set before then.
	 */
	private int jusatuPIndex;
	private ArrayList<Skills> skills = new ArrayList<Skills>();



	public Waraningyou() {

		init();

	}

	public Waraningyou(Context context) {

		init();

		this.setRoleName(context);

	}

	public void init() {

		this.setRoleId(R.string.waraninngyou);
		this.setImage(R.drawable.waraningyou);
		this.setTeam(R.string.villagerTeam);
		this.setUranaiResult(R.string.notZinrou);
		this.setReibaiResult(R.string.notZinrou);
		this.setRoleSetumei(R.string.waraninngyouDo);


		skills.add(new Waraningyou_KuruttaUrami());

		Skills.setSkill(R.string.waraninngyou, skills);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRoleName(this);

		Intent intent = getIntent();

		int turn = intent.getIntExtra("turn", -1);

		switch (Rule.getPhase()) {

		case R.string.morning:

			setContentView(R.layout.villager);

			((TextView) findViewById(R.id.roleNameText))
					.setText(R.string.waraninngyou);

			((TextView) findViewById(R.id.roleDo))
					.setText(getString(R.string.waraninngyouDo));

			break;

		case R.string.night:

			setContentView(R.layout.nothing_to_do);

			((TextView) findViewById(R.id.nothingPlayerRole))
					.setText(getRoleName());

			((TextView) findViewById(R.id.nothingSetumei))
					.setText(GamePanel.getPlayers().get(turn).getName()
							+ getString(R.string.nightSetumei1) + "\n"
							+ getString(R.string.nightSetumei2));

		}

		setAdMob(this, this);

	}

	public void nothingOk(View v) {

		Rule.pulsPlayerTurn();
		finish();

	}

	public void modoru(View v) {
		Rule.pulsPlayerTurn();
		finish();
	}

	public int getJusatuPIndex() {
		return jusatuPIndex;
	}

	public void setJusatuPIndex(int jusatuPIndex) {
		this.jusatuPIndex = jusatuPIndex;
	}

	public void onDead(Context context, Player who) {

		System.out.println("Waraningyou Dead");

		// Holds player-list indexes rather than Player objects, so the chosen entry can be passed
		// straight to GamePanel.getPlayers().get.
		ArrayList<Integer> targets = new ArrayList<Integer>();

		for (int i = 0; i < GamePanel.getPlayers().size(); i++) {

			Player p = GamePanel.getPlayers().get(i);

			// Leaves out the dying holder, players already dead, and players who died earlier this
			// turn.
			if (!(p.getName() == who.getName()))
				if (!p.isDead() && !Player.getThisTurnDeadPlayer().contains(p))

					targets.add(i);

		}

		//わらいんぎょうがくるったうらみ使用時はジュサツをするとわらいんぎょうのジュサツ先となる

		if (MainActivity.isSkillMode() && who.getSkill().getSkillName() == R.string.kuruttaUrami) {
			// If the stored target is already dead, the random pool from the loop is kept.
			if (!GamePanel.getPlayers().get(jusatuPIndex).isDead()) {

				targets.clear();
				targets.add(jusatuPIndex);

			}

		}

		System.out.println("zinrou " + targets.size());

		// If the pool is empty, for example when every other player is dead, no one is cursed and
		// no screen opens.
		if (targets.size() != 0) {

			// Shuffling and then taking the first entry picks one player at random. After the
			// skill override the list has a single entry, so that player is always chosen.
			Collections.shuffle(targets);
			GamePanel.getPlayers().get(targets.get(0)).setDead(true);

			Intent simpleIntent = new Intent(context, SimplePanel.class);
			simpleIntent.putExtra("text", context.getString(R.string.jusatu, GamePanel.getPlayers().get(targets.get(0)).getName()));
			context.startActivity(simpleIntent);

		}

	}

	public Roles getInstance() {

		return Role.getRole(R.string.waraninngyou);

	}

}
