/*
 * One row of the game setup list: a role image, its name and a counter with up and down buttons.
 * The counter starts at 0, grows without limit and never drops below 0, and getRoleCount reports
 * it to GameOptionPanel. The stored image resource id lets the panel map the row back to a role.
 * setImageOnTouch gives the image view an index id and a click listener, which the panel uses to
 * open that role's description.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class GameOptionBar extends ConstraintLayout {
    private ImageButton up;
    private ImageButton down;
    private TextView roleCount;
    private TextView roleName;
    private ImageView imageView;
    private int count;
    private int image;

    public GameOptionBar(Context context){
        super(context);
        init();
    }
    public GameOptionBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.game_option_bar,this);

        up = view.findViewById(R.id.upButton);
        up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                roleCount.setText(String.valueOf(count));
            }
        });
        up.setImageResource(R.drawable.up);

        down = view.findViewById(R.id.downButton);
        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(count != 0) {
                    count--;
                    roleCount.setText(String.valueOf(count));
                }
            }
        });
        down.setImageResource(R.drawable.down);

        roleName = view.findViewById(R.id.roleName);
        roleCount = view.findViewById(R.id.roleCount);
        imageView = view.findViewById(R.id.roleImage);
        // Placeholder listener that does nothing until setImageOnTouch replaces it.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    public void setImageOnTouch(OnClickListener onClickListener,int i){
        // The id is the role's index in Role.getRoles(), which the panel's listener reads back
        // with getId.
        imageView.setId(i);
        imageView.setOnClickListener(onClickListener);
    }

    public void setImageView(int imageId){this.image = imageId;
        this.imageView.setImageResource(imageId);}

    public void setRoleName(int roleNameRes){roleName.setText(roleNameRes);}

    public void setRoleName(String name){roleName.setText(name);}

    public int getRoleCount(){
        return count;
    }

    public int getImageId(){return image;}

    /**
     * Keeps the field and the label in step; used when restoring saved counts.
     */
    public void setCount(int count) {
        this.count = count;
        roleCount.setText(String.valueOf(count));
    }
}
