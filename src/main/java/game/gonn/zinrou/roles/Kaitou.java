/*
 * Defines the thief role and also acts as the screen shown to the player holding it. init sets the
 * role's id, team, check results and skills, and the instance initializer runs it for every
 * construction. In the morning phase the player picks a target from a vote list, and check opens
 * the result screen with a callback that swaps roles between the thief and the target and, in
 * skill mode, applies the chosen skill. At night the screen only says there is nothing to do, and
 * nothingOk advances the turn.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.MainActivity;
import game.gonn.zinrou.OnHappyouCheck;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.UranaisiHappyou;
import game.gonn.zinrou.Vote;
import game.gonn.zinrou.skills.Kaitou_Gouyoku;
import game.gonn.zinrou.skills.Kaitou_tensaiKaitouka;
import game.gonn.zinrou.skills.Sinkokyuu;

import java.io.Serializable;
import java.util.ArrayList;

public class Kaitou extends Roles implements Serializable{
    int turn;
    private ArrayList<Skills> skills=new ArrayList<>();

    {
        init();
    }
    public Kaitou(){
        super();
    }
    public Kaitou(Context c){
        this();
        setRoleName(c);
    }

    public void init(){
        setRoleId(R.string.kaitou);
        setImage(R.drawable.kaitou);
        setTeam(R.string.villagerTeam);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.kaitouDo);
        skills.add(new Kaitou_tensaiKaitouka());
        skills.add(new Kaitou_Gouyoku());
        Skills.setSkill(R.string.kaitou,skills);
    }
    public Class getMyClass(){
        return getClass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdMob(this,this);
        setRoleName(this);
        Intent intent=getIntent();
        // turn is the acting player's index in GamePanel's player list; -1 is read when the extra
        // is absent.
        turn=intent.getIntExtra("turn",-1);

        // Rule.getPhase returns a string resource id; any phase other than morning or night leaves
        // no content view set.
        switch (Rule.getPhase()){
            case R.string.morning:
                setContentView(R.layout.uranaisi);
                ((TextView)findViewById(R.id.uranaiName)).setText(getRoleId());
                ((TextView)findViewById(R.id.uraranaiSetumei)).setText(getRoleSetumei());
                LinearLayout linearLayout=findViewById(R.id.uranaisiLiner);
                LinearLayout dead=findViewById(R.id.uranaisiPlayerDead);
                Vote.setVote(getResources(),this,linearLayout,dead,false,turn);
                break;
            case R.string.night:
                setContentView(R.layout.nothing_to_do);
                ((TextView)findViewById(R.id.nothingPlayerRole)).setText(getRoleName());
                ((TextView)findViewById(R.id.nothingSetumei))
                        .setText(GamePanel.getPlayers().get(turn).getName()+getString(R.string.nightSetumei1)+"\n"
                        +getString(R.string.nightSetumei2));
                break;
        }
    }

    /**
     * Vote.getCheckNum is the index of the selected player. Only after Vote reports a touch does
     * this build the callback and open the result screen; Vote.vote is called afterwards in either
     * case.
     */
    public void check(View view){
        final ArrayList<Player> p =GamePanel.getPlayers();
        final Player player=p.get(Vote.getCheckNum());
        if(Vote.isTouchedFlag()) {
            OnHappyouCheck onCheck=new OnHappyouCheck() {
                // The callback is put into the Intent as an extra and so is serialized; the fixed
                // id keeps its serialized form stable.
                private static final long serialVersionUID = 1L;
                @Override
                public void onCheck() {
                    Player player=GamePanel.getPlayers().get(turn);
                    Player target=GamePanel.getPlayers().get(Vote.getCheckNum());
                    Roles role=player.getRole();
                    player.setLastRole(target.getLastRole());
                    target.setLastRole(role);

                    // This acts only if skill mode is on and the skill was used. tensaiKaitouka
                    // gives the thief the target's current role outright, and gouyoku replaces the
                    // target's skill with Sinkokyuu; either one marks the skill processed, and any
                    // other skill changes nothing here.
                    if (MainActivity.isSkillMode()) {
                        if(player.isSkillUsed()){
                            if (player.getSkill().getSkillName() == R.string.tensaiKaitouka){
                                player.setRole(target.getRole());
                                player.setSkillProcessed(true);
                            }else if (player.getSkill().getSkillName() == R.string.gouyoku){
                                target.setSkill(new Sinkokyuu());
                                player.setSkillProcessed(true);
                            }
                        }
                    }
                }
            };
            Intent i=new Intent(getApplication(),UranaisiHappyou.class);
            i.putExtra("villager",false);
            i.putExtra("onCheck",onCheck);
            i.putExtra("role",getRoleName());
            // The message names the role the target currently holds.
            i.putExtra("text",getString(R.string.nusumu,player.getRole().getRoleName()));
            i.putExtra("img",p.get(Vote.getCheckNum()).getRole().getImage());
            startActivity(i);
            // finish closes this screen, so going back from the result screen does not return
            // here.
            finish();
        }
        Vote.vote(view,this);
    }

    public void nothingOk(View view){
        Rule.pulsPlayerTurn();
        finish();
    }

    /**
     * Returns the shared instance registered in Role, not this object; Role.roadRole must have run
     * first.
     */
    public Roles getInstance(){
        return Role.getRole(R.string.kaitou);
    }
}
