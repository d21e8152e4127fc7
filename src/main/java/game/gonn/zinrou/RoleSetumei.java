/*
 * Shows one role's image, team, fortune-telling result, medium result and description, all read
 * from a static role that setClickRoles must set before the screen opens.
 */
package game.gonn.zinrou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RoleSetumei extends MyActivity {

    /**
     * Static, so it outlives the activity and the last role set is shown until replaced; a null
     * value fails in onCreate.
     */
    private static Roles clickRoles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.role_setumei);
        ImageView imageView = findViewById(R.id.roleSetumeiImage);
        TextView joinTeam = findViewById(R.id.joinTeam);
        TextView fortuneResult = findViewById(R.id.roleSetumeiUranaiKekka);
        TextView reibaishaResult = findViewById(R.id.roleSetumeiReibaiKekka);
        TextView roleSetumei = findViewById(R.id.roleSetumei);
        Roles roles = RoleSetumei.clickRoles;
        // Each getter returns a resource id: the image is set directly, and the rest are resolved
        // to strings with getString.
        imageView.setImageResource(roles.getImage());


        joinTeam.setText(getString(roles.getTeam()));


        fortuneResult.setText(getString(roles.getUranaiResult()));

        reibaishaResult.setText(getString(roles.getReibaiResult()));


        roleSetumei.setText(getString(roles.getRoleSetumei()));


    }

    public static void setClickRoles(Roles roles) {
        RoleSetumei.clickRoles = roles;

    }

    public void ok(View view) {
        finish();
    }
}
