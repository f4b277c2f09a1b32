/*
 * Opens the treasure for a player with 150 chests, finds all 21 flag pairs by reading the hidden
 * layout, opens three chests on each of the next two pages, and checks the XP and totals shown and
 * those kept on the server.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TreasureTest {
	/**
	 * The screen text of a blank, disabled button drawn as blue_button_off.
	 */
	static final String OFF = "\"\" [blue_button_off] (disabled)";

	@Test
	public void treasureGivesTheXpOfItsPairsAndItsChests() throws Exception {
		Steps.newPlayer(1000, 10, 150, 50);
		Device.tap(DataText.quests);
		Device.tap(String.valueOf(Menu2QuestsAds.btnTreasure));
		// Opening it costs 100 chests: 150 becomes 50.
		assertEquals(50, Accounts.totals()[1]);
		// Finds the 21 pairs; each pair's XP is shown as it is found.
		for (int pair = 0; pair < 21; pair++) {
			// Each of the 42 cards holds its pair number, so tapping both cards with the same
			// number finds that pair.
			for (int k = 0; k < 42; k++) if (Menu2Treasure.arrPuzzle[k] == pair) Device.tap(String.valueOf(Menu2Treasure.btnFlag + k));
		}
		String xp = Main.numberFormat.format(Menu2Treasure.totalXp) + " XP";
		assertTrue(Device.screen(), Menu2Treasure.totalXp > 0 && Device.screen().contains(xp));
		Device.tap(DataText.finish);
		for (int k = 0; k < 3; k++) Device.tap(String.valueOf(Menu2Treasure2.btnChest + k));
		Device.tap(DataText.next);
		for (int k = 0; k < 3; k++) Device.tap(String.valueOf(Menu2Treasure3.btnChest + k));
		Device.tap(DataText.next);
		String s = Device.screen();
		assertTrue(s, s.contains("\"" + xp + "\"") && s.contains("\"+" + Menu2Treasure2.total + "\"") && s.contains("\"+" + Menu2Treasure3.total + "\""));
		// The first chest page's total goes to the hints: 50 plus that total.
		assertEquals(50 + Menu2Treasure2.total, Accounts.totals()[2]);
		// Below 100 chests there is no treasure.
		Steps.okUntil(20);
		Device.tap(DataText.quests);
		assertTrue(Device.screen(), Device.screen().contains(OFF));
	}
}
