/*
 * Seeds players in the in-process Accounts server and checks the rankings pages. The first test
 * looks at the six boards, the change shown since the last visit, and the reload once the
 * ten-minute reload time has passed. The second looks at the top lists for players, for the
 * player's country group and for countries, and at the halls of fame for finished periods.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
	/** The rank and the change the board with this name shows. */
	static String board(String name) {
		// Splits once after the board's title line, then skips the first following line and joins
		// the next two. This gives, for example, '  text: "2"   text: "×"'. A missing title makes
		// index 1 fail.
		String[] t = Device.screen().split("\n  text: \"" + name + "\"\n", 2)[1].split("\n");
		return t[1] + " " + t[2];
	}

	@Test
	public void sixBoardsShowTheChangeSinceTheLastVisitAndReloadAfterTenMinutes() throws Exception {
		// Clearing first makes the ranks depend only on the players seeded here.
		Accounts.clear();
		// The seeded player has 750 XP against the new player's 700, so the new player starts
		// second on the all-time board.
		Accounts.player("Ann", 205, 750);
		Steps.newPlayer(700, 0, 0, 0);
		Device.tap(DataText.rankings);
		assertEquals(261, Main.goPage);
		// The day board's title is the weekday name in English.
		String day = String.format(Locale.ENGLISH, "%tA", System.currentTimeMillis());
		for (String name : new String[] {DataText.allTime, "" + Main.userRankingDate[0], DataText.arrMonthTxt[Main.userRankingDate[1]], day,
				DataText.bestScore, DataText.challenge}) {
			assertTrue(name, Device.screen().contains("\"" + name + "\""));
		}
		assertEquals("  text: \"2\"   text: \"×\"", board(DataText.allTime));
		Device.tap(DataText.back);

		// The rankings after a game (about 100 XP, past Ann) are the ones the next visit compares with.
		Steps.playTen(261);
		// About 100 XP from the game takes the player from 700 past 750, to first place.
		assertEquals("  text: \"1\"   text: \"×\"", board(DataText.allTime));
		Device.tap(DataText.ok);
		Device.pass(7);
		Device.tap(DataText.rankings);
		assertEquals("  text: \"1\"   text: \"×\"", board(DataText.allTime));
		assertEquals("  text: \"2\"   text: \"×\"", board(day));
		// Six gray arrows: no board has changed since the rankings saved after the game.
		assertTrue(Device.screen().contains("[arrow_gray] [arrow_gray] [arrow_gray] [arrow_gray] [arrow_gray] [arrow_gray]"));

		// Ten minutes later the screen reloads its ranks: Dan has passed the player on the all-time and the day board.
		Accounts.player("Dan", 101, 2000);
		// Moving the last reload time back by 600000 ms, ten minutes, makes the next tick reload
		// the ranks.
		Main.rankingReloadTime -= 600000;
		Device.pass(15);
		// The 2000 XP player moves ahead, so the player drops one place on both boards, and the
		// change column shows 1.
		assertEquals("  text: \"2\"   text: \"1\"", board(DataText.allTime));
		assertEquals("  text: \"3\"   text: \"1\"", board(day));
		assertTrue(Device.screen().contains("[ranking_red]") && Device.screen().contains("[arrow_low]"));
	}

	@Test
	public void topListsOfPlayersTheCountryGroupAndCountriesAndTheHallOfFame() throws Exception {
		Accounts.clear();
		Accounts.player("Ann", 205, 5000);
		Accounts.player("Bob", 101, 300);
		Accounts.player("Cyd", 203, 200);
		// The player is put in country 203, the same as the third seeded player, so both appear in
		// the country-group list.
		Steps.newPlayer(700, 0, 0, 0, () -> Accounts.country(203));
		Device.tap(DataText.rankings);
		Device.tap("0");
		assertEquals(Device.screen(), 262, Main.goPage);
		String s = Device.screen();
		assertTrue(s, s.contains("\"Top 4 - " + DataText.allTime + "\""));
		// The player, with 700 XP, ranks between the 5,000 XP player and the 300 and 200 XP
		// players.
		assertTrue(s, s.matches("(?s).*\"1\"\n  text: \"Ann\"\n  text: \"5,000 XP\"\n  text: \"2\"\n  text: \"" + Main.userName + "\".*\"Bob\".*\"Cyd\".*"));
		// The same button switches views in turn: the first tap shows the player's country group,
		// and the second shows countries.
		Device.tap(String.valueOf(Menu2RankingsTop.btnWorld));
		s = Device.screen();
		assertTrue(s, s.contains("\"" + Main.userName + "\"") && s.contains("\"Cyd\"") && !s.contains("\"Ann\""));
		Device.tap(String.valueOf(Menu2RankingsTop.btnWorld));
		s = Device.screen();
		// The 900 XP country total is the player's 700 plus 200 from the other player in country
		// 203.
		assertTrue(s, s.matches("(?s).*\"Belgium\"\n  text: \"5,000 XP\".*\"Austria\"\n  text: \"900 XP\".*\"Antigua and Barbuda\".*"));
		Device.tap(String.valueOf(Menu2RankingsTop.btnBack));

		// The halls of fame list finished periods only: last year's and yesterday's ranks.
		Device.tap("1");
		// Button btnWorld + 1 opens the hall of fame for the board chosen above, on page 271.
		Device.tap(String.valueOf(Menu2RankingsTop.btnWorld + 1));
		assertEquals(271, Main.goPage);
		s = Device.screen();
		assertTrue(s, s.contains("\"" + (Main.userRankingDate[0] - 1) + "\"") && s.contains("\"1/10\"") && s.contains("\"1\"\n  text: \"Ann\"\n  text: \"15,000 XP\""));
		Device.back();
		Device.back();
		Device.tap("3");
		Device.tap(String.valueOf(Menu2RankingsTop.btnWorld + 1));
		s = Device.screen();
		assertTrue(s, s.contains("(" + DataText.yesterday + ")") && s.contains("\"1\"\n  text: \"Ann\"\n  text: \"10,000 XP\"") && s.contains("\"Cyd\""));
	}
}
