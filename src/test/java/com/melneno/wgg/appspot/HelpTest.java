/*
 * Walks the help menu on a simulated device: the preface text, the three tutorial pages that end
 * on page 10, the FAQ list with one opened answer, and the sources list, where an entry starts a
 * VIEW intent that Robolectric records instead of launching.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	@Test
	public void prefaceTutorialFaqAndSources() throws Exception {
		Steps.newPlayer(700, 0, 0, 0);
		Device.tap(DataText.menu);
		Device.tap(DataText.help);
		assertEquals(401, Main.goPage);
		Device.tap(DataText.preface);
		assertTrue(Device.screen(), Device.screen().contains("This game is about geography, not politics."));
		Device.back();
		assertEquals(401, Main.goPage);

		Device.tap(DataText.tutorial);
		assertEquals(314, Main.goPage);
		Device.tap(DataText.next);
		assertEquals(315, Main.goPage);
		Device.tap(DataText.next);
		assertEquals(316, Main.goPage);
		Device.tap(DataText.ok);
		assertEquals(10, Main.goPage);

		Device.tap(DataText.help);
		Device.tap(DataText.faq);
		assertEquals(402, Main.goPage);
		// Splitting on the quoted info label yields one more piece than there are labels, so this
		// counts 11 FAQ entries. The count holds only while some text follows the last label,
		// because split drops trailing empty pieces.
		assertEquals(11, Device.screen().split("\"" + DataText.info + "\"").length - 1);
		Device.tap("1");
		assertEquals(403, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains("\"Capital of Bolivia\"\n  text: \""));
		Device.back();
		Device.back();

		Device.tap(DataText.sources);
		assertEquals(12, Device.screen().split("\"" + DataText.source + "\"").length - 1);
		Device.tap("0");
		// getNextStartedActivity returns the intent the source tap started, and its action shows
		// the link was handed to a viewer.
		assertEquals("android.intent.action.VIEW", shadowOf(Main.activity).getNextStartedActivity().getAction());
		Device.tap(DataText.back);
		assertEquals(401, Main.goPage);
	}
}
