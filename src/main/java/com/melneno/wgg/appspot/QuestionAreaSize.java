/*
 * Fills one row of the shared Main.qLoad table with a question about a country's total area,
 * reading the area from field 9 of DataText.fullCountries. Main.distance chooses the unit: 0 keeps
 * square kilometres unrounded, and any other value converts to square miles and rounds. Slot 0
 * gets the level code, slot 1 the country name, slot 3 the unit prompt and slot 5 the exact
 * formatted area. Slots from 6 up get the level's range labels, and slot 4 gets the label of the
 * range that holds the area. At level 4, slot 4 also gets the accepted numeric bounds appended.
 */
package com.melneno.wgg.appspot;

public class QuestionAreaSize {

	/**
	 * questionIndex selects the row, and otherContinent is not read here. Only levels 1 to 4 have
	 * a case in the switches below. For any other level nothing matches, so slot 4 and the option
	 * slots keep whatever they held before.
	 */
	static void go(int questionIndex, int level, int continent, int country, int otherContinent) {

		// Every level from 4 up is stored as code "5", while the switches below still branch on
		// the real level value.
		if (level < 4) {
			Main.qLoad[questionIndex][0] = Integer.toString(level);
		} else {
			Main.qLoad[questionIndex][0] = "5";
		}

		Main.qLoad[questionIndex][1] = DataText.fullCountries[continent][country][0];

		Main.qLoad[questionIndex][2] = DataText.arrOptTxt[11];

		if (Main.distance == 0) {

			// Field 9 must parse as a double; a non-numeric value throws NumberFormatException
			// after slots 0 to 2 are already written.
			double valueF = Double
					.parseDouble(DataText.fullCountries[continent][country][9]);
			// The prompt has two parts joined by "&", then a new line and the 5-15% tolerance note
			// that only level 4 actually applies.
			Main.qLoad[questionIndex][3] = DataText.totalArea + " "
					+ DataText.kmSquare + "&" + DataText.totalArea
					+ " " + DataText.kmSquare + "\n("
					+ DataText.tolerance + ": 5-15%)";

			Main.qLoad[questionIndex][5] = Main.numberFormat.format(valueF)
					+ " " + DataText.kmSquare;

			// Each case writes ascending "<limit" labels ending with a "limit+" label, then copies
			// into slot 4 the first label whose limit exceeds the area. Example at level 1: 250000
			// fails the 10000 and 100000 tests and passes the 1000000 test, so slot 4 gets slot
			// 8's label.
			switch (level) {
			case 1:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(10000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][9] = Main.numberFormat
						.format(1000000) + "+";

				if (valueF < 10000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueF < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueF < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueF >= 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				}

				break;

			// Level 2 splits the same span into six ranges, filling slots 6 to 11.
			case 2:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(10000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(50000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(200000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][11] = Main.numberFormat
						.format(1000000) + "+";

				if (valueF < 10000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueF < 50000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueF < 200000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueF < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueF < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueF >= 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				}

				break;

			// Level 3 starts at 1000 and tops out at 2000000, giving eight ranges in slots 6 to
			// 13.
			case 3:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(1000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(25000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(250000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][11] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][12] = "<"
						+ Main.numberFormat.format(2000000);
				Main.qLoad[questionIndex][13] = Main.numberFormat
						.format(2000000) + "+";

				if (valueF < 1000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueF < 25000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueF < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueF < 250000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueF < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueF < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				} else if (valueF < 2000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][12];
				} else if (valueF >= 2000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][13];
				}

				break;

			// Level 4 repeats the level 3 ranges and then adds a numeric tolerance band to the
			// answer.
			case 4:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(1000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(25000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(250000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][11] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][12] = "<"
						+ Main.numberFormat.format(2000000);
				Main.qLoad[questionIndex][13] = Main.numberFormat
						.format(2000000) + "+";

				if (valueF < 1000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueF < 25000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueF < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueF < 250000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueF < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueF < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				} else if (valueF < 2000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][12];
				} else if (valueF >= 2000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][13];
				}

				// The tolerance percentage uses the same limits as the ranges and shrinks as the
				// area grows, from 15 below 1000 down to 5 at 2000000 and above. Example: an area
				// of 300000 gets 8, so the bounds are about 276000 and 324000. The bounds are
				// joined through Double.toString, not Main.numberFormat, so they carry no grouping
				// separators.
				double tolPar = 15.0;

				if (valueF < 1000) {
					tolPar = 15.0;
				} else if (valueF < 25000) {
					tolPar = 12.0;
				} else if (valueF < 100000) {
					tolPar = 10.0;
				} else if (valueF < 250000) {
					tolPar = 9.0;
				} else if (valueF < 500000) {
					tolPar = 8.0;
				} else if (valueF < 1000000) {
					tolPar = 7.0;
				} else if (valueF < 2000000) {
					tolPar = 6.0;
				} else {
					tolPar = 5.0;
				}

				// answer label followed by the accepted lower and upper bounds
				Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][4] + "&"
						+ valueF * (1 - tolPar / 100) + "&"
						+ valueF * (1 + tolPar / 100);

				break;
			}
		} else {

			// square kilometres to square miles
			double valueD = Double
					.parseDouble(DataText.fullCountries[continent][country][9]) * Data.SQ_KM_TO_SQ_MILE_RATION;
			// Miles are rounded by size: above 10 to a whole number, above 1 to one decimal, else
			// to two. So 12.6 becomes 13, 3.47 becomes 3.5 (34.7 rounds to 35), and 0.456 becomes
			// 0.46 (45.6 rounds to 46).
			if (valueD > 10.0) {
				valueD = Math.round(valueD);
			} else if (valueD > 1.0) {
				valueD = Math.round(valueD * 10) / 10d;
			} else {
				valueD = Math.round(valueD * 100) / 100d;
			}

			// Unlike the kilometre prompt, the second part here is the unit alone, without the
			// total-area text.
			Main.qLoad[questionIndex][3] = DataText.totalArea + " "
					+ DataText.mileSquare + "&" + DataText.mileSquare
					+ "\n(" + DataText.tolerance + ": 5-15%)";

			Main.qLoad[questionIndex][5] = Main.numberFormat.format(valueD)
					+ " " + DataText.mileSquare;

			// Mile ranges use their own limits, lower than the kilometre ones. At level 1 the
			// splits are 5000, 50000 and 500000, so an area of 60000 square miles gets slot 8's
			// label.
			switch (level) {
			case 1:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(5000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(50000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][9] = Main.numberFormat
						.format(500000) + "+";

				if (valueD < 5000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueD < 50000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueD < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueD >= 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				}

				break;

			// Level 2 uses six mile ranges, from under 5000 to 500000 and above, in slots 6 to 11.
			case 2:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(5000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(25000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(200000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][11] = Main.numberFormat
						.format(500000) + "+";

				if (valueD < 5000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueD < 25000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueD < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueD < 200000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueD < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueD >= 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				}

				break;

			// Level 3 uses eight mile ranges, from under 1000 to 1000000 and above, in slots 6 to
			// 13.
			case 3:

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(1000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(10000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(50000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(200000);
				Main.qLoad[questionIndex][11] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][12] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][13] = Main.numberFormat
						.format(1000000) + "+";

				if (valueD < 1000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueD < 10000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueD < 50000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueD < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueD < 200000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueD < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				} else if (valueD < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][12];
				} else if (valueD >= 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][13];
				}

				break;

			case 4:

				// Here the tolerance is chosen before the labels. Its limits match the level 3
				// mile ranges: 15 percent below 1000, falling to 5 at 1000000 and above.
				double tolPar = 15.0;

				if (valueD < 1000) {
					tolPar = 15.0;
				} else if (valueD < 10000) {
					tolPar = 12.0;
				} else if (valueD < 50000) {
					tolPar = 10.0;
				} else if (valueD < 100000) {
					tolPar = 9.0;
				} else if (valueD < 200000) {
					tolPar = 8.0;
				} else if (valueD < 500000) {
					tolPar = 7.0;
				} else if (valueD < 1000000) {
					tolPar = 6.0;
				} else {
					tolPar = 5.0;
				}

				Main.qLoad[questionIndex][4] = valueD * (1 - tolPar / 100) + "&"
						+ valueD * (1 + tolPar / 100);

				Main.qLoad[questionIndex][6] = "<"
						+ Main.numberFormat.format(1000);
				Main.qLoad[questionIndex][7] = "<"
						+ Main.numberFormat.format(10000);
				Main.qLoad[questionIndex][8] = "<"
						+ Main.numberFormat.format(50000);
				Main.qLoad[questionIndex][9] = "<"
						+ Main.numberFormat.format(100000);
				Main.qLoad[questionIndex][10] = "<"
						+ Main.numberFormat.format(200000);
				Main.qLoad[questionIndex][11] = "<"
						+ Main.numberFormat.format(500000);
				Main.qLoad[questionIndex][12] = "<"
						+ Main.numberFormat.format(1000000);
				Main.qLoad[questionIndex][13] = Main.numberFormat
						.format(1000000) + "+";

				// Slot 4 ends up as the matching range label, and the bounds appended below use
				// the tolPar chosen above. Example: 300000 square miles falls under 500000, so
				// tolPar is 7 and the bounds are about 279000 and 321000.
				if (valueD < 1000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][6];
				} else if (valueD < 10000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][7];
				} else if (valueD < 50000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][8];
				} else if (valueD < 100000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][9];
				} else if (valueD < 200000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][10];
				} else if (valueD < 500000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][11];
				} else if (valueD < 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][12];
				} else if (valueD >= 1000000) {
					Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][13];
				}

				// answer label followed by the accepted lower and upper bounds
				Main.qLoad[questionIndex][4] = Main.qLoad[questionIndex][4] + "&"
						+ valueD * (1 - tolPar / 100) + "&"
						+ valueD * (1 + tolPar / 100);

				break;
			}
		}
	}
}
