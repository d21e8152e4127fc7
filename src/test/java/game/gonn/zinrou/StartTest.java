package game.gonn.zinrou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;

import game.gonn.zinrou.roles.Role;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void titleMenuOpensWithRolesAndMusic() {
        MainActivity title = Screens.title();

        LinearLayout menu = (LinearLayout) title.findViewById(R.id.start_game).getParent();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            labels.append(((Button) menu.getChildAt(i)).getText()).append('|');
        }
        System.out.println("Title menu: " + labels);
        assertEquals("Start|Skill mode|How to play|Language|Role names|", labels.toString());
        assertEquals(10, Role.getRoles().length);
        assertEquals("Werewolf", Role.getRole(R.string.zinrou).getRoleName());
        assertEquals("Straw Doll", Role.getRole(R.string.waraninngyou).getRoleName());
        assertTrue(MainActivity.bgm.isPlaying());
    }
}
