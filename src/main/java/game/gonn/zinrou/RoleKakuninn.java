/*
 * Shows the standings after a game: one table row per player with their last role's image, their
 * name and their win count, over a background taken from the launching intent. While building rows
 * it writes each win count back into GamePanel.getWinCount(), which the next game's setup reads to
 * restore the counts; the buttons start a new game or return to the title.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class RoleKakuninn extends MyActivity {
    private TableLayout tableLayout;
    /**
     * The per-row lists line up by index, so entry i in each belongs to player i.
     */
    private ArrayList<TableRow> tableRow = new ArrayList<>();
    private ArrayList<TextView> playerText = new ArrayList<>();
    private ArrayList<TextView> winNum = new ArrayList<>();
    private ArrayList<ImageView> imageView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.role_kakuninn);
        playerText.clear();
        winNum.clear();
        imageView.clear();
        setAdMob(this, this);
        ConstraintLayout constraintLayout = findViewById(R.id.roleKakunin);
        // Uses the intent's "image" extra as a resource id; -1 is only the fallback when the extra
        // is absent.
        constraintLayout.setBackgroundResource(getIntent().getIntExtra("image", -1));
        tableLayout = findViewById(R.id.roleTable);

        for (int i = 0; i < GamePanel.getPlayers().size(); i++) {
            Player player = GamePanel.getPlayers().get(i);
            tableRow.add(new TableRow(this));
            tableLayout.addView(tableRow.get(i));

            tableRow.get(i).setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dp80));
            int imageSize = getResources().getDimensionPixelSize(R.dimen.dp40);
            playerText.add(new TextView(this));

            imageView.add(new ImageView(this));
            // Decodes the role image and scales it to a dp40 square without filtering; the cell
            // that holds it below is dp80.
            Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), player.getLastRole().getImage()), imageSize, imageSize, false);

            imageView.get(i).setImageBitmap(bitmap);

            playerText.get(i).setText(GamePanel.getPlayers().get(i).getName());

            playerText.get(i).setTextSize(20);
            playerText.get(i).setWidth(getResources().getDimensionPixelSize(R.dimen.dp160));
            playerText.get(i).setHeight(getResources().getDimensionPixelSize(R.dimen.dp40));
            playerText.get(i).setGravity(Gravity.CENTER);
            playerText.get(i).setBackgroundColor(Color.rgb(255, 255, 255));

            winNum.add(new TextView(this));
            winNum.get(i).setText(String.valueOf(GamePanel.getPlayers().get(i).getWinCount()));
            winNum.get(i).setTextSize(30);

            winNum.get(i).setGravity(Gravity.CENTER);
            winNum.get(i).setBackgroundColor(Color.rgb(255, 255, 255));

            // Cells are dp80, dp160 and dp40 wide and all dp80 high, which overrides the dp40
            // height set on the name view above.
            tableRow.get(i).addView(imageView.get(i), getResources().getDimensionPixelSize(R.dimen.dp80), getResources().getDimensionPixelSize(R.dimen.dp80));
            tableRow.get(i).addView(playerText.get(i), getResources().getDimensionPixelSize(R.dimen.dp160), getResources().getDimensionPixelSize(R.dimen.dp80));
            tableRow.get(i).addView(winNum.get(i), getResources().getDimensionPixelSize(R.dimen.dp40), getResources().getDimensionPixelSize(R.dimen.dp80));


            // set needs an existing slot, so the saved list must hold at least as many entries as
            // there are players; Player_check's setup grows it to match.
            GamePanel.getWinCount().set(i, GamePanel.getPlayers().get(i).getWinCount());

        }


    }

    /**
     * Player_check's onCreate deals new roles and reloads the win counts saved above.
     */
    public void continuee(View view) {


        startActivity(new Intent(this.getApplication(), Player_check.class));
    }

    public void title(View view) {
        startActivity(new Intent(this.getApplication(), MainActivity.class));
        MainActivity.setGameStared(false);
        try {
            MainActivity.gameBgm.stop();
        } catch (NullPointerException e) {

        }

    }
}
