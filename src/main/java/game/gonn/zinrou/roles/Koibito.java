/*
 * Defines the lover role. In the morning the player picks a partner, and check stores it as
 * koibitoIndex on the role held by the acting player. At night the screen says there is nothing to
 * do and, in skill mode, passes the night step to the player's skill. At the end, finishProcess
 * adds win to the player's win count only if both the player and the partner are alive.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.MainActivity;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.Vote;
import game.gonn.zinrou.skills.Koibito_AisisugitaKoibito;
import game.gonn.zinrou.skills.Koibito_HutamataSyugisya;

import java.util.ArrayList;

public class Koibito extends Roles {
    private int koibitoIndex;
    ArrayList<Skills> skills=new ArrayList<>();
    /**
     * Amount added to the win count by finishProcess; it starts at 1 and setWin changes it.
     */
    private int win=1;

    {
        init();
    }
    public Koibito(){super();}

    public Koibito(Context c){
        this();
        setRoleName(c);
    }

    public void init(){
        setImage(R.drawable.koibito);
        setTeam(R.string.koibito);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.koibitoDo);
        setRoleId(R.string.koibito);
        skills.add(new Koibito_AisisugitaKoibito());
        skills.add(new Koibito_HutamataSyugisya());
        Skills.setSkill(R.string.koibito,skills);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRoleName(this);
        Intent intent=getIntent();
        // Index of the acting player; -1 if the extra is absent, which would make the night
        // lookups throw.
        int turn=intent.getIntExtra("turn",-1);
        switch (Rule.getPhase()){
            case R.string.morning:
                setContentView(R.layout.uranaisi);
                ((TextView)findViewById(R.id.uranaiName)).setText(R.string.koibito);
                ((TextView)findViewById(R.id.uraranaiSetumei)).setText(getString(R.string.koibitoDo));

                LinearLayout linearLayout=findViewById(R.id.uranaisiLiner);
                LinearLayout dead=findViewById(R.id.uranaisiPlayerDead);
                Vote.setVote(getResources(),this,linearLayout,dead,false,getIntent().getIntExtra("turn",-1));
                ((Button)findViewById(R.id.button11)).setText(R.string.choice);
                break;
            case R.string.night:
                setContentView(R.layout.nothing_to_do);
                ((TextView)findViewById(R.id.nothingPlayerRole)).setText(
                        GamePanel.getPlayers().get(turn).getRole().getRoleName());
                TextView textView= findViewById(R.id.nothingSetumei);
                textView.setText(GamePanel.getPlayers().get(turn).getName()+getString(R.string.nightSetumei1)+"\n"
                        +getString(R.string.nightSetumei4));

                Player player=GamePanel.getPlayers().get(turn);
                if(MainActivity.isSkillMode()) {
                    // The skill receives the acting player, the full player list, the description
                    // text view and this activity for its night step.
                    player.getSkill().nightProcess(player, GamePanel.getPlayers(), textView, this);
                }
                break;
        }
        setAdMob(this,this);
    }

    /**
     * Either death returns with no change. For example, with win 1 and a current count of 2, both
     * alive gives 3. koibitoIndex is 0 if no partner was ever chosen.
     */
    public void finishProcess(Player player){
        if(player.isDead()||GamePanel.getPlayers().get(koibitoIndex).isDead()){
            return;
        }
        player.setWinCount(player.getWinCount()+win);
    }

    public void modoru(View view){
        Rule.pulsPlayerTurn();
        finish();
    }
    public void nothingOk(View view){
        Rule.pulsPlayerTurn();
        finish();
    }

    public void check(View view){
        if(Vote.isTouchedFlag()) {
            // Stored on the player's role, which finishProcess and the skills read.
            ((Koibito)GamePanel.getPlayers().get(getIntent().getIntExtra("turn",-1)).getRole()).koibitoIndex=Vote.getCheckNum();
            // The turn advances only after a partner is recorded; without a touch the screen stays
            // open and Vote.vote handles the tap.
            Rule.pulsPlayerTurn();
            finish();
        }
        Vote.vote(view,this);
    }

    public int getWin(){
        return win;
    }
    public void setWin(int i){
        win=i;
    }

    public int getKoibitoIndex() {
        return koibitoIndex;
    }

    public void setKoibitoIndex(int koibitoIndex) {
        this.koibitoIndex = koibitoIndex;
    }

    public Roles getInstance(){
        return Role.getRole(R.string.koibito);
    }
}
