/*
 * Runs majority-vote selection. setVote fills a layout with one bar per player, skipping the
 * acting player, and makes either the living or the dead clickable. A shared static listener
 * records the tapped bar and highlights it. The vote button adds one vote to that player's tally
 * and advances the turn, and votedPlayer returns every index tied for most votes and then empties
 * the tally. Because the selection state is static, other screens can reuse setVote and read
 * getCheckNum.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import game.gonn.zinrou.roles.Waraningyou;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//多数決

public class Vote extends MyActivity{
    ScrollView scrollView;
    /**
     * Holds the player index, because bar ids equal player indexes.
     */
    private static int checkNum;   //処刑された人/占い,霊媒,騎士の対象
    private static boolean touchedFlag; //選択をしたか/占い,霊媒,騎士の対象が選択されたか
    static ArrayList<TextView> textView = new ArrayList<>();
    static ArrayList<ImageView> imageView = new ArrayList<>();
    private static ArrayList<Integer> votedPlayer = new ArrayList<>();   //処刑される人の多数決
    static Map<View, Integer> pNumMap = new HashMap<>();
    /**
     * The highlighted bar, kept so the next tap can reset it and vote can read its id.
     */
    private static View beforeView;

    //選択したプレイヤーを記録し、背景色で強調する
    private static View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            touchedFlag = true;
            // Only one bar stays highlighted: the earlier bar goes back to white before the new
            // one turns grey.
            checkNum = v.getId();
            if(beforeView != null) {
                beforeView.setBackgroundColor(Color.rgb(255, 255, 255));
            }
            v.setBackgroundColor(Color.rgb(200, 200, 200));
            beforeView = v;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vote);
        setAdMob(this, this);

        boolean reverse = false;

        //投票画面設置
        setVote(
                getResources(),
                this,
                findViewById(R.id.playerLinear),
                findViewById(R.id.deadLinear),
                reverse,
                Player_check.playerTurn);
    }

    //投票画面を作成
    public static void setVote(
            Resources resources,    //イメージのよみだし
            Context context,    //投票バーの生成に使用
            LinearLayout playerLinear,  //生存中の線形レイアウト
            LinearLayout deadLinear,    //死亡中の線形レイアウト
            boolean reverseFlag, //一部条件逆転/true:死亡者を選択可能
            int uPNumber //選択から外す必要のあるプレイヤーナンバー(playerNum)
    ) {
        for (int i = 0; i < GamePanel.getPlayers().size(); i++) {
            // Adds at most one zero per loop pass until the tally holds GameOptionPanel.playerNum
            // entries. This refills the list after votedPlayer clears it.
            if(votedPlayer.size() < GameOptionPanel.playerNum){
                votedPlayer.add(0);
            }
            //選択中のプレイヤーを追加しない
            if(i != uPNumber) {
                Player player = GamePanel.getPlayers().get(i);
                ZinrouVoteBar zinrouVoteBar = new ZinrouVoteBar(context);
                zinrouVoteBar.setName(player.getName());
                zinrouVoteBar.setDead(player.isDead());
                zinrouVoteBar.setReverse(reverseFlag);
                zinrouVoteBar.setVisibleCount(false);
                // Using the loop index as the view id is what lets the listener turn a tapped view
                // back into a player index.
                zinrouVoteBar.setId(i);
                //逆転時は死亡者をクリックできる
                if(reverseFlag){
                    if(player.isDead()){
                        zinrouVoteBar.setOnClickListener(onClickListener);
                    }
                //通常は生存者をクリックできる
                }else{
                    if(!player.isDead()){
                        zinrouVoteBar.setOnClickListener(onClickListener);
                    }
                }
                playerLinear.addView(zinrouVoteBar);
            }
        }
    }

    //投票発表
    public void vote(View view){
        // With a selection, the vote is added, the turn advances and the screen closes. vote(view,
        // this) still runs afterwards and clears the flag. Without a selection it only shows the
        // toast.
        if(isTouchedFlag()){
            checkNum = beforeView.getId();
            // Example: a tally of [0,1,0] with player 1 selected becomes [0,2,0].
            votedPlayer.set(checkNum, votedPlayer.get(checkNum)+1);
            Player player = GamePanel.getPlayers().get(Player_check.playerTurn);
            // In skill mode, a player whose used skill is kuruttaUrami also records the voted
            // index as their curse target. That player's role is expected to be a Waraningyou,
            // since it is cast without a check.
            if(MainActivity.isSkillMode() && player.getSkill().getSkillName() == R.string.kuruttaUrami && player.isSkillUsed()){
                Waraningyou waraningyou = (Waraningyou)player.getRole();
                waraningyou.setJusatuPIndex(checkNum);
            }
            Rule.pulsPlayerTurn();
            finish();
        }
        vote(view, this);
    }

    //選択を確定する（処刑の票は投票画面だけが加える）
    public static void vote(View view, Context context){
        if(touchedFlag){
            // The flag is cleared so one selection is confirmed once.
            touchedFlag = false;
            beforeView = null;
        }else{
            Toast.makeText(context, context.getText(R.string.uranaisiTyuui), Toast.LENGTH_SHORT).show();
        }
    }

    public static int getCheckNum() {
        return checkNum;
    }

    public static boolean isTouchedFlag() {return touchedFlag;}

    //処刑される人を返す
    //1人以上のプレイヤーのインデックスを配列に入れて返す
    public static ArrayList<Integer> votedPlayer(){
        // Example: the tally [0,2,2,1] gives [1,2]. An index with a higher count clears the list
        // and raises p, and an equal count is appended. If every count is 0, every index is
        // returned.
        int p = 0;
        ArrayList<Integer> index = new ArrayList<>();
        for(int i = 0; i < votedPlayer.size(); i++){
            if(p < votedPlayer.get(i)){
                index.clear();
                index.add(i);
                p = votedPlayer.get(i);
            } else if(p == votedPlayer.get(i)){
                index.add(i);
            }
        }
        // Emptying the tally here means each call starts the next vote from zero.
        votedPlayer.clear();
        return index;
    }
}
