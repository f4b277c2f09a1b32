package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Players;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	@Test
	public void reportSendsTheQuestionAndMessageThanksAndThenWaitsAMinute() throws Exception {
		Play.newPlayer(1, 0, 0, 0);
		Play.startGame("10 " + DataText.questions);
		Play.answer(Play.wrong());
		Device.tap(DataText.report);
		assertEquals(51, Main.goPage);
		Device.type("player@example.com");
		assertFalse(Main.btnView[MenuReport.btnSend].isEnabled());
		Device.type(1, "The answer is out of date");
		Device.tap(DataText.send);
		assertEquals(52, Main.goPage);
		assertTrue(Device.screen().contains(DataText.thanksForReport));
		Device.pass(1);
		Map<String, String> mail = Players.mails().get(Players.mails().size() - 1);
		assertEquals("player@example.com", mail.get("mail"));
		assertEquals("The answer is out of date", mail.get("message"));
		assertEquals(Play.question()[1] + " ---> " + Play.question()[2] + " ---> " + Play.question()[5] + " --> " + Play.wrong(), mail.get("question"));
		Device.tap(DataText.ok);
		assertEquals(50, Main.goPage);

		Device.tap(DataText.report);
		Device.type("player@example.com");
		Device.type(1, "Another one");
		assertTrue(Main.btnView[MenuReport.btnSend].getText().toString().startsWith(DataText.wait));
		assertFalse(Main.btnView[MenuReport.btnSend].isEnabled());
		Device.pass(60);
		assertEquals(DataText.send, Main.btnView[MenuReport.btnSend].getText().toString());
		assertTrue(Main.btnView[MenuReport.btnSend].isEnabled());
	}
}
