/*
 * Plays whole games of the werewolf app through its screens under Robolectric, with the Screens
 * helpers tapping as the players at the table would. Each test begins with start, which deals
 * afresh from the title screen. It then moves through the phases in the app's own order: round for
 * every living player's turn, discuss, the vote as another round, execute, the night as another
 * round, and morning. Between steps the tests read the shared static game state (GamePanel's
 * player list, Player_check's turn counters, Rule's phase) and check what the screens show, who
 * died, and the win counts that carry over into another game.
 */
package game.gonn.zinrou;

import static game.gonn.zinrou.Screens.act;
import static game.gonn.zinrou.Screens.all;
import static game.gonn.zinrou.Screens.back;
import static game.gonn.zinrou.Screens.discuss;
import static game.gonn.zinrou.Screens.execute;
import static game.gonn.zinrou.Screens.find;
import static game.gonn.zinrou.Screens.holders;
import static game.gonn.zinrou.Screens.morning;
import static game.gonn.zinrou.Screens.next;
import static game.gonn.zinrou.Screens.onScreen;
import static game.gonn.zinrou.Screens.player;
import static game.gonn.zinrou.Screens.round;
import static game.gonn.zinrou.Screens.start;
import static game.gonn.zinrou.Screens.started;
import static game.gonn.zinrou.Screens.tap;
import static game.gonn.zinrou.Screens.text;
import static game.gonn.zinrou.Screens.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TableLayout;

import game.gonn.zinrou.roles.Kaitou;
import game.gonn.zinrou.roles.Koibito;
import game.gonn.zinrou.roles.Uranaisi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Role counts are given in the setup's order: villager, werewolf, seer, medium, knight, teruteru, lover, kid, straw doll, thief. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Name of the player at index in GamePanel's list, used to build the expected on-screen
     * messages.
     */
    private static String name(int index) {
        return player(index).getName();
    }

    @Test
    public void aWerewolfIsAlwaysDealtAndEachPlayerSeesTheirRole() {
        // Three villagers and one werewolf make four roles for three players, so one role stays
        // out of each deal; every checked deal must still contain exactly one werewolf.
        start(false, 3, 3, 1);
        for (int deal = 0; deal < 12; deal++) {
            assertEquals(1, holders(R.string.zinrou).size());
            // Building Player_check again with no intent deals again, as another game with the
            // same players does, so each pass checks a fresh deal.
            Screens.hub = Robolectric.buildActivity(Player_check.class).setup();
        }
        // Re-dealing leaves the first turn with the first player.
        assertEquals("Hand the phone to Player1.", text(Screens.hub.get(), R.id.player_check));
        tap(Screens.hub.get(), R.id.check_ok);
        // Tapping check_ok started the role panel, which next() now opens.
        GamePanel panel = next();
        assertEquals("Player1, your role is " + player(0).getRole().getRoleName() + ".", text(panel, R.id.player_role));
        // Confirming opens the screen of the role's own class, passes turn 0 as its "turn" extra,
        // and closes the panel behind it.
        tap(panel, R.id.confirmation);
        Intent roleScreen = started();
        assertEquals(player(0).getRole().getClass().getName(), roleScreen.getComponent().getClassName());
        assertEquals(0, roleScreen.getIntExtra("turn", -1));
        assertTrue(panel.isFinishing());
    }

    @Test
    public void firstMorningScreensShowWerewolvesSeerLoverAndThief() {
        // Six players and six roles: one villager, two werewolves, one seer, one lover and one
        // thief, so every card is dealt.
        start(false, 6, 1, 2, 1, 0, 0, 0, 1, 0, 0, 1);
        List<Integer> wolves = holders(R.string.zinrou);
        int seer = find(R.string.uranaisi), lover = find(R.string.koibito), thief = find(R.string.kaitou);
        // Players whose slot stays 0 pick player 0 wherever they are asked; only the seer, lover
        // and thief need chosen targets.
        int[] targets = new int[6];
        // The seer looks at the first werewolf, and the lover and the thief both pick the seer.
        targets[seer] = wolves.get(0);
        targets[lover] = seer;
        targets[thief] = seer;
        Activity[] shown = round(targets);

        // Each werewolf's screen lists both werewolves' names.
        for (int wolf : wolves) {
            String friends = text(shown[wolf], R.id.friends);
            assertTrue(friends.contains(name(wolves.get(0))) && friends.contains(name(wolves.get(1))));
        }
        assertEquals(name(wolves.get(0)) + ": Werewolf team", text(shown[seer], R.id.checkedPlayerNum));
        // The lover's pick is kept as the index of their partner.
        assertEquals(seer, ((Koibito) player(lover).getRole()).getKoibitoIndex());
        assertEquals("You stole the role Seer.", text(shown[thief], R.id.checkedPlayerNum));
        // find ran before the round, so seer and thief still name the players as dealt; their last
        // roles are now swapped.
        assertTrue(player(thief).getLastRole() instanceof Uranaisi);
        assertTrue(player(seer).getLastRole() instanceof Kaitou);
        // After the first turn the game goes on to discussion.
        assertTrue(next() instanceof Discussion);
    }

    @Test
    public void discussionCountsDownAndFinishesItselfAtZero() throws InterruptedException {
        // Countdowns of earlier tests in this process tick their last first.
        Thread.sleep(1100);
        Screens.idle();
        // Three players, two villagers and one werewolf; the first round only needs each turn
        // finished, so every target is player 0.
        start(false, 3, 2, 1);
        round(0, 0, 0);
        Discussion discussion = next();
        assertEquals("3:00", text(discussion, R.id.timerText));
        // Plus one minute, then minus two, takes 3:00 to 4:00, then 3:00, then 2:00, so one second
        // later the clock reads 1:59.
        tap(discussion, R.id.increaseMinute);
        tap(discussion, R.id.decreaseMinute);
        tap(discussion, R.id.decreaseMinute);
        Thread.sleep(1100);
        Screens.idle();
        assertEquals("1:59", text(discussion, R.id.timerText));
        // Two more minutes off 1:59 leave no time, so the next tick ends the discussion and turns
        // the phase to the vote.
        tap(discussion, R.id.decreaseMinute);
        tap(discussion, R.id.decreaseMinute);
        Thread.sleep(1000);
        Screens.idle();
        assertTrue(discussion.isFinishing());
        assertEquals(R.string.vote, Rule.getPhase());
    }

    @Test
    public void onlyTheDayVotesDecideTheExecution() {
        // One villager, one werewolf and one seer; the seer's first-turn pick of the villager must
        // not count as a vote against them.
        start(false, 3, 1, 1, 1);
        int villager = find(R.string.villager), wolf = find(R.string.zinrou), seer = find(R.string.uranaisi);
        int[] targets = new int[3];
        targets[seer] = villager;
        round(targets);
        discuss();

        // Player 0's vote is taken by hand to check the vote screen before a choice is made; round
        // then takes the rest, starting from the next player.
        tap(Screens.hub.get(), R.id.check_ok);
        Vote vote = next();
        // Player 0 votes for the werewolf, or for the villager if player 0 is the werewolf.
        int choice = player(0) == player(wolf) ? villager : wolf;
        // Each player's bar in the list has that player's index as its view id.
        assertTrue(onScreen(vote.findViewById(choice)));
        // Voting with nobody chosen shows a toast and keeps the screen open.
        tap(vote, R.id.vote);
        assertEquals("Choose a player first.", ShadowToast.getTextOfLatestToast());
        assertFalse(vote.isFinishing());
        act(vote, choice);
        back();
        // The others vote for the werewolf, and the werewolf votes for the villager, so whoever
        // player 0 is, the werewolf gets two of the three votes.
        targets = all(wolf, villager);
        round(targets);

        // execute opens the execution screen, taps execution and returns to the hand-over screen.
        Execution execution = execute();
        assertEquals(name(wolf) + " was executed.", text(execution, R.id.executionPlayer));
        assertTrue(onScreen(execution.findViewById(R.id.executionPlayer)));
        assertTrue(shadowOf(execution.soundPool).wasResourcePlayed(R.raw.juusei));
        assertNotNull(execution.findViewById(R.id.tisibuki).getBackground());
        assertTrue(player(wolf).isDead());
        // With the only werewolf dead, the next screen started is the winners'.
        assertEquals(WinnerTeam.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aTieSendsEveryoneBackToVote() {
        // Two villagers and one werewolf.
        start(false, 3, 2, 1);
        round(0, 0, 0);
        discuss();
        // Player 0 votes for 1, player 1 for 2 and player 2 for 0, so each gets one vote and
        // nobody has a majority.
        round(1, 2, 0);
        Execution revote = next();
        // On a tie, the execution screen's OK puts the phase back to the vote without starting
        // another screen.
        tap(revote, R.id.ok);
        assertEquals(R.string.vote, Rule.getPhase());
        back();
        assertNull(started());
        int wolf = find(R.string.zinrou);
        // Two of the three votes go to the werewolf, and the werewolf's own vote goes to the next
        // player.
        round(all(wolf, (wolf + 1) % 3));
        execute();
        assertTrue(player(wolf).isDead());
    }

    @Test
    public void nightActionsAndTheMorningReport() {
        // Nine players: three villagers, three werewolves, one seer, one medium and one knight.
        start(false, 9, 3, 3, 1, 1, 1);
        List<Integer> wolves = holders(R.string.zinrou);
        int guard = find(R.string.kisi), medium = find(R.string.reibaisi);
        List<Integer> villagers = holders(R.string.villager);
        // On the first turn everyone points at the first werewolf, and that werewolf at the
        // second; the array is reused at night, so the seer's pick carries over.
        int[] targets = all(wolves.get(0), wolves.get(1));
        round(targets);
        discuss();
        int executed = villagers.get(0);
        // The first villager is executed, eight votes to one, the one being their own vote for the
        // first werewolf.
        round(all(executed, wolves.get(0)));
        execute();

        // Two werewolves choose the last of the others, one the first: the most chosen is attacked.
        List<Integer> others = new ArrayList<>();
        // others holds, in index order, the living players who are neither werewolves nor the
        // knight.
        for (int i = 0; i < 9; i++) {
            if (!wolves.contains(i) && i != guard && !player(i).isDead()) others.add(i);
        }
        int first = others.get(0), last = others.get(others.size() - 1);
        targets[wolves.get(0)] = last;
        targets[wolves.get(1)] = last;
        targets[wolves.get(2)] = first;
        // The knight guards first, who has only one werewolf's pick, so the attack falls on last
        // with two picks.
        targets[guard] = first;
        // The medium examines the villager executed that day.
        targets[medium] = executed;
        Activity[] shown = round(targets);
        assertEquals("Medium's result", text(shown[medium], R.id.UHRoleName));
        assertEquals(name(executed) + ": Not a werewolf", text(shown[medium], R.id.checkedPlayerNum));
        // The second villager has no night action and sees the nothing-to-do screen.
        assertTrue(text(shown[villagers.get(1)], R.id.nothingSetumei).contains("nothing to do"));
        assertEquals(name(last) + " died in the night.", morning());
        assertTrue(player(last).isDead());
        assertFalse(player(first).isDead());

        // The knight protects the werewolves' next victim.
        discuss();
        // Day two executes the third werewolf, leaving two.
        round(all(wolves.get(2), wolves.get(0)));
        execute();
        // last died in the night, so the new last living non-werewolf becomes the victim.
        others.remove(Integer.valueOf(last));
        int victim = others.get(others.size() - 1);
        targets[wolves.get(0)] = victim;
        targets[wolves.get(1)] = victim;
        // Both living werewolves and the knight pick victim, so the guard stops the attack.
        targets[guard] = victim;
        round(targets);
        assertEquals("A peaceful morning: nobody died.", morning());
        assertFalse(player(victim).isDead());
    }

    @Test
    public void theStrawDollCursesALivingPlayerWhenItDies() {
        // Four players: two villagers, one werewolf and the straw doll.
        start(false, 4, 2, 1, 0, 0, 0, 0, 0, 0, 1);
        int doll = find(R.string.waraninngyou);
        round(new int[4]);
        discuss();
        // Three votes go to the doll and the doll's goes to the next player; the curse screen
        // opens right after the execution, so it is read before returning to the hand-over screen.
        round(all(doll, (doll + 1) % 4));
        tap(next(), R.id.execution);
        SimplePanel curse = next();
        // The cursed player is the dead player other than the doll; if there were several, the
        // loop would keep the highest index.
        int cursed = -1;
        for (int i = 0; i < 4; i++) {
            if (i != doll && player(i).isDead()) cursed = i;
        }
        assertEquals("The straw doll's curse killed " + name(cursed) + ".", text(curse, R.id.player_role));
        tap(curse, R.id.confirmation);
        assertTrue(curse.isFinishing());
    }

    @Test
    public void teruteruWinsWhenExecuted() {
        // Two villagers, one werewolf and the teruteru.
        start(false, 4, 2, 1, 0, 0, 0, 1);
        int teruteru = find(R.string.teruteru), wolf = find(R.string.zinrou);
        int teruteruWins = player(teruteru).getWinCount(), wolfWins = player(wolf).getWinCount();
        round(new int[4]);
        discuss();
        // Everyone else votes for the teruteru, who votes for the werewolf.
        round(all(teruteru, wolf));
        execute();
        // At night the werewolf attacks the first villager, leaving one werewolf and one villager
        // alive, and the results follow the morning report.
        round(all(find(R.string.villager), 0));
        morning();
        WinnerTeam winner = next();
        // The teruteru and the werewolf team are both announced, and each gains one win.
        assertEquals("Teruteru wins!\nWerewolf team wins!", text(winner, R.id.winnerTeam));
        assertEquals(teruteruWins + 1, player(teruteru).getWinCount());
        assertEquals(wolfWins + 1, player(wolf).getWinCount());
    }

    @Test
    public void loversScoreWhenBothLive() {
        // Two villagers, one werewolf and the lover; partner is the second villager.
        start(false, 4, 2, 1, 0, 0, 0, 0, 1);
        int lover = find(R.string.koibito), wolf = find(R.string.zinrou);
        List<Integer> villagers = holders(R.string.villager);
        int partner = villagers.get(1);
        int loverWins = player(lover).getWinCount(), partnerWins = player(partner).getWinCount();
        int wolfWins = player(wolf).getWinCount();
        // The lover picks partner on the first turn.
        round(all(partner, partner));
        discuss();
        // Executing the werewolf ends the game with the lover and partner both alive.
        round(all(wolf, lover));
        execute();
        next();
        // Both lovers score; the executed werewolf does not.
        assertEquals(loverWins + 1, player(lover).getWinCount());
        assertEquals(partnerWins + 1, player(partner).getWinCount());
        assertEquals(wolfWins, player(wolf).getWinCount());
    }

    @Test
    public void gamesEndWithWinnersAndTheTableOfWins() {
        start(false, 3, 2, 1);
        int wolf = find(R.string.zinrou);
        // Win counts carry over between games, so they are compared with the counts taken before.
        int[] wins = new int[3];
        for (int i = 0; i < 3; i++) {
            wins[i] = player(i).getWinCount();
        }
        round(0, 0, 0);
        discuss();
        // The werewolf gets two votes and is executed, so the villagers win.
        round(all(wolf, (wolf + 1) % 3));
        execute();
        WinnerTeam winner = next();
        assertEquals("Villager team wins!", text(winner, R.id.winnerTeam));
        tap(winner, R.id.winnerButton);
        RoleKakuninn table = next();
        TableLayout rows = table.findViewById(R.id.roleTable);
        // The table has one row per player.
        assertEquals(3, rows.getChildCount());
        assertTrue(onScreen(rows.getChildAt(2)));

        // Another game with the same players keeps the counts.
        tap(table, R.id.continuee);
        // continuee starts the hand-over screen again, and building it deals anew.
        Screens.hub = Robolectric.buildActivity(Player_check.class, started()).setup();
        for (int i = 0; i < 3; i++) {
            // The two villagers of the first game each gained a win and the werewolf did not;
            // names are unchanged.
            assertEquals(wins[i] + (i == wolf ? 0 : 1), player(i).getWinCount());
            assertEquals("Player" + (i + 1), name(i));
        }
        // villager is whichever player follows the new werewolf.
        int newWolf = find(R.string.zinrou), villager = (newWolf + 1) % 3;
        round(0, 0, 0);
        discuss();
        // Executing a villager leaves one werewolf and one villager, so the werewolf team wins.
        round(all(villager, newWolf));
        execute();
        winner = next();
        assertEquals("Werewolf team wins!", text(winner, R.id.winnerTeam));
        // The new werewolf's count rises by two if they were a winning villager in the first game,
        // or by one if they were the losing werewolf then.
        assertEquals(wins[newWolf] + (newWolf == wolf ? 1 : 2), player(newWolf).getWinCount());
        tap(winner, R.id.winnerButton);
        // From the win table the title button leads back to the title screen and clears the
        // game-started flag.
        tap(next(), R.id.title);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(MainActivity.isGameStared());
    }

    @Test
    public void leavingMidGameAsksFirst() {
        start(false, 3, 2, 1);
        // Leaving from the hand-over screen opens a dialog; its negative button keeps the game
        // going and starts nothing.
        tap(Screens.hub.get(), R.id.title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertNull(started());
        tap(Screens.hub.get(), R.id.title);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(MainActivity.isGameStared());
        assertFalse(MainActivity.gameBgm.isPlaying());
    }
}
