/*
 * Builds the end-of-game results page as one pass of Create calls between Create.start and
 * Create.end, reading game, user and level state from Main. It shows at most one kind of bonus
 * reward, the score with a medal percentage bonus, the total, and an XP bar. It then flags a new
 * best or a level-up and posts a handler task for them. Finally it starts a RunConnect task to
 * send the result. The static index fields record where each view landed in Main's view arrays, so
 * later code can update them.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.Arrays;

//Show game finish table page.

public class GameFinishTable {
	/**
	 * Each index is read from Create.txtPosition, imgPosition or btnPosition just before the
	 * matching create call, so it points at the view that call makes.
	 */
	static int txtScore,txtSaving,txtNotSaved,txtNewScore,txtNewBest,txtXp,imgXpLine,btnFinish,imgSaving,imgChest;
	static boolean boolLevelUp,boolBest;
	static String strNow,strNext,strScore1,strScore2;
	static long test,now,next,gameMedalBonus;
	static int scoreWidth;
	
	
	static void goStart(){	
		Create.start();
		Main.goPage=49;
		
		Create.frameBackground(100, 50, 850, 900, 5);

		boolBest=false;
		boolLevelUp=false;
		
		Create.txt(Main.txtLarge, "", 105, 50, 100, 900);
		Create.correctSizeTxt(855, DataText.gameCompleted);
		Create.correctSizeTxt(855, DataText.challengeCompleted);
		if (Main.challenge==0)  Main.txtView[Create.txtPosition-1].setText(DataText.gameCompleted);
		else Main.txtView[Create.txtPosition-1].setText(DataText.challengeCompleted);
	
		
		// imgChest captures the next image slot; the bonus image, if any, is created there.
		imgChest=Create.imgPosition;
		//Bonus image.
		if (Main.gameLife>0)
		{
			// Only one bonus type is shown: each branch zeroes the lower-priority bonuses and
			// clamps its own value to the largest entry of its array. The clone keeps the source
			// array's order intact while sorting.
			Main.gameTreasure=0;
			Main.gamePracticeHint=0;
			Main.gameBonusXp=0;
			int[] i=Main.codeHeart.clone();
			Arrays.sort(i); 
			if (Main.gameLife>i[i.length-1]) Main.gameLife=i[i.length-1];
			
			Create.txt(Main.txtLarge, "", 200, 315, 60, 165);
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER);
			Main.txtView[Create.txtPosition-1].setText("+"+String.valueOf(Main.gameLife));
			Create.img(R.drawable.heart_plus,197, 490,75,120);
		} else
		if (Main.gameTreasure>0)
		{
			Main.gamePracticeHint=0;
			Main.gameBonusXp=0;
			int[] i=GameFinishBonus.arrTreasure2save.clone();
			Arrays.sort(i); 
			if (Main.gameTreasure>i[i.length-1]) Main.gameTreasure=i[i.length-1];
			
			Create.txt(Main.txtLarge, "", 200, 315, 60, 165);
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER);
			Main.txtView[Create.txtPosition-1].setText("+"+String.valueOf(Main.gameTreasure));
			Create.img(R.drawable.chest,197, 490,75,120);
		} else
		if (Main.gamePracticeHint>0)
		{
			Main.gameBonusXp=0;
			int[] i=GameFinishBonus.arrTreasure1save.clone();
			Arrays.sort(i); 
			if (Main.gamePracticeHint>i[i.length-1]) Main.gamePracticeHint=i[i.length-1];
			
			Create.txt(Main.txtLarge, "", 200, 325, 60, 165);
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER);
			Main.txtView[Create.txtPosition-1].setText("+"+String.valueOf(Main.gamePracticeHint));
			Create.img(R.drawable.hint,200, 495,60,96);
		} else
		if (Main.gameBonusXp>0)
		{
			int[] i=GameFinishBonus.arrTreasure3save.clone();
			Arrays.sort(i); 
			if  (Main.gameBonusXp>i[i.length-1]) Main.gameBonusXp=i[i.length-1];
			Create.txt(Main.txtLarge, "+"+Main.numberFormat.format(Main.gameBonusXp)+" XP", 200, 50, 60, 900);
			
		}
		
		//Basic text
		Create.txt(Main.txtNormal, "", 270, 100, 120, 800);
		// Normal games show Main's totals, and challenges show difficultyQuestion entries 2 and 3.
		// A third time-left line appears only when challengeFinishTime is non-empty.
		if (Main.challenge==0) Main.txtView[Create.txtPosition-1].setText(DataText.totalQuestions+": "+Main.gameQuestTotal+"\n"
				+DataText.rightAnswers+": "+Main.gameRightTotal+"\n"
				+DataText.hintUsed+": "+Main.gameHint);
		else
		if (Main.challengeFinishTime.intern()=="") 
			Main.txtView[Create.txtPosition-1].setText(DataText.totalQuestions+": "+Main.difficultyQuestion[2]+"\n"
					+DataText.rightAnswers+": "+Main.difficultyQuestion[3]);
		else
			Main.txtView[Create.txtPosition-1].setText(DataText.totalQuestions+": "+Main.difficultyQuestion[2]+"\n"
					+DataText.rightAnswers+": "+Main.difficultyQuestion[3]+"\n"
					+DataText.timeLeft+": "+Main.challengeFinishTime);
		Create.correctSizeTxt(1700, Main.txtView[Create.txtPosition-1].getText().toString());	
		
		// Floors the score at 1 before it is displayed and used in the bonus and level math.
		if (Main.gameScoreTotal<1) Main.gameScoreTotal=1;
		txtScore=Create.txtPosition;
		Create.txt(Main.txtNormal, "", 375, 50, 70, 900);
		String scoreText = Main.numberFormat.format(Main.gameScoreTotal);
		
		
		Main.txtView[txtScore].setText(scoreText+" XP");
		
		// Medals give a quarter percent each: 8 medals make 2%, so a 500 score adds
		// round(500*0.02)=10.
		gameMedalBonus = Math.round(Main.gameScoreTotal*(((double)Main.userMedals/4)/100));
		
		Create.txt(Main.txtNormal, "+"+(double)Main.userMedals/4+"%", 420, 245, 70, 300);
		Create.img(R.drawable.medals, 435, 545, 40, 72);
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER);
		
		txtNewScore=Create.txtPosition;
		// The layout depends on bonus XP: without it the large line at the txtNewScore slot is the
		// total; with it that slot is a smaller line and a separate large line shows score plus
		// bonus plus medal bonus.
		if (Main.gameBonusXp<1) {
			Create.txt(Main.txtLarge, "0 XP", 540, 50, 70, 900);
			Create.txt(Main.txtNormal, DataText.total, 500, 50, 70, 900);
		}
		else {
			Create.txt(Main.txtNormal, "0 XP", 470, 50, 70, 900);
			Create.txt(Main.txtNormal, DataText.total, 525, 50, 70, 900);
			Create.txt(Main.txtLarge, Main.numberFormat.format(Main.gameScoreTotal+Main.gameBonusXp+gameMedalBonus)+" XP", 565, 50, 70, 900);
		}
		String totalText = Main.numberFormat.format(Main.gameScoreTotal+gameMedalBonus);
		// Overwrites the txtNewScore placeholder with score plus medal bonus, excluding bonus XP.
		Main.txtView[txtNewScore].setText(totalText+" XP");
		
		        
		
		txtNewBest=Create.txtPosition;
		Create.txt(Main.txtNormal, DataText.newBestScore, 608, 50, 70, 900);
		// Created hidden so it can be shown later through txtNewBest.
		Main.txtView[txtNewBest].setVisibility(View.INVISIBLE);		   

		//Saving data text;
		txtNotSaved=Create.txtPosition;
		Create.txt(Main.txtNormal, "", 700, 50, 100, 900);
		Main.txtView[Create.txtPosition-1].setTextColor(Color.parseColor("#CC0000"));

		txtSaving=Create.txtPosition;
		Create.txt(Main.txtNormal, "", 720, 50, 100, 900);
		Main.txtView[Create.txtPosition-1].setText(DataText.savingData);
		imgSaving=Create.imgPosition;		
		// Created with resource id 0; imgSaving lets other code set its image.
		Create.img(0, 710, 468, 40, 64);
		
		
		//btn
		btnFinish=Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 800, 250, 100, 500);
		Create.setBtnImage(btnFinish, R.drawable.blue_button_off);

		// The OK button starts disabled.
		Main.btnView[btnFinish].setEnabled(false);
	
  
		//Draw level XP line.
	
		Log.v("Level",Main.finishLevel+"");
		Log.v("Level","");
		now=Main.arrLevelNowNext[0];
		next=Main.arrLevelNowNext[1];
		
		String nowText = Main.numberFormat.format(now);
		String nextText = Main.numberFormat.format(next);
		// The full bar width is 762 units, reached when now equals next: now 500 and next 1000
		// give 381.
		int xpWidth = (int)Math.round((double)(100d/next)*now*7.62);
		// A level-up counts when current XP plus all gains reaches next. A best score counts only
		// when an earlier best exists, since a zero best never triggers it.
		if (now+Main.gameScoreTotal+Main.gameBonusXp+gameMedalBonus>=next) boolLevelUp=true;
		if (Main.challenge==1)
		{
			if (Main.gameScoreTotal+gameMedalBonus>Main.userBestScoreChallenge&&Main.userBestScoreChallenge!=0) boolBest=true;
		} else	
			if (Main.gameScoreTotal+gameMedalBonus>Main.userBestScore&&Main.userBestScore!=0) boolBest=true;
		Log.v("", boolBest+" "+boolLevelUp+" "+Main.challenge+" "+Main.gameScoreTotal+" "+gameMedalBonus+" "+Main.userBestScore);
		if (boolBest||boolLevelUp) Main.handler.post(Run.runBestAndLevelUp);
		// imgXpLine is bar_xp_line2, the line resized below to the new progress; bar_xp_line stays
		// at the old width.
		imgXpLine=Create.imgPosition;
		Create.img(R.drawable.bar_xp_line2, 669, 120, 32, xpWidth);
		Create.img(R.drawable.bar_xp_line, 669, 120, 32, xpWidth);
		Create.img(R.drawable.bar_xp, 664, 100, 42, 800);
		
		txtXp=Create.txtPosition;
		Create.txt(Main.txtSmall, nowText+" / "+nextText, 668, 120, 32, 760);
		if (!boolLevelUp)
		{
			long nextScore = now+Main.gameScoreTotal+Main.gameBonusXp+gameMedalBonus;
			int xpWidthNew = (int)Math.round((double)(100d/next)*nextScore*7.62);
			String nextNowText = Main.numberFormat.format(nextScore);
			String nextNextText = Main.numberFormat.format(next);
			// Bar units are thousandths of Main.pxW, hence the division by 1000.
			Main.imgParams[imgXpLine].width = Main.pxW*xpWidthNew/1000;
			Main.imgView[imgXpLine].setLayoutParams(Main.imgParams[imgXpLine]);
			Main.txtView[txtXp].setText(nextNowText+" / "+nextNextText);
		}else
		{
			// On level-up the line fills the whole 762-unit bar and the text says level up instead
			// of numbers.
			Main.imgParams[imgXpLine].width = Main.pxW*762/1000;
			Main.imgView[imgXpLine].setLayoutParams(Main.imgParams[imgXpLine]);
			Main.txtView[txtXp].setText(DataText.levelUp);
		}
		
		
		
		if (Main.challenge==0) new RunConnect().finishGame.start();
		else new RunConnect().finishChallenge.start();
		
		// The frame is drawn after the content, over the same rectangle as the background at the
		// top.
		Create.frame(100, 50, 850, 900, 5);
			
		Create.end();
		}
	
	}
