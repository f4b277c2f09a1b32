/*
 * Sends a message through the contact form and checks the email check, the thank-you page and what
 * the server received.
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
public class ContactTest {
	@Test
	public void emailAndMessageAreSentAndThanked() throws Exception {
		Steps.newPlayer(700, 0, 0, 0);
		Device.tap(DataText.menu);
		Device.tap(DataText.help);
		Device.tap(DataText.contactUs);
		assertEquals(51, Main.goPage);
		// Without a dot in the domain the address is rejected, Send stays disabled and the
		// required marker appears.
		Device.type(0, "ann@example");
		Device.type(1, "Hello from Ann");
		assertFalse(Main.btnView[MenuReport.btnSend].isEnabled());
		assertTrue(Device.screen().contains("*" + DataText.correctEmailRequired));
		Device.type(0, "ann@example.com");
		assertTrue(Main.btnView[MenuReport.btnSend].isEnabled());
		Device.tap(DataText.send);
		assertEquals(52, Main.goPage);
		assertTrue(Device.screen().contains("\"" + DataText.thanksForReport + "\""));
		Device.pass(1);
		Map<String, String> mail = Accounts.lastMail();
		// Compares the received fields as one "|"-joined string, with an empty question field
		// since the form was opened from help.
		assertEquals("ann@example.com|Hello from Ann||" + Main.userId, mail.get("mail") + "|" + mail.get("message") + "|" + mail.get("question") + "|" + mail.get("userId"));
		Device.tap(DataText.ok);
		assertEquals(10, Main.goPage);
	}
}
