/*
 * Builds the shop page on the shared Create canvas, with rows for removing ads, three life packs
 * and a hint pack (each with a store price and a buy button), rows that open difficulty unlocks
 * and the exchange, and a back button. Create.start must come first and Create.end after every
 * widget, and each listener goes on the button just made at Create.btnPosition - 1. The buy
 * buttons clear the unlock choice, save state, and pass a price and item number to GoogleNew. The
 * exchange button's index is kept in btnExchange so that setExchangeTime can later rewrite its
 * label or enable it again.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

/* 
 * - shop (ads, lives, hints, unlock)
 * 
 */
public class Menu2Shop {
	// button
	static int btnBack, btnExchange;
	// variables
	static int unlockMethod = 0;
	
	// shop
	static void goStart() {
		// Starts a new page; every Create call from here to Create.end at the bottom of the method
		// adds to it.
		Create.start();
		
		// background
		Main.goPage = 241;
		Create.frameBackground(100, 0, 900, 1000, 5);
		
		// title
		Create.txt(Main.txtLarge, DataText.shop, 100, 50, 100, 900);

		// NO ADS
		Create.frameLine(1, 186, 400, 548, 5);
		// The row dividers sit at y 185, 275, 365, 455, 545 and 635, which are 90 apart, then at
		// 735 and 835 for the taller unlock and exchange rows.
		Create.frameLine(0, 185, 20, 960, 5);
		Create.frameLine(0, 275, 20, 960, 5);
		Create.frameLine(0, 365, 20, 960, 5);
		Create.frameLine(0, 455, 20, 960, 5);
		Create.frameLine(0, 545, 20, 960, 5);
		Create.frameLine(0, 635, 20, 960, 5);
		Create.frameLine(0, 735, 20, 960, 5);
		Create.frameLine(0, 835, 20, 960, 5);
		
		Create.txt(Main.txtNormal, DataText.noAds, 185, 50, 90, 350);
		// The store is chosen by comparing interned string literals by identity; identical
		// literals share one object, so the branch whose literal equals "GOOGLE" is taken and the
		// Google price string is shown.
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_NOADS + "", 185, 400, 90, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_NOADS + "");
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 1.99", 185, 400, 90, 265);
			Create.correctSizeTxt(250, "USD 1.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 230, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 200, 665, 60, 270);
		// Create.btn moves btnPosition one past the new button, so btnPosition - 1 addresses the
		// button created just above.
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Buying ad removal first opens a confirmation page instead of starting the
				// purchase here.
				MenuConfirm.goStart("noadswarning");
			}
		});
		// A userAds of 0 means ads are already off (the delivery page sets it that way), so the
		// buy button is greyed out and disabled.
		if (Main.userAds == 0) {
			Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
			Main.btnView[Create.btnPosition - 1].setEnabled(false);
		}

		// 25 LIVES
		Create.txt(Main.txtNormal, "+25", 275, 85, 90, 100);
		// Right alignment puts the count flush against the heart icon drawn to its right.
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
		Create.img(R.drawable.heart_plus, 290, 190, 60, 96);
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_LIFE25, 275, 400, 90, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_LIFE25);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 0.99", 275, 400, 90, 265);
			Create.correctSizeTxt(250, "USD 0.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 320, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 290, 665, 60, 270);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("GOOGLE".intern() != "AMAZON") {
					if ("GOOGLE".intern() == "GOOGLE") {
						// Resetting unlockOptions and unlockDifficulty to 0 stops the delivery
						// page from treating this purchase as a difficulty unlock, because that
						// page shows an unlock only for difficulty 1 to 4; saveAll(15) stores this
						// state before the store flow begins.
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew gn = new GoogleNew();
						// The item numbers used here are 1 for 25 lives, 2 for 100 lives, 3 for
						// 1,000 lives and 4 for 1,000 hints; item and price are static, so both
						// must be set before buyProduct.
						GoogleNew.item = 1;
						gn.buyProduct();
					}
				}
			}
		});

		// 100 LIVES
		Create.txt(Main.txtNormal, "+100", 365, 55, 90, 150);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
		Create.img(R.drawable.heart_plus, 380, 210, 60, 96);
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_LIFE100, 365, 400, 90, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_LIFE100);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 2.99", 365, 400, 90, 265);
			Create.correctSizeTxt(250, "USD 2.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 410, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 380, 665, 60, 270);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("GOOGLE".intern() != "AMAZON") {
					if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 2.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew gn = new GoogleNew();
						// Same steps as the 25-life pack, with price 2.99 and item 2.
						GoogleNew.item = 2;
						gn.buyProduct();
					}
				}
			}
		});

		// 1000 LIVES
		Create.txt(Main.txtNormal, "+1,000", 455, 75, 90, 155);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
		Create.img(R.drawable.heart_plus, 470, 235, 60, 96);
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_LIFE1000, 455, 400, 90, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_LIFE1000);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 19.99", 455, 400, 90, 265);
			Create.correctSizeTxt(250, "USD 19.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 500, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 470, 665, 60, 270);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("GOOGLE".intern() != "AMAZON") {
					if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 19.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew gn = new GoogleNew();
						// Same steps as the 25-life pack, with price 19.99 and item 3.
						GoogleNew.item = 3;
						gn.buyProduct();
					}
				}
			}
		});

		// 1000 HINT
		Create.txt(Main.txtNormal, "+1,000", 545, 75, 90, 155);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
		Create.img(R.drawable.hint, 560, 235, 60, 96);
		if ("GOOGLE".intern() == "GOOGLE") {
			Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_HINT1000, 545, 400, 90, 265);
			Create.correctSizeTxt(250, Data.GOOGLE_PRICE_HINT1000);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Create.txt(Main.txtNormal, "USD 1.99", 545, 400, 90, 265);
			Create.correctSizeTxt(250, "USD 1.99");
			Create.txt(Main.txtSmall1, "+" + DataText.vat, 590, 400, 50, 265);
			Create.correctSizeTxt(200, "+" + DataText.vat);
		}
		Create.btn(Main.base, Main.txtNormal, DataText.buy, 560, 665, 60, 270);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("GOOGLE".intern() != "AMAZON") {
					if ("GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 1.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew gn = new GoogleNew();
						// Same steps as the 25-life pack, with price 1.99 and item 4.
						GoogleNew.item = 4;
						gn.buyProduct();
					}
				}
			}
		});
		
		// difficulty pictures
		Create.img(R.drawable.dif1, 655, 46, 60, 96);
		Create.img(R.drawable.dif2, 655, 126, 60, 96);
		Create.img(R.drawable.dif3, 655, 206, 60, 96);
		Create.img(R.drawable.dif4, 655, 286, 60, 96);
	
		// UNLOCK DIFFICULTIES
		// artwork
		Create.img(R.drawable.unlock, 655, 415, 60, 96);
		Create.img(R.drawable.unlock, 655, 864, 60, 96);
		Create.txt(Main.txtSmall, DataText.unlockDifficulties, 635, 511, 100, 353);
		Create.correctSizeTxt(750, DataText.unlockDifficulties);
		//button
		Create.btn(0, 0f, "", 635, 411, 100, 553);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Menu3Options.goStart();
			}
		});

		// EXCHANGE
		// artwork
		Create.img(R.drawable.hint, 755, 95, 60, 96);
		Create.img(R.drawable.arrow_exchange_green, 765, 180, 40, 96);
		Create.img(R.drawable.heart_plus, 755, 280, 60, 96);
		Create.img(R.drawable.arrow_exchange_green, 765, 380, 40, 96);
		Create.img(R.drawable.chest, 755, 480, 60, 96);
		//button
		btnExchange = Create.btnPosition;
		// exchange time
		if (Main.userExchangeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) > 0) {
			// While the exchange is waiting, the button is 80 high at y 745 rather than 60 at 755,
			// which leaves room for the two-line label with the countdown.
			Create.btn(Main.base, Main.txtNormal, DataText.exchange, 745, 665, 80, 270);
			new Run().runExchange.start();
			Create.setBtnImage(btnExchange, R.drawable.blue_button_off);
			Main.btnView[btnExchange].setEnabled(false);
		} else {
			Create.btn(Main.base, Main.txtNormal, DataText.exchange, 755, 665, 60, 270);
		}
		Create.correctSizeBtn(200, DataText.exchange);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Menu2Exchange.goStart();
			}
		});
		
		// button: back
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 860, 275, 100, 450);
		Create.frame(100, 0, 900, 1000, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Menu2.goStart();
			}
		});
		
		if ("GOOGLE".intern() == "AMAZON_NO") {
			Menu2.goStart();
		}
		
		Create.end();
		
		// restore purchases
		GoogleNew gn = new GoogleNew();
		// Once the page is finished, a new GoogleNew is asked to restore earlier purchases each
		// time the shop opens.
		gn.restore();
	}
	
	/**
	 * Depends on goStart having set btnExchange first.
	 */
	static void setExchangeTime(String time) {
		// Non-empty text is shown under the label as the remaining time, with black text.
		if (time.intern() != "") {
			Main.btnView[btnExchange].setText(DataText.exchange + "\n" + time);
			Main.btnView[btnExchange].setTextColor(Color.parseColor("#000000"));
		} else {
			// An empty time ends the wait, so the normal button image, the enabled state and the
			// one-line label all come back.
			Main.btnView[btnExchange].setEnabled(true);
			Create.setBtnImage(btnExchange, Main.base);
			Main.btnView[btnExchange].setText(DataText.exchange);
		}
	}
}
