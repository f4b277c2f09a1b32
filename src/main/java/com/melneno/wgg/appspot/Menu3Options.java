/*
 * Builds the options page (Main.goPage 31): a grid of seven option rows by four difficulty levels,
 * spread over four pages. Pages 1 to 3 hold seven options each and page 4 holds five. Option row i
 * on page p is index i + 7p - 7 into DataText.arrOptTxt, Main.userUnlock and Main.chckOpt. goStart
 * creates the views and records their first indices; setPage relabels the rows, rebinds the cell
 * clicks and calls setDifficulty, which paints each cell as selected, unselected or locked. The
 * back button returns to Menu3 and calls Main.saveAll(3).
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu3Options {
	
	static void goStart() {
		Create.start();
		Main.goPage = 31;
		Create.frameBackground(100, 50, 875, 900, 5);
		Create.txt(Main.txtLarge, DataText.options, 100, 50, 100, 900);
		Create.txt(Main.txtNormal, DataText.difficulty + ":", 175, 75, 100, 450);
		Create.img(R.drawable.dif1, 190, 500, 60, 96);
		Create.img(R.drawable.dif2, 190, 605, 60, 96);
		Create.img(R.drawable.dif3, 190, 710, 60, 96);
		Create.img(R.drawable.dif4, 190, 815, 60, 96);
		// Option buttons are btnOptions to btnOptions + 6.
		btnOptions = Create.btnPosition;
		for (int a = 0; a < 7; a++) {
			Create.btn(Main.btn_white_click, Main.txtNormal - Main.txtCorrection, "", 
					256 + a * 70, 80, 70, 413);
		}
		for (int b = 0; b < 7; b++) {
			final int b2 = b;
			Main.btnView[btnOptions + b].setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// The click maps the row to its option index; for example, row 3 on page 2 is
					// 3 + 14 - 7 = 10.
					Menu3Options2.goStart(b2 + intPage * 7 - 7);
				}
			});
		}
		// Cells are created one level at a time with seven rows each, so the cell for row c and
		// level h is btnChck + c + h*7, and its light image sits at the same offset from imgChck.
		btnChck = Create.btnPosition;
		imgChck = Create.imgPosition;
		for (int h = 0; h < 4; h++) {
			for (int c = 0; c < 7; c++) {
				Create.btn(Main.btn_white, Main.txtSmall, "", 
						256 + c * 70, 495 + h * 105, 72, 108);
				Main.btnView[Create.btnPosition - 1].setPadding(0, Main.pxH * 20/1000, 0, 0);
			}
			for (int d = 0; d < 7; d++) {
				Create.img(Main.checkOff, 273 + d * 70, 523 + h * 105, 35, 56);
			}
		}
		for (int e = 0; e < 5; e++) {
			Create.frameLine(1, 256, 496 + e * 105, 492, 5);
		}
		for (int f = 0; f < 8; f++) {
			Create.frameLine(0, 255 + f * 70, 51, 898, 5);
		}
		btnLeft = Create.btnPosition;
		Create.btn(Main.btn_white, Main.txtLarge2, "<", 750, 75, 100, 325);
		txtPage = Create.txtPosition;
		Create.txt(Main.txtLarge, "", 750, 400, 100, 200);
		btnRight = Create.btnPosition;
		Create.btn(Main.btn_white, Main.txtLarge2, ">", 750, 600, 100, 325);
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 275, 100, 450);
		
		// btnCover stays hidden except on page 4, where only five of the seven rows hold options.
		btnCover = Create.btnPosition;
		Create.btn(R.drawable.sf241, 0, "", 608, 50, 180, 895);
		Main.btnView[btnCover].setVisibility(View.INVISIBLE);
		Create.frame(100, 50, 875, 900, 5);
		
		setPage();
		Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// intPage is kept within 1 to 4, and setPage runs even at the edge to refresh the
				// view.
				if (intPage > 1) {
					intPage--;
				}
				setPage();
			}
		});
		Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (intPage < 4) {
					intPage++;
				}
				setPage();
			}
		});
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Menu3.goStart();
				Main.saveAll(3);
			}
		});
		Create.end();
	}
	
	/**
	 * Because intPage is static, the page last viewed is kept when the options page is built
	 * again.
	 */
	static int intPage = 1;
	static int txtPage;
	static int btnLeft;
	static int btnRight;
	static int btnBack;
	static int btnCover;
	static int btnOptions;
	static int imgChck;
	static int btnChck;
	
	static void setPage() {
		switch (intPage) {
		case (1):
			Main.txtView[txtPage].setText("1/4");
			Main.btnView[btnLeft].setEnabled(false);
			Main.btnView[btnRight].setEnabled(true);
			break;
		case (2):
			Main.txtView[txtPage].setText("2/4");
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnRight].setEnabled(true);
			break;
		case (3):
			Main.btnView[btnCover].setVisibility(View.INVISIBLE);
			Main.txtView[txtPage].setText("3/4");
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnRight].setEnabled(true);
			break;
		case (4):
			Main.btnView[btnCover].setVisibility(View.VISIBLE);
			Main.txtView[txtPage].setText("4/4");
			Main.btnView[btnLeft].setEnabled(true);
			Main.btnView[btnRight].setEnabled(false);
			break;
		}
		int maxRow = 7;
		if (intPage == 4) {
			maxRow = 5;
		}
		for (int a = 0; a < maxRow; a++) {
			Main.btnView[btnOptions + a].setText(DataText.arrOptTxt[intPage*7 + a - 7]);
		}
		// Every cell's listener is reset here because setDifficulty gives locked cells a listener
		// that opens Menu3Options2, and a cell locked on one page may be unlocked on the next.
		for (int f = 0; f < 4; f++) {
			for (int e = 0; e < 7; e++) {
				final int f2 = f;
				final int e2 = e;
				Main.btnView[btnChck + e + f * 7].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Rows 5 and 6 hold no option on page 4.
						if (intPage == 4 && e2 > 4)
							return;
						if (Main.userUnlock[e2 + intPage*7 - 7] < f2 + 1) {
							return;
						}
						// Clicking the chosen level clears it to 0, and clicking any other
						// unlocked level makes it the choice, so chckOpt holds 0 or a level from 1
						// to 4.
						if (Main.chckOpt[e2 + intPage*7 - 7] == f2 + 1) {
							Main.chckOpt[e2 + intPage*7 - 7] = 0;
						} else {
							Main.chckOpt[e2 + intPage*7 - 7] = f2 + 1;
						}
						setDifficulty();
					}
				});;
			}
		}
		setDifficulty();
	}
	
	static void setDifficulty() {
		int interval = 7;
		if (intPage == 4) {
			interval = 5;
		}
		for (int a = 0; a < interval; a++) {
			for (int b = 0; b < 4; b++) {
				// Level b+1 is unlocked when userUnlock for the option is at least b+1. For
				// example, page 2, row 1, level 3 uses option 8 and cell btnChck + 15; if locked,
				// it shows Data.ARR_LOCK_OPT[1][6], from a table with four entries per row on each
				// page.
				if (Main.userUnlock[intPage*7 + a - 7] >= b + 1) {
					if (Main.chckOpt[intPage*7 + a - 7] == b + 1) {
						Create.setImage(imgChck + a+b*7, R.drawable.green_light);
						Create.setBtnImage(btnChck + a+b*7, Main.btn_white_click);
						Main.btnView[btnChck + a+b*7].setText("");
					} else {
						Create.setImage(imgChck + a+b*7, R.drawable.gray_light);
						Create.setBtnImage(btnChck + a+b*7, Main.btn_white_click);
						Main.btnView[btnChck + a+b*7].setText("");
					}
				} else {
					final int a2 = a;
					Create.setBtnImage(btnChck + a+b*7, R.drawable.lock);
					Main.btnView[btnChck + a+b*7].setText("" + Data.ARR_LOCK_OPT[intPage-1][b + a*4]);
					Main.btnView[btnChck + a+b*7].setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {
							Menu3Options2.goStart(a2 + intPage*7 - 7);
						}
					});
					Create.setImage(imgChck + a+b*7, 0);
				}
			}
		}
	}
}
