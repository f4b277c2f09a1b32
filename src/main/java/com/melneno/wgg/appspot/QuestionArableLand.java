/*
 * Fills one row of Main.qLoad with a question about a country's arable land share, taken from
 * column 26 of its DataText.fullCountries entry. Slots 0 to 3 get fixed text and slot 5 the
 * formatted exact value. questionNumber then picks a set of percentage bands written to slots 6
 * onward, and the band holding the value becomes the answer in slot 4. Cases 1 to 3 give 4, 6 and
 * 8 bands, and case 4 reuses the 8 bands and appends a numeric range to the answer.
 */
package com.melneno.wgg.appspot;

public class QuestionArableLand {
	
	// -------------------------------------- Questions ----------------------------------------------------->
	
	
	
	

	static void go(int arrayIndex, int questionNumber, int area, int region, int arabicLevel) {
		
		// Arable land
		if (questionNumber < 4) Main.qLoad[arrayIndex][0] = Integer.toString(questionNumber);
		else Main.qLoad[arrayIndex][0] = "5";
		// Slot 0, set above, holds questionNumber for 1 to 3 and "5" for anything else.
		Main.qLoad[arrayIndex][1] = DataText.fullCountries[area][region][0];
		Main.qLoad[arrayIndex][2] = DataText.arrOptTxt[22];
		// The answer is in percent with a 2% tolerance, which case 4 turns into bounds 2.001
		// either side of the value.
		Main.qLoad[arrayIndex][3] = DataText.inPercent + "&" + DataText.inPercent + "\n(" + DataText.tolerance + ": 2%)";
		Main.qLoad[arrayIndex][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[area][region][26])) + "%";
		// The same column is parsed again for the band comparisons; a value Double.parseDouble
		// rejects has already thrown on the line above.
		double number = Double.parseDouble(DataText.fullCountries[area][region][26]);
		// Only 1 to 4 are handled; any other questionNumber leaves slot 4 and the option slots
		// untouched.
		switch (questionNumber) {
		case 1:
			String str1Q1 = "<" + Main.numberFormat.format(2.5);
			String str2Q1 = "<" + Main.numberFormat.format(10.0);
			String str3Q1 = "<" + Main.numberFormat.format(25.0);
			String str4Q1 = Main.numberFormat.format(25.0) + "+";
			
			Main.qLoad[arrayIndex][6] = str1Q1;
			Main.qLoad[arrayIndex][7] = str2Q1;
			Main.qLoad[arrayIndex][8] = str3Q1;
			Main.qLoad[arrayIndex][9] = str4Q1;
			
			// Bands are half-open: 10.0 fails "< 10" and lands in the "<25" band, so each number
			// matches one option; NaN matches none and leaves slot 4 unset.
			if (number < 2.5) {
				Main.qLoad[arrayIndex][4] = str1Q1;
			} else if (number < 10) {
				Main.qLoad[arrayIndex][4] = str2Q1;
			} else if (number < 25) {
				Main.qLoad[arrayIndex][4] = str3Q1;
			} else if (number >= 25) {
				Main.qLoad[arrayIndex][4] = str4Q1;
			}
			break;
		case 2:
			String str1Q2 = "<" + Main.numberFormat.format(1.0);
			String str2Q2 = "<" + Main.numberFormat.format(5.0);
			String str3Q2 = "<" + Main.numberFormat.format(10.0);
			String str4Q2 = "<" + Main.numberFormat.format(20.0);
			String str5Q2 = "<" + Main.numberFormat.format(30.0);
			String str6Q2 = Main.numberFormat.format(30.0) + "+";
			
			
			Main.qLoad[arrayIndex][6] = str1Q2;
			Main.qLoad[arrayIndex][7] = str2Q2;
			Main.qLoad[arrayIndex][8] = str3Q2;
			Main.qLoad[arrayIndex][9] = str4Q2;
			Main.qLoad[arrayIndex][10] = str5Q2;
			Main.qLoad[arrayIndex][11] = str6Q2;
			
			// Six bands with bounds 1, 5, 10, 20 and 30; for 0.4 the answer is the "<1" option.
			if (number < 1) {
				Main.qLoad[arrayIndex][4] = str1Q2;
			} else if (number < 5) {
				Main.qLoad[arrayIndex][4] = str2Q2;
			} else if (number < 10) {
				Main.qLoad[arrayIndex][4] = str3Q2;
			} else if (number < 20) {
				Main.qLoad[arrayIndex][4] = str4Q2;
			} else if (number < 30) {
				Main.qLoad[arrayIndex][4] = str5Q2;
			} else if (number >= 30) {
				Main.qLoad[arrayIndex][4] = str6Q2;
			}
			break;
		case 3:
			String str1Q3 = "<" + Main.numberFormat.format(1.0);
			String str2Q3 = "<" + Main.numberFormat.format(2.5);
			String str3Q3 = "<" + Main.numberFormat.format(5.0);
			String str4Q3 = "<" + Main.numberFormat.format(10.0);
			String str5Q3 = "<" + Main.numberFormat.format(15.0);
			String str6Q3 = "<" + Main.numberFormat.format(25.0);
			String str7Q3 = "<" + Main.numberFormat.format(40.0);
			String str8Q3 = Main.numberFormat.format(40.0) + "+";
			
			Main.qLoad[arrayIndex][6] = str1Q3;
			Main.qLoad[arrayIndex][7] = str2Q3;
			Main.qLoad[arrayIndex][8] = str3Q3;
			Main.qLoad[arrayIndex][9] = str4Q3;
			Main.qLoad[arrayIndex][10] = str5Q3;
			Main.qLoad[arrayIndex][11] = str6Q3;
			Main.qLoad[arrayIndex][12] = str7Q3;
			Main.qLoad[arrayIndex][13] = str8Q3;
			
			// Eight bands with bounds 1, 2.5, 5, 10, 15, 25 and 40.
			if (number < 1) {
				Main.qLoad[arrayIndex][4] = str1Q3;
			} else if (number < 2.5) {
				Main.qLoad[arrayIndex][4] = str2Q3;
			} else if (number < 5) {
				Main.qLoad[arrayIndex][4] = str3Q3;
			} else if (number < 10) {
				Main.qLoad[arrayIndex][4] = str4Q3;
			} else if (number < 15) {
				Main.qLoad[arrayIndex][4] = str5Q3;
			} else if (number < 25) {
				Main.qLoad[arrayIndex][4] = str6Q3;
			} else if (number < 40) {
				Main.qLoad[arrayIndex][4] = str7Q3;
			} else if (number >= 40) {
				Main.qLoad[arrayIndex][4] = str8Q3;
			}
			break;
		case 4:
			// Same eight bands as case 3, so slots 6 to 13 end up identical.
			String str1Q4 = "<" + Main.numberFormat.format(1.0);
			String str2Q4 = "<" + Main.numberFormat.format(2.5);
			String str3Q4 = "<" + Main.numberFormat.format(5.0);
			String str4Q4 = "<" + Main.numberFormat.format(10.0);
			String str5Q4 = "<" + Main.numberFormat.format(15.0);
			String str6Q4 = "<" + Main.numberFormat.format(25.0);
			String str7Q4 = "<" + Main.numberFormat.format(40.0);
			String str8Q4 = Main.numberFormat.format(40.0) + "+";
			
			Main.qLoad[arrayIndex][6] = str1Q4;
			Main.qLoad[arrayIndex][7] = str2Q4;
			Main.qLoad[arrayIndex][8] = str3Q4;
			Main.qLoad[arrayIndex][9] = str4Q4;
			Main.qLoad[arrayIndex][10] = str5Q4;
			Main.qLoad[arrayIndex][11] = str6Q4;
			Main.qLoad[arrayIndex][12] = str7Q4;
			Main.qLoad[arrayIndex][13] = str8Q4;
			
			if (number < 1) {
				Main.qLoad[arrayIndex][4] = str1Q4;
			} else if (number < 2.5) {
				Main.qLoad[arrayIndex][4] = str2Q4;
			} else if (number < 5) {
				Main.qLoad[arrayIndex][4] = str3Q4;
			} else if (number < 10) {
				Main.qLoad[arrayIndex][4] = str4Q4;
			} else if (number < 15) {
				Main.qLoad[arrayIndex][4] = str5Q4;
			} else if (number < 25) {
				Main.qLoad[arrayIndex][4] = str6Q4;
			} else if (number < 40) {
				Main.qLoad[arrayIndex][4] = str7Q4;
			} else if (number >= 40) {
				Main.qLoad[arrayIndex][4] = str8Q4;
			}
			// The answer becomes band, lower bound and upper bound joined by "&", with the bounds
			// in Double's own toString rather than numberFormat: 12.0 gives the "<15" band with
			// bounds near 9.999 and 14.001.
			Main.qLoad[arrayIndex][4] += "&" + (number-2.001) + "&" + (number+2.001);
		}
	}
}
