/*
 * A player 10 XP short of level 5 finishes a round with the two missed questions practiced until
 * both are right, which turns the bonus on. The gift, the saved game, the level-up screen and the
 * new achievement follow. The name order runs a_ before b_, and b_ starts from the screen a_
 * leaves.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** A round of a level 4 player 10 XP short of level 5; the second test goes on from the first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RoundEndTest {
	@Test
	public void a_practiceAsksTheMissedQuestionsUntilAllAreRight() throws Exception {
		Steps.newPlayer(990, 0, 0, 0);
		Steps.startGame();
		List<String> missed = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			if (i < 2) {
				// Each question's four qBase ints are recorded for the first two, which are
				// answered wrong.
				missed.add(Arrays.toString(Arrays.copyOfRange(Main.qBase, i * 4, i * 4 + 4)));
			}
			Steps.answer(i < 2 ? Steps.wrong() : Steps.right());
			Steps.next();
		}
		String s = Device.screen();
		// Two misses leave two questions to practice, and the bonus stays off until practice is
		// done.
		assertTrue(s, s.contains("\"2 " + DataText.practiceLeft2 + "\"") && s.contains("\"" + DataText.bonus + "\" [blue_button_off] (disabled)"));
		Device.tap(DataText.trainingButton);
		Device.pass(1);
		assertEquals("1/2", Main.btnView[GameUI.btnNumberQuestion].getText().toString());
		for (int i = 0; i < 2; i++) {
			// Every practice question must be one of the missed ones.
			assertTrue(missed.contains(Arrays.toString(Arrays.copyOfRange(Main.qBase, i * 4, i * 4 + 4))));
			// Missing the first practice question again leaves one to practice.
			Steps.answer(i == 0 ? Steps.wrong() : Steps.right());
			Steps.next();
		}
		assertTrue(Device.screen().contains("\"1 " + DataText.practiceLeft1 + "\""));
		Device.tap(DataText.trainingButton);
		Device.pass(1);
		Steps.answer(Steps.right());
		Steps.next();
		s = Device.screen();
		assertTrue(s, s.contains(DataText.practiceCompleted) && s.contains("\"" + DataText.bonus + "\" [blue_button_full]"));
	}

	@Test
	public void b_bonusGiftThenTheResultTableSavesAndLevelAndAchievementFollow() throws Exception {
		Device.tap(DataText.bonus);
		assertFalse(Main.btnView[9].isEnabled());
		Device.tap("4");
		// The opened gift must have raised at least one of lives, treasure, practice hints or
		// bonus XP.
		assertTrue(Main.gameLife + Main.gameTreasure + Main.gamePracticeHint + Main.gameBonusXp > 0);
		Device.tap(DataText.finish);
		Device.pass(2);
		assertTrue(Device.screen().contains(DataText.gameSaved));
		assertTrue(Main.userXp > 990);
		// The XP total from the finished game must match the server's totals[4].
		assertEquals(Accounts.totals()[4], Main.userXp);
		Device.tap(DataText.ok);
		String s = Device.screen();
		// Reaching level 5 shows the shield with 5 and unlocks the 25-question length.
		assertTrue(s, s.contains("\"5\" [shield]") && s.contains(DataText.unlocked) && s.contains("25 " + DataText.questions));
		Device.tap(DataText.ok);
		assertTrue(Device.screen().contains(DataText.newAchievement));
	}
}
