/*
 * Searches the encyclopedia by letters, opens a country and checks its seven pages, the zoom view
 * and the Wikipedia link.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {
	@Test
	public void lettersSuggestCountriesAndACountryOpensWithItsPages() throws Exception {
		Steps.newPlayer(700, 0, 0, 0);
		Device.tap(DataText.encyclopedia);
		assertEquals(221, Main.goPage);
		Device.tap("F");
		Device.tap("R");
		Device.pass(1);
		// Typing F and R leaves France as a suggestion, shown with its flag.
		assertTrue(Device.screen(), Device.screen().contains("\"France\" [btn_white_gray]"));
		assertTrue(Device.screen().contains("[x_france_flag]"));
		Device.tap("Q");
		Device.pass(1);
		// Adding Q leaves no suggestion button at all, and the arrow key then removes that letter
		// again.
		assertFalse(Device.screen(), Device.screen().contains("[btn_white_gray]"));
		Device.tap("←");
		Device.pass(1);

		Device.tap("France");
		assertEquals(222, Main.goPage);
		String page1 = Device.screen();
		// Page one shows the map, flag, emblem and capital together.
		assertTrue(page1, page1.contains("[x_france_find]") && page1.contains("[x_france_flag] [x_france_emblem]") && page1.contains("Paris"));
		Device.tap(String.valueOf(Menu2Encyclopedia2.btnZoom));
		assertTrue(Device.screen(), Device.screen().contains("[z_world_zoom]") && Device.screen().contains("[z_france_zoom]"));
		StringBuilder pages = new StringBuilder();
		// Collects pages 2 to 7 into one string, so each expected text only has to appear on one
		// of them.
		for (int i = 2; i <= 7; i++) {
			Device.tap(">");
			pages.append(Device.screen());
		}
		// In the screen dump a line break inside a text appears as the two characters \n.
		for (String s : new String[] {"2/7", "Population: 68,600,000", "Highest point:", "Leader:", "Language:\\nFrench", "Euro (€, EUR)",
				"Life expectancy:", "Religions", "Christianity: 63%", "7/7", "Largest cities:\\nParis, Marseille"}) {
			assertTrue(s, pages.toString().contains(s));
		}

		Device.tap(DataText.wikipedia);
		Device.pass(1);
		Intent browser = shadowOf(Main.activity).getNextStartedActivity();
		// The Wikipedia button starts a browser intent for the country's English article.
		assertEquals("https://en.wikipedia.org/wiki/France", browser.getDataString());
		Device.back();
		// Back from the country page returns to the search page.
		assertEquals(221, Main.goPage);
	}
}
