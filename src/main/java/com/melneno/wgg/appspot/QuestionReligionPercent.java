/*
 * Builds one multiple-choice question about the percentage of a country's population that belongs
 * to one of five religions, chosen at random. All output goes into row xi of the shared Main.qLoad
 * table, where difficulty 4 is stored as "5". The five percentages come from columns 31 to 35 of
 * the country's DataText.fullCountries row. The number and width of the percentage bands grow with
 * diffC. At difficulty 4 the correct option also carries a numeric acceptance range.
 */
package com.melneno.wgg.appspot;

public class QuestionReligionPercent {
	static void go(int xi, int diffC, int xRegion, int xCountry, int game) {
		// The order here must match columns 31 to 35 of the percent array, because one random
		// index picks both the religion name and its value.
		String[] relNames = {DataText.christian, DataText.muslim, DataText.unaffiliated, DataText.hindu, DataText.buddhist};


		// Double.parseDouble throws NumberFormatException on an empty or non-numeric cell. For
		// games 5 and 20, countryRight only rejects countries whose column 31 is empty.
		double percent [] = {
				// 5 main religions
				Double.parseDouble(DataText.fullCountries[xRegion][xCountry][31]),
				Double.parseDouble(DataText.fullCountries[xRegion][xCountry][32]),
				Double.parseDouble(DataText.fullCountries[xRegion][xCountry][33]),
				Double.parseDouble(DataText.fullCountries[xRegion][xCountry][34]),
				Double.parseDouble(DataText.fullCountries[xRegion][xCountry][35]),
		};
		// The result is in the range 0 to 4 and indexes both relNames and percent.
		int ran = Main.random.nextInt(5);

		/* ********* fill questions ****************
        *
        *   0		difficulty
        *   1		country name
        *   2		religion name
        *   3		question text
        *   4		correct option
        *   5		answer text			e.g. 60%
        *   6-13	option-texts		<10, <20 ....
        */
		if (diffC < 4)
			Main.qLoad[xi][0] = Integer.toString((diffC));
		else Main.qLoad[xi][0] = "5";

		Main.qLoad[xi][1] = DataText.fullCountries[xRegion][xCountry][0];

		Main.qLoad[xi][2] = relNames[ran];
		// The question text is stored twice, joined by "&", and ends with a 4% tolerance note that
		// matches the ±4.001 range appended at difficulty 4.
		Main.qLoad[xi][3] = DataText.inPercent+"&"+DataText.inPercent
				+"\n("+DataText.tolerance+": 4%)";

		if (percent[ran] == 0) {
			Main.qLoad[xi][5] = "0%";
		} else {
			// A whole number is shown without decimals, so 60.0 becomes "60%", while 12.5 stays
			// "12.5%".
			if (percent[ran]-(int)(percent[ran]) == 0) {
				Main.qLoad[xi][5] = String.valueOf((int) (percent[ran])) + "%";
			} else {
				Main.qLoad[xi][5] = String.valueOf((percent[ran])) + "%";
			}
		}

		// For a diffC outside 1 to 4, the correct option (slot 4) and the option slots 6 and up
		// are left as they were.
		switch (diffC) {
			case 1:
				// The same strings become both option texts and the correct option, so slot 4
				// always equals one option text exactly.
				String opt10 = "<"+Main.numberFormat.format(10);
				String opt50 = "<"+Main.numberFormat.format(50);
				String opt90 = "<"+Main.numberFormat.format(90);
				String tooHigh = Main.numberFormat.format(90)+"+";
				Main.qLoad[xi][6] = opt10;
				Main.qLoad[xi][7] = opt50;
				Main.qLoad[xi][8] = opt90;
				Main.qLoad[xi][9] = tooHigh;

				// Each band holds values below its bound and at or above the previous one, so 49.9
				// gives "<50" and 50 gives "<90".
				if (percent[ran]<10) Main.qLoad[xi][4] = opt10;
				else if (percent[ran]<50) Main.qLoad[xi][4] = opt50;
				else if (percent[ran]<90) Main.qLoad[xi][4] = opt90;
				else if (percent[ran]>=90) Main.qLoad[xi][4] = tooHigh;

				break;
			// Variables declared in an earlier case stay in scope across the whole switch but are
			// not assigned on this path, so each case must assign them again before use.
			case 2:
				opt10 = "<"+Main.numberFormat.format(10);
				String opt25 = "<"+Main.numberFormat.format(25);
				opt50 = "<"+Main.numberFormat.format(50);
				String opt75 = "<"+Main.numberFormat.format(75);
				opt90 = "<"+Main.numberFormat.format(90);
				tooHigh = Main.numberFormat.format(90)+"+";

				Main.qLoad[xi][6] = opt10;
				Main.qLoad[xi][7] = opt25;
				Main.qLoad[xi][8] = opt50;
				Main.qLoad[xi][9] = opt75;
				Main.qLoad[xi][10] = opt90;
				Main.qLoad[xi][11] = tooHigh;

				if (percent[ran]<10) Main.qLoad[xi][4] = opt10;
				else if (percent[ran]<25) Main.qLoad[xi][4] = opt25;
				else if (percent[ran]<50) Main.qLoad[xi][4] = opt50;
				else if (percent[ran]<75) Main.qLoad[xi][4] = opt75;
				else if (percent[ran]<90) Main.qLoad[xi][4] = opt90;
				else if (percent[ran]>=90) Main.qLoad[xi][4] = tooHigh;

				break;
			case 3:
				opt10 = "<"+Main.numberFormat.format(10);
				String opt20 = "<"+Main.numberFormat.format(20);
				String opt35 = "<"+Main.numberFormat.format(35);
				opt50 = "<"+Main.numberFormat.format(50);
				String opt65 = "<"+Main.numberFormat.format(65);
				String opt80 = "<"+Main.numberFormat.format(80);
				opt90 = "<"+Main.numberFormat.format(90);
				tooHigh = Main.numberFormat.format(90)+"+";

				Main.qLoad[xi][6] = opt10;
				Main.qLoad[xi][7] = opt20;
				Main.qLoad[xi][8] = opt35;
				Main.qLoad[xi][9] = opt50;
				Main.qLoad[xi][10] = opt65;
				Main.qLoad[xi][11] = opt80;
				Main.qLoad[xi][12] = opt90;
				Main.qLoad[xi][13] = tooHigh;

				if (percent[ran]<10) Main.qLoad[xi][4] = opt10;
				else if (percent[ran]<20) Main.qLoad[xi][4] = opt20;
				else if (percent[ran]<35) Main.qLoad[xi][4] = opt35;
				else if (percent[ran]<50) Main.qLoad[xi][4] = opt50;
				else if (percent[ran]<65) Main.qLoad[xi][4] = opt65;
				else if (percent[ran]<80) Main.qLoad[xi][4] = opt80;
				else if (percent[ran]<90) Main.qLoad[xi][4] = opt90;
				else if (percent[ran]>=90) Main.qLoad[xi][4] = tooHigh;
				break;
			// This case uses the same eight bands as difficulty 3, and afterwards adds the
			// acceptance range.
			case 4:
				opt10 = "<"+Main.numberFormat.format(10);
				opt20 = "<"+Main.numberFormat.format(20);
				opt35 = "<"+Main.numberFormat.format(35);
				opt50 = "<"+Main.numberFormat.format(50);
				opt65 = "<"+Main.numberFormat.format(65);
				opt80 = "<"+Main.numberFormat.format(80);
				opt90 = "<"+Main.numberFormat.format(90);
				tooHigh = Main.numberFormat.format(90)+"+";

				Main.qLoad[xi][6] = opt10;
				Main.qLoad[xi][7] = opt20;
				Main.qLoad[xi][8] = opt35;
				Main.qLoad[xi][9] = opt50;
				Main.qLoad[xi][10] = opt65;
				Main.qLoad[xi][11] = opt80;
				Main.qLoad[xi][12] = opt90;
				Main.qLoad[xi][13] = tooHigh;

				if (percent[ran]<10) Main.qLoad[xi][4] = opt10;
				else if (percent[ran]<20) Main.qLoad[xi][4] = opt20;
				else if (percent[ran]<35) Main.qLoad[xi][4] = opt35;
				else if (percent[ran]<50) Main.qLoad[xi][4] = opt50;
				else if (percent[ran]<65) Main.qLoad[xi][4] = opt65;
				else if (percent[ran]<80) Main.qLoad[xi][4] = opt80;
				else if (percent[ran]<90) Main.qLoad[xi][4] = opt90;
				else if (percent[ran]>=90) Main.qLoad[xi][4] = tooHigh;

				// This appends "&low&high" just over 4 points either side of the value. For
				// example, 30.0 gives "<35" followed by a range of about 25.999 to 34.001.
				Main.qLoad[xi][4] = Main.qLoad[xi][4] + "&" + (percent[ran]-4.001) + "&" + (percent[ran]+4.001);
				break;

		}
	}
}
