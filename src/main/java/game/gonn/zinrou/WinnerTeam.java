/*
 * Results screen. The winning team's string id is set statically through setWinnerTeam before this
 * screen opens, and from it the screen picks a background picture and a message. A player whose
 * last role is Teruteru and has won gets one more win, which adds the Teruteru banner and switches
 * to the combined picture. Every player's current role then gets finishProcess. The chosen picture
 * is passed on to RoleKakuninn when the button is pressed.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import game.gonn.zinrou.roles.Teruteru;

public class WinnerTeam extends MyActivity {
    private static int winnerTeam;
    int image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winer_team);
        setAdMob(this, this);

        ConstraintLayout constraintLayout = findViewById(R.id.winnerTeamLayout);
        TextView winTeam = findViewById(R.id.winnerTeam);

        // For any team other than these two, image stays 0, and setBackgroundResource(0) then
        // shows no background.
        if(winnerTeam == R.string.zinrouTeam){
            image = R.drawable.zinrouteam_win;
        }else if(winnerTeam == R.string.villagerTeam){
            image = R.drawable.villagerteam_win;
        }

        //勝利数を+1
        for(Player p : GamePanel.getPlayers()){
            // A role id equal to R.string.teruteru is taken to mean the role object is a Teruteru.
            // The cast below relies on it.
            if(p.getLastRole().getRoleId() == R.string.teruteru){
                if(((Teruteru)p.getLastRole()).isWin()){
                    p.setWinCount(p.getWinCount() + 1);
                    winTeam.setText(getString(R.string.teruteruWin));
                    if(winnerTeam == R.string.zinrouTeam){
                        image = R.drawable.zinrouteam_and_teruteru_win;
                    }else if(winnerTeam == R.string.villagerTeam){
                        image = R.drawable.villagerteam_and_teruteru_win;
                    }
                }
            }
            // Runs for every player, winners or not, so each role's phase-end cleanup happens
            // before the results are shown.
            p.getRole().finishProcess(p);   //能力をfalseに
        }

        // Appends to any Teruteru banner set in the loop, so the two messages run together in the
        // text view.
        winTeam.setText(winTeam.getText() + getString(winnerTeam) + getString(R.string.won));
        try {
            // A large background picture can exhaust memory. The error is caught and a toast is
            // shown in its place, so the screen still opens.
            constraintLayout.setBackgroundResource(image);
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, R.string.imgFail, Toast.LENGTH_SHORT).show();
        }
    }

    public static void setWinnerTeam(int winnerTeam) {
        WinnerTeam.winnerTeam = winnerTeam;
    }

    public static int getWinnerTeam() {
        return winnerTeam;
    }

    public void winnerButton(View view){
        Intent intent = new Intent(getApplication(), RoleKakuninn.class);
        intent.putExtra("image", image);
        startActivity(intent);
    }
}
