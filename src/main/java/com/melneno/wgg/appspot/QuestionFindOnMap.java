/*
 * Builds one map question into row numberQ of Main.qLoad. Slots 4 and 5 both hold the country's
 * name, slot 1 holds the picture reference, and slots 6 onward hold distinct random country names,
 * one of which is then overwritten with the correct name.
 */
package com.melneno.wgg.appspot;

import java.util.Locale;

public class QuestionFindOnMap {

	static void go(int numberQ, int questionLevel,
			int cont, int country, int biggest) {

		Main.qLoad[numberQ][0] = Integer.toString(questionLevel); // questionLevel
		Main.qLoad[numberQ][1] = ""; // picture to country name
		Main.qLoad[numberQ][2] = ""; // additional topic
		Main.qLoad[numberQ][3] = ""; // add unit
		Main.qLoad[numberQ][4] = DataText.fullCountries[cont][country][0]; // countryToAsk
		Main.qLoad[numberQ][5] = DataText.fullCountries[cont][country][0]; // correctAnswer

		String pName = DataText.fullCountries[cont][country][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ", "_");
		String pictureName = "x_" + pName + "_find";
		// getIdentifier returns 0 when no such drawable exists, so the zoom picture is appended
		// after "#" only when one is packaged.
		int n = Main.context.getResources().getIdentifier("z_" + pName + "_zoom", "drawable",Main.context.getPackageName());
		if(n != 0){
			pictureName += "#z_" + pName + "_zoom";
		}
		Main.qLoad[numberQ][1] = pictureName; // picture for question

		// Level 4 is asked like level 3 and level 0 like level 1, which gives 4, 6 or 8 choices;
		// only level 0 rewrites slot 0.
		if (questionLevel == 4) {
			questionLevel = 3;
		}
		if (questionLevel == 0) {
			questionLevel = 1;
			Main.qLoad[numberQ][0] = "1";
		}

		// fill the answer choices with distinct country names
		for (int i = 0; i < questionLevel * 2 + 2; i++) {
			boolean goodAnswer = false;
			int continent = 0;
			int cNumber = 0;

			while (!goodAnswer) {
				continent = Questions.setAnswerChoice(questionLevel, cont);
				biggest = (Questions.countryMax(continent));
				cNumber = Main.random.nextInt(biggest);
				boolean save = true;
				// A draw is kept only if its name is non-empty and differs from slots 4 through
				// 5+i, which hold the correct name and every earlier choice; the loop keeps
				// drawing until one passes.
				if (DataText.fullCountries[continent][cNumber][0].intern() != "") {
					Main.qLoad[numberQ][6 + i] = DataText.fullCountries[continent][cNumber][0];
					int j;
					for (j = 0; j < i + 2; j++) { // save cause no double
						// answer
						if (Main.qLoad[numberQ][6 + i].intern() == Main.qLoad[numberQ][5
								+ i - j].intern()) {
							save = false;
						}
					}
				} else {
					save = false;
				}
				if (save == true) {
					goodAnswer = true;
				}
			} // while good answer loop ends here
		} // i loop ends here
		int place = Main.random.nextInt(questionLevel * 2 + 2);
		Main.qLoad[numberQ][6 + place] = Main.qLoad[numberQ][5]; // correctAnswer
	}
}
