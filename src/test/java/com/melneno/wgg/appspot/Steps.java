package com.melneno.wgg.appspot;

import com.melneno.wgg.appspot.server.Accounts;

import java.util.Arrays;
import java.util.List;

/** Steps the tests share, done as a player does them. */
class Steps {
	/** Starts the game as a new process on a device with no saved account: the language screen. */
	static void start() throws Exception {
		Main.userId = "";
		Main.userPassword = "";
		Menu1SettingsLanguage.start = 1;
		Device.start();
		Device.pass(4);
	}

	/** The login screen. */
	static void login() throws Exception {
		start();
		Device.tap(DataText.ok);
	}

	/** Registers a new user: the tutorial. */
	static void register() throws Exception {
		login();
		Device.tap(DataText.newUser);
		Device.pass(3);
	}

	/** Registers a new user and leaves the tutorial for the start screen. */
	static void newUser() throws Exception {
		register();
		Device.back();
	}

	/** Registers a new player, gives it this XP, bought lives, chests and hints (and more state) on the server, starts again and opens the game menu. */
	static void newPlayer(long xp, int life, int treasure, int hint, Runnable... more) throws Exception {
		register();
		Accounts.set(xp, life, treasure, hint);
		for (Runnable state : more) state.run();
		restart();
		Device.tap(DataText.game);
	}

	/**
	 * Starts the game again as a new process, which knows only what the game saved (so it loads the server's
	 * state), waits while it connects, and passes the account settings offered first from level 5 on.
	 */
	static void restart() throws Exception {
		Main.userId = "";
		Main.userPassword = "";
		Device.restart();
		for (int i = 0; i < 40 && Main.goPage == 9; i++) Device.pass(0.5);
		Device.tap(DataText.later);
	}

	/** Logs in by user ID and password from the login screen. */
	static void byId(String id, String password) throws Exception {
		Device.tap(DataText.existingUser);
		Device.tap(DataText.userId);
		keys(id + password);
		Device.tap(DataText.login);
		Device.pass(2);
	}

	/** Types on the game's own keyboard (" 0" is the key 0, "0" the button with index 0). */
	static void keys(String text) throws Exception {
		for (char c : text.toCharArray()) {
			Device.tap(c == '0' ? " 0" : String.valueOf(c));
		}
	}

	/** From the game menu, starts a game of ten questions, tapping these buttons of its setup page first (such as regions to leave out). */
	static void startGame(String... setup) throws Exception {
		Device.tap(DataText.newGame);
		for (String button : setup) Device.tap(button);
		Device.tap(DataText.start);
		Device.tap("10 " + DataText.questions);
		Device.pass(3);
	}

	static String[] question() {
		return Main.qLoad[Main.quest - 1];
	}

	/** The (first) right answer of the current question. */
	static String right() {
		return question()[4].split("&")[0];
	}

	/** The first choice of the current question that is not a right answer. */
	static String wrong() {
		List<String> rights = Arrays.asList(question()[4].split("&"));
		int i = 6;
		while (rights.contains(question()[i])) i++;
		return question()[i];
	}

	static void answer(String choice) throws Exception {
		Device.tap(choice);
		Device.pass(0.5);
	}

	/** Taps the answer panel to go on to the next question. */
	static void next() throws Exception {
		Device.tap(String.valueOf(GameUI.btnAnswer));
		Device.pass(0.5);
	}

	/**
	 * Plays a game of ten questions from the game menu (with these setup taps), all answered right, takes the first
	 * gift and taps OK up to the given page (261: the rankings after the game, 20: the game menu).
	 */
	static void playTen(int page, String... setup) throws Exception {
		startGame(setup);
		for (int i = 0; i < 10; i++) {
			answer(right());
			next();
		}
		Device.tap(DataText.bonus);
		Device.tap(String.valueOf(GameFinishBonus.btnGift));
		Device.tap(DataText.finish);
		okUntil(page);
	}

	/** Taps OK until the page is the given one. */
	static void okUntil(int page) throws Exception {
		for (int i = 0; i < 10 && Main.goPage != page; i++) Device.tap(DataText.ok);
	}
}
