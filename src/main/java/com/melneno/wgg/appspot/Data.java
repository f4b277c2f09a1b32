/*
 * Holds the game's tuning constants, store prices and lookup tables, plus static helpers that read
 * and write shared state on Main. setStartGame zeroes the per-game counters. During play,
 * addAchiev tallies answers into Main.arrGameAchiev and quest progress, and setScorePerQuestion
 * adds points to Main.gameScoreTotal, so both depend on that reset having run first. The country
 * helpers convert between a name in DataText.fullCountries and a numeric code built from its group
 * and row, and setCountryGroup folds such codes into a group code. stats, toast and gameState
 * record diagnostics or post messages through Main.handler.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;

public class Data {

	// account settings
	static final int ACCOUNT_SETTINGS_DISPLAY = 5;
	static final int ACCOUNT_SETTINGS_LOCKED = 100;

	// GOOGLE SITE
	static final String GOOGLE_SITE = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot";
	
	// FACEBOOK SITE
	static final String GOOGLE_SITE_FACEBOOK_EN = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Den";
	static final String GOOGLE_SITE_FACEBOOK_FR = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dfr";
	static final String GOOGLE_SITE_FACEBOOK_DE = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dde";
	static final String GOOGLE_SITE_FACEBOOK_ES = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Des";
	static final String GOOGLE_SITE_FACEBOOK_CS = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dcs";
	static final String GOOGLE_SITE_FACEBOOK_IT = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dit";
	static final String GOOGLE_SITE_FACEBOOK_PT = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dpt";
	static final String GOOGLE_SITE_FACEBOOK_RU = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot&referrer=utm_source%3Dfacebook%26utm_medium%3Dru";
	static final int FACEBOOK_DELAY = 60000;
	
	// AMAZON SITE
	static final String AMAZON_SITE = "amzn://apps/android?p=com.melneno.wgg.appspot";
	static final String AMAZON_SITE_WEB = "http://www.amazon.com/gp/mas/dl/android?p=com.melneno.wgg.appspot";
	
	// amazon prices
	static final double AMAZON_PRICE_CHANGEUSERNAME = 0.99;
	static final double AMAZON_PRICE_CHANGECOUNTRY = 0.99;
	static final double AMAZON_PRICE_NOADS = 1.99;
	static final double AMAZON_PRICE_HINT1000 = 1.99;
	static final double AMAZON_PRICE_LIFE25 = 0.99;
	static final double AMAZON_PRICE_LIFE100 = 2.99;
	static final double AMAZON_PRICE_LIFE1000 = 19.99;
	static final double AMAZON_PRICE_UNLOCK1 = 0.99;
	static final double AMAZON_PRICE_UNLOCK2 = 0.99;
	static final double AMAZON_PRICE_UNLOCK3 = 0.99;
	static final double AMAZON_PRICE_UNLOCK4 = 0.99;
	static final double AMAZON_PRICE_UNLOCK234 = 1.99;
	static final double AMAZON_PRICE_UNLOCK34 = 1.49;
	static final double AMAZON_PRICE_UNLOCK1234 = 2.99;
	
	// google prices
	static  String GOOGLE_PRICE_CHANGEUSERNAME = "0";
	static  String GOOGLE_PRICE_CHANGECOUNTRY = "0";
	static  String GOOGLE_PRICE_NOADS = "0";
	static  String GOOGLE_PRICE_HINT1000 = "0";
	static  String GOOGLE_PRICE_LIFE25 = "0";
	static  String GOOGLE_PRICE_LIFE100 = "0";
	static  String GOOGLE_PRICE_LIFE1000 = "0";
	static  String GOOGLE_PRICE_UNLOCK1234 = "0";
	static  String GOOGLE_PRICE_UNLOCK1 = "0";
	static  String GOOGLE_PRICE_UNLOCK2 = "0";
	static  String GOOGLE_PRICE_UNLOCK3 = "0";
	static  String GOOGLE_PRICE_UNLOCK4 = "0";
	static  String GOOGLE_PRICE_UNLOCK234 = "0";
	static  String GOOGLE_PRICE_UNLOCK34 = "0";
	
	// ranking
	static int TOP_RANK = 5000;
	static final int RANKING_RELOAD_TIME = 600000;
	static final int TIME_NEW_TOP = 10000;
	
	// rate it
	static final int LEVEL_RATE_IT = 5;
	
	// connection constant
	static final String URL = System.getProperty("wgg.server", "https://game-server.example/");
	static final String VERSION = "1.2.212";
	static final int VERSION_NUMBER = 258;
	static final String SALT = "SALT_PLACEHOLDER";
	static final String SALT_PREF1 = "SALT_PREF1_PLACEHOLDER";
	static final String SALT_PREF2 = "SALT_PREF2_PLACEHOLDER";
	static final String STORE = "GOOGLE";
	
	// waiting time for load
	static final int CONNECT_WAITING = 3000;
	/**
	 * Evaluates to 120 * 60 * 1000 = 7,200,000.
	 */
	static final int TIME_TO_CONTINUE = (30 * 4) * 60 * 1000;
	
	// achievements quest constants
	static final int Q_1_HEART = 1;
	static final int Q_2_HEART = 2;
	static final int Q_3_HEART = 3;
	static final int Q_4_HEART = 4;
	static final int Q_5_HEART = 5;
	static final int Q_1_NUMBER = 10;
	static final int Q_2_NUMBER = 25;
	static final int Q_3_NUMBER = 50;
	static final int Q_4_NUMBER = 75;
	static final int Q_5_NUMBER = 100;
	
	// challenge
	static final int CHALLENGE_LOCK = 35;
	
	static final int CONNECT_REQUEST = 3;
	
	// treasure time
	static final int TREASURE_TIME = 300;
	
	// treasure reward for basic xp
	static final int TREASURE_XP_REWARD = 3;
	
	// life per level UP
	static final int LIFE_PER_LEVEL = 5;
	
	// score factors by question difficulty
	static final double BASE_SCORE = 10.0;
	/**
	 * setScorePerQuestion picks one of these factors by the question's level: 1 gives 1.0, 2 gives
	 * 1.5, 3 gives 2.0, and 4 to 6 give 3.0.
	 */
	static final double SCORE_DIFF_1 = 1.0;
	static final double SCORE_DIFF_2 = 1.5;
	static final double SCORE_DIFF_3 = 2.0;
	static final double SCORE_DIFF_4 = 3.0;
	
	static final double BONUS_CHANCE = 2.0;
	
	static final double HINT_CHANCE = 10;
	
	static final double QUEST_REWARD_POINTS = 1.0;
	
	// treasure rewards
	static final int[] ARR_TREASURE_HINT = {20,15,15,10,10,10,9,8,7,6,5,5,5,5,5,4,4,4,4,3,3,3,2,2,1};
	static final int[] ARR_TREASURE_LIFE = {10,7,5,5,5,5,5,4,4,4,4,4,3,3,3,3,3,2,2,2,2,2,1,1,1};
	
	// vibration
	static final int VIBRATION_LOW = 10;
	static final int VIBRATION_HIGH = 50;
	
	// array of options for locks in main quiz
	static final int[] ARR_LOCK_CNT = {0,0,0,0,0,10,15,20};
	static final int[] ARR_LOCK_Q = {0,5,9,14,19};
	/**
	 * Rows 0 to 2 hold seven groups of four values each and row 3 holds five groups; within each
	 * group the fourth value is the largest.
	 */
	static final int[][] ARR_LOCK_OPT = {{1,3,12,25, 2,7,16,30, 4,11,24,40, 6,17,28,45, 8,21,31,50, 13,23,34,55,
		18,27,38,60}, {22,32,42,65, 26,36,46,70, 29,39,49,75, 33,43,53,80, 37,47,57,85, 41,51,61,90, 44,54,64,95},
		{48,58,68,101, 52,62,72,102, 56,66,76,103, 59,69,79,104, 63,73,83,105, 67,77,87,106, 71,81,91,107},
		{74,84,93,108, 78,88,96,109, 82,92,97,110, 86,94,99,111, 89,98,100,112}};
	
	/**
	 * Must run before a game so that addAchiev and setScorePerQuestion accumulate from zero
	 * instead of adding to the previous game's totals.
	 */
	static void setStartGame() {
		Main.gameTreasure = 0;
		Main.gameHint = 0;
		Main.gameLife = 0;
		Main.gameBonusXp = 0;
		Main.gamePracticeHint = 0;
		Main.gameRightTotal = 0;
		// The remaining-question count starts at Main.questMax rather than zero, unlike the other
		// counters.
		Main.gameQuestTotal = Main.questMax;
		Main.gameQuests = 0;
		Main.gameHintTraining = 0;
		GameFinishPractice.trainingAch = 0;
		// Clears indices 0 to 23, which covers every slot addAchiev increments (1, 3 and 8 to 23).
		for(int i=0; i<24; i++){  // reset count
			Main.arrGameAchiev[i] = 0;
		}
		Main.difficultyQuestion[0] = 0;
		Main.difficultyQuestion[1] = 0;
		Main.difficultyQuestion[2] = 0;
		Main.difficultyQuestion[3] = 0;
		Main.gameScoreTotal = 0;
	}
	
	/**
	 * Returns the group that contains the given quest index, as a new array sorted ascending. The
	 * eight groups cover each of 0 to 25 exactly once, so any member returns the same group:
	 * getQuest(13) and getQuest(21) both give {3, 13, 21}. addAchiev uses the same grouping for
	 * its slots 16 to 23 and to match quest targets.
	 */
	static int [] getQuest (int quest) {
		int[] q1q2q3;
		if (quest == 0 || quest == 4 || quest == 12 || quest == 15) {
			q1q2q3 = new int[4];
			q1q2q3[0] = 0;
			q1q2q3[1] = 4;
			q1q2q3[2] = 12;
			q1q2q3[3] = 15;
		} else if (quest == 9 || quest == 10 || quest == 11 || quest == 22) {
			q1q2q3 = new int[4];
			q1q2q3[0] = 9;
			q1q2q3[1] = 10;
			q1q2q3[2] = 11;
			q1q2q3[3] = 22;
		} else if (quest == 2 || quest == 6 || quest == 25) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 2;
			q1q2q3[1] = 6;
			q1q2q3[2] = 25;
		} else if (quest == 3 || quest == 13 || quest == 21) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 3;
			q1q2q3[1] = 13;
			q1q2q3[2] = 21;
		} else if (quest == 8 || quest == 16 || quest == 17) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 8;
			q1q2q3[1] = 16;
			q1q2q3[2] = 17;
		} else if (quest == 1 || quest == 14 || quest == 23) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 1;
			q1q2q3[1] = 14;
			q1q2q3[2] = 23;
		} else if (quest == 5 || quest == 7 || quest == 20) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 5;
			q1q2q3[1] = 7;
			q1q2q3[2] = 20;
		} else if (quest == 18 || quest == 19 || quest == 24) {
			q1q2q3 = new int[3];
			q1q2q3[0] = 18;
			q1q2q3[1] = 19;
			q1q2q3[2] = 24;
		} else {q1q2q3 = null;}
		return q1q2q3;
	}
	
	static long setScorePerQuestion () {

		double gameQuestScore;

		// Main.quest is treated as 1-based here. parseInt throws NumberFormatException if the
		// level column is not an integer.
		int level = Integer.parseInt(Main.qLoad[(Main.quest-1)][0]);
		if (level == 1)
			gameQuestScore = SCORE_DIFF_1;
		else if (level == 2)
			gameQuestScore = SCORE_DIFF_2;
		else if (level == 3)
			gameQuestScore = SCORE_DIFF_3;
		else if ((level == 4)||(level == 5)||(level == 6))
			gameQuestScore = SCORE_DIFF_4;
		else 
			gameQuestScore = 0;
		
		// game score depends on difficulties
		gameQuestScore = Main.gameScoreMax * (0.5 + (gameQuestScore / 2));
		
		// time depends of difficulties
		double questTime = Main.totalTime * 0.75;
		if (gameQuestScore == SCORE_DIFF_4)
			questTime = Main.totalTime * 0.75;

		// we penalize low level player
		if (Main.userLevel < 10)
			questTime = questTime * (Main.userLevel / 10.0);
		
		// points = cur level + game score / factor / (time/factor)
		// penalized by time
		double rawPoints = (Main.userLevel + (gameQuestScore / 5)) * (1 / (1 + questTime/(10000.0 * 1000 * 1000)));
		// Math.round(x - 0.5) equals floor(x) for positive values, so 21.14 becomes round(20.64) =
		// 21 and 21.9 becomes round(21.4) = 21.
		rawPoints = Math.round(rawPoints-0.5);
		// Guarantees at least one point, for example when userLevel is 0 and the score term is
		// small or the time divisor is large.
		rawPoints = (rawPoints<1) ? 1 : rawPoints;

		Main.gameScoreTotal = Main.gameScoreTotal + (long)(rawPoints);

		Log.v("score", String.valueOf(Main.gameScoreTotal)+ " : " + String.valueOf(Main.totalTime/(10000.0 * 1000.0 * 1000.0)));
		// rawPoints is already whole at this point, so the round only converts it to long.
		return Math.  round(rawPoints);
	}
	
	/**
	 * Conversion factors: metres to feet, square kilometres to square miles (1 km² = 0.386 mi²),
	 * and a per-km² density to per-mile² (one square mile is 2.59 km²).
	 */
	static final double M_TO_FT = 3.28084;
	static final double SQ_KM_TO_SQ_MILE_RATION = 0.38610216;
	static final double POPULATION_SQ_KM_TO_SQ_MILE = 2.58998811034;
	
	/**
	 * Returns a reward that grows with the time since the last share on the named network. Current
	 * server time is estimated as Main.userTimeServer plus the local time elapsed since
	 * Main.userTimeNow, and the stored share time is subtracted from that. Any string other than
	 * "f" or "g" yields 0 elapsed and so 0. A null argument throws in intern().
	 */
	static int getShareLife(String socialNet) {
		int noLifeHours;
		long forTime;

		// Comparing interned strings with == works as content equality here, because string
		// literals are always interned.
		if (socialNet.intern() == "f")
			forTime = ((Main.userTimeServer + (System.currentTimeMillis()-Main.userTimeNow))) - Main.userFacebookTime; 
		else if(socialNet.intern() == "g")
			forTime = ((Main.userTimeServer + (System.currentTimeMillis()-Main.userTimeNow))) - Main.userGoogleTime; 
		else
			forTime = 0;

		// hours since the last share
		noLifeHours = (int) (forTime / (1000*60*60));
		// The first four bands all return 0, so nothing is given under 36 hours, and a negative
		// elapsed time also lands here. Above that the reward rises by one per 6-hour band up to
		// 66 hours, then per 12, 24 and 48 hours; for example 100 hours returns 17, and 318 hours
		// or more returns the cap of 25.
		if (noLifeHours < 18) {
			return 0;
		} else if (noLifeHours < 24) {
			return 0;
		} else if (noLifeHours < 30) {
			return 0;
		} else if (noLifeHours < 36) {
			return 0;
		} else if (noLifeHours < 42) {
			return 10;
		} else if (noLifeHours < 48) {
			return 11;
		} else if (noLifeHours < 54) {
			return 12;
		} else if (noLifeHours < 60) {
			return 13;
		} else if (noLifeHours < 66) {
			return 14;
		} else if (noLifeHours < 78) {
			return 15;
		} else if (noLifeHours < 90) {
			return 16;
		} else if (noLifeHours < 102) {
			return 17;
		} else if (noLifeHours < 114) {
			return 18;
		} else if (noLifeHours < 126) {
			return 19;
		} else if (noLifeHours < 150) {
			return 20;
		} else if (noLifeHours < 174) {
			return 21;
		} else if (noLifeHours < 222) {
			return 22;
		} else if (noLifeHours < 270) {
			return 23;
		} else if (noLifeHours < 318) {
			return 24;
		} else
			return 25;
	}

	/**
	 * Each call counts one answer. Slot 1 always grows, slot 3 grows for category 4, slot
	 * difficulty + 8 grows for difficulties 0 to 7, and slots 16 to 23 grow for the quest's group
	 * in the same order as getQuest.
	 */
	static void addAchiev (int category, int difficulty, int time, int quest) {

			Main.arrGameAchiev[1]++;
		
		if (category == 4)
			Main.arrGameAchiev[3]++;
		
		if (difficulty == 0)
			Main.arrGameAchiev[8]++;
		else if (difficulty == 1)
			Main.arrGameAchiev[9]++;
		else if (difficulty == 2)
			Main.arrGameAchiev[10]++;
		else if (difficulty == 3)
			Main.arrGameAchiev[11]++;
		else if (difficulty == 4)
			Main.arrGameAchiev[12]++;
		else if (difficulty == 5)
			Main.arrGameAchiev[13]++;
		else if (difficulty == 6)
			Main.arrGameAchiev[14]++;
		else if (difficulty == 7)
			Main.arrGameAchiev[15]++;
		

		// question category
		if (quest == 0 || quest == 4 || quest == 12 || quest == 15) {
			Main.arrGameAchiev[16]++;
		} else if (quest == 9 || quest == 10 || quest == 11 || quest == 22) {
			Main.arrGameAchiev[17]++;
		} else if (quest == 2 || quest == 6 || quest == 25) {
			Main.arrGameAchiev[18]++;
		} else if (quest == 3 || quest == 13 || quest == 21) {
			Main.arrGameAchiev[19]++;
		} else if (quest == 8 || quest == 16 || quest == 17) {
			Main.arrGameAchiev[20]++;
		} else if (quest == 1 || quest == 14 || quest == 23) {
			Main.arrGameAchiev[21]++;
		} else if (quest == 5 || quest == 7 || quest == 20) {
			Main.arrGameAchiev[22]++;
		} else if (quest == 18 || quest == 19 || quest == 24) {
			Main.arrGameAchiev[23]++;
		}
		
		// check quest
		if (Main.questAccepted==1 && Main.challenge == 0){
			if(Main.userQuests[0]==1)
				Main.gameQuests++;
			else if(Main.userQuests[0]==difficulty+2)
				Main.gameQuests++;
			else if(Arrays.toString(Data.getQuest(quest)).intern() == Arrays.toString(Data.getQuest(Main.userQuests[0]-10)).intern())
				Main.gameQuests++;
		}
	}
	
	/**
	 * Encodes a country name as (group + 1) * 100 + row + 1, so group 2, row 4 gives 305. While
	 * each group has fewer than 100 rows the code is unique and getCountry can reverse it. A name
	 * that is not found gives 0, and an exception during the scan returns 1 after reporting it.
	 */
	static int setCountry (String country) {
		int cou = 0;
		// A null country throws here, outside the try.
		if (country.intern() != "") {
			try {
				loop:
				for (int gr = 0; gr < 8; gr++) {
					// The labeled break leaves both loops on the first match, so a name that
					// appears twice resolves to its first group and row.
					for (int i = 0; i<DataText.ARR_COUNTRY_COUNT[gr]; i++) {
						if (DataText.fullCountries[gr][i][0].intern() == country.intern()){
							cou = (gr+1)*100+i+1;
							break loop; } }
				}
			} catch (Exception ex) {
				// cou is only set right before the break, so it is still 0 whenever this report is
				// made.
				Data.stats("EXC_SET_COUNTRY", cou + ":" + Main.language);
				return 1;
			}	
		}
		return cou;
	}
		
	/**
	 * Reverses setCountry by scanning for the matching code instead of decoding it arithmetically,
	 * and returns column 0 of that row. Code 0 and unmatched codes give "", and an exception
	 * during the scan gives "missing".
	 */
	static String getCountry (int country) {
		String cou = "";
		if (country != 0) {
			try {
				loop:
				for (int gr = 0; gr < 8; gr++) {
					for (int i = 0; i<DataText.ARR_COUNTRY_COUNT[gr]; i++) {
						if (country == (gr+1)*100+i+1){
							cou = DataText.fullCountries[gr][i][0];
							break loop; } }
				}
			} catch (Exception ex) {
				Data.stats("EXC_GET_COUNTRY", country + ":" + Main.language);
				return "missing";
			}
		}
		return cou;
	}
	
	/**
	 * Uses the same scan but reads column 1 of the row, lowercases it and turns spaces into
	 * underscores, so a value like "New Zealand" becomes "y_new_zealand_flag". Locale.ENGLISH
	 * keeps the lowercasing independent of the device language. There is no try here, so
	 * exceptions reach the caller.
	 */
	static String getCountryFlag (int dataCountry) {
		String country = "";
		if (dataCountry != 0) {
			loop:
			for (int gr = 0; gr < 8; gr++) {
				for (int i = 0; i<DataText.ARR_COUNTRY_COUNT[gr]; i++) {
					if (dataCountry == (gr+1)*100+i+1){
						country = DataText.fullCountries[gr][i][1];
						break loop; } }
			}
			// replaceAll takes a regular expression, and a single space matches literally.
			return "y_" + country.toLowerCase(Locale.ENGLISH).replaceAll(" ", "_") + "_flag";
		} else
			return "y_no_country_flag";
	}
	
	/**
	 * Keeps only the first report while Main.boolStats is true. Clearing the flag makes every
	 * later call a no-op until other code sets it again.
	 */
	static void stats (String sMethod, String sStats) {
		try {
			if (Main.boolStats) {
				Main.boolStats = false;
				Main.statsMethod = sMethod;
				Main.stats = sStats;
			}
		} catch (Exception e) {
			tracker ("Error ID", Main.userId + " stats " + String.valueOf(e));
		}
	}
	
	/**
	 * Unlike stats, this ignores Main.boolStats and always overwrites the method and payload,
	 * appending Main.rewardData. Those fields are set before start() is called on the stats member
	 * of a new RunConnect.
	 */
	static void statsNew (String sData) {
		try {
			Main.statsMethod = "REWARDED";
			Main.stats = sData + Main.rewardData;
			RunConnect runConnect = new RunConnect();
			runConnect.stats.start();			
		} catch (Exception e) {
			
		}
	}

	/**
	 * Posting through Main.handler runs the Toast on that handler's Looper thread, so callers on
	 * background threads can use it. strShow is final so that the anonymous Runnable can capture
	 * it.
	 */
	static void toast (final String strShow) {
		Main.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(Main.context, strShow, Toast.LENGTH_LONG).show();
			}
		});
	}

    /**
     * Same as toast but uses the short display duration.
     */
    static void toastShort (final String strShow) {
        Main.handler.post(new Runnable() {
            public void run() {
                Toast.makeText(Main.context, strShow, Toast.LENGTH_SHORT).show();
            }
        });
    }
	
	static void tracker (String trackText, String trackValue) {
	} 
	
	/**
	 * Treats Main.varGameState as a ten-slot ring (indices 0 to 9). Each call stores the state at
	 * the current index and writes "x" into the next slot as an end marker. At index 9 it wraps,
	 * marking slot 0 and resetting the index. For example, at index 3 the state goes into slot 3,
	 * slot 4 becomes "x", and the index moves to 4.
	 */
	static void gameState (String state) {
		if (Main.varGameInt == 9) {
			Main.varGameState[Main.varGameInt] = state;
			Main.varGameState[0] = "x";
			Main.varGameInt = 0;
		} else {
			Main.varGameState[Main.varGameInt] = state;
			Main.varGameState[Main.varGameInt+1] = "x";
			Main.varGameInt++;
		}	
	}

	/**
	 * Builds the exception's class name and message followed by one line per stack frame, then
	 * shows the text as a long toast and also prints it to standard output. The initial capacity
	 * of 500 grows as needed.
	 */
	static void getException(Exception e) {
		StringBuffer sb = new StringBuffer(500);
		StackTraceElement[] stack = e.getStackTrace();

		sb.append(e.getClass().getName() + ": " + e.getMessage() + "\n");
		for (int i = 0; i < stack.length; i++) {
			sb.append("\t at " + stack[i].toString() + "\n");
		}
		toast(sb.toString());
		System.out.println(sb.toString());
	}

	// country group
	static int setCountryGroup (int code) {
		// The range test sends every code from 601 to 699 to 133 before any single-code checks
		// run.
		if ((code > 600 && code < 700)||code == 736 || code == 737 || code == 742 || code == 751 || code == 762)
			return 133;
		else if (code == 701 || code == 905)
			return 212;
		else if (code == 702 || code == 704 || code == 951 || code == 952 || code == 965 || code == 968)
			return 109;
		else if (code == 703|| code == 717|| code == 747|| code == 748|| code == 759|| code == 856|| code == 879|| code == 884|| code == 935|| code == 936|| code == 966)                
			return 501;
		else if (code == 705|| code == 720|| code == 724|| code == 738|| code == 740|| code == 741|| code == 837|| code == 752|| code == 754|| code == 756|| code == 757|| code == 763|| code == 875|| code == 876|| code == 877|| code == 878|| code == 881|| code == 967|| code == 997|| code == 998|| code == 999|| code == 1000)
			return 213;
		else if (code == 706|| code == 893|| code == 894|| code == 895|| code == 896|| code == 897|| code == 932|| code == 933|| code == 934)
			return 426;
		else if (code == 707|| code == 708|| code == 841|| code == 850|| code == 851|| code == 857|| code == 860|| code == 929|| code == 1005|| code == 1006)
			return 219;
		else if (code == 709)
			return 231;
		else if (code == 710)
			return 509;
		else if (code == 711|| code == 712)
			return 233;
		else if (code == 713)
			return 441;
		else if (code == 714)
			return 349;
		else if (code == 765|| code == 1039|| code == 1039|| code == 1065|| code == 1066|| code == 1066|| code == 1068|| code == 1069)
			return 215;
		else if (code == 715|| code == 716|| code == 834|| code == 835|| code == 836|| code == 839|| code == 842|| code == 844|| code == 915|| code == 928|| code == 1016|| code == 1017|| code == 1018)
			return 240;
		else if (code == 718|| code == 719)
			return 210;
		else if (code == 721|| code == 722|| code == 723|| code == 746|| code == 755|| code == 758|| code == 885|| code == 886|| code == 887|| code == 888|| code == 930|| code == 1044)
			return 230;
		else if (code == 725|| code == 726|| code == 727)
			return 507;
		else if (code == 728|| code == 729|| code == 730|| code == 731|| code == 732|| code == 733|| code == 734|| code == 735|| code == 739|| code == 829|| code == 830|| code == 831|| code == 832|| code == 833|| code == 743|| code == 744|| code == 745|| code == 750|| code == 753|| code == 760|| code == 761)
			return 244;
		else if (code == 814|| code == 815|| code == 816|| code == 817|| code == 818|| code == 820|| code == 821|| code == 822|| code == 823|| code == 824|| code == 825|| code == 826|| code == 827|| code == 828|| code == 845|| code == 846|| code == 847|| code == 848|| code == 849|| code == 853|| code == 858|| code == 859|| code == 863|| code == 889|| code == 943|| code == 1084|| code == 1085)
			return 235;
		else if (code == 819|| code == 944|| code == 945|| code == 972|| code == 973|| code == 974|| code == 975|| code == 976|| code == 977|| code == 978|| code == 979|| code == 980|| code == 981|| code == 982|| code == 983|| code == 984|| code == 985|| code == 986|| code == 987|| code == 988|| code == 989|| code == 990|| code == 991|| code == 992|| code == 993)
			return 243;
		else if (code == 749|| code == 956)
			return 115;
		else if (code == 838|| code == 840|| code == 852|| code == 862|| code == 890|| code == 1021|| code == 1022)
			return 214;
		else if (code == 854|| code == 855|| code == 880|| code == 882|| code == 883|| code == 907|| code == 908|| code == 937|| code == 994|| code == 995)
			return 108;
		else if (code == 843|| code == 861)
			return 205;
		else if (code == 868|| code == 869|| code == 870|| code == 764|| code == 931|| code == 948|| code == 1011|| code == 1012|| code == 1013)
			return 424;
		else if (code == 871|| code == 872|| code == 873|| code == 874|| code == 971|| code == 1015|| code == 1024|| code == 1089|| code == 1090)
			return 123;
		else if (code == 810|| code == 766|| code == 901|| code == 902|| code == 903|| code == 904|| code == 1025)
			return 427;		
		else if (code == 864|| code == 865|| code == 866|| code == 867|| code == 938|| code == 1019|| code == 1020)
			return 107;
		else if (code == 767|| code == 768)
			return 428;
		else if (code == 885|| code == 886|| code == 887|| code == 888|| code == 930)
			return 230;
		else if (code == 916)
			return 237;
		else if (code == 891)
			return 447;
		else if (code == 892|| code == 1034)
			return 417;
		else if (code == 898|| code == 899|| code == 900|| code == 906|| code == 1003|| code == 1004|| code == 1037)
			return 232;
		else if (code == 909|| code == 910|| code == 1001|| code == 1002)
			return 203;
		else if (code == 911|| code == 912)
			return 432;
		else if (code == 913|| code == 914|| code == 1033)
			return 438;
		else if (code == 917|| code == 918|| code == 919|| code == 920|| code == 1023)
			return 345;
		else if (code == 921|| code == 922|| code == 1007|| code == 1008|| code == 1009|| code == 1010)
			return 319;
		else if (code == 923|| code == 924|| code == 925|| code == 926|| code == 927|| code == 1026)
			return 301;
		else if (code == 939|| code == 940|| code == 941|| code == 942|| code == 946|| code == 947|| code == 769)
			return 445;
		else if (code == 949|| code == 950|| code == 970)
			return 106;
		else if (code == 953|| code == 954|| code == 955)
			return 102;
		else if (code == 957|| code == 958)
			return 135;
		else if (code == 770|| code == 959|| code == 960|| code == 961|| code == 969)
			return 110;
		else if (code == 962|| code == 963)
			return 414;
		else if (code == 964)
			return 406;
		else if (code == 996)
			return 206;
		else if (code == 1014|| code == 1059)
			return 404;
		else if (code == 1027|| code == 1028|| code == 1029|| code == 1038)
			return 435;
		else if (code == 1030|| code == 1031|| code == 1032)
			return 334;
		else if (code == 1035|| code == 1050|| code == 1051|| code == 1052)
			return 209;
		else if (code == 1036)
			return 331;
		else if (code == 1040|| code == 1041|| code == 1042|| code == 1043|| code == 1060)
			return 234;
		else if (code == 1045|| code == 1046|| code == 1047|| code == 1048|| code == 1049)
			return 205;
		else if (code == 1053|| code == 1054|| code == 1055)
			return 238;
		else if (code == 1056|| code == 1057|| code == 1058|| code == 1067)
			return 208;
		else if (code == 1061|| code == 1062|| code == 1063|| code == 1064)
			return 416;
		else if (code == 1070)
			return 401;
		else if (code == 771)
			return 241;
		else if (code == 772)
			return 211;
		else if (code == 773)
			return 418;
		else if (code == 1071|| code == 1072|| code == 1073|| code == 1074|| code == 1075)
			return 430;
		else if (code == 1076|| code == 1088)
			return 444;
		else if (code == 1077|| code == 1078|| code == 1079)
			return 431;
		else if (code == 1080|| code == 1081|| code == 1082|| code == 1083)
			return 338;
		else if (code == 1086|| code == 1087)
			return 204;
		else if (code == 1091|| code == 1092)
			return 447;
		else if (code == 1093|| code == 1094|| code == 1095|| code == 1096|| code == 1097)
			return 242;
		else if (code == 1098)
			return 227;
		else if (code == 774)
			return 439;
		else if (code == 802)
			return 119;
		else if (code == 1099|| code == 1100|| code == 1101|| code == 1102|| code == 1103|| code == 1104)
			return 405;
		// no group: keep the code itself
		else return code;
	}
}
