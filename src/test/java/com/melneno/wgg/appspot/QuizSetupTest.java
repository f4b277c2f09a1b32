/*
 * A level 1 player checks the game setup. The longer game lengths and one region are locked, a
 * start with nothing chosen stays on setup page 30, a locked option cell opens the purchase page,
 * and a valid single-type choice loads ten questions of type 2 at difficulty 1.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizSetupTest {
	@Test
	public void setupOffersWhatTheLevelUnlocksAndStartsOnlyAValidChoice() throws Exception {
		Steps.newPlayer(1, 0, 0, 0);
		Device.tap(DataText.newGame);
		String s = Device.screen();
		// At level 1, the 10, 15 and 20 cells are shown with the lock image.
		assertTrue(s, s.contains("\"10\" [lock]") && s.contains("\"15\" [lock]") && s.contains("\"20\" [lock]"));
		Device.tap(DataText.arrCntTxt[5]);
		// Tapping a locked region leaves its choice at 0.
		assertEquals(0, Main.chckCnt[5]);
		Device.tap(DataText.unSelectAll);
		Device.tap(DataText.start);
		// With every choice cleared, start does nothing and the page stays at 30.
		assertEquals(30, Main.goPage);
		Device.tap(DataText.options);
		// Capital city at difficulty 2 opens at level 7: its cell opens the purchase page.
		Device.tap(String.valueOf(Menu3Options.btnChck + 1 + 7));
		assertEquals(32, Main.goPage);
		assertTrue(Device.screen().contains(DataText.arrOptTxt[1]));
		Device.back();
		// This cell chooses type 2 at difficulty 1, as the loaded questions below confirm.
		Device.tap(String.valueOf(Menu3Options.btnChck + 2));
		Device.tap(DataText.back);
		Device.tap(DataText.start);
		s = Device.screen();
		assertEquals(s, 40, Main.goPage);
		assertTrue(s, s.contains("\"10 " + DataText.questions + "\" [blue_button_full]") && s.contains("\"-1\""));
		// The 25-question length stays off at this level.
		assertTrue(s, s.contains("\"25 " + DataText.questions + "\" [blue_button_off] (disabled)"));
		Device.tap("10 " + DataText.questions);
		assertEquals(50, Main.goPage);
		for (int i = 0; i < 10; i++) {
			assertEquals("flag", 2, Main.qBase[i * 4 + 3]);
			// Difficulty 1 is stored as the text "1" in entry 0 and gives four choices.
			assertEquals("4 choices", "1", Main.qLoad[i][0]);
		}
	}
}
