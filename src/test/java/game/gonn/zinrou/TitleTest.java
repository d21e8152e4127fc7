package game.gonn.zinrou;

import static game.gonn.zinrou.Screens.next;
import static game.gonn.zinrou.Screens.tap;
import static game.gonn.zinrou.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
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
        assertTrue(MainActivity.bgm.isPlaying());
    }
}
