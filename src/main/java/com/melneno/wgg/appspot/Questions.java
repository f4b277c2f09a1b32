/*
 * Connects game-mode ids to the per-mode question builders, each of which fills one row of
 * Main.qLoad. countryRight picks a random country index for a region and mode, checking that the
 * mode's data column is non-empty and, for image modes, that a matching drawable exists.
 * countryRight relies on countryMax for the exclusive upper bound of each region's country index.
 * setAnswerChoice randomly replaces an answer index, with odds that depend on
 * Main.serverLoadedShowAnswers and the year argument.
 */
package com.melneno.wgg.appspot;

import android.content.res.Resources;

import java.util.Locale;

public class Questions {

    /**
     * Any game id not listed here leaves row i untouched. Every builder receives the same
     * arguments, with i used as the qLoad row.
     */
    static void selectQuestion (int i, int diffC, int xRegion, int xCountry, int game) {

        if (game == 1) QuestionCapitalCity.go(i, diffC, xRegion, xCountry, game);

        else if (game == 3) QuestionPopulation.go(i, diffC, xRegion, xCountry, game);

        else if (game == 13) QuestionCapPopulation.go(i, diffC, xRegion, xCountry, game);

        else if (game == 11) QuestionAreaSize.go(i, diffC, xRegion, xCountry, game);

        else if (game == 21) QuestionPopDensity.go(i, diffC, xRegion, xCountry, game);

        else if (game == 7) QuestionLanguage.go(i, diffC, xRegion, xCountry, game);

        else if (game == 8) QuestionCurrency.go(i, diffC, xRegion, xCountry, game);

        else if (game == 14) QuestionCountryLeader.go(i, diffC, xRegion, xCountry, game);

        else if (game == 16) QuestionGdpNominal.go(i, diffC, xRegion, xCountry, game);

        else if (game == 17) QuestionGdpPpp.go(i, diffC, xRegion, xCountry, game);

        else if (game == 10) QuestionHighestPoint.go(i, diffC, xRegion, xCountry, game);

        else if (game == 9) QuestionHighestPointName.go(i, diffC, xRegion, xCountry, game);

        else if (game == 18) QuestionMedianAge.go(i, diffC, xRegion, xCountry, game);

        else if (game == 2) QuestionFlag.go(i, diffC, xRegion, xCountry, game);

        else if (game == 0) QuestionFindOnMap.go(i, diffC, xRegion, xCountry, game);

        else if (game == 4) QuestionBorderOutline.go(i, diffC, xRegion, xCountry, game);

        else if (game == 12) QuestionBorderOutlineC.go(i, diffC, xRegion, xCountry, game);

        else if (game == 5) QuestionReligion.go(i, diffC, xRegion, xCountry, game);

        else if (game == 20) QuestionReligionPercent.go(i, diffC, xRegion, xCountry, game);

        else if (game == 19) QuestionLifeExpectancy.go(i, diffC, xRegion, xCountry, game);

        else if (game == 24) QuestionFertility.go(i, diffC, xRegion, xCountry, game);

        else if (game == 23) QuestionSchoolExpectancy.go(i, diffC, xRegion, xCountry, game);

        else if (game == 6) QuestionEmblem.go(i, diffC, xRegion, xCountry, game);

        else if (game == 22) QuestionArableLand.go(i, diffC, xRegion, xCountry, game);

        else if (game == 15) QuestionLocalName.go(i, diffC, xRegion, xCountry, game);

        else if (game == 25) QuestionCountryMotto.go(i, diffC, xRegion, xCountry, game);

    }

	/**
	 * selects a random country of the region which has data
	 * for the current game-mode
	 *
	 * @return int random number between 0 and n-1 (country max)
	 *
     * this re-rolls/re-selects a country while its entry in the countries-array
     * is "", and for image-based modes also while the matching drawable does not exist
	 */
	static int countryRight (int xRegion, int game) {

		// This holds the candidate index and is only returned once it passes the checks in the
		// loop.
		int countryNr;	// number of country from the respective category
		// This is the column of the country row that must be non-empty for the mode. Modes that
		// set only cType keep column 0.
		int whichRow = 0;
		// This is non-empty only for modes that also need a drawable, and it becomes the suffix of
		// the drawable's name.
		String cType = "";

        switch (game) {

            case 0:
                whichRow = 0;
                cType = "find";
                break;
            case 1:whichRow = 3;
                break;
            case 2:
                whichRow = 0;
                cType = "flag";
                break;
            case 3:whichRow = 7;
                break;
            case 4:
                whichRow = 0;
                cType = "border";
                break;
            case 7:whichRow = 18;
                break;
            case 8: whichRow = 14;
                break;
            case 11:whichRow = 9;
                break;
            case 10:whichRow = 10;
                break;
            case 9: whichRow = 11;
                break;
            case 12:cType = "borderc";
                break;
            case 13:whichRow = 13;
                break;
            case 19:whichRow = 28;
                break;
            case 18: whichRow = 27;
                break;
            case 24: whichRow = 29;
                break;
            case 23: whichRow = 30;
                break;
            case 21: whichRow = 8;
                break;
            case 6: cType = "emblem";
                break;
            case 22:whichRow = 26;
                break;
            case 16: whichRow = 16;
                break;
            case 17: whichRow = 17;
                break;
            case 15: whichRow = 22;
                break;
            case 14:whichRow = 24;
                break;
            case 25:whichRow = 20;
                break;
            // Both religion modes check column 31, the first religion percentage, although
            // QuestionReligionPercent parses columns 31 to 35.
            case 5:
            case 20:
                whichRow = 31;
                break;
        }


		// The loop exits only through a break, so a region where no country qualifies keeps
		// rolling indefinitely.
		while (true ) {
			// countryMax returns 0 for an unknown region, and Random.nextInt(0) throws
			// IllegalArgumentException.
			countryNr = Main.random.nextInt(countryMax(xRegion));

			// repeat if this is not a valid country
            if (!DataText.fullCountries[xRegion][countryNr][whichRow].intern().equals("")) {
				// this also can check if the respective image-file exists
                if (!cType.intern().equals("")) {

                    Resources myResources = Main.context.getResources();
                    // The drawable name is built from column 1. For example, "South Africa" with
                    // the flag mode gives "x_south_africa_flag". Locale.ENGLISH keeps the
                    // lowercasing independent of the device language.
                    String xName = "x_" + DataText.fullCountries[xRegion][countryNr][1].intern()
                            .toLowerCase(Locale.ENGLISH).replaceAll(" ", "_") + "_" + cType;
                    // Resources.getIdentifier returns 0 when no resource of that name and type
                    // exists, and in that case the country is re-rolled.
                    int drawableId = myResources.getIdentifier(xName, "drawable",
                            Main.context.getPackageName());

                    if (drawableId != 0) break;

                } else break;
            }
		}
		return countryNr;
	}


	/**
	 * This returns ansOpt either unchanged or replaced by a random index from 0 to 7, and the
	 * replacement can equal the original.
	 */
	static int setAnswerChoice (int year, int ansOpt) {
		if (Main.serverLoadedShowAnswers ==1) { // randomly replace the answer choice
			// Integer division sets the odds. A year of 1 keeps the choice 1 time in 6, 2 keeps it
			// 1 in 3, 3 keeps it 1 in 2, and 4 to 6 always keep it. A year of 0 throws
			// ArithmeticException, and a year above 6 makes nextInt(0) throw.
			if (Main.random.nextInt(6/year) !=0) ansOpt = Main.random.nextInt(8);

		} else { // randomly replace the answer choice
			// Both coin flips must be non-zero, so the choice is replaced with probability 1/4.
			if (Main.random.nextInt(2) != 0 && Main.random.nextInt(2) != 0)
				ansOpt = Main.random.nextInt(8);
		}
		return ansOpt;
	}


	/**
	 * This returns the number of countries in each region, used as the exclusive bound for random
	 * indices.
	 */
	static int countryMax (int region) {

		if (region == 0) return 35;
		else if (region == 1) return 46;
		else if (region == 2) return 54;
		else if (region == 3) return 48;
		else if (region == 4) return 14;
		else if (region == 5) return 51;
		else if (region == 6) return 76;
		else if (region == 7) return 304;
		else return 0;
	}
}
