package com.melneno.wgg.appspot;

import java.util.Locale;

/**
 * Builds a flag question. The picture name is "x_<name>_flag", taken from column 1 of the country
 * data, lowercased, with spaces turned into underscores.
 */
public class QuestionFlag {

	static void go(int numberQ, int questionLevel,
			int cont, int country, int biggest) {
		Main.qLoad[numberQ][0] = Integer.toString(questionLevel); // questionLevel level
		Main.qLoad[numberQ][1] = ""; // picture to country name
		Main.qLoad[numberQ][2] = ""; // additional topic
		Main.qLoad[numberQ][3] = ""; // add unit
		Main.qLoad[numberQ][4] = DataText.fullCountries[cont][country][0]; // countryToAsk
		Main.qLoad[numberQ][5] = DataText.fullCountries[cont][country][0]; // correctAnswer

		String pictureName = "x_"
				+ DataText.fullCountries[cont][country][1].intern().toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")
				+ "_flag";
		Main.qLoad[numberQ][1] = pictureName; // picture for question

		// Column 0 still says "4", but the question gets 8 choices like level 3. Level 0 is not
		// raised here and yields only 2 choices.
		if (questionLevel == 4) {
			questionLevel = 3;
		}
		// fill the answer choices with distinct country names
		for (int i = 0; i < questionLevel * 2 + 2; i++) {
			boolean goodAnswer = false;
			int continent = 0;
			int cNumber = 0;

			while (!goodAnswer) {
				continent = Questions.setAnswerChoice(questionLevel, cont);
				biggest = Questions.countryMax(continent);
				cNumber = Main.random.nextInt(biggest);
				boolean save = true;
				if (DataText.fullCountries[continent][cNumber][0].intern() != "") {
					Main.qLoad[numberQ][6 + i] = DataText.fullCountries[continent][cNumber][0];
					int j;
					// Compares against columns 4 to 5+i, so a choice never repeats the correct
					// answer or an earlier choice. The redraw loops until one fits, so it never
					// ends if too few distinct names exist.
					for (j = 0; j < i + 2; j++) {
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
		// The correct answer replaces one random distractor.
		int place = Main.random.nextInt(questionLevel * 2 + 2);
		Main.qLoad[numberQ][6 + place] = Main.qLoad[numberQ][5]; // correctAnswer

		// qLoad[questionNo][0] = questionLevel level
		// qLoad[questionNo][1] = Picture
		// qLoad[questionNo][2] = additional topic
		// qLoad[questionNo][3] = part of string
		// qLoad[questionNo][4] = country to ask for in question
		// qLoad[questionNo][5] = CORRECT answer in question
		// qLoad[questionNo][6] = first answersChoice in question
		// qLoad[questionNo][7] = 2nd answer in question
	}

}
