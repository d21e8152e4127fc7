/*
 * Defines the guard role. At night the player picks someone to protect, and vote stores that index
 * as escortPlayerId on the role held by the acting player. In the morning morningProcess takes
 * that player off this turn's dead list if they are the one the werewolves voted for. The morning
 * screen only shows the role description, and modoru advances the turn.
 */
package game.gonn.zinrou.roles;

import android.content.Context;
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
import game.gonn.zinrou.Vote;
import game.gonn.zinrou.skills.Kisi_ToReturn;

import java.util.ArrayList;

public class Kisi extends Roles {
    int escortPlayerId;
    ArrayList<Skills> skills=new ArrayList<>();
    {
        init();
    }
    public Kisi(){super();}
    public Kisi(Context c){
        this();
        setRoleName(c);
    }
    public void init(){
        setImage(R.drawable.kisi);
        setTeam(R.string.villagerTeam);
        setUranaiResult(R.string.notZinrou);
        setReibaiResult(R.string.notZinrou);
        setRoleSetumei(R.string.kisiDo);
        setRoleId(R.string.kisi);
        skills.add(new Kisi_ToReturn());
        Skills.setSkill(R.string.kisi,skills);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRoleName(getContext());

        switch (Rule.getPhase()){
            case R.string.morning:
                setContentView(R.layout.villager);
                ((TextView)findViewById(R.id.roleNameText)).setText(R.string.kisi);
                ((TextView)findViewById(R.id.roleDo)).setText(getString(R.string.kisiDo));
                break;
            case R.string.night:
                setContentView(R.layout.vote);

                LinearLayout liner = findViewById(R.id.playerLinear);
                LinearLayout deadLiner = findViewById(R.id.deadLinear);
                // The turn extra tells Vote which player is acting; the same index is read again
                // in vote to find the guard's role.
                Vote.setVote(getResources(),this,liner,deadLiner,false,getIntent().getIntExtra("turn",-1));
                ((TextView)findViewById(R.id.voteRoleText)).setText(R.string.kisi);
                ((TextView)findViewById(R.id.voteSetumei)).setText(getString(R.string.kisiSetumei));
                break;
        }
        setAdMob(this,this);
    }

    public void modoru(View view){
        Rule.pulsPlayerTurn();
        finish();
    }
    public void vote(View view){
        if(Vote.isTouchedFlag()) {
            // Stored on the guard player's role, which morningProcess and the skills read.
            ((Kisi)GamePanel.getPlayers().get(getIntent().getIntExtra("turn",-1)).getRole()).escortPlayerId=Vote.getCheckNum();
            // The turn advances only after a target is recorded; without a touch the screen stays
            // open and Vote.vote handles the tap.
            Rule.pulsPlayerTurn();
            finish();
        }
        Vote.vote(view,this);
    }

    /**
     * Runs the base morning step first, then compares the protected index with the werewolves'
     * choice. For example, if the guard chose 3 and the wolves chose 3, player 3 is removed from
     * this turn's dead list. escortPlayerId starts at 0, so a guard that never chose is compared
     * as if it had picked player 0. Any exception from the lookup or removal is swallowed, so the
     * morning goes on.
     */
    public void morningProcess(Player player){
        super.morningProcess(player);
        if(escortPlayerId==Zinrou.votedPlayerByzinrou())
            try{
                Player.removeThisTurnDeadPlayer(GamePanel.getPlayers().get(escortPlayerId));
            }catch (Exception e){}
    }

    public Roles getInstance(){
        return Role.getRole(R.string.kisi);
    }

    public int getEscortPlayerId() {
        return escortPlayerId;
    }

    public void setEscortPlayerId(int escortPlayerId) {
        this.escortPlayerId = escortPlayerId;
    }
}
