/*
 * Runs one translation task of three entries, given through the wgg.translations property, through
 * its overview and corrections pages, with an edit, a Right and a Skip, and checks the progress
 * shown and the answers the server records.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {
	@Test
	public void aTranslationTaskShowsTheButtonAndEachCorrectionCounts() throws Exception {
		System.setProperty("wgg.translations", "de:Deutsch#0|Menu button|Play|Spilen#1|Title|-|Erdkunde#2|Answer|Richtig|Korrekt");
		Steps.newPlayer(700, 0, 0, 0);
		Device.tap(DataText.menu);
		Device.tap("Translations");
		assertEquals(501, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains("\"Deutsch\"") && Device.screen().contains("\"0/3\""));
		Device.tap("Corrections");
		assertEquals(502, Main.goPage);
		// On the corrections page the counter gives the entry shown, so the first entry is 1/3,
		// while the overview counts the entries already answered.
		assertTrue(Device.screen(), Device.screen().contains("\"1/3\"") && Device.screen().contains("\"Play\"\n  text: \"Deutsch:\"\n  text: \"Spilen\""));
		Device.tap("Edit");
		Device.tap("Cancel");
		assertEquals(502, Main.goPage);
		Device.tap("Edit");
		Device.type(1, "Spielen");
		Device.tap(DataText.ok);
		assertTrue(Device.screen(), Device.screen().contains("\"Deutsch:\"\n  text: \"Spielen\""));
		// Right after an edit sends the edited text, so the server records Spielen for entry 0 and
		// not 1.
		Device.tap("Right");
		assertTrue(Device.screen(), Device.screen().contains("\"2/3\"") && Device.screen().contains("\"Erdkunde\""));
		Device.tap("Later/Back");
		Device.tap("Translations");
		// Leaving midway keeps one answer, and Corrections goes on at the second entry.
		assertTrue(Device.screen().contains("\"1/3\""));
		Device.tap("Corrections");
		Device.tap("Right");
		Device.tap("Skip");
		assertEquals(501, Main.goPage);
		assertTrue(Device.screen(), Device.screen().contains("\"3/3\\n\\nThank you\""));
		Device.pass(1);
		String id = Main.userId;
		// Right is recorded as 1 and Skip as 0.
		assertEquals(Arrays.asList(id + ":de0:Spielen", id + ":de1:1", id + ":de2:0"), Accounts.translations());

		// With every correction done the start screen shows the button no more.
		Device.tap(DataText.back);
		assertEquals(10, Main.goPage);
		assertFalse(Device.screen().contains("Translations"));
	}
}
