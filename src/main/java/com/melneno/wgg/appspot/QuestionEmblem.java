package com.melneno.wgg.appspot;

import java.util.Locale;

public class QuestionEmblem {
	static void go(int n, int difficulty, int resultKey_group, int resultKey_col, int answerKeyCol) {
		/* fill Main.qLoad[n][0] - Question difficulty level */
		Main.qLoad[n][0] = Integer.toString(difficulty);
	
		/* fill Main.qLoad[n][1] - question image name, set below */	
		Main.qLoad[n][1] = "";

		/* fill Main.qLoad[n][2] - Text Question Display 2 : empty */
		Main.qLoad[n][2] = "";
		
		/* fill Main.qLoad[n][3] - Text Question Display 3 : empty */
		Main.qLoad[n][3] = "";
		
		/* fill Main.qLoad[n][4] and Main.qLoad[n][5] - correct answer : country name */
		Main.qLoad[n][4] = DataText.fullCountries[resultKey_group][resultKey_col][0];
		Main.qLoad[n][5] = Main.qLoad[n][4];
		
		/* image name : "x_[countryNameInUnderscoreFormat]_emblem" */
		Main.qLoad[n][1] = "x_" + DataText.fullCountries[resultKey_group][resultKey_col][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ","_") + "_emblem";
        
		
		difficulty = (difficulty==4)?3:difficulty;
		/* fill Main.qLoad[n][6] onwards - answer options from the data, avoiding repetitions */
		for ( int i=0; i<(difficulty*2)+2; i++ ) {
			boolean unique;
			do {
				int answerGroup = Questions.setAnswerChoice(difficulty,resultKey_group);
				answerKeyCol = Main.random.nextInt(Questions.countryMax(answerGroup));
				// Options are country names from column 0, the same column as the answer, so the
				// duplicate check below keeps the answer out of the distractors.
				if ( (DataText.fullCountries[answerGroup][answerKeyCol][0].intern() != "") ) {
					/* put this new value into the [n][6+i] slot */
					Main.qLoad[n][i+6] = DataText.fullCountries[answerGroup][answerKeyCol][0];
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
		// This replaces one distractor, so the country name appears exactly once.
		Main.qLoad[n][answerKeyCol+6] = Main.qLoad[n][5];
		
	}

}
