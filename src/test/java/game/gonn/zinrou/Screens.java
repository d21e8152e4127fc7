package game.gonn.zinrou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Taps through the app's screens under Robolectric, as the players at the table would. */
class Screens {
    /** The hand-over screen (Player_check) that every phase returns to. */
    static ActivityController<Player_check> hub;
    /** In skill mode, the Skill screen opened over the role screen on turn 0 and at night. */
    static Skill skill;
    /** In skill mode: the players who use their skill in round, and the Skill screen each was shown there. */
    static java.util.Set<Integer> useSkills = new java.util.HashSet<>();
    static Skill[] skillShown;

    static ActivityController<MainActivity> titleScreen;

    static MainActivity title() {
        // The host's media stand-in needs to know each sound before MediaPlayer.create finds it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A new launch starts outside a game.
        MainActivity.setGameStared(false);
        titleScreen = Robolectric.buildActivity(MainActivity.class).setup();
        return titleScreen.get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app started next. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        Intent intent = started();
        try {
            return (T) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** After layout, some of the view has room on the screen. */
    static boolean onScreen(View view) {
        idle();
        return view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Title → setup → names → start. counts are per role in the setup's order. */
    static GameOptionPanel setup(boolean skillMode, int players, int... counts) {
        tap(title(), skillMode ? R.id.skillMode : R.id.start_game);
        GameOptionPanel panel = next();
        while (!text(panel, R.id.playerSize).equals(String.valueOf(players))) {
            tap(panel, Integer.parseInt(text(panel, R.id.playerSize)) < players ? R.id.imageButton : R.id.imageButton2);
        }
        ViewGroup bars = panel.findViewById(R.id.gameOptionLinear);
        for (int i = 0; i < bars.getChildCount(); i++) {
            View bar = bars.getChildAt(i);
            while (!((TextView) bar.findViewById(R.id.roleCount)).getText().toString().equals("0")) {
                bar.findViewById(R.id.downButton).performClick();
            }
            for (int c = 0; i < counts.length && c < counts[i]; c++) {
                bar.findViewById(R.id.upButton).performClick();
            }
        }
        return panel;
    }

    static Player_check start(boolean skillMode, int players, int... counts) {
        useSkills.clear();
        tap(setup(skillMode, players, counts), R.id.changeName);
        tap(next(), R.id.gameStart);
        hub = Robolectric.buildActivity(Player_check.class, started()).setup();
        return hub.get();
    }

    /** The screen on top has closed: the hand-over screen shows again. */
    static Player_check back() {
        hub.pause().resume();
        idle();
        return hub.get();
    }

    static Player player(int index) {
        return GamePanel.getPlayers().get(index);
    }

    static int find(int roleId) {
        java.util.List<Integer> found = holders(roleId);
        return found.isEmpty() ? -1 : found.get(0);
    }

    static java.util.List<Integer> holders(int roleId) {
        java.util.List<Integer> found = new java.util.ArrayList<>();
        for (Player p : GamePanel.getPlayers()) {
            if (p.getRole().getRoleId() == roleId) found.add(p.getIndex());
        }
        return found;
    }

    /** Picks a player in a list of players, by touch or by click as the screen listens. */
    static void pick(Activity activity, int playerIndex) {
        View bar = activity.findViewById(playerIndex);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        bar.performClick();
    }

    /** The current player's turn from the hand-over screen: OK, then their screen (and the role reveal on turn 0). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T turn() {
        boolean withSkill = MainActivity.isSkillMode() && (Player_check.turn == 0 || Rule.getPhase() == R.string.night);
        tap(hub.get(), R.id.check_ok);
        if (Player_check.turn == 0) {
            tap(next(), R.id.confirmation);
        } else if (Rule.getPhase() == R.string.night) {
            next();
        }
        // The screen started last is the one on top.
        skill = withSkill ? next() : null;
        return next();
    }

    /** Does what the screen asks, choosing target where it asks for a player; returns the result screen, if any. */
    static Activity act(Activity screen, int target) {
        for (int button : new int[]{R.id.modoru, R.id.nothingOk}) {
            if (screen.findViewById(button) != null) {
                tap(screen, button);
                return null;
            }
        }
        pick(screen, target);
        for (int button : new int[]{R.id.button11, R.id.search, R.id.vote}) {
            if (screen.findViewById(button) != null) tap(screen, button);
        }
        Intent result = started();
        if (result == null) return null;
        Activity happyou = Robolectric.buildActivity(UranaisiHappyou.class, result).setup().get();
        tap(happyou, R.id.checked);
        return happyou;
    }

    /** Each living player in turn takes their turn, choosing targets[index] where asked; returns what each was shown last. */
    static Activity[] round(int... targets) {
        Activity[] shown = new Activity[GamePanel.getPlayers().size()];
        skillShown = new Skill[shown.length];
        int turn = Player_check.turn;
        while (Player_check.turn == turn) {
            int player = Player_check.playerTurn;
            Activity screen = turn();
            skillShown[player] = skill;
            if (skill != null && useSkills.contains(player)) tap(skill, R.id.exercise);
            Activity result = act(screen, targets[player]);
            shown[player] = result == null ? screen : result;
            back();
            if (Player_check.turn == turn && Player_check.playerTurn == player) throw new AssertionError("the turn did not pass on");
        }
        return shown;
    }

    /** Deals again, as another game with the same players does, until dealt holds. */
    static void dealUntil(java.util.function.BooleanSupplier dealt) {
        for (int deal = 0; !dealt.getAsBoolean(); deal++) {
            if (deal == 300) throw new AssertionError("never dealt");
            hub = Robolectric.buildActivity(Player_check.class).setup();
        }
    }

    static void discuss() {
        tap(next(), R.id.finish);
        back();
    }

    static Execution execute() {
        Execution execution = next();
        tap(execution, R.id.execution);
        back();
        return execution;
    }

    /** The morning's report, then OK. */
    static String morning() {
        Morning morning = next();
        String report = text(morning, R.id.morningSetumei);
        tap(morning, R.id.ok);
        back();
        return report;
    }

    /** targets where everyone chooses player, who chooses instead. */
    static int[] all(int player, int instead) {
        int[] targets = new int[GamePanel.getPlayers().size()];
        java.util.Arrays.fill(targets, player);
        targets[player] = instead;
        return targets;
    }
}
