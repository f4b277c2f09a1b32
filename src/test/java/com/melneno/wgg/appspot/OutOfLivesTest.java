package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutOfLivesTest {
	@Test
	public void withNoLivesTheGameLengthPageOpensOutOfLivesUntilTheLivesAreBack() throws Exception {
		// No bought life, and the regenerating ones are all back in 61 minutes: none yet.
		Steps.newPlayer(1, 0, 0, 0, () -> Accounts.times(0, 61 * 60_000L));
		Device.tap(DataText.newGame);
		Device.tap(DataText.start);
		assertEquals(1, Main.goPage);
		assertTrue(Device.screen().contains(DataText.buyMoreLives));
		// 62 minutes pass: the game's clock is the server time plus the time since it was read.
		Main.userTimeNow -= 62 * 60_000L;
		// The life clock looks once a second.
		Thread.sleep(1500);
		Device.pass(1);
		assertEquals(40, Main.goPage);
		assertTrue(Main.btnView[0].isEnabled());
	}
}
