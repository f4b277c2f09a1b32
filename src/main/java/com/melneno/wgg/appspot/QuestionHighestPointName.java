/*
 * Fills row i of the shared Main.qLoad table with a multiple-choice question on the name in column
 * 11 of DataText.fullCountries[c][n], showing the height from column 10. Wrong names are drawn
 * from random rows until each is non-empty and distinct. One random option slot is then
 * overwritten with the correct name.
 */
package com.melneno.wgg.appspot;

public class QuestionHighestPointName {

  static void go(int i, int q, int c, int n, int r) {
	// qLoad[i][0] = level
	// qLoad[i][1] = country name
	// qLoad[i][2] = question text
	// qLoad[i][3] = height of the highest point
	int areaC6;
	
	
	// level
	Main.qLoad[i][0] = Integer.toString(q);
	// country name
	Main.qLoad[i][1] = DataText.fullCountries[c][n][0];
	// question
	Main.qLoad[i][2] = DataText.arrOptTxt[9];
	
	// A Main.distance of 0 keeps meters; any other value converts the height to feet.
	if (Main.distance == 0) {
		double meter = Double.parseDouble(DataText.fullCountries[c][n][10]);
		Main.qLoad[i][3] = Main.numberFormat.format(meter) + " " + DataText.meter;
		Main.qLoad[i][5] = DataText.fullCountries[c][n][11] + "\n" + Main.numberFormat.format(meter) + " " + DataText.meter;
	} else {
		// Meters to feet, rounded to the nearest foot: 100 m gives 328 ft.
		double feet = Math.round(Double.parseDouble(DataText.fullCountries[c][n][10]) * Data.M_TO_FT);
		Main.qLoad[i][3] = Main.numberFormat.format(feet) + " " + DataText.feet;
		Main.qLoad[i][5] = DataText.fullCountries[c][n][11] + "\n" + Main.numberFormat.format(feet) + " " + DataText.feet;
	}
	
	// correct option
	Main.qLoad[i][4] = DataText.fullCountries[c][n][11];
	// For a name "A#B" the answer becomes "B" and slot 5 is replaced by "A".
	if (DataText.fullCountries[c][n][11].contains("#")) {
		String partLokalName = DataText.fullCountries[c][n][11];
		String partEnglishName[];
        partEnglishName = partLokalName.split("#");
        Main.qLoad[i][4] = partEnglishName[1];
        Main.qLoad[i][5] = partEnglishName[0];
	}

	// Levels 1 to 4 give 4, 6, 8 and 8 options.
	if (q == 4) {q = 3;}
	int opNum = 2*q+2;
	// wrong options: elements 6..opNum+5
	for (int x=0; x<opNum; x++) {
		boolean valid;
		int r2=0;
		// Half the time the name comes from a random group 0..4, otherwise from group c.
		do {
			if (q==1) {
				if(Main.random.nextInt(2)!= 0){
					r2=Main.random.nextInt(5);
				}
				else {
					r2=c;
				}
			}
			else if (q==2) {
				if(Main.random.nextInt(2)!= 0){
					r2=Main.random.nextInt(5);
				}
				else {
					r2=c;
				}
			}
			else if (q==3) {
				if(Main.random.nextInt(2)!= 0){
					r2=Main.random.nextInt(5);
				}
				else {
					r2=c;
				}
			}
			areaC6=Questions.countryMax(r2);
	    	int r3=Main.random.nextInt(areaC6);
			valid = false;
			if (DataText.fullCountries[r2][r3][11].intern() != "") {
				if (DataText.fullCountries[r2][r3][11].contains("#")) {
					String partLokalName = DataText.fullCountries[r2][r3][11];
					String partEnglishName[];
			        partEnglishName = partLokalName.split("#");
			        Main.qLoad[i][x+6] = partEnglishName[1];
				}
				else {
					Main.qLoad[i][x+6] = DataText.fullCountries[r2][r3][11].intern();
				}
				valid = true;
				// Compares against slots 4 through x+5, so no wrong option repeats an earlier one
				// or equals the answer.
				for (int w=0; w<x+2; w++) {
					// check if this value may be valid (not the same...)
					if (Main.qLoad[i][x+6].intern() == Main.qLoad[i][x+6-w-1].intern()) {
						valid = false;
					}
				}
			}
		} while (valid == false);
	}

	// save correct option
	int corOP=Main.random.nextInt(opNum);
	// Since no wrong option equals slot 4, the answer ends up in exactly one option slot.
	Main.qLoad[i][corOP+6] = Main.qLoad[i][4];
	
  }

}
