/*
 * Shows the thank-you page after a purchase is delivered and applies the reward. The static ads,
 * life and hint fields, together with the unlock choice in Menu3Options2, are checked in this
 * order: ad removal, lives, hints, then a difficulty unlock from 1 to 4. The reward goes into
 * Main's user fields, and analytics logs the purchase first. If nothing matches, the Menu2 page
 * opens instead, and this page's Create.end is skipped.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

/* 
 * - purchase delivered (ads, lives, hints, unlock)
 * 
 */
public class Menu2Shop2 {
	
	/**
	 * ads == 1 takes priority, then life > 0, then hint > 0, and the same order is used in
	 * analytics.
	 */
	static int ads, life, hint;
	
	// purchase delivered
	static void goStart() {
		Create.start();
		
		// background
		Main.goPage = 0;
		Create.frameBackground(325, 50, 350, 900, 5);
		
		// title
		Create.txt(Main.txtLarge, DataText.thank, 330, 50, 100, 900);
		Create.correctSizeTxt(825, DataText.thank);

		// button: OK
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 560, 325, 80, 350);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Decides where OK leads: with itemOwnedDelivery at 1 the flag is cleared and
				// Menu1 opens, otherwise Menu2.
				if (Main.itemOwnedDelivery == 1) {
					Main.itemOwnedDelivery = 0;
					Menu1.goStart();
				} else {
					Menu2.goStart();
				}
			}
		});

		Create.frame(325, 50, 350, 900, 5);

		// Runs before the range check below, so its final unlock branch is reached in every case
		// not caught earlier.
		analytics();
		if (ads == 1) { // NO ADS
			Create.txt(Main.txtNormal, DataText.noAds, 430, 50, 100, 900);
			// Turning ads off, then recomputing the layout dimensions, before the banner view is
			// hidden.
			Main.userAds = 0;
			Main.dimensions();
			Main.adView[0].setVisibility(View.INVISIBLE);
		} else if (life > 0) { // add LIVES
			Create.txt(Main.txtLarge, "+" + String.valueOf(life), 430, 50, 100, 440);
			Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
			Create.img(R.drawable.heart_plus, 445, 500, 70, 112);
			// The purchased amount is added to the current balance, not set as the balance.
			Main.userLife += life;
		} else if (hint > 0) { // add HINTS
			Create.txt(Main.txtLarge, "+" + String.valueOf(hint), 430, 50, 100, 440);
			Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
			Create.img(R.drawable.hint, 445, 500, 70, 112);
			Main.userHint += hint;
		} else if (Menu3Options2.unlockDifficulty == 1 || Menu3Options2.unlockDifficulty == 2 || Menu3Options2.unlockDifficulty == 3 || Menu3Options2.unlockDifficulty == 4) {
			// UNLOCK difficulty
			Create.txt(Main.txtNormal, DataText.arrOptTxt[Menu3Options2.unlockOptions], 465, 50, 100, 900);
			Create.correctSizeTxt(800, DataText.arrOptTxt[Menu3Options2.unlockOptions]);
			switch (Menu3Options2.unlockDifficulty) {
			case 1:
				Create.img(R.drawable.dif1, 420, 444, 70, 112);
				break;
			case 2:
				Create.img(R.drawable.dif2, 420, 444, 70, 112);
				break;
			case 3:
				Create.img(R.drawable.dif3, 420, 444, 70, 112);
				break;
			case 4:
				Create.img(R.drawable.dif4, 420, 444, 70, 112);
				break;
			}
			// userUnlock is indexed by option and holds the unlocked level; for example, option 2
			// with difficulty 3 stores userUnlock[2] = 3 and shows dif3.
			Main.userUnlock[Menu3Options2.unlockOptions] = Menu3Options2.unlockDifficulty;
		} else {
			Menu2.goStart();
			// Returning here leaves this page's Create.end uncalled once Menu2 has been opened.
			return;
		}

		Create.end();
	}
	
	static void analytics() {
		// The upper-cased result of getLanguage forms a per-language category, "Purchase "
		// followed by that code.
		String language = Menu1SettingsLanguage.getLanguage().toUpperCase();
		if (ads == 1) { // NO ADS
			// Each purchase is logged up to three times: in a total category, in a store category
			// and in a language category.
			Data.tracker("Purchase Total", "NoAds");
			if ("GOOGLE".intern() == "AMAZON") {
				Data.tracker("Purchase Amazon", "NoAds");
			} else if ("GOOGLE".intern() == "GOOGLE") {
				Data.tracker("Purchase Google", "NoAds");
			}
			Data.tracker("Purchase " + language, "NoAds");
		} else if (life > 0) { // add LIVES
			Data.tracker("Purchase Total", "Life " + life);
			if ("GOOGLE".intern() == "AMAZON") {
				Data.tracker("Purchase Amazon", "Life " + life);
			} else if ("GOOGLE".intern() == "GOOGLE") {
				Data.tracker("Purchase Google", "Life " + life);
			}
			Data.tracker("Purchase " + language, "Life " + life);
		} else if (hint > 0) { // add HINTS
			Data.tracker("Purchase Total", "Hint " + hint);
			if ("GOOGLE".intern() == "AMAZON") {
				Data.tracker("Purchase Amazon", "Hint " + hint);
			} else if ("GOOGLE".intern() == "GOOGLE") {
				Data.tracker("Purchase Google", "Hint " + hint);
			}
			Data.tracker("Purchase " + language, "Hint " + hint);
		} else { // UNLOCK difficulty
			// The unlock label joins the option text and the difficulty number, for example
			// "Unlock " + option text + " 3".
			Data.tracker("Purchase Total", "Unlock " + DataText.arrOptTxt[Menu3Options2.unlockOptions] + " " + Menu3Options2.unlockDifficulty);
			if ("GOOGLE".intern() == "AMAZON") {
				Data.tracker("Purchase Amazon", "Unlock " + DataText.arrOptTxt[Menu3Options2.unlockOptions] + " " + Menu3Options2.unlockDifficulty);
			} else if ("GOOGLE".intern() == "GOOGLE") {
				Data.tracker("Purchase Google", "Unlock " + DataText.arrOptTxt[Menu3Options2.unlockOptions] + " " + Menu3Options2.unlockDifficulty);
			}
			Data.tracker("Purchase " + language, "Unlock " + DataText.arrOptTxt[Menu3Options2.unlockOptions] + " " + Menu3Options2.unlockDifficulty);
		}
	}
}
