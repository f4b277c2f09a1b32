/*
 * Reports a question after a wrong answer. It checks that send needs a message as well as an
 * address, the thanks page, the mail fields that Accounts.lastMail captured, and the one-minute
 * wait before another report can be sent.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	@Test
	public void reportSendsTheQuestionAndMessageThanksAndThenWaitsAMinute() throws Exception {
		Steps.newPlayer(1, 0, 0, 0);
		Steps.startGame();
		Steps.answer(Steps.wrong());
		Device.tap(DataText.report);
		assertEquals(51, Main.goPage);
		Device.type("player@example.com");
		// With only the address typed, send stays off. Field 1, the message, must be filled too.
		assertFalse(Main.btnView[MenuReport.btnSend].isEnabled());
		Device.type(1, "The answer is out of date");
		Device.tap(DataText.send);
		assertEquals(52, Main.goPage);
		assertTrue(Device.screen().contains(DataText.thanksForReport));
		// One simulated second lets the report reach the server before the mail is read.
		Device.pass(1);
		Map<String, String> mail = Accounts.lastMail();
		assertEquals("player@example.com", mail.get("mail"));
		assertEquals("The answer is out of date", mail.get("message"));
		// The question field joins question()[1], [2] and [5] with " ---> " and then adds the
		// chosen wrong answer after the shorter " --> ".
		assertEquals(Steps.question()[1] + " ---> " + Steps.question()[2] + " ---> " + Steps.question()[5] + " --> " + Steps.wrong(), mail.get("question"));
		Device.tap(DataText.ok);
		assertEquals(50, Main.goPage);

		Device.tap(DataText.report);
		Device.type("player@example.com");
		Device.type(1, "Another one");
		// A second report within the minute shows a countdown on the send button and keeps it
		// disabled. After 60 simulated seconds the button reads send again and is live.
		assertTrue(Main.btnView[MenuReport.btnSend].getText().toString().startsWith(DataText.wait));
		assertFalse(Main.btnView[MenuReport.btnSend].isEnabled());
		Device.pass(60);
		assertEquals(DataText.send, Main.btnView[MenuReport.btnSend].getText().toString());
		assertTrue(Main.btnView[MenuReport.btnSend].isEnabled());
	}
}
