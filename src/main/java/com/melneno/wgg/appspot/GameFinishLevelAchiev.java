/*
 * Shows the end-of-game reward popup one item at a time: first each pending level-up, then each
 * pending achievement step, on one shared layout whose views are rewritten in place. goStart
 * rebuilds the layout with goInterface. While Main.finishLevel is positive it hands the layout to
 * goLevel; otherwise it hands it to goAchiev for the first achievement with a nonzero change
 * counter. Both methods decrement their counter, and the OK button calls goStart again after 125
 * ms, so each tap moves to the next item. When nothing is pending, goStart saves state and moves
 * on to rankings, a review prompt or an interstitial ad.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class GameFinishLevelAchiev {
	/**
	 * Index of the OK button in Main.btnView, taken from Create.btnPosition just before the button
	 * is created.
	 */
	static int btnOk;
	static int btnShare;
	/**
	 * First of five image slots made by goInterface; goAchiev and goLevel address them as img to
	 * img + 4.
	 */
	static int img;
	/**
	 * Cleared by every goInterface call and set again only once no level or achievement remains.
	 */
	static boolean boolInterface = true;
	
	static void goStart(){
		if(Main.finishLevel > 0){
			goInterface();
			goLevel();
		}
		else{
			goInterface();
			// Only the first achievement with pending steps is shown; the rest wait for later OK
			// taps.
			for(int cnt = 0; cnt < 24; cnt++){			//24 achievements
				if(Main.arrAchievChange[cnt] > 0){
					goAchiev(cnt);
					return;
				}
			}
			// Reached only after every pending item has been shown, so saving happens once at the
			// end of the whole sequence.
			boolInterface = true;
			Main.timer = -1;
			Main.training = 0;
			Main.saveAll(2);
			Main.saveAll(3);
			// With ratings on, an empty start/end pair precedes opening rankings after 250 ms.
			// Otherwise a review is requested when goLevel set the rate flag at a multiple-of-5
			// level, and an interstitial is shown in the remaining case.
			if(Main.showRatings == 1){
				Create.start();
					Create.end();					
					Ads.gamePlayed = 1;
					Main.handler.postDelayed(new Runnable(){
						public void run() {
							Menu2Rankings.goStart();
						}}, 250);					
			}
			else{
				if(Menu1Review.rate == 1){
					Menu1Review.goStart();
				}
				else {									
					Ads.showInterstitial(0);			
				}
			}
		}
	}
	
	static void goInterface(){
		Create.start();
			Main.goPage = 0;
			boolInterface = false;
			Create.frameBackground(200, 50, 600, 900, 5);
			Create.txt(Main.txtLarge, "", 200, 0, 100, 1000);
			// goAchiev and goLevel write to these views by fixed indices (button 0, texts 0 to 6)
			// that follow the creation order here, so reordering these calls changes which view
			// each text lands in.
			Create.btn(0, Main.txtLarge, "", 285, 410, 110, 180);				//buttonLevel
			Create.txt(Main.txtSmall1, "", 285, 410, 55, 180);					//textLevel
			Create.txt(Main.txtNormal, "", 385, 75, 100, 850);					//textLvlAch1
			Create.correctSizeTxt(840, DataText.newAchievement);			
			Create.txt(Main.txtNormal, "", 425, 75, 100, 850);					//textLvlAch2
			img = Create.imgPosition;
			Create.img(0, 515, 460, 50, 80);									//shove1
			Create.img(0, 515, 420, 50, 80);									//shove2
			Create.img(0, 515, 500, 50, 80);									//shove3
			Create.txt(Main.txtSmall, "", 605, 0, 40, 1000);					//textReward1
			Create.txt(Main.txtLarge, "", 580, 290, 60, 195);					//textReward2
			Main.txtView[Create.txtPosition - 1].setGravity(21);
			Create.txt(Main.txtLarge, "", 520, 405, 70, 100);
			Main.txtView[Create.txtPosition - 1].setGravity(21);
			Create.img(0, 580, 490, 60, 96);
			Create.img(0, 520, 480, 70, 112);
			btnOk = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.ok, 665, 275, 100, 450);		//buttonOk 
			// Tapping OK runs an empty start/end pair and reruns goStart after a short delay,
			// which shows the next pending item or finishes the sequence.
			Main.btnView[btnOk].setOnClickListener(new View.OnClickListener() {
				 public void onClick(View v){
					Create.start();
						Create.end();
						Main.handler.postDelayed(new Runnable(){
							public void run() {
								goStart();
							}}, 125);
					}				
			});
			Create.frame(200, 50, 600, 900, 5);
		Create.end();
	}
	
	static void goAchiev(int cnt){
		Main.txtView[0].setText(DataText.congratulations);
		Main.txtView[2].setText(DataText.newAchievement);
		int number = 0;			//achiev level
		// Steps not yet shown are subtracted. For example, arrAchievLevel 3 with 2 pending steps
		// shows 2; the decrement leaves 1, so the next screen shows 3.
		number = Main.arrAchievLevel[cnt] - Main.arrAchievChange[cnt] + 1;
		Main.btnView[0].setText(String.valueOf(number));
		Create.setBtnImage(0, R.drawable.achiev);
		Main.txtView[1].setText("");
		Main.txtView[3].setText(DataText.arrAchTxt[cnt]);
		Main.txtView[4].setText(DataText.achievBonus);
		Main.txtView[5].setText("");
		Main.txtView[6].setText("+1");
		Create.setImage(img, 0);
		Create.setImage(img + 1, 0);
		Create.setImage(img + 2, 0);
		Create.setImage(img + 3, 0);
		Create.setImage(img + 4, R.drawable.medals);
		// Consuming one step here is what lets the goStart loop move past this achievement.
		Main.arrAchievChange[cnt]--;
	}
	
	static void goLevel(){
		Main.txtView[0].setText(DataText.congratulations);
		Main.txtView[2].setText(DataText.unlocked);
		int currentLevel = 0;
		String text = "";
		// Same ascending scheme: userLevel 7 with finishLevel 2 shows level 6, then level 7 on the
		// next screen.
		currentLevel = Main.userLevel - Main.finishLevel + 1;
		// Every multiple of 5 from 5 to 100 flags a review request for the final step of goStart.
		for(int cnt = 1; cnt < 21; cnt++){
			if(currentLevel == cnt * 5){
				Menu1Review.rate = 1;
			}
		}
		Data.tracker("Level", "Level " + currentLevel);
		Main.btnView[0].setText(String.valueOf(currentLevel));					//level
		Create.setBtnImage(0, R.drawable.shield);
		Main.txtView[1].setText(DataText.level);
		Main.txtView[5].setText("+5");
		Create.setImage(img + 3, R.drawable.heart_plus);
		// The first match wins, and these fixed unlocks take precedence over the option table
		// search below.
		if(currentLevel == Data.ARR_LOCK_CNT[5]){
			text = DataText.arrCntTxt[5];
			Main.chckCnt[5] = 1;
		} else
		if(currentLevel == Data.ARR_LOCK_CNT[6]){
			text = DataText.arrCntTxt[6];
			Main.chckCnt[6] = 1;
		} else
		if(currentLevel == Data.ARR_LOCK_CNT[7]){
			text = DataText.arrCntTxt[7];
			Main.chckCnt[7] = 1;
		} else
		if(currentLevel == Data.ARR_LOCK_Q[0]){
			text = "10 " + DataText.questions;							//10Questions
		}else
		if(currentLevel == Data.ARR_LOCK_Q[1]){
			text = "25 " + DataText.questions;				//25Questions
		}else
		if(currentLevel == Data.ARR_LOCK_Q[2]){
			text = "50 " + DataText.questions;				//50Questions				
		}else
		if(currentLevel == Data.ARR_LOCK_Q[3]){
			text = "75 " + DataText.questions;				//75Questions				
		}else
		if(currentLevel == Data.ARR_LOCK_Q[4]){
			text = "100 " + DataText.questions;				//100Questions				
		}else
		if(currentLevel == 35){
			text = DataText.challenge;		//challenge
		}
		// intern() makes this reference comparison against the empty literal false only for an
		// empty string, so this branch means a fixed unlock was found.
		if(text.intern() != ""){
			Main.txtView[3].setText(text);	
			Create.setImage(img, R.drawable.unlock);
			Create.setImage(img + 1, 0);
			Create.setImage(img + 2, 0);
		}
		else{
			int[][] optArr = Data.ARR_LOCK_OPT;
			int cntStart = 0;
			int difficulty = 0;
			//search the option unlocked at this level
			outer1:
			for(int cnt0 = 0, cnt1 = 0; cnt0 < 4; cnt0++){
				if(cnt0 == 3)
					cntStart = 5;
				else
					cntStart = 7;
				for(int cnt = 0; cnt < cntStart; cnt++, cnt1++){
					for(int cnt2 = 0; cnt2 < 4; cnt2++){
						if(optArr[cnt0][cnt * 4 + cnt2] == currentLevel){
							text = DataText.arrOptTxt[cnt1];
							difficulty = cnt2 + 1;
							// chckOpt is set only when the stored unlock for this option does not
							// exceed the new difficulty.
							if(Main.userUnlock[cnt1] <= difficulty){
								Main.chckOpt[cnt1] = difficulty;
							}
							break outer1;
						}
					}
				}			
			}
			Main.txtView[3].setText(text);	
			Create.setImage(img, 0);
			Create.setImage(img + 1, R.drawable.unlock);
		// With no match, difficulty stays 0 and no difficulty image is set.
		switch(difficulty){
			case 1:Create.setImage(img + 2, R.drawable.dif1);
			break;
			case 2:Create.setImage(img + 2, R.drawable.dif2);
			break;
			case 3:Create.setImage(img + 2, R.drawable.dif3);
			break;
			case 4:Create.setImage(img + 2, R.drawable.dif4);
			break;
		}}
		Main.finishLevel--;
		// These levels return without setting showOptionsQuestionsMark; every other level sets it.
		if(currentLevel == 5 || currentLevel == 9 || currentLevel == 10
			|| currentLevel == 14 || currentLevel == 15 || currentLevel == 19
			|| currentLevel == 20){
			return;
		}
		else{
			Main.showOptionsQuestionsMark = true;
		}
	}
}
