package com.melneno.wgg.appspot;

/**
 * Prepares a new game after the server has accepted its start, and picks each question's region,
 * row, question type and difficulty from the player's selection. pickUpQuestion runs on the loader
 * thread (Run.runLoading), so it touches no view.
 */
public class GameLoading {

	/** How often a row that was asked lately is drawn again before it is taken anyway. */
	static final int REPEAT_TRIES = 20;

	/**
	 * Resets the game counters, sizes the question buffers, lists the chosen regions (loadCnt) and
	 * question types with their difficulty (loadOpt, loadOptDif), and starts the loader.
	 */
	static void goStart() {
		Main.challenge = 0;
		Main.training = 0;
		Main.quest = 0;
		Main.questStart = 0;
		Main.gameRightAnswer = 0;
		Main.qBase = new int[Main.gameTotalQuestions * 4];
		Main.qBaseTraining = new int[Main.gameTotalQuestions * 4];
		Main.qLoad = new String[Main.gameTotalQuestions * 4][14];
		Main.loadCntX = 0;
		for (int i = 0; i < 8; i++) {
			if (Main.chckCnt[i] == 1) {
				Main.loadCnt[Main.loadCntX++] = i;
			}
		}
		Main.loadOptX = 0;
		for (int i = 0; i < 26; i++) {
			Main.loadOptDif[i] = Main.chckOpt[i];
			if (Main.chckOpt[i] > 0) {
				Main.loadOpt[Main.loadOptX++] = i;
			}
		}
		new Run().runLoading.start();
	}

	/**
	 * Sets Main.cnt, cntC, opt and diff for the next question: a chosen region that offers the
	 * drawn question type (Menu3.ifStart), a row with data for it (Questions.countryRight), one not
	 * asked earlier in this game nor in the last games (arrRepeated) where the data allows.
	 */
	static void pickUpQuestion() {
		do {
			Main.cnt = Main.loadCnt[Main.random.nextInt(Main.loadCntX)];
			Main.opt = Main.loadOpt[Main.random.nextInt(Main.loadOptX)];
		} while (!offers(Main.cnt, Main.opt));
		Main.diff = Main.loadOptDif[Main.opt];
		int tries = 0;
		do {
			Main.cntC = Questions.countryRight(Main.cnt, Main.opt);
		} while (repeated(Main.cnt, Main.cntC, Main.opt) && ++tries < REPEAT_TRIES);
	}

	/** Regions 0-4 offer every question type; US states, islands and others only some. */
	static boolean offers(int region, int option) {
		if (region < 5) {
			return true;
		}
		boolean basic = option == 0 || option == 1 || option == 2 || option == 6;
		boolean numbers = option == 3 || option == 9 || option == 10 || option == 11 || option == 21;
		if (region == 5) {
			return basic || numbers;
		} else if (region == 6) {
			return basic || numbers || option == 4 || option == 12;
		}
		return basic;
	}

	static boolean repeated(int region, int row, int option) {
		for (int i = 0; i < Main.questStart; i++) {
			if (Main.qBase[i * 4 + 1] == region && Main.qBase[i * 4 + 2] == row && Main.qBase[i * 4 + 3] == option) {
				return true;
			}
		}
		for (int i = 0; i < Main.arrRepeated.length; i += 3) {
			if (Main.arrRepeated[i] == region && Main.arrRepeated[i + 1] == row && Main.arrRepeated[i + 2] == option) {
				return true;
			}
		}
		return false;
	}
}
