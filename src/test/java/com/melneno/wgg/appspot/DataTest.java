/*
 * Loads the country data and checks, for every group and question type that offers allows, that
 * each difficulty's choices contain an answer.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	@Test
	public void loadFillsAllGroupsAndEveryOfferedQuestionTypeHasItsAnswerAmongItsChoices() throws Exception {
		Steps.start();
		assertEquals(8, DataText.fullCountries.length);
		int rows = 0;
		for (String[][] group : DataText.fullCountries) {
			rows += group.length;
		}
		// The eight groups together hold 628 rows.
		assertEquals(628, rows);
		Main.qLoad = new String[1][14];
		for (int opt = 0; opt < 26; opt++) {
			for (int cnt = 0; cnt < 8; cnt++) {
				if (!GameLoading.offers(cnt, opt)) {
					continue;
				}
				for (int diff = 1; diff <= 3; diff++) {
					Questions.selectQuestion(0, diff, cnt, Questions.countryRight(cnt, opt), opt);
					// Choices start at index 6, and there are diff * 2 + 2 of them: 4 at
					// difficulty 1 and 8 at difficulty 3.
					String[] choices = Arrays.copyOfRange(Main.qLoad[0], 6, 6 + diff * 2 + 2);
					String question = "type " + opt + " group " + cnt + " level " + diff + ": " + Arrays.toString(Main.qLoad[0]);
					boolean found = false;
					// Field 4 can hold several answers separated by "&", and any one of them found
					// among the choices passes.
					for (String answer : Main.qLoad[0][4].split("&")) {
						found |= Arrays.asList(choices).contains(answer);
					}
					assertTrue(question, found);
				}
			}
		}
	}
}
