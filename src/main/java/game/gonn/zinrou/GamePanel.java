/*
 * Shows the current player, chosen by Player_check.playerTurn, with their role image and an
 * explanation, then opens that role's own screen. The static players, role and winCount lists hold
 * game state that other screens reach through the getters. setRole appends to the role list.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GamePanel extends MyActivity {
    private static ArrayList<Player> players = new ArrayList<>();
    private static ArrayList<Roles> role = new ArrayList<>();
    private static ArrayList<Integer> winCount = new ArrayList<>();

    /**
     * Captured once when the activity is created; later changes to playerTurn do not update it.
     */
    int turn = Player_check.playerTurn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_game);
        setAdMob(this,this);
        ImageView imageView = findViewById(R.id.role);
        imageView.setImageResource(getPlayers().get(Player_check.playerTurn).getRole().getImage());

        TextView textView = findViewById(R.id.player_role);
        textView.setText(getString(R.string.setumei, getPlayers().get(turn).getName(), players.get(turn).getRole().getRoleName()));
    }

    public void confirmation(View view) {
        Intent intent;
        try {
            // The target activity is the role object's runtime class, so each role class is itself
            // launched as a screen.
            intent = new Intent(getApplication(), Class.forName(getPlayers().get(Player_check.playerTurn).getRole().getClass().getName()));
        } catch (ClassNotFoundException e) {
            intent = null;
            e.printStackTrace();
        }
        intent.putExtra("turn",Player_check.playerTurn);
        startActivity(intent);
        // In skill mode the skill screen is started after the role screen, and this panel closes
        // either way.
        if(MainActivity.isSkillMode()) {
            Intent skillIntent = new Intent(getApplication(), Skill.class);
            skillIntent.putExtra("turn",Player_check.playerTurn);
            startActivity(skillIntent);
        }
        finish();
    }

    public static ArrayList<Player> getPlayers() {
        return players;
    }

    public static ArrayList<Roles> getRole() {
        return role;
    }

    public static ArrayList<Integer> getWinCount() {
        return winCount;
    }

    public static void setRole(Roles role){GamePanel.role.add(role);}
}
