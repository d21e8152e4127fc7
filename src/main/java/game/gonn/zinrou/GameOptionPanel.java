/*
 * Setup screen where the host picks the player count and how many of each role to use before
 * naming players. Selections live in the static sizes list, so reopening the screen restores them:
 * index 0 holds the player count and index j+1 the count for role j. changeName saves the current
 * choices there and rebuilds roleNum in role order along with the list of chosen werewolf-team
 * roles. It then checks them before opening ChangeName.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import game.gonn.zinrou.roles.Role;

import java.util.ArrayList;

public class GameOptionPanel extends MyActivity {
    private ArrayList<GameOptionBar> optionBars = new ArrayList<>();
    /**
     * Per-role counts in Role.getRoles() order; ChangeName reads them by index to build the role
     * list.
     */
    static ArrayList<Integer> roleNum = new ArrayList<>();
    static ArrayList<Roles> zinrouRole = new ArrayList<>();
    private static ArrayList<Integer> sizes = new ArrayList<>();

    LinearLayout linearLayout;
    TextView textView;
    static int playerNum;
    private int minRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First use only: one slot per role plus the player slot, with 3 players and all role
        // counts 0.
        if (sizes.size() == 0) {
            for (int i = 0; i < Role.getRoles().length + 1; i++) {
                sizes.add(0);
            }
            sizes.set(0, 3);
        }
        setContentView(R.layout.panel_option_game);
        textView = findViewById(R.id.playerSize);
        textView.setText(String.valueOf(sizes.get(0)));
        linearLayout = findViewById(R.id.gameOptionLinear);

        ImageButton imageButton = findViewById(R.id.imageButton);
        imageButton.setImageResource(R.drawable.up);

        ImageButton imageButton2 = findViewById(R.id.imageButton2);
        imageButton2.setImageResource(R.drawable.down);

        Roles[] roles = Role.getRoles();
        int i = 0;
        int j = 1;
        for (Roles role : roles) {
            GameOptionBar gameOptionBar = new GameOptionBar(this);
            gameOptionBar.setImageView(role.getImage());
            gameOptionBar.setRoleName(role.getRoleName());

            optionBars.add(gameOptionBar);
            gameOptionBar.setImageOnTouch(onClickListener, i);
            i++;

            gameOptionBar.setCount(sizes.get(j));
            j++;
            linearLayout.addView(gameOptionBar);
        }
        playerNum = sizes.get(0);
    }

    /**
     * Opens the description of the tapped role, using the image view id that was set to the role's
     * index.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RoleSetumei.setClickRoles(Role.getRoles()[v.getId()]);
            Intent intent = new Intent(getApplication(), RoleSetumei.class);
            startActivity(intent);
        }
    };

    public void playerUp(View view) {
        playerNum++;
        textView.setText(String.valueOf(playerNum));
    }

    public void playerDown(View view) {
        // 3 is the minimum player count; playerUp has no upper bound.
        if (playerNum != 3) {
            playerNum--;
            textView.setText(String.valueOf(playerNum));
        }
    }

    public void back(View view) {
        finish();
    }

    public void changeName(View view) {
        roleNum.clear();
        zinrouRole.clear();
        minRole = 0;
        sizes.set(0, playerNum);
        for (int j = 0; j < optionBars.size(); j++) {
            sizes.set(j + 1, optionBars.get(j).getRoleCount());
        }

        for (GameOptionBar gameOptionBar : optionBars) {
            roleNum.add(gameOptionBar.getRoleCount());
            Roles role = Role.getRoleByImgId(gameOptionBar.getImageId());
            //選択された人狼陣営の役職を集める
            if (role.getTeam() == R.string.zinrouTeam && gameOptionBar.getRoleCount() != 0) {
                role.setSize(gameOptionBar.getRoleCount());
                zinrouRole.add(role);
            }
            minRole += gameOptionBar.getRoleCount();
        }

        // Example: 4 players with role counts 2 and 1 sum to 3, fewer than 4, so the shortage
        // message shows; a sum above the player count passes.
        if (minRole < playerNum) {
            Toast.makeText(this, getText(R.string.player_shortage), Toast.LENGTH_SHORT).show();
        }else if (zinrouRole.size() == 0) {
            Toast.makeText(this, getText(R.string.notZinrouTeam), Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(getApplication(),ChangeName.class);
            // size is the number of role rows, the bound ChangeName uses when walking roleNum.
            intent.putExtra("size",roleNum.size());
            startActivity(intent);
        }
    }
}
