/*
 * Defines the fortune teller role. Its screen ignores the phase and always shows the pick list
 * from Vote.setVote. Once a player is picked, check opens the result screen and forwards the
 * villager flag from its own intent. As in the other roles, init runs from an instance initializer
 * and registers the role's skills under its id.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.UranaisiHappyou;
import game.gonn.zinrou.Vote;
import game.gonn.zinrou.skills.Uranaisi_JukurensaretaUranai;
import game.gonn.zinrou.skills.Uranaisi_SeijoNoMamori;

import java.util.ArrayList;

public class Uranaisi extends Roles {
    private ArrayList<Skills> skills=new ArrayList<>();
    ArrayList<TextView> textView=new ArrayList<>();
    {
        init();
    }
    public Uranaisi(){super();}
    public Uranaisi(Context c){
        this();
        setRoleName(c);
    }

    public void init(){
        setRoleId(R.string.uranaisi);
        setImage(R.drawable.uranaisi);
        setTeam(R.string.villagerTeam);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.uranaisiDo);
        skills.add(new Uranaisi_SeijoNoMamori());
        skills.add(new Uranaisi_JukurensaretaUranai());
        Skills.setSkill(R.string.uranaisi,skills);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uranaisi);
        setRoleName(this);
        setAdMob(this,this);

        LinearLayout linearLayout=findViewById(R.id.uranaisiLiner);
        LinearLayout dead=findViewById(R.id.uranaisiPlayerDead);
        Vote.setVote(getResources(),this,linearLayout,dead,false,getIntent().getIntExtra("turn",-1));
    }

    /**
     * The result screen opens only after a touch, and Vote.vote handles the tap in either case.
     * Unlike the medium, no role label is sent, so the result screen receives only the villager
     * flag.
     */
    public void check(View view){
        if(Vote.isTouchedFlag()) {
            Intent i=new Intent(getApplication(),UranaisiHappyou.class);
            i.putExtra("villager",getIntent().getBooleanExtra("villager",false));
            startActivity(i);
            finish();
        }
        Vote.vote(view,this);
    }

    public Roles getInstance(){
        return Role.getRole(R.string.uranaisi);
    }
}
