package com.melneno.wgg.appspot;

public class QuestionCountryMotto {
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		/* fill Main.qLoad[n][0] - Question difficulty level */
		Main.qLoad[n][0] = Integer.toString(difficulty);
	
		/* fill Main.qLoad[n][1] - Text Question Display 1 : country name */	
		Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][0];

		/* fill Main.qLoad[n][2] - Text Question Display 2 */
		Main.qLoad[n][2] = DataText.arrOptTxt[25];
		
		/* fill Main.qLoad[n][3] - Text Question Display 3 : alternative country name, if any */
		if (DataText.fullCountries[resultKey_group][resultKey_col][5].intern()=="") {
			Main.qLoad[n][3] = "";
		} else {
			Main.qLoad[n][3] = "(" + DataText.fullCountries[resultKey_group][resultKey_col][5] + ")";
		}
		
		/* fill Main.qLoad[n][4] and Main.qLoad[n][5] - correct answer */
		Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][20];
		// Mottos are not split on '#', so both answer slots hold the same text and slot 5 can be
		// placed as the answer below.
		Main.qLoad[n][5] = Main.qLoad[n][4];
		
		difficulty = (difficulty==4)?3:difficulty;
		/* fill Main.qLoad[n][6] onwards - answer options from the data, avoiding repetitions */
		for ( int i=0; i<(difficulty*2)+2; i++ ) {
			int answerGroup = 0;
			boolean unique;
			do {
				switch (difficulty) {
				// Picks a random group 0 to 4 or the question's own group. The own-group share
				// rises from 1/3 at level 1 to 0.6 at level 3.
				case 1 : answerGroup = (Main.random.nextInt(6)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 2 : answerGroup = (Main.random.nextInt(4)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 3 : answerGroup = (Main.random.nextInt(2)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				}
				answerKeyCol = Main.random.nextInt(Questions.countryMax(answerGroup));
				// Countries with an empty motto are skipped. The loop needs enough distinct
				// mottos, or it never ends.
				if ( (DataText.fullCountries[answerGroup][answerKeyCol][20].intern() != "") ) {
					/* put this new value into the [n][6+i] slot */
					Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][20];
					/* check for possible duplicates */
					unique = true;
					for (int z=0; z < i+2; z++) {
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
		Main.qLoad[n][answerKeyCol+6] = Main.qLoad[n][5];
		
	}

}
