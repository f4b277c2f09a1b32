/*
 * Checks the question loader against the setup choices held in Main's static arrays. The first
 * test tries every one of the 8 × 26 single region and type pairs and requires the start button to
 * be live exactly where GameLoading.offers says the loader can ask. The second loads a
 * 100-question game and checks each loaded question's region, type, difficulty, answer placement
 * and uniqueness. The third samples the capital-on-the-map pick for region 6.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLoadingTest {
	/**
	 * Static, so it keeps Steps.start to one call while the flag stays set, and each test reuses
	 * that started app.
	 */
	static boolean started;

	@Before
	public void start() throws Exception {
		if (!started) {
			Steps.start();
			started = true;
		}
	}

	/** Start must be offered only for a choice the loader can ask, or the loader draws forever. */
	@Test
	public void startIsOfferedExactlyForTheRegionsAndTypesTheLoaderAsks() {
		Menu3.goStart();
		for (int region = 0; region < 8; region++) {
			for (int type = 0; type < 26; type++) {
				// New zeroed arrays on each pass, so exactly one region and one type are chosen,
				// and nothing is left over from the previous pair.
				Main.chckCnt = new int[8];
				Main.chckOpt = new int[26];
				Main.chckCnt[region] = 1;
				Main.chckOpt[type] = 1;
				Menu3.ifStart();
				assertEquals("region " + region + " type " + type, GameLoading.offers(region, type),
						Main.btnView[Menu3.btnStart].hasOnClickListeners());
			}
		}
	}

	@Test
	public void gameAsksTheChosenRegionsAndTypesAtTheirDifficultyWithoutRepeats() throws Exception {
		// Regions 6 and 7 are chosen, with type 0 at difficulty 2, type 12 at difficulty 3 and
		// type 5 at difficulty 1.
		Main.chckCnt = new int[] {0, 0, 0, 0, 0, 0, 1, 1};
		Main.chckOpt = new int[26];
		Main.chckOpt[0] = 2;
		Main.chckOpt[12] = 3;
		// Religion: neither islands nor others have it.
		Main.chckOpt[5] = 1;
		Main.questMax = Main.gameTotalQuestions = 100;
		GameLoading.goStart();
		Device.pass(3);
		assertEquals(50, Main.goPage);
		Set<String> asked = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			// qBase holds four ints per question: difficulty, region, an index that forms the
			// no-repeat key together with region and type, and type.
			int diff = Main.qBase[i * 4], region = Main.qBase[i * 4 + 1], type = Main.qBase[i * 4 + 3];
			String q = Arrays.toString(Main.qLoad[i]);
			// Type 12 is accepted only for region 6, and type 5 never appears because neither
			// chosen region has it.
			assertTrue(q, region == 6 && (type == 0 || type == 12) || region == 7 && type == 0);
			assertEquals(q, Main.chckOpt[type], diff);
			assertEquals(q, String.valueOf(diff), Main.qLoad[i][0]);
			// The right answer, entry 4, must lie among entries 6 up to 8 + 2 × diff (exclusive).
			// For diff 2 that is entries 6 to 11, six choices; for diff 3 it is eight.
			assertTrue(q, Arrays.asList(Main.qLoad[i]).subList(6, 8 + diff * 2).contains(Main.qLoad[i][4]));
			assertTrue(q, asked.add(region + ":" + Main.qBase[i * 4 + 2] + ":" + type));
		}
	}

	@Test
	public void capitalOnTheMapIsAskedOnlyWhereTheCapitalIsKnown() {
		// The pick is made 3000 times, since a single call cannot show the rule when the choice
		// varies between calls.
		for (int i = 0; i < 3000; i++) {
			assertFalse(DataText.fullCountries[6][Questions.countryRight(6, 12)][3].isEmpty());
		}
	}
}
