/*
 * Shows one ranking as a paged table of ten rows per page, built from arrString entries of the
 * form country:name:points. goStart lays out the views once and stores the index of each group in
 * Main's view arrays through the Create position counters. It then calls setPage, which every
 * paging and target click calls again to refill the rows. All state is shared through static
 * fields, so count, arrString and the position arrays must be filled before goStart runs, and
 * setPage must not run before goStart has set the view indices.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

public class Menu2RankingsHofPlayer {
	/**
	 * Ranking entries, one per player, each split on ':' into country code, name and points; the
	 * back button sets it to null.
	 */
	static String[] arrString;
	/**
	 * When true at goStart, the view switches to the world list; goStart sets it back to true each
	 * time, so a caller that wants to keep the current list must clear it just before calling.
	 */
	static boolean boolNew = true;
	static boolean boolWorld = true;
	/**
	 * True while the target button offers a jump to the player's own page; false while it offers
	 * the way back to page 1 and the player's row is highlighted.
	 */
	static boolean boolTarget = true;
	/**
	 * Chooses where the back button returns: Menu2 when set, Menu2RankingsHofAll otherwise; the
	 * back click clears it.
	 */
	static boolean boolOverMenu = false;
	
	static int count;
	static int countC;
	/**
	 * Zero-based place of the player in each ranking, indexed by Menu2Rankings.top, or -1 when not
	 * listed; the C arrays hold the same for the non-world list.
	 */
	static int[] myPosition = {0, 0, 0, 0, 0, 0};
	static int[] myPositionC = {0, 0, 0, 0, 0, 0};
	static int[] arrCount = {0, 0, 0, 0, 0, 0};
	static int[] arrCountC = {0, 0, 0, 0, 0, 0};
	
	static void goStart() {
		try {
			boolTarget = true;
			if (boolNew) {
				boolWorld = true;
			}
			boolNew = true;
			
			Create.start();
			Main.goPage = 272;
			
			Create.frameBackground(100, 0, 880, 1000, 5); // background
			
			// TITLE
			txtTitle = Create.txtPosition;
			Create.txt(Main.txtLarge, DataText.top + " " + Data.TOP_RANK + " - " + Menu2Rankings.topName, 115, 50, 75, 900);
			Create.correctSizeTxt(785, DataText.top + " " + Data.TOP_RANK + " - " + Menu2Rankings.topName);
			Create.img(R.drawable.trophy, 123, 38, 60, 72); // trophy
			Create.img(R.drawable.trophy, 123, 890, 60, 72); // trophy
			
			// PAGE NUMBER
			intPage = 1;
			// Each view index is read from the Create counter before the view is created, so it
			// points at the view that the next call adds.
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

			// TABLE
			imgTable = Create.imgPosition;
			txtTable = Create.txtPosition;
			// Each row adds its views in a fixed order; setPage relies on it, reading image slots
			// 3*i, 3*i+1 and 3*i+2 as highlight back, line and flag, and texts 3*i, 3*i+1 and
			// 3*i+2 as place, name and points.
			for (int i = 0; i < 10; i++) {
				Create.img(R.drawable.sf_yellow, 193 + 56 * i, 25, 50, 950); // back
				Create.frameLine(0, 246 + 56 * i, 20, 960, 5); // line
				Create.txt(Main.txtSmall, "" + (i + 1), 188+ 56 * i, 32, 60, 100); // place
				Create.img(R.drawable.x_czech_republic_flag, 193 + 56 * i, 126, 50, 120);
				// Sample text; setPage overwrites or clears it.
				Create.txt(Main.txtSmall, "UserName", 188 + 56 * i, 250, 60, 380); // username
				Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); // username LEFT
				Create.txt(Main.txtSmall, "17,789,456 XP", 188 + 56 * i, 550, 60, 360); // credits
				Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL); // credits RIGHT
			}
			Create.frameLine(0, 190, 20, 960, 5); // line
			
			// IMAGE
			imgTrophy = Create.imgPosition;
			
			for (int i = 0; i < 10; i++) {
				Create.img(R.drawable.trophy, 201 + 56 * i, 920, 35, 42); // trophy
			}
			
			// Ceiling division: 25 entries give (25 + 9) / 10 = 3 pages, the last holding 5 rows.
			pages = (count + 9) / 10;
			
			Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					intPage--;
					setPage();
				}
			});
			Main.btnView[btnLeft2].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Jumps ten pages back but stops at page 1, e.g. page 7 goes to 1 and page 15
					// to 5.
					if (intPage <= 10) {
						intPage = 1;
					} else {
						intPage -= 10;
					}
					setPage();
				}
			});
			Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					intPage++;
					setPage();
				}
			});
			Main.btnView[btnRight2].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Jumps ten pages forward but stops at the last page: with 23 pages, page 15
					// goes to 23 since 15 > 13, while page 12 goes to 22.
					if (intPage > pages - 10) {
						intPage = pages;
					} else {
						intPage += 10;
					}
					setPage();
				}
			});
			
			// TARGET
			btnTarget = Create.btnPosition;
			imgTarget = Create.imgPosition;
			Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 73, 80, 220);
			Create.img(R.drawable.top_target, 869, 139, 55, 88);
			
			Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (boolTarget) {
						// Page holding the zero-based place: place 37 gives 37 / 10 + 1 = 4, and
						// setPage then highlights row 7, shown as 38.
						intPage = myPosition[Menu2Rankings.top] / 10 + 1;
						Create.setImage(imgTarget, R.drawable.top_back);
						boolTarget = false;
						setPage();
					} else {
						intPage = 1;
						Create.setImage(imgTarget, R.drawable.top_target);
						boolTarget = true;
						setPage();
					}
				}
			});

			// WORLD
			btnWorld = Create.btnPosition;
			imgWorld = Create.imgPosition;
			int intFlag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Data.setCountryGroup(Main.userCountry)), "drawable", Main.context.getPackageName());
			// Fills the first page and sets the button states.
			setPage();

			// BACK
			btnBack = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 335, 90, 330);
			Create.frame(100, 0, 880, 1000, 5); // frame background
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					arrString = null;
					
					if (boolOverMenu) {
						Menu2.goStart();
						boolOverMenu = false;
					} else {
						Menu2RankingsHofAll.goStart();
					}
				}
			});
			Create.end();
		} catch (Exception e) {Data.getException(e);}
	}
	
	/**
	 * Refreshes the target button, page label, arrows and the ten rows for intPage; the player's
	 * place comes from myPosition or myPositionC, chosen by boolWorld.
	 */
	static void setPage() {
		int intMyPosition;
		
		if (boolWorld) {
			intMyPosition = myPosition[Menu2Rankings.top];
		} else {
			intMyPosition = myPositionC[Menu2Rankings.top];
		}
		
		// TARGET
		if (intMyPosition == -1) {
			// -1 means the player is not in the list: page 1 disables the button, other pages turn
			// it into a way back to page 1.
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
			if (intPage == intMyPosition / 10 + 1) {
				
			} else {
				// Leaving the player's page reverts a back button to the target icon.
				if (!boolTarget) {
					Create.setImage(imgTarget, R.drawable.top_target);
					boolTarget = true;
				}
			}
		}
		
		// PAGE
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

		// TABLE
		int max;
		
		Log.v("", count + ":" + pages + ":" + intPage);
		// Rows on this page: 10, or what is left on the last; e.g. 25 entries on page 3 give 25 -
		// 20 = 5.
		if (count - (intPage - 1) * 10 > 10) {
			max = 10;
		} else {
			max = count - (intPage - 1) * 10;
		}
		String[] arrUser = new String[3];
		
		for (int i = 0; i < max; i++) {
			Main.txtView[txtTitle].setText(DataText.top);
			
			// POSITION
			if (!boolTarget && (intPage - 1) * 10 + i + 1 == intMyPosition + 1) {
				Main.imgView[imgTable + 3 * i].setVisibility(0);
			} else {
				Main.imgView[imgTable + 3 * i].setVisibility(4);
			}
			Main.txtView[txtTable + 3 * i].setText("" + ((intPage - 1) * 10 + i + 1));

			// FLAG + NAME + NUMBER
			if (boolWorld) {
				arrUser = arrString[(intPage - 1) * 10 + i].split(":");
			}
			Main.txtView[txtTable + 3 * i + 1].setText(arrUser[1]);
			Main.txtView[txtTable + 3 * i + 2].setText(Main.numberFormat.format(Long.valueOf(arrUser[2])));
			
			// Tries the flag resource name with an 'f' suffix first and falls back to the plain
			// name when getIdentifier returns 0.
			int intFlag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrUser[0])) + "f", "drawable", Main.context.getPackageName());
			if (intFlag == 0) {
				intFlag = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(arrUser[0])), "drawable", Main.context.getPackageName());
			}
			Create.setImage(imgTable + 3 * i + 2, intFlag);
			
			// LINE
			Main.imgView[imgTable + 3 * i + 1].setVisibility(0);
			
			// TROPHY
			Main.imgView[imgTrophy + i].setVisibility(0);
		}
		// Blanks the unused rows from the bottom up, row 9 first, so a short last page shows no
		// entries left from the previous page.
		if (max < 10) {
			for (int i = 0; i < 10 - max; i++) {
				// POSITION
				if (boolTarget || (intPage - 1) * 10 + i + 1 != intMyPosition + 1) {
					Main.imgView[imgTable + 3 * (9 - i)].setVisibility(4);
				}
				Main.txtView[txtTable + 3 * (9 - i)].setText("");

				// FLAG + NAME + NUMBER
				Main.txtView[txtTable + 3 * (9 - i) + 1].setText("");
				Main.txtView[txtTable + 3 * (9 - i) + 2].setText("");
				
				Create.setImage(imgTable + 3 * (9 - i) + 2, 0);
				
				// LINE
				Main.imgView[imgTable + 3 * (9 - i) + 1].setVisibility(4);
				
				// TROPHY
				Main.imgView[imgTrophy + (9 - i)].setVisibility(4);
			}
		}
	}
	
	// PAGE NUMBER
	static int intPage;
	/**
	 * Indices into Main.txtView and Main.btnView, set in goStart.
	 */
	static int txtPage;
	static int btnLeft;
	static int btnLeft2;
	static int btnRight;
	static int btnRight2;
	
	// TABLE
	static int imgTable;
	/**
	 * First index of the ten table rows, three views per row.
	 */
	static int txtTable;
	/**
	 * Page count derived from count in goStart.
	 */
	static int pages;
	
	// TITLE
	static int txtTitle;
	static int btnTarget;
	static int btnWorld;
	
	// IMAGE
	static int imgTarget;
	static int imgWorld;
	/**
	 * First of the ten row trophies, one per row.
	 */
	static int imgTrophy;
	
	// BACK
	static int btnBack;
}
