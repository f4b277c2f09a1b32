package com.melneno.wgg.appspot;

import com.melneno.wgg.appspot.server.Players;

/** Steps the quiz tests share: a new player on the start screen, a started game, answers. */
class Play {
	/** Registers a new player, gives it XP, hints and lives on the server, and restarts to the start screen. */
	static void newPlayer(long xp, int hints, int lives, long lifeTime) throws Exception {
		Device.start();
		Device.pass(4);
		Device.tap(DataText.ok);
		Device.tap(DataText.newUser);
		Device.pass(4);
		Players.set(Main.userId, xp, hints, lives, lifeTime);
		Device.restart();
		Device.settle();
		// From level 5 on, the recommended account settings come first.
		Device.tap(DataText.later);
	}

	static void startGame(String questions) throws Exception {
		Device.tap(DataText.game);
		Device.tap(DataText.newGame);
		Device.tap(DataText.start);
		Device.tap(questions);
		Device.pass(3);
	}

	static String[] question() {
		return Main.qLoad[Main.quest - 1];
	}

	static String right() {
		return question()[4].split("&")[0];
	}

	/** A choice of the current question that is not its answer. */
	static String wrong() {
		return question()[6].equals(right()) ? question()[7] : question()[6];
	}

	static void answer(String choice) throws Exception {
		Device.tap(choice);
		Device.pass(0.5);
	}

	static void next() throws Exception {
		Device.tap(String.valueOf(GameUI.btnAnswer));
		Device.pass(0.5);
	}
}
