/*
 * Builds a paged hall-of-fame table for the rankings screen and refills it one page of ten rows at
 * a time from arrString, whose entries are colon-separated country, user and max score. goStart
 * creates every view once through Create, records the index of the first view in each group, wires
 * the paging, target and back buttons, and then calls setPage. setPage reads the shared static
 * state (intPage, pages, count, boolTarget, boolWorld, the position arrays) to set the page label,
 * the button states and the row contents. count and arrString must be filled before goStart runs,
 * because pages and every row are derived from them.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu2RankingsHofCountry {
	/* Triple:
	 * 0:Country
	 * 1:User
	 * 2:Max Score
	 */
	
	static int intPage, pages;
	static String[] arrString;
	
	static int btnLeft, btnLeft2, btnRight, btnRight2, btnBack, btnTarget, btnWorld;
	static int txtPage, txtTitle, txtTable;
	static int imgTrophy, imgTarget, imgWorld, imgTable;
	
	/**
	 * goStart resets boolWorld to true only while this is true and then sets it back to true, so a
	 * caller that clears it first keeps its boolWorld choice for one entry.
	 */
	static boolean boolNew = true;
	static int count, countC;
	static int[] myPosition = new int[] {0,0,0,0,0,0};
	static int[] myPositionC = new int[] {0,0,0,0,0,0};
	static int[] arrCount = new int[] {0,0,0,0,0,0};
	static int[] arrCountC = new int[] {0,0,0,0,0,0};
	
	static boolean boolWorld = true;
	static boolean boolTarget = true;
	
	static void goStart() {
		try {
			boolTarget = true;
			if (boolNew) boolWorld = true;
			boolNew = true;
			
			Create.start();
			Main.goPage = 273;
			
			Create.frameBackground(100, 0, 880, 1000, 5);
			
			// Create.txtPosition is the index the next created text view will get, so reading it
			// before Create.txt records that view's slot in Main.txtView; the same pattern is used
			// for every btn and img index below.
			txtTitle = Create.txtPosition;
			Create.txt(Main.txtLarge, DataText.top + " " + Data.TOP_RANK + " - " + Menu2Rankings.topName, 115, 50, 75, 900);
			Create.correctSizeTxt(785,  DataText.top + " " + Data.TOP_RANK + " - " + Menu2Rankings.topName);

			Create.img(R.drawable.trophy, 123, 38, 60, 72);
			Create.img(R.drawable.trophy, 123, 890, 60, 72);

			intPage = 1;

			btnLeft = Create.btnPosition;
			Create.btn(Main.btn_white, Main.txtLarge2, "<", 755, 200, 100, 200);

			btnLeft2 = Create.btnPosition;
			Create.btn(Main.btn_white, Main.txtLarge2, "<<", 755, 0, 100, 200);

			btnRight = Create.btnPosition;
			Create.btn(Main.btn_white, Main.txtLarge2, ">", 755, 600, 100, 200);

			btnRight2 = Create.btnPosition;
			Create.btn(Main.btn_white, Main.txtLarge2, ">>", 755, 800, 100, 200);

			txtPage = Create.txtPosition;
			Create.txt(Main.txtLarge, "", 755, 370, 100, 260);

			// setPage treats each row as three consecutive image slots from imgTable (+0 highlight
			// bar, +1 toggled with the row, +2 flag) and three text slots from txtTable (+0 rank,
			// +1 user, +2 score).
			imgTable = Create.imgPosition;
			txtTable = Create.txtPosition;
			for (int i = 0; i < 10; i++) {
				Create.img(R.drawable.sf_yellow, 193 + 56 * i, 25, 50, 950);
				Create.frameLine(0, 246 + 56 * i, 20, 960, 5);

				Create.txt(Main.txtSmall, "" + (i + 1), 188 + 56 * i, 32, 60, 100);
				Create.img(R.drawable.x_czech_republic_flag, 193 + 56 * i, 126, 50, 120);
				Create.txt(Main.txtSmall, "UserName", 188 + 56 * i, 250, 60, 380);
				Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Create.txt(Main.txtSmall, "17,789,456 XP", 188 + 56 * i, 550, 60, 360);
				Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
			Create.frameLine(0, 190, 20, 960, 5);

			imgTrophy = Create.imgPosition;
			for (int i = 0; i < 10; i++) {
				Create.img(R.drawable.trophy, 201 + 56 * i, 920, 35, 42);
			}

			// Rounds up to whole pages, e.g. count 23 gives (23+9)/10 = 3 pages, the last holding
			// 3 rows.
			pages = (count + 9) / 10;

			Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					intPage--;
					setPage();
				}
			});

			Main.btnView[btnLeft2].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Jumps back ten pages, clamped at page 1.
					if (intPage <= 10) intPage = 1;
					else intPage -= 10;
					setPage();
				}
			});

			Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					intPage++;
					setPage();
				}
			});

			Main.btnView[btnRight2].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Jumps ahead ten pages, or to the last page when fewer than ten remain, e.g.
					// pages 15 and intPage 7 gives 15.
					if (intPage > pages - 10) intPage = pages;
					else intPage += 10;
					setPage();
				}
			});

			btnTarget = Create.btnPosition;
			imgTarget = Create.imgPosition;
			Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 73, 80, 220);
			Create.img(R.drawable.top_target, 869, 139, 55, 88);
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// myPosition holds a zero-based rank, so position 23 lands on page 23/10+1 =
					// 3; the icon then switches to the back image and a second press returns to
					// page 1.
					if (boolTarget) {
						intPage = (myPosition[Menu2Rankings.top] / 10) + 1;
						Create.setImage(imgTarget, R.drawable.top_back);
						boolTarget = false; setPage();
					} else {
						intPage = 1; 
						Create.setImage(imgTarget, R.drawable.top_target);
						boolTarget = true; setPage();
					}
				}
			});

			int flag;

			btnWorld = Create.btnPosition;
			imgWorld = Create.imgPosition;
			flag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Data.setCountryGroup(Main.userCountry)), "drawable", Main.context.getPackageName());

			// Must run after the target button is created, because setPage enables, disables and
			// reskins btnTarget and imgTarget.
			setPage();

			btnBack = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 335, 90, 330);

			Create.frame(100, 0, 880, 1000, 5);

			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Drops the loaded list, so arrString has to be reloaded before this screen is
					// opened again.
					arrString = null;
					Menu2RankingsHofAll.goStart();
				}
			});

			Create.end();
		} catch (Exception e) {
			Data.getException(e);
		}
	}

	static void setPage() {
		int rank, myRank;
		int number = 10;
		String[] arrTop = new String[3];

		if (boolWorld) myRank = myPosition[Menu2Rankings.top];
		else myRank = myPositionC[Menu2Rankings.top];
		
		// With a position of -1 there is no own row to jump to, so on page 1 the button is
		// disabled, and on any other page it is enabled as a back button that returns to page 1.
		if (myRank == -1) {
			if (intPage == 1) {
				Create.setImage(imgTarget, R.drawable.top_target);
				boolTarget = true;
				Create.setBtnImage(btnTarget, R.drawable.kb_rank2_off);
				Main.btnView[btnTarget].setEnabled(false);
			} else {
				Create.setImage(imgTarget, R.drawable.top_back);
				boolTarget = false;
				Create.setBtnImage(btnTarget, Main.rankKb2);
				Main.btnView[btnTarget].setEnabled(true);
			}
		} else {
			// After a jump, paging away from the own page turns the icon back to the target, so
			// the next press jumps to the own page again.
			if (intPage != (myRank/10) + 1 && boolTarget == false) {
				Create.setImage(imgTarget, R.drawable.top_target);
				boolTarget = true;
			}
		}

		if (intPage == 1) {
			Main.txtView[txtPage].setText("1/" + pages);
			Main.btnView[btnLeft].setEnabled(false);
			Main.btnView[btnLeft2].setEnabled(false);
			if (pages <= 1) {
				Main.btnView[btnRight].setEnabled(false);
				Main.btnView[btnRight2].setEnabled(false);
			} else {
				Main.btnView[btnRight].setEnabled(true);
				Main.btnView[btnRight2].setEnabled(true);
			}
		} else if (intPage == pages) {
			Main.txtView[txtPage].setText(pages + "/" + pages);
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnLeft2].setEnabled(true);
			Main.btnView[btnRight].setEnabled(false);
			Main.btnView[btnRight2].setEnabled(false);
		} else {
			Main.txtView[txtPage].setText(intPage + "/" + pages);
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnLeft2].setEnabled(true);
			Main.btnView[btnRight].setEnabled(true);
			Main.btnView[btnRight2].setEnabled(true);
		}

		Log.v("", count + ":" + pages + ":" + intPage );
		// Rows on this page: a full 10, or the remainder on the last page, e.g. count 23 on page 3
		// gives 3.
		number = count - (intPage - 1) * 10;
		if (number > 10) number = 10;
		
		for (int i = 0; i < number; i++) {
			rank = (intPage - 1) * 10 + i;
			Main.txtView[txtTitle].setText(DataText.country);

			// Highlights the row whose zero-based rank equals the own position, only while in
			// jumped mode.
			if (boolTarget == false && rank + 1 == myRank + 1) {
				Main.imgView[imgTable + i * 3].setVisibility(View.VISIBLE);
			} else {
				Main.imgView[imgTable + i * 3].setVisibility(View.INVISIBLE);
			}
			Main.txtView[txtTable + i * 3].setText("" + (rank + 1));

			if (boolWorld) {
				arrTop = arrString[rank].split(":");  
			} 
			Main.txtView[txtTable + i * 3 + 1].setText(arrTop[1]);
			Main.txtView[txtTable + i * 3 + 2].setText(Main.numberFormat.format(Long.valueOf(arrTop[2]))); 

			// getIdentifier returns 0 when no drawable has that name, so the flag name with an "f"
			// suffix is tried first and the plain flag name is the fallback.
			int flag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrTop[0])) + "f", "drawable", Main.context.getPackageName());
			if( flag == 0) flag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrTop[0])), "drawable", Main.context.getPackageName());
			Create.setImage(imgTable + i * 3 + 2, flag);
			Main.imgView[imgTable + i * 3 + 1].setVisibility(View.VISIBLE);
			Main.imgView[imgTrophy + i].setVisibility(View.VISIBLE);
		}
		// Blanks the unused rows from the bottom up, e.g. 3 filled rows clears rows 9 down to 3,
		// keeping the highlight bar visible only on the own row in jumped mode.
		if (number < 10) {
			for (int i = 0; i < 10 - number; i++) {
				if (boolTarget || (intPage - 1) * 10 + i + 1 != myRank + 1) {
					Main.imgView[imgTable + (9 - i) * 3].setVisibility(View.INVISIBLE);
				}
				Main.txtView[txtTable + (9 - i) * 3].setText("");
				Main.txtView[txtTable + (9 - i) * 3 + 1].setText("");
				Main.txtView[txtTable + (9 - i) * 3 + 2].setText("");
				Create.setImage(imgTable + (9 - i) * 3 + 2, 0);
				Main.imgView[imgTable + (9 - i) * 3 + 1].setVisibility(View.INVISIBLE);
				Main.imgView[imgTrophy + (9 - i)].setVisibility(View.INVISIBLE);
			}
		}
	}
}
