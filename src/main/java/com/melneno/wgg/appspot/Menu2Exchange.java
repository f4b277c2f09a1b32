/*
 * Runs a resource exchange across four screens built with Create: an intro page, a table of nine
 * fixed offers, a confirmation dialog and a result page. goExchange lays out the offers and
 * disables any whose cost would leave lives or hints under 100. Choosing an offer opens
 * goConfirmation with its four values. Confirming packs them into exchangeItem and calls
 * MenuConnect.goStart(14). goFinish reads the received item back out of that string, so
 * exchangeItem must be set before goFinish runs.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Exchange {

	/**
	 * Empty until Yes is clicked in goConfirmation. After that it holds
	 * item1:number1:item2:number2.
	 */
	static String exchangeItem = "";

	static void goStart() {

		Main.goPage = 0;
		Create.start();

		int xSize = 400;
		Create.frameBackground((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.txt(Main.txtLarge, DataText.exchange, (1000 - xSize) / 2, 50, 100, 900);

		Create.txt(Main.txtNormal, DataText.textExchange, (1000 - xSize) / 2, 80, 325, 840);

		Create.btn(Main.base, Main.txtNormal, DataText.ok, (1000 - xSize) / 2 + 265, 275, 100, 450);
		// Create.btnPosition - 1 is the index of the button that Create.btn just added, which is
		// how each listener finds its button.
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				goExchange();
			}
		});

		Create.frame((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.end();
	}

	static void goConfirmation(final String item1, final String number1, final String item2, final String number2) {

		Main.goPage = 0;
		Create.start();

		int xSize = 300;
		Create.frameBackground((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.txt(Main.txtLarge, DataText.exchange, (1000 - xSize) / 2, 50, 100, 900);

		Create.txt(Main.txtNormal, "-" + number1, (1000 - xSize) / 2 + 100, 75, 60, 275);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		// intern() returns the canonical instance, so == against the literal "l" compares content.
		// In the offers built by goExchange, item1 is always "l" or "h" and item2 is always "l" or
		// "t", so these two-way image choices cover every value that can arrive.
		if (item1.intern() == "l") {

			Create.img(R.drawable.heart_plus, (1000 - xSize) / 2 + 100, 350, 60, 96);
		} else {

			Create.img(R.drawable.hint, (1000 - xSize) / 2 + 100, 350, 60, 96);
		}

		Create.txt(Main.txtNormal, "+" + number2, (1000 - xSize) / 2 + 100, 375, 60, 275);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		if (item2.intern() == "l") {

			Create.img(R.drawable.heart_plus, (1000 - xSize) / 2 + 100, 650, 60, 96);
		} else {

			Create.img(R.drawable.chest, (1000 - xSize) / 2 + 100, 650, 60, 96);
		}

		Create.btn(Main.base, Main.txtNormal, DataText.yes, (1000 - xSize) / 2 + 185, 200, 75, xSize - 50);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// For example, offer row 0 is stored as "h:375:l:25". goFinish later splits this
				// string on ':'.
				exchangeItem = item1 + ":" + number1 + ":" + item2 + ":" + number2;

				MenuConnect.goStart(14);
			}
		});

		Create.btn(Main.base, Main.txtNormal, DataText.no, (1000 - xSize) / 2 + 185, 550, 75, xSize - 50);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				goExchange();
			}
		});

		Create.frame((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.end();
	}

	static void goFinish() {

		Main.goPage = 0;
		Create.start();

		int xSize = 350;
		Create.frameBackground((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.txt(Main.txtLarge, DataText.exchange, (1000 - xSize) / 2, 50, 100, 900);

		// Field 3 is the received amount and field 2 the received item, so "h:375:l:25" shows +25
		// with the heart image.
		Create.txt(Main.txtLarge, "+" + exchangeItem.split(":")[3] + " ", (1000 - xSize) / 2 + 100, 100, 75,
				xSize + 50);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		if (exchangeItem.split(":")[2].intern() == "l") {

			Create.img(R.drawable.heart_plus, (1000 - xSize) / 2 + 100, 500, 75, 120);
		} else {

			Create.img(R.drawable.chest, (1000 - xSize) / 2 + 100, 500, 75, 120);
		}

		Create.btn(Main.base, Main.txtNormal, DataText.ok, (1000 - xSize) / 2 + 210, 275, 100, xSize + 100);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Menu2.goStart();
			}
		});

		Create.frame((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.end();
	}

	static void goExchange() {

		Main.goPage = 242;
		Create.start();

		int xSize = 900;
		int xPos = 100;

		Create.frameBackground(xPos, 0, xSize, 1000, 5);
		Create.txt(Main.txtLarge, DataText.exchange, xPos, 50, 100, xSize);

		Create.txt(Main.txtSmall, "(" + DataText.onlyOnceADay + ")", xPos + 65, 50, 50, xSize);

		// The two arrays are parallel and are read in pairs: entries 2i and 2i+1 are what row i
		// gives and what it receives. Row 0 trades 375 "h" for 25 "l", and row 3 trades 25 "l" for
		// 25 "t". Nine rows need 18 entries in each array.
		String[] arrStr1 = { "375", "25", "1500", "100", "3750", "250", "25", "25", "100", "100", "250", "250", "250",
				"25", "1000", "100", "2500", "250", };
		String[] arrStr2 = { "h", "l", "h", "l", "h", "l", "l", "t", "l", "t", "l", "t", "h", "t", "h", "t", "h", "t", };

		for (int i = 0; i < 9; i++) {

			int r = 0;
			float txt = Main.txtSmall;
			boolean exchange = true;

			// Each row steps 75 units along the first coordinate, from 215 for row 0 to 815 for
			// row 8. The closing frameLine at xPos + xSize - 110 = 890 and the Back button at 905
			// come after the last row.
			Create.txt(txt, arrStr1[i * 2], xPos + 115 + i * 75, 70, 75, 100);
			Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

			if (arrStr2[i * 2].intern() == "l") {

				r = R.drawable.heart_plus;
			} else if (arrStr2[i * 2].intern() == "t") {

				r = R.drawable.chest;
			} else if (arrStr2[i * 2].intern() == "h") {

				r = R.drawable.hint;
			}
			Create.img(r, xPos + 122 + i * 75, 175, 60, 96);

			// An offer is locked when paying would leave less than 100 of that resource. For
			// example, with 450 hints, row 0 leaves 450 - 375 = 75, so it is greyed out. Kind "t"
			// is never checked, and no row gives it.
			if ((arrStr2[i * 2].intern() == "l" && Main.userLife - Integer.valueOf(arrStr1[i * 2]) < 100)
					|| (arrStr2[i * 2].intern() == "h" && Main.userHint - Integer.valueOf(arrStr1[i * 2]) < 100)) {

				exchange = false;
			}
			if (exchange) {

				Create.img(R.drawable.arrow_exchange_green, xPos + 127 + i * 75, 300, 50, 100);
			} else {

				Create.img(R.drawable.arrow_exchange_gray, xPos + 127 + i * 75, 300, 50, 100);
			}

			Create.txt(txt, arrStr1[i * 2 + 1], xPos + 115 + i * 75, 395, 75, 100);
			Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

			if (arrStr2[i * 2 + 1].intern() == "l") {

				r = R.drawable.heart_plus;
			} else if (arrStr2[i * 2 + 1].intern() == "t") {

				r = R.drawable.chest;
			} else if (arrStr2[i * 2 + 1].intern() == "h") {

				r = R.drawable.hint;
			}
			Create.img(r, xPos + 122 + i * 75, 500, 60, 96);

			Create.btn(Main.base, Main.txtSmall, DataText.exchange, xPos + 122 + i * 75, 650, 60, 300);
			if (!exchange) {

				// A disabled button receives no clicks, so the listener attached below only fires
				// for offers the user can afford.
				Main.btnView[Create.btnPosition - 1].setEnabled(false);
				Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
			}
			Create.correctSizeBtn(180, DataText.exchange);
			Create.frameLine(0, xPos + 115 + i * 75, 25, 950, 5);

			// The anonymous listener can only capture final values, so each button keeps its own
			// copy of the row index here.
			final int row = i;
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					goConfirmation(arrStr2[row * 2], arrStr1[row * 2], arrStr2[row * 2 + 1], arrStr1[row * 2 + 1]);
				}
			});
		}

		Create.frameLine(0, xPos + xSize - 110, 25, 950, 5);

		Create.btn(Main.base, Main.txtNormal, DataText.back, xPos + xSize - 95, 350, 60, 300);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Menu2Shop.goStart();
			}
		});

		Create.frame(xPos, 0, xSize, 1000, 5);
		Create.end();
	}
}
