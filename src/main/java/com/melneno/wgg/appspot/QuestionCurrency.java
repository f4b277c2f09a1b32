package com.melneno.wgg.appspot;

public class QuestionCurrency {
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		/* fill Main.qLoad[n][0] - Question difficulty level */
		Main.qLoad[n][0] = Integer.toString(difficulty);
	
		/* fill Main.qLoad[n][1] - Text Question Display 1 : country name */	
		Main.qLoad[n][1] = DataText.fullCountries[resultKey_group][resultKey_col][0];
		
		/* fill Main.qLoad[n][2] - Text Question Display 2 */
		Main.qLoad[n][2] = DataText.arrOptTxt[8];
		
		/* fill Main.qLoad[n][3] - Text Question Display 3 : alternative country name, if any */
		if (DataText.fullCountries[resultKey_group][resultKey_col][5].intern()=="") {
			Main.qLoad[n][3] = "";
		} else {
			Main.qLoad[n][3] = "(" + DataText.fullCountries[resultKey_group][resultKey_col][5] + ")";
		}
		/* fill Main.qLoad[n][4] and Main.qLoad[n][5] - correct answer, split on the '#' tag */
		String[] temp;
		temp = DataText.fullCountries[resultKey_group][resultKey_col][14].split("#");
		// Column 14 must contain '#' with text after it, or temp[1] throws
		// ArrayIndexOutOfBoundsException. Slot 4 shows the part after '#', and slot 5 keeps the
		// part before.
		Main.qLoad[n][4] = temp[1];
		Main.qLoad[n][5] = temp[0];
		
		difficulty = (difficulty==4)?3:difficulty;
		/* fill Main.qLoad[n][6] onwards - answer options from the data, avoiding repetitions */
		for ( int i=0; i<(difficulty*2)+2; i++ ) {
			int answerGroup = 0;
			boolean unique;
			do {
				switch (difficulty) {
				case 1 : answerGroup = (Main.random.nextInt(6)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 2 : answerGroup = (Main.random.nextInt(4)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				case 3 : answerGroup = (Main.random.nextInt(2)!=0) ? Main.random.nextInt(5) : resultKey_group; break;
				}
				answerKeyCol = Main.random.nextInt(Questions.countryMax(answerGroup));
				if ( (DataText.fullCountries[answerGroup][answerKeyCol][14].intern() != "") ) {
					// The same '#' rule applies to every non-empty currency entry that can be
					// drawn.
					temp = DataText.fullCountries[answerGroup][answerKeyCol][14].split("#");
					/* put this new value into the [n][6+i] slot */
					Main.qLoad[n][i+6] = temp[1];
					/* check for possible duplicates */
					unique = true;
					for (int z=0; z < i+2; z++) {
						// Reaches back to slots 5 and 4, so a distractor matching either answer
						// form is redrawn.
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
		// Exactly one option shows the answer.
		Main.qLoad[n][answerKeyCol+6] = Main.qLoad[n][4];
		
	}

}
