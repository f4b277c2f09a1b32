/*
 * Builds one nominal GDP question into row numberQ of Main.qLoad from the country's name and the
 * figure in column 16 of DataText.fullCountries. The header slots 0 to 3 and the formatted figure
 * in slot 5 are filled the same way for every level. The level then picks how many band labels go
 * into slots 6 onward: 4, 6 or 8. Slot 4 receives the label whose band contains the figure, and at
 * level 4 a numeric range is appended to it.
 */
package com.melneno.wgg.appspot;

public class QuestionGdpNominal {

	static void go(int numberQ, int questionLevel,
			int cont, int country, int biggest) {
		String min, noo, onf, onc, wfo;
		double unknown;

		// Levels 1 to 3 are kept as given, and level 4 or higher is stored as "5"; the switch
		// still uses the original level.
		if (questionLevel < 4) {
			Main.qLoad[numberQ][0] = Integer.toString(questionLevel);
		} else {
			Main.qLoad[numberQ][0] = "5";
		}
		Main.qLoad[numberQ][1] = DataText.fullCountries[cont][country][0]; // country
		Main.qLoad[numberQ][2] = DataText.arrOptTxt[16]; // topic
		// Both "&"-joined parts carry the unit, and the second adds a newline and the 10-25%
		// tolerance note.
		Main.qLoad[numberQ][3] = DataText.inBillionPerYear + "&"
				+ DataText.inBillionPerYear + "\n" + "(" + DataText.tolerance
				+ ": " + "10" + "-" + "25%)"; // unit
		Main.qLoad[numberQ][5] = Main.numberFormat.format(Double
				.parseDouble(DataText.fullCountries[cont][country][16]));
		// The raw double drives every band test below; a non-numeric column entry throws from
		// parseDouble before any choice slot is filled.
		unknown = Double.parseDouble(DataText.fullCountries[cont][country][16]);

		switch (questionLevel) {
		case 1: {

			min = "<" + Main.numberFormat.format(5);
			noo = "<" + Main.numberFormat.format(25);
			onf = "<" + Main.numberFormat.format(250);
			wfo = Main.numberFormat.format(250) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;

			// Each test is strict "<", so a figure of exactly 250 fails all three and takes the
			// "250+" label in slot 9.
			if (unknown < 5) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 25) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 250) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown >= 250) {
				Main.qLoad[numberQ][4] = wfo;
			}
		}
			break;
		case 2: {

			min = "<" + Main.numberFormat.format(1);
			noo = "<" + Main.numberFormat.format(10);
			onf = "<" + Main.numberFormat.format(25);
			wfo = "<" + Main.numberFormat.format(100);
			onc = "<" + Main.numberFormat.format(500);
			String ses = Main.numberFormat.format(500) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = onc;
			Main.qLoad[numberQ][11] = ses;

			// With six bands, a figure of 60 passes the 25 test and stops at 100, so slot 4 gets
			// the "<100" label from slot 9.
			if (unknown < 1) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 10) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 25) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 100) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < 500) {
				Main.qLoad[numberQ][4] = onc;
			} else if (unknown >= 500) {
				Main.qLoad[numberQ][4] = ses;
			}
		}
			break;
		case 3: {

			min = "<" + Main.numberFormat.format(1);
			noo = "<" + Main.numberFormat.format(5);
			onf = "<" + Main.numberFormat.format(15);
			wfo = "<" + Main.numberFormat.format(50);
			String fff = "<" + Main.numberFormat.format(150);
			String ses = "<" + Main.numberFormat.format(300);
			String sef = "<" + Main.numberFormat.format(1000);
			String epf = Main.numberFormat.format(1000) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = fff;
			Main.qLoad[numberQ][11] = ses;
			Main.qLoad[numberQ][12] = sef;
			Main.qLoad[numberQ][13] = epf;

			// A figure of 1000 or more reaches the last test and gets "1000+", the label in slot
			// 13.
			if (unknown < 1) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 5) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 15) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 50) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < 150) {
				Main.qLoad[numberQ][4] = fff;
			} else if (unknown < 300) {
				Main.qLoad[numberQ][4] = ses;
			} else if (unknown < 1000) {
				Main.qLoad[numberQ][4] = sef;
			} else if (unknown >= 1000) {
				Main.qLoad[numberQ][4] = epf;
			}
		}
			break;
		case 4: {
			double precision;
			// The tolerance falls from 30 percent below 1 to 10 percent at 1000 and above; a
			// figure of 80 gets 16, so the range appended below is about 67.2 to 92.8, written as
			// unformatted double text.
			precision = (unknown < 1D) ? 30D
					: (unknown < 5D) ? 25D
							: (unknown < 15D) ? 20D : (unknown < 50D) ? 18D
									: (unknown < 150D) ? 16D
											: (unknown < 300D) ? 14D
													: (unknown < 1000D) ? 12D
															: 10D;

			// The bands are the same eight as level 3, so only the precision and the appended
			// range set level 4 apart.
			min = "<" + Main.numberFormat.format(1);
			noo = "<" + Main.numberFormat.format(5);
			onf = "<" + Main.numberFormat.format(15);
			wfo = "<" + Main.numberFormat.format(50);
			String fff = "<" + Main.numberFormat.format(150);
			String ses = "<" + Main.numberFormat.format(300);
			String sef = "<" + Main.numberFormat.format(1000);
			String epf = Main.numberFormat.format(1000) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = fff;
			Main.qLoad[numberQ][11] = ses;
			Main.qLoad[numberQ][12] = sef;
			Main.qLoad[numberQ][13] = epf;

			if (unknown < 1D) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 5D) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 15D) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 50D) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < 150D) {
				Main.qLoad[numberQ][4] = fff;
			} else if (unknown < 300D) {
				Main.qLoad[numberQ][4] = ses;
			} else if (unknown < 1000D) {
				Main.qLoad[numberQ][4] = sef;
			} else if (unknown >= 1000D) {
				Main.qLoad[numberQ][4] = epf;
			}

			// append the accepted range (value +/- precision percent)
			Main.qLoad[numberQ][4] += "&"
					+ (unknown * (1F - (precision / 100F))) + "&"
					+ (unknown * (1F + (precision / 100F)));

		}
			break;
		}
	}

}
