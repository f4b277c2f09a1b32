package com.melneno.wgg.appspot;

import com.melneno.wgg.appspot.server.Users;

/** A new player with some XP, and a game played as a player plays it. */
class Player {
	/** Registers a new user on a new device, gives the account this XP and starts the game again: the start screen. */
	static void start(long xp) throws Exception {
		Main.userId = "";
		Main.userPassword = "";
		Device.start();
		Device.pass(4);
		Device.tap(DataText.ok);
		Device.tap(DataText.newUser);
		Device.pass(3);
		Users.xp(xp);
		Device.restart();
		Device.pass(2);
	}

	/** Plays 10 questions from the game menu, all answered right, takes the first gift and goes on up to the rankings. */
	static void game() throws Exception {
		Device.tap(DataText.newGame);
		Device.tap(DataText.start);
		Device.tap("10 " + DataText.questions);
		Device.pass(2);
		while (Main.goPage == 50) {
			String answer = Main.qLoad[Main.quest - 1][4].split("&")[0];
			for (int i = 0; i < Main.btnView.length; i++) {
				if (Device.shown(Main.btnView[i]) && Main.btnView[i].getText().toString().equals(answer)) {
					Device.tap(String.valueOf(i));
					break;
				}
			}
			Device.tap(String.valueOf(GameUI.btnAnswer));
		}
		Device.tap(DataText.bonus);
		Device.tap("0");
		for (int i = 0; i < 20 && Main.goPage != 261; i++) {
			if (!Device.tap(DataText.finish)) Device.tap(DataText.ok);
		}
	}
}
