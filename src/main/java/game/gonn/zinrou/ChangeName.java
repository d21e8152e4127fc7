/*
 * Builds one editable text field per player and keeps names in the static playerName list, which
 * other screens read. Going back through numberOfPlayer saves the field texts into that list.
 * gameStart fills the game's role list from the counts chosen on the option screen, switches the
 * music to game mode and opens the player check screen.
 */
package game.gonn.zinrou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import game.gonn.zinrou.roles.Role;

import java.util.ArrayList;

public class ChangeName extends MyActivity {

    public static ArrayList<String> playerName = new ArrayList<>();
    static ArrayList<EditText> editTextList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_change);
        LinearLayout linearLayout = findViewById(R.id.linerLayout);

        //頭の文字を決める
        editTextList.clear();
        int size = playerName.size();
        // Names saved on an earlier visit are shown first, and new defaults are numbered after
        // them: with 3 saved names and 4 players, the fields read the 3 saved names, then player4.
        for(int i = 0;i<GameOptionPanel.playerNum;i++){
            String name = getString(R.string.player)+String.valueOf(i+size+1);
            playerName.add(name);
            editTextList.add(new EditText(this));
            editTextList.get(i).setText(playerName.get(i));
            editTextList.get(i).setTextSize(30);
            editTextList.get(i).setWidth(linearLayout.getWidth());
            editTextList.get(i).setGravity(4);
            editTextList.get(i).setHeight(160);
            editTextList.get(i).setBackgroundColor(Color.rgb(255,255,255));
            editTextList.get(i).setInputType(InputType.TYPE_CLASS_TEXT);
            linearLayout.addView(editTextList.get(i));

        }


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    //始まる前まで戻る
    public void numberOfPlayer(View view){
        playerName.clear();
        for(int i = 0;i<editTextList.size();i++){
            playerName.add(String.valueOf(editTextList.get(i).getText()));
        }
        finish();
    }

    //実際にゲームが始まる
    public void gameStart(View view){
        // Adds roleNum.get(n) clones of each role n; a missing size extra gives -1 and adds none.
        for(int n = 0;n<getIntent().getIntExtra("size",-1);n++){
            for(int i=0;i<GameOptionPanel.roleNum.get(n);i++){
            GamePanel.setRole(Role.getRoles()[n].clone());
            }
        }
        // Pausing before the flag flips stops the menu track, then startBGM picks the game track.
        MainActivity.pauseBGM();
        MainActivity.setGameStared(true);
        MainActivity.startBGM();
        startActivity(new Intent(getApplication(),Player_check.class));
    }
}
