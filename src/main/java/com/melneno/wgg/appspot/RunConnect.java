/*
 * Runs the game's requests to its server on background threads and applies the replies. Most
 * Thread fields build parallel name and value arrays, post them through connect(), split the reply
 * on ';', copy the fields into static state of Main and other screens, and post screen changes to
 * Main.handler. The static boolRun and intWaitImg steer the waiting thread, which animates a
 * loading image while boolRun is true. code carries a request id that survives failed attempts and
 * is cleared after success. A Java Thread can be started only once, so callers create a new
 * RunConnect for each request.
 */
package com.melneno.wgg.appspot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;
import javax.net.ssl.HttpsURLConnection;

public class RunConnect {

	/**
	 * intRun is the frame counter 0 to 3 of the loading animation, shared by the waiting loop and
	 * the UI runnables it posts. intWaitImg is the Main.imgView index that the next waiting thread
	 * will animate, so each request thread sets it before starting one.
	 */
	static int intRun = 0, intWaitImg = 0, pocet;
	/**
	 * code is set from System.currentTimeMillis() only while it is 0, so a request that fails
	 * leaves it set and a retry sends the same value; only the success branches put it back to 0.
	 * The load and startGame threads declare local arrays named answer1 and answer2, which hide
	 * these static fields inside those methods.
	 */
	static long code = 0, answer1 = -1, answer2 = -1;
	/**
	 * boolRun is checked both by the waiting loop and by each frame runnable it posts, so clearing
	 * it stops the animation within one 250 ms step and suppresses frames that are already queued.
	 */
	static boolean boolRun = false;

	/**
	 * Animation loop on its own thread. Views may only be changed on the UI thread, so each step
	 * posts a frame change to Main.handler and then sleeps 250 ms; four frames at 250 ms make one
	 * full cycle per second.
	 */
	Thread waiting = new Thread(new Runnable() {
		public void run() {
			// Images
			intRun = 0;
			// The image index is copied once when the loop starts, so a later change of intWaitImg
			// by another request does not move this animation to a different view.
			final int BTN = intWaitImg;
			// The loop ends when boolRun is cleared or the shown page is neither 9 nor 49; nothing
			// else stops the thread from outside.
			while (boolRun
					&& (Main.goPage == 9 || Main.goPage == 49)) {
				// Wraps the counter back to the first frame: the increment at the end of the loop
				// turns 3 into 4, which is reset here on the next pass, giving the sequence 0, 1,
				// 2, 3, 0, 1, and so on.
				if (intRun == 4) {
					intRun = 0;
				}
				// A separate runnable is posted per step. It reads boolRun again when it runs on
				// the UI thread, so no frame is drawn after a request that finished between
				// posting and running.
				Main.handler.post(new Runnable() {
					public void run() {
						if (boolRun) {
							try {
								Main.imgView[BTN].setVisibility(View.VISIBLE);
								// intRun is read when the runnable runs, not when it was posted,
								// so the frame shown follows the counter at that moment. Any
								// exception while setting the image, for example an empty slot in
								// imgView, is swallowed and the loop goes on.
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
						// The sleep runs only while the request is still in flight, so the loop
						// can leave right after boolRun turns false without waiting one more step.
						Thread.sleep(250);
					} catch (InterruptedException e1) {
						// An interrupt only prints the stack trace; the loop continues with the
						// next step.
						e1.printStackTrace();
					}
				}
				// intRun is static, so every waiting thread alive at the same time advances the
				// same counter.
				intRun++;
			}
		}
	});

	/**
	 * Login request under the command load, with the update method value from Menu1Update.update.
	 * On success it fills almost the whole user profile from a fixed field order and decides which
	 * screen comes next. It sets boolRun and intWaitImg but starts no waiting thread of its own.
	 */
	Thread load = new Thread(new Runnable() {
		public void run() {

			// Set before the request so that a waiting thread started elsewhere keeps animating;
			// at the end it is cleared only when no purchase delivery is pending.
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// key and var are parallel arrays that connect() pairs index by index, so both must
			// keep the same length and order; the server reads the fields by these names.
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
			// Each value must sit at the index of its name: the salt value at 0, the credentials
			// at 1 and 2, the app version text at 3, the user name and language at 4 and 5, device
			// and locale data from Main at 6 to 10, and the stored fix version at 11.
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
			// The whole reply is logged, profile fields included.
			Log.v("C", "Answer:" + answer);
			// String.split drops trailing empty parts and never returns null, so the failed text
			// from connect() becomes the one-element array [failed], which matches none of the
			// statuses below and ends in the cannot-connect branch.
			String[] answer1 = answer.split(";");
			// A reply counts as complete only when its first and last fields are both OK. intern()
			// returns the pooled copy of the text, and string literals are pooled too, so ==
			// compares content in these checks.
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
				// Field 9 holds 26 colon-separated unlock values, one for each userUnlock slot;
				// fewer than 26 parts throws ArrayIndexOutOfBoundsException.
				String[] answer2 = answer1[9].split(":");
				for (int i = 0; i < 26; i++) {
					Main.userUnlock[i] = Integer.valueOf(answer2[i]);
				}
				// Field 10 holds 24 achievement values and field 12 three quest values, both in
				// the same colon form.
				answer2 = answer1[10].split(":");
				for (int i = 0; i < 24; i++) {
					Main.userAchiev[i] = Integer.valueOf(answer2[i]);
				}
				Main.userMedals = Integer.valueOf(answer1[11]);

				answer2 = answer1[12].split(":");
				for (int i = 0; i < 3; i++) {
					Main.userQuests[i] = Integer.valueOf(answer2[i]);
				}
				// Fields 13 to 15 are timestamps read as long values. userTimeNow takes the device
				// clock in the same step as the server time from field 15, so the two values
				// belong to the same moment.
				Main.userQuestTime = Long.valueOf(answer1[13]);

				Main.userLifeTime = Long.valueOf(answer1[14]);
				Main.userTimeServer = Long.valueOf(answer1[15]);
				Main.userTimeNow = System.currentTimeMillis();

				// Field 16 is merged rather than copied: a slot is only raised. Example:
				// userUnlock[i] is 2 from field 9; a value of 3 here makes it 3, while 1 leaves it
				// at 2.
				answer2 = answer1[16].split(":");
				for (int i = 0; i < 26; i++) {
					if (Integer.valueOf(answer2[i]) > Main.userUnlock[i])
						Main.userUnlock[i] = Integer.valueOf(answer2[i]);
				}
				answer2 = answer1[17].split(":");
				// Field 17 is best:bestChallenge; for example 5400:3200 gives userBestScore 5400
				// and userBestScoreChallenge 3200.
				Main.userBestScore = Long.valueOf(answer2[0]);
				Main.userBestScoreChallenge = Long.valueOf(answer2[1]);

				// Field 18 is the challenge time and field 19 the level bounds now:next, both read
				// as long values.
				Main.userChallengeTime = Long.valueOf(answer1[18]);

				answer2 = answer1[19].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(answer2[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(answer2[1]);
				answer2 = answer1[20].split(":");
				// Field 20 holds 24 achievement levels. Field 21 holds 48 values stored as
				// now/next pairs: achievement i uses parts 2i and 2i+1, so achievement 3 reads
				// parts 6 and 7.
				String[] answer3 = answer1[21].split(":");
				for (int i = 0; i < 24; i++) {
					Main.arrAchievLevel[i] = Integer.valueOf(answer2[i]);
					Main.arrAchievNowNext[i * 2] = Integer.valueOf(answer3[i * 2]);
					Main.arrAchievNowNext[(i * 2) + 1] = Integer.valueOf(answer3[(i * 2) + 1]);
				}

				answer2 = answer1[22].split(":");
				for (int i = 0; i < 4; i++) {
					// Field 22 gives four ranking date values. Fields 23 to 25 are the three
					// XP-by-date totals that the top thread compares on tabs 1 to 3.
					Main.userRankingDate[i] = Integer.valueOf(answer2[i]);
				}

				Main.userXpDate[0] = Long.valueOf(answer1[23]);
				Main.userXpDate[1] = Long.valueOf(answer1[24]);
				Main.userXpDate[2] = Long.valueOf(answer1[25]);

				answer2 = answer1[26].split(":");
				for (int i = 0; i < 6; i++) {
					// Field 26 gives the six ranking positions; rankingReloadTime records the
					// device time at which they were taken.
					Main.userRanking[i] = Integer.valueOf(answer2[i]);
				}
				Main.rankingReloadTime = System.currentTimeMillis();

				// Fields 27 and 28 are the Facebook time and the ads flag; the flag decides in the
				// posted runnable whether banner ads start.
				Main.userFacebookTime = Long.valueOf(answer1[27]);
				Main.userAds = Integer.valueOf(answer1[28]);

				// Field 29 is a colon list whose first three parts are required: a double and two
				// ints.
				Main.serverLoadedAdsChance = Double.valueOf(answer1[29]
								.split(":")[0]);
				Main.serverLoadedShowAnswers = Integer.valueOf(answer1[29]
						.split(":")[1]);
				Main.serverLoadedAdsChanceIncrease = Integer
						.valueOf(answer1[29].split(":")[2]);
				// Parts 3 to 7 of field 29 are optional: the first missing or bad part ends this
				// try block, so that reward value and all later ones keep their previous values.
				try {
					Main.rewardAdsAdd1 = Integer.valueOf(answer1[29].split(":")[3]);
					Main.rewardAdsAdd2 = Integer.valueOf(answer1[29].split(":")[4]);
					Main.rewardAdsAdd3 = Integer.valueOf(answer1[29].split(":")[5]);
					Main.rewardAdsAdd4 = Integer.valueOf(answer1[29].split(":")[6]);
					Main.rewardAdsAdd5 = Integer.valueOf(answer1[29].split(":")[7]);
				} catch (Exception e) {
				}

				// Fields 30 to 35 are read in turn: message text, exchange time, the Facebook and
				// Google ids, the Google time and the locale country.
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
				// Field 36 is iso:language:version:count for the translation screens; version and
				// count must parse as integers or the thread throws here.
				Menu1Translations.iso = answer1[36].split(":")[0];
				Menu1Translations.language = answer1[36].split(":")[1];
				Menu1Translations.sVersion = Integer.valueOf(answer1[36].split(":")[2]);
				Menu1Translations.sCount = Integer.valueOf(answer1[36].split(":")[3]);

				// RewardAds
				try {
					// The reward-ad settings in fields 38 to 40 are optional as one block: the
					// first failure skips every later assignment in this try, and Main keeps the
					// earlier values for those.
					Main.userRewardLifeTime = Long.valueOf(answer1[38]);
					Main.userRewardBonusTime = Long.valueOf(answer1[39]);
					// Count
					Main.userRewardAds = Integer.valueOf(answer1[40].split(":")[0]);
					// Field 40 is a colon list read part by part into eleven settings; part 4 is
					// userRewardAdShutDown, which the posted runnable checks before starting
					// rewarded ads.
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
					// Part 0 of field 41 sets the German quiz flag; if the field is absent the
					// flag keeps its previous value.
					Main.showGermanQuizGame = Integer.valueOf(answer1[41].split(":")[0]);
				} catch (Exception e) {
				}
				// Fix
				try {
					// Field 42 drives the fix data. 0 clears Main.fix, saves with saveAll(20) and
					// reapplies it. 1, or the version already stored, changes nothing. Any other
					// value is stored with the text of field 43, saved and applied. Example: with
					// fixVersion 5, a reply of 7 stores 7 and the new text, and a reply of 5 is
					// ignored.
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



				// The profile is complete here: loadUser marks it loaded and saveAll(1) persists
				// it before any screen change is posted.
				Main.loadUser = 1;
				Main.saveAll(1);
				// View work and the choice of the next screen run on the UI thread. They are
				// posted only after all fields above are written, so the screens read the new
				// values.
				Main.handler.post(new Runnable() {

					@Override
					public void run() {
						// The order is text correction first, then rewarded ads before banner ads,
						// then navigation.
						DataText.textCorrectionOnLoad(false);
						// First (before ads) start RewardAds
						if (Main.userRewardAdShutDown == 0)
							new AdsRewarded().goStart();

						// This block runs only while Ads.loaded is 0 and sets it to 1, so a second
						// login in which it is still 1 skips banner setup. userAds 1 starts the
						// banner and shows adView[0]; any other value recalculates the layout and
						// hides it.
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

						// Navigation priority: a pending purchase delivery first; then an
						// unfinished game, if less than 1000 * 60 * 60 * 2 = 7,200,000 ms (two
						// hours) have passed since timeToContinue; then the first-start path; then
						// the recommended settings offer or the start menu.
						Log.v("TIMETOCONTINUE", System.currentTimeMillis()
								+ ":" + Main.timeToContinue + ":"
								+ Main.gameContinue);

						// Pending purchase delivery
						if (Main.itemOwnedDelivery == 1) {
							// A fresh RunConnect is used because googlePurchase is a Thread field,
							// and a Thread can be started only once.
							new RunConnect().googlePurchase.start();
						} else {
							// If is Player still in game(Only if less 2 hours)
							if (Main.gameContinue > 0
									&& System.currentTimeMillis()
											- Main.timeToContinue < 1000L * 60 * 60 * 2) {
								MenuConfirm.goStart("continue");
							} else {

								// First start: rankings 0 or above are copied into
								// userRankingBefore and -1 becomes 100000, while any other
								// negative value leaves the old entry. The flag is then cleared
								// and saved with saveAll(9) and saveAll(11) before the start menu
								// opens.
								if (Main.ifFirstStart == 1) {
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
										// Reached only for level 5 or more when
										// isNotRecommendedChange() is false. Both flags are set
										// before goStart(), so the settings screen can read them
										// when it starts.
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
				// UPDATE reply: field 1 is the version text for the update screen, and field 2
				// equal to YES sets later to 1; any other value leaves later as it was.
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
				// The status is kept as a final interned string, so the posted runnable and the
				// click listener can compare it with == against the literals.
				final String fStr = answer1[0].intern();
				Main.handler.post(new Runnable() {

					@Override
					public void run() {

						// Error display: the waiting image is hidden and the first text cleared,
						// then txt2 gets one message per status. The tracker receives the status,
						// the version and the user id.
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
							// In the load thread only the exact text WRONG reaches this branch;
							// the other threads also accept WRONG followed by a colon and a code.
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " 121");
						}
						Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						// The OK button returns to login. For NOUSER and BAD the stored id and
						// password are emptied first, before loginOrStart() runs.
						Main.btnView[MenuConnect.btn]
								.setOnClickListener(new View.OnClickListener() {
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
				// Any other reply, including failed from connect(), shows the cannot-connect text
				// and makes the button visible; this branch does not change its listener.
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
			// While a purchase delivery is pending, boolRun stays true here; googlePurchase,
			// started from the runnable posted above, sets and clears the flag itself.
			if (Main.itemOwnedDelivery == 0)
				boolRun = false;
		}
	});

	/**
	 * Game start request under startgame, with Menu4.lifeChange as the method value. It sends the
	 * option and count arrays with a request code and, on success, loads the codes, hearts and
	 * saved treasures the game needs before GameLoading starts.
	 */
	Thread startGame = new Thread(new Runnable() {
		public void run() {

			// boolRun must be true before the waiting thread starts, because its loop exits at
			// once when the flag is false.
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// A new RunConnect supplies an unstarted waiting thread. intWaitImg is set just before
			// this start because the waiting loop copies it on entry.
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
			// chckCnt and chckOpt are joined with colons and no trailing separator, so [1, 0, 2]
			// becomes 1:0:2 and an empty array gives an empty string.
			String cArray = "";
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
			// A code left from a failed start is reused, so the retry carries the same id; a new
			// one is taken only when code is 0.
			if (code == 0)
				code = System.currentTimeMillis();
			var[3] = String.valueOf(code);
			var[4] = cArrayOri;
			var[5] = cArray;
			var[6] = Main.userName;
			var[7] = "1.2.212";
			// Connect
			String answer = connect("startgame", Menu4.lifeChange, key, var);
			// The reply is logged whole before it is parsed.
			Log.v("C", "Answer:" + answer);
			String[] answer1 = answer.split(";");
			if (answer1[0].intern() == "OK"
					&& answer1[answer1.length - 1].intern() == "OK") {
				// Successful Login
				Main.userLifeTime = Long.valueOf(answer1[1]);
				// Field 1 is the life time and field 2 the server time, stored together with the
				// device time; field 3 is the life count.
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
				// Field 4 is one colon list: part 2 is the maximum score as a double, parts 3 to 5
				// the three codes, parts 6 to 10 the five hearts, then 27 treasure values. It
				// needs at least 38 parts.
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
					// All eight treasure arrays are zeroed first, so no value from an earlier game
					// remains; afterwards only the three save arrays are refilled.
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
					// Parts 11 to 19 go to arrTreasure1save, 20 to 28 to arrTreasure2save and 29
					// to 37 to arrTreasure3save; for i = 0 the loop reads parts 11, 20 and 29.
					GameFinishBonus.arrTreasure1save[i] = Integer
							.valueOf(answer2[i + 11]);
					GameFinishBonus.arrTreasure2save[i] = Integer
							.valueOf(answer2[i + 20]);
					GameFinishBonus.arrTreasure3save[i] = Integer
							.valueOf(answer2[i + 29]);
				}

				// Cleared only after every field has parsed, so an exception above leaves the code
				// in place for the next attempt.
				code = 0;

				// Tracking and the switch to the loading screen run on the UI thread.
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

						// Only lifeChange values 1 to 5 send a tracker event; any other value
						// starts the game without one.
						GameLoading.goStart();
					}
				});
			} else if (answer1[0].intern() == "UPDATE") {
				// UPDATE is handled as in the load thread: version text from field 1, and later
				// set by YES in field 2.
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
				// Unlike in load, any status that contains WRONG is accepted here; its second
				// colon part is the code shown to the player.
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
						// WRONG also ends the running game: gameRunning and gameContinue are
						// cleared and saved with saveAll(7) before the code is shown. Example:
						// WRONG:7 shows the error text followed by 7 and tracks WRONG:7 with the
						// version and user id.
						if (fStr.contains("WRONG")) {
							Main.gameRunning = 0;
							Main.gameContinue = 0;
							Main.saveAll(7);
							String s3 = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + s3 + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + s3);
						} else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						// Same button behaviour as the other error screens: NOUSER and BAD clear
						// the credentials, and every status returns through loginOrStart().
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
				// No usable reply: the cannot-connect text is shown with the button and without
				// the waiting image.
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
			// Cleared on the worker after the UI work has been posted, which ends the waiting loop
			// within its next step.
			boolRun = false;
		}
	});






	/*
	 * Two background threads of the RunConnect class that send the finish-game and
	 * quest requests to the server and apply the replies to the game state and the screen.
	 *
	 * Members used here but declared elsewhere in the class:
	 *   Thread waiting
	 *   static String connect(String s, int i, String[] ss, String[] ss1)
	 */



	// Sends the finished game's results to the server
	Thread finishGame = new Thread(new Runnable() {
		// The success reply follows the quest layout, but with the best scores in field 17, so
		// every later field sits one index higher: level now:next is field 18 here and field 17 in
		// quest and treasureFinish.
		public void run() {
			// The waiting thread is started on the main thread after 250 ms, with intWaitImg
			// pointing at the saving image. boolRun is set at once, so a reply within those 250 ms
			// clears it before the waiting thread runs.
			boolRun = true;
			Main.handler.postDelayed(new Runnable() {
				public void run() {
					// intWaitImg is set inside the delayed runnable, right before the start, so
					// the animation targets the saving image of the finish table.
					intWaitImg = GameFinishTable.imgSaving;
					new RunConnect().waiting.start();
				}
			}, 250);

			// A code left from a failed finish is kept, so pressing try again sends the same id;
			// it is reset only after a successful reply.
			if (code == 0)
				code = System.currentTimeMillis() ;
			String file = "finishgame";
			// The 24 per-game achievement values are joined with colons and no trailing colon, for
			// example 1:0:0:...:2.
			String arrAchiev = "";
			for (int i = 0; i < 24; i++) {
				if (i == 23) 
					arrAchiev = arrAchiev + Main.arrGameAchiev[i] ;
				else 
					arrAchiev = arrAchiev + Main.arrGameAchiev[i] + ":";
			}
			// arrName and arrPairs are parallel, with 15 entries each in the same order. The code
			// field carries code plus four difficulty values in the order 2, 1, 3, 0.
			String[] arrName = {"salt", "userId", "password", "code", "gameXp",
					"gameTreasure", "gameTime", "gameHint", "gameAch", "gameQuests", 
					"gameLife", "gameBonusXp", "userName", "version", "countryChosen"};

			// Worked example: code 123456 with difficultyQuestion {4, 3, 2, 1} gives
			// 123456:2:3:1:4. gameXp is gameScoreTotal plus the medal bonus. code1 3, code2 4 and
			// code3 5 give gameTime 3 * 4 * 5 * 2 = 120. gamePracticeHint 5 and gameHint 2 give 3.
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
			// The method value is Menu4.lifeChange, the same one startgame sent.
			String answer = RunConnect.connect(file, Menu4.lifeChange, arrName, arrPairs);
			Log.v("C", "Answer:" + answer);

			// The same OK...OK test as in the other threads decides whether the reply is applied.
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" 
					&& arrAnswer[arrAnswer.length - 1].intern() == "OK") {	
				// Per-game achievements are zeroed only on success, so a failed save can be
				// retried with the same values.
				for (int i = 0; i < 24; i++) 
					Main.arrGameAchiev[i] = 0;

				// finishLevel is the level gain of this game, computed before userLevel is
				// overwritten: an old level of 7 and a field 4 of 9 give 2.
				Main.finishLevel = Integer.valueOf(arrAnswer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(arrAnswer[4]);
				Main.userXp = Long.valueOf(arrAnswer[5]);
				Main.userLife = Integer.valueOf(arrAnswer[6]);
				Main.userTreasure = Integer.valueOf(arrAnswer[7]);
				Main.userHint = Integer.valueOf(arrAnswer[8]);

				// Fields 9, 10 and 12 replace the unlock, achievement and quest arrays with 26, 24
				// and 3 colon parts.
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


				Main.userTimeServer = Long.valueOf(arrAnswer[15]);
				Main.userTimeNow = System.currentTimeMillis();
				// Field 16 only raises unlock slots, after field 9 was copied, so a lower value
				// here never reduces one.
				String[] arrUnlock1 = arrAnswer[16].split(":");
				for (int j = 0; j < 26; j++) {
					if (Integer.valueOf(arrUnlock1[j]) > Main.userUnlock[j]) 
						Main.userUnlock[j] = Integer.valueOf(arrUnlock1[j]);
				}
				// Field 17 is best:bestChallenge, as in the load reply.
				String[] arrUserBest = arrAnswer[17].split(":");
				Main.userBestScore = Long.valueOf(arrUserBest[0]);
				Main.userBestScoreChallenge = Long.valueOf(arrUserBest[1]);



				// Level now and next
				String[] arrUserLevel = arrAnswer[18].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(arrUserLevel[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(arrUserLevel[1]);


				// Field 19 gives the new achievement levels and field 20 their now/next pairs.
				// arrAchievChange is the new level minus the stored one, taken before the stored
				// one is replaced; level 2 becoming 3 gives 1.
				String[] arrLevelChange = arrAnswer[19].split(":");
				String[] arrAchievNowNext = arrAnswer[20].split(":");
				for (int j = 0; j < 24; j++) {
					Main.arrAchievChange[j] = Integer.valueOf(arrLevelChange[j]) - Main.arrAchievLevel[j];
					Main.arrAchievLevel[j] = Integer.valueOf(arrLevelChange[j]);
					Main.arrAchievNowNext[j * 2] = Integer.valueOf(arrAchievNowNext[j * 2]);
					Main.arrAchievNowNext[j * 2 + 1] = Integer.valueOf(arrAchievNowNext[j * 2 + 1]);
				}
				// Field 21 has four ranking dates; fields 22 to 24 are the three XP totals.
				String[] arrUserRankingDate = arrAnswer[21].split(":");
				for (int j = 0; j < 4; j++) 
					Main.userRankingDate[j] = Integer.valueOf(arrUserRankingDate[j]);

				Main.userXpDate[0] = Long.valueOf(arrAnswer[22]);
				Main.userXpDate[1] = Long.valueOf(arrAnswer[23]);
				Main.userXpDate[2] = Long.valueOf(arrAnswer[24]);

				// Field 25 has the six rankings. Unlike quest and treasureFinish,
				// userRankingBefore is not updated here.
				String[] arrUserRanking = arrAnswer[25].split(":");

				for (int k = 0; k < 6; k++) 
					Main.userRanking[k] = Integer.valueOf(arrUserRanking[k]);			

				Main.rankingReloadTime = System.currentTimeMillis();

				// The request id is spent; the next finish takes a new one.
				code = 0;

				// The game is marked finished and saved with saveAll(7) on the worker, before the
				// UI update is posted.
				Main.gameRunning = 0;
				Main.gameContinue = 0;
				Main.saveAll(7);
				// Success UI: the saving image is hidden, the saved text shown, and the finish
				// button restored with OK and enabled.
				Main.handler.post(new Runnable() {	public void run() {
					Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
					Main.txtView[GameFinishTable.txtNotSaved].setText("");
					Main.txtView[GameFinishTable.txtSaving].setText(DataText.gameSaved);
					Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
					Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
				}});	
				// The click cancels the pending Run.runBestAndLevelUp callback before moving on to
				// the level and achievement screen.
				Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Main.handler.removeCallbacks(Run.runBestAndLevelUp);
						GameFinishLevelAchiev.goStart();
					}});
			} else if (arrAnswer[0].intern() == "UPDATE") {
				// UPDATE leaves the finish table as it is and opens the update screen.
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
				// MULTIPLE is also accepted as an error here. The game is ended, training cleared
				// and everything saved with saveAll(7) before anything is shown.
				final String fStr = arrAnswer[0].intern();
				Main.gameRunning = 0;
				Main.gameContinue = 0;
				Main.training = 0;
				Main.saveAll(7);
				Main.handler.post(new Runnable() {	public void run() {
					// boolRun is cleared on the UI thread as well as at the end of run(), so the
					// animation stops whichever runs first.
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
					// For WRONG the second colon part is the error code, shown after the error
					// text.
					if (fStr.contains("WRONG")) {
						Main.gameRunning = 0;
						Main.gameContinue = 0;
						Main.saveAll(7);
						String[] arrError = fStr.split(":");
						Data.tracker("Error", fStr + ":1.2.212:" + arrError[1] + ":" + Main.userId);
						// Some codes send an extra Error ID event that lists game values such as
						// scores, difficulties and hint counts; all other codes send only the
						// basic event.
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

					// The button is shown again, because the retry path below hides nothing but
					// may follow an earlier state.
					Main.btnView[GameFinishTable.btnFinish].setVisibility(View.VISIBLE);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.ok);
					// On click, NOUSER and BAD clear the credentials, and every status returns
					// through loginOrStart().
					Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (fStr == "NOUSER" || fStr == "BAD") {
								Main.userId = "";
								Main.userPassword = "";
							}
							Main.loginOrStart();
						}});
				}});				
			} else {
				Main.handler.post(new Runnable() {	public void run() {
					// No usable reply: the button becomes try again, and its click restarts the
					// same request with a new RunConnect, since this thread cannot be started
					// twice.
					boolRun = false;
					Main.imgView[GameFinishTable.imgSaving].setVisibility(View.INVISIBLE);
					Create.setBtnImage(GameFinishTable.btnFinish, Main.base);
					Main.btnView[GameFinishTable.btnFinish].setEnabled(true);
					Main.btnView[GameFinishTable.btnFinish].setText(DataText.tryAgain);
					// correctSizeBtnId and correctSizeTxtId adjust the views to the new texts; the
					// numbers are passed as they stand.
					Create.correctSizeBtnId(450, DataText.tryAgain ,GameFinishTable.btnFinish);
					Main.txtView[GameFinishTable.txtNotSaved].setText(DataText.cannotConnect 
							+ "\n" + DataText.yourScoreIsNotSaved);
					Create.correctSizeTxtId(1600, DataText.cannotConnect 
							+ "\n" + DataText.yourScoreIsNotSaved, GameFinishTable.txtNotSaved);
					Main.txtView[GameFinishTable.txtSaving].setText("");

					Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The click disables the button, so it cannot be pressed again until a
							// result re-enables it, shows the saving text and image, and starts a
							// waiting thread and a new finishGame. That finishGame also posts its
							// own delayed waiting start.
							Create.setBtnImage(GameFinishTable.btnFinish, R.drawable.blue_button_off);
							Main.btnView[GameFinishTable.btnFinish].setEnabled(false);
							Main.imgView[GameFinishTable.imgSaving].setVisibility(View.VISIBLE);
							Main.txtView[GameFinishTable.txtNotSaved].setText("");
							Main.txtView[GameFinishTable.txtSaving].setText(DataText.savingData);
							new RunConnect().waiting.start();
							(new RunConnect()).finishGame.start();		
						}						
					});
				}});
			}
			// Runs after every branch; on success the posted UI step may still be pending when the
			// flag is cleared here.
			boolRun = false;
		}
	});

	// Requests the quest results from the server
	Thread quest = new Thread(new Runnable() {
		// Quest request under quest with method 2. On success it takes four reward values, the new
		// level and profile fields, moves the previous rankings into userRankingBefore and opens
		// the quest result screen. Nothing is written to storage here.
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread starts after boolRun and intWaitImg are set, as its loop
			// requires.
			new RunConnect().waiting.start();

			String file = "quest";
			String[] arrName = {"salt", "userId", "password", "code", "userName", "version"};
			// A code left from a failed quest request is reused.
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
				// Per-game achievements are zeroed on success, as after a finished game.
				for (int i = 0; i < 24; i++) 
					Main.arrGameAchiev[i] = 0;
				// Field 1 holds four reward values. Reward 0 also becomes gameScoreTotal, and
				// arrReward[0] is what the bonus thread copies into gameScoreTotal.
				String[] arrReward = arrAnswer[1].split(":");
				Main.arrReward[0] = Long.valueOf(arrReward[0]);
				Main.arrReward[1] = Long.valueOf(arrReward[1]);
				Main.arrReward[2] = Long.valueOf(arrReward[2]);
				Main.arrReward[3] = Long.valueOf(arrReward[3]);
				Main.gameScoreTotal = Main.arrReward[0];
				// The level gain is computed before the level is replaced: old 4 and new 5 give
				// finishLevel 1.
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
				// Field 13 is the quest time, field 14 is skipped and field 15 is the server time.
				// From field 17 on, the indices are one lower than in finishGame because this
				// reply has no best-score field.
				Main.userQuestTime = Long.valueOf(arrAnswer[13]);
				Main.userTimeServer = Long.valueOf(arrAnswer[15]);
				Main.userTimeNow = System.currentTimeMillis();
				// Field 16 only raises unlock slots, as in the other replies.
				String[] arrUnlock1 = arrAnswer[16].split(":");
				for (int j = 0; j < 26; j++) {
					if (Integer.valueOf(arrUnlock1[j]) > Main.userUnlock[j]) 
						Main.userUnlock[j] = Integer.valueOf(arrUnlock1[j]);
				}

				// Level now and next
				String[] arrUserLevel = arrAnswer[17].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(arrUserLevel[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(arrUserLevel[1]);

				// Field 18 holds the achievement levels and field 19 the now/next pairs; each
				// change is the new level minus the stored one.
				String[] arrLevelChange = arrAnswer[18].split(":");
				String[] arrAchievNowNext = arrAnswer[19].split(":");
				for (int j = 0; j < 24; j++) {
					Main.arrAchievChange[j] = Integer.valueOf(arrLevelChange[j]) - Main.arrAchievLevel[j];
					Main.arrAchievLevel[j] = Integer.valueOf(arrLevelChange[j]);
					Main.arrAchievNowNext[j * 2] = Integer.valueOf(arrAchievNowNext[j * 2]);
					Main.arrAchievNowNext[j * 2 + 1] = Integer.valueOf(arrAchievNowNext[j * 2 + 1]);
				}
				// Field 20 has four ranking dates, and fields 21 to 23 are the three XP totals.
				String[] arrUserRankingDate = arrAnswer[20].split(":");
				for (int j = 0; j < 4; j++) 
					Main.userRankingDate[j] = Integer.valueOf(arrUserRankingDate[j]);
				Main.userXpDate[0] = Long.valueOf(arrAnswer[21]);
				Main.userXpDate[1] = Long.valueOf(arrAnswer[22]);
				Main.userXpDate[2] = Long.valueOf(arrAnswer[23]);
				// Field 24 holds the new rankings. The old ones are moved to userRankingBefore
				// first, with -1 becoming 100000 and every other value copied; old {3, -1} becomes
				// before {3, 100000}.
				String[] arrUserRanking = arrAnswer[24].split(":");

				for (int k = 0; k < 6; k++) {
					if (Main.userRanking[k] == -1)
						Main.userRankingBefore[k] = 100000;
					else 
						Main.userRankingBefore[k] = Main.userRanking[k];
				}

				for (int k = 0; k < 6; k++) 
					Main.userRanking[k] = Integer.valueOf(arrUserRanking[k]);			

				Main.rankingReloadTime = System.currentTimeMillis();

				// The request id is spent only after every field has parsed.
				code = 0;

				// Navigation runs on the UI thread after all fields are written.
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
				// Errors are shown as in the other MenuConnect-based requests: one message per
				// status, and WRONG:code shows the code.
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
				// Cannot-connect also covers the failed text that connect() returns after three
				// attempts.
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





	/**
	 * Flag for the waiting thread, so that the waiting image views can be updated correctly.
	 */

	/**
	 * The real unix time when the user starts a connection task; reset to 0 after a successful answer.
	 */

	
	
	/**
	 * Sends the treasure start to the server and applies the answer.
	 */
	Thread treasureStart = new Thread(new Runnable() {
		
		// The command is starttreasure with Menu4.lifeChange as the method value; the reply
		// carries the treasure count and the codes for the treasure run.
		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting animation runs while the request is in flight; it stops when boolRun is
			// cleared at the end.
			new RunConnect().waiting.start();
			
			// connect code starttreasure	
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version"};
			// A code left from a failed start is reused.
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			// The values line up with arrVarName; ""+code turns the long into text.
			String[] arrVarValue = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, ""+code, Main.userName, "1.2.212"};
			String strRet = connect("starttreasure", Menu4.lifeChange, arrVarName, arrVarValue);
			Log.v("C", "Answer:"+strRet);
			
			// answer: OK;...;OK
			// or:     NO or NOUSER or BAD or UPDATE or NOLIFE or WRONG:...
			String[] strRetArr = strRet.split(";");

			if (strRetArr[0].intern() == "OK" && strRetArr[strRetArr.length-1].intern() == "OK") {
				// Field 1 is the treasure count. Field 2 is a colon list whose part 1 is the
				// maximum score and parts 2 to 4 the three codes, so 0:2500:3:4:5 gives 2500.0, 3,
				// 4 and 5.
				Main.userTreasure = Integer.valueOf(strRetArr[1]);

				String[] strRetUserTreasure = strRetArr[2].split(":");
				Main.gameScoreMax = Double.valueOf(strRetUserTreasure[1]);
				Main.code1 = Integer.valueOf(strRetUserTreasure[2]);
				Main.code2 = Integer.valueOf(strRetUserTreasure[3]);
				Main.code3 = Integer.valueOf(strRetUserTreasure[4]);				
				
				// The id is spent only after all fields have parsed.
				code = 0;
				
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Menu2Treasure.goStart();		
					}
				});
			}
			else if (strRetArr[0].intern() == "UPDATE") {
				// UPDATE is handled as elsewhere: the version text, and later set by YES.
				Menu1Update.version = strRetArr[1].intern();
				if (strRetArr[2].intern() == "YES") {
					Menu1Update.later = 1;
				}

				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if (strRetArr[0].intern() != "NO" && strRetArr[0].intern() != "NOUSER" && strRetArr[0].intern() != "BAD" && strRetArr[0].intern() != "NOLIFE" && !strRetArr[0].intern().contains("WRONG")) {

				// The test is inverted compared with most threads: a first field that is none of
				// the error statuses leads to cannot-connect, and the else branch below handles
				// the errors. OK and UPDATE were already caught before this point.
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
			else {

				final String fStr = strRetArr[0].intern();
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG")) {
							String[] str = fStr.split(":");
							// A WRONG status with exactly three parts and LIMIT last, such as
							// WRONG:5:LIMIT, is a limit message: part 1 is shown as it is,
							// treasureLimit is set and nothing is tracked. Any other WRONG shows
							// the error text plus part 1.
							if (str.length == 3 && str[2].intern() == "LIMIT") {
								Main.txtView[MenuConnect.txt2].setText(""+str[1]);
								Main.treasureLimit = true;
							}
							else {
								String str2 = fStr.split(":")[1];
								Data.tracker("Error", fStr+":1.2.212:"+str2+":"+Main.userId);
								Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+str2);
							}
						}
						else {
							Data.tracker("Error", fStr+":1.2.212:"+Main.userId);
						}

						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							
							@Override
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
			
			// Runs after every branch and ends the waiting loop.
			boolRun = false;

		}
	});
	
	
	/**
	 * Requests the life bonus from the server and applies the answer.
	 */
	Thread bonusLife = new Thread(new Runnable() {
		
		// The command is bonuslife with method 1; only three reply fields are read, and the Bonus
		// screen opens on success.
		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// A fresh waiting thread animates MenuConnect.img during the request.
			new RunConnect().waiting.start();
			
			// connect code bonuslife	
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version"};
			// A code left from a failed bonus request is reused.
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String[] arrVarValue = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, ""+code, Main.userName, "1.2.212"};
			String strRet = connect("bonuslife", 1, arrVarName, arrVarValue);
			Log.v("C", "Answer:"+strRet);
			
			// answer: OK;rewardLifeReward;rewardLifeTime2;userLife;...;OK
			// or:     NO or NOUSER or BAD or UPDATE or NOLIFE or WRONG:...
			String[] strRetArr = strRet.split(";");

			if (strRetArr[0].intern() == "OK" && strRetArr[strRetArr.length-1].intern() == "OK") {
				// Field 1 is kept as text in rewardBonus, field 2 as the long reward life time and
				// field 3 as the int life count.
				Main.rewardBonus = String.valueOf(strRetArr[1]);
				Main.userRewardLifeTime = Long.valueOf(strRetArr[2]);
				Main.userLife = Integer.valueOf(strRetArr[3]);
				
				// The id is cleared before the Bonus screen is posted.
				code = 0;
				
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {

						new Bonus().goStart();		
					}
				});
			}
			else if (strRetArr[0].intern() == "UPDATE") {
				Menu1Update.version = strRetArr[1].intern();
				if (strRetArr[2].intern() == "YES") {
					Menu1Update.later = 1;
				}

				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {

						Menu1Update.goStart();
					}
				});
			}
			else if (strRetArr[0].intern() != "NO" && strRetArr[0].intern() != "NOUSER" && strRetArr[0].intern() != "BAD" && strRetArr[0].intern() != "NOLIFE" && !strRetArr[0].intern().contains("WRONG")) {

				// The same inverted check as in treasureStart: only statuses outside the error
				// list reach this cannot-connect branch.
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
			else {

				final String fStr = strRetArr[0].intern();
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {

						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						// WRONG:code shows the code; the other statuses are tracked with the
						// version and user id only.
						if (fStr.contains("WRONG")) {
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr+":1.2.212:"+str+":"+Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+str);
						}
						else {
							Data.tracker("Error", fStr+":1.2.212:"+Main.userId);
						}
						
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							
							@Override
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
			
			// Runs after every branch.
			boolRun = false;

		}
	});
	
	
	/**
	 * Sends the reward data to the server and takes over all user data from the answer.
	 */
	Thread bonus = new Thread(new Runnable() {

		// The command is bonus with method 1, and Main.rewardData is sent as the last field; the
		// reply follows the quest layout after a '|'-separated field 1.
		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread copies intWaitImg when it starts, so intWaitImg is set on the
			// line before.
			new RunConnect().waiting.start();
			
			// connect code bonus
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version", "rewardData"};
			// A code left from a failed bonus request is reused.
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			// rewardData stays set until the success branch clears it on the UI thread, so a
			// failed request can send it again.
			String[] arrVarValue = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, ""+code, Main.userName, "1.2.212", Main.rewardData};
			String strRet = connect("bonus", 1, arrVarName, arrVarValue);
			Log.v("C", "Answer:"+strRet);
			
			// answer: OK;...;OK
			// or:     NO or NOUSER or BAD or UPDATE or NOLIFE or WRONG:...
			String[] strRetArr = strRet.split(";");

			if (strRetArr[0].intern() == "OK" && strRetArr[strRetArr.length-1].intern() == "OK") {
				
				// all game achievements are reset
				for (int i=0; i<24; i++) {
					Main.arrGameAchiev[i] = 0;
				}
				
				// rewardBonusReward | rewardXPReward | rewardBonusTime2
				String[] strRetRewardBonus = strRetArr[1].split("\\|");

				// The previous level now and next values are copied to Menu2QuestsAds before field
				// 17 below replaces them, so this step must stay ahead of that one.
				Menu2QuestsAds.now = Main.arrLevelNowNext[0];
				Menu2QuestsAds.next = Main.arrLevelNowNext[1];

				// Field 1 is split on '|', escaped because split takes a regex: part 0 is the
				// reward text, part 1 the XP reward and part 2 the bonus time. For example,
				// 50|120|999 gives rewardBonus 50, userRewardXP 120 and userRewardBonusTime 999.
				Main.rewardBonus = String.valueOf(strRetRewardBonus[0]);
				Main.userRewardBonusTime = Long.valueOf(strRetRewardBonus[2]);
				Main.userRewardXP = Long.valueOf(strRetRewardBonus[1]);
				// gameScoreTotal comes from arrReward[0], which an earlier quest reply filled, not
				// from this reply.
				Main.gameScoreTotal = Main.arrReward[0];

				// level change
				Main.finishLevel = Integer.valueOf(strRetArr[4]) - Main.userLevel;
				
				// finishLevel above uses the old userLevel, so it must be computed before this
				// assignment.
				Main.userLevel = Integer.valueOf(strRetArr[4]);

				Main.userXp = Long.valueOf(strRetArr[5]);
				
				Main.userLife = Integer.valueOf(strRetArr[6]);
				
				Main.userTreasure = Integer.valueOf(strRetArr[7]);
				
				Main.userHint = Integer.valueOf(strRetArr[8]);
				
				// unlock list
				String[] strUserList = strRetArr[9].split(":");
				// Field 9 gives 26 unlock values, field 10 24 achievements and field 12 three
				// quests, each as a colon list.
				for (int i=0; i<26; i++) {
					Main.userUnlock[i] = Integer.valueOf(strUserList[i]);
				}

				// achievement list
				String[] strAchievList = strRetArr[10].split(":");
				for (int i=0; i<24; i++) {
					Main.userAchiev[i] = Integer.valueOf(strAchievList[i]);
				}
				
				Main.userMedals = Integer.valueOf(strRetArr[11]);
				
				// quest list
				String[] strQuestList = strRetArr[12].split(":");
				for (int i=0; i<3; i++) {
					Main.userQuests[i] = Integer.valueOf(strQuestList[i]);
				}
				
				// Field 13 is the quest time; field 14 is skipped and field 15 is the server time.
				Main.userQuestTime = Long.valueOf(strRetArr[13]);
				
				// server time
				Main.userTimeServer = Long.valueOf(strRetArr[15]);
				Main.userTimeNow = System.currentTimeMillis();
				
				// upgrade list: only higher values are taken over
				String[] strUpgradeList = strRetArr[16].split(":");
				for (int i=0; i<26; i++) {
					if (Integer.valueOf(strUpgradeList[i]) > Main.userUnlock[i]) {
						Main.userUnlock[i] = Integer.valueOf(strUpgradeList[i]);
					}
				}
				
				// level now and next
				String[] strLevelNowNext = strRetArr[17].split(":");
				// The level bounds from field 17 replace the values that were copied to
				// Menu2QuestsAds above.
				Main.arrLevelNowNext[0] = Long.valueOf(strLevelNowNext[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(strLevelNowNext[1]);
				
				// achievement levels
				String[] strAchievChange = strRetArr[18].split(":");
				
				// achievement now and next values
				String[] strAchievNowNext = strRetArr[19].split(":");
				
				// arrAchievChange is the difference between field 18 and the stored level; both
				// parts of each now/next pair come from field 19 at 2i and 2i+1.
				for (int i=0; i<24; i++) {
					Main.arrAchievChange[i] = Integer.valueOf(strAchievChange[i]) - Main.arrAchievLevel[i];
					Main.arrAchievLevel[i] = Integer.valueOf(strAchievChange[i]);
					Main.arrAchievNowNext[i*2] = Integer.valueOf(strAchievNowNext[i*2]);
					Main.arrAchievNowNext[i*2 + 1] = Integer.valueOf(strAchievNowNext[i*2 + 1]);
				}

				// ranking dates
				String[] strRankingDateNow = strRetArr[20].split(":");
				// Field 20 has four ranking dates, and fields 21 to 23 hold the XP totals.
				for (int i=0; i<4; i++) {
					Main.userRankingDate[i] = Integer.valueOf(strRankingDateNow[i]);
				}

				Main.userXpDate[0] = Long.valueOf(strRetArr[21]);
				
				Main.userXpDate[1] = Long.valueOf(strRetArr[22]);

				Main.userXpDate[2] = Long.valueOf(strRetArr[23]);

				// ranking list
				String[] strRankingNow = strRetArr[24].split(":");
				// a ranking of -1 is stored as a very high number in userRankingBefore[].
				for (int i=0; i<6; i++) {
					if (Main.userRanking[i] == -1) {
						Main.userRankingBefore[i] = 100000;
					}
					else {
						Main.userRankingBefore[i] = Main.userRanking[i];
					}
				}
				// After the old rankings are saved, field 24 supplies the six new ones.
				for (int i=0; i<6; i++) {
					Main.userRanking[i] = Integer.valueOf(strRankingNow[i]);
				}

				Main.rankingReloadTime = System.currentTimeMillis();
				
				// The request id is spent only after every field has parsed.
				code = 0;
				
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						// rewardData is cleared on the UI thread, after the worker has finished
						// writing the profile.
						Main.rewardData = "";
						new Bonus().goStart();		
					}
				});
			}
			else if (strRetArr[0].intern() == "UPDATE") {
				// UPDATE keeps rewardData, so it is still there for a later attempt.
				Menu1Update.version = strRetArr[1].intern();
				if (strRetArr[2].intern() == "YES") {
					Menu1Update.later = 1;
				}

				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if (strRetArr[0].intern() != "NO" && strRetArr[0].intern() != "NOUSER" && strRetArr[0].intern() != "BAD" && strRetArr[0].intern() != "NOLIFE" && !strRetArr[0].intern().contains("WRONG")) {

				// As in treasureStart, only statuses outside the error list reach this
				// cannot-connect branch.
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
			else {

				// The else branch handles the five error statuses and shows the WRONG code when
				// one is present.
				final String fStr = strRetArr[0].intern();
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if (fStr == "NOUSER") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if (fStr == "BAD") {
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if (fStr == "NOLIFE") {
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG")) {
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr+":1.2.212:"+str+":"+Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+str);
						}
						else {
							Data.tracker("Error", fStr+":1.2.212:"+Main.userId);
						}

						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							
							@Override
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
			
			// Runs after every branch.
			boolRun = false;

		}
	});
	
	




	/**
	 * Treasure finish request under finishtreasure with method 3. It sends the treasure results
	 * with the code product and, on success, applies the quest reply layout and opens the final
	 * treasure screen.
	 */
	Thread treasureFinish = new Thread(new Runnable() {
		public void run() {
			// boolRun and intWaitImg are set before the waiting thread starts, because it reads
			// both at once.
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"gameTime", "treasureXp", "treasureLife", "treasureHint",
					"userName", "version" };
			String returnFail;
			// A code left from a failed finish is reused, so a retry sends the same id.
			if (code == 0)
				code = System.currentTimeMillis();
			// The values line up with returnFailLog: treasureXp is arrTreasure[0], treasureLife
			// arrTreasure[3] and treasureHint arrTreasure[2]. gameTime is code1 * code2 * code3 *
			// 2, for example 2 * 3 * 4 * 2 = 48.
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
			// The same OK...OK test as in the other threads decides whether the reply is applied.
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK"
					&& answer[answer.length - 1].intern() == "OK") {

				// Achievements
				for (int i = 0; i < 24; i++)
					Main.arrGameAchiev[i] = 0;

				// The shown score is the treasure XP sent above, not a reply field.
				Main.gameScoreTotal = Main.arrTreasure[0];
				// The level gain is taken before the level is replaced.
				Main.finishLevel = Integer.valueOf(answer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(answer[4]);
				Main.userXp = Long.valueOf(answer[5]);
				Main.userLife = Integer.valueOf(answer[6]);
				Main.userTreasure = Integer.valueOf(answer[7]);
				Main.userHint = Integer.valueOf(answer[8]);

				// Fields 9, 10 and 12 refill the unlock, achievement and quest arrays; field 11 is
				// the medal count.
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

				// Fields 13 and 14 are skipped; field 15 is the server time.
				Main.userTimeServer = Long.valueOf(answer[15]);
				Main.userTimeNow = System.currentTimeMillis();

				// Field 16 only raises unlock slots.
				String[] userUnlockDateString = answer[16].split(":");
				for (int i = 0; i < 26; i++)
					if (Integer.valueOf(userUnlockDateString[i]) > Main.userUnlock[i])
						Main.userUnlock[i] = Integer
								.valueOf(userUnlockDateString[i]);

				// Fields 17 to 19 hold the level bounds, the achievement levels and the now/next
				// pairs, as in the quest reply.
				String[] arrLevelNowNextString = answer[17].split(":");
				Main.arrLevelNowNext[0] = Long
						.valueOf(arrLevelNowNextString[0]);
				Main.arrLevelNowNext[1] = Long
						.valueOf(arrLevelNowNextString[1]);

				String[] arrAchievLevelString = answer[18].split(":");
				String[] arrAchievNowNextString = answer[19].split(":");
				for (int i = 0; i < 24; i++) {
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

				// Field 20 has four ranking dates, and fields 21 to 23 are the XP totals.
				String[] userRankingDateString = answer[20].split(":");
				for (int i = 0; i < 4; i++)
					Main.userRankingDate[i] = Integer
							.valueOf(userRankingDateString[i]);

				Main.userXpDate[0] = Long.valueOf(answer[21]);
				Main.userXpDate[1] = Long.valueOf(answer[22]);
				Main.userXpDate[2] = Long.valueOf(answer[23]);

				// The rankings rotate as in quest: the current values become userRankingBefore,
				// with -1 stored as 100000, and then field 24 becomes the current rankings.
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
						// The final treasure screen opens on the UI thread once every value is
						// stored.
						Menu2Treasure4.goStart();
					}
				});
			}

			// UPDATE
			else if (answer[0].intern() == "UPDATE") {
				// UPDATE is handled as in the other threads.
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
				// Errors are shown as in the other MenuConnect threads; WRONG:code shows the code.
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
				// No usable reply: the cannot-connect text and button are shown and the image is
				// hidden.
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
	 * Exchange request under exchange with method 0. It sends Menu2Exchange.exchangeItem and, on
	 * success, stores lives, treasure, hints, the exchange time and the server time, then calls
	 * Menu2Exchange.goFinish().
	 */
	Thread exchange = new Thread(new Runnable() {
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread starts after both shared flags are set.
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"exchangeItem", "userName", "version" };
			String returnFail;
			// A code left from a failed exchange is reused.
			if (code == 0)
				code = System.currentTimeMillis();
			// The values line up with returnFailLog; exchangeItem is sent as it stands.
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					String.valueOf(code),
					Menu2Exchange.exchangeItem, Main.userName,
					"1.2.212" };
			returnFail = connect("exchange", 0, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);
			// Only the first and last fields decide success; fields 1 to 5 are read by position.
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK"
					&& answer[answer.length - 1].intern() == "OK") {

				// Fields 1 to 5 in order: lives, treasure, hints, exchange time and server time;
				// the device time is recorded right after.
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
						// goFinish() runs on the UI thread after the values are stored.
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
				// Errors are shown as elsewhere; NOUSER and BAD clear the credentials when the
				// button is pressed.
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
				// No usable reply: cannot-connect.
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
	 * Unlock request: it sends Menu3Options2.unlockOptions as options and unlockDifficulty as the
	 * method value. On success it stores the new life count from field 1 and writes the unlock
	 * locally.
	 */
	Thread unlock = new Thread(new Runnable() {
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread animates MenuConnect.img during the request.
			new RunConnect().waiting.start();

			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "code",
					"options", "userName", "version" };
			String returnFail;
			// A code left from a failed unlock is reused.
			if (code == 0)
				code = System.currentTimeMillis();
			String[] returnCode = { "129701214",
					Main.userId,
					Main.userPassword,
					String.valueOf(code),
					String.valueOf(Menu3Options2.unlockOptions), Main.userName,
					"1.2.212" };

			returnFail = connect("unlock", Menu3Options2.unlockDifficulty, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);
			// Only the first field has to be OK here; the last field is not checked, so a reply of
			// OK;12 is enough.
			String[] answer = returnFail.split(";");

			// OK
			if (answer[0].intern() == "OK") {

				Main.userLife = Integer.valueOf(answer[1]);

				// Reset Code
				code = 0;

				// The local unlock slot is set to the requested difficulty, not to a reply value:
				// options 4 and difficulty 2 set userUnlock[4] to 2.
				Main.userUnlock[Menu3Options2.unlockOptions] = Menu3Options2.unlockDifficulty;

				// Successfully
				Main.handler.post(new Runnable() {
					public void run() {
						// The tracker gets options:difficulty, for example 4:2.
						Data.tracker("Unlock", Menu3Options2.unlockOptions + ":"
								+ Menu3Options2.unlockDifficulty);
						Menu3Options.goStart();
					}
				});
			}

			// UPDATE
			else if (answer[0].intern() == "UPDATE") {
				// UPDATE is handled as in the other threads.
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
				// Errors are shown as elsewhere, with the WRONG code when one is present.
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
	 * Report mail request under mail with method 0. It sends the report text and device data, has
	 * no waiting animation and no error screen, and repeats itself until connect() returns
	 * something other than failed.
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
			// The values line up with returnFailLog; os is a fixed text and reportForgotId is sent
			// as text.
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
			// connect() has already made up to three attempts when it returns here.
			returnFail = connect("mail", 0, returnFailLog, returnCode);
			Log.v("C", "Answer:" + returnFail);

			// Only the exact text failed triggers a retry; an empty reply or any other status ends
			// the thread quietly. contactUs 4 waits 1 s before the retry, any other value 10 s.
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
				// A new RunConnect provides a fresh mail thread, since this one is already
				// running.
				RunConnect run = new RunConnect();
				run.mail.start();
			}

			else {
				// OK
				if (returnFail.intern() == "OK") {
					// Only contactUs 4 shows a follow-up screen after OK; other contact types end
					// without a screen change.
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

	/**
	 * Statistics upload under stats with method 0. It sends Main.statsMethod and Main.stats with
	 * device data, retries every 10 s after failed, and sets Main.boolStats 10 s after any other
	 * reply.
	 */
	Thread stats = new Thread(new Runnable() {
		public void run() {
			// Connection
			String[] returnFailLog = { "salt", "userId", "password", "userName",
					"version", "language", "country", "countryInt",
					"localeCountry", "localeLanguage", "level", "life", "os",
					"sdk", "device", "model", "product", "statsMethod", "stats" };
			String returnFail;
			// sdk, device, model and product come from Build here, not from the Main fields that
			// the load thread sends.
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

			// Only the exact text failed is retried, each time through a new thread after a 10 s
			// pause.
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
					// The 10 s pause also runs after a successful reply, so boolStats turns true
					// only ten seconds after the answer.
					Thread.sleep(10000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Main.boolStats = true;
			}
		}
	});





	/**
	 * Challenge start request under startchallenge with method 5. It uses the same field 4 layout
	 * as startgame, plus the challenge time in field 5, and opens the challenge on success.
	 */
	Thread startChallenge = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread copies intWaitImg on start, so intWaitImg is set on the line
			// before.
			new RunConnect().waiting.start();
			String[] arrName = { "salt", "userId", "password", "code", "userName", "version" };
			// A code left from a failed start is reused.
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String[] arrValue = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212" };
			String connectResult = connect("startchallenge", 5, arrName, arrValue);
			Log.v("C", "Answer:" + connectResult);
			String[] answer = connectResult.split(";");
			// The same OK...OK test as in the other threads decides whether the reply is applied.
			if (answer[0].intern() == "OK" && answer[answer.length - 1].intern() == "OK") {
				// Server answer
				Main.userLifeTime = Long.valueOf(answer[1]);
				// Field 2 is the server time, paired with the device time taken right after; field
				// 3 is the life count.
				Main.userTimeServer = Long.valueOf(answer[2]);
				Main.userTimeNow = System.currentTimeMillis();
				Main.userLife = Integer.valueOf(answer[3]);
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
				// All treasure arrays are cleared, then the three save arrays are refilled from
				// parts 11 to 37, as in startGame.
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
					GameFinishBonus.arrTreasure1save[i] = Integer.valueOf(later2[i + 11]);
					GameFinishBonus.arrTreasure2save[i] = Integer.valueOf(later2[i + 20]);
					GameFinishBonus.arrTreasure3save[i] = Integer.valueOf(later2[i + 29]);
				}
				// Field 5 is the challenge time, stored as a long.
				Main.userChallengeTime = Long.valueOf(answer[5]);
				// The id is spent only after every field has parsed.
				code = 0;
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						// The tracker event and the challenge screen run on the UI thread.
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
						// WRONG ends the running game and saves with saveAll(7), as in startGame.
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

	/**
	 * Challenge finish request under finishchallenge with method 5. It sends the same kind of
	 * results as finishGame, without countryChosen, sends a tracker event with grouped counts, and
	 * then applies the finishGame reply layout.
	 */
	Thread finishChallenge = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = GameFinishTable.imgSaving;
			// Unlike finishGame, the waiting thread starts at once, after intWaitImg points at the
			// saving image.
			new RunConnect().waiting.start();
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			// The 24 per-game achievements are joined with colons and no trailing colon.
			String achiev = "";
			for (int i = 0; i < 24; i++) {
				if (i != 23) {
					achiev = achiev + Main.arrGameAchiev[i] + ":";
				} else {
					achiev = achiev + Main.arrGameAchiev[i];
				}
			}
			// The 14 names line up with arrValue below.
			String[] arrName = { "salt", "userId", "password", "code", "gameXp", "gameTreasure", "gameTime", "gameHint", "gameAch", "gameQuests", "gameLife", "gameBonusXp", "userName", "version" };
			// Same code layout as finishGame: the code, then difficulties 2, 1, 3 and 0, for
			// example 123456:2:3:1:4.
			String medalScores = code + ":" + Main.difficultyQuestion[2] + ":" + Main.difficultyQuestion[1] + ":" + Main.difficultyQuestion[3] + ":" + Main.difficultyQuestion[0];
			String gameScoreTotal =String.valueOf(Main.gameScoreTotal + GameFinishTable.gameMedalBonus);
			String treasures =String.valueOf(Main.gameTreasure);
			// gameTime is the product of the three codes times 2, for example 3 * 4 * 5 * 2 = 120;
			// gameHint is the practice hints minus the hints used.
			String gameTime =String.valueOf(Main.code1 * Main.code2 * Main.code3 * 2);
			String gameHint =String.valueOf(Main.gamePracticeHint - Main.gameHint);
			// gameQuests is quest minus one, so quest 15 sends 14.
			String gameQuests =String.valueOf(Main.quest - 1);
			String gameLife =String.valueOf(Main.gameLife);
			String gameBonusXp =String.valueOf(Main.gameBonusXp);
			String[] arrValue = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, medalScores, gameScoreTotal, treasures, gameTime, gameHint, achiev, gameQuests, gameLife, gameBonusXp, Main.userName, "1.2.212" };
			String connectResult = connect("finishchallenge", 5, arrName, arrValue);
			Log.v("C", "Answer:" + connectResult);
			// finishQuests groups quest - 1 into tens: 0 gives 0, 14 gives 10-19, 99 gives 90-99,
			// and exactly 100 gives 100. A value over 100 keeps x.
			String finishQuests = "x";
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
			// finishHearts groups difficultyQuestion[3] the same way. Values below 1 give 0, and a
			// value over 100 keeps the starting text 30-39.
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
			// The event is sent before the reply is checked, so it is tracked for every result,
			// failures included.
			Data.tracker("Challenge", finishHearts + "|" + finishQuests);
			String[] answer = connectResult.split(";");
			if (answer[0].intern() == "OK" && answer[answer.length - 1].intern() == "OK") {
				// Server answer
				for (int i = 0; i < 24; i++) {Main.arrGameAchiev[i] = 0;}
				// finishLevel is taken before userLevel changes. The remaining fields follow the
				// finishGame layout, with best scores in 17 and rankings in 25.
				Main.finishLevel = Integer.valueOf(answer[4]) - Main.userLevel;
				Main.userLevel = Integer.valueOf(answer[4]);
				Main.userXp = Long.valueOf(answer[5]);
				Main.userLife = Integer.valueOf(answer[6]);
				Main.userTreasure = Integer.valueOf(answer[7]);
				Main.userHint = Integer.valueOf(answer[8]);
				//answer[9]=unlock
				String[] later = answer[9].split(":");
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
				// Field 16 only raises unlock slots.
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
				for (int i = 0; i < 24; i++) {
					// The change per achievement is the new level minus the stored one, taken
					// before the stored one is replaced.
					Main.arrAchievChange[i] = Integer.valueOf(later2[i]) - Main.arrAchievLevel[i];
					Main.arrAchievLevel[i] = Integer.valueOf(later2[i]);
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
				// The code is cleared and the game is ended and saved before the UI update is
				// posted.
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
				// The click leads to the level and achievement screen after cancelling the pending
				// runBestAndLevelUp callback, as in finishGame.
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
				// For errors, gameContinue and training are cleared and saved before the post;
				// gameRunning is cleared only for WRONG, inside the posted runnable.
				final String fStr = answer[0].intern();
				Main.gameContinue = 0;
				Main.training = 0;
				Main.saveAll(7);
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						// boolRun is cleared on the UI thread as well, so the animation stops even
						// before the worker reaches its end.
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
						// WRONG:code shows the code and is tracked with it.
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
				// No usable reply: the button turns to try again and restarts finishChallenge with
				// a new RunConnect. code stays set, so the retry sends the same id. Unlike
				// finishGame, no size correction runs.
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
						Main.btnView[GameFinishTable.btnFinish].setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Create.setBtnImage(GameFinishTable.btnFinish, R.drawable.blue_button_off);
								Main.btnView[GameFinishTable.btnFinish].setEnabled(false);
								Main.imgView[GameFinishTable.imgSaving].setVisibility(View.VISIBLE);
								Main.txtView[GameFinishTable.txtNotSaved].setText("");
								Main.txtView[GameFinishTable.txtSaving].setText(DataText.savingData);
								// A waiting thread is started here, and the new finishChallenge
								// starts its own as well.
								new RunConnect().waiting.start();
								new RunConnect().finishChallenge.start();
							}
						});
					}
				});
			} // if answer
			// Runs after every branch.
			boolRun = false;
		}
	});







	// settings change
	Thread change = new Thread(new Runnable () {
		// Settings change request under settingschange, with Menu1SettingsChange.goPage as the
		// method value. It sends Menu1Settings2.str and, on success, takes lives, name, country
		// and a new password from the reply, saves, and reopens the settings screen.
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// The waiting thread animates MenuConnect.img while the request runs.
			new RunConnect().waiting.start();
			// par and val are parallel; str carries the requested change as prepared by
			// Menu1Settings2.
			String[] par = { "salt", "userId", "password", "code", "str", "userName", "version" };
			// A code left from a failed change is reused.
			if (code == 0) { code = System.currentTimeMillis(); }
			String[] val = { "SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Menu1Settings2.str, Main.userName, "1.2.212" };
			String answer = connect("settingschange", Menu1SettingsChange.goPage, par, val);
			// only the status is logged, the answer carries the password
			Log.v("C", "Answer:" + answer.split(";")[0]);
			String[] separate = answer.split(";");
			if (separate[0].intern() == "OK" && separate[separate.length - 1].intern() == "OK") {
				// life, name, country, password
				MenuLogin.loginMoreIntFacebook = 0;
				// The login-more counters are reset before the new name and password are stored.
				MenuLogin.loginMoreIntGoogle = 0;
				Main.userLife = Integer.valueOf(separate[1]);
				Main.userName = String.valueOf(separate[2]);
				Main.userCountry = Integer.valueOf(separate[3]);
				// Field 4 replaces the stored password, so later requests send the new one;
				// saveAll(1) writes the changed profile.
				Main.userPassword = String.valueOf(separate[4]);
				Main.saveAll(1);
				code = 0;
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						// The tracker event and the settings screen run on the UI thread.
						Data.tracker("Button", "Change - Password");
						Menu1Settings2.goStart();
					}
				});
			} else if (separate[0].intern() == "UPDATE") {
				Menu1Update.version = separate[1].intern();
				if (separate[2].intern() == "YES") { Menu1Update.later = 1; }
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (separate[0].intern() == "NO" || separate[0].intern() == "NOUSER" || separate[0].intern() == "BAD" || separate[0].intern() == "NOLIFE" || separate[0].intern().contains("WRONG")) {
				final String fStr = separate[0].intern();
				Main.handler.post(new Runnable () {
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
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + str + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + str);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							@Override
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
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			// Runs after every branch.
			boolRun = false;
		}
	});

	// top
	Thread top = new Thread(new Runnable () {
		// Top list request under top, with Menu2Rankings.top as the method value. It builds three
		// lists from one reply (players, players of the own country group, and sums per country
		// group), places the player in each, and opens the top screen.
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			String[] par = { "salt", "userId", "userName", "version", "top" };
			// Menu2Rankings.maximum is sent as top; no code is used for this request.
			String[] val = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212", String.valueOf(Menu2Rankings.maximum) };
			String answer = connect("top", Menu2Rankings.top, par, val);
			// maxName is kept across the sort passes below; each pass sets it again from its first
			// candidate, because maxValue starts at -1.
			String maxName = "";
			Log.v("C", "Answer:" + answer);
			String[] separate = answer.split(";");
			if (separate[0].intern() == "OK" && separate[separate.length - 1].intern() == "OK") {
				Data.tracker("Top", "top " + Menu2Rankings.top);
				// A first entry of 0:0:0 means an empty list: the ranking for this tab becomes 0
				// and a no-score message in black text is shown, and the button leads back to the
				// rankings menu.
				if (separate[1].intern() == "0:0:0") {
					Main.userRanking[Menu2Rankings.top] = 0;
					
					Main.handler.post(new Runnable () {
						@Override
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Menu2Rankings.goStart();
								}
							});
						}
					});
				} else {
					// List building runs inside one try: any parse failure goes to
					// Data.getException(), and the top screen still opens with whatever was
					// filled.
					try {
						Menu2RankingsTop.endTime = System.currentTimeMillis();
						long user = 0;
						boolean bool = true;
						// The player's own value depends on the tab: 0 is total XP, 1 to 3 the
						// XP-by-date totals, 4 the best score and 5 the best challenge score; any
						// other tab keeps 0.
						if (Menu2Rankings.top == 0) { user = Main.userXp; }
						else if (Menu2Rankings.top == 1) { user = Main.userXpDate[0]; }
						else if (Menu2Rankings.top == 2) { user = Main.userXpDate[1]; }
						else if (Menu2Rankings.top == 3) { user = Main.userXpDate[2]; }
						else if (Menu2Rankings.top == 4) { user = Main.userBestScore; }
						else if (Menu2Rankings.top == 5) { user = Main.userBestScoreChallenge; }
						
						// The entries are the fields between the leading and trailing OK, so a
						// reply of seven fields gives TOP_RANK 5.
						Data.TOP_RANK = separate.length - 2;
						Menu2RankingsTop.arrString = new String[Data.TOP_RANK];
						Menu2RankingsTop.arrStringC = new String[Data.TOP_RANK];
						Menu2RankingsTop.arrStringCC = new String[Data.TOP_RANK];
						// top
						Menu2RankingsTop.count = 0;
						// Each entry is country:name:value. The first 0:0:0 ends the loop by
						// setting i to TOP_RANK, so count is the number of real entries.
						for (int i=0; i<Data.TOP_RANK; i++) {
							int iii = i + 1;
							if (separate[iii].intern() != "0:0:0") {
								Menu2RankingsTop.arrString[i] = separate[iii];
								Menu2RankingsTop.count++;
								if (bool) {
									// The player's place is the first entry whose value is not
									// higher than the player's own. Values 900, 700 and 500 with
									// an own value of 700 give myPosition 1 and ranking 2, since
									// userRanking is one-based.
									if (Long.valueOf(Menu2RankingsTop.arrString[i].split(":")[2]) <= user) {
										Menu2RankingsTop.myPosition[Menu2Rankings.top] = i;
										Main.userRanking[Menu2Rankings.top] = iii;
										bool = false;
									}
								}
							} else {
								i = Data.TOP_RANK;
							}
						}
						// If the player is not placed, myPosition becomes -1, and a stored ranking
						// from 1 to TOP_RANK - 1 is moved to TOP_RANK + 1; 0, negative or larger
						// values are kept.
						if (bool) {
							Menu2RankingsTop.myPosition[Menu2Rankings.top] = -1;
							if (Main.userRanking[Menu2Rankings.top] < Data.TOP_RANK) {
								if (Main.userRanking[Menu2Rankings.top] > 0) {
									Main.userRanking[Menu2Rankings.top] = Data.TOP_RANK + 1;
								}
							}
						}
						String userString = Main.userCountry + ":" + Main.userName + ":" + user;
						// The player is inserted at myPosition by shifting later entries down one
						// slot, until the player's own old entry (same country and name) is
						// shifted out or the end of the real entries is reached. Example: [A,
						// U(old), B] with position 0 becomes [U, A, B]; without an old entry, the
						// last real entry drops off.
						if (!bool) {
							int i = Menu2RankingsTop.myPosition[Menu2Rankings.top];
							boolean contains = false;
							String tmp = userString;
							while (!contains && i < Menu2RankingsTop.count) {
								String old = Menu2RankingsTop.arrString[i];
								Menu2RankingsTop.arrString[i] = tmp;
								// Country and name are interned on both sides, so == matches equal
								// text.
								if (old.split(":")[0].intern() == String.valueOf(Main.userCountry).intern() && old.split(":")[1].intern() == Main.userName.intern()) {
									contains = true;
								}
								tmp = old;
								i++;
							}
						}
						// top, country
						int arrStringCcount = Data.TOP_RANK - 1;
						// Country list: entries whose country group matches the player's are
						// packed to the front of arrStringC in order, and each non-matching entry
						// writes 0:0:0 at the next free slot from the end.
						Menu2RankingsTop.countC = 0;
						Menu2RankingsTop.myPositionC[Menu2Rankings.top] = - 1;
						int c = Data.setCountryGroup(Main.userCountry);
						for (int i=0; i<Menu2RankingsTop.count; i++) {
							int myC = Data.setCountryGroup(Integer.valueOf(Menu2RankingsTop.arrString[i].split(":")[0]));
							if (c == myC) {
								// The target index is i minus the non-matching entries seen so
								// far. With TOP_RANK 5 and groups [own, other, own]: entry 0 goes
								// to slot 0, entry 1 writes 0:0:0 to slot 4, and entry 2 goes to 2
								// - 1 = 1.
								Menu2RankingsTop.arrStringC[i - (Data.TOP_RANK - 1 - arrStringCcount)] = Menu2RankingsTop.arrString[i];
								Menu2RankingsTop.countC++;
								if (Menu2RankingsTop.myPosition[Menu2Rankings.top] != -1) {
									// The player's slot here is searched only if the player was
									// placed in the full list, by exact match with userString.
									if (Menu2RankingsTop.arrString[i].intern() == userString.intern()) {
										Menu2RankingsTop.myPositionC[Menu2Rankings.top] = i - (Data.TOP_RANK - 1 - arrStringCcount); 
									}
								}
							} else {
								Menu2RankingsTop.arrStringC[arrStringCcount] = "0:0:0";
								arrStringCcount--;
							}
						}
						// Counts are stored per tab, so each of the six tabs keeps its own sizes.
						Menu2RankingsTop.arrCount[Menu2Rankings.top] = Menu2RankingsTop.count;
						Menu2RankingsTop.arrCountC[Menu2Rankings.top] = Menu2RankingsTop.countC;
						// top, world
						int size = Menu2RankingsTop.arrString.length;
						// Country-group totals: the values of all entries of one group are summed
						// into group:name:sum, skipping groups with an empty name and the listed
						// group numbers. Two entries of group 12 with 300 and 200 give
						// 12:name:500.
						HashMap<Integer, String> top_world_arrString = new HashMap<Integer, String>();
						for (int i=0; i<size; i++) {
							if (Menu2RankingsTop.arrString[i] != null) {
								if (Menu2RankingsTop.arrString[i].contains(":")) {
									String[] string = Menu2RankingsTop.arrString[i].split(":");
									int world = Data.setCountryGroup(Integer.valueOf(string[0]));
									if (Data.getCountry(world).intern() != "" && world != 813 && world != 804 && world != 802
											&& world != 805 && world != 807 && world != 803 && world != 812
													&& world != 811 && world != 806) {
										if (top_world_arrString.get(world) != null) {
											String tmp = top_world_arrString.get(world);
											String[] split = tmp.split(":");
											String put = world + ":" + Data.getCountry(world) + ":" + (Long.valueOf(split[2]) + Long.valueOf(string[2]));
											top_world_arrString.put(world, put);
										} else {
											String put = world + ":" + Data.getCountry(world) + ":" + Long.valueOf(string[2]);
											top_world_arrString.put(world, put);
										}
									}
								}
							}
						}
						int world = 0;
						Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = -1;
						// HashMap iteration order is not defined, so the order here is arbitrary
						// until the sort below; the player's group is found by comparison with
						// Main.userCountry.
						Iterator<?> it = top_world_arrString.values().iterator();
						while(it.hasNext()){
							Object o = it.next();
							Menu2RankingsTop.arrStringCC[world] = String.valueOf(o);
							if (Integer.valueOf(String.valueOf(o).split(":")[0]) == Main.userCountry) {
								Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = world;
							}
							world++;
						}
						// arrCountCC holds the number of country groups that were written.
						Menu2RankingsTop.arrCountCC[Menu2Rankings.top] = world;
						// top, world, sort: highest value first, ties by name
						int arrLength = Menu2RankingsTop.arrStringCC.length;
						// Selection sort over arrStringCC: each pass finds the highest sum from i
						// on, with ties going to the name that sorts first ignoring case, and
						// swaps it to position i. Null slots are skipped.
						for (int i=0; i<arrLength; i++) {
							long		maxValue =	-1;
							int			maxPosition =	-1;
							for (int i2=i; i2<arrLength; i2++) {
								if (Menu2RankingsTop.arrStringCC[i2] != null) {
									if (Menu2RankingsTop.arrStringCC[i2].contains(":")) {
										String[] string = Menu2RankingsTop.arrStringCC[i2].split(":");
										long value = Long.valueOf(string[2]);
										if (value > maxValue) {
											maxName = string[1];
											maxValue = value;
											maxPosition = i2;
										} else if (value == maxValue) {
											if (string[1].compareToIgnoreCase(maxName) < 0) {
												maxName = string[1];
												maxValue = value;
												maxPosition = i2;
											}
										}
									}
								}
							}
							if (maxPosition > -1) {
								String tmp = Menu2RankingsTop.arrStringCC[i];
								Menu2RankingsTop.arrStringCC[i] = Menu2RankingsTop.arrStringCC[maxPosition];
								Menu2RankingsTop.arrStringCC[maxPosition] = tmp;
								// myPositionCC follows the swap: if the player's group sat at 3
								// and is swapped with i = 0, the position becomes 0, and the other
								// way round.
								if (Menu2RankingsTop.myPositionCC[Menu2Rankings.top] == i) {
									Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = maxPosition;
								} else if (Menu2RankingsTop.myPositionCC[Menu2Rankings.top] == maxPosition) {
									Menu2RankingsTop.myPositionCC[Menu2Rankings.top] = i;
								}
							}
						}
					} catch (Exception e) {
						Data.getException(e);
					}
					// The top screen opens even after an exception in the try block.
					Main.handler.post(new Runnable () {
						@Override
						public void run() {
							Menu2RankingsTop.goStart();
						}
					});
				}
			} else if (separate[0].intern() == "UPDATE") {
				// UPDATE is handled as in the other threads.
				Menu1Update.version = separate[1].intern();
				if (separate[2].intern() == "YES") { Menu1Update.later = 1; }
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			} else if (separate[0].intern() == "NO" || separate[0].intern() == "NOUSER" || separate[0].intern() == "BAD" || separate[0].intern() == "NOLIFE" || separate[0].intern().contains("WRONG")) {
				// Errors are shown as elsewhere, with the WRONG code when one is present.
				final String fStr = separate[0].intern();
				Main.handler.post(new Runnable () {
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
							String str = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + str + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + str);
						} else {
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
							@Override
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
				Main.handler.post(new Runnable () {
					@Override
					public void run() {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			// Runs after every branch.
			boolRun = false;
		}
	});
	




	
	// Ranking All
	Thread hofAll = new Thread(new Runnable()
	{
		// Hall of fame for all players, under hofall. The reply has '#'-separated blocks, each
		// with a date field and ten ranked entries; the thread turns them into display strings,
		// reverses the block order and opens the hall-of-fame screen.
		public void run()
		{
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			// RunConnect.boolRun and RunConnect.intWaitImg are the same static fields the other
			// threads use without the class name.
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			// The method value is the selected rankings tab.
			answer = connect("hofall", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);
			
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> listTopName = new ArrayList<String>();

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				// A first field of 0|0|0 means no data; the button then goes back to the top list
				// screen.
				if (arrAnswer[1].intern() == "0|0|0")
				{
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2RankingsTop.goStart();
								}
							});
						}
					});
				}
				else
				{
					try {
						// The whole reply is split on '#'. Block 0 holds the status and is
						// skipped, so the loop starts at index 1.
						String[] arrRank = answer.split("#");
						
						int all = arrRank.length;
						int j = 0;
						int number = 0;
						// count starts at -1, so the first block on tabs 1 and 2 gets count 0.
						int count = -1;
						Menu2RankingsHofAll.count = 0;
						
						for (int x = 1; x < all; x++) 
						{
							// Inside a block, part 1 is the date as '|'-separated parts, and parts
							// 2 to 11 are the ten entries, each with at least four '|' parts, of
							// which parts 1 to 3 are kept.
							String[] arrUser = arrRank[x].split(";");
							String[] arrDate = arrUser[1].split("\\|");
							
							// Tab 3: every block is labelled with the day and the month text and
							// numbered 10 down to 1, with list indices 1 to 10.
							if (Menu2Rankings.top == 3)
							{
								number = 10;
								listTopName.add(arrDate[0] + ". " + DataText.arrMonthTxt[Integer.valueOf(arrDate[1])]);
								count = 0;
								j = 1;
							}
							else if (Menu2Rankings.top == 2)
							{
								// Tab 2: count runs 0, 1, 2, 3, 4 and then wraps. Rank numbers
								// start at 10 + count * 10 and index bases are (4 - count) * 10:
								// the first block ranks 10 down to 1 at indices 41 to 50, the
								// fifth ranks 50 down to 41 at indices 1 to 10.
								count++;
								j = 5;
								if (count == 5) 
								    count = 0;
								number = 10 + (count * 10);
								listTopName.add(DataText.arrMonthTxt[Integer.valueOf(arrDate[0])]);
							}
							else if (Menu2Rankings.top == 1)
							{
								// Tab 1 works the same way with ten blocks per cycle: count runs 0
								// to 9 and the index base is (9 - count) * 10.
								count++;
								j = 10;
								if (count == 10)
									count = 0;
								number = 10 + (count * 10);
								listTopName.add(arrDate[0]);
							}
							else
							{
								// Any other tab gets an empty label, while number, j and count
								// keep their values; with the initial 0, 0 and -1, the ranks run 0
								// down to -9 and the indices 1 to 10.
								listTopName.add("");
							}

							for (int y = 2; y < 12; y++) 
							{
								// count for HallOfFame
								Menu2RankingsHofAll.count++;
								
								String[] arrData = arrUser[y].split("\\|");
								// Each entry becomes a:b:c:rank:index, so data p|q|5|900 at y = 2
								// on tab 3 gives q:5:900:10:1.
								list.add(arrData[1] + ":" + arrData[2] + ":" + arrData[3] + ":" + String.valueOf(number + 2 - y) + ":" + String.valueOf((j - 1 - count) * 10 + (y - 1)));
							}
						}

						// The counts of entries and labels are taken before the arrays are sized
						// to them.
						int listLength = list.size();
						int listTopNameLength = listTopName.size();
						Menu2RankingsHofAll.arrString = new String[listLength];
						Menu2RankingsHofAll.topName = new String[listTopNameLength];

						// The output takes the ten-entry blocks from the end of the list while
						// keeping the order inside each block, so B0, B1, B2 become B2, B1, B0.
						// Entries beyond a whole multiple of ten stay null.
						for (int x = 0; x < listLength / 10; x++) 
						{
							for (int y = 0; y < 10; y++) 
							{
								Menu2RankingsHofAll.arrString[x * 10 + y] = list.get(listLength - (x + 1) * 10 + y);
							}
						}
						
						// The labels are reversed the same way, so topName[x] describes block x of
						// arrString.
						for (int x = 0; x < listTopNameLength; x++) 
							Menu2RankingsHofAll.topName[x] = listTopName.get(listTopNameLength - 1 - x);
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					// The screen opens even after an exception in the try block.
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofAll.goStart();
						}
					});
				}
			} 
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}	

			// Runs after every branch.
			RunConnect.boolRun = false;
		}

	});
	
	// Ranking Player
	Thread hofPlayer = new Thread(new Runnable()
	{
		// Hall of fame of single players, under hofplayer. It keeps the entries from reply field 4
		// up to the field before the trailing OK, finds the player's own entry by id, sorts by
		// score and opens the player hall-of-fame screen.
		public void run()
		{
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			answer = connect("hofplayer", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				// A first field of 0|0|0 means no data; the button then returns to the rankings
				// menu.
				if (arrAnswer[1].intern() == "0|0|0")
				{
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2Rankings.goStart();
								}
							});
						}
					});
				}
				else
				{
					try {
						String[] arrUsers = answer.split(";");
	
						int all = arrUsers.length;
						int position = -1;
						Menu2RankingsHofPlayer.count = 0;
						// The array is sized to the whole reply, so the slots after the real
						// entries stay null; the sort skips them.
						Menu2RankingsHofPlayer.arrString = new String[all];
	
						for (int x = 4; x < all - 1; x++) 
						{
							String[] arrData = arrUsers[x].split("\\|");
	
							// count for HallOfFame
							Menu2RankingsHofPlayer.count++;
	
							// Entry id|a|b|c is stored as a:b:c at index x - 4; an id equal to
							// Main.userId marks the player's index.
							Menu2RankingsHofPlayer.arrString[x - 4] = arrData[1] + ":" + arrData[2] + ":" + arrData[3];
	
							// position of user in arrString
							if (arrData[0].intern() == Main.userId.intern()) 
							{
								position = x - 4;
							}
						}
	
						String temp = "";
						int score = 0;
						int length = Menu2RankingsHofPlayer.arrString.length;
	
						// Selection sort, highest third part first. Each pass resets score to -1,
						// so its first valid entry is taken, and the player's index moves whenever
						// a swap involves it.
						for (int i = 0; i < length; i++) 
						{
							int place = -1;
							score = -1;
							
							for (int j = i; j < length; j++) 
							{
								if (Menu2RankingsHofPlayer.arrString[j] != null && Menu2RankingsHofPlayer.arrString[j].contains(":")) 
								{
									String[] arrSplit = Menu2RankingsHofPlayer.arrString[j].split(":");
	
									// highest score first, ties ordered by name
									if (Integer.valueOf(arrSplit[2]) > score || (Integer.valueOf(arrSplit[2]) == score && arrSplit[1].compareToIgnoreCase(temp) < 0)) {
										score = Integer.valueOf(arrSplit[2]);
										temp = arrSplit[1];
										place = j;
									}
								}
							}
	
							if (place > -1) 
							{
								String tmp1 = Menu2RankingsHofPlayer.arrString[i];
								Menu2RankingsHofPlayer.arrString[i] = Menu2RankingsHofPlayer.arrString[place];
								Menu2RankingsHofPlayer.arrString[place] = tmp1;
	
								if (position == i) 
								{
									position = place;
								} 
								else if (position == place) 
								{
									position = i;
								}
							}
						}
	
						// position stays -1 when the player's id is not among the entries.
						Menu2RankingsHofPlayer.myPosition[Menu2Rankings.top] = position;
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofPlayer.goStart();
						}
					});
				}
			} 
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}

			RunConnect.boolRun = false;
		}
	});
	
	
	// Ranking Country
	Thread hofCountry = new Thread(new Runnable()
	{
		// Hall of fame by country, under hofcountry. It sums the scores of entries 4 onward per
		// country group into group:name:sum strings, marks the player's group and sorts the list
		// as in hofPlayer.
		public void run()
		{
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			String answer = "";

			String[] postDataName = { "salt", "userId", "userName", "version" };
			String[] postDataValue = { "SALT_PLACEHOLDER", Main.userId, Main.userName, "1.2.212" };

			answer = connect("hofcountry", Menu2Rankings.top, postDataName, postDataValue);
			Log.v("C", "Answer:" + answer);

			// check if answer is right
			String[] arrAnswer = answer.split(";");
			if (arrAnswer[0].intern() == "OK" && arrAnswer[arrAnswer.length-1].intern() == "OK") 
			{
				if (arrAnswer[1].intern() == "0|0|0")
				{
					Main.handler.post(new Runnable() {
						public void run() {
							Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
							Main.txtView[MenuConnect.txt].setText("");
							Main.txtView[MenuConnect.txt2].setText(DataText.noScore);
							Main.txtView[MenuConnect.txt2].setTextColor(Color.parseColor("#000000"));
							Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
							Main.btnView[MenuConnect.btn].setText(DataText.ok);
							Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
							{
								public void onClick(View view) 
								{
									Menu2Rankings.goStart();
								}
							});
						}
					});
				}
				else
				{
					
					try {
						// Each entry from field 4 to the field before the trailing OK is
						// country|score.
						String[] arrUser = answer.split(";");
						int all = arrUser.length;
	
						Menu2RankingsHofCountry.arrString = new String[all];
						HashMap<Integer, String> hashCountry = new HashMap<Integer, String>();
						int countryInt = -1;
						int counter = 0;
						int position = -1;
						int score = 0;
	
						for (int x = 4; x < all - 1; x++) 
						{
							String[] arrUsers = arrUser[x].split("\\|");
							
							// arrUsers[0] = user country
							countryInt = Data.setCountryGroup(Integer.valueOf(arrUsers[0]));
	
							// An existing group gets the new score added: entries 12|300 and
							// 12|200 in the same group give 12:name:500 after the second one.
							if (hashCountry.get(countryInt) != null) 
							{
								// country exists
								// group:country:score
								score = Integer.valueOf(hashCountry.get(countryInt).split(":")[2]) + Integer.valueOf(arrUsers[1]);
								String str = countryInt + ":" + Data.getCountry(countryInt) + ":" + score;
								hashCountry.put(countryInt, str);
							} 
							else
							{
								// country does not exist
								// group:country:score
								score = Integer.valueOf(arrUsers[1]);
								String str = countryInt + ":" + Data.getCountry(countryInt) + ":" + score;
								hashCountry.put(countryInt, str);
							}
						}
	
						// write countries in arrString
						String value = "";
						// HashMap order is not defined, so the order before sorting is arbitrary.
						// position is the index whose group equals Main.userCountry, or -1 if
						// there is none.
						Iterator<?> iterator = hashCountry.values().iterator();
						while (iterator.hasNext()) 
						{
							value = String.valueOf(iterator.next());
							Menu2RankingsHofCountry.arrString[counter] = value;
							int test = Integer.valueOf(value.split(":")[0]);
							if (test == Main.userCountry) 
							{
								position = counter;
							}
							counter++;
						}
	
						// count for HallOfFame
						Menu2RankingsHofCountry.count = counter;
						String temp = "";
						score = 0;
						int length = Menu2RankingsHofCountry.arrString.length;
	
						// The same selection sort as in hofPlayer runs over the filled slots; the
						// null slots after them are skipped.
						for (int i = 0; i < length; i++) 
						{
							int place = -1;
							score = -1;
							for (int j = i; j < length; j++) 
							{
								if (Menu2RankingsHofCountry.arrString[j] != null && Menu2RankingsHofCountry.arrString[j].contains(":")) 
								{
									String[] split = Menu2RankingsHofCountry.arrString[j].split(":");
									if (Integer.valueOf(split[2]) > score || (Integer.valueOf(split[2]) == score && split[1].compareToIgnoreCase(temp) < 0)) 
									{
										score = Integer.valueOf(split[2]);
										temp = split[1];
										place = j;
									}
								}
							}
	
							if (place > -1) 
							{
								String tmp1 = Menu2RankingsHofCountry.arrString[i];
								Menu2RankingsHofCountry.arrString[i] = Menu2RankingsHofCountry.arrString[place];
								Menu2RankingsHofCountry.arrString[place] = tmp1;
	
								if (position == i) 
								{
									position = place;
								} 
								else if (position == place) 
								{
									position = i;
								}
							}
						}
	
						// The position is stored per tab.
						Menu2RankingsHofCountry.myPosition[Menu2Rankings.top] = position;
					} 
					catch (Exception e) 
					{
						Data.getException(e);
					}
				
					Main.handler.post(new Runnable() {
						public void run() {
							Menu2RankingsHofCountry.goStart();
						}
					});
				}
			}
			else if (arrAnswer[0].intern() == "UPDATE")
			{
				Menu1Update.version = arrAnswer[1].intern();
				if (arrAnswer[2].intern() == "YES") 
					Menu1Update.later = 1;
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Menu1Update.goStart();
					}
				});
			}
			else if (arrAnswer[0].intern() == "NO" || arrAnswer[0].intern() == "NOUSER" || arrAnswer[0].intern() == "BAD" || arrAnswer[0].intern() == "NOLIFE" || arrAnswer[0].intern().contains("WRONG"))
			{
				final String fStr = arrAnswer[0].intern();
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						if (fStr == "NOUSER") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						if (fStr == "BAD") 
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						if (fStr == "NOLIFE")
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						if (fStr.contains("WRONG"))
						{
							String[] arr = fStr.split(":");
							Data.tracker("Error", fStr + ":1.2.212:" + arr[1] + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + arr[1]);
						}
						else
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new 
								View.OnClickListener() 
								{
									public void onClick(View view) 
									{
										if (fStr == "NOUSER" || fStr == "BAD")
										{
											Main.userId = "";
											Main.userPassword = "";
										}
										Main.loginOrStart();
									}
								});
					}
				});
			}
			else
			{
				Main.handler.post(new Runnable()
				{
					public void run() 
					{
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
					}
				});
			}
			
			RunConnect.boolRun = false;
		}
	});




	
	Thread rank = new Thread(new Runnable() 
	{
        // Ranking refresh under rank with method 0. On success it stores four ranking dates, three
        // XP-by-date totals and six rankings, then opens the rankings menu.
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	// A separate RunConnect provides the waiting thread, since this instance's own one may
        	// not be started from within it.
        	runWaiting.waiting.start();

        	String names[] = {"salt", "userId", "password", "userName", "version"};
        	String values[] = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, Main.userName, "1.2.212"};
        	String answer = RunConnect.connect("rank", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
	        	// Field 1 has four colon parts, fields 2 to 4 are long values, and field 5 has six
	        	// colon parts.
	        	String[] answers2 = answers[1].split(":");
	        	for (int i=0; i<4; i++)
	        	{
	        		Main.userRankingDate[i] = Integer.valueOf(answers2[i]);
	        	}
	        	Main.userXpDate[0] = Long.valueOf(answers[2]);
	        	Main.userXpDate[1] = Long.valueOf(answers[3]);
	        	Main.userXpDate[2] = Long.valueOf(answers[4]);
	
	        	String[] answers3 = answers[5].split(":");
	        	for (int i=0; i<6; i++)
	        	{
	        		Main.userRanking[i] = Integer.valueOf(answers3[i]);
	        	}
	        	// rankingReloadTime records when the rankings were refreshed.
	        	Main.rankingReloadTime = System.currentTimeMillis();
	        
	            Main.handler.post(new Runnable() 
	            {
	                public void run() 
	                {
	                	Menu2Rankings.goStart();
	                }
	            });         
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		// unknown answer: the server could not be reached
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						// 4 is the value of View.INVISIBLE.
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		// This branch holds the five error statuses, because the test above sends every
        		// other status to cannot-connect.
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
        	    			{
        	    				if (fStr == "NOUSER" || fStr == "BAD")
        	    				{
        	    					Main.userId = "";
        	    					Main.userPassword = "";
        	    				}
        	    				Main.loginOrStart();
        	    			}
        	    		});
        	        }
        	    });
        	}
        	boolRun = false;
        }
	});
	
	Thread facebook = new Thread(new Runnable() 
	{
        // Social reward request under facebook with method 0. facebookOrGoogle tells which service
        // is meant; on success the life reward of field 1 is added and the time of field 2 is
        // stored for that service.
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookOrGoogle"};
        	// A code left from a failed request is reused.
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.facebookOrGoogle};
        	String answer = RunConnect.connect("facebook", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		Menu1Facebook3.life = Integer.valueOf(answers[1]);
        		// facebookOrGoogle f stores the time as userFacebookTime and g as userGoogleTime;
        		// any other value stores neither.
        		if (Main.facebookOrGoogle == "f")
        		{
        			Main.userFacebookTime = Long.valueOf(answers[2]);
        		}
        		else if (Main.facebookOrGoogle == "g")
        		{
            		Main.userGoogleTime = Long.valueOf(answers[2]);
        		}
        		
        		// The reward is added to the current lives, so 20 plus a reward of 5 gives 25;
        		// Menu1Facebook3.life keeps the reward itself.
        		Main.userLife = Main.userLife + Integer.valueOf(answers[1]);
        		code = 0;
	        		
	        	Main.handler.post(new Runnable()
            	{
            	    public void run()
            	    {
            	    	// The reward screen opens on the UI thread after both values are stored.
            	    	Menu1Facebook3.goStart();
            	    }
            	});
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
        	    			{
        	    				if (fStr == "NOUSER" || fStr == "BAD")
        	    				{
        	    					Main.userId = "";
        	    					Main.userPassword = "";
        	    				}
        	    				Main.loginOrStart();
        	    			}
        	    		});
        	        }
        	    });
        	}
        	boolRun = false;
        }
	});
	
	Thread loginFID = new Thread(new Runnable() 
	{
        // Account link request under loginid with facebookOrGoogle f. In save mode s, a success
        // either switches to load mode and restarts through MenuConnect.goStart(15) or returns to
        // Menu1. In load mode, the reply lists the accounts found or says NOT.
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookID", "googleID", "saveOrLoad", "facebookOrGoogle"};
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	// The values line up with names; both ids are sent, and the last two fields carry the
        	// mode and f.
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.userFacebookID, Main.userGoogleID, Main.changeFIDsaveOrLoad, "f"};
        	String answer = RunConnect.connect("loginid", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		// The id is spent as soon as the reply is OK, in either mode.
        		code = 0;
        		
        		if (Main.changeFIDsaveOrLoad == "s")
        		{
        			if (Main.changeFIDLoad == true)
        			{
        				// The mode switches to l before the post, so the restarted request sends
        				// load; changeFIDLoad is cleared, so this happens only once per save.
        				Main.changeFIDsaveOrLoad = "l";
        				Main.handler.post(() -> MenuConnect.goStart(15));
        				Main.changeFIDLoad = false;
        			}
        			else
        			{
        				Main.handler.post(new Runnable()
                    	{
                    	    public void run()
                    	    {
                    	    	Menu1.goStart();
                    	    }
                    	});
        			}       		
    			}
        		else
        		{
	        		// Load mode: field 1 FOUND gives a count n in field 2 and n entries in fields
	        		// 3 to n + 2, so FOUND;2;a;b fills two entries. NOT opens the login screen,
	        		// and any other value posts nothing.
	        		String loginStr = answers[1];
	        		if (loginStr.intern() == "FOUND")
	        		{
	        			MenuLogin.loginMoreIntFacebook = Integer.valueOf(answers[2]);
	        			for (int i=0; i< Integer.valueOf(answers[2]); i++)
	        			{
	        				MenuLogin.loginMoreFacebook[i] = answers[3 + i];
	        			}
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goLoginMoreFacebook();
	                	    	// goPage is set after goLoginMoreFacebook() has built its screen.
	                	    	Main.goPage = MenuConnect.newGoPage;
	                	    }
	                	});
	        		}
	        		else if (loginStr.intern() == "NOT")
	        		{
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goStart();
	                	    }
	                	});
	        		}
        		}
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
        	    			{
        	    				if (fStr == "NOUSER" || fStr == "BAD")
        	    				{
        	    					Main.userId = "";
        	    					Main.userPassword = "";
        	    				}
        	    				Main.loginOrStart();
        	    			}
        	    		});
        	        }
        	    });
        	}
        	boolRun = false;
        }
	});
	
	Thread loginGID = new Thread(new Runnable() 
	{
        // Same as loginFID for the Google id: facebookOrGoogle is g, the mode sits in
        // changeGIDsaveOrLoad, the flag is changeGIDLoad, the restart uses
        // MenuConnect.goStart(16), and found accounts go to loginMoreGoogle.
        public void run() 
        {
        	boolRun = true;
        	intWaitImg = MenuConnect.img;
        	RunConnect runWaiting = new RunConnect();
        	runWaiting.waiting.start();
        	
        	String names[] = new String[]{"salt", "userId", "password", "code", "userName", "version", "language", "facebookID", "googleID", "saveOrLoad", "facebookOrGoogle"};
        	if (code == 0)
        	{
        		code = System.currentTimeMillis();
        	}
        	String values[] = new String[]{"SALT_PLACEHOLDER", Main.userId, Main.userPassword, String.valueOf(code), Main.userName, "1.2.212", String.valueOf(Main.language), Main.userFacebookID, Main.userGoogleID, Main.changeGIDsaveOrLoad, "g"};
        	String answer = RunConnect.connect("loginid", 0, names, values);
        	Log.v("C", "Answer:" + answer);

        	String[] answers = answer.split(";");
        	
        	if (answers[0].intern() == "OK" && answers[answers.length - 1].intern() == "OK")
        	{
        		code = 0;
        		
        		if (Main.changeGIDsaveOrLoad == "s")
        		{
        			if (Main.changeGIDLoad == true)
        			{
        				// The same one-time switch from save to load as in loginFID.
        				Main.changeGIDsaveOrLoad = "l";
        				Main.handler.post(() -> MenuConnect.goStart(16));
        				Main.changeGIDLoad = false;
        			}
        			else
        			{
        				Main.handler.post(new Runnable()
                    	{
                    	    public void run()
                    	    {
                    	    	Menu1.goStart();
                    	    }
                    	});
        			}       		
    			}
        		else
        		{
	        		String loginStr = answers[1];
	        		if (loginStr.intern() == "FOUND")
	        		{
	        			// Field 2 gives the count and fields 3 onward the found entries, as in
	        			// loginFID.
	        			MenuLogin.loginMoreIntGoogle = Integer.valueOf(answers[2]);
	        			for (int i=0; i< Integer.valueOf(answers[2]); i++)
	        			{
	        				MenuLogin.loginMoreGoogle[i] = answers[3 + i];
	        			}
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goLoginMoreGoogle();
	                	    	Main.goPage = MenuConnect.newGoPage;
	                	    }
	                	});
	        		}
	        		else if (loginStr.intern() == "NOT")
	        		{
	        			Main.handler.post(new Runnable()
	                	{
	                	    public void run()
	                	    {
	                	    	MenuLogin.goStart();
	                	    }
	                	});
	        		}
        		}
        	}
        	else if (answers[0].intern() == "UPDATE")
        	{
        		Menu1Update.version = answers[1].intern();
        		if (answers[2].intern() == "YES")
        		{
        			Menu1Update.later = 1;
        		}
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
        	        	Menu1Update.goStart();
        	        }
        	    });	
        	}
        	else if (answers[0].intern() != "NO" && answers[0].intern() != "NOUSER" && answers[0].intern() != "BAD"
        			&& answers[0].intern() != "NOLIFE" && !answers[0].intern().contains("WRONG"))
        	{
        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.txtView[MenuConnect.txt].setText("");
						Main.txtView[MenuConnect.txt2].setText(DataText.cannotConnect);
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.imgView[MenuConnect.img].setVisibility(4);
        	        }
        	    });
        	}
        	else
        	{
        		final String fStr = answers[0].intern();

        		Main.handler.post(new Runnable() 
        	    {
        	        public void run() 
        	        {
						Main.imgView[MenuConnect.img].setVisibility(4);
						Main.txtView[MenuConnect.txt].setText("");
						if (fStr == "NO")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNo + ")");
						}
						if (fStr == "NOUSER")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorNoUser + ")");
						}
						if (fStr == "BAD")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " (" + DataText.errorBad + ")");
						}
						if (fStr == "NOLIFE")
						{
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if (fStr.contains("WRONG"))
						{
							String error = fStr.split(":")[1];
							Data.tracker("Error", fStr + ":1.2.212:" + error + ":" + Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error + " " + error);
						}
						else
						{
							Data.tracker("Error", fStr + ":1.2.212:" + Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() 
                    	{
        	    			public void onClick(View v) 
        	    			{
        	    				if (fStr == "NOUSER" || fStr == "BAD")
        	    				{
        	    					Main.userId = "";
        	    					Main.userPassword = "";
        	    				}
        	    				Main.loginOrStart();
        	    			}
        	    		});
        	        }
        	    });
        	}
        	boolRun = false;
        }
	});



	
	/**
	 * Purchase confirmation under amazonpurchase with method 1. It sends the purchase fields and
	 * the unlock and change data, and on success works out the one thing the purchase changed. It
	 * starts no waiting thread of its own.
	 */
	Thread amazonPurchase = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// strParam and strData are parallel, with 14 entries each.
			String[] strParam = {"salt","userId","password","code","recId","recUserId","unlockOpt","unlockDif","price","change","userName","version","language","country"};
			// A code left from a failed confirmation is reused.
			if(code==0){code=System.currentTimeMillis();}
			String[] strData = {"YOUR_SALT",Main.userId,Main.userPassword,""+code,"Amazon.recId","Amazon.recUserId",""+Menu3Options2.unlockOptions,""+Menu3Options2.unlockDifficulty,"Amazon.price",""+Menu1Settings2.str,Main.userName,"1.2.212",""+Main.language,Data.getCountry(Main.userCountry)};
			String strInfo = connect("amazonpurchase",1,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				Log.i("DONE","Successfuly update purchase from PAID->FULFILLED for receipt id Amazon.recId");
				// Success clears the pending purchase and saves with saveAll(10) before anything
				// else.
				Main.purchasePending = 0;
				Main.saveAll(10);
				Menu2Shop2.ads=0;
				Menu2Shop2.life=0;
				Menu2Shop2.hint=0;
				// Only the first difference is handled, in the order ads, lives, hints, name,
				// country. Reply lives of 25 with 20 stored give Menu2Shop2.life = 5, and the
				// later fields are not checked.
				if(Integer.valueOf(strAns[1]) != Main.userAds){
					Menu2Shop2.ads=1;
				}
				else if(Integer.valueOf(strAns[2]) != Main.userLife){
					Menu2Shop2.life=Integer.valueOf(strAns[2])-Main.userLife;
				}
				else if(Integer.valueOf(strAns[3]) != Main.userHint){
					Menu2Shop2.hint=Integer.valueOf(strAns[3])-Main.userHint;
				}
				else if(strAns[4].intern() != Main.userName.intern()){
					// A name or country change returns early after posting the settings screen; it
					// clears code and boolRun itself, because the common steps at the end are
					// skipped.
					Data.tracker("Button", "Change - Username");
					Data.tracker("Change ID", "Username:"+Main.userId+":"+Main.userName+":"+strAns[4]);
					Main.userName = strAns[4];
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				else if(Integer.valueOf(strAns[5]) != Main.userCountry){
					Data.tracker("Button", "Change - Country");
					Data.tracker("Change ID", "Country:"+Main.userId+":"+Main.userCountry+":"+strAns[5]);
					Main.userCountry = Integer.valueOf(strAns[5]);
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				// Ads, lives, hints or no change at all lead to the shop result screen.
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu2Shop2.goStart();
					}
				});
				code=0;
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						// WRONG also clears the pending purchase and saves; the tracker text is
						// prefixed with AMAZON_PURCHASE.
						if(fStr.contains("WRONG")==true){
							Main.purchasePending = 0;
							Main.saveAll(10);
							String[] strAnsWrong = fStr.split(":");  
							Data.tracker("Error","AMAZON_PURCHASE"+fStr+":1.2.212:"+strAnsWrong[1]+":"+Main.userId);			
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+strAnsWrong[1]);
						}
						else{
							Data.tracker("Error","AMAZON_PURCHASE"+fStr+":1.2.212:"+Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);	
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {		
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    	}
						        Main.loginOrStart();
						    }
						});
					
					}
				});
			}
			else {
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
			boolRun = false;
		}
	});
	
	/**
	 * Purchase confirmation under googlepurchase with method 1. It sends GoogleNew.purchaseData,
	 * signature and price; on success it consumes the product, clears the pending state and shows
	 * what changed, as in amazonPurchase. The load thread starts it when a delivery is pending.
	 */
	Thread googlePurchase = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			String[] strParam = {"salt","userId","password","code","purchaseData","signature","unlockOpt","unlockDif","price","change","userName","version","language","country"};
			// A code left from a failed confirmation is reused.
			if(code==0){code=System.currentTimeMillis();}
			String[] strData = {"YOUR_SALT",Main.userId,Main.userPassword,""+code,""+GoogleNew.purchaseData,""+GoogleNew.signature,""+Menu3Options2.unlockOptions,""+Menu3Options2.unlockDifficulty,""+GoogleNew.price,""+Menu1Settings2.str,Main.userName,"1.2.212",""+Main.language,Data.getCountry(Main.userCountry)};
			String strInfo = connect("googlepurchase",1,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			// GoogleNew.name gets the first and last reply fields and an ANSWER marker appended,
			// such as |OK|OK|ANSWER, before the status is checked.
			GoogleNew.name = GoogleNew.name+"|"+strAns[0];
			GoogleNew.name = GoogleNew.name+"|"+strAns[strAns.length-1];
			GoogleNew.name = GoogleNew.name+"|ANSWER";
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				GoogleNew gn = new GoogleNew();
				GoogleNew.purchaseData = "";
				GoogleNew.signature = "";
				gn.consumeProduct();
				// The pending purchase is cleared and saved with saveAll(10) right after the
				// consume call.
				Main.purchasePending = 0;
				Main.saveAll(10);
				Menu2Shop2.ads=0;
				Menu2Shop2.life=0;
				Menu2Shop2.hint=0;
				// Same first-difference rule as in amazonPurchase: ads, lives, hints, name,
				// country.
				if(Integer.valueOf(strAns[1]) != Main.userAds){
					Menu2Shop2.ads=1;
				}
				else if(Integer.valueOf(strAns[2]) != Main.userLife){
					Menu2Shop2.life=Integer.valueOf(strAns[2])-Main.userLife;
				}
				else if(Integer.valueOf(strAns[3]) != Main.userHint){
					Menu2Shop2.hint=Integer.valueOf(strAns[3])-Main.userHint;
				}
				else if(strAns[4].intern() != Main.userName.intern()){
					Data.tracker("Button", "Change - Username");
					Data.tracker("Change ID", "Username:"+Main.userId+":"+Main.userName+":"+strAns[4]);
					Main.userName = strAns[4];
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				else if(Integer.valueOf(strAns[5]) != Main.userCountry){
					Data.tracker("Button", "Change - Country");
					Data.tracker("Change ID", "Country:"+Main.userId+":"+Main.userCountry+":"+strAns[5]);
					Main.userCountry = Integer.valueOf(strAns[5]);
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							Menu1Settings2.goStart();
						}
					});
					code=0;
					boolRun = false;
					return;
				}
				// Ads, lives, hints or no change lead to the shop result screen.
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu2Shop2.goStart();
					}
				});
				code=0;
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						// WRONG consumes the product, clears the purchase data, the pending flag
						// and itemOwnedDelivery, and saves, without a tracker event or a text
						// change; the other errors are tracked with a GOOGLE_PURCHASE prefix.
						if(fStr.contains("WRONG")==true){
							new GoogleNew().consumeProduct();
							GoogleNew.purchaseData = "";
							GoogleNew.signature = "";
							Main.purchasePending = 0;
							Main.itemOwnedDelivery = 0;
							Main.saveAll(10);
						}
						else{
							Data.tracker("Error","GOOGLE_PURCHASE"+fStr+":1.2.212:"+Main.userId);			
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);	
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {		
						    	// Unlike in the other threads, only NOUSER and BAD go to
						    	// loginOrStart(); every other status returns to Menu1.
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    		Main.loginOrStart();
						    	}
						    	else{
						    		Menu1.goStart();
						    	}
						    }
						});	
					}
				});
			}
			else {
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
			boolRun = false;
		}
	});
	
	/**
	 * Translation download under translationget, with the rankings tab as the method value. It
	 * sends the device language and, on success, splits field 1 into
	 * Menu1Translations.arrTranslations before opening the corrections screen.
	 */
	Thread translationGet = new Thread(new Runnable() {
		@Override
		public void run() {
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			String[] strParam = {"salt","userId","userName","version","deviceLanguage"};
			String[] strData = {"YOUR_SALT",Main.userId,Main.userName,"1.2.212",Main.localeDeviceLanguage};
			String strInfo = connect("translationget",Menu2Rankings.top,strParam,strData);
			Log.v("C", "Answer:"+strInfo);
			String[] strAns = strInfo.split(";");
			if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {
				// The reply is split on ';' first, so field 1 cannot hold ';' itself. Each '|' in
				// it is turned into ';' afterwards, and the entries are split on '#': a|b#c gives
				// [a;b, c].
				strAns[1] = strAns[1].replace("|", ";");
				Menu1Translations.arrTranslations = strAns[1].split("#");
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						// The corrections screen opens on the UI thread after the array is set.
						Menu1TranslationsCorrections.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "UPDATE") {
				Menu1Update.version = strAns[1].intern();
				if(strAns[2].intern() == "YES"){Menu1Update.later=1;}
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Menu1Update.goStart();
					}
				});
			}
			else if(strAns[0].intern() == "NO" || strAns[0].intern() == "NOUSER"  || strAns[0].intern() == "BAD" || strAns[0].intern() == "NOLIFE" || strAns[0].intern().contains("WRONG")) {
				final String fStr = strAns[0].intern();
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						Main.imgView[MenuConnect.img].setVisibility(View.INVISIBLE);
						Main.txtView[MenuConnect.txt].setText("");
						if(fStr == "NO"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNo+")");
						}
						if(fStr == "NOUSER"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorNoUser+")");
						}
						if(fStr == "BAD"){
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" ("+DataText.errorBad+")");
						}
						if(fStr == "NOLIFE"){
							Main.txtView[MenuConnect.txt2].setText(DataText.notEnoughLife);
						}
						if(fStr.contains("WRONG")==true){
							String[] strAnsWrong = fStr.split(":");
							Data.tracker("Error",fStr+":1.2.212:"+strAnsWrong[1]+":"+Main.userId);
							Main.txtView[MenuConnect.txt2].setText(DataText.error+" "+strAnsWrong[1]);
						}
						else{
							Data.tracker("Error",fStr+":1.2.212:"+Main.userId);
						}
						Main.btnView[MenuConnect.btn].setVisibility(View.VISIBLE);
						Main.btnView[MenuConnect.btn].setText(DataText.ok);
						Main.btnView[MenuConnect.btn].setOnClickListener(new View.OnClickListener() {
						    @Override
						    public void onClick(View view) {
						    	if(fStr == "NOUSER" || fStr == "BAD"){
						    		Main.userId = "";
									Main.userPassword = "";
						    	}
						        Main.loginOrStart();
						    }
						});
					}
				});
			}
			else {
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
			// Runs after every branch.
			boolRun = false;
		}
	});
	
	// Posts the parameters to the server, trying up to three times with a pause between failed attempts
	static String connect(String cmd,int method,String[] strParam,String[] strData){
		// Builds the form body for each attempt, posts it over HTTPS to Data.URL plus cmd and
		// reads the whole response, with up to three attempts 3 s apart.
		HttpsURLConnection conn = null;
    	URL url = null;
    	Scanner scan = null;
    	PrintWriter pw = null;
    	// line starts as failed and is replaced by the body only after the input stream has
    	// opened, so failed is returned when no attempt got that far.
    	String param = null, line = "failed";
	    for(int x=0; x<3; x++) {
    	  	try {
    	      // cmd is appended to Data.URL directly, with no separator added.
    	      url = new URL(Data.URL+cmd);
         	  // The body starts with method, followed by each name=value pair joined by &, with
         	  // values URL-encoded as UTF-8: method 2 with names {a, b} and values {x y, z} gives
         	  // method=2&a=x+y&b=z. Names are not encoded, and strData needs at least as many
         	  // entries as strParam.
         	  param  = "method="+URLEncoder.encode(""+method, "UTF-8")+"&";
         	  for(int i=0; i<strParam.length; i++) { 
         		 param = param + strParam[i] +"="+URLEncoder.encode(strData[i], "UTF-8"); 
         		 if (i!=strParam.length-1){param +="&";}
         	  }
    	      // Only the command is logged, not the parameters.
    	      Log.v("PARAMS", cmd);
    
    	      conn = (HttpsURLConnection) url.openConnection();
    	      conn.setDoOutput(true);
    	      // 5 s to connect and 30 s to read per attempt; with two 3 s pauses, a request can
    	      // take about 3 * 35 + 6 = 111 s before failed comes back.
    	      conn.setConnectTimeout(5000);
    	      conn.setReadTimeout(30000);
    	      conn.setRequestMethod("POST");
    	      // Fixed-length streaming needs the exact byte count. The values are URL-encoded, so
    	      // the body is plain ASCII as long as the names are, and all the names in this class
    	      // are.
    	      conn.setFixedLengthStreamingMode(param.getBytes().length);
    	      conn.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
    
    	      // The body is written and the writer closed before the response is read.
    	      pw = new PrintWriter(conn.getOutputStream());
    	      pw.print(param);
    	      pw.close();
    	      
    	      // All response lines are joined without separators, so a reply sent over several
    	      // lines still splits on ';' as one text.
    	      scan = new Scanner(conn.getInputStream());
    	      line = "";
    	      while (scan.hasNextLine()) { line += scan.nextLine(); }
    	      scan.close();
    	      
    	    } catch (MalformedURLException e) {
    	      e.printStackTrace();
    	    } catch (IOException e) {
    	      e.printStackTrace();
    	    } finally {
    	      // The connection is released after each attempt, whether it succeeded or threw.
    	      if (conn != null) { conn.disconnect(); }
    	    }
    	    // A non-empty body other than failed ends the loop by setting x to 3. Otherwise the
    	    // thread sleeps 3 s, except after the third attempt.
    	    if(line.intern() != "failed" && line.intern() != "") { x=3; }
    	    else{
    	    	try {
    	    		if(x!=2){Thread.sleep(3000);}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    	    }
	    }
	    // Returns the body, failed, or an empty text when the last body read was empty; most
	    // callers show cannot-connect for the last two.
	    return line;
	}
	
	/**
	 * Sends one translation fix (file and text) on its own thread under translationset. Any reply
	 * other than OK...OK starts the whole call again, so it repeats until the server confirms,
	 * each round with connect()'s own three attempts.
	 */
	static void translationSet(final String FILE,final String TRANS) {
		final Thread poster = new Thread(new Runnable() { 
			public void run() {	
				String[] strParam = {"salt","userId","userName","version","file","trans"};
				String[] strData = {"YOUR_SALT",Main.userId,Main.userName,"1.2.212",FILE,TRANS};
				// The method value is the current rankings tab, as in translationGet.
				String strInfo = connect("translationset",Menu2Rankings.top,strParam,strData);
				Log.v("C", "Answer:"+strInfo);
				String[] strAns = strInfo.split(";");
				
				// The success branch is empty. On failure, translationSet is called again, which
				// starts a new thread and lets this one end.
				if(strAns[0].intern() == "OK" && strAns[strAns.length-1].intern() == "OK") {}
				else{translationSet(FILE,TRANS);}
		   }
		}); poster.start();
	}	

	/**
	 * Posts a fixed body to the upload command with the same three-attempt loop as connect(), but
	 * with a 15 s read timeout.
	 */
	static String upload(){
		HttpsURLConnection conn = null;
    	URL url = null;
    	Scanner scan = null;
    	PrintWriter pw = null;
    	String param = null, line = "failed";
  		// The emblem resource is decoded and written as PNG into baos; PNG is lossless, so the
  		// quality value 100 has no effect on it.
  		Bitmap bm = BitmapFactory.decodeResource(Main.activity.getResources(), R.drawable.x_czech_republic_emblem);
  		ByteArrayOutputStream baos = new ByteArrayOutputStream();
  		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
  		byte[] b = "AHOJ".getBytes();
	    for(int x=0; x<3; x++) {
    	  	try {
    	      url = new URL(Data.URL+"upload");
         	  // The body is only method= followed by the URL-encoded text of the byte array b.
         	  param  = "method="+URLEncoder.encode(new String(b), "UTF-8")+"&";
    	      Log.v("PARAMS", param);
    
    	      conn = (HttpsURLConnection) url.openConnection();
    	      conn.setDoOutput(true);
    	      conn.setConnectTimeout(5000);
    	      // A 15 s read timeout per attempt, half of the 30 s in connect().
    	      conn.setReadTimeout(15000);
    	      conn.setRequestMethod("POST");
    	      conn.setFixedLengthStreamingMode(param.getBytes().length);
    	      conn.setRequestProperty("Content.Type", "application/x-www-form-urlencoded");
    
    	      pw = new PrintWriter(conn.getOutputStream());
    	      pw.print(param);
    	      pw.close();
    	      
    	      scan = new Scanner(conn.getInputStream());
    	      line = "";
    	      while (scan.hasNextLine()) { line += scan.nextLine(); }
    	      scan.close();
    	      
    	    } catch (MalformedURLException e) {
    	      e.printStackTrace();
    	    } catch (IOException e) {
    	      e.printStackTrace();
    	    } finally {
    	      if (conn != null) { conn.disconnect(); }
    	    }
    	    // Same stop rule as connect(): a non-empty body other than failed ends the loop.
    	    if(line.intern() != "failed" && line.intern() != "") { x=3; }
    	    else{
    	    	try {
    	    		if(x!=2){Thread.sleep(3000);}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    	    }
	    }
	    // Returns the body, failed, or an empty text, as connect() does.
	    return line;
	}
}
