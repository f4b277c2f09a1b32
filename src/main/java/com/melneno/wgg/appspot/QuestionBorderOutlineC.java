/*
 * Builds the same kind of multiple-choice row as the plain border question, but uses the drawable
 * suffix "_borderc" and takes the answer and options from field 3 of DataText.fullCountries
 * instead of the name. A field 3 containing "#" is split in two. The part after the "#" is the
 * answer in slot 4, and the part before it goes into slot 5. The chance of drawing options from
 * the country's own continent rises with the level.
 */
package com.melneno.wgg.appspot;

import java.util.Locale;

public class QuestionBorderOutlineC {

	static void go(int questionIndex, int level, int continent, int country, int otherContinent) {

		if (level < 4) {
			Main.qLoad[questionIndex][0] = Integer.toString(level);
		} else {
			Main.qLoad[questionIndex][0] = "4";
		}

		Main.qLoad[questionIndex][1] = "";
		Main.qLoad[questionIndex][2] = "";
		Main.qLoad[questionIndex][3] = "";

		// Example: "A#B" gives slot 4 "B" and slot 5 "A"; without a "#", both slots get the whole
		// field.
		if (DataText.fullCountries[continent][country][3].contains("#")) {
			Main.qLoad[questionIndex][4] = DataText.fullCountries[continent][country][3].split("#")[1];
			Main.qLoad[questionIndex][5] = DataText.fullCountries[continent][country][3].split("#")[0];
		} else {
			Main.qLoad[questionIndex][4] = DataText.fullCountries[continent][country][3];
			Main.qLoad[questionIndex][5] = DataText.fullCountries[continent][country][3];
		}

		String codeF;
		codeF = "x_"
				+ DataText.fullCountries[continent][country][1].intern()
						.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_")
				+ "_borderc";

		// use a restricted variant of the drawable when one exists
		if (Main.listRestriction.size() > 0) {
			// Replacing "_border" also matches inside "_borderc", so x_name_borderc becomes
			// x_name_r_borderc when that drawable exists.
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

		if ( level == 4 ) level = 3;
		int r = 0;
		for (int n = 0; n < level * 2 + 2; n++) {
			// A random continent is used with chance 5/6 at level 1, 3/4 at level 2 and 1/2 at
			// level 3. That random pick can still be the country's own continent.
			switch (level) {
			case 1:
				if (Main.random.nextInt(6) != 0) {
					otherContinent = Main.random.nextInt(5);
				} else {
					otherContinent = continent;
				}
				break;

			case 2:
				if (Main.random.nextInt(4) != 0) {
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

			// pick a non-empty entry that is not already among the options
			r = 0;
			do {
				int rl = Questions.countryMax(otherContinent);

				int k = Main.random.nextInt(rl);

				if (DataText.fullCountries[otherContinent][k][3].intern() != "") {

					// A candidate containing "#" is set to the answer itself, which the duplicate
					// check below then rejects, so such entries never become distractors.
					if (DataText.fullCountries[otherContinent][k][3].contains("#")) {
						Main.qLoad[questionIndex][n + 6] = Main.qLoad[questionIndex][4];
					} else {
						Main.qLoad[questionIndex][n + 6] = DataText.fullCountries[otherContinent][k][3]
								.intern();
					}

					r = 1;
					// Slots 4 and 5 are both in the range checked, so an option equal to either
					// part of a split field is redrawn.
					for (int p = 0; p < n + 2; p++) {
						if (Main.qLoad[questionIndex][n + 6].intern() == Main.qLoad[questionIndex][n + 6
								- p - 1].intern())
							r = 0;
					}
				}
			} while (r == 0);
		}

		// The option inserted as correct is slot 4, the part after "#" when the field was split.
		Main.qLoad[questionIndex][Main.random.nextInt(level * 2 + 2) + 6] = Main.qLoad[questionIndex][4];
	}
}
