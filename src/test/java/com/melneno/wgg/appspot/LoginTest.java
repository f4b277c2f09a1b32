/*
 * Covers the first-start and login paths against the in-process Accounts server: choosing a
 * language, including the Portuguese variant that must be picked before OK works, showing the
 * German texts, registering a new user, logging in by id after a wrong password, keeping a saved
 * account across a restart, and choosing among several accounts linked to one sign-in. Most of
 * these tests end on page 314, the first tutorial page, as the help test shows.
 */
package com.melneno.wgg.appspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melneno.wgg.appspot.server.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Test
	public void firstStartOffersLanguagesAndPortugueseVariants() throws Exception {
		Steps.start();
		// Counting pieces split on the button prefix gives the number of buttons on the screen.
		assertEquals(28, Device.screen().split("  button ").length - 1); // 27 languages and OK
		Device.tap("Portuguese");
		Device.tap(DataText.ok);
		// With only the language chosen, OK stays off until a Portuguese variant is picked.
		assertTrue(Device.screen(), Device.screen().contains("\"OK\" [blue_button_off] (disabled)"));
		Device.tap("Português brasileiro");
		Device.tap(DataText.ok);
		assertEquals("bz", Main.languageSecond);
		assertTrue(Device.screen(), Device.screen().contains(DataText.existingUser));
	}

	@Test
	public void firstStartInGermanShowsTheGermanTexts() throws Exception {
		Steps.start();
		Device.tap("German");
		Device.tap(DataText.ok);
		assertTrue(Device.screen(), Device.screen().contains("\"Neuer Benutzer\"") && Device.screen().contains("\"Bestehender Benutzer\"")
				&& Device.screen().contains("\"Benutzeranmeldung\""));
	}

	@Test
	public void newUserRegistersLoadsTutorialThenStart() throws Exception {
		Steps.register();
		assertEquals(314, Main.goPage);
		// A new account is stored as name|0|password|0|, with both numeric fields at zero.
		assertEquals(Main.userName + "|0|" + Main.userPassword + "|0|", Accounts.show(Main.userId));
		Device.tap(DataText.next);
		Device.tap(DataText.next);
		Device.tap(DataText.ok);
		Device.tap(DataText.later); // a new player is first offered the account settings
		assertEquals(10, Main.goPage);
	}

	@Test
	public void existingUserById() throws Exception {
		Accounts.add("2718281828", "wg5678", "Euler", 0, 0, "");
		Steps.login();
		// The password differs from the stored wg5678 in its last digit, so login fails and
		// Main.userId stays empty.
		Steps.byId("2718281828", "wg5679");
		assertTrue(Device.screen(), Device.screen().contains(DataText.badUserOrPassword));
		assertEquals("", Main.userId);
		// Back returns to the id form, so the second attempt starts clean.
		Device.tap(DataText.back);
		Steps.byId("2718281828", "wg5678");
		assertEquals("Euler", Main.userName);
		assertEquals(314, Main.goPage);
	}

	@Test
	public void returningStartLoadsSavedAccount() throws Exception {
		Steps.register();
		String id = Main.userId;
		Steps.restart();
		assertEquals(id, Main.userId);
		assertEquals(314, Main.goPage);
	}

	@Test
	public void googleSignInOnLoginChoosesAmongLinkedAccounts() throws Exception {
		// Both accounts carry the same link "g-2", which is the first value the sign-in below
		// reports. This is why a choice between them is offered.
		Accounts.add("1414213562", "wg1414", "Root", 0, 0, "g-2");
		Accounts.add("1732050808", "wg1732", "Third", 0, 0, "g-2");
		Steps.login();
		Device.tap(DataText.existingUser);
		Device.tap(DataText.login);
		Device.signIn(new String[] {"g-2", "two@example.com", "Two"});
		assertTrue(Device.screen(), Device.screen().contains("\"Third\""));
		Device.tap("1"); // the second account's button
		// The two simulated seconds let the chosen account's login finish before the name and page
		// are read.
		Device.pass(2);
		assertEquals("Third", Main.userName);
		assertEquals(314, Main.goPage);
	}
}
