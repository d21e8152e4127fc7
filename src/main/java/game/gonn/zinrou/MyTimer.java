/*
 * Countdown task for a java.util.Timer: each run posts to the Handler of the thread that built it,
 * decrements the remaining seconds, shows them as M:SS and, on reaching zero, cancels itself and
 * clicks the shared finish button.
 */
package game.gonn.zinrou;

import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import java.util.TimerTask;

public class MyTimer extends TimerTask {
    //handlerを生成
    private Handler handler = new Handler();
    //残り秒数
    int count =180;
    TextView countText;

    public MyTimer(TextView countText){
        super();
        this.countText = countText;

    }

    @Override
    public void run() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                //カウントダウン
                count--;
                // For example 75 seconds shows 1:15 and 9 seconds shows 0:09.
                int minute = count/60;
                String second = String.format("%02d", count%60);
                countText.setText(minute + ":" + second);

                if(count<=0){
                    cancel();
                    button.performClick();
                }

            }
        });

    }
    /**
     * Static, so setFnish must run before any timer reaches zero, and every timer clicks the same
     * button.
     */
    static Button button;
    public void decreaseMinute(){
        // Kept at 1 or more, so the next run shows 0:00 and finishes.
        count = Math.max(count - 60, 1);
    }
    public void increaseMinute(){
        count +=60;
    }
    public void zeroMinute(){
        count = 0;
    }

    public static void setFnish(Button finishButton) {
        button = finishButton;
    }

}
