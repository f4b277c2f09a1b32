package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
	@Test
	public void gameInterruptedByARestartGoesOnAtItsQuestionForTwoHours() throws Exception {
		Play.newPlayer(1, 0, 0, 0);
		Play.startGame("10 " + DataText.questions);
		for (int i = 0; i < 3; i++) {
			Play.answer(Play.right());
			Play.next();
		}
		Device.restart();
		Device.pass(2);
		assertEquals(50, Main.goPage);
		assertEquals("4/10", Main.btnView[GameUI.btnNumberQuestion].getText().toString());
		for (int i = 3; i < 10; i++) {
			Play.answer(Play.right());
			Play.next();
		}
		assertTrue(Device.screen().contains(DataText.perfect));

		PreferenceManager.getDefaultSharedPreferences(Main.activity).edit()
				.putLong("A35", System.currentTimeMillis() - 3 * 3600_000L).commit();
		Device.restart();
		Device.settle();
		assertEquals(10, Main.goPage);
	}
}
