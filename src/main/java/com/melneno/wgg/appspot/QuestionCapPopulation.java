/*
 * Fills row n of the shared Main.qLoad table with a multiple-choice question asking which
 * population band a capital city falls into. The city name comes from column 3 of the chosen
 * DataText.fullCountries entry, and the population comes from column 13. Slots 6 onward hold the
 * band labels. Slot 4 holds the label that matches the population.
 */
package com.melneno.wgg.appspot;

public class QuestionCapPopulation {
	/**
	 * Writes only to Main.qLoad[n]. Which slots get filled depends on difficulty: 1 fills slots
	 * 6–9, 2 fills 6–11, and 3 or 4 fill 6–13. Any other difficulty skips the switch, so slot 4
	 * and the band slots are not written.
	 */
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		
		/* fill Main.qLoad[n][0] - Question difficulty level : level 4 is stored as "5" */
		Main.qLoad[n][0] = (difficulty<4) ? Integer.toString(difficulty) : "5";
	
		/* fill Main.qLoad[n][1] - Text Question Display 1 : capital city name, without the '#' tag */	
		if(DataText.fullCountries[resultKey_group][resultKey_col][3].contains("#"))
			Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][3].split("#")[1];		
		else 
			Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][3];
		
	    /* fill Main.qLoad[n][2] - Text Question Display 2 */
	    Main.qLoad[n][2] = DataText.arrOptTxt[13];
		
	    /* fill Main.qLoad[n][3] - Text Question Display 3 */
		Main.qLoad[n][3] = "(" + DataText.urbanArea + ")";			
		/* country name (or its alternative name) followed by the urban area label */
		if (DataText.fullCountries[resultKey_group][resultKey_col][5].intern()=="") {
			// With no alternative name in column 5, the display shows the country name from column
			// 0 above the urban-area label.
			Main.qLoad[n][3] = DataText.fullCountries[resultKey_group][resultKey_col][0] + "\n(" + DataText.urbanArea + ")";
		} else {
			// With an alternative name present, it replaces the column 0 name in the display.
			Main.qLoad[n][3] = DataText.fullCountries[resultKey_group][resultKey_col][5] + "\n(" + DataText.urbanArea + ")";
		}
		
		/* fill Main.qLoad[n][5] - formatted population */
		Main.qLoad[n][5] = Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[resultKey_group][resultKey_col][13]));
	
		/*--- Population details --- */
	    double population = Double.parseDouble(DataText.fullCountries[resultKey_group][resultKey_col][13]);
	    
	    // Only used by difficulty 4, where it sets the accepted margin as a percentage of the
	    // population.
	    double uncertainDataRatio;
		switch (difficulty) {
		// Four bands. For example, a population of 3,200,000 fails the first two tests and passes
		// the third, so the answer is the "<5,000,000" label.
		case 1 :
			Main.qLoad[n][6] = "<" + Main.numberFormat.format(100000);			
			Main.qLoad[n][7] = "<" + Main.numberFormat.format(1000000);
			Main.qLoad[n][8] = "<" + Main.numberFormat.format(5000000);
			Main.qLoad[n][9] = Main.numberFormat.format(5000000) + "+";
			/* record correct answer*/			
			if (population<100000) { Main.qLoad[n][4] = Main.qLoad[n][6]; }
			else if (population<1000000) { Main.qLoad[n][4] = Main.qLoad[n][7]; }
			else if (population<5000000) { Main.qLoad[n][4] = Main.qLoad[n][8]; }
			else if (population>=5000000) { Main.qLoad[n][4] = Main.qLoad[n][9]; }		    	
			break;
		
		// Six bands with cut-offs at 100,000, 1,000,000, 2,500,000, 5,000,000 and 10,000,000.
		case 2 :
			Main.qLoad[n][6] = "<" + Main.numberFormat.format(100000);
			Main.qLoad[n][7] = "<" + Main.numberFormat.format(1000000);
			Main.qLoad[n][8] = "<" + Main.numberFormat.format(2500000);
			Main.qLoad[n][9] = "<" + Main.numberFormat.format(5000000);
			Main.qLoad[n][10] = "<" + Main.numberFormat.format(10000000);
			Main.qLoad[n][11] = Main.numberFormat.format(10000000) + "+";
			/* record correct answer*/
			if (population<100000) { Main.qLoad[n][4] = Main.qLoad[n][6]; }
			else if (population<1000000) { Main.qLoad[n][4] = Main.qLoad[n][7]; }
			else if (population<2500000) { Main.qLoad[n][4] = Main.qLoad[n][8]; }
			else if (population<5000000) { Main.qLoad[n][4] = Main.qLoad[n][9]; }
			else if (population<10000000) { Main.qLoad[n][4] = Main.qLoad[n][10]; }
			else if (population>=10000000) { Main.qLoad[n][4] = Main.qLoad[n][11]; }
			break;
		
		// Eight bands whose lowest cut-off is 25,000, giving finer steps for small cities.
		case 3 :
			Main.qLoad[n][6] = "<" + Main.numberFormat.format(25000);
			Main.qLoad[n][7] = "<" + Main.numberFormat.format(100000);
			Main.qLoad[n][8] = "<" + Main.numberFormat.format(250000);
			Main.qLoad[n][9] = "<" + Main.numberFormat.format(1000000);
			Main.qLoad[n][10] = "<" + Main.numberFormat.format(2500000);
			Main.qLoad[n][11] = "<" + Main.numberFormat.format(5000000);
			Main.qLoad[n][12] = "<" + Main.numberFormat.format(10000000);
			Main.qLoad[n][13] = Main.numberFormat.format(10000000) + "+";
			/* record correct answer*/
			if (population<25000) { Main.qLoad[n][4] = Main.qLoad[n][6]; }
			else if (population<100000) { Main.qLoad[n][4] = Main.qLoad[n][7]; }
			else if (population<250000) { Main.qLoad[n][4] = Main.qLoad[n][8]; }
			else if (population<1000000) { Main.qLoad[n][4] = Main.qLoad[n][9]; }
			else if (population<2500000) { Main.qLoad[n][4] = Main.qLoad[n][10]; }
			else if (population<5000000) { Main.qLoad[n][4] = Main.qLoad[n][11]; }
			else if (population<10000000) { Main.qLoad[n][4] = Main.qLoad[n][12]; }
			else if (population>=10000000) { Main.qLoad[n][4] = Main.qLoad[n][13]; }
			break;
			
		// Uses the same eight-band layout as level 3, but the lowest cut-off is 50,000 and there
		// is a 500,000 step. It also appends a tolerance range to the answer.
		case 4 :
			// The margin narrows as cities grow: 35% under 50,000, down to 10% at 20,000,000 and
			// above. For example, a population of 300,000 is under 500,000, so the margin is 28%.
			uncertainDataRatio = (population<50000)?35:(population<100000)?32:(population<500000)?28:(population<1000000)?25:(population<2500000)?20:
				(population<5000000)?18:(population<10000000)?15:(population<20000000)?12:10;
			Main.qLoad[n][6] = "<" + Main.numberFormat.format(50000);
			Main.qLoad[n][7] = "<" + Main.numberFormat.format(100000);
			Main.qLoad[n][8] = "<" + Main.numberFormat.format(500000);
			Main.qLoad[n][9] = "<" + Main.numberFormat.format(1000000);
			Main.qLoad[n][10] = "<" + Main.numberFormat.format(2500000);
			Main.qLoad[n][11] = "<" + Main.numberFormat.format(5000000);
			Main.qLoad[n][12] = "<" + Main.numberFormat.format(10000000);
			Main.qLoad[n][13] = Main.numberFormat.format(10000000) + "+";
			/* record correct answer*/
			if (population<50000) { Main.qLoad[n][4] = Main.qLoad[n][6]; }
			else if (population<100000) { Main.qLoad[n][4] = Main.qLoad[n][7]; }
			else if (population<500000) { Main.qLoad[n][4] = Main.qLoad[n][8]; }
			else if (population<1000000) { Main.qLoad[n][4] = Main.qLoad[n][9]; }
			else if (population<2500000) { Main.qLoad[n][4] = Main.qLoad[n][10]; }
			else if (population<5000000) { Main.qLoad[n][4] = Main.qLoad[n][11]; }
			else if (population<10000000) { Main.qLoad[n][4] = Main.qLoad[n][12]; }
			else if (population>=10000000) { Main.qLoad[n][4] = Main.qLoad[n][13]; }
			/* record uncertain answer data : population(uncertainity) */
			Main.qLoad[n][4] = Main.qLoad[n][4] + "&" + (population * (1-uncertainDataRatio/100)) + "&" + (population * (1+uncertainDataRatio/100));			
			// Slot 4 becomes the band label, then "&", the lower bound, "&", the upper bound. For
			// 300,000 the label is "<500,000" and the bounds are about 216,000 and 384,000. The
			// bounds are raw doubles, not passed through numberFormat.
			break;
		}		

    
	}

}
