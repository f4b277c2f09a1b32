/*
 * Builds one fertility question into row numberQ of the shared Main.qLoad table from the country's
 * name and the figure in column 29 of DataText.fullCountries. Slots 0 to 3 hold the level, the
 * country, the topic and the unit text, and slot 5 holds the formatted figure. Slots 6 onward hold
 * the band labels offered as choices. Slot 4 receives the band label the figure falls in, and at
 * level 4 it also gets a numeric range appended. Levels outside 1 to 4 match no case, so slot 4
 * and the choice slots stay unset.
 */
package com.melneno.wgg.appspot;

public class QuestionFertility {

	static void go(int numberQ, int questionLevel,
			int cont, int country, int biggest) {
		String min, noo, onf, wfo;
		double unknown;

		// Levels 1 to 3 are stored as given; level 4 and anything higher are recorded as "5",
		// while the switch below still branches on the original value.
		if (questionLevel < 4) {
			Main.qLoad[numberQ][0] = Integer.toString(questionLevel);
		} else {
			Main.qLoad[numberQ][0] = "5";
		}
		Main.qLoad[numberQ][1] = DataText.fullCountries[cont][country][0]; // country
		Main.qLoad[numberQ][2] = DataText.arrOptTxt[24]; // topic
		// The unit text has two parts joined by "&": the bare unit, then the unit again with a
		// newline and the 10-20% tolerance note.
		Main.qLoad[numberQ][3] = DataText.childrensPerWoman + "&"
				+ DataText.childrensPerWoman + "\n" + "(" + DataText.tolerance
				+ ": " + "10" + "-" + "20%)"; // unit
		Main.qLoad[numberQ][5] = Main.numberFormat.format(Double
				.parseDouble(DataText.fullCountries[cont][country][29]));
		// The column is parsed again as a raw double so that the band tests compare numbers rather
		// than formatted text; a non-numeric entry makes parseDouble throw before any choice is
		// written.
		unknown = Double
				.parseDouble(DataText.fullCountries[cont][country][29]);

		switch (questionLevel) {
		case 1: {

			min = "<" + Main.numberFormat.format(1.5);
			noo = "<" + Main.numberFormat.format(2.5);
			onf = "<" + Main.numberFormat.format(5.0);
			wfo = Main.numberFormat.format(5.0) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;

			// Bands are tested from the lowest up and each bound is exclusive, so a figure of
			// exactly 1.5 lands in "<2.5", not "<1.5"; slot 4 always gets the same String stored
			// in one choice slot.
			if (unknown < 1.5) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 2.5) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 5) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown >= 5) {
				Main.qLoad[numberQ][4] = wfo;
			}
		}
			break;
		case 2: {

			min = "<" + Main.numberFormat.format(1.5);
			noo = "<" + Main.numberFormat.format(2.0);
			onf = "<" + Main.numberFormat.format(2.5);
			wfo = "<" + Main.numberFormat.format(3.5);
			double apf = 5d;
			String fff = "<" + Main.numberFormat.format(apf);
			String ses = Main.numberFormat.format(apf) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = fff;
			Main.qLoad[numberQ][11] = ses;

			if (unknown < 1.5) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 2) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 2.5) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 3.5) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < apf) {
				Main.qLoad[numberQ][4] = fff;
			} else if (unknown >= apf) {
				Main.qLoad[numberQ][4] = ses;
			}

		}
			break;
		case 3: {

			min = "<" + Main.numberFormat.format(1.25);
			noo = "<" + Main.numberFormat.format(1.5);
			onf = "<" + Main.numberFormat.format(2.0);
			wfo = "<" + Main.numberFormat.format(2.5);
			double apf = 3d;
			String fff = "<" + Main.numberFormat.format(apf);
			String ses = "<" + Main.numberFormat.format(4D);
			String sef = "<" + Main.numberFormat.format(5D);
			String epf = Main.numberFormat.format(5D) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = fff;
			Main.qLoad[numberQ][11] = ses;
			Main.qLoad[numberQ][12] = sef;
			Main.qLoad[numberQ][13] = epf;

			// In the eight-band split, a figure of 2.7 passes the 2.5 test and stops at apf, so
			// slot 4 gets the "<3" label held in slot 10.
			if (unknown < 1.25) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 1.5) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 2) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 2.5) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < apf) {
				Main.qLoad[numberQ][4] = fff;
			} else if (unknown < 4) {
				Main.qLoad[numberQ][4] = ses;
			} else if (unknown < 5) {
				Main.qLoad[numberQ][4] = sef;
			} else if (unknown >= 5) {
				Main.qLoad[numberQ][4] = epf;
			}

		}
			break;
		case 4: {
			double precision;
			// The tolerance percent falls as the figure grows, from 25 below 1.3 down to 10 from 5
			// up; a figure of 2.2 gets 15, so the range appended below is about 1.87 to 2.53,
			// written as unformatted double text.
			precision = (unknown < 1.3) ? 25D
					: (unknown < 1.5) ? 20D
							: (unknown < 2D) ? 17D : (unknown < 2.5) ? 15D
									: (unknown < 3D) ? 14D
											: (unknown < 4D) ? 13D
													: (unknown < 5D) ? 12D
															: 10D;

			// The bands match level 3 except that the lowest bound is 1.3, the same as the first
			// precision threshold.
			min = "<" + Main.numberFormat.format(1.3);
			noo = "<" + Main.numberFormat.format(1.5);
			onf = "<" + Main.numberFormat.format(2.0);
			wfo = "<" + Main.numberFormat.format(2.5);
			double apf = 3d;
			String fff = "<" + Main.numberFormat.format(apf);
			String ses = "<" + Main.numberFormat.format(4D);
			String sef = "<" + Main.numberFormat.format(5D);
			String epf = Main.numberFormat.format(5D) + "+";

			Main.qLoad[numberQ][6] = min;
			Main.qLoad[numberQ][7] = noo;
			Main.qLoad[numberQ][8] = onf;
			Main.qLoad[numberQ][9] = wfo;
			Main.qLoad[numberQ][10] = fff;
			Main.qLoad[numberQ][11] = ses;
			Main.qLoad[numberQ][12] = sef;
			Main.qLoad[numberQ][13] = epf;

			if (unknown < 1.3) {
				Main.qLoad[numberQ][4] = min;
			} else if (unknown < 1.5) {
				Main.qLoad[numberQ][4] = noo;
			} else if (unknown < 2) {
				Main.qLoad[numberQ][4] = onf;
			} else if (unknown < 2.5) {
				Main.qLoad[numberQ][4] = wfo;
			} else if (unknown < apf) {
				Main.qLoad[numberQ][4] = fff;
			} else if (unknown < 4) {
				Main.qLoad[numberQ][4] = ses;
			} else if (unknown < 5) {
				Main.qLoad[numberQ][4] = sef;
			} else if (unknown >= 5) {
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
