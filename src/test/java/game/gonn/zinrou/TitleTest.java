/*
 * Drives three features reached from the title: the language dialog, the how-to-play pages and the
 * role-name editor. Each test taps buttons through the `Screens` helpers and reads the resulting
 * texts. The last test carries an edited role name on into a game to show it is displayed there.
 */
package game.gonn.zinrou;

import static game.gonn.zinrou.Screens.next;
import static game.gonn.zinrou.Screens.tap;
import static game.gonn.zinrou.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
    /**
     * Opens the language dialog and picks the entry at index `which`, passing that index as both
     * position and id. It then idles so the title can redraw before its texts are read. The
     * assertions fix the order as 0 English, 1 Japanese, 2 Korean.
     */
    private static void chooseLanguage(MainActivity title, int which) {
        tap(title, R.id.changeLanguage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        Screens.idle();
    }

    @Test
    public void languageDialogChangesTheTitleTexts() {
        MainActivity title = Screens.title();
        chooseLanguage(title, 1);
        assertEquals("スタート", text(title, R.id.start_game));
        assertEquals("言語", text(title, R.id.changeLanguage));
        chooseLanguage(title, 2);
        assertEquals("시작", text(title, R.id.start_game));
        chooseLanguage(title, 0);
        assertEquals("Start", text(title, R.id.start_game));
        // Changing the language must not stop the title music.
        assertTrue(MainActivity.bgm.isPlaying());
    }

    @Test
    public void howToPlayShowsNinePagesThatWrap() {
        tap(Screens.title(), R.id.howToPlay);
        HowToPlay rules = next();
        int[] pages = {R.string.howToPlay1, R.string.howToPlay2, R.string.howToPlay3, R.string.howToPlay4,
                R.string.howToPlay5, R.string.howToPlay6, R.string.howToPlay7, R.string.howToPlay8, R.string.howToPlay9};
        // Tapping back on the first page leaves it there, so the loop still starts on page 1.
        tap(rules, R.id.back);
        for (int page : pages) {
            assertEquals(rules.getString(page), text(rules, R.id.textView4));
            tap(rules, R.id.next);
        }
        // Nine taps of next over nine pages wrap round to page 1.
        assertEquals(rules.getString(R.string.howToPlay1), text(rules, R.id.textView4));
        tap(rules, R.id.next);
        // Next then back returns to page 1, so back undoes a forward step.
        tap(rules, R.id.back);
        assertEquals(rules.getString(R.string.howToPlay1), text(rules, R.id.textView4));
        tap(rules, R.id.end);
        assertTrue(rules.isFinishing());
    }

    /**
     * Each call opens a fresh editor and returns its tenth row, which the test expects to be the
     * thief. There must be exactly ten rows, one per role, matching the role count checked at
     * start.
     */
    private static ChangeRoleNameBar thiefRow(MainActivity title) {
        tap(title, R.id.changeRoleName);
        ChangeRoleName names = next();
        LinearLayout rows = names.findViewById(R.id.changeRoleNameLiner);
        assertEquals(10, rows.getChildCount());
        return (ChangeRoleNameBar) rows.getChildAt(9);
    }

    @Test
    public void editedRoleNamesAreSavedAndShownWithTheDefault() {
        MainActivity title = Screens.title();
        ChangeRoleNameBar thief = thiefRow(title);
        assertEquals("Thief", thief.getName());
        ((EditText) thief.findViewById(R.id.editRoleName)).setText("Robber");
        // The row's context is the editor activity, so OK is tapped there; `isFinishing` then
        // shows that OK closes it.
        tap((ChangeRoleName) thief.getContext(), R.id.ok);
        assertTrue(((ChangeRoleName) thief.getContext()).isFinishing());

        thief = thiefRow(title);
        assertEquals("Robber", thief.getName());
        thief.setText("Burglar");
        // Cancel drops the typed "Burglar", and a newly opened editor still shows the saved
        // "Robber".
        tap((ChangeRoleName) thief.getContext(), R.id.cancel);
        assertEquals("Robber", thiefRow(title).getName());

        Screens.start(false, 3, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1);
        int robber = Screens.find(R.string.kaitou);
        // With players numbered 0 to 2, `(robber + 1) % 3` picks the player after the robber,
        // wrapping 2 to 0.
        android.app.Activity[] shown = Screens.round(Screens.all((robber + 1) % 3, (robber + 1) % 3));
        // The robber's own screen shows the saved name followed by the default name in brackets.
        assertEquals("Robber(Thief)", text(shown[robber], R.id.UHRoleName));
    }
}
