package com.melneno.wgg.appspot;
import android.util.Log;
import android.view.View;

public class RunConnect {

	/**
	 * These are static, so all RunConnect instances share them. boolRun is the single switch that
	 * stops the loading animation.
	 */
	static int intRun = 0, intWaitImg = 0, pocet;
	static long code = 0, answer1 = -1, answer2 = -1;
	static boolean boolRun = false;

	/**
	 * Shows the loading frames 1 to 4 in turn, one every 250 ms, on the image slot taken from
	 * intWaitImg. It runs while boolRun is set and page 9 or 49 is showing.
	 */
	Thread waiting = new Thread(new Runnable() {
		public void run() {
			// Images
			intRun = 0;
			// The slot is fixed when the thread starts, so later changes to intWaitImg do not move
			// the animation.
			final int BTN = intWaitImg;
			while (boolRun
					&& (Main.goPage == 9 || Main.goPage == 49)) {
				// Wraps the frame counter so intRun stays in 0..3 (0,1,2,3,0,...).
				if (intRun == 4) {
					intRun = 0;
				}
				Main.handler.post(new Runnable() {
					public void run() {
						if (boolRun) {
							try {
								Main.imgView[BTN].setVisibility(View.VISIBLE);
								// Read once, because the background loop keeps changing intRun
								// while this runs on the UI thread.
								int intRunNow = intRun;
								if (intRunNow == 0)
									Create.setImage(BTN, R.drawable.loading1);
								else if (intRunNow == 1)
									Create.setImage(BTN, R.drawable.loading2);
								else if (intRunNow == 2)
									Create.setImage(BTN, R.drawable.loading3);
								else if (intRunNow == 3)
									Create.setImage(BTN, R.drawable.loading4);
							} catch (Exception e) {
							}
						}
					}
				});
				// WAIT
				if (boolRun) {
					try {
						Thread.sleep(250);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				intRun++;
			}
		}
	});

	/**
	 * Sends the login "load" request and copies the reply fields into Main by fixed position. The
	 * field order must match the reply exactly.
	 */
	Thread load = new Thread(new Runnable() {
		public void run() {

			boolRun = true;
			intWaitImg = MenuConnect.img;
			String[] key = new String[12];
			// Variables
			key[0] = "salt";
			key[1] = "userId";
			key[2] = "password";
			key[3] = "version";
			key[4] = "userName";
			key[5] = "language";
			key[6] = "device";
			key[7] = "model";
			key[8] = "sdk";
			key[9] = "deviceLanguage";
			key[10] = "deviceCountry";
			key[11] = "fixVersion";
			String[] var = new String[key.length];
			var[0] = "SALT_PLACEHOLDER";
			var[1] = Main.userId;
			var[2] = Main.userPassword;
			var[3] = "1.2.212";
			var[4] = Main.userName;
			var[5] = String.valueOf(Main.language);
			var[6] = Main.deviceDevice;
			var[7] = Main.deviceModel;
			var[8] = Main.deviceSdk;
			var[9] = Main.localeDeviceLanguage;
			var[10] = Main.localeDeviceCountry;
			var[11] = String.valueOf(Main.fixVersion);
			// Connect
			String answer = connect("load", Menu1Update.update, key, var);
			Log.v("C", "Answer:" + answer);
			// This local hides the static answer1/answer2 fields, which this method never touches.
			String[] answer1 = answer.split(";");
			// The split parts are new String objects, so == against a literal only works after
			// intern(). Every status check here relies on it. Dropping intern() makes each branch
			// fall through to "cannot connect". The reply counts as valid only when both its first
			// and last fields are "OK".
			if (answer1[0].intern() == "OK"
					&& answer1[answer1.length - 1].intern() == "OK") {
				// Successful Login
				Main.userVersion = answer1[1];
				Main.userName = answer1[2];
				Main.userCountry = Integer.valueOf(answer1[3]);
				Main.userLevel = Integer.valueOf(answer1[4]);
				Main.userXp = Long.valueOf(answer1[5]);
				Main.userLife = Integer.valueOf(answer1[6]);
				Main.userTreasure = Integer.valueOf(answer1[7]);
				Main.userHint = Integer.valueOf(answer1[8]);
				// Field 9 holds 26 unlock values separated by ":". Fewer values throw and end the
				// thread.
				String[] answer2 = answer1[9].split(":");
				for (int i = 0; i < 26; i++) {
					Main.userUnlock[i] = Integer.valueOf(answer2[i]);
				}
				answer2 = answer1[10].split(":");
				for (int i = 0; i < 24; i++) {
					Main.userAchiev[i] = Integer.valueOf(answer2[i]);
				}
				Main.userMedals = Integer.valueOf(answer1[11]);

				answer2 = answer1[12].split(":");
				for (int i = 0; i < 3; i++) {
					Main.userQuests[i] = Integer.valueOf(answer2[i]);
				}
				Main.userQuestTime = Long.valueOf(answer1[13]);

				Main.userLifeTime = Long.valueOf(answer1[14]);
				Main.userTimeServer = Long.valueOf(answer1[15]);
				Main.userTimeNow = System.currentTimeMillis();

				// Field 16 can only raise an unlock value and never lowers the one read from field
				// 9.
				answer2 = answer1[16].split(":");
				for (int i = 0; i < 26; i++) {
					if (Integer.valueOf(answer2[i]) > Main.userUnlock[i])
						Main.userUnlock[i] = Integer.valueOf(answer2[i]);
				}
				answer2 = answer1[17].split(":");
				Main.userBestScore = Long.valueOf(answer2[0]);
				Main.userBestScoreChallenge = Long.valueOf(answer2[1]);

				Main.userChallengeTime = Long.valueOf(answer1[18]);

				answer2 = answer1[19].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(answer2[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(answer2[1]);
				answer2 = answer1[20].split(":");
				String[] answer3 = answer1[21].split(":");
				// Field 20 gives 24 levels. Field 21 gives 48 values as now/next pairs, so
				// achievement 3 uses entries 6 and 7.
				for (int i = 0; i < 24; i++) {
					Main.arrAchievLevel[i] = Integer.valueOf(answer2[i]);
					Main.arrAchievNowNext[i * 2] = Integer.valueOf(answer3[i * 2]);
					Main.arrAchievNowNext[(i * 2) + 1] = Integer.valueOf(answer3[(i * 2) + 1]);
				}

				answer2 = answer1[22].split(":");
				for (int i = 0; i < 4; i++) {
					Main.userRankingDate[i] = Integer.valueOf(answer2[i]);
				}

				Main.userXpDate[0] = Long.valueOf(answer1[23]);
				Main.userXpDate[1] = Long.valueOf(answer1[24]);
				Main.userXpDate[2] = Long.valueOf(answer1[25]);

				answer2 = answer1[26].split(":");
				for (int i = 0; i < 6; i++) {
					Main.userRanking[i] = Integer.valueOf(answer2[i]);
				}
				Main.rankingReloadTime = System.currentTimeMillis();

				Main.userFacebookTime = Long.valueOf(answer1[27]);
				Main.userAds = Integer.valueOf(answer1[28]);

				// Field 29 needs at least three ":" parts. Parts 3 to 7 are optional.
				Main.serverLoadedAdsChance = Double.valueOf(answer1[29]
								.split(":")[0]);
				Main.serverLoadedShowAnswers = Integer.valueOf(answer1[29]
						.split(":")[1]);
				Main.serverLoadedAdsChanceIncrease = Integer
						.valueOf(answer1[29].split(":")[2]);
				// Values are set in order until the first missing or bad one. The rest keep their
				// earlier values.
				try {
					Main.rewardAdsAdd1 = Integer.valueOf(answer1[29].split(":")[3]);
					Main.rewardAdsAdd2 = Integer.valueOf(answer1[29].split(":")[4]);
					Main.rewardAdsAdd3 = Integer.valueOf(answer1[29].split(":")[5]);
					Main.rewardAdsAdd4 = Integer.valueOf(answer1[29].split(":")[6]);
					Main.rewardAdsAdd5 = Integer.valueOf(answer1[29].split(":")[7]);
				} catch (Exception e) {
				}

				Main.userMessage = answer1[30];
				Main.userExchangeTime = Long.valueOf(answer1[31]);
				Main.userFacebookID = String.valueOf(answer1[32]);
				if (Main.userFacebookID == null)
					Main.userFacebookID = "";
				Main.userGoogleID = String.valueOf(answer1[33]);
				if (Main.userGoogleID == null)
					Main.userGoogleID = "";
				Main.userGoogleTime = Long.valueOf(answer1[34]);
				Main.localeCountry = String.valueOf(answer1[35]);
				Menu1Translations.iso = answer1[36].split(":")[0];
				Menu1Translations.language = answer1[36].split(":")[1];
				Menu1Translations.sVersion = Integer.valueOf(answer1[36].split(":")[2]);
				Menu1Translations.sCount = Integer.valueOf(answer1[36].split(":")[3]);

				// RewardAds
				try {
					// Fields 38 to 40 are optional. A short reply leaves the remaining reward
					// values as they were.
					Main.userRewardLifeTime = Long.valueOf(answer1[38]);
					Main.userRewardBonusTime = Long.valueOf(answer1[39]);
					// Count
					Main.userRewardAds = Integer.valueOf(answer1[40].split(":")[0]);
					Main.userRewardAdsPreDone = Integer.valueOf(answer1[40].split(":")[1]);

					Main.userRewardAdBonusCount = Integer.valueOf(answer1[40].split(":")[2]);
					Main.userRewardAdBonusCountMinute = Integer.valueOf(answer1[40].split(":")[3]);

					Main.userRewardAdShutDown = Integer.valueOf(answer1[40].split(":")[4]);
					Main.userRewardAdLoadOnlyOnce = Integer.valueOf(answer1[40].split(":")[5]);
					Main.userRewardAdLoadAtStartOnly = Integer.valueOf(answer1[40].split(":")[6]);
					Main.userRewardAdFailedLoad = Integer.valueOf(answer1[40].split(":")[7]);
					Main.userRewardAdLoadAfterReward = Integer.valueOf(answer1[40].split(":")[8]);
					Main.userRewardAdLifeCount = Integer.valueOf(answer1[40].split(":")[9]);
					Main.userRewardAdLifeCountMinute = Integer.valueOf(answer1[40].split(":")[10]);
				} catch (Exception e) {
				}
				// German Questions
				try {
					Main.showGermanQuizGame = Integer.valueOf(answer1[41].split(":")[0]);
				} catch (Exception e) {
				}
				// Fix
				try {
					// 0 clears the stored fix. 1 or the current version changes nothing. Any other
					// value stores field 43 as the new fix under that version.
					int intAnswer = Integer.valueOf(answer1[42]);
					if (intAnswer == 0) {
						Main.fix = "";
						Main.saveAll(20);
						new Fix().set();
					} else if (intAnswer != 1 && intAnswer != Main.fixVersion) {
						Main.fixVersion = intAnswer;
						Main.fix = String.valueOf(answer1[43]);
						Main.saveAll(20);
						new Fix().set();
					}
				} catch (Exception e) {
				}



				Main.loadUser = 1;
				Main.saveAll(1);
				Main.handler.post(new Runnable() {

					@Override
					public void run() {
						DataText.textCorrectionOnLoad(false);
						// First (before ads) start RewardAds
						if (Main.userRewardAdShutDown == 0)
							new AdsRewarded().goStart();

						// Ads.loaded makes this setup run only once per process, even across
						// repeated logins.
						if (Ads.loaded == 0) {
							Ads.loaded = 1;
							if (Main.userAds == 1) {
								Ads.goStart();
								if (Main.adView[0] != null)
									Main.adView[0].setVisibility(View.VISIBLE);
							} else {
								Main.dimensions();
								if (Main.adView[0] != null)
									Main.adView[0].setVisibility(View.INVISIBLE);
							}
						}

						Log.v("TIMETOCONTINUE", System.currentTimeMillis()
								+ ":" + Main.timeToContinue + ":"
								+ Main.gameContinue);

						// Pending purchase delivery
						if (Main.itemOwnedDelivery == 1) {
							// A Thread can be started only once, so a new RunConnect supplies a
							// fresh thread.
							new RunConnect().googlePurchase.start();
						} else {
							// If is Player still in game(Only if less 2 hours)
							if (Main.gameContinue > 0
									&& System.currentTimeMillis()
											- Main.timeToContinue < 1000L * 60 * 60 * 2) {
								// Reached only when gameContinue > 0 and the saved game is under 2
								// hours old (1000*60*60*2 = 7,200,000 ms).
								MenuConfirm.goStart("continue");
							} else {

								if (Main.ifFirstStart == 1) {
									// A ranking of -1 is stored as 100000. Other negative values
									// leave the previous entry unchanged.
									for (int i = 0; i < 6; i++) {
										if (Main.userRanking[i] >= 0)
											Main.userRankingBefore[i] = Main.userRanking[i];
										else if (Main.userRanking[i] == -1)
											Main.userRankingBefore[i] = 100000;
									}

									Main.ifFirstStart = 0;

									// Save
									Main.saveAll(9);
									Main.saveAll(11);

									Menu1Start.goStart();
								} else {
									// Level 5 or higher: offer recommended settings change
									if (Main.userLevel >= 5
											&& !Menu1Settings2.isNotRecommendedChange()) {
										// Only Start Change Settings
										Menu1Settings2.recommendedChange = true;
										Menu1Settings2.isChanging = true;
										Menu1Settings2.goStart();
									} else
										Menu1Start.goStart();
								}
							}
						}

					}
				});

			} else if (answer1[0].intern() == "UPDATE") {
				Menu1Update.version = answer1[1].intern();
				if (answer1[2].intern() == "YES")
					Menu1Update.later = 1;
				Main.handler.post(new Runnable() {

					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (answer1[0].intern() == "NO"
					|| answer1[0].intern() == "NOUSER"
					|| answer1[0].intern() == "BAD"
					|| answer1[0].intern() == "NOLIFE"
					|| answer1[0].intern() == "WRONG") {
				// Interned, so the == checks below match the literals.
				final String fStr = answer1[0].intern();
				Main.handler.post(new Runnable() {

					@Override
					public void run() {

						Main.imgView[MenuConnect.img]
								.setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error + " ("
											+ DataText.errorNo + ")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error
											+ " ("
											+ DataText.errorNoUser
											+ ")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.error
											+ " ("
											+ DataText.errorBad
											+ ")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2]
									.setText(DataText.notEnoughLife);
						}
						if (fStr == "WRONG") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " 121");
						}
						Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn]
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View view) {
										// These replies clear the stored credentials before
										// loginOrStart.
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
			}
			// While a purchase delivery is pending, boolRun stays true because googlePurchase is
			// started from the posted runnable.
			if (Main.itemOwnedDelivery == 0)
				boolRun = false;
		}
	});

	Thread startGame = new Thread(new Runnable() {
		public void run() {

			boolRun = true;
			intWaitImg = MenuConnect.img;
			// Unlike load, this request starts its own animation.
			new RunConnect().waiting.start();
			String[] key = new String[8];
			// Variables
			key[0] = "salt";
			key[1] = "userId";
			key[2] = "password";
			key[3] = "code";
			key[4] = "arrOpt";
			key[5] = "arrCnt";
			key[6] = "userName";
			key[7] = "version";
			String[] var = new String[key.length];
			var[0] = "SALT_PLACEHOLDER";
			var[1] = Main.userId;
			var[2] = Main.userPassword;
			String cArray = "";
			// Joins the counts with ":", e.g. {3,0,5} gives "3:0:5".
			for (int i = 0; i < Main.chckCnt.length; i++) {
				cArray += Main.chckCnt[i];
				if (i != Main.chckCnt.length - 1)
					cArray += ":";
			}
			String cArrayOri = "";
			for (int i = 0; i < Main.chckOpt.length; i++) {
				cArrayOri += Main.chckOpt[i];
				if (i != Main.chckOpt.length - 1)
					cArrayOri += ":";
			}
			// A code is kept until a successful reply. A retry after a failure sends the same
			// code.
			if (code == 0)
				code = System.currentTimeMillis();
			var[3] = String.valueOf(code);
			var[4] = cArrayOri;
			var[5] = cArray;
			var[6] = Main.userName;
			var[7] = "1.2.212";
			// Connect
			String answer = connect("startgame", Menu4.lifeChange, key, var);
			Log.v("C", "Answer:" + answer);
			String[] answer1 = answer.split(";");
			if (answer1[0].intern() == "OK"
					&& answer1[answer1.length - 1].intern() == "OK") {
				// Successful Login
				Main.userLifeTime = Long.valueOf(answer1[1]);
				Main.userTimeServer = Long.valueOf(answer1[2]);
				Main.userTimeNow = System.currentTimeMillis();
				// Life
				Main.userLife = Integer.valueOf(answer1[3]);
				// Answer
				String[] answer2 = answer1[4].split(":");
				// Max score
				Main.gameScoreMax = Double.valueOf(answer2[2]);
				// Codes
				Main.code1 = Integer.valueOf(answer2[3]);
				Main.code2 = Integer.valueOf(answer2[4]);
				Main.code3 = Integer.valueOf(answer2[5]);
				// Hearts
				Main.codeHeart[0] = Integer.valueOf(answer2[6]);
				Main.codeHeart[1] = Integer.valueOf(answer2[7]);
				Main.codeHeart[2] = Integer.valueOf(answer2[8]);
				Main.codeHeart[3] = Integer.valueOf(answer2[9]);
				Main.codeHeart[4] = Integer.valueOf(answer2[10]);
				// Progress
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
					// Needs at least 38 ":" parts in field 4. For i = 8, the reads are parts 19,
					// 28 and 37.
					GameFinishBonus.arrTreasure1save[i] = Integer
							.valueOf(answer2[i + 11]);
					GameFinishBonus.arrTreasure2save[i] = Integer
							.valueOf(answer2[i + 20]);
					GameFinishBonus.arrTreasure3save[i] = Integer
							.valueOf(answer2[i + 29]);
				}

				// Clearing the code makes the next game request use a new one.
				code = 0;

				Main.handler.post(new Runnable() {

					@Override
					public void run() {
						// Track game type
						if (Menu4.lifeChange == 1)
							Data.tracker("Game", "Game 1");
						else if (Menu4.lifeChange == 2)
							Data.tracker("Game", "Game 2");
						else if (Menu4.lifeChange == 3)
							Data.tracker("Game", "Game 3");
						else if (Menu4.lifeChange == 4)
							Data.tracker("Game", "Game 4");
						else if (Menu4.lifeChange == 5)
							Data.tracker("Game", "Game 5");

						GameLoading.goStart();
					}
				});
			} else if (answer1[0].intern() == "UPDATE") {
				Menu1Update.version = answer1[1].intern();
				if (answer1[2].intern() == "YES")
					Menu1Update.later = 1;
				Main.handler.post(new Runnable() {

					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (answer1[0].intern() == "NO"
					|| answer1[0].intern() == "NOUSER"
					|| answer1[0].intern() == "BAD"
					|| answer1[0].intern() == "NOLIFE"
					|| answer1[0].intern().contains("WRONG")) {
				final String fStr = answer1[0].intern();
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
						if (fStr.contains("WRONG")) {
							Main.gameRunning = 0;
							Main.gameContinue = 0;
							Main.saveAll(7);
							// Expects the form "WRONG:<n>". For "WRONG:7", the number 7 is tracked
							// and shown.
							String s3 = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + s3 + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + s3);
						} else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
									public void onClick(View view) {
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
			}
			// Stops the animation thread started above.
			boolRun = false;
		}
	});




}
