/*
 * Checks quests against the server totals. The default quest is completed by a played game and
 * pays its reward. A region quest, seeded with Accounts.quest, counts only the answers of its
 * region, and the quest page shows what is left.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestTest {
	@Test
	public void completedQuestGivesItsReward() throws Exception {
		Steps.newPlayer(1000, 10, 0, 0);
		Device.tap(DataText.quests);
		assertTrue(Device.screen(), Device.screen().contains("\"10 " + DataText.rightAnswers5In + "\\n" + DataText.anyQuestion + "\""));
		Device.tap(DataText.back);
		Steps.playTen(20);
		Device.tap(DataText.quests);
		assertTrue(Device.screen(), Device.screen().contains(DataText.completed));
		// Totals are read before and after the reward so that the gain in totals[1] can be matched
		// against the +N the screen shows.
		long[] before = Accounts.totals();
		Device.tap(DataText.getReward);
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.reward + "\"") && Device.screen().contains("\"100 XP\""));
		long[] after = Accounts.totals();
		assertTrue(Device.screen(), Device.screen().contains("\"+" + (after[1] - before[1]) + "\""));
		// totals[5] holds the quest's counted answers, and collecting the reward sets it back to
		// 0.
		assertEquals(0, after[5]);
	}

	@Test
	public void regionQuestCountsAnswersOfItsRegion() throws Exception {
		// Type 2 is the first region.
		Steps.newPlayer(1000, 10, 0, 0, () -> Accounts.quest(2, 0, 30));
		Device.tap(DataText.quests);
		Device.tap(DataText.back);
		// Questions of the first two regions only.
		Steps.playTen(20, DataText.arrCntTxt[2], DataText.arrCntTxt[3], DataText.arrCntTxt[4]);
		int region = 0;
		// Offset 1 of each four-int qBase entry is the region, so this counts the game's questions
		// from region 0.
		for (int i = 0; i < 10; i++) if (Main.qBase[i * 4 + 1] == 0) region++;
		assertEquals(region, Accounts.totals()[5]);
		Device.tap(DataText.quests);
		// The remaining count is 30 minus that tally. For example, four region-0 questions leave
		// "26".
		assertTrue(Device.screen(), Device.screen().contains("\"" + (30 - region) + " " + DataText.rightAnswers5In + "\\n" + DataText.arrCntTxt[0] + "\""));
	}
}
