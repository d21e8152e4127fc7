/*
 * Defines the zinrouKid role. It is on the Zinrou team but gives notZinrou for both Uranai and
 * Reibai results, and it registers two skills under its id. By morning it shows its role card.
 * When ZinrouKid_OyakoNoKizuna reports that skill in play, it also opens the Zinrou screen for the
 * same turn, where the kid sees the Zinrou list under its own heading. At night it shows the
 * "nothing to do" screen, and nothingOk advances the turn.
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
import game.gonn.zinrou.skills.ZinrouKid_OyakoNoKizuna;
import game.gonn.zinrou.skills.ZinrouKid_Oyakoukou;

import java.util.ArrayList;

public class ZinrouKid extends Roles {

	private ArrayList<Skills> skills = new ArrayList<Skills>();

	public ZinrouKid() {

		init();
	}

	public ZinrouKid(Context context) {

		init();

		this.setRoleName(context);

	}

	public void init() {

		this.setRoleId(R.string.zinrouKid);
		this.setImage(R.drawable.zinrou_kid);
		this.setTeam(R.string.zinrouTeam);
		this.setUranaiResult(R.string.notZinrou);
		this.setReibaiResult(R.string.notZinrou);
		this.setRoleSetumei(R.string.youngZindouDo);


		skills.add(new ZinrouKid_Oyakoukou());
		skills.add(new ZinrouKid_OyakoNoKizuna());

		Skills.setSkill(R.string.zinrouKid, skills);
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
					.setText(R.string.zinrouKid);

			((TextView) findViewById(R.id.roleDo))
					.setText(getString(R.string.youngZindouDo));


			if(ZinrouKid_OyakoNoKizuna.isThereOyakoNoKizuna()) {


				Intent zinrou = new Intent(getApplication(), Zinrou.class);
				// Zinrou checks the role of the player at this index to decide whether to swap in
				// the zinrouKid heading, so the same turn must be passed on.
				zinrou.putExtra("turn", turn);
				startActivity(zinrou);

			}

			break;

		case R.string.night:

			setContentView(R.layout.nothing_to_do);

			((TextView) findViewById(R.id.nothingPlayerRole))
					.setText(GamePanel.getPlayers().get(turn).getRole().getRoleName());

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

	/**
	 * When the Zinrou screen was opened on top, its own modoru already advanced the turn, so
	 * skipping the advance here keeps it from advancing twice.
	 */
	public void modoru(View v) {

		if(!ZinrouKid_OyakoNoKizuna.isThereOyakoNoKizuna())
			Rule.pulsPlayerTurn();

		finish();
	}



	public Roles getInstance() {

		return Role.getRole(R.string.zinrouKid);

	}

}
