/*
 * Builds a timed flag-matching memory board of 42 cards in 21 pairs, then runs the game through
 * click callbacks that share these static fields. goStart shuffles pair ids into arrPuzzle and
 * gives each id a distinct country flag drawable and name. For every cell it lays out a hidden
 * image button under a black cover button, both indexed by the cell number i1*6+i2. Cover clicks
 * reveal cards, score matches into totalXp and move the time bar and XP reward, while image clicks
 * turn a mismatched card back. After 21 matches the finish button opens Menu2Treasure2.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Locale;

public class Menu2Treasure {

	/**
	 * Pair id for each of the 42 cells; each id from 0 to 20 sits on exactly two cells, so two
	 * cells match when their entries are equal.
	 */
	static int[] arrPuzzle;
	/**
	 * Country name per cell, shown in txtXp when a flag is tapped after the board is solved.
	 */
	static String[] arrPuzzleName;
	/**
	 * Time units, starting at 300 and moved up by one on a match and down by one on a miss; the
	 * bar width and plusXp are both derived from it.
	 */
	static int time;
	static int timeMax;
	static boolean boolStart;
	static boolean timeOut;
	static boolean boolRun;
	/**
	 * Reward at full time, three times Main.gameScoreMax.
	 */
	static long plusXpMax;
	/**
	 * Reward added to totalXp by the next match.
	 */
	static long plusXp;
	/**
	 * XP lost per time unit, plusXpMax / 300, so the reward falls linearly and reaches 0 when time
	 * reaches 0.
	 */
	static double tick;
	static long totalXp;
	/**
	 * Index in Main.btnView of the first of the 42 flag image buttons; btnFlag is the first of the
	 * 42 cover buttons placed over them.
	 */
	static int btnImgFlag;
	/**
	 * Number of face-up unmatched cards, from 0 to 2; showed1 and showed2 hold their cell numbers,
	 * or -1 when a slot is empty.
	 */
	static int showed;
	static int showed1;
	static int showed2;
	static int btnFlag;
	static int btnNext;
	static int solved;
	static int wrong;
	
	static int txtTime;
	static int txtMinus;
	static int txtPlus;
	static int txtTotalXp;
	static int txtXp;
	
	static int imgBarLine;
	
	
	static void goStart() {
		Create.start();
		Main.goPage = 0;

		Create.frameBackground(100, 0, 900, 1000, 5);
		Create.txt(Main.txtLarge, DataText.solveThePuzzle, 105, 50, 100, 900);
		Create.frame(100, 0, 900, 1000, 5);
		
		solved = 0;
		wrong = 0;
		
		// 1. Variable
		int numberRandom1;
		int numberRandom2;
		String[] arrPuzzleImg;
		int random1;
		int random2;
		boolean boolMatch;
		String sImgFlag;
		String sImgFlagfull;
		String sImgFlagName;
		
		// 2. Create Random Puzzle 
		arrPuzzle = new int[42];
		arrPuzzleName = new String[42];
		arrPuzzleImg = new String[42];
		// Cells 0-20 and 21-41 get ids 0 to 20, then 250 random swaps shuffle them; swapping keeps
		// each id on exactly two cells.
		for (int i1 = 0;i1 < 2;i1++) {
			for (int i2=0; i2 < 21;i2++) {
				arrPuzzle[(i1*21)+i2] = i2;
			}
		}
		int[] x = {21, 21};
		for (int i=0; i<250;i++){
			numberRandom1 = Main.random.nextInt(42);
			numberRandom2 = Main.random.nextInt(42);
			x[0] = arrPuzzle[numberRandom1];
			arrPuzzle[numberRandom1] = arrPuzzle[numberRandom2];
			arrPuzzle[numberRandom2] = x[0];
		}
		int y = 0;
		for (int i=0; i < 42;i++) {
			x[0] = 0;
			for (int i2=1;i2 < 42 - i;i2++) {
				if (arrPuzzle[i]==arrPuzzle[i+i2]) {
					y = y + x[0];
					Log.v("A", i+":"+x[0]);
					i2 = 50;
				} else {
					x[1] = 0;
					for (int i3 = 0; i3 < i;i3++){
						if (arrPuzzle[i3] == arrPuzzle[i+i2]) {
							x[1] = 1;
						}
					}
					if (x[1]==0){
						x[0]++;
					}
				}
			}
		}
		
		Log.v("B", ""+y);
		
		wrong = 0;
		
		// 3. Create Accumulate Number of Country for Random Data Base "fast"
		int totalCountry = 0;
		int[] cumulateCountry = new int[8];
		// Running totals of the eight group sizes, so a draw below cumulateCountry[i] falls in
		// group i; with sizes 10 and 20 the totals are 10 and 30, and a draw of 15 picks group 1.
		for (int i=0; i < 8; i++) {
			totalCountry = totalCountry + DataText.ARR_COUNTRY_COUNT[i];
			cumulateCountry[i] = totalCountry;
		}
			
		// 4. Create Array Random Puzzle
		title1:
		for (int i1 = 0;i1 < 21 ;i1++) {
			
			// A uniform draw over all countries weights each group by its size, so every country
			// is equally likely.
			random1 = Main.random.nextInt(totalCountry);
			
			for (int i2 = 0; i2 < 8; i2++) {
				if (random1 < cumulateCountry[i2]) {
					random1 = i2;
					break;
				}
			}
						
			// Entry [1] of the chosen country builds the drawable name, lowercased with spaces
			// turned to underscores; entry [0] is the displayed name.
			random2 = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[random1]);
			sImgFlagfull = DataText.fullCountries[random1][random2][1].intern();
			sImgFlagfull = sImgFlagfull.toLowerCase(Locale.ENGLISH);
			sImgFlagfull = sImgFlagfull.replaceAll(" ", "_");
			sImgFlagName = "x_"+sImgFlagfull+"_flagf";
			sImgFlag = "x_"+sImgFlagfull+"_flag";
			// The _flagf drawable is used when both it and the _flag drawable exist, otherwise
			// _flag alone; a country with neither is drawn again.
			if (Main.context.getResources().getIdentifier(sImgFlagName, "drawable", Main.context.getPackageName()) != 0 && 
					Main.context.getResources().getIdentifier(sImgFlag, "drawable", Main.context.getPackageName()) != 0) {
				boolMatch = false;
				for (int i2 = 0;i2 < 42; i2++) {
					if (arrPuzzleImg[i2] != null) {
						// Calling intern() on both sides makes == compare string content, so a
						// flag already placed is caught.
						if (sImgFlagName.intern() == arrPuzzleImg[i2].intern()) {
							boolMatch = true;
						}
					}
				}
				if (boolMatch == true) {
					// Decrementing i1 before continuing retries the same pair id with a new
					// country.
					i1--;
					continue title1;
				}
			} else {
				sImgFlagName = "x_"+sImgFlagfull+"_flag";
				if (Main.context.getResources().getIdentifier(sImgFlagName, "drawable", Main.context.getPackageName()) != 0) {
					boolMatch = false;
					for (int i2 = 0;i2 < 42; i2++) {
						if (arrPuzzleImg[i2] != null) {
							if (sImgFlagName.intern() == arrPuzzleImg[i2].intern()) {
								boolMatch = true;
							}
						}
					}
					if (boolMatch == true) {
						i1--;
						continue title1;
					}
				} else {
					i1--;
					continue title1;
				}
			}
			
			// Both cells holding pair id i1 get the same name and image.
			for (int i2 = 0; i2 < 42; i2++) {
				if (arrPuzzle[i2] == i1) {
					arrPuzzleName[i2] = DataText.fullCountries[random1][random2][0].intern();
					arrPuzzleImg[i2] = sImgFlagName;
				}
			}
			
		}
		
		// 5. Create Buttons for Flags and their Covers
		btnImgFlag = Create.btnPosition;
		for (int i1 = 0;i1 < 7; i1++) { 
			for (int i2 = 0; i2 < 6; i2++) {
				Create.btn(Main.context.getResources().getIdentifier(arrPuzzleImg[i1*6 + i2], "drawable", Main.context.getPackageName()),0F, "", 200+(i1*68), 40+(i2*155), 61, 145);
				Main.btnView[Create.btnPosition-1].setVisibility(4);
			}
		}
		
		// Cover buttons take the next 42 slots in the same cell order and rectangles, hiding the
		// images beneath.
		btnFlag = Create.btnPosition;
		for (int i1 = 0;i1 < 7; i1++) { 
			for (int i2 = 0; i2 < 6; i2++) {
				Create.btn(Main.backgroundBlack, 0F, "", 200+(i1*68), 40+(i2*155), 61, 145);
			}
		}
		
		showed = 0;
		showed1 = -1;
		showed2 = -1;
		
		// The first cover tap starts the Run thread; clearing boolStart keeps that to a single
		// start.
		boolStart = true;
		for (int i1 = 0;i1 < 7; i1++) { 
			for (int i2 = 0; i2 < 6; i2++) {
				final int FINi = i1;
				final int FINj = i2;
				// Images can only be tapped while face up; with two mismatched cards showing,
				// tapping one re-covers the other and keeps the tapped one as showed1.
				Main.btnView[btnImgFlag + (i1*6) + i2].setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								if (showed == 2) {
									if (showed1 == FINi * 6 + FINj) {
										Main.btnView[btnFlag + showed2].setVisibility(0);
										Main.btnView[btnImgFlag + showed2].setVisibility(4);
										showed2 = -1;
										showed--;
									} else {
										Main.btnView[btnFlag + showed1].setVisibility(0);
										Main.btnView[btnImgFlag + showed1].setVisibility(4);
										showed1 = showed2;
										showed2 = -1;
										showed--;
									}
								}
							}
						}
				);
			}
		}
		
		for (int i1 = 0;i1 < 7; i1++) { 
			for (int i2 = 0; i2 < 6; i2++) {
				final int FINi = i1;
				final int FINj = i2;
				Main.btnView[btnFlag + (i1*6) + i2].setOnClickListener(
						new View.OnClickListener() {
							public void onClick(View v) {
								// Clears the previous +1s or -1s indicator before handling the new
								// tap.
								Main.txtView[txtMinus].setVisibility(4);
								Main.txtView[txtPlus].setVisibility(4);
								if (boolStart) {
									// Start Run
									boolRun = true;
									boolStart = false;
									new Run().runTreasure.start();
								}
								if (showed == 0) {
									Main.btnView[btnFlag+(FINi*6)+FINj].setVisibility(4);
									Main.btnView[btnImgFlag+(FINi*6)+FINj].setVisibility(0);
									showed1 = FINi * 6 + FINj;
									showed++;
								} else if(showed == 1) {
									// Second card: a miss is counted and -1s shown up front, then
									// both are undone if the pair ids match.
									Main.btnView[btnFlag+(FINi*6)+FINj].setVisibility(4);
									Main.btnView[btnImgFlag+(FINi*6)+FINj].setVisibility(0);
									showed2 = FINi * 6 + FINj;
									showed++;
									wrong++;
									
									if (timeOut == false) {
										Main.txtView[txtMinus].setVisibility(0);
									}
									Log.v("", wrong+"");
									boolean boolMatch;
									if (arrPuzzle[showed1] == arrPuzzle[showed2]) {
										boolMatch = true;
									} else {
										boolMatch = false;
									}
									// A matched pair has both cover and image hidden, which
									// removes it from the board.
									if (boolMatch) {
										Main.txtView[txtMinus].setVisibility(4);
										if (timeOut == false) {
											Main.txtView[txtPlus].setVisibility(0);
										}
										wrong--;
										totalXp = totalXp + plusXp;
										
										Main.txtView[txtTotalXp].setText(Main.numberFormat.format(Math.round(totalXp))+ " XP");
										
										Main.btnView[btnFlag+showed1].setVisibility(4);
										Main.btnView[btnFlag+showed2].setVisibility(4);
										Main.btnView[btnImgFlag+showed1].setVisibility(4);
										Main.btnView[btnImgFlag+showed2].setVisibility(4);
										showed1 = -1;
										showed2 = -1;
										showed = 0;
										solved++;
									} else {
										boolMatch = false;
									}
									
									if (timeOut == false) {
										double f;
										int nTime;
										long xpTime;
										DecimalFormat formatter;
										String sXpTime;
										
										if (boolMatch) {
											time++;
										} else {
											time--;
										}
										// With gameScoreMax 100, plusXpMax is 300 and tick 1.0; a
										// miss at time 300 sets time 299, the reward to 299 and
										// the bar value to round(100/300*299*8.62) = 859, so the
										// bar is 859/1000 of Main.pxW wide.
										f = Math.round(100./timeMax * time * 8.62);
										nTime = (int) f;
										xpTime = Math.round(plusXpMax - (tick * (timeMax - time)));
										formatter = new DecimalFormat("###,###.##########");
										sXpTime = Main.numberFormat.format(Math.round(xpTime)) + " XP";
										Main.imgParams[imgBarLine].width= (Main.pxW * nTime) / 1000;
										Main.imgView[imgBarLine].setLayoutParams(Main.imgParams[imgBarLine]);
										
										plusXp = xpTime;
										Main.txtView[txtXp].setText(sXpTime);
										
										// Once the reward reaches 0, timeOut stops all further
										// time changes and the +1s or -1s indicators.
										if (xpTime == 0) {
											timeOut = true;
											Main.txtView[txtXp].setText(DataText.finishThePuzzle);
											Main.txtView[txtTime].setText(DataText.timeOut);
										}
									}
									
									// With all 21 pairs matched, the finish button is enabled,
									// boolRun cleared and every flag revealed, each repointed to
									// show its cell's country name.
									if (solved == 21) {
										Main.btnView[btnNext].setEnabled(true);
										Create.setBtnImage(btnNext, Main.base);
										
										Main.txtView[txtMinus].setVisibility(4);
										Main.txtView[txtPlus].setVisibility(4);
										
										boolRun = false;
										
										Main.txtView[txtXp].setText(DataText.wellDone);
										Main.txtView[txtXp].setText(DataText.wellDone);
										
										for (int i1 = 0;i1 < 7; i1++) { 
											for (int i2 = 0; i2 < 6; i2++) {
												final int FINi = i1;
												final int FINj = i2;
												Main.btnView[btnImgFlag + (i1*6) + i2].setVisibility(0);
												Main.btnView[btnImgFlag + (i1*6) + i2].setOnClickListener(
														new View.OnClickListener() {
															public void onClick(View v) {
																Main.txtView[txtXp].setText(arrPuzzleName[FINi*6+FINj]);
															}
														}
												);
											}
										}
									}
									
								} else {
									// Third tap while two mismatched cards are face up: both are
									// covered again and the tapped card becomes the only face-up
									// one.
									Main.btnView[btnFlag + showed1].setVisibility(0);
									Main.btnView[btnFlag + showed2].setVisibility(0);
									Main.btnView[btnImgFlag + showed1].setVisibility(4);
									Main.btnView[btnImgFlag + showed2].setVisibility(4);
									Main.btnView[btnFlag+(FINi*6)+FINj].setVisibility(4);
									Main.btnView[btnImgFlag+(FINi*6)+FINj].setVisibility(0);
									showed1 = FINi * 6 + FINj;
									showed--;
								}
							}
						}
				);
			}
		}
		
		// time starts equal to timeMax, so the bar starts at value 862.
		time = 300;
		timeMax = 300;
		double f = Math.round(100./timeMax * time * 8.62);
		int nTime = (int) f;
		
		// Each position field is read before its element is built; the listeners above run only
		// after goStart returns, so txtMinus, txtPlus, txtXp and the others are set by then.
		imgBarLine = Create.imgPosition;
		Create.img(R.drawable.bar_xp_line2, 689, 70, 32, nTime);
		
		Create.img(R.drawable.bar_xp, 684, 50, 42, 900);	
		
		txtTime = Create.txtPosition;
		Create.txt(Main.txtSmall, DataText.time, 688, 50, 32, 900);
		
		txtMinus = Create.txtPosition;
		Create.txt(Main.txtSmall, "-1s", 688, 50, 32, 500);
		Main.txtView[txtMinus].setVisibility(4);
		
		txtPlus = Create.txtPosition;
		Create.txt(Main.txtSmall, "+1s", 688, 500, 32, 950);
		Main.txtView[txtPlus].setVisibility(4);
		
		Main.gameScoreTotal = 0;
		// The cast makes the times-three product a long.
		plusXpMax = (long) Main.gameScoreMax * 3;
		plusXp = plusXpMax;
		tick = plusXpMax / 300.0;

		txtXp = Create.txtPosition;
		Create.txt(Main.txtNormal, Main.numberFormat.format(Math.round(plusXp)) + " " + "XP", 730, 50, 50, 900);
		
		totalXp = 0;
		txtTotalXp = Create.txtPosition;
		Create.txt(Main.txtLarge, "+"+totalXp+" "+"XP", 785, 50, 50, 900);
		
		btnNext = Create.btnPosition;
		// Finish stays disabled, with the off image, until solved reaches 21.
		Create.btn(Main.base, Main.txtNormal, DataText.finish, 870, 275, 100, 450);
		Main.btnView[btnNext].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Menu2Treasure2.goStart();
			}
		});
		Main.btnView[btnNext].setEnabled(false);
		Create.setBtnImage(btnNext, R.drawable.blue_button_off);
		
		Create.end();
		
	}
	
}
