package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.View;

/*
 * Two background threads of the RunConnect class that send the finish-game and
 * quest requests to the server and apply the replies to the game state and the screen.
 *
 * Members used here but declared elsewhere in the class:
 *   Thread waiting
 *   static String connect(String s, int i, String[] ss, String[] ss1)
 */
public class RunConnect {

	static boolean boolRun;	// Set while a server call runs
	static long code;	// Request code taken from the clock, reset after a successful call
	static int intWaitImg;

	// Sends the finished game's results to the server
	Thread finishGame = new Thread(new Runnable() {
		public void run() {
			// The waiting thread is started on the main thread after 250 ms, with intWaitImg
			// pointing at the saving image.
			Main.handler.postDelayed(new Runnable() {
				public void run() {
					boolRun = true;
					intWaitImg = GameFinishTable.imgSaving;
					new RunConnect().waiting.start();
				}
			}, 250);

			// code is kept across retries and cleared only after a successful reply, so a retry
			// sends the same request code.
			if (code == 0)
				code = System.currentTimeMillis() ;
			String file = "finishgame";
			String arrAchiev = "";
			// Joins the 24 per-game achievement counters with ":" and no trailing separator, for
			// example "0:2:...:1".
			for (int i = 0; i < 24; i++) {
				if (i == 23) 
					arrAchiev = arrAchiev + Main.arrGameAchiev[i] ;
				else 
					arrAchiev = arrAchiev + Main.arrGameAchiev[i] + ":";
			}
			// arrName and arrPairs are matched by position and must keep the same order and the
			// same length of 15.
			String[] arrName = {"salt", "userId", "password", "code", "gameXp",
					"gameTreasure", "gameTime", "gameHint", "gameAch", "gameQuests", 
					"gameLife", "gameBonusXp", "userName", "version", "countryChosen"};

			String[] arrPairs = {
					"YOUR_SALT", 
					Main.userId,
					Main.userPassword,
					String.valueOf(code + ":" + Main.difficultyQuestion[2] + ":" 
							+ Main.difficultyQuestion[1] + ":" 
							+ Main.difficultyQuestion[3] + ":" 
							+ Main.difficultyQuestion[0]),
							String.valueOf(Main.gameScoreTotal + GameFinishTable.gameMedalBonus),
							String.valueOf(Main.gameTreasure),
							String.valueOf(Main.code1 * Main.code2 * Main.code3 * 2),
							String.valueOf(Main.gamePracticeHint - Main.gameHint),
							arrAchiev,
							String.valueOf(Main.gameQuests),
							String.valueOf(Main.gameLife),
							String.valueOf(Main.gameBonusXp),
							Main.userName,
							"1.2.212",
							GameFinishBonus.countryChosen
			};
			String answer = RunConnect.connect(file, Menu4.lifeChange, arrName, arrPairs);
			Log.v("C", "Answer:" + answer);

			String[] arrAnswer = answer.split(";");
			// intern() returns the pooled instance and string literals are pooled, so == compares
			// content here. A reply counts only when both its first and last fields are "OK", so a
			// cut-off reply fails the check.
			if (arrAnswer[0].intern() == "OK" 
					&& arrAnswer[arrAnswer.length - 1].intern() == "OK") {	
				// Per-game achievements are cleared only after the server has accepted them.
				for (int i = 0; i < 24; i++) 
					Main.arrGameAchiev[i] = 0;

				// The level gain must be worked out before userLevel is overwritten on the next
				// line.
				Main.finishLevel = Integer.valueOf(arrAnswer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(arrAnswer[4]);
				Main.userXp = Long.valueOf(arrAnswer[5]);
				Main.userLife = Integer.valueOf(arrAnswer[6]);
				Main.userTreasure = Integer.valueOf(arrAnswer[7]);
				Main.userHint = Integer.valueOf(arrAnswer[8]);

				// The reply must hold at least 26 unlock values here, 24 achievements at 10, 3
				// quests at 12 and 6 rankings at 25.
				String[] arrUnlock = arrAnswer[9].split(":");
				for (int j = 0; j < 26; j++) 
					Main.userUnlock[j] = Integer.valueOf(arrUnlock[j]);

				String[] arrAchievElements = arrAnswer[10].split(":");
				for (int j = 0; j < 24; j++) 
					Main.userAchiev[j] = Integer.valueOf(arrAchievElements[j]);

				Main.userMedals = Integer.valueOf(arrAnswer[11]);
				String[] arrQuests = arrAnswer[12].split(":");
				for (int j = 0; j < 3; j++) 
					Main.userQuests[j] = Integer.valueOf(arrQuests[j]);


				// Server time is stored together with the local clock read at the same moment.
				Main.userTimeServer = Long.valueOf(arrAnswer[15]);
				Main.userTimeNow = System.currentTimeMillis();
				String[] arrUnlock1 = arrAnswer[16].split(":");
				// The second unlock list only raises values and never lowers those set from field
				// 9.
				for (int j = 0; j < 26; j++) {
					if (Integer.valueOf(arrUnlock1[j]) > Main.userUnlock[j]) 
						Main.userUnlock[j] = Integer.valueOf(arrUnlock1[j]);
				}
				String[] arrUserBest = arrAnswer[17].split(":");
				Main.userBestScore = Long.valueOf(arrUserBest[0]);
				Main.userBestScoreChallenge = Long.valueOf(arrUserBest[1]);



				// Level now and next
				String[] arrUserLevel = arrAnswer[18].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(arrUserLevel[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(arrUserLevel[1]);


				String[] arrLevelChange = arrAnswer[19].split(":");
				String[] arrAchievNowNext = arrAnswer[20].split(":");
				for (int j = 0; j < 24; j++) {
					// The change is taken before the level is overwritten. arrAchievNowNext holds
					// two values per achievement, so j = 3 fills indexes 6 and 7.
					Main.arrAchievChange[j] = Integer.valueOf(arrLevelChange[j]) - Main.arrAchievLevel[j];
					Main.arrAchievLevel[j] = Integer.valueOf(arrLevelChange[j]);
					Main.arrAchievNowNext[j * 2] = Integer.valueOf(arrAchievNowNext[j * 2]);
					Main.arrAchievNowNext[j * 2 + 1] = Integer.valueOf(arrAchievNowNext[j * 2 + 1]);
				}
				String[] arrUserRankingDate = arrAnswer[21].split(":");
				for (int j = 0; j < 4; j++) 
					Main.userRankingDate[j] = Integer.valueOf(arrUserRankingDate[j]);

				Main.userXpDate[0] = Long.valueOf(arrAnswer[22]);
				Main.userXpDate[1] = Long.valueOf(arrAnswer[23]);
				Main.userXpDate[2] = Long.valueOf(arrAnswer[24]);

				String[] arrUserRanking = arrAnswer[25].split(":");

				for (int k = 0; k < 6; k++) 
					Main.userRanking[k] = Integer.valueOf(arrUserRanking[k]);			

				Main.rankingReloadTime = System.currentTimeMillis();

				// Reset only here, so the next game gets a fresh request code.
				code = 0;

				// The game is marked finished and saved before the screen is updated.
				Main.gameRunning = 0;
				Main.gameContinue = 0;
				Main.saveAll(7);
				// View changes are posted to the main thread because this code runs on a
				// background thread.
				Main.handler.post(new Runnable() {	public void run() {
					Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
					Main.txtView[GameFinishTable.txtNotSaved].setText("");
					Main.txtView[GameFinishTable.txtSaving].setText(DataText.gameSaved);
					Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
					Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
				}});	
				Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Main.handler.removeCallbacks(Run.runBestAndLevelUp);
						GameFinishLevelAchiev.goStart();
					}});
			} else if (arrAnswer[0].intern() == "UPDATE") {
				Menu1Update.version = arrAnswer[1].intern(); 
				if (arrAnswer[2].intern() == "YES")
					Menu1Update.later = 1;
				Main.handler.post(new Runnable() {	public void run() {
					Menu1Update.goStart();
				}});
			} else if (arrAnswer[0].intern() == "NO" 
					|| arrAnswer[0].intern() == "NOUSER"
					|| arrAnswer[0].intern() == "BAD"
					|| arrAnswer[0].intern() == "NOLIFE"
					|| arrAnswer[0].intern().contains("WRONG") 
					|| arrAnswer[0].intern() == "MULTIPLE" ) {
				// Held in a final local so the posted runnable and the click listener can use it.
				final String fStr = arrAnswer[0].intern();
				Main.gameRunning = 0;
				Main.gameContinue = 0;
				Main.training = 0;
				Main.saveAll(7);
				Main.handler.post(new Runnable() {	public void run() {
					boolRun = false;
					Main.txtView[GameFinishTable.txtSaving].setText("");
					Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
					Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
					Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);

					// Error recieved from server
					if (fStr == "NO")
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorNo + ")");
					if (fStr == "NOUSER")
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorNoUser + ")");
					if (fStr == "BAD")
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " (" + DataText.errorBad + ")");
					if (fStr == "NOLIFE")
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.notEnoughLife);
					if (fStr.contains("WRONG")) {
						Main.gameRunning = 0;
						Main.gameContinue = 0;
						Main.saveAll(7);
						// A WRONG reply is expected to carry its number after a colon, for example
						// "WRONG:123" gives "123" in arrError[1].
						String[] arrError = fStr.split(":");
						Data.tracker("Error", fStr + ":1.2.212:" + arrError[1] + ":" + Main.userId);
						if (arrError[1].intern() == "123") Data.tracker("Error ID", fStr + ":1.2.212:" 
								+ arrError[1] + ":" + Main.userId + ":gsm" + Main.gameScoreMax + ":gst"
								+ Main.gameScoreTotal + ":gmb" + GameFinishTable.gameMedalBonus + ":lch" + Menu4.lifeChange 
								+ ":arrDif" + Main.difficultyQuestion[0] + ":" + Main.difficultyQuestion[1] 
								+ ":" + Main.difficultyQuestion[2] + ":" + Main.difficultyQuestion[3] 
								+ ":gbxp" + Main.gameBonusXp + ":gc" + Main.infoGameContinue);
						if (arrError[1].intern() == "126") Data.tracker("Error ID", fStr + ":1.2.212:" 
								+ arrError[1] + ":" + Main.userId + ":ga0" + Main.arrGameAchiev[0] + ":ga1" 
								+ Main.arrGameAchiev[1] + ":lch" + Menu4.lifeChange 
								+ ":arrDif" + Main.difficultyQuestion[0] + ":" + Main.difficultyQuestion[1] 
								+ ":" + Main.difficultyQuestion[2] + ":" + Main.difficultyQuestion[3] 
								+ ":gc" + Main.infoGameContinue);
						if (arrError[1].intern() == "113" || arrError[1].intern() == "114"
								|| arrError[1].intern() == "115" || arrError[1].intern() == "116" 
								|| arrError[1].intern() == "117" || arrError[1].intern() == "118" 
								|| arrError[1].intern() == "119" || arrError[1].intern() == "120" 
								|| arrError[1].intern() == "121" || arrError[1].intern() == "122") Data.tracker("Error ID", 
										fStr + ":1.2.212:" + arrError[1] + ":" + Main.userId + ":lch" + Menu4.lifeChange 
										+ ":gc" + Main.infoGameContinue + ":gph" + Main.gamePracticeHint + ":gh" + Main.gameHint 
										+ ":gt" + Main.gameTreasure + ":gl" + Main.gameLife + ":gxp" + Main.gameBonusXp);
						if (arrError[1].intern() == "127") Data.tracker("Error ID", fStr + ":1.2.212:" 
								+ arrError[1] + ":" + Main.userId + ":ga0" + Main.arrGameAchiev[0] + ":ga1" 
								+ Main.arrGameAchiev[1] + ":ga2" + Main.arrGameAchiev[2] + ":lch" + Menu4.lifeChange 
								+ ":arrDif" + Main.difficultyQuestion[0] + ":" + Main.difficultyQuestion[1] 
								+ ":" + Main.difficultyQuestion[2] + ":" + Main.difficultyQuestion[3] 
								+ ":gc" + Main.infoGameContinue);
						Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.error + " " + arrError[1]); 
					} else Data.tracker("Error", fStr + ":1.2.212:" + Main.userId); 

					Main.btnView[GameFinishTable.btnFinish].setVisibility(View.VISIBLE);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
					Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// NOUSER and BAD clear the stored credentials before going back to
							// login.
							if (fStr == "NOUSER" || fStr == "BAD") {
								Main.userId = "";
								Main.userPassword = "";
							}
							Main.loginOrStart();
						}});
				}});				
			} else {
				// Any other reply, including a failed connection, leaves the score unsaved and
				// turns the button into a retry.
				Main.handler.post(new Runnable() {	public void run() {
					boolRun = false;
					Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
					Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
					Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.tryAgain);
					Create.correctSizeBtnId(450, DataText.tryAgain ,GameFinishTable.btnFinish);
					Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.cannotConnect 
							+ "\n" + DataText.yourScoreIsNotSaved);
					Create.correctSizeTxtId(1600, DataText.cannotConnect 
							+ "\n" + DataText.yourScoreIsNotSaved, GameFinishTable.txtNotSaved);
					Main.txtView[GameFinishTable.txtSaving].setText("");

					Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Create.setBtnImage(GameFinishTable.btnFinish, R.drawable.blue_button_off);
							Main.btnView[GameFinishTable.btnFinish].setEnabled(false);
							Main.imgView[GameFinishTable.imgSaving].setVisibility(View.VISIBLE);
							Main.txtView[GameFinishTable.txtNotSaved].setText("");
							Main.txtView[GameFinishTable.txtSaving].setText(DataText.savingData);
							// A Thread can be started only once, so each retry builds new
							// RunConnect objects for both the waiting thread and finishGame.
							new RunConnect().waiting.start();
							(new RunConnect()).finishGame.start();		
						}						
					});
				}});
			}
			// Cleared however the call ended.
			boolRun = false;
		}
	});

	// Requests the quest results from the server
	Thread quest = new Thread(new Runnable() {
		public void run() {
			// Unlike finishGame, the waiting thread is started at once on this background thread.
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();

			String file = "quest";
			String[] arrName = {"salt", "userId", "password", "code", "userName", "version"};
			if (code == 0)
				code = System.currentTimeMillis() ;
			String[] arrPairs = {
					"YOUR_SALT", Main.userId, Main.userPassword, String.valueOf(code),
					Main.userName, "1.2.212"
			};
			String answer = RunConnect.connect(file, 2, arrName, arrPairs);
			Log.v("C", "Answer:" + answer);

			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" 
					&& arrAnswer[arrAnswer.length - 1].intern() == "OK") {	
				for (int i = 0; i < 24; i++) 
					Main.arrGameAchiev[i] = 0;
				String[] arrReward = arrAnswer[1].split(":");
				Main.arrReward[0] = Long.valueOf(arrReward[0]);
				Main.arrReward[1] = Long.valueOf(arrReward[1]);
				Main.arrReward[2] = Long.valueOf(arrReward[2]);
				Main.arrReward[3] = Long.valueOf(arrReward[3]);
				// The first reward value replaces the game score total.
				Main.gameScoreTotal = Main.arrReward[0];
				Main.finishLevel = Integer.valueOf(arrAnswer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(arrAnswer[4]);
				Main.userXp = Long.valueOf(arrAnswer[5]);
				Main.userLife = Integer.valueOf(arrAnswer[6]);
				Main.userTreasure = Integer.valueOf(arrAnswer[7]);
				Main.userHint = Integer.valueOf(arrAnswer[8]);
				String[] arrUnlock = arrAnswer[9].split(":");
				for (int j = 0; j < 26; j++) 
					Main.userUnlock[j] = Integer.valueOf(arrUnlock[j]);
				String[] arrAchievElements = arrAnswer[10].split(":");
				for (int j = 0; j < 24; j++) 
					Main.userAchiev[j] = Integer.valueOf(arrAchievElements[j]);
				Main.userMedals = Integer.valueOf(arrAnswer[11]);
				String[] arrQuests = arrAnswer[12].split(":");
				for (int j = 0; j < 3; j++) 
					Main.userQuests[j] = Integer.valueOf(arrQuests[j]);
				// The quest reply carries the quest time at 13 and has no best-score field, so
				// from field 17 on its indexes are one lower than in the finish-game reply.
				Main.userQuestTime = Long.valueOf(arrAnswer[13]);
				Main.userTimeServer = Long.valueOf(arrAnswer[15]);
				Main.userTimeNow = System.currentTimeMillis();
				String[] arrUnlock1 = arrAnswer[16].split(":");
				for (int j = 0; j < 26; j++) {
					if (Integer.valueOf(arrUnlock1[j]) > Main.userUnlock[j]) 
						Main.userUnlock[j] = Integer.valueOf(arrUnlock1[j]);
				}

				// Level now and next
				String[] arrUserLevel = arrAnswer[17].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(arrUserLevel[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(arrUserLevel[1]);

				String[] arrLevelChange = arrAnswer[18].split(":");
				String[] arrAchievNowNext = arrAnswer[19].split(":");
				for (int j = 0; j < 24; j++) {
					Main.arrAchievChange[j] = Integer.valueOf(arrLevelChange[j]) - Main.arrAchievLevel[j];
					Main.arrAchievLevel[j] = Integer.valueOf(arrLevelChange[j]);
					Main.arrAchievNowNext[j * 2] = Integer.valueOf(arrAchievNowNext[j * 2]);
					Main.arrAchievNowNext[j * 2 + 1] = Integer.valueOf(arrAchievNowNext[j * 2 + 1]);
				}
				String[] arrUserRankingDate = arrAnswer[20].split(":");
				for (int j = 0; j < 4; j++) 
					Main.userRankingDate[j] = Integer.valueOf(arrUserRankingDate[j]);
				Main.userXpDate[0] = Long.valueOf(arrAnswer[21]);
				Main.userXpDate[1] = Long.valueOf(arrAnswer[22]);
				Main.userXpDate[2] = Long.valueOf(arrAnswer[23]);
				String[] arrUserRanking = arrAnswer[24].split(":");

				// The ranking before this update is kept for comparison. -1 is stored as 100000,
				// so a compared new rank is always the lower number.
				for (int k = 0; k < 6; k++) {
					if (Main.userRanking[k] == -1)
						Main.userRankingBefore[k] = 100000;
					else 
						Main.userRankingBefore[k] = Main.userRanking[k];
				}

				for (int k = 0; k < 6; k++) 
					Main.userRanking[k] = Integer.valueOf(arrUserRanking[k]);			

				Main.rankingReloadTime = System.currentTimeMillis();

				// Cleared only on success. The error branches keep the code for the next attempt.
				code = 0;

				Main.handler.post(new Runnable() {	public void run() {
					Menu2Quests2.goStart();
				}});	
			} else if (arrAnswer[0].intern() == "UPDATE") {
				Menu1Update.version = arrAnswer[1].intern(); 
				if (arrAnswer[2].intern() == "YES")
					Menu1Update.later = 1;
				Main.handler.post(new Runnable() {	public void run() {
					Menu1Update.goStart();
				}});
			} else if (arrAnswer[0].intern() == "NO" 
					|| arrAnswer[0].intern() == "NOUSER"
					|| arrAnswer[0].intern() == "BAD"
					|| arrAnswer[0].intern() == "NOLIFE"
					|| arrAnswer[0].intern().contains("WRONG")) {
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable() {	public void run() {
					Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					Main.txtView[MenuConnect.txt].setText("");

					// Error recieved from server
					if (fStr == "NO")
						Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
					if (fStr == "NOUSER")
						Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
					if (fStr == "BAD")
						Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
					if (fStr == "NOLIFE")
						Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
					if (fStr.contains("WRONG")) {
						String[] arrError = fStr.split(":");
						Data.tracker("Error", fStr + ":1.2.212:" + arrError[1] + ":" + Main.userId);
						Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arrError[1]); 
					} else Data.tracker("Error", fStr + ":1.2.212:" + Main.userId); 

					Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
					Main.btnView[MenuConnect.btn].setText(DataText.ok);
					Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (fStr == "NOUSER" || fStr == "BAD") {
								Main.userId = "";
								Main.userPassword = "";
							}
							Main.loginOrStart();
						}});
				}});				
			} else {
				// No retry is wired here; the button keeps its previous listener.
				Main.handler.post(new Runnable() {	public void run() {
					Main.txtView[MenuConnect.txt].setText("");
					Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
					Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
					Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
				}});
			}
			boolRun = false;
		}
	});

}
