/*
 * Defines the Zinrou role and its Activity. By morning it lists every Zinrou player. In skill
 * mode, when any player holds oyakoNoKizuna, it also lists the zinrouKid players, and when opened
 * for a zinrouKid's turn it swaps in the kid's heading. At night it shows one ZinrouVoteBar per
 * other player. Touching a living player's bar selects it, and vote then adds one Zinrou vote to
 * that player and advances the turn. votedPlayerByzinrou later reads those per-player counts.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.MainActivity;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.ZinrouVoteBar;
import game.gonn.zinrou.skills.Zinrou_AkatukiNoYoru;
import game.gonn.zinrou.skills.Zinrou_MangetuNoYoru;

import java.util.ArrayList;

public class Zinrou extends Roles implements View.OnTouchListener {

	/**
	 * Player-list index of the bar touched last. It is static, so all Zinrou instances share it;
	 * vote uses it as the target.
	 */
	static int checkNum;
	/**
	 * Static, so it keeps its value between calls to votedPlayerByzinrou.
	 */
	static int maxVotedPlayerNum;
	/**
	 * onTouch sets this and vote clears it, so each vote needs a fresh touch first.
	 */
	boolean touchedFlag;
	/**
	 * The last selected bar. onTouch resets its background when another bar is chosen, and vote
	 * increments its count.
	 */
	View beforeView;

	private static LinearLayout linearLayout;

	private ArrayList<Skills> zinrouSkill = new ArrayList<Skills>();

	public Zinrou() {

		init();

	}

	public Zinrou(Context context) {

		init();

		this.setRoleName(context);

	}

	public void init() {

		this.setRoleId(R.string.zinrou);
		this.setImage(R.drawable.zinrou);
		this.setTeam(R.string.zinrouTeam);
		this.setUranaiResult(R.string.zinrouTeam);
		this.setReibaiResult(R.string.zinrouTeam);
		this.setRoleSetumei(R.string.zinrouDo);


		zinrouSkill.add(new Zinrou_MangetuNoYoru());
		zinrouSkill.add(new Zinrou_AkatukiNoYoru());

		Skills.setSkill(R.string.zinrou, zinrouSkill);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRoleName(this);

		Intent intent = getIntent();

		int turn = intent.getIntExtra("turn", -1);

		switch (Rule.getPhase()) {

		case R.string.morning:

			setContentView(R.layout.zinrou);

			TextView textView = findViewById(R.id.friends);
			textView.setText(getString(R.string.zinrou) + "\n");

			for (Player p : GamePanel.getPlayers())
				if (p.getRole().getRoleId() == R.string.zinrou)
					textView.setText(textView.getText().toString()
							+ p.getName() + "\n");

			// When ZinrouKid opens this screen with its own turn, the kid's name and explanation
			// replace the heading, and the Zinrou list stays.
			if (GamePanel.getPlayers().get(turn).getRole().getRoleId() == R.string.zinrouKid) {

				TextView name = findViewById(R.id.zinrouName);
				TextView setumei = findViewById(R.id.zinrouText);

				name.setText(getString(R.string.zinrouKid));
				setumei.setText(getString(R.string.oyakoNoKizunaSetumei));
			}

			if(MainActivity.isSkillMode()) {
				for(Player p : GamePanel.getPlayers()) {

					if(p.getSkill().getSkillName() == R.string.oyakoNoKizuna) {

						textView.setText(textView.getText() + getString(R.string.zinrouKid) + "\n");

						for (Player p2 : GamePanel.getPlayers())
							if (p2.getRole().getRoleId() == R.string.zinrouKid)
								textView.setText(textView.getText().toString() + p2.getName() + "\n");

						// Stopping at the first holder means the zinrouKid names are appended
						// once, however many players hold the skill.
						break;

					}

				}

			}

			break;

		case R.string.night:

			setContentView(R.layout.zinrou_vote);

			linearLayout = findViewById(R.id.zinrouVoteLinear);
			if(linearLayout.getChildCount() == 0) {

				// i counts every player, including the skipped current one. This keeps each bar's
				// id equal to its player's index in GamePanel's list; for example, with the
				// current player at index 1, the bars get ids 0, 2 and 3.
				int i = 0;

				for (Player p : GamePanel.getPlayers()) {

					if (!p.equals(GamePanel.getPlayers().get(turn))) {

						ZinrouVoteBar zinrouVoteBar = new ZinrouVoteBar(this);
						zinrouVoteBar.setName(p.getName());
						zinrouVoteBar.setDead(p.isDead());
						zinrouVoteBar.setId(i);

						// Dead players get no touch listener and show the dead image instead, so
						// they can't be selected.
						if (!p.isDead())
							zinrouVoteBar.setOnTouchListener(this);
						else {

							ImageView iv = new ImageView(this);
							iv.setImageResource(R.drawable.dead);
							zinrouVoteBar.setImageView(iv);

						}

						linearLayout.addView(zinrouVoteBar);

					}

					i++;

				}

			}

			break;

		}

		setAdMob(this, this);

	}

	public void modoru(View v) {

		Rule.pulsPlayerTurn();
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		touchedFlag = true;

		checkNum = v.getId();

		if (beforeView != null)
			beforeView.setBackgroundColor(Color.rgb(255, 255, 255));

		v.setBackgroundColor(Color.rgb(200, 200, 200));
		beforeView = v;

		// Returning false leaves the touch event unconsumed.
		return false;
	}

	public void vote(View v) {

		// Without a selection, vote only shows a toast, and the turn does not advance.
		if (touchedFlag) {

			touchedFlag = false;

			((ZinrouVoteBar) beforeView).plusCount();
			GamePanel.getPlayers().get(checkNum).addVoteCountByZinrou(1);

			Rule.pulsPlayerTurn();

			finish();

		} else

			Toast.makeText(this, getText(R.string.uranaisiTyuui),
					Toast.LENGTH_SHORT).show();

	}

	/**
	 * Scans all players for the highest Zinrou vote count. Because the comparison is strict, a tie
	 * goes to the lowest index: counts 1, 2, 2 return index 1. If no player has a positive count,
	 * the index left from the previous call is returned, which is 0 on first use.
	 */
	public static int votedPlayerByzinrou() {

		int max = 0;

		for (int i = 0; i < GamePanel.getPlayers().size(); i++) {

			Player p = GamePanel.getPlayers().get(i);

			if (max < p.getVoteCountByZinrou()) {

				max = p.getVoteCountByZinrou();
				maxVotedPlayerNum = i;

			}

		}

		return maxVotedPlayerNum;

	}

	public Roles getInstance() {
		return Role.getRole(R.string.zinrou);

	}

}
