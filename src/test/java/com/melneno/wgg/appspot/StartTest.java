package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void firstStartShowsLanguagesThenLogin() throws Exception {
		Device.start();
		Device.pass(4);
		assertEquals(0, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains("\"English\""));
		assertTrue(Device.tap(DataText.ok));
		assertTrue(Device.screen(), Device.screen().contains(DataText.newUser));
	}
}
