/*
 * Compound row view that inflates the rename-bar layout into itself and pairs an editable role
 * name with the role's image. The resource id passed to setImage is kept and returned by getRes,
 * and ChangeRoleName uses it as the database row key; it stays 0 until setImage is called. Each
 * constructor runs init, so the child views exist before any setter.
 */
package game.gonn.zinrou;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ChangeRoleNameBar extends ConstraintLayout{
    EditText editText;
    ImageView imageView;
    int res;

    public ChangeRoleNameBar(Context context){
        super(context);
        init();
    }

    public ChangeRoleNameBar(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        init();
    }

    public ChangeRoleNameBar(Context context,AttributeSet attributeSet,int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        init();
    }

    public void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.change_role_name_bar,this);

        editText = view.findViewById(R.id.editRoleName);
        imageView = view.findViewById(R.id.editRoleImage);
    }
    public void setImage(int res){
        this.res = res;
        imageView.setImageResource(res);
    }

    public void setText(String name){
        editText.setText(name);
    }

    public String getName(){
        return editText.getText().toString();
    }

    public int getRes(){
        return res;
    }
}
