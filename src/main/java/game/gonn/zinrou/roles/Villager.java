/*
 * Defines the villager role. init fills in the role's id, image, team, Uranai and Reibai results
 * and explanation, then registers three skills under the role id. As an Activity, it reads Rule's
 * current phase on creation: by morning it shows the role card, and at night it shows the "nothing
 * to do" screen. Either button handler advances Rule's player turn and then closes the screen.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.skills.Villager_MInaraiKisi;
import game.gonn.zinrou.skills.Villager_MinaraiReibaisi;
import game.gonn.zinrou.skills.Villager_MinaraiUranaisi;

import java.util.ArrayList;

public class Villager extends Roles implements Cloneable {

	private ArrayList<Skills> villagerSkill = new ArrayList<Skills>();

	public Villager() {

		init();

	}

	public Villager(Context context) {

		init();

		this.setRoleName(context);

	}



	/**
	 * Both constructors run this. The skill list is an instance field, so each new Villager
	 * registers its own list of three newly built skills.
	 */
	public void init() {
		this.setRoleId(R.string.villager);
		this.setImage(R.drawable.villager);
		this.setTeam(R.string.villagerTeam);
		this.setUranaiResult(R.string.notZinrou);
		this.setReibaiResult(R.string.notZinrou);
		this.setRoleSetumei(R.string.villagerDo);

		villagerSkill.add(new Villager_MinaraiReibaisi());
		villagerSkill.add(new Villager_MInaraiKisi());
		villagerSkill.add(new Villager_MinaraiUranaisi());

		Skills.setSkill(R.string.villager, villagerSkill);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRoleName(this);

		Intent intent = getIntent();

		// The night branch uses this value as an index into the player list, so the launching
		// Intent must carry a valid "turn". The default of -1 matches no player.
		int turn = intent.getIntExtra("turn", -1);

		System.out.println(getString(Rule.getPhase()));

		// Any phase other than morning or night sets no layout.
		switch (Rule.getPhase()) {

		case R.string.morning:
			setContentView(R.layout.villager);

			((TextView) findViewById(R.id.roleNameText))
					.setText(R.string.villager);

			((TextView) findViewById(R.id.roleDo))
					.setText(getString(R.string.villagerDo));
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

	/**
	 * nothingOk and modoru do the same thing. Each advances the turn once before closing.
	 */
	public void nothingOk(View v) {

		Rule.pulsPlayerTurn();
		finish();

	}

	public void modoru(View v) {
		Rule.pulsPlayerTurn();
		finish();
	}



	public Roles getInstance() {
		return Role.getRole(R.string.villager);

	}

}
