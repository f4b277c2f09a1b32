/*
 * Plays a challenge game and checks the saved score, the cool-down that follows it, and how the
 * challenge button becomes available again.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
	/**
	 * How the screen dump shows a disabled challenge button.
	 */
	static final String OFF = "\" [blue_button_off] (disabled)";

	/** Reads the "+n XP" or "-n XP" the answer panel shows. */
	static long xp() {
		String s = Main.txtView[GameUI.txtScore].getText().toString();
		// Keeps only digits and minus signs, so "+12 XP" becomes 12 and "-3 XP" becomes -3.
		return Long.parseLong(s.replaceAll("[^0-9-]", ""));
	}

	@Test
	public void challengeSavesItsScoreAndCoolsDown() throws Exception {
		Steps.newPlayer(50 * 35 * 34, 10, 0, 0);
		Device.tap(DataText.newGame);
		Device.tap(DataText.challenge);
		assertEquals(50, Main.goPage);
		// goStart sizes qLoad as gameTotalQuestions * 4, so 100 rows means a 25-question
		// challenge.
		assertEquals(100, Main.qLoad.length);
		assertTrue(Device.screen(), Device.screen().contains("\"5:00\""));
		Steps.answer(Steps.right());
		long score = xp();
		Steps.next();
		Steps.answer(Steps.wrong());
		score += xp();
		assertTrue(Device.screen(), Device.screen().contains(DataText.wrongAnswer) && xp() < 0);
		Device.tap(DataText.finish);
		Device.tap(DataText.yes);
		Device.tap(String.valueOf(GameFinishBonus.btnGift));
		Device.tap(DataText.finish);
		assertTrue(Device.screen(), Device.screen().contains(DataText.challengeCompleted) && Device.screen().contains(DataText.gameSaved));
		// The score saved on the server equals the sum of the XP values the two answers showed.
		assertEquals(score, Accounts.totals()[3]);
		Steps.okUntil(20);
		Device.tap(DataText.newGame);
		// Right after a challenge, the button is disabled and shows a countdown starting at 23:59.
		assertTrue(Device.screen(), Device.screen().contains(DataText.challenge + OFF) && Device.screen().contains("\"23:59:"));
	}

	@Test
	public void challengeOpensWhenItsCoolDownEnds() throws Exception {
		// Two of the five regenerating lives are back; the challenge takes three bought lives.
		Steps.newPlayer(50 * 35 * 34, 10, 0, 0, () -> Accounts.times(30000, -1000));
		Device.tap(DataText.newGame);
		assertTrue(Device.screen(), Device.screen().contains(DataText.challenge + OFF));
		// Advances the clock one second at a time, up to 300 seconds, until the challenge button
		// becomes enabled.
		for (int i = 0; i < 300 && !Main.btnView[Menu3Challenge.btnChallenge].isEnabled(); i++) Device.pass(1);
		assertTrue(Device.screen(), Device.screen().contains(DataText.challenge + "\" [blue_button_full]"));
	}
}
