/*
 * Holds one shared instance of each of the ten roles, built once by roadRole and looked up by role
 * id or by image id. Every lookup reads the static array directly, so roadRole must run before any
 * of them.
 */
package game.gonn.zinrou.roles;

import android.content.Context;

import game.gonn.zinrou.Roles;

public class Role {
    private static Roles[] roles;

    private Role() {
    }

    public static void roadRole(Context context){
        if(roles==null) {
            roles = new Roles[]{
                new Villager(context),
                new Zinrou(context),
                new Uranaisi(context),
                new Reibaisi(context),
                new Kisi(context),
                new Teruteru(context),
                new Koibito(context),
                new ZinrouKid(context),
                new Waraningyou(context),
                new Kaitou(context)
            };
        }
    }

    public static Roles[] getRoles() {
        // Returns a copy of the array, so callers cannot replace its entries; the clone is
        // shallow, so the role objects themselves are still shared.
        return  roles.clone();
    }

    /**
     * Scans every role and keeps the last match; it returns the shared object itself, or null if
     * no role has that id.
     */
    public static Roles getRole(int roleId){
        Roles role=null;
        for(Roles candidate:roles){
            if(candidate.getRoleId()==roleId){
                role=candidate;
            }
        }
        return role;
    }

    /**
     * Unlike getRole, this returns a clone of the match; an unknown image id leaves role null, and
     * the clone call then throws NullPointerException.
     */
    public static Roles getRoleByImgId(int imageId){
        Roles role=null;
        for(Roles candidate:roles)
            if(candidate.getImage()==imageId) role=candidate;
        return role.clone();
    }
}
