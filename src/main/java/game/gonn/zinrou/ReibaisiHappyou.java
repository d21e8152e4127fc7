/*
 * Shows the medium's result: the result image, name and role name of the player at the first index
 * returned by Vote.votedPlayer(); OK simply closes the screen.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ReibaisiHappyou extends MyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reibaisi_happyou);

        setAdMob(this,this);
        ArrayList<Integer> i = Vote.votedPlayer();

        // Only the first voted index is used, so that list must not be empty.
        Player player = GamePanel.getPlayers().get(i.get(0));

        ImageView reibaiImg = findViewById(R.id.reibaisiImg);
        reibaiImg.setImageResource(player.getRole().getResultImage());
        TextView reibaisiText = findViewById(R.id.reibaisiKekkaSetumei);
        reibaisiText.setText(getString(R.string.reibaiKekkaSetumei,GamePanel.getPlayers().get(i.get(0)).getName(),player.getRole().getRoleName()));


    }

    public void ok(View view){
        finish();

    }
}
