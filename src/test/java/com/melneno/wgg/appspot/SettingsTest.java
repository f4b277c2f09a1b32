package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void displaySettingsStaySetAfterRestart() throws Exception {
		Steps.newUser();
		Device.tap(DataText.settings);
		// small text, miles, white buttons, AZERTY, black keyboard, long vibration, no rankings
		for (String button : new String[] {"0", "3", "5", "8", "11", "14", "15"}) {
			Device.tap(button);
		}
		Device.tap(DataText.back);
		// a new process starts from the defaults and reads what the game saved
		Main.textSizeSettings = 2;
		Main.distance = Main.templateButtons = Main.template = 0;
		Main.qwerty = Main.vibration = Main.showRatings = 1;
		Main.base = R.drawable.blue_button_full;
		Steps.restart();
		Device.back();
		Device.tap(DataText.settings);
		String on = " [green_light]", off = " [gray_light]";
		assertTrue(Device.screen(), Device.screen().contains("images:" + on + off + off + on + off + on + off + off + on
				+ off + off + on + off + off + on + on + off + "\n"));
		assertTrue(Device.screen(), Device.screen().contains("\"" + DataText.back + "\" [white_button_full]"));
		// The game's own keyboard keeps Z in the top row, also once its letters turn lowercase.
		Device.tap(DataText.accountSettings);
		Device.tap("0"); // change the username
		Device.tap("Z");
		assertEquals("z", Main.btnView[Menu1SettingsChange.btnKeyboard + 5].getText().toString());
	}

	@Test
	public void languageFromSettingsAppliesCodeKeyboardAndNumbers() throws Exception {
		Steps.newUser();
		Device.tap(DataText.settings);
		Device.tap(DataText.language);
		Device.tap("Russian");
		Device.tap(DataText.ok);
		assertEquals(11, Main.goPage);
		assertEquals("ru", Locale.getDefault().getLanguage());
		Device.tap(DataText.back);
		Device.tap(DataText.help);
		Device.tap(DataText.tutorial);
		Device.tap(DataText.next);
		Device.tap(DataText.next);
		char group = DecimalFormatSymbols.getInstance(new Locale("ru")).getGroupingSeparator();
		assertTrue(Device.screen(), Device.screen().contains("3" + group + "158" + group + "643 XP"));
		Device.tap(DataText.ok);
		Device.tap(DataText.change); // the username, on the keyboard with the Russian letters
		assertTrue(Device.screen(), Device.screen().contains("\"\u0419\"") && Device.screen().contains("\"Eng\""));
	}
}
