/*
 * At night, picks one other living player at random as the owner's lover. It stores that index on
 * the owner's Koibito role and in stackIndex, then appends a line naming the chosen player to the
 * TextView.
 */
package game.gonn.zinrou.skills;

import android.content.Context;
import android.widget.TextView;

import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.roles.Koibito;

import java.util.ArrayList;
import java.util.Random;

/**
 * ふたまたシュギシャ{
 * 発動タイミング： 無理やり
 * 持続時間： 永続
 * 効果: 恋人のうち一人はあなた以外の生きている人からランダムで選ばれるようになります。}
 */
public class Koibito_HutamataSyugisya extends Skills {
    /**
     * Copy of the chosen index; the Koibito role receives the same value.
     */
    int stackIndex;

    public Koibito_HutamataSyugisya() {
        setSkillName(R.string.hutamataSyugisya);
        setSkillTiming(R.string.compulsion);
        setSkillEffectMaintenance(R.string.persistence);
        setSkillSetumei(R.string.hutamataSyugisyaSetumei);
    }

    @Override
    public Skills getInstance() {
        return new Koibito_HutamataSyugisya();
    }

    @Override
    public void nightProcess(Player player, ArrayList<Player> players, TextView textView, Context context) {
        int index;
        // Redraws until the pick is alive and not the owner. For example, with 5 players and the
        // owner at 2, a draw of 2 is rejected, a draw of dead player 4 is rejected, and a live
        // player at 0 is kept. If no other player is alive, the loop never ends.
        do {
            Random r = new Random();
            index = r.nextInt(players.size());
        } while (players.get(index).isDead() || index == players.indexOf(player));
        stackIndex = index;
        ((Koibito) player.getRole()).setKoibitoIndex(index);
        // Keeps the existing text and adds a new line with the chosen name formatted into the
        // hutamataSyugisyaDo string resource.
        textView.setText(textView.getText().toString() + "\n" + context.getResources().getString(R.string.hutamataSyugisyaDo, players.get(index).getName()));
    }
}
