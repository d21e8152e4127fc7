/*
 * Defines the medium role. The morning screen only shows the role description. At night, if no
 * player has died yet it shows the nothing-to-do screen; otherwise it shows a list built by
 * Vote.setVote, and search opens the result screen marked as a medium result. init registers
 * SeijoNoMamori and JukurensaretaReibai as this role's skills.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.gonn.zinrou.GamePanel;
import game.gonn.zinrou.Player;
import game.gonn.zinrou.R;
import game.gonn.zinrou.Roles;
import game.gonn.zinrou.Rule;
import game.gonn.zinrou.Skills;
import game.gonn.zinrou.UranaisiHappyou;
import game.gonn.zinrou.Vote;
import game.gonn.zinrou.skills.Reibaisi_JukurensaretaReibai;
import game.gonn.zinrou.skills.Uranaisi_SeijoNoMamori;

import java.util.ArrayList;

public class Reibaisi extends Roles {
    ArrayList<Skills> skills=new ArrayList<>();

    {
        init();
    }

    public Reibaisi() {
        super();
    }
    public Reibaisi(Context c){
        this();
        setRoleName(c);
    }

    public void init(){
        setImage(R.drawable.reibaisi);
        setTeam(R.string.villagerTeam);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.reibaisiSetumei);
        setRoleId(R.string.reibaisi);
        skills.add(new Uranaisi_SeijoNoMamori());
        skills.add(new Reibaisi_JukurensaretaReibai());
        Skills.setSkill(R.string.reibaisi,skills);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRoleName(this);
        ArrayList<Player> players;
        switch (Rule.getPhase()) {
            case R.string.morning:
                setContentView(R.layout.villager);
                ((TextView) findViewById(R.id.roleNameText)).setText(R.string.reibaisi);
                ((TextView) findViewById(R.id.roleDo)).setText(getString(R.string.reibaisiDo));
                break;
            case R.string.night:
                players=GamePanel.getPlayers();
                // nothing to examine while every player is still alive
                for(int i=0;i<players.size();i++){
                    if(players.get(i).isDead()){
                        break;
                    }
                    if(i==players.size()-1){
                        setContentView(R.layout.nothing_to_do);
                        ((TextView) findViewById(R.id.nothingPlayerRole)).setText(getRoleName());
                        ((TextView) findViewById(R.id.nothingSetumei))
                                .setText(GamePanel.getPlayers().get(getIntent().getIntExtra("turn", -1)).getName()
                                        + getString(R.string.nightSetumei1) + "\n"
                                        + getString(R.string.nightSetumei2));
                                        return;
                    }
                }
                setContentView(R.layout.reibaisi_sirabe);
                LinearLayout liner = findViewById(R.id.reibaisiLiner);
                LinearLayout deadLiner = findViewById(R.id.reibaisiDead);
                // Passes true where the other pick screens in these roles pass false.
                Vote.setVote(getResources(), this, liner, deadLiner, true, getIntent().getIntExtra("turn", -1));
                break;
        }
        setAdMob(this,this);
    }

    public void search(View view){
        if(Vote.isTouchedFlag()) {
            Intent i = new Intent(getApplication(), UranaisiHappyou.class);
            // The villager flag is forwarded unchanged from this screen's own intent, and the role
            // extra carries the medium-result string.
            i.putExtra("villager", getIntent().getBooleanExtra("villager", false));
            i.putExtra("role", getString(R.string.reibaikekka));
            startActivity(i);
            finish();
        }
        Vote.vote(view,this);
    }
    public void nothingOk(View view){
        Rule.pulsPlayerTurn();
        finish();
    }

    public void modoru(View view){
        Rule.pulsPlayerTurn();
        finish();
    }

    public Roles getInstance(){
        return Role.getRole(R.string.reibaisi);
    }
}
