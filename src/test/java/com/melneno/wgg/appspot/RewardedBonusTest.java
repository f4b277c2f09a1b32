/*
 * Watches the rewarded ad from the game-length page and from the quests page. It checks that the
 * gift named in Main.rewardBonus is shown and added to the server totals, together with the page's
 * bonus XP, and that the bonus button then waits out its countdown.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedBonusTest {
	/** Watches the rewarded ad (the stand-in grants it at once and closes it after 5 s) and opens the gift the server chose. */
	static String watchAndPick() throws Exception {
		Device.tap(DataText.bonus);
		// Six simulated seconds go past the ad's five-second close.
		Device.pass(6);
		Device.tap("0");
		// The gift is the part before the first colon: a kind letter followed by an amount, such
		// as "L5".
		String gift = Main.rewardBonus.split(":")[0];
		Device.tap(DataText.ok);
		return gift;
	}

	@Test
	public void lifeBonusGivesLives() throws Exception {
		Steps.newPlayer(1000, 10, 0, 0);
		Device.tap(DataText.newGame);
		Device.tap(DataText.start);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.bonus + "\" [blue_button_full]"));
		String gift = watchAndPick();
		assertTrue(gift, gift.startsWith("L"));
		assertTrue(Device.screen(), Device.screen().contains("\"" + gift.substring(1) + "\""));
		// A life gift adds its amount to totals[0], so "L5" on 10 lives gives 15.
		assertEquals(10 + Integer.parseInt(gift.substring(1)), Accounts.totals()[0]);
		Device.tap(DataText.ok);
		assertEquals(40, Main.goPage);
		// After use, the bonus button shows a countdown and is disabled.
		assertTrue(Device.screen(), Device.screen().matches("(?s).*\"" + DataText.bonus + "\\\\n[0-9:]+\" \\[blue_button_off\\] \\(disabled\\).*"));
	}

	@Test
	public void questPageBonusGivesItsGiftAndXp() throws Exception {
		Steps.newPlayer(1000, 10, 0, 0);
		long[] before = Accounts.totals();
		Device.tap(DataText.quests);
		String gift = watchAndPick();
		assertTrue(Device.screen(), Main.userRewardXP > 0 && Device.screen().contains("\"+" + Main.userRewardXP + " XP\""));
		long[] after = Accounts.totals();
		// The letter's place in "LTHX" picks the totals slot: L 0, T 1, H 2, X 3. XP goes into
		// slot 4, so "X50" adds 50 there, on top of the page's reward XP.
		int kind = "LTHX".indexOf(gift.charAt(0)), amount = Integer.parseInt(gift.substring(1));
		long[] expected = {before[0], before[1], before[2], before[3], before[4] + Main.userRewardXP, before[5]};
		expected[kind == 3 ? 4 : kind] += amount;
		assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(after));
	}
}
