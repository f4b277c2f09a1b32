/*
 * Builds a paged hall-of-fame ranking screen that shows ten rows per page, filled from
 * colon-separated records held in static state. goStart resets the view flags and creates the
 * title, the page-navigation buttons, ten row slots and, for one user id, the target and world
 * buttons. It wires their click handlers and then calls setPage once. Every navigation click
 * changes intPage and calls setPage again, which rewrites the page label, button states, title and
 * row contents in place. count, pages, arrString, topName and the position arrays must be filled
 * before goStart runs.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu2RankingsHofAll {

	/**
	 * The player's zero-based place in the world list (myPosition) and the country list
	 * (myPositionC), indexed by Menu2Rankings.top; setPage treats -1 as not listed.
	 */
	static int[] myPosition = { 0, 0, 0, 0, 0, 0 };
	static int[] myPositionC = { 0, 0, 0, 0, 0, 0 };
	static int[] arrCount = { 0, 0, 0, 0, 0, 0 };
	static int[] arrCountC = { 0, 0, 0, 0, 0, 0 };

	static boolean boolNew = true;
	static boolean boolWorld = true;
	static boolean boolTarget = true;

	/**
	 * Number of records in arrString; it sets the page count and how many rows the last page
	 * fills.
	 */
	static int count;
	static int countC;
	static String[] arrString;
	static String[] topName;
	static int pages;

	/**
	 * intPage is the one-based current page; the other ints are indices into Main's view arrays,
	 * read from Create's position counters just before each widget was created.
	 */
	static int intPage;
	static int btnLeft;
	static int btnRight;
	static int btnLeft2;
	static int btnRight2;
	static int txtPage;
	static int imgTable;
	static int txtTable;
	static int btnTarget;
	static int imgTarget;
	static int btnWorld;
	static int imgWorld;
	static int txtTitle;
	static int btnBack;

	static void goStart() {
		try {

			// boolWorld goes back to true unless a caller cleared boolNew before this call;
			// boolNew is then set true again, so the next plain call resets it.
			boolTarget = true;
			if (boolNew) {
				boolWorld = true;
			}
			boolNew = true;

			Create.start();
			Main.goPage = 271;

			Create.frameBackground(100, 0, 880, 1000, 5);

			txtTitle = Create.txtPosition;
			Create.txt(Main.txtNormal, DataText.top + " " + Data.TOP_RANK + " - "
					+ Menu2Rankings.topName, 134, 50, 75, 900);
			Create.correctSizeTxt(785, DataText.top + " "
					+ Data.TOP_RANK + " - " + Menu2Rankings.topName);
			if (Menu2Rankings.top == 1) {
				Create.txt(Main.txtLarge, DataText.history + " - " + DataText.top
						+ " 100", 98, 50, 75, 900);
			} else if (Menu2Rankings.top == 2) {
				Create.txt(Main.txtLarge, DataText.history + " - " + DataText.top
						+ " 50", 98, 50, 75, 900);
			} else if (Menu2Rankings.top == 3) {
				Create.txt(Main.txtLarge, DataText.history + " - " + DataText.top
						+ " 10", 98, 50, 75, 900);
			}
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

			// imgTable and txtTable mark the first row slot. setPage reaches row z at base + z*3:
			// image +0 is the highlight and +2 is the flag, and texts +0, +1, +2 get the record's
			// field 4, the name and the XP.
			imgTable = Create.imgPosition;

			txtTable = Create.txtPosition;

			for (int z = 0; z < 10; z++) {
				Create.img(R.drawable.sf_yellow, 193 + (z * 56), 25,
						50, 950);
				Create.frameLine(0, 246 + (z * 56), 20,
						960, 5);
				Create.txt(Main.txtSmall, "" + (z + 1), 188 + (z * 56),
						32, 60, 100);

				Create.img(R.drawable.x_czech_republic_flag, 193
						+ (z * 56), 126, 50, 120);

				Create.txt(Main.txtSmall, "UserName", 188 + (z * 56),
						250, 60, 380);
				// txtPosition - 1 addresses the text created on the line above.
				Main.txtView[Create.txtPosition - 1]
						.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				Create.txt(Main.txtSmall, "0 XP", 188 + (z * 56), 600,
						60, 360);
				Main.txtView[Create.txtPosition - 1]
						.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
			Create.frameLine(0, 190, 20, 960,
					5);

			// Ceiling division: a count of 23 gives 3 pages, and a count of 0 gives 0.
			pages = (count + 9) / 10;

			Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					intPage -= 1;
					setPage();
				}
			});

			// The jump step is 5 when top is 2 and 10 otherwise, and it is clamped at page 1.
			Main.btnView[btnLeft2].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Menu2Rankings.top == 2) {
						if (intPage <= 5) {
							intPage = 1;
						} else {
							intPage -= 5;
						}
					} else {
						if (intPage <= 10) {
							intPage = 1;
						} else {
							intPage -= 10;
						}
					}
					setPage();
				}
			});

			Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					intPage += 1;
					setPage();
				}
			});

			Main.btnView[btnRight2].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Example with pages 12 and top 1: from intPage 4, 4 > 2, so it jumps to page
					// 12; from page 1 it goes to page 11.
					if (Menu2Rankings.top == 2) {
						if (intPage > pages - 5) {
							intPage = pages;
						} else {
							intPage += 5;
						}
					} else {
						if (intPage > pages - 10) {
							intPage = pages;
						} else {
							intPage += 10;
						}
					}
					setPage();
				}
			});

			btnTarget = Create.btnPosition;
			imgTarget = Create.imgPosition;

			// The target and world buttons are created only when the interned user id equals this
			// literal.
			if (Main.userId.intern() == "1000100101 ") {
				Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 73, 80, 220);
				Create.img(R.drawable.top_podium, 869, 139, 55, 88);
				Main.btnView[Create.btnPosition - 1]
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MenuConnect.goStart(19);
							}
						});
				btnWorld = Create.btnPosition;
				imgWorld = Create.imgPosition;
				// Looks up the flag drawable by name for the country group of the user's country.
				int id = Main.context.getResources().getIdentifier(
						Data.getCountryFlag(Data.setCountryGroup(Main.userCountry)), "drawable",
						Main.context.getPackageName());
				Create.btn(Main.rankKb2, Main.txtNormal, "", 855, 707, 80, 220);
				Create.img(id, 874, 763, 45, 108);
				Create.setImage(imgWorld, R.drawable.top_world);
				Main.btnView[btnWorld]
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								MenuConnect.goStart(20);
							}
						});
			}

			// setPage must run only after btnTarget, imgTarget and the row slots have been
			// recorded, since it addresses them.
			setPage();

			btnBack = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 335, 90, 330);

			Create.frame(100, 0, 880, 1000, 5);

			Main.btnView[Create.btnPosition - 1]
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Releases the shared record and title arrays before leaving for the
							// top-ranking menu.
							arrString = null;
							topName = null;
							Menu2RankingsTop.goStart();
						}
					});

			Create.end();
		} catch (Exception e) {
			Data.getException(e);
		}
	}

	static void setPage() {

		int ourPos;

		if (boolWorld) {
			ourPos = myPosition[Menu2Rankings.top];
		} else {
			ourPos = myPositionC[Menu2Rankings.top];
		}

		// With no own position, the target button is disabled on page 1 and enabled with the
		// podium icon on later pages.
		if (ourPos == -1) {
			if (intPage == 1) {
				Create.setImage(imgTarget, R.drawable.top_target);
				boolTarget = true;
				if (Menu2Rankings.top == 3) {
					Create.setBtnImage(btnTarget, R.drawable.kb_rank1_off);
				} else {
					Create.setBtnImage(btnTarget, R.drawable.kb_rank2_off);
				}
				Main.btnView[btnTarget].setEnabled(false);
			} else {
				Create.setImage(imgTarget, R.drawable.top_podium);
				boolTarget = false;
				if (Menu2Rankings.top == 3) {
					Create.setBtnImage(btnTarget, Main.rankKb1);
				} else {
					Create.setBtnImage(btnTarget, Main.rankKb2);
				}
				Main.btnView[btnTarget].setEnabled(true);
			}
		} else {
			// ourPos / 10 + 1 is the page holding the player, so ourPos 23 gives page 3; on any
			// other page the target icon reverts.
			if (intPage != (ourPos / 10 + 1)) {
				if (!boolTarget) {
					Create.setImage(imgTarget, R.drawable.top_target);
					boolTarget = true;
				}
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

		String[] txts = new String[3];
		Log.v("", count + ":" + pages + ":" + intPage);
		// Rows to fill on this page: with count 23, page 3 gets 3 rows; full pages are capped at
		// 10.
		int z1 = count - ((intPage - 1) * 10);
		if (z1 > 10)
			z1 = 10;
		for (int z = 0; z < z1; z++) {
			// The title is taken from topName by page index, and page 1 of top 3 gets the
			// yesterday label appended.
			if (intPage == 1 && Menu2Rankings.top == 3) {
				Main.txtView[txtTitle].setTextSize(Main.txtNormal);
				Main.txtView[txtTitle].setText(topName[intPage - 1] + " ("
						+ DataText.yesterday + ")");
				Create.correctSizeTxtId(750, topName[intPage - 1]
						+ " (" + DataText.yesterday + ")", txtTitle);
			} else {
				Main.txtView[txtTitle].setTextSize(Main.txtNormal);
				Main.txtView[txtTitle].setText(topName[intPage - 1]);
				Create.correctSizeTxtId(750, topName[intPage - 1], txtTitle);
			}

			// ourPos is zero-based, so it is compared with the one-based absolute row number: row
			// z=4 on page 3 is 25, which matches ourPos 24.
			if (!boolTarget
					&& (((intPage - 1) * 10) + z + 1 == (ourPos + 1))) {
				Main.imgView[imgTable + (z * 3)].setVisibility(View.VISIBLE);
			} else {
				Main.imgView[imgTable + (z * 3)].setVisibility(View.INVISIBLE);
			}

			if (boolWorld) {
				// Record fields: 0 is the country code, 1 the name, 2 the XP parsed as a long, 3
				// the value shown after "+" when fitting the size, and 4 the first text slot.
				txts = arrString[(((intPage - 1) * 10) + z)].split(":");
			}

			Main.txtView[txtTable + (z * 3)].setText((String) txts[4]);
			Main.txtView[txtTable + (z * 3) + 1].setText((String) txts[1]);
			Main.txtView[txtTable + (z * 3) + 2]
					.setText(Main.numberFormat.format(Long
							.valueOf(txts[2])) + " XP");
			Main.txtView[txtTable + (z * 3) + 2]
					.setTextSize(Main.txtSmall);

			Create.correctSizeTxtId(350,
					Main.numberFormat.format(Long.valueOf(txts[2])) + " XP, +" + txts[3],
					txtTable + (z * 3) + 2);

			int id = Main.context.getResources().getIdentifier(
					Data.getCountryFlag(Integer.valueOf(txts[0])) + "f", "drawable",
					Main.context.getPackageName());
			// getIdentifier returns 0 when no drawable has that name, so the lookup falls back
			// from the "f"-suffixed flag to the plain one.
			if (id == 0) {
				id = Main.context.getResources().getIdentifier(
						Data.getCountryFlag(Integer.valueOf(txts[0])), "drawable",
						Main.context.getPackageName());
			}

			Create.setImage(imgTable + (z * 3) + 2, id);
			Main.imgView[imgTable + (z * 3) + 1].setVisibility(View.VISIBLE);
		}

		// Blanks the unused slots from the bottom up: when z1 is 3, slots 9 down to 3 are cleared,
		// and their text, flag and middle image are hidden.
		if (z1 < 10) {
			for (int z = 0; z < (10 - z1); z++) {
				if (!boolTarget
						&& (((intPage - 1) * 10) + z + 1 == (ourPos + 1))) {

				} else {
					Main.imgView[imgTable + ((9 - z) * 3)]
							.setVisibility(View.INVISIBLE);
				}
				Main.txtView[txtTable + ((9 - z) * 3)].setText("");
				Main.txtView[txtTable + ((9 - z) * 3) + 1]
						.setText("");
				Main.txtView[txtTable + ((9 - z) * 3) + 2]
						.setText("");
				Create.setImage(imgTable + ((9 - z) * 3) + 2, 0);
				Main.imgView[imgTable + ((9 - z) * 3) + 1]
						.setVisibility(View.INVISIBLE);
			}
		}

	}

}
