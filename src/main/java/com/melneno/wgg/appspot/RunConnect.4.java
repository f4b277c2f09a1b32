package com.melneno.wgg.appspot;

import android.os.Build;
import android.util.Log;
import android.view.View;

/**
 * Holds one Thread per server request. A Thread can be started only once, so the retries here
 * build a new RunConnect rather than restarting a field.
 */
public class RunConnect {

	Thread treasureFinish = new Thread(new Runnable() {
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread comes from a new RunConnect because its own field could be
			// started only once. boolRun is set true before that thread starts and is cleared at
			// the end of run.
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"gameTime", "treasureXp", "treasureLife", "treasureHint",
					"userName", "version" };
			String returnFail;
			// code is static and is cleared only after an OK answer, so a retry after a failure or
			// error resends the same value. The first attempt stamps it with the current time in
			// milliseconds.
			if (code == 0)
				code = System.currentTimeMillis();
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					String.valueOf(code),
					String.valueOf(Main.code1 * Main.code2 * Main.code3 * 2),
					String.valueOf(Main.arrTreasure[0]),
					String.valueOf(Main.arrTreasure[3]),
					String.valueOf(Main.arrTreasure[2]), Main.userName,
					"1.2.212" };
			returnFail = connect("finishtreasure", 3, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);
			// The reply is ';'-separated. An OK answer must also end in OK, so a reply cut short
			// falls through to the no-connection branch.
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK"
					&& answer[answer.length - 1].intern() == "OK") {

				// Achievements
				for (int i = 0; i < 24; i++)
					Main.arrGameAchiev[i] = 0;

				// Parsing relies on fixed positions: the answer needs at least 25 fields, and
				// fields 13 and 14 are not read here. A non-numeric field throws
				// NumberFormatException and ends the thread before boolRun is cleared.
				Main.gameScoreTotal = Main.arrTreasure[0];
				// This must run before userLevel is overwritten. Going from level 5 to a server
				// level of 7 gives finishLevel 2.
				Main.finishLevel = Integer.valueOf(answer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(answer[4]);
				Main.userXp = Long.valueOf(answer[5]);
				Main.userLife = Integer.valueOf(answer[6]);
				Main.userTreasure = Integer.valueOf(answer[7]);
				Main.userHint = Integer.valueOf(answer[8]);

				String[] userUnlockString = answer[9].split(":");
				for (int i = 0; i < 26; i++)
					Main.userUnlock[i] = Integer.valueOf(userUnlockString[i]);

				String[] userAchievString = answer[10].split(":");
				for (int i = 0; i < 24; i++)
					Main.userAchiev[i] = Integer.valueOf(userAchievString[i]);

				Main.userMedals = Integer.valueOf(answer[11]);

				String[] userQuestsString = answer[12].split(":");
				for (int i = 0; i < 3; i++)
					Main.userQuests[i] = Integer.valueOf(userQuestsString[i]);

				Main.userTimeServer = Long.valueOf(answer[15]);
				// Device time is taken right after the server time is stored, so both belong to
				// the same reply.
				Main.userTimeNow = System.currentTimeMillis();

				// Each unlock slot keeps the larger value of field 9 and field 16. For example, 2
				// and 3 leave 3.
				String[] userUnlockDateString = answer[16].split(":");
				for (int i = 0; i < 26; i++)
					if (Integer.valueOf(userUnlockDateString[i]) > Main.userUnlock[i])
						Main.userUnlock[i] = Integer
								.valueOf(userUnlockDateString[i]);

				String[] arrLevelNowNextString = answer[17].split(":");
				Main.arrLevelNowNext[0] = Long
						.valueOf(arrLevelNowNextString[0]);
				Main.arrLevelNowNext[1] = Long
						.valueOf(arrLevelNowNextString[1]);

				String[] arrAchievLevelString = answer[18].split(":");
				// Field 19 carries two numbers per achievement, 48 in all. Achievement 3 fills
				// slots 6 and 7.
				String[] arrAchievNowNextString = answer[19].split(":");
				for (int i = 0; i < 24; i++) {
					// The change is taken before the level is overwritten, the same way as
					// finishLevel.
					Main.arrAchievChange[i] = Integer
							.valueOf(arrAchievLevelString[i])
							- Main.arrAchievLevel[i];
					Main.arrAchievLevel[i] = Integer
							.valueOf(arrAchievLevelString[i]);
					Main.arrAchievNowNext[i * 2] = Integer
							.valueOf(arrAchievNowNextString[i * 2]);
					Main.arrAchievNowNext[i * 2 + 1] = Integer
							.valueOf(arrAchievNowNextString[i * 2 + 1]);
				}

				String[] userRankingDateString = answer[20].split(":");
				for (int i = 0; i < 4; i++)
					Main.userRankingDate[i] = Integer
							.valueOf(userRankingDateString[i]);

				Main.userXpDate[0] = Long.valueOf(answer[21]);
				Main.userXpDate[1] = Long.valueOf(answer[22]);
				Main.userXpDate[2] = Long.valueOf(answer[23]);

				// Previous rankings are saved before being replaced. A stored -1 becomes 100000,
				// so any real new rank is smaller than it.
				String[] userRankingString = answer[24].split(":");
				for (int i = 0; i < 6; i++)
					if (Main.userRanking[i] == -1)
						Main.userRankingBefore[i] = 100000;
					else
						Main.userRankingBefore[i] = Main.userRanking[i];
				for (int i = 0; i < 6; i++)
					Main.userRanking[i] = Integer.valueOf(userRankingString[i]);
				Main.rankingReloadTime = System.currentTimeMillis();

				// Reset Code
				code = 0;

				// Successfully
				Main.handler.post(new Runnable() {
					public void run() {
						// Screen changes run through Main.handler instead of on this worker
						// thread.
						Menu2Treasure4.goStart();
					}
				});
			}

			// UPDATE
			else if (answer[0].intern() == "UPDATE") {
				Menu1Update.version = answer[1].intern();
				// Only an exact YES in the third field sets later. Any other value leaves it
				// unchanged.
				if (answer[2].intern() == "YES")
					Menu1Update.later = 1;

				Main.handler.post(new Runnable() {
					public void run() {
						Menu1Update.goStart();
					}
				});
			}

			// Errors
			else if (answer[0].intern() == "NO"
					|| answer[0].intern() == "NOUSER"
					|| answer[0].intern() == "BAD"
					|| answer[0].intern() == "NOLIFE"
					|| answer[0].intern().contains("WRONG")) {
				// Interned so the == checks in the posted Runnable match the string literals.
				final String fStr = answer[0].intern();

				Main.handler.post(new Runnable() {
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG")) {
							// Expects the form "WRONG:detail", so "WRONG:7" shows 7. A WRONG
							// answer without a colon throws ArrayIndexOutOfBoundsException here.
							String fStr2 = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + fStr2 + ":"
									+ Main.userId);
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error + " " + fStr2);
						} else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);

						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn]
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										// An unknown user or bad credentials clears the stored
										// login before returning to the start.
										if (fStr == "NOUSER" || fStr == "BAD") {
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}

			// No Connection
			else {
				Main.handler.post(new Runnable() {
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2]
								.setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}

			// Waiting Image
			boolRun = false;
		}
	});

	Thread exchange = new Thread(new Runnable() {
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"exchangeItem", "userName", "version" };
			String returnFail;
			if (code == 0)
				code = System.currentTimeMillis();
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					String.valueOf(code),
					Menu2Exchange.exchangeItem, Main.userName,
					"1.2.212" };
			returnFail = connect("exchange", 0, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK"
					&& answer[answer.length - 1].intern() == "OK") {

				Main.userLife = Integer.valueOf(answer[1]);
				Main.userTreasure = Integer.valueOf(answer[2]);
				Main.userHint = Integer.valueOf(answer[3]);
				Main.userExchangeTime = Long.valueOf(answer[4]);
				Main.userTimeServer = Long.valueOf(answer[5]);
				Main.userTimeNow = System.currentTimeMillis();

				// Reset Code
				code = 0;

				// Successfully
				Main.handler.post(new Runnable() {
					public void run() {
						Menu2Exchange.goFinish();
					}
				});
			}

			// UPDATE
			else if (answer[0].intern() == "UPDATE") {
				Menu1Update.version = answer[1].intern();
				if (answer[2].intern() == "YES")
					Menu1Update.later = 1;

				Main.handler.post(new Runnable() {
					public void run() {
						Menu1Update.goStart();
					}
				});
			}

			// Errors
			else if (answer[0].intern() == "NO"
					|| answer[0].intern() == "NOUSER"
					|| answer[0].intern() == "BAD"
					|| answer[0].intern() == "NOLIFE"
					|| answer[0].intern().contains("WRONG")) {
				final String fStr = answer[0].intern();

				Main.handler.post(new Runnable() {
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG")) {
							String fStr2 = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + fStr2 + ":"
									+ Main.userId);
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error + " " + fStr2);
						} else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);

						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn]
								.setOnClickListener(new View.OnClickListener() {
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
			}

			// No Connection
			else {
				Main.handler.post(new Runnable() {
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2]
								.setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}

			// Waiting Image
			boolRun = false;
		}
	});

	Thread unlock = new Thread(new Runnable() {
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"options", "userName", "version" };
			String returnFail;
			if (code == 0)
				code = System.currentTimeMillis();
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					String.valueOf(code),
					String.valueOf(Menu3Options2.unlockOptions), Main.userName,
					"1.2.212" };

			// The chosen difficulty is passed as connect's second argument.
			returnFail = connect("unlock", Menu3Options2.unlockDifficulty, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK") {

				// Unlike the other requests, only the first field must be OK. The unlock slot is
				// then set locally from the chosen difficulty, not from the reply.
				Main.userLife = Integer.valueOf(answer[1]);

				// Reset Code
				code = 0;

				Main.userUnlock[Menu3Options2.unlockOptions] = Menu3Options2.unlockDifficulty;

				// Successfully
				Main.handler.post(new Runnable() {
					public void run() {
						Data.tracker("Unlock", Menu3Options2.unlockOptions + ":"
								+ Menu3Options2.unlockDifficulty);
						Menu3Options.goStart();
					}
				});
			}

			// UPDATE
			else if (answer[0].intern() == "UPDATE") {
				Menu1Update.version = answer[1].intern();
				if (answer[2].intern() == "YES")
					Menu1Update.later = 1;

				Main.handler.post(new Runnable() {
					public void run() {
						Menu1Update.goStart();
					}
				});
			}

			// Errors
			else if (answer[0].intern() == "NO"
					|| answer[0].intern() == "NOUSER"
					|| answer[0].intern() == "BAD"
					|| answer[0].intern() == "NOLIFE"
					|| answer[0].intern().contains("WRONG")) {
				final String fStr = answer[0].intern();

				Main.handler.post(new Runnable() {
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD")
							Main.txtView[MenuConnect.txt2].setText(DataText.error
									+ " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG")) {
							String fStr2 = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + fStr2 + ":"
									+ Main.userId);
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error + " " + fStr2);
						} else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);

						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn]
								.setOnClickListener(new View.OnClickListener() {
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
			}

			// No Connection
			else {
				Main.handler.post(new Runnable() {
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2]
								.setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}

			// Waiting Image
			boolRun = false;
		}
	});

	/**
	 * Mail and stats send no request code and leave boolRun and the waiting image untouched.
	 */
	Thread mail = new Thread(new Runnable() {
		public void run() {
			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "mail",
					"message", "question", "userName", "version", "language",
					"country", "countryInt", "localeCountry",
					"localeLanguage", "level", "life", "os", "sdk", "device",
					"model", "product", "forgot" };
			String returnFail;
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					MenuReport.mail,
					MenuReport.message,
					MenuReport.question,
					Main.userName,
					"1.2.212",
					String.valueOf(Main.language),
					Data.getCountry(Main.userCountry),
					String.valueOf(Main.userCountry),
					Main.localeDeviceCountry,
					Main.localeDeviceLanguage,
					String.valueOf(Main.userLevel),
					String.valueOf(Main.userLife),
					"GOOGLE",
					Main.deviceSdk,
					Main.deviceDevice,
					Main.deviceModel,
					Main.deviceProduct,
					String.valueOf(MenuReport.reportForgotId) };
			returnFail = connect("mail", 0, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);

			// Any "failed" reply retries without limit on a new RunConnect. It waits 1 second when
			// contactUs is 4 and 10 seconds otherwise, and an interrupted sleep still retries.
			if (returnFail.intern() == "failed") {
				// No Connection - Try again after 1 second (forgot password) or 10 seconds.
				try {
					if (MenuReport.contactUs == 4)
						Thread.sleep(1000L);
					else
						Thread.sleep(10000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				RunConnect run = new RunConnect();
				run.mail.start();
			}

			else {
				// OK
				if (returnFail.intern() == "OK") {
					// A reply other than OK or "failed" is only logged. OK changes the screen only
					// when contactUs is 4.
					if (MenuReport.contactUs == 4)
						Main.handler.post(new Runnable() {
							public void run() {
								MenuReport2.goForgotFinish();
							}
						});
				}
			}
		}
	});

	Thread stats = new Thread(new Runnable() {
		public void run() {
			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "userName",
					"version", "language", "country", "countryInt",
					"localeCountry", "localeLanguage", "level", "life", "os",
					"sdk", "device", "model", "product", "statsMethod", "stats" };
			String returnFail;
			String[] returnCode = { "129701214",
					Main.userId, Main.userPassword, Main.userName,
					"1.2.212", String.valueOf(Main.language),
					Data.getCountry(Main.userCountry),
					String.valueOf(Main.userCountry), Main.localeDeviceCountry,
					Main.localeDeviceLanguage, String.valueOf(Main.userLevel),
					String.valueOf(Main.userLife), "GOOGLE",
					String.valueOf(Build.VERSION.SDK_INT),
					String.valueOf(Build.DEVICE), String.valueOf(Build.MODEL),
					String.valueOf(Build.PRODUCT), Main.statsMethod, Main.stats };
			returnFail = connect("stats", 0, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);

			// Retries every 10 seconds for as long as the reply is "failed".
			if (returnFail.intern() == "failed") {
				// No Connection - Try again after 10 seconds.
				try {
					Thread.sleep(10000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				RunConnect run = new RunConnect();
				run.stats.start();
			}

			else {
				// OK
				try {
					// After any reply other than "failed", boolStats becomes true only 10 seconds
					// later, whatever the reply said.
					Thread.sleep(10000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Main.boolStats = true;
			}
		}
	});
    /**
     * Set from MenuConnect.img before the waiting thread starts.
     */
    static int intWaitImg;
    /**
     * True from the start of a treasureFinish, exchange or unlock run until its reply has been
     * handled.
     */
    static boolean boolRun;
    /**
     * Shared by all instances, so the request code survives across the fresh RunConnect objects
     * that each request and retry creates. 0 means no request is pending.
     */
    static long code;
}
