/*
 * Tests the title screen's first moments: the menu's buttons and their order, the role table, and
 * the background music held in `MainActivity.bgm`. It also checks how that music behaves when the
 * title is rebuilt, paused and resumed. Each test gets its title through `Screens.title()` and
 * drives its lifecycle through `Screens.titleScreen`.
 */
package game.gonn.zinrou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import game.gonn.zinrou.roles.Role;

import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void titleMenuOpensWithRolesAndMusic() {
        MainActivity title = Screens.title();

        // The menu is the parent of the Start button, and every child is cast to `Button`, so a
        // child of any other kind would make the test throw.
        LinearLayout menu = (LinearLayout) title.findViewById(R.id.start_game).getParent();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            labels.append(((Button) menu.getChildAt(i)).getText()).append('|');
        }
        System.out.println("Title menu: " + labels);
        // A '|' follows each label, so the expected string ends with one too.
        assertEquals("Start|Skill mode|How to play|Language|Role names|", labels.toString());
        assertEquals(10, Role.getRoles().length);
        assertEquals("Werewolf", Role.getRole(R.string.zinrou).getRoleName());
        assertEquals("Straw Doll", Role.getRole(R.string.waraninngyou).getRoleName());
        assertTrue(MainActivity.bgm.isPlaying());

        // Turning the phone makes the title anew: only the new music plays.
        MediaPlayer before = MainActivity.bgm;
        Screens.titleScreen.recreate();
        // `END` is the state a player reaches once it is released, so this shows the old player
        // was let go rather than left playing next to the new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertTrue(MainActivity.bgm.isPlaying());
    }

    @Test
    public void leavingTheAppPausesTheMusicAndComingBackResumesIt() throws IOException {
        MainActivity title = Screens.title();
        Screens.titleScreen.pause();
        // Running the main looper for 100 ms lets work posted during the pause finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(MainActivity.bgm.isPlaying());
        // Reading 15 as the first byte of "sample.txt" shows that pausing wrote this file.
        try (FileInputStream written = title.openFileInput("sample.txt")) {
            assertEquals(15, written.read());
        }
        Screens.titleScreen.resume();
        assertTrue(MainActivity.bgm.isPlaying());
    }
}
