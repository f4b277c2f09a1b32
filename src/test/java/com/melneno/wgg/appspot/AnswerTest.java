/*
 * Plays a game limited to the type-in and number question types, and checks how the score per
 * question depends on difficulty, level and time.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
	/** Find on map and population at difficulty 4: a typed name taken from the suggestions, a number within the range. */
	@Test
	public void typedNameAndNumberInRangeAreRightAndANumberOutOfRangeIsWrong() throws Exception {
		// The first argument of newPlayer is the value this test passes to seed the player, as
		// given.
		Steps.newPlayer(50 * 45 * 44, 0, 0, 0);
		Device.tap(DataText.newGame);
		Device.tap(DataText.unSelectAll);
		Device.tap(DataText.options);
		Device.tap(String.valueOf(Menu3Options.btnChck + 21));
		Device.tap(String.valueOf(Menu3Options.btnChck + 3 + 21));
		Device.tap(DataText.back);
		Device.tap(DataText.start);
		Device.tap("25 " + DataText.questions);
		Device.pass(3);
		boolean typed = false, inRange = false, outOfRange = false;
		// Loops until it has seen a typed name and both a number inside the range and one outside
		// it.
		while (!(typed && inRange && outOfRange)) {
			String[] q = Steps.question();
			boolean right = true;
			if (q[0].equals("4")) {
				String name = Steps.right();
				// qBase keeps four ints per question, and for the current question (quest - 1) the
				// values at quest*4-3 and quest*4-2 are its group and row.
				String search = DataText.fullCountries[Main.qBase[Main.quest * 4 - 3]][Main.qBase[Main.quest * 4 - 2]][2];
				for (char c : search.toCharArray()) {
					// Types letters one at a time and taps the right name as soon as it appears
					// among the suggestions.
					if (Device.tap(name)) {
						break;
					}
					Device.tap(c == ' ' ? String.valueOf(GameUI.btnKeyboardSpace) : String.valueOf(c));
					Device.pass(0.3);
				}
				typed = true;
			} else {
				assertEquals("5", q[0]);
				String[] range = q[4].split("&");
				// The first number is the midpoint of range[1] and range[2]. The second is twice
				// the truncated range[2] plus 1, which is above the upper bound and so is expected
				// to be wrong.
				long number = inRange ? (long) Double.parseDouble(range[2]) * 2 + 1 : (long) ((Double.parseDouble(range[1]) + Double.parseDouble(range[2])) / 2);
				right = !inRange;
				for (char c : Long.toString(number).toCharArray()) {
					// The keypad buttons run 7 8 9 / 4 5 6 / 1 2 3 / 0, so a digit's index in that
					// string is the button offset.
					Device.tap(String.valueOf(GameUI.btnTopKeyboardNumber + "7894561230".indexOf(c)));
				}
				assertEquals(Main.numberFormat.format(number), Main.txtView[GameUI.txtNumber].getText().toString());
				Device.tap(DataText.enter);
				outOfRange = inRange;
				inRange = true;
			}
			Device.pass(0.5);
			assertTrue(Device.screen(), Device.screen().contains(right ? DataText.rightAnswer : DataText.wrongAnswer));
			Steps.next();
		}
	}

	/** XP per right answer: level plus the round's score by difficulty (1, 1.5, 2, 3 times), less for slow answers below level 10, at least 1. */
	@Test
	public void scoreGrowsWithDifficultyAndLevelAndShrinksWithTimeBelowLevelTen() {
		Main.qLoad = new String[1][14];
		Main.quest = 1;
		Main.gameScoreMax = 10;
		Main.gameScoreTotal = 0;
		Main.userLevel = 12;
		Main.totalTime = 0;
		String[] difficulty = {"1", "2", "3", "4", "5", "6"};
		// The six results add up to 91, which the total check below confirms, so each call adds
		// its score to gameScoreTotal.
		long[] points = {14, 14, 15, 16, 16, 16};
		for (int i = 0; i < 6; i++) {
			Main.qLoad[0][0] = difficulty[i];
			assertEquals(points[i], Data.setScorePerQuestion());
		}
		assertEquals(91, Main.gameScoreTotal);
		Main.userLevel = 1;
		Main.qLoad[0][0] = "1";
		// At level 1, a larger totalTime lowers the score from 2 to 1, and it does not go below 1.
		Main.totalTime = 10_000_000_000L;
		assertEquals(2, Data.setScorePerQuestion());
		Main.totalTime = 1000_000_000_000L;
		assertEquals(1, Data.setScorePerQuestion());
	}
}
