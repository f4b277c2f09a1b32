/*
 * Builds a 5x5 board of gift chests hiding shuffled values from Data.ARR_TREASURE_HINT and lets
 * the player open three of them, summing their values into total. Each chest button covers a
 * hidden value text with the same cell index, so opening a chest hides the button and shows the
 * value. After the third pick all values are revealed, unchosen cells are overlaid and chest
 * clicks do nothing. The Next button to Menu2Treasure3 is then enabled.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Treasure2 {
	
	/**
	 * Picks left, counting down from 3; it also selects which of tr1, tr2 or tr3 records the
	 * current pick.
	 */
	static int treasure;
	static int total;
	static int imgTreasure;
	static int txtTotal;
	static int txtChoose;
	static int tr1;
	static int tr2;
	static int tr3;
	
	static int btnChest;
	static int txtTreasure;
	
	static int btnNext;
	
	static void goStart() {
		Create.start();
		
		Main.goPage = 0;
		
		treasure = 3;
		total = 0;
		// A cloned copy is shuffled with 100 random swaps over its first 25 entries, so Data's
		// array stays in its order.
		int[] arrHint = Data.ARR_TREASURE_HINT.clone();
		int random1;
		int random2;
		int hinttemp;
		for (int i1 = 0; i1 < 100; i1++) {
			random1 = Main.random.nextInt(25);
			random2 = Main.random.nextInt(25);
			hinttemp = arrHint[random1];
			arrHint[random1] = arrHint[random2];
			arrHint[random2] = hinttemp;
		}
		// Listeners read values from this copy, which is in the same order as the value texts, so
		// cell FINi*5+FINj adds the value it shows.
		final int[] FinArrTreasure = arrHint.clone();
		
		Create.frameBackground(100, 0, 900, 1000, 5);
		Create.txt(Main.txtLarge, DataText.treasure, 105, 50, 100, 900);
		Create.frame(100, 0, 900, 1000, 5);
		
		Create.img(R.drawable.hint, 125, 100, 65, 104);
		Create.img(R.drawable.hint, 125, 796, 65, 104);
		
		// Value texts start invisible; a cell's index is column*5+row, the same numbering the
		// chest buttons use.
		txtTreasure = Create.txtPosition;
		for (int q1 = 0; q1 < 5; q1++) {
			for (int q2 = 0; q2 < 5; q2++) {
				Create.txt(Main.txtNormal, arrHint[q1 * 5 + q2]+"", q1 * 105 + 220, q2 * 184 + 54, 105, 95);
				Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				Main.txtView[Create.txtPosition - 1].setVisibility(4);
			}
		}
		
		imgTreasure = Create.imgPosition;
		for (int i1 = 0; i1 < 5; i1++) {
			for (int i2 = 0; i2 < 5; i2++) {
				Create.img(R.drawable.hint, 100 + 100 + (i1) * 105 + 46, 45 + (i2) * 184 + 93, 50, 80);
			}
		}
		
		btnChest = Create.btnPosition;
		for (int i1 = 0; i1 < 5; i1++) {
			for (int i2 = 0; i2 < 5; i2++) {
				Create.btn(R.drawable.gift, 0f, "", i1 * 105 + 200, i2 * 184 + 60, 105, 168);
			}
		}
		
		for (int i1 = 0; i1 < 5; i1++) {
			for (int i2 = 0; i2 < 5; i2++) {
				final int FINi = i1;
				final int FINj = i2;
				Main.btnView[btnChest + i1*5+i2].setOnClickListener(new View.OnClickListener(){
					public void onClick(View v) {
						// An opened chest becomes invisible and takes no more clicks, so no cell
						// is counted twice.
						Main.btnView[btnChest + FINi*5+FINj].setVisibility(4);
						Main.txtView[txtTreasure + FINi*5+FINj].setVisibility(0);
						
						if (treasure == 3) {
							tr1 = (FINi * 5) + FINj;
						} else if (treasure == 2) {
							tr2 = (FINi * 5) + FINj;
						} else {
							tr3 = (FINi * 5) + FINj;
						}
						
						treasure--;
						Main.txtView[txtChoose].setText(DataText.choose+": "+treasure);
						// Picking values 5, 12 and 3 gives total 20, shown as +20.
						total = total + FinArrTreasure[FINi*5+FINj];
						Main.txtView[txtTotal].setText("+"+total);
						
						if (treasure == 0) {
							Main.txtView[txtChoose].setText("");
							for (int i1 = 0; i1 < 5; i1++) {
								for (int i2 = 0; i2 < 5; i2++) {
									if ((i1 * 5) + i2 != tr1 && (i1 * 5) + i2 != tr2 && (i1 * 5) + i2 != tr3) {
										// Overlays every cell that is not one of the three picks
										// with a half image.
										Create.img(R.drawable.sf241_half, i1 * 105 + 200, i2 * 184 + 60, 105, 168);
									}
								}
							}
							for (int i1 = 0; i1 < 5; i1++) {
								for (int i2 = 0; i2 < 5; i2++) {
									if ((i1 * 5) + i2 != tr1 && (i1 * 5) + i2 != tr2 && (i1 * 5) + i2 != tr3) {
										Create.img(R.drawable.sf241_half, i1 * 105 + 200, i2 * 184 + 60, 105, 168);
									}
								}
							}
							for (int i1 = 0; i1 < 5; i1++) {
								for (int i2 = 0; i2 < 5; i2++) {
									// Hint images and value texts are brought above the overlays
									// and every value is made visible, so the unchosen values show
									// as well.
									Main.imgView[imgTreasure + (i1*5) + i2].bringToFront();
									Main.txtView[txtTreasure + (i1*5) + i2].bringToFront();
									Main.txtView[txtTreasure + (i1*5) + i2].setVisibility(0);
								}
							}
							for (int i1 = 0; i1 < 5; i1++) {
								for (int i2 = 0; i2 < 5; i2++) {
									if ((i1 * 5) + i2 != tr1 && (i1 * 5) + i2 != tr2 && (i1 * 5) + i2 != tr3) {
										Create.img(R.drawable.sf241_half, i1 * 105 + 200, i2 * 184 + 60, 105, 168);
									}
								}
							}
							for (int i1 = 0; i1 < 5; i1++) {
								for (int i2 = 0; i2 < 5; i2++) {
									// Empty listeners make the remaining chests do nothing once
									// three have been chosen.
									Main.btnView[btnChest + i1*5+i2].setOnClickListener(new View.OnClickListener(){
										public void onClick(View v) {
										}
									});
								}
							}
							Main.btnView[btnNext].setEnabled(true);
							Create.setBtnImage(btnNext, Main.base);
						}
					}
				});
			}
		}
		
		txtChoose = Create.txtPosition;
		Create.txt(Main.txtNormal, DataText.choose+": "+treasure, 725, 50, 50, 900);
		
		txtTotal = Create.txtPosition;
		Create.txt(Main.txtLarge, "+"+total, 780, 50, 60, 450);
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		Create.img(R.drawable.hint, 780, 510, 60, 96);
		
		btnNext = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.next, 870, 275, 100, 450);
		Main.btnView[btnNext].setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Menu2Treasure3.goStart();	
			}
		});
		Main.btnView[btnNext].setEnabled(false);
		Create.setBtnImage(btnNext, R.drawable.blue_button_off);
		
		Create.end();
		
	}

}
