/*
 * Builds the purchase page for one option's difficulty levels. goStart opens a page with
 * Create.start and titles it with that option's text. It then lays out five rows separated by
 * lines: one buy button for each level 1 to 4, and one bundle button for every level still locked.
 * Main.userUnlock[options] decides which buttons are enabled, so each level can only be bought
 * after the one before it. An enabled button's listener records the chosen level, sets price and
 * item on GoogleNew's static fields, saves, and starts the purchase. A Back button returns to
 * Menu3Options, and the build is closed with Create.end.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu3Options2 {	
	
	/**
	 * unlockOptions is the option index for the page being shown and selects both the title text
	 * and the Main.userUnlock entry. unlockDifficulty holds the level chosen by the last buy
	 * click, and every bundle stores 4. btnBack is the Main.btnView index of the Back button.
	 */
	static int unlockOptions, unlockDifficulty, btnBack;
	
	/**
	 * options indexes both DataText.arrOptTxt and Main.userUnlock, so it must be a valid index
	 * into each array; the page number 32 is stored in Main.goPage before anything is drawn.
	 */
	static void goStart(int options) {
		
		Create.start();
		
		Main.goPage = 32;
		unlockOptions = options;
		
		
		Create.frameBackground( 100, 0, 800, 1000, 5);
		
		
		Create.txt(Main.txtLarge, DataText.arrOptTxt[unlockOptions], 100, 50, 100, 900);		
		Create.correctSizeTxt(855, DataText.arrOptTxt[unlockOptions]);
		

		// A stored value above 3 means all four levels are unlocked, so the subtitle says so. With
		// exactly 3, the general unlock text is shown and the level-4 button stays enabled.
		if (Main.userUnlock[unlockOptions] > 3) {
			Create.txt(Main.txtNormal, DataText.alreadyUnlock, 150, 50, 100, 900);		
			Create.correctSizeTxt(855, DataText.alreadyUnlock);
		} else {
			Create.txt(Main.txtNormal, DataText.unlockAll, 150, 50, 100, 900);		
			Create.correctSizeTxt(855, DataText.unlockAll);
		}
		
	
		//Darstellen der Linien
		Create.frameLine(1, 236, 400, 249*2, 5);
		// Horizontal separators every 100 units from 235 to 735 bound the five purchase rows,
		// whose icons and buttons start 20 below each line (255, 355, 455, 555, 655).
		Create.frameLine(0, 235, 20, 240*4, 5);
		Create.frameLine(0, 335, 20, 240*4, 5);
		Create.frameLine(0, 435, 20, 240*4, 5);
		Create.frameLine(0, 535, 20, 240*4, 5);
		Create.frameLine(0, 635, 20, 240*4, 5);
		Create.frameLine(0, 735, 20, 240*4, 5);
		
		
		//Darstellung des Schwierigkeitsgrades 1
		Create.img(R.drawable.dif1, 255, 166, 240/4, 120*4/5);
		
		//Darstellen des Preises
		if ("GOOGLE".intern() == "GOOGLE") {
			// Identical string literals share one interned instance, so this reference comparison
			// is true and the Google price constant is shown. The same test selects the Google
			// branch in every price block and click handler below.
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK1, 235, 400, 100, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK1);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 0.99", 235, 400, 100, 265);
			Create.correctSizeTxt(250, "USD 0.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 290, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		
		//Kaufbutton for difficulty level 1
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 255, 665, 60, 270);
		// Level 1 can be bought only while the stored value is not above 0. Otherwise the button
		// just created, addressed as Create.btnPosition-1, gets the off image and is disabled.
		if (Main.userUnlock[unlockOptions] > 0) {
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
		} else {
			// The click marks itemOwned, clears Menu1Settings2.str and saves with saveAll. It sets
			// the static price and item on GoogleNew before buyProduct runs, so the purchase reads
			// this row's values. Items 5 to 8 belong to levels 1 to 4, and items 9 to 11 to the
			// bundles.
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 1;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 5;
						google.buyProduct();
					}
				} });
		}

		
		//Darstellung des Schwierigkeitsgrades 2
		Create.img(R.drawable.dif2, 355, 166, 240/4, 120*4/5);
		
		//Darstellen des Preises
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK2, 335, 400, 100, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK2);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 0.99", 335, 400, 100, 265);
			Create.correctSizeTxt(250, "USD 0.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 390, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}		
		
		//Kaufbutton for difficulty level 2
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 355, 665, 60, 270);
		// Levels 2 to 4 each require exactly the previous level: the button for level k is enabled
		// only when the stored value equals k-1. Example: with value 2, levels 1 and 2 are
		// disabled, level 3 is enabled and level 4 is disabled.
		if (Main.userUnlock[unlockOptions] != 1) {
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
		} else {
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 2;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 6;
						google.buyProduct();
					}
				}});
		}
		
		
		//Darstellung des Schwierigkeitsgrades 3
		Create.img(R.drawable.dif3, 455, 166, 240/4, 120*4/5);
		
		//Darstellen des Preises
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK3, 435, 400, 100, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK3);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 0.99", 435, 400, 100, 265);
			Create.correctSizeTxt(250, "USD 0.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 490, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		
		//Kaufbutton for difficulty level 3
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 455, 665, 60, 270);
		if (Main.userUnlock[unlockOptions] != 2) {
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
		} else {
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 3;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 7;
						google.buyProduct();
					}
				}});			
		}
		
		
		//Darstellung des Schwierigkeitsgrades 4
		Create.img(R.drawable.dif4, 555, 166, 240/4, 120*4/5);
		
		//Darstellen des Preises
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK4, 535, 400, 100, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK4);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 0.99", 535, 400, 100, 265);
			Create.correctSizeTxt(250, "USD 0.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 590, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		
		//Kaufbutton for difficulty level 4
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 555, 665, 60, 270);
		if (Main.userUnlock[unlockOptions] != 3) {
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
		} else {
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 4;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 8;
						google.buyProduct();
					}
				}});
		}		
			
		
		//******************* Hier werden die Buttons zur Premium Normal Version platziert
		
		//Kaufbutton for full version
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 655, 665, 60, 270);
		// The bundle row offers every level not yet unlocked, with icons, price and item chosen by
		// the same stored count. Its button is created before the switch, so each case addresses
		// it as btnPosition-1.
		int tmp = Main.userUnlock[unlockOptions];
		switch(tmp) {
		
		// With nothing unlocked, all four icons are shown at offsets 46, 126, 206 and 286 (step
		// 80), and the button buys the full set as item 9 for 2.99.
		case 0:
			//Darstellen aller 4 Grade
			Create.img(R.drawable.dif1, 655, 46, 60, 120*4/5);
			Create.img(R.drawable.dif2, 655, 126, 60, 120*4/5);
			Create.img(R.drawable.dif3, 655, 206, 60, 120*4/5);
			Create.img(R.drawable.dif4, 655, 286, 60, 120*4/5);
			//Darstellen des Preises
			if ("GOOGLE".intern() == "GOOGLE") {
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK1234, 635, 400, 100, 265);
				Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK1234);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 2.99", 635, 400, 100, 265);
				Create.correctSizeTxt(250, "USD 2.99");
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 690, 400, 50, 265);
				Create.correctSizeTxt(200, "+" + DataText.vat);		
			}
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every bundle records 4, the highest level it reaches.
					unlockDifficulty = 4;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE"){
						GoogleNew.price = 2.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 9;
						google.buyProduct();
					}
				}});
			break;
			
		// Icons start 40 further in for each level already owned, so each group stays centred on
		// 166, the offset of the single-level icons: 86 to 246 here, 126 to 206 for case 2.
		// 120*4/5 evaluates to 96 in integer arithmetic. With one level owned, the bundle is item
		// 10 at 1.99.
		case 1:
			//Darstellen bis auf den 1 Grad
			Create.img(R.drawable.dif2, 655, 86, 60, 120*4/5);
			Create.img(R.drawable.dif3, 655, 166, 60, 120*4/5);
			Create.img(R.drawable.dif4, 655, 246, 60, 120*4/5);
			//Darstellen des Preises
			if ("GOOGLE".intern() == "GOOGLE") {
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK234, 635, 400, 100, 265);
				Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK234);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 1.99", 635, 400, 100, 265);
				Create.correctSizeTxt(250, "USD 1.99");
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 690, 400, 50, 265);
				Create.correctSizeTxt(200, "+" + DataText.vat);
			}
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 4;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE"){
						GoogleNew.price = 1.99;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 10;
						google.buyProduct();
					}
				}});
			break;
			
		// With two levels owned, only levels 3 and 4 remain, sold together as item 11 at 1.49.
		case 2:
			//Darstellen bis auf den 2 Grad
			Create.img(R.drawable.dif3, 655, 126, 60, 120*4/5);
			Create.img(R.drawable.dif4, 655, 206, 60, 120*4/5);
			//Darstellen des Preises
			if ("GOOGLE".intern() == "GOOGLE") {
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK34, 635, 400, 100, 265);
				Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK34);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 1.49", 635, 400, 100, 265);
				Create.correctSizeTxt(250, "USD 1.49");
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 690, 400, 50, 265);
				Create.correctSizeTxt(200, "+" + DataText.vat);
			}
			Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					unlockDifficulty = 4;
					if ("GOOGLE".intern() == "AMAZON") {
						
					} else if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 1.49;
						Main.itemOwned = 1;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew google = new GoogleNew();
						GoogleNew.item = 11;
						google.buyProduct();
					}
				}});
			break;
			
		// Once three levels are owned, the bundle button is disabled while the full set and its
		// price are still shown; the remaining level 4 is sold only through its own row. Values
		// outside 0 to 4 match no case and leave this row without icons, price or listener.
		case 3:
		case 4:
			//Darstellen aller 4 Grade
			Create.img(R.drawable.dif1, 655, 46, 60, 120*4/5);
			Create.img(R.drawable.dif2, 655, 126, 60, 120*4/5);
			Create.img(R.drawable.dif3, 655, 206, 60, 120*4/5);
			Create.img(R.drawable.dif4, 655, 286, 60, 120*4/5);
			//Sperren des Buttons
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition-1].setEnabled(false);	
			//Darstellen des Preises
			if ("GOOGLE".intern() == "GOOGLE") {
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_UNLOCK1234, 635, 400, 100, 265);
				Create.correctSizeTxt(250, Data.GOOGLE_PRICE_UNLOCK1234);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 2.99", 635, 400, 100, 265);
				Create.correctSizeTxt(250, "USD 2.99");
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 690, 400, 50, 265);
				Create.correctSizeTxt(200, "+" + DataText.vat);
			}
			break;
		}	
		
		
		//Back
		btnBack = Create.btnPosition;
		// btnBack was read from Create.btnPosition just before this call, and it then addresses
		// the Back button in Main.btnView. The page frame is drawn after all buttons.
		Create.btn(Main.base, Main.txtNormal, DataText.back, 760, 275, 100, 450);
		Create.frame(100, 0, 800, 1000, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to the options menu by rebuilding it through Menu3Options.goStart.
				Menu3Options.goStart();
			} });
		
		
		// Closes the build opened by Create.start; every element of this page is added between the
		// two calls.
		Create.end();
	}
}
