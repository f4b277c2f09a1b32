/*
 * Fills row i of the shared Main.qLoad table with one question built from column 17 of the country
 * record DataText.fullCountries[t0][t1]. Fixed slots come first: slot 0 holds the level text, slot
 * 1 the name from column 0, slot 2 an option text, slot 3 two prompt texts joined by '&', and slot
 * 5 the formatted value. The level then writes a set of band labels from slot 6 upward and copies
 * the one holding the value into slot 4, so slot 4 equals one of the option strings. Level 4 also
 * appends lower and upper bounds.
 */
package com.melneno.wgg.appspot;

public class QuestionGdpPpp {
	
	static void go(int i, int level, int t0, int t1, int t2) {
		// Any level below 4 is stored as given, so 0 or a negative level passes through too; 4 and
		// above become "5".
		if (level < 4) Main.qLoad[i][0] = Integer.toString(level);
		else Main.qLoad[i][0] = "5";
		Main.qLoad[i][1] = DataText.fullCountries[t0][t1][0];
		Main.qLoad[i][2] = DataText.arrOptTxt[17];
		Main.qLoad[i][3] = DataText.inUsdPerYear + "&"
				+ DataText.inUsdPerYear + "\n(" + DataText.tolerance + ": 10-30%)";
		// The column is parsed here and again on the next line. A non-numeric entry throws
		// NumberFormatException at this point, with slots 0 to 3 already written.
		Main.qLoad[i][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[t0][t1][17]));
		double val = Double.parseDouble(DataText.fullCountries[t0][t1][17]);
		switch (level) {
		case 1:
			String txt1_1 = "<" + Main.numberFormat.format(2500);
			String txt1_2 = "<" + Main.numberFormat.format(10000);
			String txt1_3 = "<" + Main.numberFormat.format(25000);
			String txt1_4 = Main.numberFormat.format(25000) + "+";
			Main.qLoad[i][6] = txt1_1;
			Main.qLoad[i][7] = txt1_2;
			Main.qLoad[i][8] = txt1_3;
			Main.qLoad[i][9] = txt1_4;
			// Bands are upper-exclusive, so a value of exactly 2500 fails the first test and gets
			// the second label. Slot 4 receives the same String as the matching option slot.
			if (val < 2500) Main.qLoad[i][4] = txt1_1;
			else if (val < 10000) Main.qLoad[i][4] = txt1_2;
			else if (val < 25000) Main.qLoad[i][4] = txt1_3;
			else if (val >= 25000) Main.qLoad[i][4] = txt1_4;
			break;
		case 2:
			String txt2_1 = "<" + Main.numberFormat.format(1500);
			String txt2_2 = "<" + Main.numberFormat.format(5000);
			String txt2_3 = "<" + Main.numberFormat.format(10000);
			String txt2_4 = "<" + Main.numberFormat.format(20000);
			String txt2_5 = "<" + Main.numberFormat.format(40000);
			String txt2_6 = Main.numberFormat.format(40000) + "+";
			Main.qLoad[i][6] = txt2_1;
			Main.qLoad[i][7] = txt2_2;
			Main.qLoad[i][8] = txt2_3;
			Main.qLoad[i][9] = txt2_4;
			Main.qLoad[i][10] = txt2_5;
			Main.qLoad[i][11] = txt2_6;
			// Level 2 gives six options in slots 6 to 11; for example, 8000 fails < 5000 and
			// passes < 10000, so slot 4 gets the third label.
			if (val < 1500) Main.qLoad[i][4] = txt2_1;
			else if (val < 5000) Main.qLoad[i][4] = txt2_2;
			else if (val < 10000) Main.qLoad[i][4] = txt2_3;
			else if (val < 20000) Main.qLoad[i][4] = txt2_4;
			else if (val < 40000) Main.qLoad[i][4] = txt2_5;
			else if (val >= 40000) Main.qLoad[i][4] = txt2_6;
			break;
		case 3:
			String txt3_1 = "<" + Main.numberFormat.format(1000);
			String txt3_2 = "<" + Main.numberFormat.format(2000);
			String txt3_3 = "<" + Main.numberFormat.format(5000);
			String txt3_4 = "<" + Main.numberFormat.format(10000);
			String txt3_5 = "<" + Main.numberFormat.format(15000);
			String txt3_6 = "<" + Main.numberFormat.format(25000);
			String txt3_7 = "<" + Main.numberFormat.format(50000);
			String txt3_8 = Main.numberFormat.format(50000) + "+";
			Main.qLoad[i][6] = txt3_1;
			Main.qLoad[i][7] = txt3_2;
			Main.qLoad[i][8] = txt3_3;
			Main.qLoad[i][9] = txt3_4;
			Main.qLoad[i][10] = txt3_5;
			Main.qLoad[i][11] = txt3_6;
			Main.qLoad[i][12] = txt3_7;
			Main.qLoad[i][13] = txt3_8;
			if (val < 1000) Main.qLoad[i][4] = txt3_1;
			else if (val < 2000) Main.qLoad[i][4] = txt3_2;
			else if (val < 5000) Main.qLoad[i][4] = txt3_3;
			else if (val < 10000) Main.qLoad[i][4] = txt3_4;
			else if (val < 15000) Main.qLoad[i][4] = txt3_5;
			else if (val < 25000) Main.qLoad[i][4] = txt3_6;
			else if (val < 50000) Main.qLoad[i][4] = txt3_7;
			else if (val >= 50000) Main.qLoad[i][4] = txt3_8;
			break;
		case 4:
			// percentage band around the value that counts as a correct answer
			double prc = 30;
			// Smaller values get a wider percentage, from 35 under 1000 down to 10 from 50000 up.
			// Every branch replaces the initial 30.
			if (val < 1000) {
				prc = 35;
			}
			else if (val < 2000) {
				prc = 30;
			}
			else if (val < 5000) {
				prc = 25;
			}
			else if (val < 10000) {
				prc = 20;
			}
			else if (val < 15000) {
				prc = 17;
			}
			else if (val < 25000) {
				prc = 15;
			}
			else if (val < 50000) {
				prc = 13;
			}
			else {
				prc = 10;
			}
			String txt4_1 = "<" + Main.numberFormat.format(1000);
			String txt4_2 = "<" + Main.numberFormat.format(2000);
			String txt4_3 = "<" + Main.numberFormat.format(5000);
			String txt4_4 = "<" + Main.numberFormat.format(10000);
			String txt4_5 = "<" + Main.numberFormat.format(15000);
			String txt4_6 = "<" + Main.numberFormat.format(25000);
			String txt4_7 = "<" + Main.numberFormat.format(50000);
			String txt4_8 = Main.numberFormat.format(50000) + "+";
			Main.qLoad[i][6] = txt4_1;
			Main.qLoad[i][7] = txt4_2;
			Main.qLoad[i][8] = txt4_3;
			Main.qLoad[i][9] = txt4_4;
			Main.qLoad[i][10] = txt4_5;
			Main.qLoad[i][11] = txt4_6;
			Main.qLoad[i][12] = txt4_7;
			Main.qLoad[i][13] = txt4_8;
			if (val < 1000) Main.qLoad[i][4] = txt4_1;
			else if (val < 2000) Main.qLoad[i][4] = txt4_2;
			else if (val < 5000) Main.qLoad[i][4] = txt4_3;
			else if (val < 10000) Main.qLoad[i][4] = txt4_4;
			else if (val < 15000) Main.qLoad[i][4] = txt4_5;
			else if (val < 25000) Main.qLoad[i][4] = txt4_6;
			else if (val < 50000) Main.qLoad[i][4] = txt4_7;
			else if (val >= 50000) Main.qLoad[i][4] = txt4_8;
			// Appends '&low&high' as raw doubles, not passed through numberFormat. For val 12000,
			// prc is 17, which gives about 9960 and 14040; the printed doubles may carry extra
			// digits.
			Main.qLoad[i][4] += "&" + (val * (1 - prc / 100)) 
					+ "&" + (val * (1 + prc / 100));
			break;
			// Any level outside 1 to 4 leaves slot 4 and the option slots unwritten for this row.
			default: break;
		} 
	}
}
