/*
 * Drives the account screens through Device taps and checks the account data that Accounts.show
 * returns.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Test
	public void googleAccountLinksSharesListsAndLogsOut() throws Exception {
		Steps.newUser();
		String google = String.valueOf(Menu1.btnLoginGoogle);
		Device.tap(google);
		Device.signIn(new String[] {"g-5", "five@example.com", "Five"});
		// Signing in with the Google button links the account, and the stored record then ends
		// with the 0 bonus and the Google id.
		assertTrue(Accounts.show(Main.userId).endsWith("|0|g-5")); // linked
		Device.tap(google);
		assertTrue(Device.screen(), Device.screen().contains("\"+25\""));
		Device.tap(DataText.bonus);
		// Pausing and resuming the activity stands for coming back from the share screen; settle
		// then lets pending work finish before the bonus is checked.
		Device.controller.pause().resume(); // back from sharing
		Device.settle();
		assertTrue(Device.screen(), Device.screen().contains("\"+25\""));
		// After sharing, the stored bonus has gone from 0 to 25.
		assertTrue(Accounts.show(Main.userId).endsWith("|25|g-5"));
		Device.tap(DataText.ok);
		Device.back();
		Device.tap(google);
		Device.tap(DataText.changeUser);
		assertTrue(Device.screen(), Device.screen().contains("\"" + Main.userName + "\""));
		Device.back();
		Device.tap(google);
		Device.tap(DataText.logout);
		Device.tap(DataText.yes);
		assertEquals("", Main.googleName);
	}

	@Test
	public void accountSettingsFreeChangesThenPaidPassword() throws Exception {
		// The test account starts with a password that the recommended screen can change for free.
		Accounts.add("1618033988", "wg1618", "Player161803", 0, 1, "");
		Steps.login();
		Steps.byId("1618033988", "wg1618");
		Device.back();
		Device.tap(DataText.settings);
		Device.tap(DataText.accountSettings);
		// the recommended screen: generated name, no country and a generated password change free
		Device.tap("2");
		Steps.keys("tajne");
		Device.tap(DataText.ok);
		Device.tap("0");
		Steps.keys("anna");
		Device.tap(DataText.ok);
		Device.tap("0");
		Steps.keys("slo");
		Device.tap("Slovakia");
		Device.tap(DataText.ok);
		String country = "|" + Data.setCountry("Slovakia") + "|";
		// The record joins name, country code, password and the flag as "|"-separated fields, and
		// the flag is 1 at this point.
		assertEquals("Anna" + country + "tajne|1|", Accounts.show("1618033988"));
		Device.tap(DataText.ok);
		Device.tap(DataText.accountSettings);
		// the classic screen: a chosen password costs a life
		Device.tap("4");
		Steps.keys("nove");
		Device.tap(DataText.ok);
		// Choosing a password on the classic screen sets the flag to 0 and also updates the
		// in-memory password.
		assertEquals("Anna" + country + "nove|0|", Accounts.show("1618033988"));
		assertEquals("nove", Main.userPassword);
		Device.tap(DataText.changeUser);
		assertEquals(13, Main.goPage);
	}

	@Test
	public void backOnStartScreenAsksThenExits() throws Exception {
		Steps.newUser();
		Device.back();
		Device.tap(DataText.no);
		// Tapping no on the first exit question keeps the activity running; only yes on the second
		// one finishes it.
		assertFalse(Main.activity.isFinishing());
		Device.back();
		assertTrue(Device.screen(), Device.screen().contains(DataText.exitQ));
		Device.tap(DataText.yes);
		assertTrue(Main.activity.isFinishing());
	}
}
