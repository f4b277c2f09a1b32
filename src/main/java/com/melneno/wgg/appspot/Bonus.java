/*
 * Builds a bonus screen: a grid of 25 gift tiles, each topped by a flag drawable picked at random
 * with no repeats. Tapping a tile reveals every tile's reward, putting the first entry of
 * Main.rewardBonus under the tapped tile, and enables an OK button. OK then opens infoXp or info.
 * Rewards are colon-separated codes whose letter (L, H, T or X) picks the icon and whose trailing
 * number is the amount. Each page is drawn between Create.start() and Create.end(), and the view
 * counters Create.imgPosition and Create.btnPosition are saved so views can be reached by index
 * later.
 */
package com.melneno.wgg.appspot;

import android.view.View;

import java.util.Locale;

public class Bonus {
	/**
	 * Flag drawable name for each tile index; any non-null slot, including one left from an
	 * earlier call on this instance, counts as taken in the duplicate check.
	 */
	private String arrFlag[] = new String[25];
	/**
	 * Country name for each tile index, shown after that tile is tapped.
	 */
	private String arrName[] = new String[25];	
	/**
	 * Index of the OK button in Main.btnView; it is a field so that tile listeners created before
	 * it is assigned read the value at click time.
	 */
	private int btnNext = 0;
		
	/**
	 * Fills arrFlag and arrName for all 25 tiles by retrying random countries until one has an
	 * existing flag drawable not already in arrFlag.
	 */
	private void chooseFlags() {
		// choose a distinct flag and its country name for each of the 25 gifts
		
		int arrCount[] = new int[8];
		// Running total turns the per-continent country counts into cumulative upper bounds; e.g.
		// counts 3 and 5 give bounds 3 and 8.
		int countSum = 0;
		
		for(int i = 0; i < 8; i++) {
			countSum = countSum + DataText.ARR_COUNTRY_COUNT[i];
			arrCount[i] = countSum;
		}
		
		for(int tile = 0; tile < 25; tile++) {		
			String nameFlag = null, uri = null, name =null;
			boolean booFlagExist = true;
			
			// There is no attempt limit, so this only ends if enough distinct countries have a
			// flag drawable.
			while (booFlagExist == true) {	
				// choose continent, weighted by the number of countries in it
				int continent = Main.random.nextInt(countSum);
				// With bounds 3 and 8, a draw of 4 is not below 3 but is below 8, so continent 1
				// is chosen; larger continents are picked more often.
				for(int i = 0; i < 8; i++) if(continent < arrCount[i])	{ continent = i; break;	}
				// choose country tag in the continent[i] => 0,1,2...(should be less than the number of countries in the continent)
				int tag = Main.random.nextInt(DataText.ARR_COUNTRY_COUNT[continent]);					
				// based on the continent and country tag, select the name and the flag name
				uri = DataText.fullCountries[continent][tag][1].intern();
				name = DataText.fullCountries[continent][tag][0].intern();
				// build the drawable name of the flag, then make sure it was not chosen already
				String flagBase = uri.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");	
			    // A uri such as "New Zealand" becomes "y_new_zealand_flag".
			    nameFlag = "y_" + flagBase + "_flag";
			    // getIdentifier returns 0 when no such drawable exists; if the repeated lookup
			    // also gives 0, booFlagExist stays true and another country is drawn.
			    if (Main.context.getResources().getIdentifier(nameFlag, "drawable", Main.context.getPackageName()) == 0) { // image not found, look it up once more
			    	nameFlag = "y_" + flagBase + "_flag";
			    	if (Main.context.getResources().getIdentifier(nameFlag, "drawable", Main.context.getPackageName()) != 0) {
						booFlagExist = false;
						for(int i =0; i < arrFlag.length; i++) { 
							if (arrFlag[i] != null) {						
								// Interning both strings makes == compare content.
								if(nameFlag.intern() == arrFlag[i].intern()) {
									booFlagExist = true; break;
								}
							}							
						}
					}
			    } else { // image found
					booFlagExist = false;
					for(int i =0; i < arrFlag.length; i++) { 
						if (arrFlag[i] != null) {						
							if(nameFlag.intern() == arrFlag[i].intern()) {
								booFlagExist = true; break;
							}
						}							
					}			    	
			    }
			}
		    arrName[tile] = name;
		    arrFlag[tile] = nameFlag;
		}
	}
	
	/**
	 * Draws the grid and OK button; Main.rewardBonus must split into at least 25 entries, because
	 * the tap handler indexes up to arr[24].
	 */
	public void goStart() {
		Create.start(); Main.goPage = 0;
		
		// draw the bonus frame and title
		Create.frameBackground(100, 000, 900, 1000, 05);
		Create.txt(Main.txtLarge, DataText.bonus, 105, 50, 100, 900); 
		Create.frame(100, 000, 900, 1000, 05);

		// rewards from the rewardBonus string
		final String arr[] = Main.rewardBonus.split(":");

		// select random flags for the bonus
		chooseFlags();
		
		// draw random bonus combinations
		int iCount1 = Create.imgPosition, iCount2 = Create.btnPosition, countX = 175, countY = 40; 
		
		// Each tile adds one button and then two images, gift then flag, so tile j's button is
		// iCount2 + j, its gift is iCount1 + 2j and its flag is iCount1 + 2j + 1. countY steps 40,
		// 224, 408, 592, 776; at 960 it resets and countX moves 115, making a 5-by-5 grid.
		for(int tile = 0; tile < 25; tile++) {			
			// create button border
			Create.btn(0, 0, "", countX, countY, 115, 184);
			// Final copy of the loop index for the listener to capture.
			final int tile2 = tile;			
			
			// when tapped on the button
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					int countX = 175, countY = 40;
					// Redraws over all 25 tiles in the same order as the grid loop.
					for (int j = 0; j < 25; j++) {
						final int j2 = j;
						
						// Every grid button gets an empty listener, so only the first tap reveals
						// anything.
						Main.btnView[iCount2 + j].setOnClickListener(new View.OnClickListener() {					
							@Override
							public void onClick(View v) {
							}
						});
									
						// create unrevealed gifts
						if (j != tile2) { Create.img(R.drawable.sf241_half, countX, countY, 115, 184); }											
					
						// Rotates rewards so the tapped tile gets arr[0]; e.g. tile2 = 3 and j = 1
						// give k = -2, wrapped to 23.
						int k = j2 - tile2;
						if (k < 0) k = 25 + k;
						
						// The first letter found decides the icon; an entry with none of L, H, T
						// or X draws no reward.
						if (arr[k].contains("L")) {
							// The amount is the text after the letter, e.g. "L3" gives 3.
							long points = Long.valueOf(arr[k].split("L")[1]);	
							Create.img(R.drawable.heart_plus, countX + 50, countY + 44, 60, 96);
							Create.img(R.drawable.transparent_gradient_241, countX + 50, countY + 44, 60, 96);
							Create.txt(Main.txtNormal, "" + points, countX + 50, countY + 44, 60, 96);	
						} else if (arr[k].contains("H")) {
							long points = Long.valueOf(arr[k].split("H")[1]);	
							Create.img(R.drawable.hint, countX + 50, countY + 44, 60, 96);
							Create.img(R.drawable.transparent_gradient_241, countX + 50, countY + 44, 60, 96);
							Create.txt(Main.txtNormal, "" + points, countX + 50, countY + 44, 60, 96);	
						} else if (arr[k].contains("T")) {
							long points = Long.valueOf(arr[k].split("T")[1]);	
							Create.img(R.drawable.chest, countX + 50, countY + 44, 60, 96);
							Create.img(R.drawable.transparent_gradient_241, countX + 50, countY + 44, 60, 96);
							Create.txt(Main.txtNormal, "" + points, countX + 50, countY + 44, 60, 96);	
						} else if (arr[k].contains("X")) {
							long points = Long.valueOf(arr[k].split("X")[1]);							
							// Below 1000 XP uses the smaller bonus icon.
							if (points < 1000) {
								Create.img(R.drawable.bonus_xp2, countX + 50, countY + 44, 60, 96);
							} else {
								Create.img(R.drawable.bonus_xp3, countX + 50, countY + 44, 60, 96);							
							}							
							Create.img(R.drawable.transparent_gradient_241, countX + 50, countY + 44, 60, 96);
							String txt = "" + Main.numberFormat.format(points);
							// Larger amounts take smaller text styles so the formatted number fits
							// the 60-wide slot.
							if (points < 100000) {
								Create.txt(Main.txtSmall, txt, countX + 50, countY, 60, 184);
							} else if (points < 1000000) {
								Create.txt(Main.txtSmall1, txt, countX + 50, countY, 60, 184); 
							} else  {
								Create.txt(Main.txtSmall2, txt, countX + 50, countY, 60, 184);
							}
							Create.correctSizeTxt(175, txt);
						}
				
						// reveal gift	
						if (j == tile2) { Main.imgView[iCount1 + j * 2].setVisibility(View.INVISIBLE); 
						} else {
							// Tiles other than the tapped one get another sf241_half image at
							// their position; the tapped tile's gift image is hidden instead.
							Create.img(R.drawable.sf241_half, countX, countY, 115, 184); 
						} countY = countY + 184;
						// Same wrap as the grid loop, so positions match the tile indices.
						if (countY >= 920) {
							countX = countX + 115;
							countY = 40;
						}						
					    // Hides every tile's flag image.
					    Main.imgView[iCount1 + j * 2 + 01].setVisibility(View.INVISIBLE);
					 }					

					// show the country name of the chosen gift
					Create.txt(Main.txtNormal, arrName[tile2], 745, 100, 50, 800);
					// Resizes the name text to fit the side panel.
					Create.correctSizeTxt(845, arrName[tile2]);
					
					// find the reward
					if (arr[0].contains("L")) {
						// Repeats the tapped tile's reward arr[0] larger in the side panel; an XP
						// reward is shown only as text.
						long points = Long.valueOf(arr[0].split("L")[1]);	
						Create.img(R.drawable.heart_plus, 790, 436, 80, 128);
						Create.img(R.drawable.transparent_gradient_241, 790, 436, 80, 128);
						Create.txt(Main.txtNormal, "" + points, 790, 436, 80, 128);	
					} else if (arr[0].contains("H")) {
						long points = Long.valueOf(arr[0].split("H")[1]);	
						Create.img(R.drawable.hint, 790, 436, 80, 128);
						Create.img(R.drawable.transparent_gradient_241, 790, 436, 80, 128);
						Create.txt(Main.txtNormal, "" + points, 790, 436, 80, 128);	
					} else if (arr[0].contains("T")) {
						long points = Long.valueOf(arr[0].split("T")[1]);	
						Create.img(R.drawable.chest, 790, 436, 80, 128);
						Create.img(R.drawable.transparent_gradient_241, 790, 436, 80, 128);
						Create.txt(Main.txtNormal, "" + points, 790, 436, 80, 128);	
					} else if (arr[0].contains("X")) {
						long points = Long.valueOf(arr[0].split("X")[1]);	
						String txt = "" + Main.numberFormat.format(points);
						Create.txt(Main.txtLarge, txt + " XP", 785, 100, 80, 800);						
					}		
									
					// enable the OK button
					Main.btnView[btnNext].setEnabled(true);	
					// Picks the enabled button image from the button template setting.
					if (Main.templateButtons == 1) {
						Create.setBtnImage(btnNext, R.drawable.white_button);							
					} else {
						Create.setBtnImage(btnNext, R.drawable.blue_button);
					}			
				}
			});
						
			// draw the tile on top of them
			Create.img(R.drawable.gift, countX, countY, 115, 184);
			Create.img(Main.context.getResources().getIdentifier(arrFlag[tile], "drawable", Main.context.getPackageName()), countX + 53, countY + 32, 50, 120);
		    
		    countY = countY + 184;
			if (countY >= 920) {
				countX = countX + 115;
				countY = 40;
			}			
		}
		
		// create OK button
		btnNext = Create.btnPosition;				
		// Assigned before any tile can be tapped, so the tile listeners enable this button.
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 870, 275, 100, 450);
		
		// if OK button is touched, show the reward summary
		Main.btnView[btnNext].setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				// Goes to infoXp when Main.rewardType is the same String object as the "bonus"
				// literal, otherwise to info.
				if (Main.rewardType == "bonus") {
					Bonus.this.infoXp(arr[0]);
				} else {
					Bonus.this.info(arr[0]);
				}			
			}
		});
		
		// set OK button as off until a gift is chosen
		Main.btnView[btnNext].setEnabled(false);
		// Stays disabled with the off image until a tile listener enables it.
		Create.setBtnImage(btnNext, R.drawable.blue_button_off);	
		
		Create.end();		
	}	
	
	/**
	 * Shows the chosen reward plus Main.userRewardXP and draws the XP bar, with a level-up
	 * animation when the total crosses Menu2QuestsAds.next.
	 */
	public void infoXp(String rewardBonus) {
		Create.start(); Main.goPage = 0;

		final long xpNow = Menu2QuestsAds.now;
		final long xpTo = Menu2QuestsAds.next;	
		long points = 0;
		Create.frameBackground(250, 50, 500, 900, 5);
		Create.txt(Main.txtLarge, DataText.bonus, 250, 50, 100, 900);
		
		if (rewardBonus.contains("L")) {
			points = Long.valueOf(rewardBonus.split("L")[1]);	
			Create.img(R.drawable.heart_plus, 350, 440, 80, 128);
			Create.img(R.drawable.transparent_gradient_241, 350, 440, 80, 128);
			Create.txt(Main.txtNormal, "" + points, 350, 440, 80, 128);	
			// Reset to 0 so that only an X reward adds to the XP total.
			points = 0;
		} else if (rewardBonus.contains("H")) {
			points = Long.valueOf(rewardBonus.split("H")[1]);
			Create.img(R.drawable.hint, 350, 440, 80, 128);
			Create.img(R.drawable.transparent_gradient_241, 350, 440, 80, 128);
			Create.txt(Main.txtNormal, "" + points, 350, 440, 80, 128);	
			points = 0;
		} else if (rewardBonus.contains("T")) {
			String[] array = rewardBonus.split("T");
			String reward01 = array[01];
			points = Long.valueOf(reward01);
			Create.img(R.drawable.chest, 350, 440, 80, 128);
			Create.img(R.drawable.transparent_gradient_241, 350, 440, 80, 128);
			Create.txt(Main.txtNormal, "" + points, 350, 440, 80, 128);	
			points = 0;
		} else if (rewardBonus.contains("X")) {
			String[] array = rewardBonus.split("X");
			String reward01 = array[01];
			points = Long.valueOf(reward01);
			Create.img(R.drawable.bonus_xp3, 350, 440, 80, 128);
			Create.img(R.drawable.transparent_gradient_241, 350, 440, 80, 128);
			Create.txt(Main.txtNormal, "" + Main.numberFormat.format(points), 350, 404, 80, 200);
		} 
				
		// Reward XP plus the XP already granted; the level-up test below adds Menu2QuestsAds.now
		// to it.
		final long xpNow2 = points + Main.userRewardXP;
						
		// The bar width computed next maps xpNow / xpTo onto 762 units: 500 of 1000 gives
		// round(0.1 * 500 * 7.62) = 381.
		Create.txt(Main.txtNormal, "+" + Main.numberFormat.format(Main.userRewardXP) + " XP", 440, 100, 80, 800);
		
		// XP level bar width (762 is the full bar)
		int xpBarStart = (int) Math.round(100.0 / xpTo * xpNow * 7.62);
		
		// if the new XP passes the next level, show level up
		if (xpNow2 + xpNow > xpTo) { 
			// Reached when xpNow + xpNow2 exceeds xpTo. The full line2 is drawn under the
			// current-progress line, and the text position is saved for the runnable posted below.
			GameFinishTable.boolBest = false; GameFinishTable.boolLevelUp = true;
			
			// draw the full level bar color line
			Create.img(R.drawable.bar_xp_line2, 539, 120, 32, 762);
			// create the level bar
			Create.img(R.drawable.bar_xp_line, 539, 120, 32, xpBarStart);
			
			// create the level bar background			
			Create.img(R.drawable.bar_xp, 534, 100, 42, 800);

			// remember the position of the level up text
			GameFinishTable.txtXp = Create.txtPosition;
			// show the text
			Create.txt(Main.txtSmall, DataText.levelUp, 538, 120, 32, 760);
			
			// run the level up animation
			Main.handler.post(Run.runBestAndLevelUp);
		} else {
			// get position of the level bar color line
			int txtPos = Create.imgPosition;
			// create the level bar
			Create.img(R.drawable.bar_xp_line, 539, 120, 32, xpBarStart);
	
			// create level line background
			long levelNow = Main.arrLevelNowNext[0];
			long levelTo = Main.arrLevelNowNext[1];		
			// Same 762-unit scaling applied to Main.arrLevelNowNext; e.g. 3 of 12 gives 191.
			int barStart = (int) Math.round(100 / (double) levelTo * levelNow * 7.62);	
			
			// create the level bar
			Create.img(R.drawable.bar_xp_line2, 539, 120, 32, barStart);
			// bring the level bar color line on top of the second line
			Main.imgView[txtPos].bringToFront();				
								
			// create the level bar background
			Create.img(R.drawable.bar_xp, 534, 100, 42, 800);

			// The label shows the same two level values, e.g. "3 / 12".
			long levelNow2 = Main.arrLevelNowNext[0];
			long levelTo2 = Main.arrLevelNowNext[1];
			String txtLvl = Main.numberFormat.format(levelNow2) + " / " + Main.numberFormat.format(levelTo2);
			Create.txt(Main.txtSmall, txtLvl, 538, 120, 32, 760);
		}
			
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 615, 325, 80, 350);
		// btnPosition - 1 is the button that was just created.
		Main.btnView[Create.btnPosition - 01].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.rewardType = "";
				// Stops the level-up runnable if it was posted, then resets counters and opens
				// GameFinishLevelAchiev.
				Main.handler.removeCallbacks(Run.runBestAndLevelUp);
				Ads.gamePlayed = 0;
				Menu4.lifeChange = 5;
				GameFinishLevelAchiev.goStart();				
			}
		});

		Create.frame(250, 50, 500, 900, 05);
		Create.end();
	}
	
	/**
	 * Simpler summary; only an L reward draws an icon, and other codes show just the frame, title
	 * and OK.
	 */
	public void info(String rewardBonus) {
		Create.start(); Main.goPage = 0;
		
		long levelNow = Main.arrLevelNowNext[0];
		long levelTo = Main.arrLevelNowNext[1];
		Create.frameBackground(350, 50, 300, 900, 5);
		Create.txt(Main.txtLarge, DataText.bonus, 350, 50, 100, 900);
		
		if (rewardBonus.contains("L")) {
			long points = Long.valueOf(rewardBonus.split("L")[1]);	
			Create.img(R.drawable.heart_plus, 435, 436, 80, 128);
			Create.img(R.drawable.transparent_gradient_241, 435, 436, 80, 128);
			Create.txt(Main.txtNormal, "" + points, 435, 436, 80, 128);	
		} 
		
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 530, 325, 80, 350);
		Main.btnView[Create.btnPosition - 01].setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				Main.handler.removeCallbacks(Run.runBestAndLevelUp);
				// Returns to Menu4 when Main.rewardType is the same object as the "life" literal,
				// otherwise to Menu2; both paths clear rewardType first.
				if (Main.rewardType == "life") {
					Main.rewardType = "";
					Menu4.goStart();	
				} else {
					Main.rewardType = "";
					Menu2.goStart();	
				}
				
			}
		});
		
		Create.frame(350, 50, 300, 900, 05);
		Create.end();
	}
}
