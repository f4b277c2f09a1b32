/*
 * Builds the quests page (page 231) with three sections: a treasure button that costs 100, the
 * current quest with its reward button, and a rewarded-ad bonus button with a live countdown.
 * goStart lays out every view and stores the positions of the controls it changes later. The
 * loadVideo and timer runnables re-post themselves on Main.handler while page 231 is shown, and
 * call goStart to rebuild the page when the bonus state changes or the countdown ends. setQuest
 * fills in the quest text and reward button, either straight from goStart or later through
 * Run.runQuest2.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2QuestsAds {
	
	/**
	 * Indices into Main.btnView and Main.txtView, read from Create.btnPosition or
	 * Create.txtPosition just before the matching view is created.
	 */
	static int btnBack, btnTreasure, btnBonus, btnReward, txtQuest, txtQuestText;
	
	static long now, next;
	
	/**
	 * Bonus availability seen at the last build; loadVideo compares it with the current state to
	 * detect a change.
	 */
	static boolean boolReward;
	
	static void goStart() {
		Create.start();
		// Setting the page number first lets the polling runnables stop on their own once another
		// page replaces this one.
		Main.goPage = 231;
		
		Create.frameBackground(100, 50, 875, 900, 5);
		Main.questAccepted2 = 1;
		Menu2Quests.what = 1;
		
		Create.txt(Main.txtLarge, DataText.quests, 100, 50, 100, 900);
		//Treasure
		Create.frameLine(0, 200, 51, 898, 5);
		Create.txt(Main.txtNormal, DataText.treasure, 200, 50, 100, 450);
		btnTreasure = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, "", 210, 525, 80, 350);
		if (Main.userTreasure < 100) {
			Create.setBtnImage(btnTreasure, R.drawable.blue_button_off);
			// The treasure costs 100, so the button is disabled while the user holds less than
			// that.
			Main.btnView[btnTreasure].setEnabled(false);
		}
		for (int i = 0; i < 24; i++) Main.arrGameAchiev[i] = 0;
		Create.txt(Main.txtNormal, "-100", 210, 525, 80, 175);
		// The text just created sits at txtPosition-1, because Create.txt advances the position.
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		Create.img(R.drawable.chest, 215, 700, 70, 112);
		//Next Quest
		Create.frameLine(0, 300, 51, 898, 5);
		txtQuest = Create.txtPosition;
		Create.txt(Main.txtNormal, DataText.nextQuest+":", 300, 50, 100, 900);
		//Button Reward
		btnReward = Create.btnPosition;
		Create.btn(R.drawable.blue_button_off, Main.txtNormal, DataText.getReward, 540, 250, 100, 500);
		Create.correctSizeBtn(375, DataText.getReward);
		Main.btnView[btnReward].setEnabled(false); 
		
		txtQuestText = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 360, 80, 180, 840);
		//Get Bonus
		Create.frameLine(0, 665, 51, 898, 5);
		boolReward = AdsRewarded.checkRewardBonusTime();
		if (Main.rewardBonusDone==1) if (AdsRewarded.checkRewardBonusTimeOnly()) boolReward = true;
		// Time left until the bonus, using server time plus the local time elapsed since
		// userTimeNow; a negative value means the bonus is overdue.
		long timeDiff = Main.userRewardBonusTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
		int nCount = 0;
		if (timeDiff < 0) {
			nCount = 1;
			// Each further full step of userRewardAdBonusCountMinute past due adds one level, up
			// to userRewardAdBonusCount. For example, with count 3, 30 minutes and 40 minutes
			// overdue: start at 1, -40 < -30 gives 2, -40 < -60 fails, so 2.
			for (int i=0;i<Main.userRewardAdBonusCount-1;i++) if (timeDiff < -(Main.userRewardAdBonusCountMinute*(i+1)*60*1000)) nCount++;			
		}
		String textBonus = DataText.bonus;
		if (Main.userRewardAdBonusCount>1 && nCount>0) textBonus = DataText.bonus+" "+nCount+"x";
		// The countdown runs only while the multiplier can still grow.
		if (nCount<Main.userRewardAdBonusCount) {
			Main.handler.post(timer);
		}
		btnBonus = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, textBonus, 677, 250, 100, 500);
		// Horizontal padding of one tenth of the screen width leaves room for the two images drawn
		// over the button.
		Main.btnView[Create.btnPosition-1].setPadding(Main.pxW*100/1000, 0, Main.pxW*100/1000, 0);
		if (Main.rewardBonusDone==1) textBonus = DataText.bonus; else Create.img(R.drawable.play_ad, 702, 270,50, 80);
		Create.img(R.drawable.play_img_wg, 702, 650, 50, 80);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Main.rewardType = "bonus";
				Main.rewardButtonStart = 1;
				new AdsRewarded().show();				
			}
		});
		if (boolReward == false) {
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
			timeDiff = Main.userRewardBonusTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
		}
		
		Main.handler.post(loadVideo);
		Create.frameLine(0, 790, 51, 898, 5);
		
		Create.frame(100, 50, 875, 900, 5);
		
		timeDiff = Main.userQuestTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
		// While the quest timer has not expired, Run.runQuest2 handles the quest section;
		// otherwise it is filled in at once.
		if (timeDiff>0) (new Run()).runQuest2.start(); else setQuest("");
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 825, 250, 100, 500);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() { public void onClick(View v) { Menu2.goStart(); } });
		
		Main.btnView[btnTreasure].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Data.tracker("Button", "Quests - Treasure");
				MenuConnect.goStart(4);
			}
		});
		// Checked after the listener is attached, so the button stays disabled even though it has
		// a handler.
		if (Main.treasureLimit) {
			Create.setBtnImage(btnTreasure, R.drawable.blue_button_off);
			Main.btnView[btnTreasure].setEnabled(false);
		}
		// Must come last, after every view of the page has been created.
		Create.end();		
	}

	/*************************************************************************************************************************************************************/
	/** Run **/
	/*************************************************************************************************************************************************************/
	
	/**
	 * Polls the rewarded bonus state and rebuilds the page when it changes,
	 * unless the bonus was already collected.
	 */
	static Runnable loadVideo = new Runnable() {
		public void run() {
			if (Main.goPage == 231) {				
				if (boolReward != AdsRewarded.checkRewardBonusTime()) {				
					if (Main.rewardBonusDone!=1) {
						goStart();	
						return;
					}
				} else {
					Main.handler.postDelayed(loadVideo, 250);
				}
			}
		}		
	};	
	
	static Runnable timer = new Runnable() {
		public void run() {
			if (Main.goPage == 231) {
				long timeNow = System.currentTimeMillis();
				// Remaining time before the level for this loop is added; a negative value means
				// overdue.
				long timeCounter = Main.userRewardBonusTime - (Main.userTimeServer + (timeNow - Main.userTimeNow));
				int count = 0;
				if (timeCounter < 0) {
					// Unlike goStart, i starts at 0, so any overdue time counts once. Example: 3
					// levels, 30 minutes, 40 overdue gives i=0 true and i=1 true, so count is 2.
					for (int i=0;i<Main.userRewardAdBonusCount-1;i++) if (timeCounter < -(Main.userRewardAdBonusCountMinute*i*60*1000)) count++; 
				}
				timeNow = System.currentTimeMillis();
				// Counts down to the next level. In the example above, -40 + 2×30 leaves 20
				// minutes.
				timeCounter = Main.userRewardBonusTime - (Main.userTimeServer + (timeNow - Main.userTimeNow)) + Main.userRewardAdBonusCountMinute*count*60*1000;
				if (timeCounter > 0) {
					String textHours = "", textMinutes = "", textSeconds = "";
					long timeInHours = timeCounter / (3600*1000);
					timeCounter = timeCounter - (timeInHours * (3600*1000));
					long timeInMinutes = timeCounter / (60*1000);; 
					timeCounter = timeCounter - (timeInMinutes * (60*1000));
					long timeInSeconds = timeCounter / (1000); 
					// The format grows with the size of the value: 3725000 ms gives "1:02:05",
					// 65000 gives "1:05" and 9000 gives "9".
					if (timeInHours>0) textHours = timeInHours + ":";
					if (timeInHours>0) {
						if (timeInMinutes>9) textMinutes = timeInMinutes + ":";
						else textMinutes = "0"+timeInMinutes + ":";
					} else {
						if (timeInMinutes<1) textMinutes = ""; 
						else textMinutes = timeInMinutes + ":";
					}
					if (timeInSeconds>9) textSeconds += timeInSeconds;
					else if (timeInMinutes>0 || timeInHours>0) textSeconds = "0"+timeInSeconds;
					else textSeconds += timeInSeconds;
					String textTime = textHours + textMinutes + textSeconds;
					if (Main.userRewardAdBonusCount>1 && count>0) Main.btnView[btnBonus].setText(DataText.bonus+" "+count+"x"+"\n"+textTime);					
					else Main.btnView[btnBonus].setText(DataText.bonus+"\n"+textTime);
					// Re-posted about once a second; when the time runs out, goStart rebuilds the
					// page with the new count.
					Main.handler.postDelayed(timer, 999);
				} else {
					goStart();
				}
			}
		}
	};
	
	static void setQuest(String textError) {
		// A non-empty argument is an error message shown in place of the quest text; the quest
		// state is left untouched.
		if (textError.intern() != "") {
			Main.txtView[txtQuestText].setText(textError);
			return;
		}
		// Index 1 holds progress and index 2 the target; reaching the target unlocks the reward.
		if (Main.userQuests[1]>=Main.userQuests[2]) {
			Main.txtView[txtQuest].setText(DataText.quest+":");
			Main.txtView[txtQuestText].setText(DataText.completed);
			Create.setBtnImage(btnReward, Main.base); 
			Main.btnView[btnReward].setText(DataText.getReward);
			Create.correctSizeBtn(375, DataText.getReward);
			Main.btnView[btnReward].setEnabled(true);
			Main.btnView[btnReward].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Data.tracker("Button", "Quests - Reward");
					// The level pair is handed to Menu2Quests2 before MenuConnect.goStart(3) opens
					// the reward flow.
					Menu2Quests2.now = Main.arrLevelNowNext[0];
					Menu2Quests2.next = Main.arrLevelNowNext[1];
					MenuConnect.goStart(3);
				}
			});
		} else {	
			String text5Plus = DataText.rightAnswerIn;
			// A remainder of 1 keeps rightAnswerIn, 2 to 4 uses rightAnswersIn, any other
			// remainder uses rightAnswers5In.
			if (Main.userQuests[2]-Main.userQuests[1]>1 && (Main.userQuests[2]-Main.userQuests[1])<5) text5Plus = DataText.rightAnswersIn; else if (Main.userQuests[2]-Main.userQuests[1]!=1) text5Plus = DataText.rightAnswers5In;
			if (Main.questAccepted == 0) {
				Main.txtView[txtQuest].setText(DataText.newQuest+":");
			} else {
				Main.txtView[txtQuest].setText(DataText.quest+":");
			}
			// Index 0 selects the quest type: 1 accepts any question, 2 to 9 map to
			// arrCntTxt[type-2], and 10 or more list the unlocked options from
			// Data.getQuest(type-10).
			if (Main.userQuests[0] == 1) Main.txtView[txtQuestText].setText((Main.userQuests[2]-Main.userQuests[1])+" "+text5Plus+"\n"+DataText.anyQuestion);
			else if (Main.userQuests[0] < 10) Main.txtView[txtQuestText].setText((Main.userQuests[2]-Main.userQuests[1])+" "+text5Plus+"\n"+DataText.arrCntTxt[Main.userQuests[0]-2]);
			else {
				String text = (Main.userQuests[2]-Main.userQuests[1])+" "+text5Plus+"\n";
				int[] arrQuest = Data.getQuest(Main.userQuests[0]-10);
				if (arrQuest!=null) {
					for (int i=0;i<arrQuest.length;i++) {
						if (Main.userUnlock[arrQuest[i]]>0) {
							text = text + DataText.arrOptTxt[arrQuest[i]] + ", ";
						}
					}
					// Removes the separator left after the last listed option.
					if (text.endsWith(", ")) text = text.substring(0, text.length()-2);
				}
				Main.txtView[txtQuestText].setText(text);
				Create.correctSizeTxt(4500, text);
			}
			// The first time a quest is shown, it is marked accepted and saved, so later builds
			// show "quest" instead of "new quest".
			if (Main.questAccepted != 1) {
				Main.questAccepted = 1;
				Main.saveAll(5);
			}
		}
	}
}
