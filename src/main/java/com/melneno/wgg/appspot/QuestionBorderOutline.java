/*
 * Fills one row of Main.qLoad with a multiple-choice question that shows a country's border
 * drawable and asks for its name. The name goes into slots 4 and 5 and the drawable name into slot
 * 1. Slots from 6 onward get level*2+2 distinct names, none equal to the answer, drawn from a
 * random continent or the country's own. The answer then overwrites one random option slot, so it
 * appears exactly once.
 */
package com.melneno.wgg.appspot;

import java.util.Locale;

public class QuestionBorderOutline {

	static void go(int questionIndex, int level, int continent, int country, int otherContinent) {

		if (level < 4) {
			Main.qLoad[questionIndex][0] = Integer.toString(level);
		} else {
			Main.qLoad[questionIndex][0] = "4";
		}

		Main.qLoad[questionIndex][1] = "";
		Main.qLoad[questionIndex][2] = "";
		Main.qLoad[questionIndex][3] = "";

		Main.qLoad[questionIndex][4] = DataText.fullCountries[continent][country][0];

		Main.qLoad[questionIndex][5] = DataText.fullCountries[continent][country][0];

		String codeF;
		// The drawable name is "x_" plus field 1, lowercased in the English locale with spaces
		// turned into underscores, then "_border".
		codeF = "x_"
				+ DataText.fullCountries[continent][country][1].intern()
						.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")
				+ "_border";

		// use a restricted variant of the drawable when one exists
		if (Main.listRestriction.size() > 0) {
			// codeF changes inside the loop, so a later match inserts its suffix after an earlier
			// one: restrictions a then b give x_name_a_b_border, used only if that drawable
			// exists.
			for (int g = 0; g < Main.listRestriction.size(); g++) {
				if (Main.context.getResources().getIdentifier(
						codeF.replace("_border",
								"_" + Main.listRestriction.get(g) + "_border"),
						"drawable", Main.context.getPackageName()) != 0) {
					codeF = codeF.replace("_border",
							"_" + Main.listRestriction.get(g) + "_border");
				}
			}
		}
		Main.qLoad[questionIndex][1] = codeF;

		// Slot 0 already holds code "4", so from here on level 4 behaves like level 3 and gets
		// eight options.
		if ( level == 4 ) level = 3;
		int r = 0;
		for (int n = 0; n < level * 2 + 2; n++) {
			switch (level) {
			case 1:
				if (Main.random.nextInt(2) != 0) {
					otherContinent = Main.random.nextInt(5);
				} else {
					otherContinent = continent;
				}
				break;

			case 2:
				if (Main.random.nextInt(2) != 0) {
					otherContinent = Main.random.nextInt(5);
				} else {
					otherContinent = continent;
				}
				break;

			case 3:
				if (Main.random.nextInt(2) != 0) {
					otherContinent = Main.random.nextInt(5);
				} else {
					otherContinent = continent;
				}
				break;

			default:
				otherContinent = 0;
				break;
			}

			// pick a non-empty country name that is not already among the options
			r = 0;
			do {
				int rl = Questions.countryMax(otherContinent);

				int k = Main.random.nextInt(rl);

				if (DataText.fullCountries[otherContinent][k][0].intern() != "") {
					Main.qLoad[questionIndex][n + 6] = DataText.fullCountries[otherContinent][k][0];
					r = 1;
					// The check walks back from slot n+5 to slot 4, covering earlier options and
					// both answer slots. Both sides are interned, so == compares content.
					for (int p = 0; p < n + 2; p++) {
						if (Main.qLoad[questionIndex][n + 6].intern() == Main.qLoad[questionIndex][n + 6
								- p - 1].intern())
							r = 0;
					}
				}
			} while (r == 0);
		}

		Main.qLoad[questionIndex][Main.random.nextInt(level * 2 + 2) + 6] = Main.qLoad[questionIndex][5];
	}
}
