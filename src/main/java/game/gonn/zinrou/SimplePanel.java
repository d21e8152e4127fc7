/*
 * Shows a plain message screen. It reuses the game panel layout with the role view hidden and puts
 * the intent's "text" extra in the role text field. Its confirm button just closes the screen.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class SimplePanel extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_game);

        findViewById(R.id.role).setVisibility(View.GONE);
        Intent intent = getIntent();
        ((TextView)findViewById(R.id.player_role)).setText(intent.getStringExtra("text"));
    }

    public void confirmation(View view){
        finish();
    }
}
