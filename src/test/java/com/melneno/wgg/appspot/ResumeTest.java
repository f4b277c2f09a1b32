/*
 * A game restarted mid-play resumes at its next question and can be finished. Once the saved game
 * is more than two hours old, a restart opens page 10 instead.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
	@Test
	public void gameInterruptedByARestartGoesOnAtItsQuestionForTwoHours() throws Exception {
		Steps.newPlayer(1, 0, 0, 0);
		Steps.startGame();
		for (int i = 0; i < 3; i++) {
			Steps.answer(Steps.right());
			Steps.next();
		}
		Steps.restart();
		assertEquals(50, Main.goPage);
		// After three answered questions, the resumed game shows question 4 of 10.
		assertEquals("4/10", Main.btnView[GameUI.btnNumberQuestion].getText().toString());
		for (int i = 3; i < 10; i++) {
			Steps.answer(Steps.right());
			Steps.next();
		}
		assertTrue(Device.screen().contains(DataText.perfect));

		// Setting the stored time under key A35 three hours back puts the saved game past the
		// two-hour limit.
		PreferenceManager.getDefaultSharedPreferences(Main.activity).edit()
				.putLong("A35", System.currentTimeMillis() - 3 * 3600_000L).commit();
		Steps.restart();
		assertEquals(10, Main.goPage);
	}
}
