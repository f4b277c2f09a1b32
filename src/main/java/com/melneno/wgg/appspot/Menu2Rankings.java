/*
 * Builds the rankings screen: six panels in a three-row, two-column grid, indexed row * 2 +
 * column. Each panel compares Main.userRanking with Main.userRankingBefore to pick a colour, an
 * arrow and a change count, then draws a rank frame, a rank label, an XP line and a "top" button.
 * ordinalSymbol depends on txtOrdinal, which goStart sets before the layout loop, and it writes
 * suffixes into the placeholder texts that loop creates. The back button either records the
 * current ranks as the new baseline after a game, or returns to Menu2.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

public class Menu2Rankings {
	
	/**
	 * btnBack and txtOrdinal hold indexes into Main.btnView and Main.txtView, taken from Create's
	 * running positions just before those views are created.
	 */
	static int btnBack, btnShare, btnUnlock, txtOrdinal;
	/**
	 * top and topName identify the panel whose "top" button was pressed (0 to 5 and its label);
	 * every one of those buttons also resets maximum to 2500 before calling
	 * MenuConnect.goStart(9).
	 */
	static int top, unlockMethod, maximum = 2500;
	static String topName;
	
	/**
	 * Ranking values follow one convention throughout: 0 means no ranking (gray, "×"), -1 means
	 * beyond 100,000 (shown as "100,000+"), and a positive value is the rank itself.
	 */
	static void goStart() {
		Create.start();
		int x, y, i;
		int page = 261;
		Main.goPage = page;
		
		Create.frameBackground(100, 0, 880, 1000, 5);
		
		String back = DataText.back;
		// Right after a game the back button says ok, and its handler saves the baseline instead
		// of returning to Menu2.
		if (Ads.gamePlayed == 1) {back = DataText.ok;}
		
		// The ranking reload is started only when the screen is not opened straight after a game.
		if (Ads.gamePlayed == 0) {new Run().runRankingReload.start();}
		
		Create.txt(Main.txtLarge, DataText.rankings, 100, 50, 100, 900);
		Create.img(R.drawable.trophy, 122, 50, 60, 72);
		Create.img(R.drawable.trophy, 122, 890, 60, 72);
		
		// -100001 marks a missing ranking; a positive value means the rank improved
		int[] change = {0,0,0,0,0,0,};
		// Worked examples: before 120 and now 85 give 35, which counts as improved. Before 50 and
		// now -1 give 50 - 100000 = -99950. Before 100000 (stored by the back button for a -1
		// rank) and now -1 give 0, which shows as unchanged. A before value of 0 means there is no
		// baseline, so the change is 0.
		for (i = 0; i < 6; i++) {
			if (Main.userRanking[i] == 0) {
				change[i] = -100001;
			}
			else if (Main.userRankingBefore[i] == 0) {
				change[i] = 0;
			}
			else if (Main.userRanking[i] == -1) {
				change[i] = Main.userRankingBefore[i] - 100000;
			}
			else {
				change[i] = Main.userRankingBefore[i] - Main.userRanking[i];
			}
		}
		
		// Panel colour: gray for a missing rank, blue for no change or no baseline, green for a
		// positive change, red for a negative one.
		Create.img( (change[0] == -100001) ? R.drawable.ranking_gray : (change[0] == 0) ? R.drawable.ranking_blue : (change[0] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 185, 30, 50, 470);
		Create.img( (change[1] == -100001) ? R.drawable.ranking_gray : (change[1] == 0) ? R.drawable.ranking_blue : (change[1] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 185, 500, 50, 470);
		Create.img( (change[2] == -100001) ? R.drawable.ranking_gray : (change[2] == 0) ? R.drawable.ranking_blue : (change[2] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 395, 30, 50, 470);
		Create.img( (change[3] == -100001) ? R.drawable.ranking_gray : (change[3] == 0) ? R.drawable.ranking_blue : (change[3] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 395, 500, 50, 470);
		Create.img( (change[4] == -100001) ? R.drawable.ranking_gray : (change[4] == 0) ? R.drawable.ranking_blue : (change[4] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 605, 30, 50, 470);
		Create.img( (change[5] == -100001) ? R.drawable.ranking_gray : (change[5] == 0) ? R.drawable.ranking_blue : (change[5] > 0) ? R.drawable.ranking_green : R.drawable.ranking_red, 605, 500, 50, 470);
		
		// The arrow is gray both for a missing rank and for zero change, because the sentinel
		// -100001 is excluded from the "low" case.
		Create.img( (change[0] > 0) ? R.drawable.arrow_high : ((change[0] < 0) && (change[0] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 330, 40, 60, 65);
		Create.img( (change[1] > 0) ? R.drawable.arrow_high : ((change[1] < 0) && (change[1] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 330, 510, 60, 65);
		Create.img( (change[2] > 0) ? R.drawable.arrow_high : ((change[2] < 0) && (change[2] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 540, 40, 60, 65);
		Create.img( (change[3] > 0) ? R.drawable.arrow_high : ((change[3] < 0) && (change[3] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 540, 510, 60, 65);
		Create.img( (change[4] > 0) ? R.drawable.arrow_high : ((change[4] < 0) && (change[4] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 750, 40, 60, 65);
		Create.img( (change[5] > 0) ? R.drawable.arrow_high : ((change[5] < 0) && (change[5] != -100001)) ? R.drawable.arrow_low : R.drawable.arrow_gray, 750, 510, 60, 65);
		
		// The loop below creates one empty placeholder text per panel for ranks 0, -1 and anything
		// below 100000. Because panels are visited in index order, panel i's placeholder sits at
		// txtOrdinal + i, where ordinalSymbol later writes the suffix.
		txtOrdinal = Create.txtPosition;
		for (x = 0; x < 3; x++) {
			for (y = 0; y < 2; y++) {
				// Rank 0 gets only the placeholder, with no frame. Rank -1 gets the widest frame,
				// 326, starting at 100.
				if (Main.userRanking[(x * 2) + y] == 0) {
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470), 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] == -1) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 100 + (y * 470), 58, 252 + 74, 1);
					Create.frame(256 + 10 + (x * 210), 100 + (y * 470), 58, 252 + 74, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470), 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] < 10) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 102 + 100 + (y * 470), 58, 252 - 126, 1);
					Create.frame(256 + 10 + (x * 210), 102 + 100 + (y * 470), 58, 252 - 126, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470) - 85, 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] < 100) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 102 + 90 + (y * 470), 58, 252 - 106, 1);
					Create.frame(256 + 10 + (x * 210), 102 + 90 + (y * 470), 58, 252 - 106, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470) - 66, 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] < 1000) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 102 + 67 + (y * 470), 58, 252 - 60, 1);
					Create.frame(256 + 10 + (x * 210), 102 + 67 + (y * 470), 58, 252 - 60, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470) - 47, 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] < 10000) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 102 + 42 + (y * 470), 58, 252 - 10, 1);
					Create.frame(256 + 10 + (x * 210), 102 + 42 + (y * 470), 58, 252 - 10, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470) - 19, 50, 50);
				}
				else if (Main.userRanking[(x * 2) + y] < 100000) {
					Create.frameBackgroundRank(256 + 10 + (x * 210), 102 + 23 + (y * 470), 58, 252 + 28, 1);
					Create.frame(256 + 10 + (x * 210), 102 + 23 + (y * 470), 58, 252 + 28, 1);
					Create.txt(Main.txtSmall2, "", 256 + (x * 210), 363 + (y * 470) - 1, 50, 50);
				}
				// The placeholder is left-aligned so the suffix hugs the number rather than
				// centring in its box.
				Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}
		}
		
		// The divider and the four lines use the same 210 pitch as the panel rows in the loop
		// above.
		y = 500; Create.frameLine(1, 186, y, 630, 5);
		x = 185; y = 20; Create.frameLine(0, x, y, 960, 5);
		x += 210; Create.frameLine(0, x, y, 960, 5);
		x += 210; Create.frameLine(0, x, y, 960, 5);
		x += 210; Create.frameLine(0, x, y, 960, 5);
		x += 210; Create.frameLine(0, x, y, 960, 5);
		
		x = 180; y = 30;
		// Panel 0 block: label, XP total, rank text from ordinalSymbol, then the absolute change,
		// or "×" when the change is missing or zero. The next five blocks repeat this pattern with
		// their own index.
		Create.txt(Main.txtNormal, DataText.allTime, x + 2, y, 50, 470);
		Create.correctSizeTxt(300, DataText.allTime);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userXp) + " XP", x + 20, y, 100, 470);
		// ordinalSymbol must run after the loop, because it writes into the placeholders starting
		// at txtOrdinal.
		Create.txt(Main.txtLarge, ordinalSymbol(0), x + 20 + 70, y, 50, 470);
		if (change[0] != -100001 && change[0] != 0) {
			// Only the magnitude is shown; the direction is already conveyed by the arrow and the
			// colour.
			Create.txt(Main.txtLarge, ((change[0] < 0) ? -change[0] : change[0]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[0] < 0) ? -change[0] : change[0]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 240;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		// Each "top" button stores its panel index and label in the shared statics before opening
		// MenuConnect.goStart(9).
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 0; topName = DataText.allTime; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		y = 500;
		// This label is built from the raw Main.userRankingDate[0] value.
		Create.txt(Main.txtNormal, "" + Main.userRankingDate[0], x + 2, y, 50, 470);
		Create.correctSizeTxt(300, "" + Main.userRankingDate[0]);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userXpDate[0]) + " XP", x + 20, y, 100, 470);
		Create.txt(Main.txtLarge, ordinalSymbol(1), x + 20 + 70, y, 50, 470);
		if (change[1] != -100001 && change[1] != 0) {
			Create.txt(Main.txtLarge, ((change[1] < 1) ? -change[1] : change[1]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[1] < 1) ? -change[1] : change[1]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 710;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 1; topName = Main.userRankingDate[0] + ""; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		// x advances by 210 to the next panel row; the two panels in each row use y of 30 and 500.
		x += 210;
		// The value in Main.userRankingDate[1] is used as an index into DataText.arrMonthTxt, and
		// the same expression is repeated as topName in the button below.
		y = 30; Create.txt(Main.txtNormal, "" + DataText.arrMonthTxt[Main.userRankingDate[1]], x + 2, y, 50, 470);
		Create.correctSizeTxt(300, "" + DataText.arrMonthTxt[Main.userRankingDate[1]]);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userXpDate[1]) + " XP", x + 20, y, 100, 470);
		Create.txt(Main.txtLarge, ordinalSymbol(2), x + 20 + 70, y, 50, 470);
		if (change[2] != -100001 && change[2] != 0) {
			Create.txt(Main.txtLarge, ((change[2] < 0) ? -change[2] : change[2]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[2] < 0) ? -change[2] : change[2]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 240;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 2; topName = DataText.arrMonthTxt[Main.userRankingDate[1]] + ""; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		y = 500;
		Create.txt(Main.txtNormal, "" + DataText.arrDayTxt[Main.userRankingDate[3]], x + 2, y, 50, 470);
		Create.correctSizeTxt(300, "" + DataText.arrDayTxt[Main.userRankingDate[3]]);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userXpDate[2]) + " XP", x + 20, y, 100, 470);
		Create.txt(Main.txtLarge, ordinalSymbol(3), x + 20 + 70, y, 50, 470);
		if (change[3] != -100001 && change[3] != 0) {
			Create.txt(Main.txtLarge, ((change[3] < 0) ? -change[3] : change[3]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[3] < 0) ? -change[3] : change[3]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 710;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 3; topName = DataText.arrDayTxt[Main.userRankingDate[3]] + ""; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		x += 210;
		y = 30; Create.txt(Main.txtNormal, DataText.bestScore, x + 2, y, 50, 470);
		Create.correctSizeTxt(300, DataText.bestScore);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userBestScore) + " XP", x + 20, y, 100, 470);
		Create.txt(Main.txtLarge, ordinalSymbol(4), x + 20 + 70, y, 50, 470);
		if (change[4] != -100001 && change[4] != 0) {
			Create.txt(Main.txtLarge, ((change[4] < 0) ? -change[4] : change[4]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[4] < 0) ? -change[4] : change[4]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 240;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 4; topName = DataText.bestScore; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		y = 500; Create.txt(Main.txtNormal, DataText.challenge, x + 2, y, 50, 470);
		Create.correctSizeTxt(300, DataText.challenge);
		Create.txt(Main.txtNormal, Main.numberFormat.format(Main.userBestScoreChallenge) + " XP", x + 20, y, 100, 470);
		Create.txt(Main.txtLarge, ordinalSymbol(5), x + 20 + 70, y, 50, 470);
		if (change[5] != -100001 &&  change[5] != 0) {
			Create.txt(Main.txtLarge, ((change[5] < 0) ? -change[5] : change[5]) + "", x + 150, y + 80, 60, 150);
			Create.correctSizeTxt(125, ((change[5] < 0) ? -change[5] : change[5]) + "");
		}
		else {
			Create.txt(Main.txtLarge, "×", x + 150, y + 80, 60, 150);		
		}
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		y = 710;
		Create.btn(Main.base, Main.txtSmall, DataText.top + " " + Main.numberFormat.format(5000), x + 150, y, 60, 250);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				top = 5; topName = DataText.challenge; maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		
		// btnBack is captured before the button is created, so it equals the new button's index in
		// Main.btnView.
		x = 830; y = 287; btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, back, x, y, 100, 425);
		Main.btnView[btnBack].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// gamePlayed is cleared first, so later visits take the Menu2 path and start the
				// reload again.
				if (Ads.gamePlayed == 1) {
					Ads.gamePlayed = 0;
					// Copying the ranks makes the next visit compare against this one. Positive
					// ranks are stored as is, -1 is stored as 100000 so it reads as unchanged next
					// time (see the change loop), and 0 leaves the old baseline untouched.
					for (int i = 0; i < 6; i++) {
						if (Main.userRanking[i] > 0) {
							Main.userRankingBefore[i] = Main.userRanking[i];
						}
						else if (Main.userRanking[i] == -1) {
							Main.userRankingBefore[i] = 100000;
						}
					}
					// The new baseline is persisted before leaving the screen.
					Main.saveAll(11);
					if (Menu1Review.rate == 1) {
						Menu1Review.goStart();
					}
					else {
						Ads.showInterstitial(0);
					}
				}
				else {
					Menu2.goStart();
				}
			}
		});
		
		Create.frame(100, 0, 880, 1000, 5);
		
		Create.end();
	}
	
	/**
	 * Returns the text for the large rank label of panel i. For getOrdinal() 1 and 2, it returns
	 * only the number and sets the suffix as a side effect on Main.txtView[txtOrdinal + i], so
	 * txtOrdinal and the placeholders must already exist.
	 */
	static String ordinalSymbol(int i){
		
		// Mode 0 appends DataText.st directly to the returned string for every rank, including
		// "100,000" + st + "+" for -1.
		if (Menu1SettingsLanguage.getOrdinal() == 0) {
			if (Main.userRanking[i] == -1) {
				return Main.numberFormat.format((long)100000) + DataText.st + "+";
			}
			else if (Main.userRanking[i] == 0) {
				return "×";
			}
			else {
				return Main.numberFormat.format(Main.userRanking[i]) + DataText.st;
			}
		}
		else if (Menu1SettingsLanguage.getOrdinal() == 2) {
			String number = Main.numberFormat.format(Main.userRanking[i]);
			if (Main.userRanking[i] == -1) {
				number = Main.numberFormat.format((long)100000) + "+";
			}
			else if (Main.userRanking[i] == 0) {
				number = "×";
			}
			if (Main.userRanking[i] == 0) {
				return number;
			}
			else if (Main.userRanking[i] == 1) {
				Main.txtView[txtOrdinal + i].setText(DataText.st);
				return number;
			}
			else if (Main.userRanking[i] == 2) {
				Main.txtView[txtOrdinal + i].setText(DataText.nd);
				return number;
			}
			else if (Main.userRanking[i] == 3) {
				Main.txtView[txtOrdinal + i].setText(DataText.rd);
				return number;
			}
			else {
				Main.txtView[txtOrdinal + i].setText(DataText.th);
				return number;
			}
		}
		else if (Menu1SettingsLanguage.getOrdinal() == 1) {
			String number = Main.numberFormat.format(Main.userRanking[i]);
			if (Main.userRanking[i] == -1) {
				number = Main.numberFormat.format((long)100000) + "+";
			}
			else if (Main.userRanking[i] == 0) {
				number = "×";
			}
			if (Main.userRanking[i] == 0) {
				return number;
			}			
			else if (Main.userRanking[i] == 1) {
				Main.txtView[txtOrdinal + i].setText(DataText.st);
				return number;
			}
			else if (Main.userRanking[i] == 2) {
				Main.txtView[txtOrdinal + i].setText(DataText.nd);
				return number;
			}
			else if (Main.userRanking[i] == 3) {
				Main.txtView[txtOrdinal + i].setText(DataText.rd);
				return number;
			}
			else if (Main.userRanking[i] < 20) {
				Main.txtView[txtOrdinal + i].setText(DataText.th);
				return number;
			}
			else {
				// From 20 up, the suffix comes from the last two characters of the formatted
				// number. For example, 21 gives st, 112 gives th (the second-to-last character is
				// '1'), and 43 gives rd. Any rank of 20 or more has at least two characters, so
				// charAt(length - 2) stays in range.
				if ( (number.charAt(number.length() - 1) == '1') && (number.charAt(number.length() - 2) != '1') ) {
					Main.txtView[txtOrdinal + i].setText(DataText.st);
					return number;
				}
				else if ( (number.charAt(number.length() - 1) == '2') && (number.charAt(number.length() - 2) != '1') ) {
					Main.txtView[txtOrdinal + i].setText(DataText.nd);
					return number;
				}
				else if ( (number.charAt(number.length() - 1) == '3') && (number.charAt(number.length() - 2) != '1') ) {
					Main.txtView[txtOrdinal + i].setText(DataText.rd);
					return number;
				}
				else {
					Main.txtView[txtOrdinal + i].setText(DataText.th);
					return number;
				}
			}
		}
		else {
			return "";
		}
	}
}
