/*
 * Builds one population-density question for a quiz and writes it into row numQuestion of the
 * shared Main.qLoad table. The country's density is read from DataText.fullCountries. It is shown
 * per square kilometre when Main.distance is 0, otherwise converted to per square mile. The level
 * decides how many range options are written from slot 6 onward, and slot 4 receives the option
 * that contains the true value. Level 4 also appends lower and upper tolerance bounds to that
 * answer.
 */
package com.melneno.wgg.appspot;

public class QuestionPopDensity {
	/**
	 * Writes only into Main.qLoad[numQuestion] and returns nothing. sign and numCapital select the
	 * country row in DataText.fullCountries. Levels 1 to 4 produce options, and any other level
	 * fills only slots 0 to 3 and 5.
	 */
	static void go(final int numQuestion,final int level,int sign,int numCapital,int score)  {
		int nbr;
		// Slot 0 holds the level itself for levels below 4, so level 4 and above are all recorded
		// as 5.
		if (level < 4){
			nbr = level;		}
		else {
			nbr = 5;		}	
		Main.qLoad[numQuestion][0] = Integer.toString(nbr);
		// Slot 1 is column 0 of the country row and slot 2 is the shared question text.
		Main.qLoad[numQuestion][1] = DataText.fullCountries[sign][numCapital][0];
		Main.qLoad[numQuestion][2] = DataText.arrOptTxt[21];
		// Every later label, threshold and rounding step depends on this unit choice.
		if (Main.distance == 0){
			// Column 8 is the density per km² as text; Double.parseDouble throws
			// NumberFormatException if it is not numeric.
			double popDensityKm = Double.parseDouble(DataText.fullCountries[sign][numCapital][8]);
			// Slot 3 carries the unit label twice, joined by "&", followed by a line with the 10
			// to 25 percent tolerance note.
			Main.qLoad[numQuestion][3] = DataText.population + "/" + DataText.kmSquare + "&" + DataText.population + "/" + DataText.kmSquare + "\n(" + DataText.tolerance + ": 10-25%)";
			// Zero is written as a literal "0" instead of going through the number formatter.
			if (popDensityKm == 0) {
				Main.qLoad[numQuestion][5] = "0/" + DataText.kmSquare;			}
			else if (	(int)popDensityKm == popDensityKm	){
				Main.qLoad[numQuestion][5] = Main.numberFormat.format((int)popDensityKm) + "/" + DataText.kmSquare;			}
			else {
				Main.qLoad[numQuestion][5] = Main.numberFormat.format(popDensityKm) + "/" + DataText.kmSquare;			}
			// Each level writes a matching number of option labels into consecutive slots from 6.
			// The comparison chain then copies the label whose range holds the density into slot
			// 4.
			switch (level) {
			default:
				break;
			// Level 1 has four options, split at 25, 100 and 250; for example, a density of 180
			// falls into "<250".
			case 1:
				String pn11 = "<" + Main.numberFormat.format(25);
				String pn12 = "<" + Main.numberFormat.format(100);
				String pn13 = "<" + Main.numberFormat.format(250);
				String pn14 = Main.numberFormat.format(250) + "+";
				Main.qLoad[numQuestion][6] = pn11;
				Main.qLoad[numQuestion][7] = pn12;
				Main.qLoad[numQuestion][8] = pn13;
				Main.qLoad[numQuestion][9] = pn14;
				// The chain tests thresholds in ascending order, so the first "<" bound that
				// exceeds the value wins and the last branch catches everything above the top
				// threshold.
				if (popDensityKm < 25) {
					Main.qLoad[numQuestion][4] = pn11;				}
				else if (popDensityKm < 100) {
					Main.qLoad[numQuestion][4] = pn12;				}
				else if (popDensityKm < 250) {
					Main.qLoad[numQuestion][4] = pn13;				}
				else if (popDensityKm >= 250) {
					Main.qLoad[numQuestion][4] = pn14;				}
				break;
			// Level 2 has six options in slots 6 to 11, adding splits at 50 and 500.
			case 2:
				String pn21 = "<" + Main.numberFormat.format(25);
				String pn22 = "<" + Main.numberFormat.format(50);
				String pn23 = "<" + Main.numberFormat.format(100);
				String pn24 = "<" + Main.numberFormat.format(250);
				String pn25 = "<" + Main.numberFormat.format(500);
				String pn26 = Main.numberFormat.format(500) + "+";
				Main.qLoad[numQuestion][6] = pn21;
				Main.qLoad[numQuestion][7] = pn22;
				Main.qLoad[numQuestion][8] = pn23;
				Main.qLoad[numQuestion][9] = pn24;
				Main.qLoad[numQuestion][10] = pn25;
				Main.qLoad[numQuestion][11] = pn26;
				if (popDensityKm < 25) {
					Main.qLoad[numQuestion][4] = pn21;				}
				else if (popDensityKm < 50) {
					Main.qLoad[numQuestion][4] = pn22;				}
				else if (popDensityKm < 100) {
					Main.qLoad[numQuestion][4] = pn23;				}
				else if (popDensityKm < 250) {
					Main.qLoad[numQuestion][4] = pn24;				}
				else if (popDensityKm < 500) {
					Main.qLoad[numQuestion][4] = pn25;				}
				else if (popDensityKm >= 500) {
					Main.qLoad[numQuestion][4] = pn26;				}
				break;
			// Level 3 has eight options in slots 6 to 13, from under 10 up to 1000 and above.
			case 3:
				String pn31 = "<" + Main.numberFormat.format(10);
				String pn32 = "<" + Main.numberFormat.format(25);
				String pn33 = "<" + Main.numberFormat.format(50);
				String pn34 = "<" + Main.numberFormat.format(100);
				String pn35 = "<" + Main.numberFormat.format(250);
				String pn36 = "<" + Main.numberFormat.format(500);
				String pn37 = "<" + Main.numberFormat.format(1000);
				String pn38 = Main.numberFormat.format(1000) + "+";
				Main.qLoad[numQuestion][6] = pn31;
				Main.qLoad[numQuestion][7] = pn32;
				Main.qLoad[numQuestion][8] = pn33;
				Main.qLoad[numQuestion][9] = pn34;
				Main.qLoad[numQuestion][10] = pn35;
				Main.qLoad[numQuestion][11] = pn36;
				Main.qLoad[numQuestion][12] = pn37;
				Main.qLoad[numQuestion][13] = pn38;
				if (popDensityKm < 10) {
					Main.qLoad[numQuestion][4] = pn31;				}
				else if (popDensityKm < 25) {
					Main.qLoad[numQuestion][4] = pn32;				}
				else if (popDensityKm < 50) {
					Main.qLoad[numQuestion][4] = pn33;				}
				else if (popDensityKm < 100) {
					Main.qLoad[numQuestion][4] = pn34;				}
				else if (popDensityKm < 250) {
					Main.qLoad[numQuestion][4] = pn35;				}
				else if (popDensityKm < 500) {
					Main.qLoad[numQuestion][4] = pn36;				}
				else if (popDensityKm < 1000) {
					Main.qLoad[numQuestion][4] = pn37;				}
				else if (popDensityKm >= 1000) {
					Main.qLoad[numQuestion][4] = pn38;				}
				break;
			case 4:
				// Sparser countries get a wider tolerance: 25 percent below 10, stepping down to
				// 12 percent below 1000. Densities of 1000 or more keep the default 10.
				double percent = 10;
				if (popDensityKm < 10) {
					percent = 25;				}
				else if (popDensityKm < 25) {
					percent = 22;				}
				else if (popDensityKm < 50) {
					percent = 20;				}
				else if (popDensityKm < 100) {
					percent = 18;				}
				else if (popDensityKm < 250) {
					percent = 16;				}
				else if (popDensityKm < 500) {
					percent = 14;				}
				else if (popDensityKm < 1000) {
					percent = 12;				}
				// These labels and thresholds match level 3, so the bucket answer is the same as
				// it would be at level 3.
				String pn411 = "<" + Main.numberFormat.format(10);
				String pn412 = "<" + Main.numberFormat.format(25);
				String pn413 = "<" + Main.numberFormat.format(50);
				String pn414 = "<" + Main.numberFormat.format(100);
				String pn415 = "<" + Main.numberFormat.format(250);
				String pn416 = "<" + Main.numberFormat.format(500);
				String pn417 = "<" + Main.numberFormat.format(1000);
				String pn418 = Main.numberFormat.format(1000) + "+";
				Main.qLoad[numQuestion][6] = pn411;
				Main.qLoad[numQuestion][7] = pn412;
				Main.qLoad[numQuestion][8] = pn413;
				Main.qLoad[numQuestion][9] = pn414;
				Main.qLoad[numQuestion][10] = pn415;
				Main.qLoad[numQuestion][11] = pn416;
				Main.qLoad[numQuestion][12] = pn417;
				Main.qLoad[numQuestion][13] = pn418;	
				if (popDensityKm < 10) {
					Main.qLoad[numQuestion][4] = pn411;				}
				else if (popDensityKm < 25) {
					Main.qLoad[numQuestion][4] = pn412;				}
				else if (popDensityKm < 50) {
					Main.qLoad[numQuestion][4] = pn413;				}
				else if (popDensityKm < 100) {
					Main.qLoad[numQuestion][4] = pn414;				}
				else if (popDensityKm < 250) {
					Main.qLoad[numQuestion][4] = pn415;				}
				else if (popDensityKm < 500) {
					Main.qLoad[numQuestion][4] = pn416;				}
				else if (popDensityKm < 1000) {
					Main.qLoad[numQuestion][4] = pn417;				}
				else if (popDensityKm >= 1000) {
					Main.qLoad[numQuestion][4] = pn418;				}
				// The bounds are computed only after slot 4 holds the bucket label, because the
				// next step reads that label back. For example, a density of 30 gets 20 percent,
				// giving bounds of about 24 and 36.
				double pdkm = popDensityKm*(1-(percent/100));
				double pdkp = popDensityKm*(1+(percent/100));
				// The answer becomes label, lower bound and upper bound joined by "&", with the
				// bounds in Java's default double text.
				Main.qLoad[numQuestion][4] = Main.qLoad[numQuestion][4] + "&" + pdkm + "&" + pdkp;
				break;
			}		
		}
		else {
			// Multiplying by the factor converts people per km² into people per square mile; for
			// example, 100 per km² becomes about 259 per mi².
			double popDensityMile = Double.parseDouble(DataText.fullCountries[sign][numCapital][8]) * 2.58998811034;// 1 square mile = 2.58998811034 km²
			double popDensityMiles;
			// Values above 10 are rounded to whole numbers, values above 1 to one decimal, and the
			// rest to two decimals. For example, 0.3 per km² becomes 0.777 per mi², which is
			// stored as 0.78.
			if (popDensityMile > 10){
				popDensityMiles = Math.round(popDensityMile);
			}	
			else if (popDensityMile > 1){
				popDensityMiles = (double)Math.round(10*popDensityMile)/10;
			}
			else {
				popDensityMiles = (double)Math.round(100*popDensityMile)/100;
			}
			// Slot 3 has the same format as in the km² branch but uses the square-mile label.
			Main.qLoad[numQuestion][3] = DataText.population + "/" + DataText.mileSquare + "&" + DataText.population + "/" + DataText.mileSquare  + "\n(" + DataText.tolerance + ": 10-25%)";
			// This zero and whole-number handling works on the rounded value, so most densities
			// above 10 print without decimals.
			if (popDensityMiles == 0) {
				Main.qLoad[numQuestion][5] = "0/" + DataText.mileSquare;			}
			else if (	(int)popDensityMiles == popDensityMiles	){
				Main.qLoad[numQuestion][5] = Main.numberFormat.format((int)popDensityMiles) + "/" + DataText.mileSquare;			}
			else {
				Main.qLoad[numQuestion][5] = Main.numberFormat.format(popDensityMiles) + "/" + DataText.mileSquare;			}
			// The mile thresholds are higher than the km² ones, matching values that are about
			// 2.59 times larger; the slot layout per level is unchanged.
			switch (level) {
			default:
				break;
			// Level 1 splits at 50, 250 and 500; the 259 example lands in "<500".
			case 1:
				String pn11 = "<" + Main.numberFormat.format(50);
				String pn12 = "<" + Main.numberFormat.format(250);
				String pn13 = "<" + Main.numberFormat.format(500);
				String pn14 = Main.numberFormat.format(500) + "+";
				Main.qLoad[numQuestion][6] = pn11;
				Main.qLoad[numQuestion][7] = pn12;
				Main.qLoad[numQuestion][8] = pn13;
				Main.qLoad[numQuestion][9] = pn14;
				if (popDensityMiles < 50) {
					Main.qLoad[numQuestion][4] = pn11;				}
				else if (popDensityMiles < 250) {
					Main.qLoad[numQuestion][4] = pn12;				}
				else if (popDensityMiles < 500) {
					Main.qLoad[numQuestion][4] = pn13;				}
				else if (popDensityMiles >= 500) {
					Main.qLoad[numQuestion][4] = pn14;				}
				break;
			// Level 2 writes six options, splitting at 50, 100, 250, 500 and 1000.
			case 2:
				String pn21 = "<" + Main.numberFormat.format(50);
				String pn22 = "<" + Main.numberFormat.format(100);
				String pn23 = "<" + Main.numberFormat.format(250);
				String pn24 = "<" + Main.numberFormat.format(500);
				String pn25 = "<" + Main.numberFormat.format(1000);
				String pn26 = Main.numberFormat.format(1000) + "+";
				Main.qLoad[numQuestion][6] = pn21;
				Main.qLoad[numQuestion][7] = pn22;
				Main.qLoad[numQuestion][8] = pn23;
				Main.qLoad[numQuestion][9] = pn24;
				Main.qLoad[numQuestion][10] = pn25;
				Main.qLoad[numQuestion][11] = pn26;
				if (popDensityMiles < 50) {
					Main.qLoad[numQuestion][4] = pn21;				}
				else if (popDensityMiles < 100) {
					Main.qLoad[numQuestion][4] = pn22;				}
				else if (popDensityMiles < 250) {
					Main.qLoad[numQuestion][4] = pn23;				}
				else if (popDensityMiles < 500) {
					Main.qLoad[numQuestion][4] = pn24;				}
				else if (popDensityMiles < 1000) {
					Main.qLoad[numQuestion][4] = pn25;				}
				else if (popDensityMiles >= 1000) {
					Main.qLoad[numQuestion][4] = pn26;				}
				break;
			// Level 3 writes eight options and adds a split at 750 that the km² scale does not
			// have.
			case 3:
				String pn31 = "<" + Main.numberFormat.format(25);
				String pn32 = "<" + Main.numberFormat.format(50);
				String pn33 = "<" + Main.numberFormat.format(100);
				String pn34 = "<" + Main.numberFormat.format(250);
				String pn35 = "<" + Main.numberFormat.format(500);
				String pn36 = "<" + Main.numberFormat.format(750);
				String pn37 = "<" + Main.numberFormat.format(1000);
				String pn38 = Main.numberFormat.format(1000) + "+";
				Main.qLoad[numQuestion][6] = pn31;
				Main.qLoad[numQuestion][7] = pn32;
				Main.qLoad[numQuestion][8] = pn33;
				Main.qLoad[numQuestion][9] = pn34;
				Main.qLoad[numQuestion][10] = pn35;
				Main.qLoad[numQuestion][11] = pn36;
				Main.qLoad[numQuestion][12] = pn37;
				Main.qLoad[numQuestion][13] = pn38;
				if (popDensityMiles < 25) {
					Main.qLoad[numQuestion][4] = pn31;				}
				else if (popDensityMiles < 50) {
					Main.qLoad[numQuestion][4] = pn32;				}
				else if (popDensityMiles < 100) {
					Main.qLoad[numQuestion][4] = pn33;				}
				else if (popDensityMiles < 250) {
					Main.qLoad[numQuestion][4] = pn34;				}
				else if (popDensityMiles < 500) {
					Main.qLoad[numQuestion][4] = pn35;				}
				else if (popDensityMiles < 750) {
					Main.qLoad[numQuestion][4] = pn36;				}
				else if (popDensityMiles < 1000) {
					Main.qLoad[numQuestion][4] = pn37;				}
				else if (popDensityMiles >= 1000) {
					Main.qLoad[numQuestion][4] = pn38;				}
				break;
			case 4:
				// The tolerance steps follow the mile thresholds: 25 percent below 25, down to 12
				// percent below 1000, and 10 percent from 1000 up.
				double percent = 10;
				if (popDensityMiles < 25) {
					percent = 25;				}
				else if (popDensityMiles < 50) {
					percent = 22;				}
				else if (popDensityMiles < 100) {
					percent = 20;				}
				else if (popDensityMiles < 250) {
					percent = 18;				}
				else if (popDensityMiles < 500) {
					percent = 16;				}
				else if (popDensityMiles < 750) {
					percent = 14;				}
				else if (popDensityMiles < 1000) {
					percent = 12;				}
				// These labels are identical to mile level 3, so the bucket answer is the same as
				// at that level.
				String pn411 = "<" + Main.numberFormat.format(25);
				String pn412 = "<" + Main.numberFormat.format(50);
				String pn413 = "<" + Main.numberFormat.format(100);
				String pn414 = "<" + Main.numberFormat.format(250);
				String pn415 = "<" + Main.numberFormat.format(500);
				String pn416 = "<" + Main.numberFormat.format(750);
				String pn417 = "<" + Main.numberFormat.format(1000);
				String pn418 = Main.numberFormat.format(1000) + "+";
				Main.qLoad[numQuestion][6] = pn411;
				Main.qLoad[numQuestion][7] = pn412;
				Main.qLoad[numQuestion][8] = pn413;
				Main.qLoad[numQuestion][9] = pn414;
				Main.qLoad[numQuestion][10] = pn415;
				Main.qLoad[numQuestion][11] = pn416;
				Main.qLoad[numQuestion][12] = pn417;
				Main.qLoad[numQuestion][13] = pn418;	
				if (popDensityMiles < 25) {
					Main.qLoad[numQuestion][4] = pn411;				}
				else if (popDensityMiles < 50) {
					Main.qLoad[numQuestion][4] = pn412;				}
				else if (popDensityMiles < 100) {
					Main.qLoad[numQuestion][4] = pn413;				}
				else if (popDensityMiles < 250) {
					Main.qLoad[numQuestion][4] = pn414;				}
				else if (popDensityMiles < 500) {
					Main.qLoad[numQuestion][4] = pn415;				}
				else if (popDensityMiles < 750) {
					Main.qLoad[numQuestion][4] = pn416;				}
				else if (popDensityMiles < 1000) {
					Main.qLoad[numQuestion][4] = pn417;				}
				else if (popDensityMiles >= 1000) {
					Main.qLoad[numQuestion][4] = pn418;				}
				// The bounds are taken from the rounded mile value, not the raw converted one. For
				// example, 259 at 16 percent gives about 217.6 and 300.4.
				double pdmm = popDensityMiles*(1-(percent/100));
				double pdmp = popDensityMiles*(1+(percent/100));
				// As in the km² branch, the answer becomes the bucket label followed by both
				// bounds, separated by "&".
				Main.qLoad[numQuestion][4] = Main.qLoad[numQuestion][4] + "&" + pdmm + "&" + pdmp;
				break;
			}
		}
	}
}
