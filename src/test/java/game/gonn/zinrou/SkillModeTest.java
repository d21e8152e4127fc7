/*
 * Plays skill-mode games, where each player also draws a skill whose Skill screen opens over their
 * role screen on turn 0 and at night. Tests either take turns by hand with turn and act, or list
 * in useSkills the players who tap exercise during round. When a case needs a particular skill,
 * dealUntil re-deals until the deal has it. The cases cover when a skill may be used and that it
 * works once, skills that change what the seer and medium learn, the knight's counterattack and
 * the full moon, the devoted lover, the teruteru dying at night, the straw doll's grudge, the
 * werewolf kid and the apprentice seer.
 */
package game.gonn.zinrou;

import static game.gonn.zinrou.Screens.act;
import static game.gonn.zinrou.Screens.all;
import static game.gonn.zinrou.Screens.dealUntil;
import static game.gonn.zinrou.Screens.discuss;
import static game.gonn.zinrou.Screens.execute;
import static game.gonn.zinrou.Screens.find;
import static game.gonn.zinrou.Screens.holders;
import static game.gonn.zinrou.Screens.morning;
import static game.gonn.zinrou.Screens.next;
import static game.gonn.zinrou.Screens.player;
import static game.gonn.zinrou.Screens.round;
import static game.gonn.zinrou.Screens.start;
import static game.gonn.zinrou.Screens.started;
import static game.gonn.zinrou.Screens.tap;
import static game.gonn.zinrou.Screens.text;
import static game.gonn.zinrou.Screens.turn;
import static game.gonn.zinrou.Screens.useSkills;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import game.gonn.zinrou.roles.Villager;
import game.gonn.zinrou.roles.Zinrou;
import game.gonn.zinrou.skills.Koibito_AisisugitaKoibito;
import game.gonn.zinrou.skills.Sinkokyuu;
import game.gonn.zinrou.skills.Uranaisi_JukurensaretaUranai;
import game.gonn.zinrou.skills.Villager_MInaraiKisi;
import game.gonn.zinrou.skills.Villager_MinaraiReibaisi;
import game.gonn.zinrou.skills.Villager_MinaraiUranaisi;
import game.gonn.zinrou.skills.ZinrouKid_OyakoNoKizuna;
import game.gonn.zinrou.skills.Zinrou_MangetuNoYoru;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Role counts are given in the setup's order: villager, werewolf, seer, medium, knight, teruteru, lover, kid, straw doll, thief. */
@RunWith(RobolectricTestRunner.class)
public class SkillModeTest {
    /**
     * Name of the player at index, for expected messages.
     */
    private static String name(int index) {
        return player(index).getName();
    }

    /**
     * True when any player dealt a villager holds a skill of the given class.
     */
    private static boolean villagersHave(Class<?> skill) {
        return holders(R.string.villager).stream().anyMatch(i -> skill.isInstance(player(i).getSkill()));
    }

    @Test
    public void theSkillScreenUsesASkillOnlyWhenItsTimingAllowsAndOnce() {
        // Four players: villager, werewolf, straw doll and thief, each dealt once.
        start(true, 4, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1);
        int villager = find(R.string.villager), wolf = find(R.string.zinrou);
        int doll = find(R.string.waraninngyou), thief = find(R.string.kaitou);
        // Turn 0 is taken by hand, one player per pass, with the Skill screen that opens over each
        // role screen.
        for (int i = 0; i < 4; i++) {
            Activity screen = turn();
            Skill skill = Screens.skill;
            assertEquals(skill.getString(player(i).getSkill().getSkillName()), text(skill, R.id.skillName));
            // The werewolf's skill works only at night, so tapping exercise on turn 0 shows a
            // toast and leaves the screen open.
            if (i == wolf) {
                assertEquals("Night", text(skill, R.id.skillTiming));
                tap(skill, R.id.exercise);
                assertEquals("This skill cannot be used now.", ShadowToast.getTextOfLatestToast());
                assertFalse(skill.isFinishing());
            } else if (i != villager) {
                tap(skill, R.id.exercise);
                assertTrue(skill.isFinishing() && player(i).isSkillUsed());
            }
            // Every player picks the villager where asked.
            act(screen, villager);
            Screens.back();
        }
        // The thief's skill took the villager's role, or left the villager only a deep breath.
        assertTrue(player(thief).getRole() instanceof Villager || player(villager).getSkill() instanceof Sinkokyuu);

        discuss();
        // The villager is executed, three votes to one.
        round(all(villager, wolf));
        execute();
        // The doll taps exercise again at night, with its skill already spent on turn 0.
        useSkills.add(doll);
        round(all(thief, wolf));
        assertEquals("You have already used your skill.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSkilledSeerSeesTheSkillAndTheApprenticeMediumHasItsOwnText() {
        // Four players: villager, werewolf, seer and knight.
        start(true, 4, 1, 1, 1, 0, 1);
        // Re-deals until the seer holds Uranaisi_JukurensaretaUranai and the villager holds
        // Villager_MinaraiReibaisi.
        dealUntil(() -> player(find(R.string.uranaisi)).getSkill() instanceof Uranaisi_JukurensaretaUranai
                && player(find(R.string.villager)).getSkill() instanceof Villager_MinaraiReibaisi);
        int seer = find(R.string.uranaisi), villager = find(R.string.villager);
        int wolf = find(R.string.zinrou), knight = find(R.string.kisi);
        // Everyone points at the werewolf, who points at the knight, so the seer looks at the
        // werewolf on turn 0 and again at night.
        int[] targets = all(wolf, knight);
        Activity[] shown = round(targets);
        // The villager's Skill screen explains its skill in its own text.
        assertEquals("A 50% chance to examine a dead player as the medium does.",
                text(Screens.skillShown[villager], R.id.skillSetumei));
        assertEquals(name(wolf) + ": Werewolf team", text(shown[seer], R.id.checkedPlayerNum));
        discuss();
        // The villager is executed, three votes to one.
        round(all(villager, wolf));
        execute();

        // With the skill used, the seer's night result adds the werewolf's skill name below the
        // team.
        useSkills.add(seer);
        targets[wolf] = knight;
        shown = round(targets);
        assertEquals(name(wolf) + ": Werewolf team\nSkill\n" + shown[seer].getString(player(wolf).getSkill().getSkillName()),
                text(shown[seer], R.id.checkedPlayerNum));
    }

    @Test
    public void theKnightsCounterattackAndTheFullMoon() {
        // The counterattack kills the living werewolf, never the one executed before; each game draws anew.
        for (int game = 0; game < 4; game++) {
            // Six players: three villagers, two werewolves and the knight.
            start(true, 6, 3, 2, 0, 0, 1);
            List<Integer> wolves = holders(R.string.zinrou), villagers = holders(R.string.villager);
            round(new int[6]);
            discuss();
            // The first werewolf is executed, five votes to one.
            round(all(wolves.get(0), villagers.get(0)));
            execute();
            useSkills.add(find(R.string.kisi));
            // Everyone, the knight and the second werewolf included, picks the second villager,
            // who picks the second werewolf; the attack on the guarded villager kills the
            // attacking werewolf instead.
            round(all(villagers.get(1), wolves.get(1)));
            assertEquals(name(wolves.get(1)) + " died in the night.", morning());
            assertFalse(player(villagers.get(1)).isDead());
        }

        // Four players: two villagers, one werewolf and the knight.
        start(true, 4, 2, 1, 0, 0, 1);
        // Re-deals until the werewolf holds Zinrou_MangetuNoYoru and no villager holds
        // Villager_MInaraiKisi.
        dealUntil(() -> player(find(R.string.zinrou)).getSkill() instanceof Zinrou_MangetuNoYoru
                && !villagersHave(Villager_MInaraiKisi.class));
        int wolf = find(R.string.zinrou);
        List<Integer> villagers = holders(R.string.villager);
        round(new int[4]);
        discuss();
        round(all(villagers.get(0), wolf));
        execute();
        useSkills.add(wolf);
        // With the werewolf's skill in use, the knight and the werewolf both pick the second
        // villager, who dies all the same.
        round(all(villagers.get(1), wolf));
        assertEquals(name(villagers.get(1)) + " died in the night.", morning());
    }

    @Test
    public void aDevotedLoverDiesWithTheirPartner() {
        // Five players: three villagers, one werewolf and the lover, whose skill must be
        // Koibito_AisisugitaKoibito.
        start(true, 5, 3, 1, 0, 0, 0, 0, 1);
        dealUntil(() -> player(find(R.string.koibito)).getSkill() instanceof Koibito_AisisugitaKoibito);
        int lover = find(R.string.koibito), wolf = find(R.string.zinrou);
        List<Integer> villagers = holders(R.string.villager);
        int partner = villagers.get(0);
        // The lover uses the skill on turn 0 while picking partner.
        useSkills.add(lover);
        round(all(partner, partner));
        discuss();
        // The partner is executed by day.
        round(all(partner, wolf));
        execute();
        // At night the werewolf kills the second villager; the morning report also names the
        // lover, who dies with the partner.
        round(all(villagers.get(1), wolf));
        assertTrue(morning().contains(name(lover)));
        assertTrue(player(lover).isDead());
    }

    @Test
    public void teruteruWinsByDyingAtNight() {
        // Five players: three villagers, one werewolf and the teruteru.
        start(true, 5, 3, 1, 0, 0, 0, 1);
        int teruteru = find(R.string.teruteru), wolf = find(R.string.zinrou);
        List<Integer> villagers = holders(R.string.villager);
        round(new int[5]);
        discuss();
        round(all(villagers.get(0), wolf));
        execute();
        useSkills.add(teruteru);
        // The teruteru, using the skill, is attacked by the werewolf that night.
        round(all(teruteru, wolf));
        assertTrue(morning().contains(name(teruteru)));
        discuss();
        // Executing the werewolf ends the game; the teruteru, dead at night, is still announced as
        // a winner alongside the villagers.
        round(all(wolf, villagers.get(1)));
        execute();
        assertEquals("Teruteru wins!\nVillager team wins!", text(next(), R.id.winnerTeam));
    }

    @Test
    public void theStrawDollsGrudgeCursesWhomItVotedFor() {
        // Five players: three villagers, one werewolf and the straw doll; target is the first
        // villager.
        start(true, 5, 3, 1, 0, 0, 0, 0, 0, 0, 1);
        int doll = find(R.string.waraninngyou), target = holders(R.string.villager).get(0);
        // The doll uses the skill on turn 0.
        useSkills.add(doll);
        round(new int[5]);
        discuss();
        // Everyone votes for the doll, and the doll votes for target.
        round(all(doll, target));
        tap(next(), R.id.execution);
        // The curse screen follows the execution and names the player the doll voted for.
        assertEquals("The straw doll's curse killed " + name(target) + ".", text(next(), R.id.player_role));
    }

    @Test
    public void theWerewolfKidAndTheWerewolvesKnowEachOther() {
        // Four players: two villagers, one werewolf and the kid, whose skill must be
        // ZinrouKid_OyakoNoKizuna.
        start(true, 4, 2, 1, 0, 0, 0, 0, 0, 1);
        dealUntil(() -> player(find(R.string.zinrouKid)).getSkill() instanceof ZinrouKid_OyakoNoKizuna);
        int kid = find(R.string.zinrouKid), wolf = find(R.string.zinrou);
        // Turn 0 is taken by hand, each screen closed with modoru so nobody acts.
        for (int i = 0; i < 4; i++) {
            Activity screen = turn();
            if (i == kid) {
                // The kid's turn opens a second screen listing the werewolves, headed with the
                // kid's role.
                Zinrou wolves = next();
                assertEquals("Werewolf Kid", text(wolves, R.id.zinrouName));
                assertTrue(text(wolves, R.id.friends).contains(name(wolf)));
                tap(wolves, R.id.modoru);
            } else if (i == wolf) {
                // The werewolf's own screen lists the kid by role and name.
                assertTrue(text(screen, R.id.friends).contains("Werewolf Kid\n" + name(kid)));
            }
            tap(screen, R.id.modoru);
            Screens.back();
        }
        // After all four turns the game moves on to turn 1.
        assertEquals(1, Player_check.turn);
    }

    @Test
    public void anApprenticeSeerLooksOrFails() {
        // Four players: two villagers, one werewolf and the knight.
        start(true, 4, 2, 1, 0, 0, 1);
        dealUntil(() -> villagersHave(Villager_MinaraiUranaisi.class));
        // apprentice is the first villager holding Villager_MinaraiUranaisi; other is the
        // remaining villager.
        int wolf = find(R.string.zinrou), apprentice = -1, other = -1;
        for (int i : holders(R.string.villager)) {
            if (player(i).getSkill() instanceof Villager_MinaraiUranaisi && apprentice < 0) apprentice = i;
            else other = i;
        }
        round(new int[4]);
        discuss();
        // other is executed by day, so the apprentice lives into the night.
        round(all(other, wolf));
        execute();
        // Night turns before the apprentice's are taken by hand, each picking the apprentice.
        while (Player_check.playerTurn != apprentice) {
            act(turn(), apprentice);
            Screens.back();
        }
        Activity screen = turn();
        // Using the skill opens either SkillFail or a seer's screen, and both outcomes are
        // accepted.
        tap(Screens.skill, R.id.exercise);
        Intent result = started();
        if (result.getComponent().getClassName().equals(SkillFail.class.getName())) {
            SkillFail fail = Robolectric.buildActivity(SkillFail.class, result).setup().get();
            assertEquals("Apprentice Seer", text(fail, R.id.skillFailPlayerSkill));
            tap(fail, R.id.ok);
        } else {
            Activity look = Robolectric.buildActivity(game.gonn.zinrou.roles.Uranaisi.class, result).setup().get();
            // On success the apprentice looks at the werewolf, and the turn stays with them.
            UranaisiHappyou happyou = (UranaisiHappyou) act(look, wolf);
            assertEquals(name(wolf) + ": Werewolf team", text(happyou, R.id.checkedPlayerNum));
            assertEquals(apprentice, Player_check.playerTurn);
        }
        // The apprentice then ends their own turn; with four players, index 3 passes the turn to
        // 0, which the check counts as 4.
        act(screen, wolf);
        assertEquals(apprentice + 1, Player_check.playerTurn == 0 ? 4 : Player_check.playerTurn);
    }
}
