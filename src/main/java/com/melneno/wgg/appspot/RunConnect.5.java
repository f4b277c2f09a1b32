package com.melneno.wgg.appspot;
import android.util.Log;
import android.view.View;

/**
 * Background server calls for a challenge. Each field holds a Thread, and a Java Thread can be
 * started only once, so every call and retry builds a fresh RunConnect and starts that instance's
 * thread. The static fields are shared by all instances.
 */
public class RunConnect {

	static boolean boolRun;
	/**
	 * Request code kept across attempts. It is taken from the clock only while it is 0 and is
	 * reset to 0 only after an OK reply, so a failed attempt and its retry send the same code.
	 */
	static long code;
	static int intWaitImg;

	Thread startChallenge = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// boolRun is set before the waiting thread starts, and cleared again when this run
			// ends.
			new RunConnect().waiting.start();
			String[] arrName = { "salt", "userId", "password", "code", "userName", "version" };
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String[] arrValue = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212" };
			String connectResult = connect("startchallenge", 5, arrName, arrValue);
			Log.v("C", "Answer:" + connectResult);
			String[] answer = connectResult.split(";");
			// The intern() calls make == a content comparison, because string literals are already
			// interned. A reply counts as a success only if both its first and its last ';' field
			// are "OK". An empty reply splits to [""] and falls through to the cannot-connect
			// branch.
			if (answer[0].intern() == "OK" && answer[answer.length - 1].intern() == "OK") {
				// Server answer
				Main.userLifeTime = Long.valueOf(answer[1]);
				Main.userTimeServer = Long.valueOf(answer[2]);
				Main.userTimeNow = System.currentTimeMillis();
				Main.userLife = Integer.valueOf(answer[3]);
				// answer[4] must have at least 38 ':' fields. The last one read is index 29 + 8 =
				// 37.
				String[] later2 = answer[4].split(":");
				// answer[4] fields from index 2: gameScoreMax, code1, code2, code3, codeHeart1..5, saved treasures 1..3
				Main.gameScoreMax = Double.valueOf(later2[2]);
				Main.code1 = Integer.valueOf(later2[3]);
				Main.code2 = Integer.valueOf(later2[4]);
				Main.code3 = Integer.valueOf(later2[5]);
				Main.codeHeart[0] = Integer.valueOf(later2[6]);
				Main.codeHeart[1] = Integer.valueOf(later2[7]);
				Main.codeHeart[2] = Integer.valueOf(later2[8]);
				Main.codeHeart[3] = Integer.valueOf(later2[9]);
				Main.codeHeart[4] = Integer.valueOf(later2[10]);
				// All eight arrays are cleared first, so the new challenge starts with no
				// treasures. The three save arrays are then refilled from the reply.
				for (int i = 0; i < 9; i++) {
					GameFinishBonus.arrTreasure0[i] = 0;
					GameFinishBonus.arrTreasure1[i] = 0;
					GameFinishBonus.arrTreasure2[i] = 0;
					GameFinishBonus.arrTreasure3[i] = 0;
					GameFinishBonus.arrTreasure4[i] = 0;
					GameFinishBonus.arrTreasure1save[i] = 0;
					GameFinishBonus.arrTreasure2save[i] = 0;
					GameFinishBonus.arrTreasure3save[i] = 0;
				}
				for (int i = 0; i < 9; i++) {
					// Three blocks of nine values each. For i = 0 the indexes are 11, 20 and 29.
					// For i = 8 they are 19, 28 and 37.
					GameFinishBonus.arrTreasure1save[i] = Integer.valueOf(later2[i + 11]);
					GameFinishBonus.arrTreasure2save[i] = Integer.valueOf(later2[i + 20]);
					GameFinishBonus.arrTreasure3save[i] = Integer.valueOf(later2[i + 29]);
				}
				Main.userChallengeTime = Long.valueOf(answer[5]);
				// Cleared only on success, so the next challenge draws a new code.
				code = 0;
				// UI work is posted to Main.handler rather than done on this background thread.
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Data.tracker("Game", "Challenge");
						Challenge.goStart();
					}
				});
			} else if (answer[0].intern() == "UPDATE") {
				//answer[1]=version
				//answer[2]=YES/NO later
				Menu1Update.version = answer[1].intern();
				if (answer[2].intern() == "YES") {
					Menu1Update.later = 1;
				}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});

			} else if (answer[0].intern() == "NO" || answer[0].intern() == "NOUSER"
					|| answer[0].intern() == "BAD"
					|| answer[0].intern() == "NOLIFE"
					|| answer[0].intern().contains("WRONG")) {
				final String fStr = answer[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						// A WRONG reply must have the form "...WRONG...:detail". Index 1 after the
						// ':' split is shown to the user and sent to the tracker.
						if (fStr.contains("WRONG")) {
							Main.gameRunning = 0;
							Main.gameContinue = 0;
							Main.saveAll(7);
							String later = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + later + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + later);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// After NOUSER or BAD the stored credentials are cleared before
								// loginOrStart runs.
								if (fStr == "NOUSER" || fStr == "BAD") {
									Main.userId = "";
									Main.userPassword = "";
								}
								Main.loginOrStart();
							}
						});
					}
				});

			} else {
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			} // if answer
			boolRun = false;
		}
	});

	Thread finishChallenge = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = GameFinishTable.imgSaving;
			new RunConnect().waiting.start();
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String achiev = "";
			// Joins the 24 achievement values with ':' and no trailing separator, so the result
			// has 23 separators.
			for (int i = 0; i < 24; i++) {
				if (i != 23) {
					achiev = achiev + Main.arrGameAchiev[i] + ":";
				} else {
					achiev = achiev + Main.arrGameAchiev[i];
				}
			}
			String[] arrName = { "salt", "userId", "password", "code", "gameXp", "gameTreasure", "gameTime", "gameHint", "gameAch", "gameQuests", "gameLife", "gameBonusXp", "userName", "version" };
			// The request code is sent as the first field here, followed by difficultyQuestion in
			// the order 2, 1, 3, 0. With code 123 and values {10,20,30,40} this gives
			// "123:30:20:40:10".
			String medalScores = code + ":" + Main.difficultyQuestion[2] + ":" + Main.difficultyQuestion[1] + ":" + Main.difficultyQuestion[3] + ":" + Main.difficultyQuestion[0];
			String gameScoreTotal =String.valueOf(Main.gameScoreTotal + GameFinishTable.gameMedalBonus);
			String treasures =String.valueOf(Main.gameTreasure);
			// This is int multiplication, so the result wraps if the product exceeds the int
			// range. Example: 3 * 4 * 5 * 2 = 120.
			String gameTime =String.valueOf(Main.code1 * Main.code2 * Main.code3 * 2);
			String gameHint =String.valueOf(Main.gamePracticeHint - Main.gameHint);
			String gameQuests =String.valueOf(Main.quest - 1);
			String gameLife =String.valueOf(Main.gameLife);
			String gameBonusXp =String.valueOf(Main.gameBonusXp);
			String[] arrValue = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, medalScores, gameScoreTotal, treasures, gameTime, gameHint, achiev, gameQuests, gameLife, gameBonusXp, Main.userName, "1.2.212" };
			String connectResult = connect("finishchallenge", 5, arrName, arrValue);
			Log.v("C", "Answer:" + connectResult);
			String finishQuests = "x";
			// Groups quest-1 into buckets of ten for the tracker. Values above 100 keep "x".
			if (Main.quest - 1 < 1) {finishQuests = "0";
			} else if (Main.quest - 1 < 10) {finishQuests = "1-9";
			} else if (Main.quest - 1 < 20) {finishQuests = "10-19";
			} else if (Main.quest - 1 < 30) {finishQuests = "20-29";
			} else if (Main.quest - 1 < 40) {finishQuests = "30-39";
			} else if (Main.quest - 1 < 50) {finishQuests = "40-49";
			} else if (Main.quest - 1 < 60) {finishQuests = "50-59";
			} else if (Main.quest - 1 < 70) {finishQuests = "60-69";
			} else if (Main.quest - 1 < 80) {finishQuests = "70-79";
			} else if (Main.quest - 1 < 90) {finishQuests = "80-89";
			} else if (Main.quest - 1 < 100) {finishQuests = "90-99";
			} else if (Main.quest - 1 == 100) {finishQuests = "100";}
			// Values above 100 keep the starting value "30-39".
			String finishHearts = "30-39";
			if (Main.difficultyQuestion[3] < 1)  {finishHearts = "0";
			} else if (Main.difficultyQuestion[3] < 10) {finishHearts = "1-9";
			} else if (Main.difficultyQuestion[3] < 20) {finishHearts = "10-19";
			} else if (Main.difficultyQuestion[3] < 30) {finishHearts = "20-29";
			} else if (Main.difficultyQuestion[3] < 40) {finishHearts = "30-39";
			} else if (Main.difficultyQuestion[3] < 50) {finishHearts = "40-49";
			} else if (Main.difficultyQuestion[3] < 60) {finishHearts = "50-59";
			} else if (Main.difficultyQuestion[3] < 70) {finishHearts = "60-69";
			} else if (Main.difficultyQuestion[3] < 80) {finishHearts = "70-79";
			} else if (Main.difficultyQuestion[3] < 90) {finishHearts = "80-89";
			} else if (Main.difficultyQuestion[3] < 100) {finishHearts = "90-99";
			} else if (Main.difficultyQuestion[3] == 100) {finishHearts = "100";}
			Data.tracker("Challenge", finishHearts + "|" + finishQuests);
			String[] answer = connectResult.split(";");
			// Uses the same success rule as startChallenge: the first and last fields must both be
			// "OK".
			if (answer[0].intern() == "OK" && answer[answer.length - 1].intern() == "OK") {
				// Server answer
				for (int i = 0; i < 24; i++) {Main.arrGameAchiev[i] = 0;}
				Main.userLevel = Integer.valueOf(answer[4]);
				Main.userXp = Long.valueOf(answer[5]);
				Main.userLife = Integer.valueOf(answer[6]);
				Main.userTreasure = Integer.valueOf(answer[7]);
				Main.userHint = Integer.valueOf(answer[8]);
				//answer[9]=unlock
				String[] later = answer[9].split(":");
				// answer[9] sets all 26 unlock slots. answer[16] below can only raise them.
				// Example: 2 here and 3 there gives 3, while 3 here and 1 there stays 3.
				for (int i = 0; i < 26; i++) {Main.userUnlock[i] = Integer.valueOf(later[i]);}
				//answer[10]=Achiev
				later = answer[10].split(":");
				for (int i = 0; i < 24; i++) {Main.userAchiev[i] = Integer.valueOf(later[i]);}
				//answer[11]=medals
				Main.userMedals = Integer.valueOf(answer[11]);
				//answer[12]=dailyQuests
				later = answer[12].split(":");
				for (int i = 0; i < 3; i++) {Main.userQuests[i] = Integer.valueOf(later[i]);}
				//answer[15]=timeServer
				Main.userTimeServer = Long.valueOf(answer[15]);
				Main.userTimeNow = System.currentTimeMillis();
				//answer[16]=unlock
				later = answer[16].split(":");
				for (int i = 0; i < 26; i++) {
					if (Integer.valueOf(later[i]) > Main.userUnlock[i]) {
						Main.userUnlock[i] = Integer.valueOf(later[i]);
					}
				}
				//answer[17]=bestScore
				later = answer[17].split(":");
				Main.userBestScore = Long.valueOf(later[0]);
				Main.userBestScoreChallenge = Long.valueOf(later[1]);
				//answer[18]=levelNowNext
				later = answer[18].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(later[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(later[1]);
				//answer[19]=achievLevelNow
				String[] later2 = answer[19].split(":");
				//answer[20]=achievLevelNext
				later = answer[20].split(":");
				// The change must be computed before arrAchievLevel is overwritten. Example: old
				// level 2 and new level 3 gives a change of 1.
				for (int i = 0; i < 24; i++) {
					Main.arrAchievChange[i] = Integer.valueOf(later2[i]) - Main.arrAchievLevel[i];
					Main.arrAchievLevel[i] = Integer.valueOf(later2[i]);
					// arrAchievNowNext holds two values per achievement, so answer[20] needs 48
					// fields.
					Main.arrAchievNowNext[i * 2] = Integer.valueOf(later[i * 2]);
					Main.arrAchievNowNext[i * 2 + 1] = Integer.valueOf(later[i * 2 + 1]);
				}
				//answer[21]=DateRank
				later = answer[21].split(":");
				for (int i = 0; i < 4; i++) {
					Main.userRankingDate[i] = Integer.valueOf(later[i]);
				}
				//answer[22..24]=xp by date
				Main.userXpDate[0] = Long.valueOf(answer[22]);
				Main.userXpDate[1] = Long.valueOf(answer[23]);
				Main.userXpDate[2] = Long.valueOf(answer[24]);
				//answer[25]=rankArr
				later = answer[25].split(":");
				for (int i = 0; i < 6; i++) {
					Main.userRanking[i] = Integer.valueOf(later[i]);
				}
				Main.rankingReloadTime = System.currentTimeMillis();
				// The game is marked finished and saved only after the server has accepted the
				// result.
				code = 0;
				Main.gameRunning = 0;
				Main.gameContinue = 0;
				Main.saveAll(7);
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
						Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
						Main.txtView[GameFinishTable.txtNotSaved].setText("");
						Main.txtView[GameFinishTable.txtSaving].setText(DataText.gameSaved);
						Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
						Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
					}
				});
				Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Main.handler.removeCallbacks(Run.runBestAndLevelUp);
						GameFinishLevelAchiev.goStart();
					}
				});
			} else if (answer[0].intern() == "UPDATE") {
				//answer[1]=version
				//answer[2]=YES/NO later
				Menu1Update.version = answer[1].intern();
				if (answer[2].intern() == "YES") {
					Menu1Update.later = 1;
				}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if ((answer[0].intern() == "NO")
					|| (answer[0].intern() == "NOUSER")
					|| (answer[0].intern() == "BAD")
					|| (answer[0].intern() == "NOLIFE")
					|| (answer[0].intern().contains("WRONG"))
					|| (answer[0].intern() == "MULTIPLE")) {
				// MULTIPLE is accepted here but not by startChallenge. These replies end the game
				// locally without the code being reset.
				final String fStr = answer[0].intern();
				Main.gameContinue = 0;
				Main.training = 0;
				Main.saveAll(7);
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						boolRun = false;
						Main.txtView[GameFinishTable.txtSaving].setText("");
						Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
						Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
						Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
						Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
						if (fStr == "NO") {
							Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD") {
							Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG")) {
							Main.gameRunning = 0;
							Main.gameContinue = 0;
							Main.saveAll(7);
							String later = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + later + ":" + Main.userId);
							Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " " + later);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[GameFinishTable.btnFinish].setVisibility(View.VISIBLE);
						Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
						Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (fStr == "NOUSER" || fStr == "BAD") {
									Main.userId = "";
									Main.userPassword = "";
								}
								Main.loginOrStart();
							}
						});
					}
				});
			} else {
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						boolRun = false;
						Main.txtView[GameFinishTable.txtSaving].setText("");
						Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
						Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
						Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
						Main.btnView[GameFinishTable.btnFinish].setText(DataText.tryAgain);
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.cannotConnect + "\n" + DataText.yourScoreIsNotSaved);
						// Retry sends the same request again. code is still non-zero, so the
						// server receives the same code as before.
						Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Create.setBtnImage(GameFinishTable.btnFinish, R.drawable.blue_button_off);
								Main.btnView[GameFinishTable.btnFinish].setEnabled(false);
								Main.imgView[GameFinishTable.imgSaving].setVisibility(View.VISIBLE);
								Main.txtView[GameFinishTable.txtNotSaved].setText("");
								Main.txtView[GameFinishTable.txtSaving].setText(DataText.savingData);
								// Each retry starts new instances, because these threads have
								// already run.
								new RunConnect().waiting.start();
								new RunConnect().finishChallenge.start();
							}
						});
					}
				});
			} // if answer
			boolRun = false;
		}
	});
}
