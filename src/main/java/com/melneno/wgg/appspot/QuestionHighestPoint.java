/*
 * Fills row i of Main.qLoad with a question about the number in column 10 of the country record
 * DataText.fullCountries[t0][t1], paired with a text label taken from column 11. Main.distance
 * chooses the unit. With 0 the stored value and the meter texts are used; any other value converts
 * to whole feet through Data.M_TO_FT and uses the feet texts with their own range labels. In both
 * branches the level selects 4, 6 or 8 band labels written from slot 6 upward, and slot 4 receives
 * the label that holds the value. Level 4 also appends fixed-width lower and upper bounds after
 * '&'.
 */
package com.melneno.wgg.appspot;

public class QuestionHighestPoint {
	
	static void go(int i, int level, int t0, int t1, int t2) {
		// Levels below 4 are stored as given and 4 or higher become "5", matching the other
		// question builders' slot 0 format.
		if (level < 4) Main.qLoad[i][0] = Integer.toString(level);
		else Main.qLoad[i][0] = "5";
		Main.qLoad[i][1] = DataText.fullCountries[t0][t1][0];
		Main.qLoad[i][2] = DataText.arrOptTxt[10]; 
		// When column 11 contains '#', only the piece after the first '#' (up to any next '#') is
		// used, so "x#y#z" gives "y". Text without '#' is used whole.
		String capital = DataText.fullCountries[t0][t1][11].
				contains("#") ?
				DataText.fullCountries[t0][t1][11]
				.split("#")[1] : DataText.fullCountries[t0][t1][11];
		
		// Any nonzero Main.distance takes the feet branch. Both branches write slots 3 and 5 with
		// the label from column 11.
		if (Main.distance == 0) { 
			// Slot 3 holds two prompt texts joined by '&'. Each is the label followed by a
			// parenthesized unit or tolerance text on a new line.
			Main.qLoad[i][3] = capital +
					"\n(" + DataText.inMeters  + ")&" 
					+ capital + "\n(" + DataText.tolerance
					+ ": 30" + DataText.meter + ")";
			// Slot 5 shows the stored figure and the meter text, then the label on its own line.
			// The column is parsed here and again on the next line, so a non-numeric entry throws
			// before slot 5 is set.
			Main.qLoad[i][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[t0][t1][10])) + " "
					+ DataText.meter + "\n" + capital;
			double val = Double.parseDouble(DataText.fullCountries[t0][t1][10]);
			switch (level) {
			case 1:
				String txt1_1 = "<" + Main.numberFormat.format(1000);
				String txt1_2 = "<" + Main.numberFormat.format(3000);
				String txt1_3 = "<" + Main.numberFormat.format(5000);
				String txt1_4 = Main.numberFormat.format(5000) + "+";
				Main.qLoad[i][6] = txt1_1;
				Main.qLoad[i][7] = txt1_2;
				Main.qLoad[i][8] = txt1_3;
				Main.qLoad[i][9] = txt1_4;
				// Tests are upper-exclusive: exactly 1000 fails < 1000 and gets the second label,
				// and 4500 gets the third.
				if (val < 1000) Main.qLoad[i][4] = txt1_1;
				else if (val < 3000) Main.qLoad[i][4] = txt1_2;
				else if (val < 5000) Main.qLoad[i][4] = txt1_3;
				else if (val >= 5000) Main.qLoad[i][4] = txt1_4;
				break;
			case 2:
				String txt2_1 = "<" + Main.numberFormat.format(1000);
				String txt2_2 = "<" + Main.numberFormat.format(2000);
				String txt2_3 = "<" + Main.numberFormat.format(3000);
				String txt2_4 = "<" + Main.numberFormat.format(4000);
				String txt2_5 = "<" + Main.numberFormat.format(5000);
				String txt2_6 = Main.numberFormat.format(5000) + "+";
				Main.qLoad[i][6] = txt2_1;
				Main.qLoad[i][7] = txt2_2;
				Main.qLoad[i][8] = txt2_3;
				Main.qLoad[i][9] = txt2_4;
				Main.qLoad[i][10] = txt2_5;
				Main.qLoad[i][11] = txt2_6;
				// Level 2 uses 1000-meter steps up to 5000, giving six options in slots 6 to 11.
				if (val < 1000) Main.qLoad[i][4] = txt2_1;
				else if (val < 2000) Main.qLoad[i][4] = txt2_2;
				else if (val < 3000) Main.qLoad[i][4] = txt2_3;
				else if (val < 4000) Main.qLoad[i][4] = txt2_4;
				else if (val < 5000) Main.qLoad[i][4] = txt2_5;
				else if (val >= 5000) Main.qLoad[i][4] = txt2_6;
				break;
			case 3:
				// Level 3 adds a band under 500 and one from 7000 up, giving eight options in
				// slots 6 to 13.
				String txt3_1 = "<" + Main.numberFormat.format(500);
				String txt3_2 = "<" + Main.numberFormat.format(1000);
				String txt3_3 = "<" + Main.numberFormat.format(2000);
				String txt3_4 = "<" + Main.numberFormat.format(3000);
				String txt3_5 = "<" + Main.numberFormat.format(4000);
				String txt3_6 = "<" + Main.numberFormat.format(5000);
				String txt3_7 = "<" + Main.numberFormat.format(7000);
				String txt3_8 = Main.numberFormat.format(7000) + "+";
				Main.qLoad[i][6] = txt3_1;
				Main.qLoad[i][7] = txt3_2;
				Main.qLoad[i][8] = txt3_3;
				Main.qLoad[i][9] = txt3_4;
				Main.qLoad[i][10] = txt3_5;
				Main.qLoad[i][11] = txt3_6;
				Main.qLoad[i][12] = txt3_7;
				Main.qLoad[i][13] = txt3_8;
				if (val < 500) Main.qLoad[i][4] = txt3_1;
				else if (val < 1000) Main.qLoad[i][4] = txt3_2;
				else if (val < 2000) Main.qLoad[i][4] = txt3_3;
				else if (val < 3000) Main.qLoad[i][4] = txt3_4;
				else if (val < 4000) Main.qLoad[i][4] = txt3_5;
				else if (val < 5000) Main.qLoad[i][4] = txt3_6;
				else if (val < 7000) Main.qLoad[i][4] = txt3_7;
				else if (val >= 7000) Main.qLoad[i][4] = txt3_8;
				break;
			case 4:
				// Level 4 repeats the level 3 meter bands; only the appended bounds differ.
				String txt4_1 = "<" + Main.numberFormat.format(500);
				String txt4_2 = "<" + Main.numberFormat.format(1000);
				String txt4_3 = "<" + Main.numberFormat.format(2000);
				String txt4_4 = "<" + Main.numberFormat.format(3000);
				String txt4_5 = "<" + Main.numberFormat.format(4000);
				String txt4_6 = "<" + Main.numberFormat.format(5000);
				String txt4_7 = "<" + Main.numberFormat.format(7000);
				String txt4_8 = Main.numberFormat.format(7000) + "+";
				Main.qLoad[i][6] = txt4_1;
				Main.qLoad[i][7] = txt4_2;
				Main.qLoad[i][8] = txt4_3;
				Main.qLoad[i][9] = txt4_4;
				Main.qLoad[i][10] = txt4_5;
				Main.qLoad[i][11] = txt4_6;
				Main.qLoad[i][12] = txt4_7;
				Main.qLoad[i][13] = txt4_8;
				if (val < 500) Main.qLoad[i][4] = txt4_1;
				else if (val < 1000) Main.qLoad[i][4] = txt4_2;
				else if (val < 2000) Main.qLoad[i][4] = txt4_3;
				else if (val < 3000) Main.qLoad[i][4] = txt4_4;
				else if (val < 4000) Main.qLoad[i][4] = txt4_5;
				else if (val < 5000) Main.qLoad[i][4] = txt4_6;
				else if (val < 7000) Main.qLoad[i][4] = txt4_7;
				else if (val >= 7000) Main.qLoad[i][4] = txt4_8;
				// Bounds sit 60.001 either side of the value as raw doubles, not passed through
				// numberFormat. For 2000 this appends about '&1939.999&2060.001'; the printed
				// doubles may carry extra digits.
				Main.qLoad[i][4] += "&" + (val - 60.001) + "&" + (val + 60.001);
				break;
				default: break;
			}
			
		} else { //feet: multiplying by 3.28 + round
			
			// Rounding goes to the nearest whole foot, so 1000 m (3280.84 ft) gives 3281. The
			// parse happens before slot 3 is written, so a non-numeric
			// column leaves only slots 0 to 2 filled. Bands and bounds below work on whole feet.
			double val = Math.round(Double.parseDouble
					(DataText.fullCountries[t0][t1][10]) * Data.M_TO_FT);
			// Mirrors the meter prompt pair, using the feet unit text and a tolerance of 100
			// followed by the feet text.
			Main.qLoad[i][3] = capital + "\n("
					+ DataText.inFeet + ")&" 
					+ capital + "\n(" + DataText.tolerance
					+ ": 100" + DataText.feet + ")";
			// Formats the already rounded value, so slot 5 shows no fraction from the conversion.
			Main.qLoad[i][5] = Main.numberFormat.format(val) + " " + DataText.feet + "\n" + capital;
			switch (level) {
			case 1:
				// Feet labels name both ends of each band rather than using '<'. A value equal to
				// a shared end, such as 3000, takes the higher band because each test is
				// upper-exclusive.
				String txt1_1 = "0 - " + Main.numberFormat.format(3000);
				String txt1_2 = Main.numberFormat.format(3000) + 
						" - " + Main.numberFormat.format(7500);
				String txt1_3 = Main.numberFormat.format(7500) + 
						" - " + Main.numberFormat.format(15000);
				String txt1_4 = Main.numberFormat.format(15000) + "+";
				Main.qLoad[i][6] = txt1_1;
				Main.qLoad[i][7] = txt1_2;
				Main.qLoad[i][8] = txt1_3;
				Main.qLoad[i][9] = txt1_4;
				if (val < 3000) Main.qLoad[i][4] = txt1_1;
				else if (val < 7500) Main.qLoad[i][4] = txt1_2;
				else if (val < 15000) Main.qLoad[i][4] = txt1_3;
				else if (val >= 15000) Main.qLoad[i][4] = txt1_4;
				break;
			case 2:
				String txt2_1 = "0 - " + Main.numberFormat.format(1000);
				String txt2_2 = Main.numberFormat.format(1000) + 
						" - " + Main.numberFormat.format(5000);
				String txt2_3 = Main.numberFormat.format(5000) + 
						" - " + Main.numberFormat.format(10000);
				String txt2_4 = Main.numberFormat.format(10000) + 
						" - " + Main.numberFormat.format(15000);
				String txt2_5 = Main.numberFormat.format(15000) +
						" - " + Main.numberFormat.format(20000);
				String txt2_6 = Main.numberFormat.format(20000) + "+";
				Main.qLoad[i][6] = txt2_1;
				Main.qLoad[i][7] = txt2_2;
				Main.qLoad[i][8] = txt2_3;
				Main.qLoad[i][9] = txt2_4;
				Main.qLoad[i][10] = txt2_5;
				Main.qLoad[i][11] = txt2_6;
				// Level 2 narrows the lowest band to under 1000 and adds bands up to 20000. For
				// example, 12000 fails < 10000 and passes < 15000, so slot 4 gets the fourth
				// label.
				if (val < 1000) Main.qLoad[i][4] = txt2_1;
				else if (val < 5000) Main.qLoad[i][4] = txt2_2;
				else if (val < 10000) Main.qLoad[i][4] = txt2_3;
				else if (val < 15000) Main.qLoad[i][4] = txt2_4;
				else if (val < 20000) Main.qLoad[i][4] = txt2_5;
				else if (val >= 20000) Main.qLoad[i][4] = txt2_6;
				break;
			case 3:
				// Level 3 splits the range into eight labels, the top one starting at 25000.
				String txt3_1 = "0 - " + Main.numberFormat.format(1000);
				String txt3_2 = Main.numberFormat.format(1000) + 
						" - " + Main.numberFormat.format(2500);
				String txt3_3 = Main.numberFormat.format(2500) + 
						" - " + Main.numberFormat.format(5000);
				String txt3_4 = Main.numberFormat.format(5000) + 
						" - " + Main.numberFormat.format(10000);
				String txt3_5 = Main.numberFormat.format(10000) +
						" - " + Main.numberFormat.format(15000);
				String txt3_6 = Main.numberFormat.format(15000) +
						" - " + Main.numberFormat.format(20000);
				String txt3_7 = Main.numberFormat.format(20000) +
						" - " + Main.numberFormat.format(25000);
				String txt3_8 = Main.numberFormat.format(25000) + "+";
				Main.qLoad[i][6] = txt3_1;
				Main.qLoad[i][7] = txt3_2;
				Main.qLoad[i][8] = txt3_3;
				Main.qLoad[i][9] = txt3_4;
				Main.qLoad[i][10] = txt3_5;
				Main.qLoad[i][11] = txt3_6;
				Main.qLoad[i][12] = txt3_7;
				Main.qLoad[i][13] = txt3_8;
				if (val < 1000) Main.qLoad[i][4] = txt3_1;
				else if (val < 2500) Main.qLoad[i][4] = txt3_2;
				else if (val < 5000) Main.qLoad[i][4] = txt3_3;
				else if (val < 10000) Main.qLoad[i][4] = txt3_4;
				else if (val < 15000) Main.qLoad[i][4] = txt3_5;
				else if (val < 20000) Main.qLoad[i][4] = txt3_6;
				else if (val < 25000) Main.qLoad[i][4] = txt3_7;
				else if (val >= 25000) Main.qLoad[i][4] = txt3_8;
				break;
			case 4:
				// Level 4 uses the same eight feet labels as level 3.
				String txt4_1 = "0 - " + Main.numberFormat.format(1000);
				String txt4_2 = Main.numberFormat.format(1000) + 
						" - " + Main.numberFormat.format(2500);
				String txt4_3 = Main.numberFormat.format(2500) + 
						" - " + Main.numberFormat.format(5000);
				String txt4_4 = Main.numberFormat.format(5000) + 
						" - " + Main.numberFormat.format(10000);
				String txt4_5 = Main.numberFormat.format(10000) +
						" - " + Main.numberFormat.format(15000);
				String txt4_6 = Main.numberFormat.format(15000) +
						" - " + Main.numberFormat.format(20000);
				String txt4_7 = Main.numberFormat.format(20000) +
						" - " + Main.numberFormat.format(25000);
				String txt4_8 = Main.numberFormat.format(25000) + "+";
				Main.qLoad[i][6] = txt4_1;
				Main.qLoad[i][7] = txt4_2;
				Main.qLoad[i][8] = txt4_3;
				Main.qLoad[i][9] = txt4_4;
				Main.qLoad[i][10] = txt4_5;
				Main.qLoad[i][11] = txt4_6;
				Main.qLoad[i][12] = txt4_7;
				Main.qLoad[i][13] = txt4_8;
				if (val < 1000) Main.qLoad[i][4] = txt4_1;
				else if (val < 2500) Main.qLoad[i][4] = txt4_2;
				else if (val < 5000) Main.qLoad[i][4] = txt4_3;
				else if (val < 10000) Main.qLoad[i][4] = txt4_4;
				else if (val < 15000) Main.qLoad[i][4] = txt4_5;
				else if (val < 20000) Main.qLoad[i][4] = txt4_6;
				else if (val < 25000) Main.qLoad[i][4] = txt4_7;
				else if (val >= 25000) Main.qLoad[i][4] = txt4_8;
				// Bounds are 200.001 either side in whole feet. For 3281 this appends about
				// '&3080.999&3481.001', again as unformatted doubles.
				Main.qLoad[i][4] += "&" + (val - 200.001) + "&" + (val + 200.001);
				break;
				// A level outside 1 to 4 leaves slot 4 and slots 6 upward unwritten, while slots 0
				// to 3 and 5 are already filled.
				default: break;
			}
			
		}
	}
}
