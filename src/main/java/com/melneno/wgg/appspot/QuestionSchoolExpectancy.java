/*
 * Builds one multiple-choice question about a country's expected years of schooling and writes it
 * into row xi of Main.qLoad. The value comes from column 30 of the country's
 * DataText.fullCountries row. diffC chooses between 4, 6 or 8 year bands. At difficulty 4 a
 * ±0.99-year acceptance range is appended to the correct option.
 */
package com.melneno.wgg.appspot;

public class QuestionSchoolExpectancy {

	static void go(int xi, int diffC, int xRegion, int xCountry, int game) {

/*
	expected years of education

		0		difficulty
		1		country name
		2		option label
		3		question text
		4		correct option
		5		answer text
		6-13	option-texts		years <x
*/

		if (diffC < 4)
			Main.qLoad[xi][0] = Integer.toString((diffC));
		else Main.qLoad[xi][0] = "5";

		Main.qLoad[xi][1] = DataText.fullCountries[xRegion][xCountry][0];
		// The option label is a fixed entry (index 23) of DataText.arrOptTxt, not something
		// derived from the country.
		Main.qLoad[xi][2] = DataText.arrOptTxt[23];
		// The text is doubled with "&" like the other question builders, and the tolerance note
		// names 0 years.
		Main.qLoad[xi][3] = DataText.yearsPerCapita+"&"+DataText.yearsPerCapita
				+"\n("+DataText.tolerance+": 0 "+ DataText.years5+")";

		String opt, tooHigh;

		// The answer text shows the raw column value through Main.numberFormat followed by the
		// years word. The same cell is parsed again for the numeric comparisons below, so a
		// non-numeric cell throws NumberFormatException here first.
		Main.qLoad[xi][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[xRegion][xCountry][30]))
				+" "+ DataText.years5;

		double xVal = Double.parseDouble(DataText.fullCountries[xRegion][xCountry][30]);

		// Band bounds are 9/12/15 for difficulty 1 and 9/11/13/15/17 for difficulty 2.
		// Difficulties 3 and 4 use an uneven 8/10/12/14/15/16/17 split that is finer in the middle
		// range.
		switch (diffC) {
			case 1:
				opt = "<"+Main.numberFormat.format(9);
				String opt2 = "<"+Main.numberFormat.format(12);
				String opt3 = "<"+Main.numberFormat.format(15);
				tooHigh = Main.numberFormat.format(15)+"+";
				Main.qLoad[xi][6] = opt;
				Main.qLoad[xi][7] = opt2;
				Main.qLoad[xi][8] = opt3;
				Main.qLoad[xi][9] = tooHigh;

				// A value below a bound and at or above the previous one takes that band, so 11.5
				// gives "<12" and exactly 15 gives "15+".
				if (xVal<9) Main.qLoad[xi][4] = opt;
				else if (xVal<12) Main.qLoad[xi][4] = opt2;
				else if (xVal<15) Main.qLoad[xi][4] = opt3;
				else if (xVal>=15) Main.qLoad[xi][4] = tooHigh;
				break;
			// These variables were declared in case 1 but are not assigned on this path, so every
			// case assigns them again before using them.
			case 2:
				opt = "<"+Main.numberFormat.format(9);
				opt2 = "<"+Main.numberFormat.format(11);
				opt3 = "<"+Main.numberFormat.format(13);
				String opt4 = "<"+Main.numberFormat.format(15);
				String opt5 = "<"+Main.numberFormat.format(17);
				tooHigh = Main.numberFormat.format(17)+"+";

				Main.qLoad[xi][6] = opt;
				Main.qLoad[xi][7] = opt2;
				Main.qLoad[xi][8] = opt3;
				Main.qLoad[xi][9] = opt4;
				Main.qLoad[xi][10] = opt5;
				Main.qLoad[xi][11] = tooHigh;

				if (xVal<9) Main.qLoad[xi][4] = opt;
				else if (xVal<11) Main.qLoad[xi][4] = opt2;
				else if (xVal<13) Main.qLoad[xi][4] = opt3;
				else if (xVal<15) Main.qLoad[xi][4] = opt4;
				else if (xVal<17) Main.qLoad[xi][4] = opt5;
				else if (xVal>=17) Main.qLoad[xi][4] = tooHigh;
				break;
			// Because slot 4 is built from the same strings as the option texts, it matches one of
			// slots 6 to 13 exactly.
			case 3 :
				opt = "<"+Main.numberFormat.format(8);
				opt2 = "<"+Main.numberFormat.format(10);
				opt3 = "<"+Main.numberFormat.format(12);
				opt4 = "<"+Main.numberFormat.format(14);
				opt5 = "<"+Main.numberFormat.format(15);
				String opt6 = "<"+Main.numberFormat.format(16);
				String opt7 = "<"+Main.numberFormat.format(17);
				tooHigh = Main.numberFormat.format(17)+"+";

				Main.qLoad[xi][6] = opt;
				Main.qLoad[xi][7] = opt2;
				Main.qLoad[xi][8] = opt3;
				Main.qLoad[xi][9] = opt4;
				Main.qLoad[xi][10] = opt5;
				Main.qLoad[xi][11] = opt6;
				Main.qLoad[xi][12] = opt7;
				Main.qLoad[xi][13] = tooHigh;

				if (xVal<8) Main.qLoad[xi][4] = opt;
				else if (xVal<10) Main.qLoad[xi][4] = opt2;
				else if (xVal<12) Main.qLoad[xi][4] = opt3;
				else if (xVal<14) Main.qLoad[xi][4] = opt4;
				else if (xVal<15) Main.qLoad[xi][4] = opt5;
				else if (xVal<16) Main.qLoad[xi][4] = opt6;
				else if (xVal<17) Main.qLoad[xi][4] = opt7;
				else if (xVal>=17) Main.qLoad[xi][4] = tooHigh;
				break;
			case 4:
				opt = "<"+Main.numberFormat.format(8);
				opt2 = "<"+Main.numberFormat.format(10);
				opt3 = "<"+Main.numberFormat.format(12);
				opt4 = "<"+Main.numberFormat.format(14);
				opt5 = "<"+Main.numberFormat.format(15);
				opt6 = "<"+Main.numberFormat.format(16);
				opt7 = "<"+Main.numberFormat.format(17);
				tooHigh = Main.numberFormat.format(17)+"+";

				Main.qLoad[xi][6] = opt;
				Main.qLoad[xi][7] = opt2;
				Main.qLoad[xi][8] = opt3;
				Main.qLoad[xi][9] = opt4;
				Main.qLoad[xi][10] = opt5;
				Main.qLoad[xi][11] = opt6;
				Main.qLoad[xi][12] = opt7;
				Main.qLoad[xi][13] = tooHigh;

				if (xVal<8) Main.qLoad[xi][4] = opt;
				else if (xVal<10) Main.qLoad[xi][4] = opt2;
				else if (xVal<12) Main.qLoad[xi][4] = opt3;
				else if (xVal<14) Main.qLoad[xi][4] = opt4;
				else if (xVal<15) Main.qLoad[xi][4] = opt5;
				else if (xVal<16) Main.qLoad[xi][4] = opt6;
				else if (xVal<17) Main.qLoad[xi][4] = opt7;
				else if (xVal>=17) Main.qLoad[xi][4] = tooHigh;

				// The range is just under one year either side of the value. For example, 12.3
				// gives "<14" followed by a range of about 11.31 to 13.29.
				Main.qLoad[xi][4] = Main.qLoad[xi][4] + "&" + (xVal-0.99) + "&" + (xVal+0.99);
				break;
		}
	}
}
