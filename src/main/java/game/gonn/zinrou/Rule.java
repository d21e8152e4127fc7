/*
 * Holds the game's current phase in one static field. pulsPlayerTurn counts through the players
 * and, after the last one, resets to the first player, bumps the round counter and advances the
 * phase through nextPhase.
 */
package game.gonn.zinrou;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Rule {
    private static int phase = R.string.morning;//開始時のフェイズ

    //次のプレイヤーへ。全員終わったら次のフェイズへ遷移
    public static void pulsPlayerTurn(){
        Player_check.playerTurn++;
        // With 5 players, turn 4 becomes 5, and since 5 >= 5 the turn wraps to 0 and the phase
        // moves on.
        if(Player_check.playerTurn >= GamePanel.getPlayers().size()){
            Player_check.playerTurn = 0;
            Player_check.turn++;
            nextPhase();
        }
    }

    //次のフェーズに遷移
    public static void nextPhase(){
        // The cycle is morning → discussion → vote → execution → night → morning. Any other value
        // sets the phase to 0, and 0 then stays 0 on later calls.
        switch (phase){
            case R.string.execution: phase = R.string.night; break;
            case R.string.discussion: phase = R.string.vote; break;
            case R.string.morning: phase = R.string.discussion; break;
            case R.string.vote: phase = R.string.execution; break;
            case R.string.night: phase = R.string.morning; break;
            default: phase = 0; break;
        }
    }

    public static void setPhase(int phase) {
        Rule.phase = phase;
    }

    public static int getPhase() {
        return phase;
    }

    //死亡時の画像を取ってくる
    public static Bitmap playerDeadImg(Resources resources, int width, int height){
        // The decoded dead picture is scaled to the given size without filtering.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, R.drawable.dead), width, height, false);
    }
}
