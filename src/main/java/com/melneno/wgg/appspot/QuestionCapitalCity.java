package com.melneno.wgg.appspot;

public class QuestionCapitalCity {
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		
		/* fill Main.qLoad[n][0] - Question difficulty level */
		Main.qLoad[n][0] = Integer.toString(difficulty);
	
		/* fill Main.qLoad[n][1] - Text Question Display 1 : country name */	
		Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][0];
		
		/* fill Main.qLoad[n][2] - Text Question Display 2 */
		Main.qLoad[n][2] = DataText.arrOptTxt[1];
	
		/* fill Main.qLoad[n][3] - Text Question Display 3 : alternative country name, if any */
		if (DataText.fullCountries[resultKey_group][resultKey_col][5].intern()=="") {
			Main.qLoad[n][3] = "";
		} else {
			Main.qLoad[n][3] = "(" + DataText.fullCountries[resultKey_group][resultKey_col][5] + ")";
		}
		
		/* fill Main.qLoad[n][4] and Main.qLoad[n][5] - correct answer, split on the '#' tag */
		if (DataText.fullCountries[resultKey_group][resultKey_col][3].contains("#")) {			
			Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][3].split("#")[1];
			Main.qLoad[n][5] = DataText.fullCountries[resultKey_group][resultKey_col][3].split("#")[0];
		}			
		else {
			Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][3];
			Main.qLoad[n][5] = DataText.fullCountries[resultKey_group][resultKey_col][3];
		}
		// Level 4 uses the level-3 option count and group choice, while slot 0 keeps the original
		// level. Levels 1, 2 and 3 give 4, 6 and 8 options, in slots 6 to 13.
		difficulty = (difficulty==4)?3:difficulty;
		/* fill Main.qLoad[n][6] onwards - answer options from the data, avoiding repetitions */
		for ( int i=0; i<(difficulty*2)+2; i++ ) {
			boolean unique;
			// Redraws until a non-empty value differs from both answer forms and all earlier
			// options. The data must hold enough such values, or this loop never ends.
			do {
				int answerGroup = Questions.setAnswerChoice(difficulty,resultKey_group);
					answerKeyCol = Main.random.nextInt(Questions.countryMax(answerGroup));
					if ( (DataText.fullCountries[answerGroup][answerKeyCol][3].intern() != "") ) {
						/* put this new value into the [n][6+i] slot */
						/* Get rid of the #num tag */
						if ( DataText.fullCountries[answerGroup][answerKeyCol][3].contains("#") ) {
							Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][3].split("#")[1];
						} else {
							Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][3].intern();
						}
						/* check for possible duplicates */
						unique = true;
						for (int z=0; z < i+2; z++) {
							// Looking back i+2 slots reaches slots 5 and 4, so no option equals
							// the correct answer. Interned strings are == only when their text
							// matches.
							if (Main.qLoad[n][i+6].intern() == Main.qLoad[n][(i+6)-z-1].intern()) {
								unique = false;
							}
						}
					} else {
						unique = false;
					}
			} while ( !unique );
		}	
		// put the correct answer at a random option slot
		answerKeyCol = Main.random.nextInt((difficulty*2)+2);
		// This overwrites one distractor, so the answer appears exactly once.
		Main.qLoad[n][answerKeyCol+6] = Main.qLoad[n][4];
	}

}
