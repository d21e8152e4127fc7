/*
 * Checks the setup screens reached through Screens.setup: the player-count buttons and role-count
 * bars, the toasts that refuse a setup, the role explanation opened from a role's picture, and the
 * names screen up to the start of a game. Names edited there survive going back to setup. Starting
 * switches from the title music to the game music. Each test builds its own setup from the title
 * screen.
 */
package game.gonn.zinrou;

import static game.gonn.zinrou.Screens.next;
import static game.gonn.zinrou.Screens.onScreen;
import static game.gonn.zinrou.Screens.setup;
import static game.gonn.zinrou.Screens.started;
import static game.gonn.zinrou.Screens.tap;
import static game.gonn.zinrou.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Role counts are given in the setup's order: villager, werewolf, seer, medium, knight, teruteru, lover, kid, straw doll, thief. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    /**
     * Role bars are the children of gameOptionLinear in setup order, so 0 is the villager, 1 the
     * werewolf and 2 the seer.
     */
    private static View bar(GameOptionPanel panel, int role) {
        return ((ViewGroup) panel.findViewById(R.id.gameOptionLinear)).getChildAt(role);
    }

    @Test
    public void setupRefusesTooFewRolesOrNoWerewolfTeam() {
        // Three players with one villager and one werewolf: two roles for three players.
        GameOptionPanel panel = setup(false, 3, 1, 1);
        // The down button's picture shows its whole word.
        ImageButton down = panel.findViewById(R.id.imageButton2);
        assertTrue(onScreen(down));
        RectF picture = new RectF(down.getDrawable().getBounds());
        // Maps the drawable's bounds through the image matrix to get the width it is drawn at.
        down.getImageMatrix().mapRect(picture);
        assertTrue(picture.width() <= down.getWidth());
        // Three is the lowest player count, so the down button leaves it at 3.
        tap(panel, R.id.imageButton2);
        assertEquals("3", text(panel, R.id.playerSize));
        // The seer's count is already 0 and stays there.
        bar(panel, 2).findViewById(R.id.downButton).performClick();
        assertEquals("0", ((android.widget.TextView) bar(panel, 2).findViewById(R.id.roleCount)).getText().toString());
        tap(panel, R.id.changeName);
        assertEquals("There are fewer roles than players.", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // Werewolves down to 0 and villagers up to 3 gives enough roles, but none for the werewolf
        // team.
        bar(panel, 1).findViewById(R.id.downButton).performClick();
        bar(panel, 0).findViewById(R.id.upButton).performClick();
        bar(panel, 0).findViewById(R.id.upButton).performClick();
        tap(panel, R.id.changeName);
        assertEquals("Choose at least one werewolf-team role.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        tap(panel, R.id.back);
        assertTrue(panel.isFinishing());
    }

    @Test
    public void tappingARolesPictureExplainsIt() {
        // Three players and no roles; only the explanation screen is under test.
        GameOptionPanel panel = setup(false, 3);
        // The view with id 1 in the werewolf bar opens the explanation.
        bar(panel, 1).findViewById(1).performClick();
        RoleSetumei explanation = next();
        assertEquals("Werewolf team", text(explanation, R.id.joinTeam));
        // The werewolf appears as werewolf team both to the seer and to the medium.
        assertEquals("Werewolf team", text(explanation, R.id.roleSetumeiUranaiKekka));
        assertEquals("Werewolf team", text(explanation, R.id.roleSetumeiReibaiKekka));
        assertEquals(explanation.getString(R.string.zinrouDo), text(explanation, R.id.roleSetumei));
        tap(explanation, R.id.ok);
        assertTrue(explanation.isFinishing());
    }

    /**
     * Goes to the names screen and returns the container holding its name fields.
     */
    private static ViewGroup names(GameOptionPanel panel) {
        tap(panel, R.id.changeName);
        return next().findViewById(R.id.linerLayout);
    }

    private static String name(ViewGroup fields, int index) {
        return ((EditText) fields.getChildAt(index)).getText().toString();
    }

    @Test
    public void namesStartAsPlayerNumbersStayWhenGoingBackAndTheGameStartsWithItsMusic() {
        GameOptionPanel panel = setup(false, 3, 2, 1);
        ViewGroup fields = names(panel);
        assertEquals(3, fields.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("Player" + (i + 1), name(fields, i));
        }
        ((EditText) fields.getChildAt(0)).setText("Alice");
        ChangeName screen = (ChangeName) fields.getContext();
        tap(screen, R.id.numberOfPlayer);
        assertTrue(screen.isFinishing());

        fields = names(panel);
        assertEquals("Alice", name(fields, 0));
        assertEquals("Player2", name(fields, 1));
        tap((ChangeName) fields.getContext(), R.id.gameStart);
        Player_check hub = Robolectric.buildActivity(Player_check.class, started()).setup().get();
        // The first turn is handed to the edited name.
        assertEquals("Hand the phone to Alice.", text(hub, R.id.player_check));
        // The game music replaces the title music.
        assertTrue(MainActivity.gameBgm.isPlaying());
        assertFalse(MainActivity.bgm.isPlaying());
    }
}
