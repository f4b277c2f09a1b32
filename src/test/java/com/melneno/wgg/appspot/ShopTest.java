/*
 * Checks that the shop shows its five paid items with prices and Buy buttons, and that a purchase
 * that billing refuses leaves the player's lives on the server unchanged after a restart.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Test
	public void itemsWithPricesAndAPurchaseEndsUnpaidWithNothingDelivered() throws Exception {
		Steps.newPlayer(700, 0, 0, 0);
		// Taken before the shop opens, so that after the restart, which reloads the server's
		// state, it shows whether anything was delivered.
		int lives = Main.userLife;
		Device.tap(DataText.shop);
		assertEquals(241, Main.goPage);
		String s = Device.screen();
		assertTrue(s, s.contains("\"" + DataText.noAds + "\"\n  text: \"" + Data.GOOGLE_PRICE_NOADS + "\"\n  text: \"+25\"\n  text: \"" + Data.GOOGLE_PRICE_LIFE25
				+ "\"\n  text: \"+100\"\n  text: \"" + Data.GOOGLE_PRICE_LIFE100 + "\"\n  text: \"+1,000\"\n  text: \"" + Data.GOOGLE_PRICE_LIFE1000
				+ "\"\n  text: \"+1,000\"\n  text: \"" + Data.GOOGLE_PRICE_HINT1000 + "\"\n  text: \"" + DataText.unlockDifficulties + "\""));
		// Splitting on the quoted Buy label gives one more piece than there are labels, so five
		// buttons give six pieces and the count is 5.
		assertEquals(5, s.split("\"" + DataText.buy + "\"").length - 1);

		// Billing answers that it is unavailable: the purchase waits and nothing is paid or delivered.
		Device.tap("1");
		Device.pass(5);
		assertEquals(9, Main.goPage);
		assertTrue(GoogleNew.name, GoogleNew.name.endsWith("Billing service is currently unavailable. Please try again later."));
		Steps.restart();
		assertEquals(10, Main.goPage);
		// The restart loads the server's lives, so an equal count means nothing was delivered.
		assertEquals(lives, Main.userLife);
	}
}
