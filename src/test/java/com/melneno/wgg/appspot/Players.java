package com.melneno.wgg.appspot;

import com.melneno.wgg.appspot.server.ServerState;

/** Test helper: a registered player of a given state, driven through the device. */
class Players {
	/**
	 * Registers a player (or takes the one an earlier test of the class left signed in), gives it
	 * the level, bought lives, chests and hints, and opens the game menu.
	 */
	static void onMenu(int level, int life, int treasure, int hint) throws Exception {
		Device.start();
		Device.pass(4);
		if (Device.tap(DataText.ok)) Device.tap(DataText.newUser);
		ServerState.user(level, life, treasure, hint);
		Device.restart();
		open();
	}

	/** Starts the game again from the game menu, so that it loads the server's state, and opens the game menu. */
	static void reload() throws Exception {
		// The game menu's threads run on while its page (or the start page) shows; they end once it is left.
		Device.tap(DataText.menu);
		Device.pass(20);
		Device.restart();
		open();
	}

	/** Waits for the start and the load, and goes from the account page to the game menu. */
	static void open() throws Exception {
		for (int i = 0; i < 40 && (Main.goPage == 1 || Main.goPage == 9); i++) Device.pass(0.5);
		Device.tap(DataText.later);
		Device.tap(DataText.game);
	}

	/** Taps a right or a wrong choice of the current question. */
	static void answer(boolean right) throws Exception {
		String[] q = Main.qLoad[Main.quest - 1];
		java.util.List<String> rights = java.util.Arrays.asList(q[4].split("&"));
		int i = 6;
		while (!right && rights.contains(q[i])) i++;
		Device.tap(right ? rights.get(0) : q[i]);
	}

	/** Plays a game of ten questions from the game menu, all answered right, and comes back to the menu. */
	static void playTen(String... regionsOff) throws Exception {
		Device.tap(DataText.newGame);
		for (String region : regionsOff) Device.tap(region);
		Device.tap(DataText.start);
		Device.tap("10 " + DataText.questions);
		for (int i = 0; i < 10; i++) {
			answer(true);
			next();
		}
		Device.tap(DataText.bonus);
		Device.tap(String.valueOf(GameFinishBonus.btnGift));
		Device.tap(DataText.finish);
		okUntil(20);
	}

	/** Taps the answer panel to go on to the next question. */
	static void next() throws Exception {
		Device.tap(String.valueOf(GameUI.btnAnswer));
	}

	/** Taps OK until the page is the given one. */
	static void okUntil(int page) throws Exception {
		for (int i = 0; i < 10 && Main.goPage != page; i++) Device.tap(DataText.ok);
	}
}
