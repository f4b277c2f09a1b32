/*
 * Plays one hint-for-lives exchange through the shop on a simulated device, then checks the
 * account totals held by the in-process server and the cool-down that keeps the exchange button
 * off for the rest of the day.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
	@Test
	public void exchangeTakesHintsForLivesOnceADay() throws Exception {
		// The player starts with 200 lives and 500 hints, as the totals after the exchange show:
		// 200 + 25 = 225 in totals[0] and 500 - 375 = 125 in totals[2].
		Steps.newPlayer(1000, 200, 0, 500);
		Device.tap(DataText.shop);
		Device.tap(DataText.exchange);
		Device.tap(DataText.ok);
		// Offers that would leave fewer than 100 hints or lives are off: 1500 and 3750 hints, 250 lives.
		String s = Device.screen();
		for (int row : new int[] {1, 2, 5}) assertTrue(s, s.contains("button " + row + ": \"" + DataText.exchange + "\" [blue_button_off] (disabled)"));
		Device.tap(DataText.exchange);
		// Once rows 1, 2 and 5 are off, this tap reaches an enabled offer whose dialog takes 375
		// hints and gives 25 lives, which leaves both counts at 100 or above.
		assertTrue(Device.screen(), Device.screen().contains("\"-375\"") && Device.screen().contains("\"+25\""));
		Device.tap(DataText.yes);
		assertTrue(Device.screen(), Device.screen().contains("\"+25 \""));
		long[] totals = Accounts.totals();
		assertEquals(225, totals[0]);
		assertEquals(125, totals[2]);
		Device.tap(DataText.ok);
		s = Device.screen();
		assertTrue(s, s.contains("\"225\"") && s.contains("\"125\""));
		Device.tap(DataText.shop);
		// The four backslashes become the regex \\n, which matches a backslash followed by n, the
		// form the screen dump uses for a line break inside the button text.
		assertTrue(Device.screen(), Device.screen().matches("(?s).*\"" + DataText.exchange + "\\\\n23:59:[0-9]+\" \\[blue_button_off\\].*"));
		// The button is off in its cool-down, so no second exchange can be made that day.
		assertFalse(Device.tap(String.valueOf(Menu2Shop.btnExchange)));
		// A refused tap leaves the player on the shop page, and the lives total is still 225.
		assertEquals(241, Main.goPage);
		assertEquals(225, Accounts.totals()[0]);
	}
}
