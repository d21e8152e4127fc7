/*
 * A compound view that inflates the vote-bar layout into itself and shows one entry's name, vote
 * tally and dead marker image. The tally is kept in voteCount and copied into the count text on
 * every setCount or plusCount, so getCount returns a number without parsing text. setReverse only
 * changes how later setDead calls map their flag to the marker's visibility and leaves the marker
 * as it is.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ZinrouVoteBar extends ConstraintLayout{
    TextView name;
    TextView count;
    ImageView imageView;
    boolean visibleCount;
    boolean reverse;
    private int voteCount;

    public ZinrouVoteBar(Context context) {
        super(context);
        visibleCount=true;
        init();
    }
    public ZinrouVoteBar(Context context,AttributeSet attrSet){
        super(context,attrSet);
        visibleCount=true;
        init();
    }

    /**
     * Inflating with this bar as the root attaches the layout's children to it, so the lookups
     * below find them; count first shows 0 to match voteCount's default.
     */
    private void init() {
        final View v= LayoutInflater.from(getContext()).inflate(R.layout.zinrou_vote_bar,this);
        name=v.findViewById(R.id.name);
        count=v.findViewById(R.id.count);
        count.setText(String.valueOf(0));
        imageView=v.findViewById(R.id.deadBar);
        imageView.setImageResource(R.drawable.dead);
    }

    public void setName(String s){
        name.setText(s);
    }

    public void setCount(final int count){
        voteCount=count;
        this.count.setText(String.valueOf(voteCount));
    }
    public void plusCount(){
        voteCount++;
        this.count.setText(String.valueOf(voteCount));
    }
    public int getCount(){
        return voteCount;
    }
    /**
     * With reverse false the marker shows for true and hides for false, and reverse swaps the two;
     * INVISIBLE keeps the marker's space, so the rest of the bar does not shift.
     */
    public void setDead(boolean b){
        if(reverse) {
            if (b) imageView.setVisibility(INVISIBLE);
            else imageView.setVisibility(VISIBLE);
        }else {
            if (b) imageView.setVisibility(VISIBLE);
            else imageView.setVisibility(INVISIBLE);
        }
    }
    /**
     * The two text views are coloured as well, so their own backgrounds do not differ from the
     * bar's colour.
     */
    public void setBackgroundColor(int color){
        super.setBackgroundColor(color);
        count.setBackgroundColor(color);
        name.setBackgroundColor(color);
    }

    public ImageView getImageView(){
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setReverse(boolean b){
        reverse=b;
    }

    /**
     * GONE takes the count out of the layout entirely, unlike the INVISIBLE used for the dead
     * marker.
     */
    public void setVisibleCount(boolean b){
        visibleCount=b;
        count.setVisibility(b ? VISIBLE : GONE);
    }
}
