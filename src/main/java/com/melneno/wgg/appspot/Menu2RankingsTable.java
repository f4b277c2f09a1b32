/*
 * Offers six list sizes for the current ranking; each button stores its size in
 * Menu2Rankings.maximum and starts MenuConnect with 9, and the text beside it shows the
 * approximate download size. A green arrow marks the smallest list that contains the player's
 * place in Menu2Rankings.top, and the back button returns to Menu2Rankings. All views are created
 * between Create.start and Create.end.
 */
package com.melneno.wgg.appspot;

import android.view.View;
import android.view.View.OnClickListener;

public class Menu2RankingsTable {
	static void goStart() {
		Create.start();
		Main.goPage = 401;
		
		Create.frameBackground(100, 50, 900, 900, 5); // background
		
		// TITLE
		Create.txt(Main.txtLarge, DataText.top, 100, 50, 100, 900);
		
		// PLAYERS
		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(100), 200, 275, 90, 450);
		// Create.btnPosition - 1 is the button just created, so each listener must be attached
		// right after its own btn call.
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 100;
				MenuConnect.goStart(9);
			}
		});
		// Size hint shown beside the button; it is fixed text, not computed.
		Create.txt(Main.txtSmall, "~2kB", 200, 710, 90, 200);

		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(1000), 310, 275, 90, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 1000;
				MenuConnect.goStart(9);
			}
		});
		Create.txt(Main.txtSmall, "~20kB", 310, 710, 90, 200);

		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(2500), 420, 275, 90, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 2500;
				MenuConnect.goStart(9);
			}
		});
		Create.txt(Main.txtSmall, "~50kB", 420, 710, 90, 200);

		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(5000), 530, 275, 90, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 5000;
				MenuConnect.goStart(9);
			}
		});
		Create.txt(Main.txtSmall, "~100kB", 530, 710, 90, 200);
		
		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(7500), 640, 275, 90, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 7500;
				MenuConnect.goStart(9);
			}
		});
		Create.txt(Main.txtSmall, "~150kB", 640, 710, 90, 200);

		Create.btn(Main.base, Main.txtNormal, DataText.top + " " + Main.numberFormat.format(10000), 750, 275, 90, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.maximum = 10000;
				MenuConnect.goStart(9);
			}
		});
		Create.txt(Main.txtSmall, "~200kB", 750, 710, 90, 200);
		
		// IMAGE NEW DATA ENTRY
		if (Main.userRanking[Menu2Rankings.top] >= 1) {
			// Each bound is inclusive: 100 marks the Top 100 row, 101 marks the Top 1000 row.
			if (Main.userRanking[Menu2Rankings.top] <= 100) { // 1
				// The first matching bound wins, so place 750 fails the Top 100 test and draws the
				// arrow at 330, beside the Top 1000 button; each arrow's y is its button's y plus
				// 20.
				Create.img(R.drawable.arrow_exchange_green, 220, 150, 50, 100); // small
			} else if (Main.userRanking[Menu2Rankings.top] <= 1000) { // 101
				Create.img(R.drawable.arrow_exchange_green, 330, 150, 50, 100); // small
			} else if (Main.userRanking[Menu2Rankings.top] <= 2500) { // 1001
				Create.img(R.drawable.arrow_exchange_green, 440, 150, 50, 100); // small
			} else if (Main.userRanking[Menu2Rankings.top] <= 5000) { // 2501
				Create.img(R.drawable.arrow_exchange_green, 550, 150, 50, 100); // small
			} else if (Main.userRanking[Menu2Rankings.top] <= 7500) { // 5001
				Create.img(R.drawable.arrow_exchange_green, 660, 150, 50, 100); // small
			} else if (Main.userRanking[Menu2Rankings.top] <= 10000) { // 7501
				Create.img(R.drawable.arrow_exchange_green, 770, 150, 50, 100); // small
			}
		}
		
		// MENU
		Create.btn(Main.base, Main.txtNormal, DataText.back, 860, 275, 90, 450);
		// Back rebuilds the ranking menu rather than returning to a kept page.
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Menu2Rankings.goStart();
			}
		});
		Create.frame(100, 50, 900, 900, 5); // frame background
		Create.end();
	}
}
