/*
 * Opens the achievements list for a player with seeded progress and checks the levels, the
 * progress text, the three pages and one detail page.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	@Test
	public void twentyFourAchievementsWithLevelAndProgressAndOneOpenedShowsItsTotals() throws Exception {
		// Level 2 is reached at 30 and level 3 at 70: 40 is level 2 with 10 of 40; 25 is level 1 with 15 of 20.
		Steps.newPlayer(700, 0, 0, 0, () -> Accounts.achiev(0, 40), () -> Accounts.achiev(1, 25), () -> Accounts.achiev(23, 10));
		Device.tap(DataText.achievements);
		assertEquals(211, Main.goPage);
		String s = Device.screen();
		assertTrue(s, s.contains("\"" + DataText.arrAchTxt[0] + "\"") && s.contains("\"" + DataText.arrAchTxt[7] + "\""));
		// Achievement 0 at 40 is shown as level 2, and achievement 1 at 25 as level 1.
		assertTrue(s, s.contains("\"2\" [achiev]\n  button 10: \"1\" [achiev]"));
		// Progress is counted inside the current level: 40 gives 10 of 40 (30 to 70), 25 gives 15
		// of 20, and 10 on achievement 23 gives 0 of 10.
		assertTrue(s, s.contains("\"10 / 40\"\n  text: \"15 / 20\"\n  text: \"0 / 10\""));
		// The 24 entries fill three pages of eight: 0 to 7, 8 to 15 and 16 to 23.
		assertTrue(s, s.contains("\"1/3\""));
		Device.tap(">");
		assertTrue(Device.screen().contains("\"" + DataText.arrAchTxt[8] + "\"") && Device.screen().contains("\"2/3\""));
		Device.tap(">");
		s = Device.screen();
		assertTrue(s, s.contains("\"" + DataText.arrAchTxt[23] + "\"") && s.contains("\"3/3\"") && s.contains("\"1\" [achiev]\n  button 17"));
		Device.tap("<");
		Device.tap("<");

		Device.tap(DataText.arrAchTxt[1]);
		assertEquals(212, Main.goPage);
		s = Device.screen();
		// The detail page shows the raw total of 25, which is 62.5%, or 25 of 40.
		assertTrue(s, s.contains("\"" + DataText.level + ": 1\"") && s.contains("\"" + DataText.total + ": 25\\n(62.5%)\""));
		Device.back();
		assertEquals(211, Main.goPage);
	}
}
