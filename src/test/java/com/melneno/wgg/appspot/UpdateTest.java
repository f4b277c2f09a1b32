/*
 * Checks that a newest version given by wgg.newestVersion holds start-up on the update page, that
 * Update opens the game's Play Store page, and that Later goes on to load the saved player.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	@Test
	public void anUpdateAnswerShowsTheUpdatePageAndLaterGoesOnLoading() throws Exception {
		Steps.register();
		Accounts.set(700, 0, 0, 0);
		System.setProperty("wgg.newestVersion", "1.3.0");
		// Device.restart rather than Steps.restart, which would tap Later before the update page
		// is checked.
		Device.restart();
		Device.pass(2);
		assertEquals(0, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains(DataText.newVersion + " 1.3.0 " + DataText.newVersion2));
		Device.tap(DataText.update);
		assertEquals("https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot",
				shadowOf(Main.activity).getNextStartedActivity().getDataString());
		Device.tap(DataText.later);
		Device.pass(2);
		assertEquals(10, Main.goPage);
		// The 700 XP set on the server show that loading went on to the account.
		assertEquals(700, Main.userXp);
	}
}
