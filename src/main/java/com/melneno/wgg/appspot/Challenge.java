/*
 * Builds and times a quiz round in which each question asks which of four countries has the lowest
 * or highest value of a statistic. goStart resets the round when no game is being continued,
 * counts the unlocked statistics, and starts a background thread that fills Main.qLoad one row per
 * question through pickUpQuestion. That thread then posts the start of play back to Main.handler.
 * Once posted, runTimerChallenge reposts itself about every second and shows the remaining time.
 * setMinusScorePerQuestion computes a score deduction.
 */
package com.melneno.wgg.appspot;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Challenge {

	/**
	 * These hold the previous question's option and mode. Starting at -1 lets the first pick be
	 * anything, and keeping them static makes the no-repeat rule span rounds.
	 */
	static int mode = -1, options = -1;
	static int numberOfQuestions, time;
	static int minute, second;
	static String strTime;
	static String[] arrAsnwers = new String[8];
	/**
	 * Slots 0 to 3 hold the four compared values of the question being built.
	 */
	static double[] arrNumbers = new double[8];
	static int btnLoading;
	
	/**
	 * Generates every row from Main.questStart up to Main.questMax off the UI thread and logs the
	 * elapsed milliseconds. It then returns to the handler's thread to clear the loading flag, set
	 * up a new game when none is continued, and begin play.
	 */
	Thread runLoading = new Thread(new Runnable(){
		public void run(){
			Log.v("start","startaaa");
			long t = System.nanoTime();
			while (Main.questStart < Main.questMax){
				pickUpQuestion();
				Main.questStart++;
			}
			Log.v("time",""+(System.nanoTime()-t)/1000000);
			Main.handler.post(new Runnable(){
               public void run(){
            	   Log.v("end","end");
            	   RunConnect.boolRun = false;
            	   if(Main.gameContinue == 0){
            		   Data.setStartGame();
           		   }
           		   Game.goStart();
               }
            });
		}
	});
	
	/**
	 * A fresh round gets 300 seconds and zeroed progress; a continued one keeps its time and
	 * counters, yet every question row is rebuilt.
	 */
	static void goStart(){
		if(Main.gameContinue == 0){
			time = 300;
			Main.challenge = 1;
			Main.quest = 0;
			Main.gameRightAnswer = 0;
		}
		Main.questStart = 0;
		Main.qLoad = new String[Main.questMax][14];
		Main.loadOptX = 0;
		// Each threshold the user's level meets unlocks one more statistic, so loadOptX ranges
		// from 0 to 12 and bounds the option index that pickUpQuestion draws.
		if(Main.userLevel>=Data.ARR_LOCK_OPT[0][12]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[1][12]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[1][16]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[1][24]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[2][8]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[2][12]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[2][16]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[2][20]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[3][0]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[3][4]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[3][8]){Main.loadOptX++;}
		if(Main.userLevel>=Data.ARR_LOCK_OPT[3][12]){Main.loadOptX++;}
		// The thread is started only after qLoad is allocated and loadOptX is counted, because
		// pickUpQuestion reads both.
		new Challenge().runLoading.start();
	}
	static Runnable runTimerChallenge = new Runnable(){
    	public void run(){
    		Main.handler.postDelayed(Challenge.runTimerChallenge, 999);
    		// Splits the seconds for display: 125 gives 2:05, while 45 shows as just 45 once under
    		// a minute.
    		minute = time/60;
    		second = time-(time/60*60);
    		if(minute == 0){
    			strTime = "";
    		} else {
    			strTime = minute+":";
    		}
    		if(second < 10 && minute > 0) strTime = strTime+"0"+second;
    		else strTime = strTime+second;
    		Main.btnView[GameUI.btnTimer].setText(strTime);

    		if(time > 0){
    			time--;
    		} else if(time == 0){
    			time = -1;
    			Main.questMax = Main.quest;
    			Game.isRightAnswer("timeOut");
    		}
    	}
    };
	static void pickUpQuestion(){
		int r1, r2;
		// never repeat the previous option/mode pair
		do{
			r1 = Main.random.nextInt(Main.loadOptX);
			r2 = Main.random.nextInt(2);
		}while(options == r1 && mode == r2);
		options = r1;mode = r2;
		// column of the country data compared in this question
		int questID = -1;
		// Each option maps to a data column (questID) and fills the row's header: column 0 is 1,
		// column 1 the statistic's text, column 2 the lowest or highest label, and column 3 is
		// empty.
		switch(options){
		case 0:questID = 7;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[3];
		Main.qLoad[Main.questStart][3] = "";break;
		case 1:questID = 10;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[10];
		Main.qLoad[Main.questStart][3] = "";break;
		case 2:questID = 9;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[11];
		Main.qLoad[Main.questStart][3] = "";break;
		case 3:questID = 13;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[13];
		Main.qLoad[Main.questStart][3] = "";break;
		case 4:questID = 16;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[16];
		Main.qLoad[Main.questStart][3] = "";break;
		case 5:questID = 17;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[17];
		Main.qLoad[Main.questStart][3] = "";break;
		case 6:questID = 27;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[18];
		Main.qLoad[Main.questStart][3] = "";break;
		case 7:questID = 28;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[19];
		Main.qLoad[Main.questStart][3] = "";break;
		case 8:questID = 8;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[21];
		Main.qLoad[Main.questStart][3] = "";break;
		case 9:questID = 26;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[22];
		Main.qLoad[Main.questStart][3] = "";break;
		case 10:questID = 30;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[23];
		Main.qLoad[Main.questStart][3] = "";break;
		case 11:questID = 29;
		Main.qLoad[Main.questStart][0] = String.valueOf(1);
		if(mode == 0){Main.qLoad[Main.questStart][2] = DataText.lowest;
		} else Main.qLoad[Main.questStart][2] = DataText.highest;
		Main.qLoad[Main.questStart][1] = DataText.arrOptTxt[24];
		Main.qLoad[Main.questStart][3] = "";break;
		}
		// Cleared before picking so the distinctness check below doesn't see the previous
		// question's values.
		for(int i=0;i<4;i++) arrNumbers[i] = -1.0;

		// cumulative country counts per region
		int[] c = new int[5];
		int at = 0;
		// Counts of 10 and 20 give c = 10, 30, ...; a draw of r = 15 then lands in region 1, so
		// each region is chosen in proportion to its size.
		for(int i=0;i<5;i++){at += DataText.ARR_COUNTRY_COUNT[i]; c[i] = at;}
		int r, set, index = -1; boolean turn = true;
		for(int i=0;i<4;i++){
			r = Main.random.nextInt(at);
			for(int ii=0;ii<5;ii++){
				if(r<c[ii]){r = ii;break;}
			}
			// pick a country with a value for this question, distinct from the others
			do{
				// Retries until the country has a non-empty value in the question's column that
				// differs from the other slots. The name goes to columns 6 to 9; option 3 uses
				// data column 3, taking the part after '#' when present.
				set = Main.random.nextInt(Questions.countryMax(r));
				if(DataText.fullCountries[r][set][questID].intern() != ""){
					if(options == 3){
						if(DataText.fullCountries[r][set][3].contains("#")){
							Main.qLoad[Main.questStart][i+6] = DataText.fullCountries[r][set][3].split("#")[1];
						} else {
							Main.qLoad[Main.questStart][i+6] = DataText.fullCountries[r][set][3];
						}
					} else {
						Main.qLoad[Main.questStart][i+6] = DataText.fullCountries[r][set][0];
					}
					arrNumbers[i] = Double.valueOf(DataText.fullCountries[r][set][questID]);
					
					turn = true;
					for(int ii=0;ii<4;ii++){
						if(i != ii){
							if(arrNumbers[i] == arrNumbers[ii]) turn = false;
						}
					}
				} else turn = false;
			}while(!turn);
		}
		// Mode 0 keeps the slot of the lowest value and mode 1 the slot of the highest; the strict
		// comparisons keep the first slot on a tie.
		switch(mode){
		case 0: double cLow = 1000000000;
		for(int i=0;i<4;i++){	
			if(arrNumbers[i] < cLow){
				cLow = arrNumbers[i];
				index = i;
			}
		}
		break;
		case 1: double cHigh = -1; 
		for(int i=0;i<4;i++){	
			if(arrNumbers[i] > cHigh){
				cHigh = arrNumbers[i];
				index = i;
			}
		}
		break;
		}
		// Column 4 gets the winning country's name, later suffixed with '&' and the name again.
		// Column 5 is the name, a newline and the formatted value with its unit.
		Main.qLoad[Main.questStart][4] = Main.qLoad[Main.questStart][index+6];
		// Groups thousands and shows up to 20 decimals without trailing zeros, so 1234.5 prints as
		// 1,234.5 in an English locale.
		NumberFormat formatter = new DecimalFormat("###,###.####################");
		switch(options){
		case 1:
			if(Main.distance == 0){
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index])+" "+DataText.meter);
			} else {
				// Meters to feet, rounded to the nearest foot: 100 m is 328.084 and gives 328.
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(Math.round(arrNumbers[index]*Data.M_TO_FT))+" "+DataText.feet);
			}
			break;
		case 2:
			if(Main.distance == 0){
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index])+" "+DataText.kmSquare);
			} else {
				// km² to mi²: 1000 gives 386.10216, rounded to 386.
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(Math.round(arrNumbers[index]*Data.SQ_KM_TO_SQ_MILE_RATION))+" "+DataText.mileSquare);
			}
			break;
		case 6:case 7:case 10:
		Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index])+" "+DataText.years5);
		break;
		case 8:
			// When distance isn't 0, the per-km² value is multiplied by about 2.59: 100 per km²
			// gives 258.9988 and rounds to 259 per mi².
			if(Main.distance == 0){
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index])+"/"+DataText.kmSquare);
			} else {
				Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(Math.round(((arrNumbers[index]*25.899881103400002)/10)))+"/"+DataText.mileSquare);
			}
			break;
		case 9:
			Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index])+"%");
			break;
		default:
			Main.qLoad[Main.questStart][5] = (Main.qLoad[Main.questStart][index+6]+"\n"+formatter.format(arrNumbers[index]));
			break;
		}
		Main.qLoad[Main.questStart][4] += ("&"+Main.qLoad[Main.questStart][index+6]);
	}
	static long setMinusScorePerQuestion(){
		// The deduction is (2*gameScoreMax/5 + userLevel) / (1 + totalTime*0.5/1e10), quartered
		// and rounded. For example, max 100, level 10 and totalTime 2e10 give 50/2 = 25 and a
		// deduction of 6. A negative quotient is replaced by 1, which rounds to 0.
		double aa = Main.gameScoreMax * 2.0;
		double dd = (double)Main.totalTime*0.5/10000000000.0;
		double uu = Main.userLevel;
		double kk = (aa/5.0)+uu;
		double ll = dd+1;
		kk = kk*(1/ll);
		double trt = !(kk<0)?kk:1;
		// The same rounded amount is subtracted from the running total and returned.
		Main.gameScoreTotal -= Math.round(trt/4);
		Log.v("score",""+Main.gameScoreTotal+" : "+((double)Main.totalTime/10000000000.0));
		return Math.round(trt/4);
	}
}
