package com.melneno.wgg.appspot;

public class QuestionCountryLeader {
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		/* fill Main.qLoad[n][0] - Question difficulty level */
		Main.qLoad[n][0] = Integer.toString(difficulty);
	
		/* fill Main.qLoad[n][1] - Text Question Display 1 : country name */	
		Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][0];
		
		/* fill Main.qLoad[n][2] - Text Question Display 2 */
		Main.qLoad[n][2] = DataText.arrOptTxt[14];
		
		/* fill Main.qLoad[n][3] - Text Question Display 3 : alternative country name, if any */
		if (DataText.fullCountries[resultKey_group][resultKey_col][5].intern()=="") {
			Main.qLoad[n][3] = "";
		} else {
			Main.qLoad[n][3] = "(" + DataText.fullCountries[resultKey_group][resultKey_col][5] + ")";
		}
		
		/* fill Main.qLoad[n][4] and Main.qLoad[n][5] - correct answer, split on the '#' tag */
		if (DataText.fullCountries[resultKey_group][resultKey_col][24].contains("#")) {			
			Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][24].split("#")[1];
			Main.qLoad[n][5] = DataText.fullCountries[resultKey_group][resultKey_col][24].split("#")[0];
		}			
		else {
			Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][24];
			Main.qLoad[n][5] = DataText.fullCountries[resultKey_group][resultKey_col][24];
		}
		difficulty = (difficulty==4)?3:difficulty;
		/* fill Main.qLoad[n][6] onwards - answer options from the data, avoiding repetitions */
		for ( int i=0; i<(difficulty*2)+2; i++ ) {
			int answerGroup = 0;
			boolean unique;
			do {
				switch (difficulty) {
				// The chance of drawing from the question's own group is 1/6 + 5/6·1/5 = 1/3 at
				// level 1. It is 0.4 at level 2 and 0.6 at level 3.
				case 1 : answerGroup = (Main.random.nextInt(6)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 2 : answerGroup = (Main.random.nextInt(4)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 3 : answerGroup = (Main.random.nextInt(2)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				}
				answerKeyCol = Main.random.nextInt(Questions.countryMax(answerGroup));
				if ( (DataText.fullCountries[answerGroup][answerKeyCol][24].intern() != "") ) {
					/* put this new value into the [n][6+i] slot */
					/* Get rid of the #num tag */
					if ( DataText.fullCountries[answerGroup][answerKeyCol][24].contains("#") ) {
						Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][24].split("#")[1];
					} else {
						Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][24];
					}
					/* check for possible duplicates */
					unique = true;
					for (int z=0; z < i+2; z++) {
						// Compares against slots 5 and 4 as well as earlier options, so no
						// distractor repeats either answer form.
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
		// This replaces one distractor. Since none equals slot 4, the answer shows once.
		Main.qLoad[n][answerKeyCol+6] = Main.qLoad[n][4];
	}

}
