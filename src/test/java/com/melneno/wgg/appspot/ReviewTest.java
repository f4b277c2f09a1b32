package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
	/** From the game menu, plays a game that reaches the given level (a multiple of five) and leaves the rankings after it. */
	static void gameUpTo(int level) throws Exception {
		Steps.playTen(261);
		assertEquals(level, Main.userLevel);
		Device.tap(DataText.ok);
	}

	/** Brings a new player to level 5 and answers that the game is not enjoyed: the offer to give feedback. */
	static void notEnjoyed() throws Exception {
		Steps.newPlayer(999, 0, 0, 0);
		gameUpTo(5);
		Device.tap(DataText.no);
		Device.pass(1);
	}

	@Test
	public void enjoyedThenLaterThenRatedAtTheNextFifthLevel() throws Exception {
		Steps.newPlayer(999, 0, 0, 0);
		gameUpTo(5);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.doYouEnjoy + "\""));
		Device.tap(DataText.yes);
		Device.pass(1);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.rateThisApp + "\""));
		Device.tap(DataText.later);
		assertEquals(20, Main.goPage);

		// One XP short of level 10.
		Accounts.set(4499, 0, 0, 0);
		Steps.restart();
		Device.tap(DataText.game);
		gameUpTo(10);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.rateThisApp + "\""));
		Device.tap(DataText.rateIt);
		assertEquals("https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot",
				shadowOf(Main.activity).getNextStartedActivity().getDataString());
		assertEquals(20, Main.goPage);
	}

	@Test
	public void notEnjoyedOffersFeedbackToContactUs() throws Exception {
		notEnjoyed();
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.wouldYouMind + "\""));
		Device.tap(DataText.yes);
		assertEquals(51, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.contactUs + "\""));
		Device.tap(String.valueOf(MenuReport.btnBack));
		assertEquals(10, Main.goPage);
	}

	@Test
	public void feedbackSentReturnsToTheWholeGameMenu() throws Exception {
		notEnjoyed();
		Device.tap(DataText.yes);
		Device.type(0, "ann@example.com");
		Device.type(1, "Too hard");
		Device.tap(DataText.send);
		Device.tap(DataText.ok);
		assertEquals(20, Main.goPage);
		// The game menu's last views, the XP bar, stay shown.
		assertTrue(Device.screen(), Device.screen().contains("[bar_xp]"));
	}
}
