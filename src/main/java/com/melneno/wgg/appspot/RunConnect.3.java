package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.View;

/**
 * Each thread field can be started only once, so every request needs a fresh RunConnect instance.
 * The static fields are shared by all instances.
 */
public class RunConnect {

	/**
	 * Flag for the waiting thread, so that the waiting image views can be updated correctly.
	 */
	static boolean boolRun = false;

	/**
	 * The real unix time when the user starts a connection task; reset to 0 after a successful answer.
	 */
	static long code = 0;

	static int intWaitImg = 0;
	
	
	/**
	 * Sends the treasure start to the server and applies the answer.
	 */
	Thread treasureStart = new Thread(new Runnable() {
		
		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			// A Thread can be started only once, so the waiting thread comes from a new instance.
			// boolRun is set before this so the waiting thread starts while it is already true.
			new RunConnect().waiting.start();
			
			// connect code starttreasure	
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version"};
			// code survives failed attempts and is cleared only after a full OK answer, so a retry
			// sends the same value as the first try.
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String[] arrVarValue = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, ""+code, Main.userName, "1.2.212"};
			String strRet = connect("starttreasure", Menu4.lifeChange, arrVarName, arrVarValue);
			Log.v("C", "Answer:"+strRet);
			
			// answer: OK;...;OK
			// or:     NO or NOUSER or BAD or UPDATE or NOLIFE or WRONG:...
			String[] strRetArr = strRet.split(";");

			// intern() returns the pooled instance, so == against a literal works here; a freshly
			// split string without intern() would never be == to the literal. Requiring OK at both
			// ends keeps a cut-off answer from counting as success.
			if (strRetArr[0].intern() == "OK" && strRetArr[strRetArr.length-1].intern() == "OK") {
				Main.userTreasure = Integer.valueOf(strRetArr[1]);

				// Field 0 of this colon list is not read. Indices 1 to 4 must exist.
				String[] strRetUserTreasure = strRetArr[2].split(":");
				Main.gameScoreMax = Double.valueOf(strRetUserTreasure[1]);
				Main.code1 = Integer.valueOf(strRetUserTreasure[2]);
				Main.code2 = Integer.valueOf(strRetUserTreasure[3]);
				Main.code3 = Integer.valueOf(strRetUserTreasure[4]);				
				
				// Cleared only here, after every field was parsed.
				code = 0;
				
				// Posted to Main.handler so views and menus change on its thread, not on this
				// worker.
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						Menu2Treasure.goStart();		
					}
				});
			}
			else if (strRetArr[0].intern() == "UPDATE") {
				Menu1Update.version = strRetArr[1].intern();
				// later is set only on YES and never reset here, so an earlier 1 stays.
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

				// Any unlisted first field ends here. There is no tracker call, and the button is
				// shown without a new listener.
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
						// fStr was interned, so == matches these literals.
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
						// Every error code without WRONG goes to the tracker. WRONG answers ending
						// in LIMIT are not tracked.
						if (fStr.contains("WRONG")) {
							String[] str = fStr.split(":");
							// For "WRONG:msg:LIMIT" the server text "msg" is shown as is and the
							// limit flag is set.
							if (str.length == 3 && str[2].intern() == "LIMIT") {
								Main.txtView[MenuConnect.txt2].setText(""+str[1]);
								Main.treasureLimit = true;
							}
							else {
								// Needs at least one colon. The second part is both logged and
								// shown.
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
								// Only NOUSER and BAD clear the stored login before loginOrStart;
								// other errors keep it.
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
			
			// Reset once the UI work is posted, not once it has run.
			boolRun = false;

		}
	});
	
	
	/**
	 * Requests the life bonus from the server and applies the answer.
	 */
	Thread bonusLife = new Thread(new Runnable() {
		
		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			// connect code bonuslife	
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version"};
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
				Main.rewardBonus = String.valueOf(strRetArr[1]);
				Main.userRewardLifeTime = Long.valueOf(strRetArr[2]);
				// Fields 1 to 3 are read; anything between them and the closing OK is ignored.
				Main.userLife = Integer.valueOf(strRetArr[3]);
				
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
			
			boolRun = false;

		}
	});
	
	
	/**
	 * Sends the reward data to the server and takes over all user data from the answer.
	 */
	Thread bonus = new Thread(new Runnable() {

		@Override
		public void run() {
			
			boolRun = true;
			intWaitImg = MenuConnect.img;
			new RunConnect().waiting.start();
			
			// connect code bonus
			String[] arrVarName = {"salt", "userId", "password", "code", "userName", "version", "rewardData"};
			if (code == 0) {
				code = System.currentTimeMillis();
			}
			String[] arrVarValue = {"SALT_PLACEHOLDER", Main.userId, Main.userPassword, ""+code, Main.userName, "1.2.212", Main.rewardData};
			String strRet = connect("bonus", 1, arrVarName, arrVarValue);
			Log.v("C", "Answer:"+strRet);
			
			// answer: OK;...;OK
			// or:     NO or NOUSER or BAD or UPDATE or NOLIFE or WRONG:...
			String[] strRetArr = strRet.split(";");

			if (strRetArr[0].intern() == "OK" && strRetArr[strRetArr.length-1].intern() == "OK") {
				
				// all game achievements are reset
				for (int i=0; i<24; i++) {
					// 24 entries, the same count as the achievement loops below.
					Main.arrGameAchiev[i] = 0;
				}
				
				// rewardBonusReward | rewardXPReward | rewardBonusTime2
				String[] strRetRewardBonus = strRetArr[1].split("\\|");

				// Read before arrLevelNowNext is overwritten further down, so these keep the
				// previous level bounds.
				Menu2QuestsAds.now = Main.arrLevelNowNext[0];
				Menu2QuestsAds.next = Main.arrLevelNowNext[1];

				Main.rewardBonus = String.valueOf(strRetRewardBonus[0]);
				Main.userRewardBonusTime = Long.valueOf(strRetRewardBonus[2]);
				Main.userRewardXP = Long.valueOf(strRetRewardBonus[1]);
				Main.gameScoreTotal = Main.arrReward[0];

				// level change
				Main.finishLevel = Integer.valueOf(strRetArr[4]) - Main.userLevel;
				
				// Must stay after finishLevel, which is the difference to the old level; level 5
				// to 7 gives 2.
				Main.userLevel = Integer.valueOf(strRetArr[4]);

				Main.userXp = Long.valueOf(strRetArr[5]);
				
				Main.userLife = Integer.valueOf(strRetArr[6]);
				
				Main.userTreasure = Integer.valueOf(strRetArr[7]);
				
				Main.userHint = Integer.valueOf(strRetArr[8]);
				
				// unlock list
				String[] strUserList = strRetArr[9].split(":");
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
				
				Main.userQuestTime = Long.valueOf(strRetArr[13]);
				
				// server time
				Main.userTimeServer = Long.valueOf(strRetArr[15]);
				// Read right after the server time, so both values mark about the same moment.
				Main.userTimeNow = System.currentTimeMillis();
				
				// upgrade list: only higher values are taken over
				String[] strUpgradeList = strRetArr[16].split(":");
				for (int i=0; i<26; i++) {
					// Runs after the unlock list, so an upgrade can only raise a value. Unlock 2
					// with upgrade 3 gives 3; with upgrade 1 it stays 2.
					if (Integer.valueOf(strUpgradeList[i]) > Main.userUnlock[i]) {
						Main.userUnlock[i] = Integer.valueOf(strUpgradeList[i]);
					}
				}
				
				// level now and next
				String[] strLevelNowNext = strRetArr[17].split(":");
				Main.arrLevelNowNext[0] = Long.valueOf(strLevelNowNext[0]);
				Main.arrLevelNowNext[1] = Long.valueOf(strLevelNowNext[1]);
				
				// achievement levels
				String[] strAchievChange = strRetArr[18].split(":");
				
				// achievement now and next values
				String[] strAchievNowNext = strRetArr[19].split(":");
				
				for (int i=0; i<24; i++) {
					// The change is taken against the old level before that level is replaced. Old
					// 1 and new 3 give 2.
					Main.arrAchievChange[i] = Integer.valueOf(strAchievChange[i]) - Main.arrAchievLevel[i];
					Main.arrAchievLevel[i] = Integer.valueOf(strAchievChange[i]);
					// Field 19 holds the now and next values interleaved, 48 values for 24
					// achievements.
					Main.arrAchievNowNext[i*2] = Integer.valueOf(strAchievNowNext[i*2]);
					Main.arrAchievNowNext[i*2 + 1] = Integer.valueOf(strAchievNowNext[i*2 + 1]);
				}

				// ranking dates
				String[] strRankingDateNow = strRetArr[20].split(":");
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
					// Must run before userRanking is overwritten below, since it copies the old
					// rankings.
					if (Main.userRanking[i] == -1) {
						Main.userRankingBefore[i] = 100000;
					}
					else {
						Main.userRankingBefore[i] = Main.userRanking[i];
					}
				}
				for (int i=0; i<6; i++) {
					Main.userRanking[i] = Integer.valueOf(strRankingNow[i]);
				}

				Main.rankingReloadTime = System.currentTimeMillis();
				
				code = 0;
				
				Main.handler.post(new Runnable() {
					
					@Override
					public void run() {
						// rewardData is cleared only on success, so a failed send keeps it for the
						// next try.
						Main.rewardData = "";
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
			
			boolRun = false;

		}
	});
	
	
}
