/*
 * Defines the teruteru role, whose team id is its own role id. Neither phase asks the player to
 * choose: the morning shows the role description, the night shows a nothing-to-do message, and
 * both buttons advance the turn and close the screen. The win flag is only stored and read through
 * setWin and isWin here.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.skills.Teruteru_Sinitagari;

import java.util.ArrayList;

public class Teruteru extends Roles {
    /**
     * Starts false; only setWin changes it.
     */
    private boolean win;
    private ArrayList<Skills> teruteruSkill=new ArrayList<>();

    {
        init();
    }
    public Teruteru(){super();}
    public Teruteru(Context c){
        this();
        setRoleName(c);
    }

    public void init(){
        setRoleId(R.string.teruteru);
        setImage(R.drawable.teruteru);
        setTeam(R.string.teruteru);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.teruteruDo);
        teruteruSkill.add(new Teruteru_Sinitagari());
        Skills.setSkill(R.string.teruteru,teruteruSkill);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRoleName(this);
        Intent intent=getIntent();
        // Index of the acting player. The night text needs a valid turn extra, because get(-1)
        // throws.
        int turn=intent.getIntExtra("turn",-1);
        switch (Rule.getPhase()){
            case R.string.morning:
                setContentView(R.layout.villager);
                ((TextView)findViewById(R.id.roleNameText)).setText(R.string.teruteru);
                ((TextView)findViewById(R.id.roleDo)).setText(getString(R.string.teruteruDo));
                break;
            case R.string.night:
                setContentView(R.layout.nothing_to_do);
                ((TextView)findViewById(R.id.nothingPlayerRole)).setText(getRoleName());
                ((TextView)findViewById(R.id.nothingSetumei))
                        .setText(GamePanel.getPlayers().get(turn).getName()+getString(R.string.nightSetumei1)+"\n"
                        +getString(R.string.nightSetumei3));
                break;
        }
        setAdMob(this,this);
    }

    /**
     * Does the same as nothingOk; the morning and night layouts each bind their own handler.
     */
    public void modoru(View view){
        Rule.pulsPlayerTurn();
        finish();
    }
    public void nothingOk(View view){
        Rule.pulsPlayerTurn();
        finish();
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public Roles getInstance(){
        return Role.getRole(R.string.teruteru);
    }
}
