/*
 * Builds the screen shown after a training or practice round: it reports how many questions remain
 * and sets the training, finish and bonus buttons according to progress. goStart snapshots the
 * training counters and lays out three buttons at consecutive indices from btnPractice. It then
 * picks texts and button states from Main.training and from whether the net correct count (right
 * answers minus hinted ones) has reached questMax. The training button restarts a round over the
 * remaining questions through a background loading thread; finish leads to GameFinishTable and
 * bonus to GameFinishBonus. The finishTraining flag forces a completed state with finish enabled
 * and bonus disabled, and is cleared once used.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class GameFinishPractice {
	static int imgSaving, imgBonus;
	static int questMaxSave, btnPractice, gameRightAnswerSave,
					gameHintTrainingSave;
	static int[] qBaseTrainingSave;
	/**
	 * Set outside this class; when it is 1, the next goStart treats the round as complete and then
	 * resets the flag to 0.
	 */
	static int finishTraining = 0;
	/**
	 * Pending achievement progress, moved into Main.arrGameAchiev[2] on the next goStart and then
	 * zeroed so it is added only once.
	 */
	static int trainingAch = 0;
	
	static void goStart(){
		Create.start();
			Main.goPage = 49;
			Create.frameBackground(100, 0, 850, 1000, 5);
			Create.txt(Main.txtLarge, "", 105, 50, 100, 900);			//textType
			Create.txt(Main.txtSmall, "", 190, 50, 210, 900);			//textDescription
			Create.txt(Main.txtNormal, "", 522, 50, 100, 900);			//textUncompleted
			// Snapshot of the training state on arrival at this screen, taken before the training
			// button can change it.
			qBaseTrainingSave = Main.qBaseTraining.clone();				//copy training settings save
			gameRightAnswerSave = Main.gameRightAnswer;					//copy right answers
			gameHintTrainingSave = Main.gameHintTraining;				//copy hint questions
			questMaxSave = Main.questMax;								//copy training settings save
			Main.arrGameAchiev[2] += trainingAch;
			trainingAch = 0;
			// The training, finish and bonus buttons are created in that order, so they are
			// btnPractice, btnPractice + 1 and btnPractice + 2 in Main.btnView.
			btnPractice = Create.btnPosition;
			imgBonus = Create.imgPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.trainingButton, 420, 250, 100, 500);		//buttonTraining	
			Create.txt(Main.txtLarge, "", 612, 320, 100, 150);			//textTraining
			Main.txtView[Create.txtPosition - 1].setGravity(21);
			Create.btn(Main.base, Main.txtNormal, DataText.trainingSkip, 800, 250, 100, 500);		//buttonFinish	
			Create.correctSizeBtn(450, DataText.trainingSkip);
			Create.btn(Main.base, Main.txtNormal, DataText.bonus, 635, 250, 100, 500);				//buttonBonus
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
						GameFinishBonus.goStart();
					}				
				});	
			// Makes the remaining count zero so the completed branch below runs. For example,
			// right 8 and hint 3 set questMax to 5.
			if(finishTraining == 1)
				Main.questMax = Main.gameRightAnswer - Main.gameHintTraining;
			Create.frame(100, 0, 850, 1000, 5);
			Main.btnView[btnPractice].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					Main.timer = -1;
					Main.training = 1;
					Main.questStart = 0;
					Main.quest = 0;
					// Shrinks the round to its unanswered part: questMax 10, right 7 and hint 2
					// leave 5, and the counters restart from 0 for the new round.
					Main.questMax = Main.questMax - Main.gameRightAnswer + Main.gameHintTraining;
					Main.gameRightAnswer = 0;
					Main.gameHintTraining = 0;
					// Both buttons are disabled before the delayed start, so another tap cannot
					// queue a second loading run.
					Main.btnView[btnPractice].setEnabled(false);
					Create.setBtnImage(btnPractice, R.drawable.blue_button_off);				//buttonLoading
					Main.btnView[btnPractice + 1].setEnabled(false);
					Create.setBtnImage(btnPractice + 1, R.drawable.blue_button_off);			//buttonLoading
					Main.handler.postDelayed(new Runnable(){
						public void run() {
							new Run().runLoading.start();		
							}}, 100);
					}				
			});
			// Training 0 and 1 differ only in heading and message texts; the button handling is
			// the same in both branches.
			if(Main.training == 0){
				// Hinted answers do not count, so completion requires right minus hint to equal
				// questMax.
				if(Main.gameRightAnswer - Main.gameHintTraining == Main.questMax){				//execute all questions
					Main.txtView[0].setText(DataText.trainingTop);
					Main.txtView[1].setText(DataText.perfect + "!");
					Main.txtView[2].setText("");
					Create.setBtnImage(btnPractice, R.drawable.blue_button_off);						//buttonTraining
					Main.btnView[btnPractice].setOnClickListener(null);
					Main.btnView[btnPractice].setEnabled(false);
					Main.btnView[btnPractice + 1].setText(DataText.practiceFinish);		//finishTraining
					Create.setBtnImage(btnPractice + 1, R.drawable.blue_button_off);				//buttonFinish
					Main.btnView[btnPractice + 1].setEnabled(false);
					// After a full round only bonus stays usable, so it is moved to pxHSet plus
					// 545/1000 of pxH and enabled.
					Main.btnParams[btnPractice + 2].topMargin = Main.pxHSet +						//buttonBonus
							Main.pxH * 545 / 1000;
					Main.btnView[btnPractice + 2].setLayoutParams(Main.btnParams[btnPractice + 2]);
					Create.setBtnImage(btnPractice + 2, Main.base);								//buttonBonus
					Main.btnView[btnPractice + 2].setEnabled(true);
				}
				else {			
					// Players below level 5 cannot skip an unfinished round.
					if(Main.userLevel < 5){		//below level 5 disable the finish button
						Create.setBtnImage(btnPractice + 1, R.drawable.blue_button_off);				//buttonFinish
						Main.btnView[btnPractice + 1].setEnabled(false);
					}
					Main.txtView[0].setText(DataText.trainingTop);
					Main.txtView[1].setText(DataText.trainingText1);
					// The remaining count picks the word form: 1 uses practiceLeft1, 2 to 4 use
					// practiceLeft2, and every other value uses practiceLeft5. For example,
					// questMax 10, right 4 and hint 1 give 7 and practiceLeft5.
					if(Main.questMax - Main.gameRightAnswer + Main.gameHintTraining == 1){
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft1);
					}
					else 
					if(Main.questMax - Main.gameRightAnswer + Main.gameHintTraining > 1 && Main.questMax - Main.gameRightAnswer + Main.gameHintTraining < 5){
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft2);
					}
					else {
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft5);		//questions left
					}
					Create.setBtnImage(btnPractice + 2, R.drawable.blue_button_off);				//buttonBonus
					Main.btnView[btnPractice + 2].setEnabled(false);
				}
			}
			else{
				if(Main.gameRightAnswer - Main.gameHintTraining == Main.questMax){				//execute all questions
					Main.txtView[0].setText(DataText.practiceFinished);
					Main.txtView[1].setText(DataText.practiceCompleted + "!");
					Main.txtView[2].setText("");
					Create.setBtnImage(btnPractice, R.drawable.blue_button_off);						//buttonTraining
					Main.btnView[btnPractice].setOnClickListener(null);
					Main.btnView[btnPractice].setEnabled(false);
					Main.btnView[btnPractice + 1].setText(DataText.practiceFinish);	//finishTraining
					Create.setBtnImage(btnPractice + 1, R.drawable.blue_button_off);				//buttonFinish
					Main.btnView[btnPractice + 1].setEnabled(false);
					Main.btnParams[btnPractice + 2].topMargin = Main.pxHSet +						//buttonBonus
							Main.pxH * 545 / 1000;
					Main.btnView[btnPractice + 2].setLayoutParams(Main.btnParams[btnPractice + 2]);
					Create.setBtnImage(btnPractice + 2, Main.base);								//buttonBonus
					Main.btnView[btnPractice + 2].setEnabled(true);
				}
				else {			
					if(Main.userLevel < 5){		//below level 5 disable the finish button
						Create.setBtnImage(btnPractice + 1, R.drawable.blue_button_off);				//buttonFinish
						Main.btnView[btnPractice + 1].setEnabled(false);
					}
					Main.txtView[0].setText(DataText.practiceFinished);
					Main.txtView[1].setText(DataText.trainingText2);
					if(Main.questMax - Main.gameRightAnswer + Main.gameHintTraining == 1){
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft1);
					}
					else 
					if(Main.questMax - Main.gameRightAnswer + Main.gameHintTraining > 1 && Main.questMax - Main.gameRightAnswer + Main.gameHintTraining < 5){
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft2);
					}
					else {
						Main.txtView[2].setText((Main.questMax - Main.gameRightAnswer + Main.gameHintTraining) + " " + DataText.practiceLeft5);		//questions left
					}
					Create.setBtnImage(btnPractice + 2, R.drawable.blue_button_off);				//buttonBonus
					Main.btnView[btnPractice + 2].setEnabled(false);
				}
			}
			// Runs after either branch and overrides it: with the count forced to zero above, the
			// completed texts are shown, but finish is re-enabled and bonus disabled.
			if(finishTraining == 1){
				finishTraining = 0;
				Create.setBtnImage(btnPractice + 1, Main.base);				//buttonFinish
				Main.btnView[btnPractice + 1].setEnabled(true);
				Create.setBtnImage(btnPractice + 2, R.drawable.blue_button_off);				//buttonBonus
				Main.btnView[btnPractice + 2].setEnabled(false);
			}
				// Attached in every state, but it only fires while the finish button is enabled.
				Main.btnView[btnPractice + 1].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v){
						GameFinishTable.goStart();
					}				
				});		
		Create.end();
	}
}
