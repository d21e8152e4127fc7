/*
 * Discussion screen whose countdown text is updated by a MyTimer task that a Timer runs once a
 * second, starting one second after creation. The finish button is handed to MyTimer statically.
 * The buttons routed to minute adjust the timer or end it.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;

public class Discussion extends MyActivity {

    private TextView countText;
    private Timer timer;
    private MyTimer myTimer;
    private Button button;
    boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discuss);
        setAdMob(this,this);

        countText = findViewById(R.id.timerText);
        finished = false;

        timer = new Timer();
        myTimer = new MyTimer(countText);
        timer.schedule(myTimer,1000,1000);

        button = findViewById(R.id.finish);
        MyTimer.setFnish(button);
    }

    public void minute(View view){
        switch(view.getId()){
            case R.id.increaseMinute:
                myTimer.increaseMinute();
                break;
            case R.id.decreaseMinute:
                myTimer.decreaseMinute();
                break;
            case R.id.finish:
                // The flag keeps a repeated tap from advancing the game phase twice before the
                // activity closes.
                if(!finished){
                    myTimer.zeroMinute();
                    Rule.nextPhase();
                    finished = true;
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking task so it no longer runs after the screen is gone.
        timer.cancel();
    }
}
