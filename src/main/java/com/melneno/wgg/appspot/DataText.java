/*
 * Loads the app's user-visible strings and its country data from Android resources into static
 * fields, then applies locale-dependent edits to that data. load() must run after Main.context is
 * set. It first fills the text fields. It then builds each row of fullCountries by merging a text
 * array and a data array through sortCountries, which places the columns at the EXCEL_* indices
 * and passes the codes through replaceContinent and religionReplace. Next it saves ten Others rows
 * in arrDisputed, optionally applies bz(), and calls textCorrectionOnLoad. That method rebuilds
 * Main.listRestriction and runs the region methods, which blank or overwrite particular cells.
 */
package com.melneno.wgg.appspot;

import android.content.res.Resources;

import java.util.ArrayList;

/**
 * Every field and method is static, so the class acts as one shared store; calling load() again
 * overwrites that store in place rather than creating a new one.
 */
public class DataText {

    /**
     * Size of arrOptTxt; load() fills slots 0 to 25 from opt1 to opt26, one-based resource numbers
     * mapped to zero-based slots, and the 26 i* constants further down span the same 0 to 25
     * range.
     */
    static final int OPTIONS_COUNT = 26;
    /**
     * Number of country groups; arrCntTxt, ARR_COUNTRY_COUNT and the first index of fullCountries
     * all use one order: America, Europe, Africa, Asia, Oceania, US states, Islands, Others.
     */
    static final int COUNTRY_COUNT = 8;
    static String[] arrOptTxt = new String[OPTIONS_COUNT];
    static String[] arrCntTxt = new String[COUNTRY_COUNT];

    /**
     * Column indices into a fullCountries row, matching the order in which sortCountries assembles
     * it; for example column 6 is text-array entry 5 and column 7 is data-array entry 2 in layouts
     * 1 to 3.
     */
    static final int EXCEL_HTTP = 6;
    static final int EXCEL_STATUS = 5;
    static final int EXCEL_POPULATION = 7;

    /**
     * One more than the largest group, Others, which has 304 rows.
     */
    static final int MAX_COUNTRIES = 305;
    static final int BUTTON_VIEW_COUNT = 250;
    static final int IMAGE_VIEW_COUNT = 250;
    static final int TEXT_VIEW_COUNT = 250;
    /**
     * Row counts per group in group order; each value equals the matching *_COUNT constant below,
     * so after load() fullCountries[g].length equals ARR_COUNTRY_COUNT[g] for each g. Changing one
     * list without the other breaks that match.
     */
    static final int[] ARR_COUNTRY_COUNT = {35, 46, 54, 48, 14, 51, 76, 304};
    /**
     * Row widths of the three layouts that sortCountries can produce: 43 for layout 1 (the five
     * continent groups), 14 for layouts 2 and 3 (US states and Islands) and 8 for layout 4
     * (Others). The real width of a row comes from the array sortCountries returns, because that
     * array replaces the one allocated in load().
     */
    static final int COUNTRY_OPTIONS = 43,
            OTHERS_OPTIONS = 8,
            ISLANDS_OPTIONS = 14,
            USA_OPTIONS = 14;
    /**
     * Rows loaded per group. load() reads resource arrays numbered from 1, such as arrAmerica1 to
     * arrAmerica35, so each count must match the number of numbered resource arrays present. A
     * count that is too high makes getIdentifier return 0, and the lookup then throws.
     */
    static final int AMERICA_COUNT = 35,
            EUROPE_COUNT = 46,
            AFRICA_COUNT = 54,
            ASIA_COUNT = 48,
            OCEANIA_COUNT = 14,
            US_STATES_COUNT = 51,
            ISLANDS_COUNT = 76,
            OTHERS_COUNT = 304;
    /**
     * Continent column for each layout: 7 + 34 = 41 in the 43-wide rows, 13 in the 14-wide rows
     * and 7 in the 8-wide rows. In each case it is the slot where sortCountries puts the result of
     * replaceContinent.
     */
    static final int[] EXCEL_CONTINENT = {EXCEL_POPULATION + 34, 13, 7};
    /**
     * Columns 0 to 6 come from the same sources in all three layouts: text entries 0 to 5, plus
     * data entry 0 in column 1. These indices therefore hold for every group, while columns from 7
     * on depend on the layout.
     */
    static final int EXCEL_STATE = 0;
    static final int EXCEL_STATE_IMG = 1;
    static final int EXCEL_STATE_SEARCH = 2;
    static final int EXCEL_CAPITAL = 3;
    static final int EXCEL_CAPITAL_SEARCH = 4;
    /**
     * Column 9 receives data entry 4. morocco() and serbia() overwrite it with a number string.
     */
    static final int EXCEL_AREA = 9;
    static final int EXCEL_DENSITY = 8;
    static final int EXCEL_HIGH_POINT = 10;
    static final int EXCEL_HIGH_POINT_NAME = 11;
    /**
     * The rest are offsets from EXCEL_HIGH_POINT_NAME (11), matching the layout-1 order. Column 12
     * is text entry 7, 13 is data entry 6, 14 and 15 are text entries 8 and 9, and 16 and 17 are
     * data entries 7 and 8.
     */
    static final int EXCEL_HIGH_POINT_NAME_SEARCH = EXCEL_HIGH_POINT_NAME + 1;
    static final int EXCEL_CAP_POPULATION = EXCEL_HIGH_POINT_NAME + 2;
    static final int EXCEL_CURRENCY = EXCEL_HIGH_POINT_NAME + 3;
    static final int EXCEL_CURRENCY_SEARCH = EXCEL_HIGH_POINT_NAME + 4;
    static final int EXCEL_GDP = EXCEL_HIGH_POINT_NAME + 5;
    static final int EXCEL_GDP_PPP = EXCEL_HIGH_POINT_NAME + 6;
    static final int EXCEL_LANGUAGE = EXCEL_HIGH_POINT_NAME + 7;
    static final int EXCEL_LANGUAGE_SEARCH = EXCEL_HIGH_POINT_NAME + 8;
    static final int EXCEL_MOTTO = EXCEL_HIGH_POINT_NAME + 9;
    static final int EXCEL_MOTTO_SEARCH = EXCEL_HIGH_POINT_NAME + 10;
    /**
     * Columns 22 and 23 take text entries 17 and 18, and columns 24 and 25 take text entries 14
     * and 15. That is why LEADER sits after LOCAL here even though its source entries come
     * earlier.
     */
    static final int EXCEL_LOCAL = EXCEL_HIGH_POINT_NAME + 11;
    static final int EXCEL_LOCAL_RIGHT = EXCEL_HIGH_POINT_NAME + 12;
    static final int EXCEL_LEADER = EXCEL_HIGH_POINT_NAME + 13;
    static final int EXCEL_LEADER_SEARCH = EXCEL_HIGH_POINT_NAME + 14;
    /**
     * Offsets 15 to 27 (columns 26 to 38) take data entries 9 to 21 in order. For example,
     * EXCEL_CHRISTIAN = 11 + 20 = 31 holds data entry 14.
     */
    static final int EXCEL_ARABLE_LAND = EXCEL_HIGH_POINT_NAME + 15;
    static final int EXCEL_MEDIAN_AGE = EXCEL_HIGH_POINT_NAME + 16;
    static final int EXCEL_LIFE_EXP = EXCEL_HIGH_POINT_NAME + 17;
    static final int EXCEL_FERTILITY = EXCEL_HIGH_POINT_NAME + 18;
    static final int EXCEL_SCHOOL = EXCEL_HIGH_POINT_NAME + 19;
    static final int EXCEL_CHRISTIAN = EXCEL_HIGH_POINT_NAME + 20;
    static final int EXCEL_MUSLIM = EXCEL_HIGH_POINT_NAME + 21;
    static final int EXCEL_UNAFFILIATED = EXCEL_HIGH_POINT_NAME + 22;
    static final int EXCEL_HINDU = EXCEL_HIGH_POINT_NAME + 23;
    static final int EXCEL_BUDDHIST = EXCEL_HIGH_POINT_NAME + 24;
    static final int EXCEL_FOLK = EXCEL_HIGH_POINT_NAME + 25;
    static final int EXCEL_OTHER = EXCEL_HIGH_POINT_NAME + 26;
    static final int EXCEL_JEWISH = EXCEL_HIGH_POINT_NAME + 27;
    /**
     * 11 + 28 = 39. sortCountries first puts data entry 22 here, then load() replaces it with
     * religionReplace's first result. The second result goes to EXCEL_RELIGION_SEARCH (40) and
     * overwrites data entry 23.
     */
    static final int EXCEL_RELIGION = EXCEL_HIGH_POINT_NAME + 28;
    static final int EXCEL_RELIGION_SEARCH = EXCEL_HIGH_POINT_NAME + 29;
    /**
     * 11 + 31 = 42 is the last of the 43 layout-1 columns and holds text entry 16. Offset 30
     * (column 41) is left out here because it is EXCEL_CONTINENT[0].
     */
    static final int EXCEL_LARGEST = EXCEL_HIGH_POINT_NAME + 31;

    /**
     * Each of these fields is assigned by load() from the string resource of the same name, except
     * englishOnly. They stay null until load() runs. bz() later reassigns oceania, caribbean and
     * muslim, and arrCntTxt slot 4.
     */
    static String accountSettings;
    static String achievBonus;
    static String achievements;
    static String advertisement;
    static String allTime;
    static String alreadyUnlock;
    static String anyQuestion;
    static String arabic;
    static String areYouSure;
    static String atlanticOcean;
    static String azerty;
    static String back;
    static String badUserOrPassword;
    static String bestScore;
    static String betaText;
    static String black;
    static String blue;
    static String bonus;
    static String bonusToXp;
    static String buddhist;
    static String buddhistUpper;
    static String bulgarian;
    static String buttons;
    static String buy;
    static String buyMoreLives;
    static String cannotConnect;
    static String caribbean;
    static String centralAmerica;
    static String centralAsia;
    static String centralEurope;
    static String challenge;
    static String challengeCompleted;
    static String challengeFinished;
    static String change;
    static String changeCountry;
    static String changePassword;
    static String changeUser;
    static String changeUsername;
    static String childrensPerWoman;
    static String choose;
    static String christian;
    static String christianUpper;
    static String clickToContinue;
    static String completed;
    static String confirmNewPassword;
    static String congratulations;
    static String connecting;
    static String contactUs;
    static String continueGame;
    static String continueText;
    static String correctEmailRequired;
    static String countries;
    static String country;
    static String countryState;
    static String croatian;
    static String currentPassword;
    static String czech;
    static String delete;
    static String difficulty;
    static String distanceIn;
    static String doYouEnjoy;
    static String doubleSpace;
    static String dutch;
    static String easternAfrica;
    static String easternAsia;
    static String easternEurope;
    static String email;
    static String encyclopedia;
    static String endLetterDash;
    static String endLetterSpace;
    static String english;
    static String englishOnly;
    static String enter;
    static String error;
    static String errorBad;
    static String errorMultiple;
    static String errorNo;
    static String errorNoUser;
    static String exchange;
    static String existingUser;
    static String exitMainMenu;
    static String exitQ;
    static String faq;
    static String feet;
    static String finish;
    static String finishGame;
    static String finishThePuzzle;
    static String firstCharacter;
    static String folk;
    static String folkUpper;
    static String fourCharacters;
    static String french;
    /**
     * Indexed [group][row][column], with groups in the arrCntTxt order and columns at the EXCEL_*
     * indices. It is built only at the end of a successful country load.
     */
    static String[][][] fullCountries;
    static String game;
    static String gameCompleted;
    static String gamePaused;
    static String gameSaved;
    static String german;
    static String getReward;
    static String gmt;
    static String greek;
    static String hebrew;
    static String help;
    static String highest;
    static String hindi;
    static String hindu;
    static String hinduUpper;
    static String hint;
    static String hintUsed;
    static String history;
    static String hungarian;
    static String inBillionPerYear;
    static String inFeet;
    static String inMeters;
    static String inPercent;
    static String inUsdPerYear;
    static String inYears;
    static String includingVAT;
    static String incorrectPassword;
    static String indianOcean;
    static String indonesian;
    static String info;
    static String infoAccount;
    static String infoBolivia;
    static String infoBurma;
    static String infoImportant;
    static String infoIsrael;
    static String infoNetherlands;
    static String infoNetherlands2;
    static String infoOfficialOrNot;
    static String infoOffline;
    static String infoOrangeVsRed;
    static String infoPeru;
    static String infoSources;
    static String infoSriLanka;
    static String infoTitleAccount;
    static String infoTitleBolivia;
    static String infoTitleBurma;
    static String infoTitleIsrael;
    static String infoTitleNetherlands;
    static String infoTitleNetherlands2;
    static String infoTitleOfficialOrNot;
    static String infoTitleOffline;
    static String infoTitleOrangeVsRed;
    static String infoTitlePeru;
    static String infoTitleSriLanka;
    static String insertNewPassword;
    static String insertPassword;
    static String italian;
    static String japanese;
    static String jewish;
    static String jewishUpper;
    static String keyboard;
    static String km;
    static String kmSquare;
    static String korean;
    static String language;
    static String largestCities;
    static String later;
    static String leaderboard;
    static String level;
    static String levelUp;
    static String loading;
    static String loadingData;
    static String login;
    static String logout;
    static String longTxt;
    static String lowest;
    static String medals;
    static String mediterraneanSea;
    static String melanesia;
    static String menu;
    static String message;
    static String messageRequired;
    static String meter;
    static String micronesia;
    static String middleAfrica;
    static String mileSquare;
    static String miles;
    static String muslim;
    static String muslimUpper;
    static String nd;
    static String newAchievement;
    static String newBestScore;
    static String newCountry;
    static String newGame;
    static String newLevel;
    static String newPassword;
    static String newQuest;
    static String newUser;
    static String newUsername;
    static String newVersion;
    static String newVersion2;
    static String next;
    static String nextQuest;
    static String no;
    static String noAds;
    static String noAdsWarning;
    static String noCountryMatch;
    static String noScore;
    static String noUser;
    static String normal;
    static String northernAfrica;
    static String northernAmerica;
    static String northernAsia;
    static String northernEurope;
    static String notEnoughChests;
    static String notEnoughLife;
    static String oceania;
    static String off;
    static String ok;
    static String oldPassword;
    static String on;
    static String onlyOnceADay;
    static String options;
    static String otherReligion;
    static String password;
    static String passwordConfirm;
    static String passwordMatch;
    static String perfect;
    static String place;
    static String pleaseRead;
    static String polish;
    static String polynesia;
    static String population;
    static String portuguese;
    static String practiceCompleted;
    static String practiceFinish;
    static String practiceFinished;
    static String practiceLeft1;
    static String practiceLeft2;
    static String practiceLeft5;
    static String predictionText;
    static String preface;
    static String quest;
    static String questAlreadyCompleted;
    static String question;
    static String questions;
    static String quests;
    static String qwerty;
    static String qwertz;
    static String rank;
    static String rankings;
    static String rateIt;
    static String rateNo;
    static String rateThisApp;
    static String rated;
    static String ratingsAfterGame;
    static String rd;
    static String registrationComplete;
    static String religion;
    static String religionE;
    static String report;
    static String reportQuestion;
    static String requiredField;
    static String reward;
    static String rightAnswer;
    static String rightAnswerIn;
    static String rightAnswers;
    static String rightAnswers5In;
    static String rightAnswersIn;
    static String romanian;
    static String russian;
    static String savingData;
    static String score;
    static String search;
    static String selectAll;
    static String send;
    static String serbian;
    static String settings;
    static String share;
    static String shop;
    static String shortTxt;
    static String skipped;
    static String slovak;
    static String slovenian;
    static String small;
    static String solveThePuzzle;
    static String source;
    static String sources;
    static String southAmerica;
    static String southEasternAsia;
    static String southeasternEurope;
    static String southernAfrica;
    static String southernAsia;
    static String southernEurope;
    static String spanish;
    static String specialChar;
    static String st;
    static String start;
    static String swedish;
    static String textExchange;
    static String textSize;
    static String textSizeCheck;
    static String th;
    static String thank;
    static String thanksForReport;
    static String time;
    static String timeLeft;
    static String timeOut;
    static String tolerance;
    static String top;
    static String total;
    static String totalArea;
    static String totalQuestions;
    static String trainingButton;
    static String trainingCompleted;
    static String trainingSkip;
    static String trainingText1;
    static String trainingText2;
    static String trainingTop;
    static String treasure;
    static String tryAgain;
    static String turkish;
    static String tutorial;
    static String tutorialHint;
    static String tutorialLevel;
    static String tutorialLife;
    static String tutorialLifeBonus;
    static String tutorialLock;
    static String tutorialMedal;
    static String tutorialQuest1;
    static String tutorialQuest2;
    static String tutorialRank1;
    static String tutorialRank2;
    static String tutorialRank3;
    static String tutorialTreasure;
    static String tutorialTrophy;
    static String tutorialXp;
    static String twoCharacters;
    static String typeInEnglish;
    static String ukrainian;
    static String unSelectAll;
    static String unaffiliated;
    static String unaffiliatedUpper;
    static String unlock;
    static String unlockAll;
    static String unlockDifficulties;
    static String unlocked;
    static String update;
    static String urbanArea;
    static String userId;
    static String userLogin;
    static String username;
    static String vat;
    static String vibration;
    static String wait;
    static String wellDone;
    static String westernAfrica;
    static String westernAsia;
    static String westernEurope;
    static String white;
    static String wikipedia;
    static String wouldYouMind;
    static String wrongAnswer;
    static String years1;
    static String years2;
    static String years5;
    static String yearsPerCapita;
    static String yes;
    static String yesterday;
    static String yourScoreIsNotSaved;

    /**
     * Twenty-six distinct values from 0 to 25, the same range as OPTIONS_COUNT and arrOptTxt.
     */
    static final int iFindOnMap = 0, iCapitalCity = 1, iFlag = 2, iPopulation = 3, iBorderOutline = 4, iReligion = 5, iEmblem = 6,
            iLanguage = 7, iCurrency = 8, iHighestPointName = 9, iHighestPoint = 10, iAreaSize = 11, iCapMap = 12, iCapPop = 13,
            iCountryLeader = 14, iLocalName = 15, iGdpNominal = 16, iGdpPpp = 17, iMedianAge = 18, iLifeExpectancy = 19,
            iReligionPercent = 20, iPopDensity = 21, iArableLand = 22, iSchoolExpectancy = 23, iFertility = 24, iCountryMotto = 25;

    // index of the America entry currently being loaded
    static int test;
    // copies of the disputed territories, used to restore them
    static String[][] arrDisputed = new String[10][];

    /**
     * arrAchTxt holds 24 achievement titles. In arrAchInfoTxt, slots 16 to 23 receive extra lines
     * listing option names after the country rows are built.
     */
    static String[] arrAchTxt = new String[24];
    static String[] arrAchInfoTxt = new String[24];
    /**
     * Zero-based: slot 0 holds month1.
     */
    static String[] arrMonthTxt = new String[12];
    /**
     * Eight slots, but load() fills only 1 to 7, so slot 0 stays null.
     */
    static String[] arrDayTxt = new String[8];
    static String shareText = "";
    static String jerusalem = "", jerusalem_search = "";

    /**
     * Fills every text field, builds fullCountries, saves arrDisputed and applies the locale
     * edits, all inside one try block. The first exception stops the remaining steps and is handed
     * to Data.getException, so later fields keep their previous values, which are null on a first
     * run.
     */
    static void load() {

        try {
            // Main.context must be non-null here; every lookup below goes through this Resources
            // object, so a null context throws at once and nothing is loaded.
            Resources res = Main.context.getResources();

            // Resource optN goes to slot N - 1; the option texts are needed later in this method
            // when the achievement descriptions are extended.
            arrOptTxt[0] = res.getString(R.string.opt1);
            arrOptTxt[1] = res.getString(R.string.opt2);
            arrOptTxt[2] = res.getString(R.string.opt3);
            arrOptTxt[3] = res.getString(R.string.opt4);
            arrOptTxt[4] = res.getString(R.string.opt5);
            arrOptTxt[5] = res.getString(R.string.opt6);
            arrOptTxt[6] = res.getString(R.string.opt7);
            arrOptTxt[7] = res.getString(R.string.opt8);
            arrOptTxt[8] = res.getString(R.string.opt9);
            arrOptTxt[9] = res.getString(R.string.opt10);
            arrOptTxt[10] = res.getString(R.string.opt11);
            arrOptTxt[11] = res.getString(R.string.opt12);
            arrOptTxt[12] = res.getString(R.string.opt13);
            arrOptTxt[13] = res.getString(R.string.opt14);
            arrOptTxt[14] = res.getString(R.string.opt15);
            arrOptTxt[15] = res.getString(R.string.opt16);
            arrOptTxt[16] = res.getString(R.string.opt17);
            arrOptTxt[17] = res.getString(R.string.opt18);
            arrOptTxt[18] = res.getString(R.string.opt19);
            arrOptTxt[19] = res.getString(R.string.opt20);
            arrOptTxt[20] = res.getString(R.string.opt21);
            arrOptTxt[21] = res.getString(R.string.opt22);
            arrOptTxt[22] = res.getString(R.string.opt23);
            arrOptTxt[23] = res.getString(R.string.opt24);
            arrOptTxt[24] = res.getString(R.string.opt25);
            arrOptTxt[25] = res.getString(R.string.opt26);

            arrAchTxt[0] = res.getString(R.string.ach1);
            arrAchTxt[1] = res.getString(R.string.ach2);
            arrAchTxt[2] = res.getString(R.string.ach3);
            arrAchTxt[3] = res.getString(R.string.ach4);
            arrAchTxt[4] = res.getString(R.string.ach5);
            arrAchTxt[5] = res.getString(R.string.ach6);
            arrAchTxt[6] = res.getString(R.string.ach7);
            arrAchTxt[7] = res.getString(R.string.ach8);
            arrAchTxt[8] = res.getString(R.string.ach9);
            arrAchTxt[9] = res.getString(R.string.ach10);
            arrAchTxt[10] = res.getString(R.string.ach11);
            arrAchTxt[11] = res.getString(R.string.ach12);
            arrAchTxt[12] = res.getString(R.string.ach13);
            arrAchTxt[13] = res.getString(R.string.ach14);
            arrAchTxt[14] = res.getString(R.string.ach15);
            arrAchTxt[15] = res.getString(R.string.ach16);
            arrAchTxt[16] = res.getString(R.string.ach17);
            arrAchTxt[17] = res.getString(R.string.ach18);
            arrAchTxt[18] = res.getString(R.string.ach19);
            arrAchTxt[19] = res.getString(R.string.ach20);
            arrAchTxt[20] = res.getString(R.string.ach21);
            arrAchTxt[21] = res.getString(R.string.ach22);
            arrAchTxt[22] = res.getString(R.string.ach23);
            arrAchTxt[23] = res.getString(R.string.ach24);

            // Slots 16 to 23 all start from achText17; they are made distinct further down by
            // appending different lists of option names.
            arrAchInfoTxt[0] = res.getString(R.string.achText1);
            arrAchInfoTxt[1] = res.getString(R.string.achText2);
            arrAchInfoTxt[2] = res.getString(R.string.achText3);
            arrAchInfoTxt[3] = res.getString(R.string.achText4);
            arrAchInfoTxt[4] = res.getString(R.string.achText5);
            arrAchInfoTxt[5] = res.getString(R.string.achText6);
            arrAchInfoTxt[6] = res.getString(R.string.achText7);
            arrAchInfoTxt[7] = res.getString(R.string.achText8);
            arrAchInfoTxt[8] = res.getString(R.string.achText9);
            arrAchInfoTxt[9] = res.getString(R.string.achText10);
            arrAchInfoTxt[10] = res.getString(R.string.achText11);
            arrAchInfoTxt[11] = res.getString(R.string.achText12);
            arrAchInfoTxt[12] = res.getString(R.string.achText13);
            arrAchInfoTxt[13] = res.getString(R.string.achText14);
            arrAchInfoTxt[14] = res.getString(R.string.achText15);
            arrAchInfoTxt[15] = res.getString(R.string.achText16);
            arrAchInfoTxt[16] = res.getString(R.string.achText17);
            arrAchInfoTxt[17] = res.getString(R.string.achText17);
            arrAchInfoTxt[18] = res.getString(R.string.achText17);
            arrAchInfoTxt[19] = res.getString(R.string.achText17);
            arrAchInfoTxt[20] = res.getString(R.string.achText17);
            arrAchInfoTxt[21] = res.getString(R.string.achText17);
            arrAchInfoTxt[22] = res.getString(R.string.achText17);
            arrAchInfoTxt[23] = res.getString(R.string.achText17);

            // Group names in the same order as fullCountries, so arrCntTxt[g] names group g.
            arrCntTxt[0] = res.getString(R.string.america);
            arrCntTxt[1] = res.getString(R.string.europe);
            arrCntTxt[2] = res.getString(R.string.africa);
            arrCntTxt[3] = res.getString(R.string.asia);
            arrCntTxt[4] = res.getString(R.string.oceania);
            arrCntTxt[5] = res.getString(R.string.usa);
            arrCntTxt[6] = res.getString(R.string.islands);
            arrCntTxt[7] = res.getString(R.string.others);

            arrMonthTxt[0] = res.getString(R.string.month1);
            arrMonthTxt[1] = res.getString(R.string.month2);
            arrMonthTxt[2] = res.getString(R.string.month3);
            arrMonthTxt[3] = res.getString(R.string.month4);
            arrMonthTxt[4] = res.getString(R.string.month5);
            arrMonthTxt[5] = res.getString(R.string.month6);
            arrMonthTxt[6] = res.getString(R.string.month7);
            arrMonthTxt[7] = res.getString(R.string.month8);
            arrMonthTxt[8] = res.getString(R.string.month9);
            arrMonthTxt[9] = res.getString(R.string.month10);
            arrMonthTxt[10] = res.getString(R.string.month11);
            arrMonthTxt[11] = res.getString(R.string.month12);

            // Days are stored one-based; slot 0 is never written here.
            arrDayTxt[1] = res.getString(R.string.day1);
            arrDayTxt[2] = res.getString(R.string.day2);
            arrDayTxt[3] = res.getString(R.string.day3);
            arrDayTxt[4] = res.getString(R.string.day4);
            arrDayTxt[5] = res.getString(R.string.day5);
            arrDayTxt[6] = res.getString(R.string.day6);
            arrDayTxt[7] = res.getString(R.string.day7);

            loadingData = res.getString(R.string.loadingData);
            loading = res.getString(R.string.loading);
            savingData = res.getString(R.string.savingData);
            yourScoreIsNotSaved = res.getString(R.string.yourScoreIsNotSaved);
            gameSaved = res.getString(R.string.gameSaved);
            newGame = res.getString(R.string.newGame);
            game = res.getString(R.string.game);
            settings = res.getString(R.string.settings);
            achievements = res.getString(R.string.achievements);
            encyclopedia = res.getString(R.string.encyclopedia);
            menu = res.getString(R.string.menu);
            quests = res.getString(R.string.quests);
            back = res.getString(R.string.back);
            leaderboard = res.getString(R.string.leaderboard);
            shop = res.getString(R.string.shop);
            level = res.getString(R.string.level);
            start = res.getString(R.string.start);
            countries = res.getString(R.string.countries);
            options = res.getString(R.string.options);
            selectAll = res.getString(R.string.selectAll);
            unSelectAll = res.getString(R.string.unSelectAll);
            difficulty = res.getString(R.string.difficulty);
            religion = res.getString(R.string.religion);
            religionE = res.getString(R.string.religionE);
            // The religion words must be assigned before the country loops. religionReplace passes
            // them to String.replace, which throws on a null replacement and would end load()
            // early.
            christian = res.getString(R.string.christian);
            christianUpper = res.getString(R.string.christianUpper);
            muslim = res.getString(R.string.muslim);
            muslimUpper = res.getString(R.string.muslimUpper);
            unaffiliated = res.getString(R.string.unaffiliated);
            unaffiliatedUpper = res.getString(R.string.unaffiliatedUpper);
            hindu = res.getString(R.string.hindu);
            hinduUpper = res.getString(R.string.hinduUpper);
            buddhist = res.getString(R.string.buddhist);
            buddhistUpper = res.getString(R.string.buddhistUpper);
            folk = res.getString(R.string.folk);
            folkUpper = res.getString(R.string.folkUpper);
            otherReligion = res.getString(R.string.otherReligion);
            jewish = res.getString(R.string.jewish);
            jewishUpper = res.getString(R.string.jewishUpper);
            gamePaused = res.getString(R.string.gamePaused);
            trainingCompleted = res.getString(R.string.trainingCompleted);
            continueText = res.getString(R.string.continueText);
            continueGame = res.getString(R.string.continueGame);
            exitQ = res.getString(R.string.exitQ);
            exitMainMenu = res.getString(R.string.exitMainMenu);
            yes = res.getString(R.string.yes);
            no = res.getString(R.string.no);
            hint = res.getString(R.string.hint);
            time = res.getString(R.string.time);
            timeLeft = res.getString(R.string.timeLeft);
            questions = res.getString(R.string.questions);
            question = res.getString(R.string.question);
            clickToContinue = res.getString(R.string.clickToContinue);
            rightAnswer = res.getString(R.string.rightAnswer);
            wrongAnswer = res.getString(R.string.wrongAnswer);
            timeOut = res.getString(R.string.timeOut);
            small = res.getString(R.string.small);
            tolerance = res.getString(R.string.tolerance);
            kmSquare = res.getString(R.string.kmSquare);
            mileSquare = res.getString(R.string.mileSquare);
            perfect = res.getString(R.string.perfect);
            textSizeCheck = res.getString(R.string.textSizeCheck);
            predictionText = res.getString(R.string.predictionText);
            skipped = res.getString(R.string.skipped);
            totalArea = res.getString(R.string.totalArea);
            inBillionPerYear = res.getString(R.string.inBillionPerYear);
            inUsdPerYear = res.getString(R.string.inUsdPerYear);
            inMeters = res.getString(R.string.inMeters);
            inFeet = res.getString(R.string.inFeet);
            meter = res.getString(R.string.meter);
            feet = res.getString(R.string.feet);
            inYears = res.getString(R.string.inYears);
            years1 = res.getString(R.string.years1);
            years2 = res.getString(R.string.years2);
            years5 = res.getString(R.string.years5);
            childrensPerWoman = res.getString(R.string.childrensPerWoman);
            yearsPerCapita = res.getString(R.string.yearsPerCapita);
            inPercent = res.getString(R.string.inPercent);
            population = res.getString(R.string.population);
            trainingTop = res.getString(R.string.trainingTop);
            trainingText1 = res.getString(R.string.trainingText1);
            trainingText2 = res.getString(R.string.trainingText2);
            trainingButton = res.getString(R.string.trainingButton);
            trainingSkip = res.getString(R.string.trainingSkip);
            practiceCompleted = res.getString(R.string.practiceCompleted);
            practiceFinished = res.getString(R.string.practiceFinished);
            practiceLeft1 = res.getString(R.string.practiceLeft1);
            practiceLeft2 = res.getString(R.string.practiceLeft2);
            practiceLeft5 = res.getString(R.string.practiceLeft5);
            practiceFinish = res.getString(R.string.practiceFinish);
            gameCompleted = res.getString(R.string.gameCompleted);
            totalQuestions = res.getString(R.string.totalQuestions);
            rightAnswers = res.getString(R.string.rightAnswers);
            hintUsed = res.getString(R.string.hintUsed);
            username = res.getString(R.string.username);
            password = res.getString(R.string.password);
            userLogin = res.getString(R.string.userLogin);
            login = res.getString(R.string.login);
            newUser = res.getString(R.string.newUser);
            existingUser = res.getString(R.string.existingUser);
            next = res.getString(R.string.next);
            requiredField = res.getString(R.string.requiredField);
            firstCharacter = res.getString(R.string.firstCharacter);
            twoCharacters = res.getString(R.string.twoCharacters);
            fourCharacters = res.getString(R.string.fourCharacters);
            doubleSpace = res.getString(R.string.doubleSpace);
            endLetterSpace = res.getString(R.string.endLetterSpace);
            endLetterDash = res.getString(R.string.endLetterDash);
            specialChar = res.getString(R.string.specialChar);
            country = res.getString(R.string.country);
            countryState = res.getString(R.string.countryState);
            noCountryMatch = res.getString(R.string.noCountryMatch);
            passwordMatch = res.getString(R.string.passwordMatch);
            email = res.getString(R.string.email);
            message = res.getString(R.string.message);
            send = res.getString(R.string.send);
            correctEmailRequired = res.getString(R.string.correctEmailRequired);
            thanksForReport = res.getString(R.string.thanksForReport);
            thank = res.getString(R.string.thank);
            wait = res.getString(R.string.wait);
            messageRequired = res.getString(R.string.messageRequired);
            connecting = res.getString(R.string.connecting);
            tryAgain = res.getString(R.string.tryAgain);
            userId = res.getString(R.string.userId);
            noUser = res.getString(R.string.noUser);
            badUserOrPassword = res.getString(R.string.badUserOrPassword);
            registrationComplete = res.getString(R.string.registrationComplete);
            ok = res.getString(R.string.ok);
            cannotConnect = res.getString(R.string.cannotConnect);
            keyboard = res.getString(R.string.keyboard);
            qwerty = res.getString(R.string.qwerty);
            qwertz = res.getString(R.string.qwertz);
            azerty = res.getString(R.string.azerty);
            distanceIn = res.getString(R.string.distanceIn);
            km = res.getString(R.string.km);
            miles = res.getString(R.string.miles);
            vibration = res.getString(R.string.vibration);
            normal = res.getString(R.string.normal);
            off = res.getString(R.string.off);
            on = res.getString(R.string.on);
            shortTxt = res.getString(R.string.shortTxt);
            longTxt = res.getString(R.string.longTxt);
            textSize = res.getString(R.string.textSize);
            accountSettings = res.getString(R.string.accountSettings);
            change = res.getString(R.string.change);
            changeUsername = res.getString(R.string.changeUsername);
            changePassword = res.getString(R.string.changePassword);
            changeCountry = res.getString(R.string.changeCountry);
            newUsername = res.getString(R.string.newUsername);
            newCountry = res.getString(R.string.newCountry);
            oldPassword = res.getString(R.string.oldPassword);
            newPassword = res.getString(R.string.newPassword);
            confirmNewPassword = res.getString(R.string.confirmNewPassword);
            incorrectPassword = res.getString(R.string.incorrectPassword);
            insertPassword = res.getString(R.string.insertPassword);
            currentPassword = res.getString(R.string.currentPassword);
            insertNewPassword = res.getString(R.string.insertNewPassword);
            notEnoughLife = res.getString(R.string.notEnoughLife);
            notEnoughChests = res.getString(R.string.notEnoughChests);
            congratulations = res.getString(R.string.congratulations);
            newLevel = res.getString(R.string.newLevel);
            unlocked = res.getString(R.string.unlocked);
            newAchievement = res.getString(R.string.newAchievement);
            achievBonus = res.getString(R.string.achievBonus);
            total = res.getString(R.string.total);
            info = res.getString(R.string.info);
            report = res.getString(R.string.report);
            finish = res.getString(R.string.finish);
            finishGame = res.getString(R.string.finishGame);
            search = res.getString(R.string.search);
            treasure = res.getString(R.string.treasure);
            newQuest = res.getString(R.string.newQuest);
            getReward = res.getString(R.string.getReward);
            nextQuest = res.getString(R.string.nextQuest);
            rightAnswers5In = res.getString(R.string.rightAnswers5In);
            rightAnswersIn = res.getString(R.string.rightAnswersIn);
            rightAnswerIn = res.getString(R.string.rightAnswerIn);
            anyQuestion = res.getString(R.string.anyQuestion);
            quest = res.getString(R.string.quest);
            completed = res.getString(R.string.completed);
            questAlreadyCompleted = res.getString(R.string.questAlreadyCompleted);
            reward = res.getString(R.string.reward);
            solveThePuzzle = res.getString(R.string.solveThePuzzle);
            finishThePuzzle = res.getString(R.string.finishThePuzzle);
            wellDone = res.getString(R.string.wellDone);
            choose = res.getString(R.string.choose);
            unlock = res.getString(R.string.unlock);
            unlockAll = res.getString(R.string.unlockAll);
            alreadyUnlock = res.getString(R.string.alreadyUnlock);
            areYouSure = res.getString(R.string.areYouSure);
            error = res.getString(R.string.error);
            errorNo = res.getString(R.string.errorNo);
            errorBad = res.getString(R.string.errorBad);
            errorNoUser = res.getString(R.string.errorNoUser);
            errorMultiple = res.getString(R.string.errorMultiple);
            reportQuestion = res.getString(R.string.reportQuestion);
            buy = res.getString(R.string.buy);
            noAds = res.getString(R.string.noAds);
            newBestScore = res.getString(R.string.newBestScore);
            levelUp = res.getString(R.string.levelUp);
            bonus = res.getString(R.string.bonus);
            bonusToXp = res.getString(R.string.bonusToXp);
            challenge = res.getString(R.string.challenge);
            lowest = res.getString(R.string.lowest);
            highest = res.getString(R.string.highest);
            challengeCompleted = res.getString(R.string.challengeCompleted);
            challengeFinished = res.getString(R.string.challengeFinished);
            allTime = res.getString(R.string.allTime);
            rankings = res.getString(R.string.rankings);
            rank = res.getString(R.string.rank);
            top = res.getString(R.string.top);
            bestScore = res.getString(R.string.bestScore);
            noScore = res.getString(R.string.noScore);
            ratingsAfterGame = res.getString(R.string.ratingsAfterGame);
            share = res.getString(R.string.share);
            medals = res.getString(R.string.medals);
            score = res.getString(R.string.score);
            st = res.getString(R.string.st);
            nd = res.getString(R.string.nd);
            rd = res.getString(R.string.rd);
            th = res.getString(R.string.th);
            place = res.getString(R.string.place);
            pleaseRead = res.getString(R.string.pleaseRead);
            contactUs = res.getString(R.string.contactUs);
            language = res.getString(R.string.language);
            english = res.getString(R.string.english);
            french = res.getString(R.string.french);
            spanish = res.getString(R.string.spanish);
            portuguese = res.getString(R.string.portuguese);
            german = res.getString(R.string.german);
            russian = res.getString(R.string.russian);
            italian = res.getString(R.string.italian);
            czech = res.getString(R.string.czech);
            polish = res.getString(R.string.polish);
            slovak = res.getString(R.string.slovak);
            swedish = res.getString(R.string.swedish);
            dutch = res.getString(R.string.dutch);
            turkish = res.getString(R.string.turkish);
            hungarian = res.getString(R.string.hungarian);
            romanian = res.getString(R.string.romanian);
            greek = res.getString(R.string.greek);
            indonesian = res.getString(R.string.indonesian);
            arabic = res.getString(R.string.arabic);
            japanese = res.getString(R.string.japanese);
            ukrainian = res.getString(R.string.ukrainian);
            serbian = res.getString(R.string.serbian);
            croatian = res.getString(R.string.croatian);
            hebrew = res.getString(R.string.hebrew);
            bulgarian = res.getString(R.string.bulgarian);
            korean = res.getString(R.string.korean);
            slovenian = res.getString(R.string.slovenian);
            hindi = res.getString(R.string.hindi);
            update = res.getString(R.string.update);
            newVersion = res.getString(R.string.newVersion);
            newVersion2 = res.getString(R.string.newVersion2);
            later = res.getString(R.string.later);
            unlockDifficulties = res.getString(R.string.unlockDifficulties);
            delete = res.getString(R.string.delete);
            enter = res.getString(R.string.enter);
            rateIt = res.getString(R.string.rateIt);
            rated = res.getString(R.string.rated);
            rateNo = res.getString(R.string.rateNo);
            rateThisApp = res.getString(R.string.rateThisApp);
            doYouEnjoy = res.getString(R.string.doYouEnjoy);
            wouldYouMind = res.getString(R.string.wouldYouMind);
            buyMoreLives = res.getString(R.string.buyMoreLives);
            includingVAT = res.getString(R.string.includingVAT);
            vat = res.getString(R.string.vat);
            gmt = res.getString(R.string.gmt);
            wikipedia = res.getString(R.string.wikipedia);
            tutorial = res.getString(R.string.tutorial);
            tutorialLevel = res.getString(R.string.tutorialLevel);
            tutorialXp = res.getString(R.string.tutorialXp);
            tutorialLock = res.getString(R.string.tutorialLock);
            tutorialMedal = res.getString(R.string.tutorialMedal);
            tutorialTrophy = res.getString(R.string.tutorialTrophy);
            tutorialLife = res.getString(R.string.tutorialLife);
            tutorialLifeBonus = res.getString(R.string.tutorialLifeBonus);
            tutorialHint = res.getString(R.string.tutorialHint);
            tutorialTreasure = res.getString(R.string.tutorialTreasure);
            tutorialMedal = res.getString(R.string.tutorialMedal);
            tutorialQuest1 = res.getString(R.string.tutorialQuest1);
            tutorialQuest2 = res.getString(R.string.tutorialQuest2);
            tutorialRank1 = res.getString(R.string.tutorialRank1);
            tutorialRank2 = res.getString(R.string.tutorialRank2);
            tutorialRank3 = res.getString(R.string.tutorialRank3);
            // These region names are read by replaceOneContinent while the country rows are built,
            // so they must be assigned before the loops; otherwise a continent column would
            // receive null.
            caribbean = res.getString(R.string.caribbean);
            northernAmerica = res.getString(R.string.northernAmerica);
            northernEurope = res.getString(R.string.northernEurope);
            northernAfrica = res.getString(R.string.northernAfrica);
            northernAsia = res.getString(R.string.northernAsia);
            westernEurope = res.getString(R.string.westernEurope);
            westernAfrica = res.getString(R.string.westernAfrica);
            westernAsia = res.getString(R.string.westernAsia);
            centralAmerica = res.getString(R.string.centralAmerica);
            centralEurope = res.getString(R.string.centralEurope);
            middleAfrica = res.getString(R.string.middleAfrica);
            centralAsia = res.getString(R.string.centralAsia);
            easternEurope = res.getString(R.string.easternEurope);
            easternAfrica = res.getString(R.string.easternAfrica);
            easternAsia = res.getString(R.string.easternAsia);
            southAmerica = res.getString(R.string.southAmerica);
            southernEurope = res.getString(R.string.southernEurope);
            southernAfrica = res.getString(R.string.southernAfrica);
            southernAsia = res.getString(R.string.southernAsia);
            southEasternAsia = res.getString(R.string.southEasternAsia);
            melanesia = res.getString(R.string.melanesia);
            micronesia = res.getString(R.string.micronesia);
            polynesia = res.getString(R.string.polynesia);
            oceania = res.getString(R.string.oceania);
            atlanticOcean = res.getString(R.string.atlanticOcean);
            mediterraneanSea = res.getString(R.string.mediterraneanSea);
            southeasternEurope = res.getString(R.string.southeasternEurope);
            indianOcean = res.getString(R.string.indianOcean);
            urbanArea = res.getString(R.string.urbanArea);
            sources = res.getString(R.string.sources);
            source = res.getString(R.string.source);
            // This field's resource is named onlyEnglishForNow, unlike the same-named pattern used
            // for the other fields.
            englishOnly = res.getString(R.string.onlyEnglishForNow);
            faq = res.getString(R.string.faq);
            help = res.getString(R.string.help);
            preface = res.getString(R.string.preface);
            typeInEnglish = res.getString(R.string.typeInEnglish);
            buttons = res.getString(R.string.buttons);
            blue = res.getString(R.string.blue);
            white = res.getString(R.string.white);
            black = res.getString(R.string.black);
            infoSources = res.getString(R.string.infoSources);
            infoImportant = res.getString(R.string.infoImportant);
            infoOfficialOrNot = res.getString(R.string.infoOfficialOrNot);
            infoOrangeVsRed = res.getString(R.string.infoOrangeVsRed);
            infoBolivia = res.getString(R.string.infoBolivia);
            infoIsrael = res.getString(R.string.infoIsrael);
            infoSriLanka = res.getString(R.string.infoSriLanka);
            infoBurma = res.getString(R.string.infoBurma);
            infoPeru = res.getString(R.string.infoPeru);
            infoTitleOfficialOrNot = res.getString(R.string.infoTitleOfficialOrNot);
            infoTitleOrangeVsRed = res.getString(R.string.infoTitleOrangeVsRed);
            infoTitleBolivia = res.getString(R.string.infoTitleBolivia);
            infoTitleIsrael = res.getString(R.string.infoTitleIsrael);
            infoTitleSriLanka = res.getString(R.string.infoTitleSriLanka);
            infoTitleBurma = res.getString(R.string.infoTitleBurma);
            infoTitlePeru = res.getString(R.string.infoTitlePeru);
            infoTitleNetherlands = res.getString(R.string.infoTitleNetherlands);
            infoTitleNetherlands2 = res.getString(R.string.infoTitleNetherlands2);
            infoNetherlands = res.getString(R.string.infoNetherlands);
            infoNetherlands2 = res.getString(R.string.infoNetherlands2);
            infoTitleOffline = res.getString(R.string.infoTitleOffline);
            infoOffline = res.getString(R.string.infoOffline);
            infoTitleAccount = res.getString(R.string.infoTitleAccount);
            infoAccount = res.getString(R.string.infoAccount);
            exchange = res.getString(R.string.exchange);
            textExchange = res.getString(R.string.textExchange);
            onlyOnceADay = res.getString(R.string.onlyOnceADay);
            changeUser = res.getString(R.string.changeUser);
            logout = res.getString(R.string.logout);
            history = res.getString(R.string.history);
            yesterday = res.getString(R.string.yesterday);
            betaText = res.getString(R.string.betaText);
            advertisement = res.getString(R.string.advertisement);
            largestCities = res.getString(R.string.largestCities);
            noAdsWarning = res.getString(R.string.noAdsWarning);

            // Each inner array allocated here is replaced whole by the array that sortCountries
            // returns, so only the outer length, the row count, matters.
            String[][] arrAmerica = new String[AMERICA_COUNT][COUNTRY_OPTIONS];
            String[][] arrEurope = new String[EUROPE_COUNT][COUNTRY_OPTIONS];
            String[][] arrAfrica = new String[AFRICA_COUNT][COUNTRY_OPTIONS];
            String[][] arrAsia = new String[ASIA_COUNT][COUNTRY_OPTIONS];
            String[][] arrOceania = new String[OCEANIA_COUNT][COUNTRY_OPTIONS];
            String[][] arrUsStates = new String[US_STATES_COUNT][USA_OPTIONS];
            String[][] arrIslands = new String[ISLANDS_COUNT][ISLANDS_OPTIONS];
            String[][] arrOthers = new String[OTHERS_COUNT][OTHERS_OPTIONS];

            // The package name lets getIdentifier find array resources by the names built from
            // strings below.
            String packName = Main.context.getPackageName();

            int identifier, i;
            String[] dataString = new String[2];

            // Each row merges two resource arrays, arrAmericaDataN (passed as arrString1) and
            // arrAmericaN (passed as arrString0), where N = i + 1. If a name is missing,
            // getIdentifier returns 0 and getStringArray(0) throws, which ends load() before
            // fullCountries is assigned.
            for (i = 0; i < AMERICA_COUNT; i++) {
                test = i;
                identifier = res.getIdentifier("arrAmericaData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrAmerica" + (i + 1), "array", packName);
                arrAmerica[i] = sortCountries(1, res.getStringArray(identifier), dataString);
                // Column 39 still holds data entry 22 here. religionReplace turns it into a pair
                // whose second part overwrites column 40, which held data entry 23. For example,
                // text containing "R2" yields column 39 with "R2" replaced by muslim, and column
                // 40 set to muslimUpper.
                dataString = religionReplace(arrAmerica[i][39]);
                arrAmerica[i][39] = dataString[0];
                arrAmerica[i][40] = dataString[1];
            }

            // Europe uses the same merge and religion rewrite as America with layout 1; test is
            // updated only in the America loop.
            for (i = 0; i < EUROPE_COUNT; i++) {
                identifier = res.getIdentifier("arrEuropeData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrEurope" + (i + 1), "array", packName);
                arrEurope[i] = sortCountries(1, res.getStringArray(identifier), dataString);
                dataString = religionReplace(arrEurope[i][39]);
                arrEurope[i][39] = dataString[0];
                arrEurope[i][40] = dataString[1];
            }

            // Africa uses the same layout-1 merge and rewrite of columns 39 and 40.
            for (i = 0; i < AFRICA_COUNT; i++) {

                identifier = res.getIdentifier("arrAfricaData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrAfrica" + (i + 1), "array", packName);
                arrAfrica[i] = sortCountries(1, res.getStringArray(identifier), dataString);
                dataString = religionReplace(arrAfrica[i][39]);
                arrAfrica[i][39] = dataString[0];
                arrAfrica[i][40] = dataString[1];
            }

            // Asia uses the same layout-1 merge and rewrite of columns 39 and 40.
            for (i = 0; i < ASIA_COUNT; i++) {
                identifier = res.getIdentifier("arrAsiaData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrAsia" + (i + 1), "array", packName);
                arrAsia[i] = sortCountries(1, res.getStringArray(identifier), dataString);

                dataString = religionReplace(arrAsia[i][39]);
                arrAsia[i][39] = dataString[0];
                arrAsia[i][40] = dataString[1];
            }

            // Oceania uses the same layout-1 merge and rewrite of columns 39 and 40.
            for (i = 0; i < OCEANIA_COUNT; i++) {
                identifier = res.getIdentifier("arrOceaniaData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrOceania" + (i + 1), "array", packName);
                arrOceania[i] = sortCountries(1, res.getStringArray(identifier), dataString);
                dataString = religionReplace(arrOceania[i][39]);
                arrOceania[i][39] = dataString[0];
                arrOceania[i][40] = dataString[1];
            }

            // US states use layout 2, which produces 14 columns, so there is no religion step;
            // columns 39 and 40 do not exist in these rows.
            for (i = 0; i < US_STATES_COUNT; i++) {
                identifier = res.getIdentifier("arrUsStatesData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrUsStates" + (i + 1), "array", packName);
                arrUsStates[i] = sortCountries(2, res.getStringArray(identifier), dataString);
            }

            // Islands use layout 3, which sortCountries treats exactly like layout 2: 14 columns,
            // with the continent at 13.
            for (i = 0; i < ISLANDS_COUNT; i++) {
                identifier = res.getIdentifier("arrIslandsData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrIslands" + (i + 1), "array", packName);
                arrIslands[i] = sortCountries(3, res.getStringArray(identifier), dataString);
            }

            // Others use layout 4, which produces 8 columns with the continent at 7.
            for (i = 0; i < OTHERS_COUNT; i++) {
                identifier = res.getIdentifier("arrOthersData" + (i + 1), "array", packName);
                dataString = res.getStringArray(identifier);
                identifier = res.getIdentifier("arrOthers" + (i + 1), "array", packName);
                arrOthers[i] = sortCountries(4, res.getStringArray(identifier), dataString);
            }

            // The order here sets the group indices used throughout: 0 America, 1 Europe, 2
            // Africa, 3 Asia, 4 Oceania, 5 US states, 6 Islands, 7 Others.
            fullCountries = new String[][][]{arrAmerica, arrEurope, arrAfrica, arrAsia, arrOceania, arrUsStates, arrIslands, arrOthers};

            // The option texts appended to slots 16 to 23 cover all 26 options exactly once (4 + 4
            // + 3 × 6 = 26). Because += appends, the slots must have been freshly reloaded earlier
            // in this same call, as they are above.
            arrAchInfoTxt[16] += "\n" + arrOptTxt[0] + "\n" + arrOptTxt[4] + "\n" + arrOptTxt[12] + "\n" + arrOptTxt[15];
            arrAchInfoTxt[17] += "\n" + arrOptTxt[9] + "\n" + arrOptTxt[10] + "\n" + arrOptTxt[11] + "\n" + arrOptTxt[22];
            arrAchInfoTxt[18] += "\n" + arrOptTxt[2] + "\n" + arrOptTxt[6] + "\n" + arrOptTxt[25];
            arrAchInfoTxt[19] += "\n" + arrOptTxt[3] + "\n" + arrOptTxt[13] + "\n" + arrOptTxt[21];
            arrAchInfoTxt[20] += "\n" + arrOptTxt[8] + "\n" + arrOptTxt[16] + "\n" + arrOptTxt[17];
            arrAchInfoTxt[21] += "\n" + arrOptTxt[1] + "\n" + arrOptTxt[14] + "\n" + arrOptTxt[23];
            arrAchInfoTxt[22] += "\n" + arrOptTxt[5] + "\n" + arrOptTxt[7] + "\n" + arrOptTxt[20];
            arrAchInfoTxt[23] += "\n" + arrOptTxt[18] + "\n" + arrOptTxt[19] + "\n" + arrOptTxt[24];

            // Saves clones of Others rows 6, 1, 4, 5, 0, 3, 2, 11, 12 and 115 in that order. The
            // blanking loops write "" into live rows in place, and without the clone they would
            // clear these copies too. textCorrectionOnLoad(false) restores the rows using this
            // same mapping.
            arrDisputed[0] = arrOthers[6].clone();
            arrDisputed[1] = arrOthers[1].clone();
            arrDisputed[2] = arrOthers[4].clone();
            arrDisputed[3] = arrOthers[5].clone();
            arrDisputed[4] = arrOthers[0].clone();
            arrDisputed[5] = arrOthers[3].clone();
            arrDisputed[6] = arrOthers[2].clone();
            arrDisputed[7] = arrOthers[11].clone();
            arrDisputed[8] = arrOthers[12].clone();
            arrDisputed[9] = arrOthers[115].clone();

            // Interning the left side makes == a content comparison, because string literals are
            // interned. bz() must run while muslim still holds the loaded text, since its religion
            // replacement searches for that value.
            if (Main.languageSecond.intern() == "bz")
                bz();
            // A zero Main.userTimeNow selects the branch that blanks the ten saved Others rows.
            // Any other value restores them from arrDisputed.
            if (Main.userTimeNow != 0)
                textCorrectionOnLoad(false);
            else
                textCorrectionOnLoad(true);

        } catch (Exception e) {
            // A missing resource, a text or data array too short for sortCountries, or a null
            // context all end up here, and every step after the failing one is skipped.
            Data.getException(e);
        }
    }

    /**
     * Builds one row from a text array (arrString0) and a data array (arrString1), in layout 1,
     * layouts 2 and 3, or layout 4, as chosen by position. It returns a new array. Layout 1 needs
     * at least 19 text and 24 data entries, layouts 2 and 3 need 8 and 6, and layout 4 needs 6 and
     * 2. Shorter input throws ArrayIndexOutOfBoundsException. Any other position returns an empty
     * array.
     */
    static String[] sortCountries(int position, String[] arrString0, String[] arrString1) {

        String[] arrString = new String[0];

        switch (position) {
            case (1):
                // Forty-three entries. Columns 0 to 25 interleave text and data, columns 26 to 40
                // take data entries 9 to 23, column 41 is the converted continent code from data
                // entry 1, and column 42 is text entry 16. Columns 39 and 40 are rewritten
                // afterwards by the caller.
                arrString = new String[]{arrString0[0], arrString1[0], arrString0[1], arrString0[2],
                        arrString0[3], arrString0[4], arrString0[5], arrString1[2], arrString1[3],
                        arrString1[4], arrString1[5], arrString0[6], arrString0[7], arrString1[6],
                        arrString0[8], arrString0[9], arrString1[7], arrString1[8], arrString0[10],
                        arrString0[11], arrString0[12], arrString0[13], arrString0[17], arrString0[18],
                        arrString0[14], arrString0[15], arrString1[9], arrString1[10], arrString1[11],
                        arrString1[12], arrString1[13], arrString1[14], arrString1[15], arrString1[16],
                        arrString1[17], arrString1[18], arrString1[19], arrString1[20], arrString1[21],
                        arrString1[22], arrString1[23], replaceContinent(arrString1[1]), arrString0[16]
                };
                break;

            case (2):
            case (3):
                // The first thirteen columns match layout 1 exactly, and the converted continent
                // follows at 13, giving a 14-wide row.
                arrString = new String[]{arrString0[0], arrString1[0], arrString0[1], arrString0[2],
                        arrString0[3], arrString0[4], arrString0[5], arrString1[2], arrString1[3],
                        arrString1[4], arrString1[5], arrString0[6], arrString0[7], replaceContinent(arrString1[1])
                };

                break;

            case (4):
                // Columns 0 to 6 match the other layouts and the continent follows at 7, giving an
                // 8-wide row.
                arrString = new String[]{arrString0[0], arrString1[0], arrString0[1], arrString0[2],
                        arrString0[3], arrString0[4], arrString0[5], replaceContinent(arrString1[1])};

                break;
        }

        return arrString;
    }

    /**
     * Converts one continent code, or two codes joined by "#", into localized region names,
     * joining two names with "/". For example, "eeu#was" becomes easternEurope + "/" +
     * westernAsia. An empty input comes back empty.
     */
    static String replaceContinent(String continent) {
        String continent1 = "";
        String continent2 = "";

        // Text after the "#" is required: split drops a trailing empty piece, so for "eeu#" index
        // 1 would throw. Any pieces after a second "#" are ignored.
        if (continent.contains("#")) {
            continent1 = continent.split("#")[0];
            continent2 = continent.split("#")[1];
            continent = continent1;

        }

        // Literals are interned, so comparing the interned value with "" by reference amounts to
        // an emptiness test.
        if (continent.intern() != "") {
            continent = replaceOneContinent(continent);

        }
        if (continent2.intern() != "") {
            continent2 = replaceOneContinent(continent2);

        }

        // continent2 is non-empty only when a "#" split happened, so single codes come back
        // without a "/".
        if (continent2.intern() != "") {
            continent += "/" + continent2;

        }

        return continent;
    }

    /**
     * Returns the region text for the first code found as a substring of the input, testing in the
     * order written. The fields are read at call time, so this gives localized text only after
     * load() has filled them. An input containing none of the codes is returned unchanged.
     */
    static String replaceOneContinent(String arrString) {
        if (arrString.contains("acb")) {
            return caribbean;
        }
        if (arrString.contains("nam")) {
            return northernAmerica;
        }
        if (arrString.contains("neu")) {
            return northernEurope;
        }
        if (arrString.contains("naf")) {
            return northernAfrica;
        }
        if (arrString.contains("nas")) {
            return northernAsia;
        }
        if (arrString.contains("weu")) {
            return westernEurope;
        }
        if (arrString.contains("waf")) {
            return westernAfrica;
        }
        if (arrString.contains("was")) {
            return westernAsia;
        }
        if (arrString.contains("cam")) {
            return centralAmerica;
        }
        if (arrString.contains("ceu")) {
            return centralEurope;
        }
        if (arrString.contains("maf")) {
            return middleAfrica;
        }
        if (arrString.contains("cas")) {
            return centralAsia;
        }
        if (arrString.contains("eeu")) {
            return easternEurope;
        }
        if (arrString.contains("eaf")) {
            return easternAfrica;
        }
        if (arrString.contains("eas")) {
            return easternAsia;
        }
        if (arrString.contains("sam")) {
            return southAmerica;
        }
        if (arrString.contains("seu")) {
            return southernEurope;
        }
        if (arrString.contains("saf")) {
            return southernAfrica;
        }
        if (arrString.contains("sas")) {
            return southernAsia;
        }
        if (arrString.contains("sea")) {
            return southEasternAsia;
        }
        if (arrString.contains("ome")) {
            return melanesia;
        }
        if (arrString.contains("omi")) {
            return micronesia;
        }
        if (arrString.contains("opo")) {
            return polynesia;
        }
        if (arrString.contains("oce")) {
            return oceania;
        }

        // These four codes are tested after all the region codes, so an input that contains one of
        // the earlier codes as well never reaches them.
        if (arrString.contains("aoc")) {
            return atlanticOcean;
        }
        if (arrString.contains("mes")) {
            return mediterraneanSea;
        }
        if (arrString.contains("see")) {
            return southeasternEurope;
        }
        if (arrString.contains("ioc")) {
            return indianOcean;
        }

        return arrString;

    }

    /**
     * Turns a religion code into a pair: slot 0 is the input with the code replaced by the
     * lowercase-style word, and slot 1 is the matching upper variant. load() writes the pair into
     * columns 39 and 40 of a layout-1 row.
     */
    static String[] religionReplace(String arrRel) {
        String[] arrRel1 = new String[2];
        arrRel1[0] = "";
        arrRel1[1] = "";

        // Only the first code present in the order R1 to R8 is handled, but replace changes every
        // occurrence of that code; any other codes in the text are left as they are.
        if (arrRel.contains("R1")) {
            arrRel1[0] = arrRel.replace("R1", christian);
            arrRel1[1] = christianUpper;
        } else if (arrRel.contains("R2")) {
            arrRel1[0] = arrRel.replace("R2", muslim);
            arrRel1[1] = muslimUpper;
        } else if (arrRel.contains("R2")) {
            arrRel1[0] = arrRel.replace("R2", muslim);
            arrRel1[1] = muslimUpper;
        } else if (arrRel.contains("R3")) {
            arrRel1[0] = arrRel.replace("R3", unaffiliated);
            arrRel1[1] = unaffiliatedUpper;
        } else if (arrRel.contains("R4")) {
            arrRel1[0] = arrRel.replace("R4", hindu);
            arrRel1[1] = hinduUpper;
        } else if (arrRel.contains("R5")) {
            arrRel1[0] = arrRel.replace("R5", buddhist);
            arrRel1[1] = buddhistUpper;
        } else if (arrRel.contains("R6")) {
            arrRel1[0] = arrRel.replace("R6", folk);
            arrRel1[1] = folkUpper;
        } else if (arrRel.contains("R7")) {
            // There is no separate upper field for this case, so both slots get otherReligion.
            arrRel1[0] = arrRel.replace("R7", otherReligion);
            arrRel1[1] = otherReligion;
        } else if (arrRel.contains("R8")) {
            arrRel1[0] = arrRel.replace("R8", jewish);
            arrRel1[1] = jewishUpper;
        }

        // When no code is present, both slots are still "", so columns 39 and 40 end up empty.
        return arrRel1;

    }

    /**
     * Blanks or restores the saved Others rows, then rebuilds the restriction list and applies
     * each region method whose condition holds. The reverse flag selects blanking. It requires
     * that load() has built fullCountries and arrDisputed, since it indexes both directly.
     */
    static void textCorrectionOnLoad(boolean reverse) {
        if (reverse) {
            // A row is blanked by writing "" into every cell rather than by removing it. The row
            // keeps its length, and the positions of all other rows and the EXCEL_* column indices
            // stay valid.
            for (int i = 0; i < fullCountries[7][6].length; i++) {
                fullCountries[7][6][i] = "";
            }
            for (int i = 0; i < fullCountries[7][1].length; i++) {
                fullCountries[7][1][i] = "";
            }
            for (int i = 0; i < fullCountries[7][4].length; i++) {
                fullCountries[7][4][i] = "";
            }
            for (int i = 0; i < fullCountries[7][5].length; i++) {
                fullCountries[7][5][i] = "";
            }
            for (int i = 0; i < fullCountries[7][0].length; i++) {
                fullCountries[7][0][i] = "";
            }
            for (int i = 0; i < fullCountries[7][3].length; i++) {
                fullCountries[7][3][i] = "";
            }
            for (int i = 0; i < fullCountries[7][2].length; i++) {
                fullCountries[7][2][i] = "";
            }
            for (int i = 0; i < fullCountries[7][11].length; i++) {
                fullCountries[7][11][i] = "";
            }
            for (int i = 0; i < fullCountries[7][12].length; i++) {
                fullCountries[7][12][i] = "";
            }
            for (int i = 0; i < fullCountries[7][12].length; i++) {
                fullCountries[7][115][i] = "";
            }
        } else {
            // Each saved copy is cloned again on restore. Later in-place blanking then changes
            // only the live row, and arrDisputed keeps the original values for the next call.
            fullCountries[7][6] = arrDisputed[0].clone();
            fullCountries[7][1] = arrDisputed[1].clone();
            fullCountries[7][4] = arrDisputed[2].clone();
            fullCountries[7][5] = arrDisputed[3].clone();
            fullCountries[7][0] = arrDisputed[4].clone();
            fullCountries[7][3] = arrDisputed[5].clone();
            fullCountries[7][2] = arrDisputed[6].clone();
            fullCountries[7][11] = arrDisputed[7].clone();
            fullCountries[7][12] = arrDisputed[8].clone();
            fullCountries[7][115] = arrDisputed[9].clone();
        }

        // The list is recreated on every call, so tags added by an earlier call do not carry over.
        Main.listRestriction = new ArrayList<String>();

        // Each condition pairs Main.userCountry codes with substrings of the three locale fields;
        // any single clause being true triggers the method.
        if (Main.userCountry == 426 || Main.localeDeviceLanguage.intern().contains("hin") || Main.localeDeviceCountry.intern().contains("IND") || Main.localeCountry.intern().contains("IND"))
            india();

        // A user country of 412 suppresses israel() even when the locale matches.
        if (Main.userCountry != 412 && (Main.userCountry == 407 || Main.localeDeviceLanguage.intern().contains("heb") || Main.localeDeviceCountry.intern().contains("ISR") || Main.localeCountry.intern().contains("ISR")))
            israel();

        if ((Main.language == 16) || (Main.userCountry == 215) || (Main.userCountry == 246) || (Main.localeDeviceLanguage.intern().contains("ell")) || (Main.localeDeviceCountry.intern().contains("GRC")) || (Main.localeCountry.intern().contains("CYP")))
            greece();
        if (Main.userCountry == 244 || Main.userCountry == 830 || Main.userCountry == 831 || Main.userCountry == 832 || Main.userCountry == 833 || Main.localeCountry.intern().contains("GBR"))
            argentina();
        // This branch and the one below for user country 416 or the language-13 conditions both
        // call azerbaijanGeorgiaKurdistan() and arabic(), so each can run twice in one pass,
        // adding duplicate tags to the ArrayList.
        if (Main.userCountry == 401 || Main.localeDeviceLanguage.intern().contains("aze") || Main.localeDeviceCountry.intern().contains("AZE") || Main.localeCountry.intern().contains("AZE")) {
            azerbaijanGeorgiaKurdistan();
            arabic();
        }
        if (Main.userCountry == 404 || Main.localeDeviceLanguage.intern().contains("kat") || Main.localeDeviceCountry.intern().contains("GEO") || Main.localeCountry.intern().contains("GEO"))
            azerbaijanGeorgiaKurdistan();
        if (Main.language == 13 || Main.userCountry == 416 || Main.localeDeviceLanguage.intern().contains("tur") || Main.localeDeviceCountry.intern().contains("TUR") || Main.localeDeviceCountry.intern().contains("TUR") || Main.localeCountry.intern().contains("TUR")) {
            azerbaijanGeorgiaKurdistan();
            arabic();
        }

        if (Main.language == 18 || Main.userCountry == 414 || Main.localeCountry.intern().contains("ARA"))
            arabic();
        if (Main.userCountry == 438 || Main.localeCountry.intern().contains("PAK") || Main.localeDeviceCountry.intern().contains("PAK"))
            pakistan();
        if (Main.userCountry == 334 || Main.localeCountry.intern().contains("MAR") || Main.localeDeviceCountry.intern().contains("MAR"))
            morocco();
        // The trailing test compares the interned locale with a literal, so it checks content. A
        // localeCountry of exactly "KOS" suppresses serbia() even when another clause matches.
        if ((Main.language == 21 || Main.userCountry == 237 || Main.localeDeviceLanguage.intern().contains("srp") || Main.localeDeviceCountry.intern().contains("SRB") || Main.localeCountry.intern().contains("SRB")) && Main.localeCountry.intern() != "KOS")
            serbia();
        // A user country of 243 blocks russia(), and 235 blocks ukraine().
        if (Main.localeDeviceLanguage != "ukr" && Main.userCountry != 243 && (Main.userCountry == 235 || Main.localeDeviceLanguage.intern().contains("rus") || Main.localeDeviceCountry.intern().contains("RUS") || Main.localeCountry.intern().contains("RUS")))
            russia();
        if (Main.localeDeviceLanguage != "rus" && Main.userCountry != 235 && (Main.userCountry == 243 || Main.localeDeviceLanguage.intern().contains("ukr") || Main.localeDeviceCountry.intern().contains("UKR") || Main.localeCountry.intern().contains("UKR")))
            ukraine();

        if (Main.userCountry == 102 || Main.localeDeviceCountry.intern().contains("ARG") || Main.localeCountry.intern().contains("ARG"))
            falkland();

        if (Main.userCountry == 705 || Main.userCountry == 720 || Main.userCountry == 724 || Main.userCountry == 738 || Main.userCountry == 740 || Main.userCountry == 741 || Main.userCountry == 837 || Main.userCountry == 752 || Main.userCountry == 754 || Main.userCountry == 756 || Main.userCountry == 757 || Main.userCountry == 763 || Main.userCountry == 875 || Main.userCountry == 876 || Main.userCountry == 877
                || Main.userCountry == 878
                || Main.userCountry == 881
                || Main.userCountry == 967
                || Main.userCountry == 213
                || Main.localeCountry.intern().contains("FRA")
                )
            france();

        // Runs after every region method, so it sees fullCountries and listRestriction as those
        // methods left them.
        Fix t = new Fix();
        t.set();
    }

    /**
     * Only adds a tag; no country cell is changed.
     */
    static void france() {
        Main.listRestriction.add("france");
    }

    /**
     * Changes the capital and capital-search columns (3 and 4) of Islands row 30, and only when
     * Main.language is 3; otherwise the method does nothing.
     */
    static void falkland() {
        if (Main.language == 3) {
            fullCountries[6][30][3] = "Puerto Argentino";
            fullCountries[6][30][4] = "PUERTO ARGENTINO";
        }
    }

    /**
     * Only adds a tag; no country cell is changed.
     */
    static void russia() {
        Main.listRestriction.add("russia");

    }

    /**
     * Only adds a tag; no country cell is changed.
     */
    static void ukraine() {
        Main.listRestriction.add("ukraine");
    }

    /**
     * Adds a tag and blanks Europe row 19. It rewrites the high-point name and search columns (11
     * and 12) of Europe row 36 for languages 6 and 1. Columns 10 and 9 of that row are set for
     * every language.
     */
    static void serbia() {

        Main.listRestriction.add("serbia");
        for (int i = 0; i < fullCountries[1][19].length; i++) {
            fullCountries[1][19][i] = "";

        }

        if (Main.language == 6) {
            fullCountries[1][36][11] = "Джеравица●(Проклетие, Динарские горы)#Джеравица";
            fullCountries[1][36][12] = "ДЖЕРАВИЦА";
        } else if (Main.language == 1) {
            fullCountries[1][36][11] = "Đeravica●(Prokletije, Dinaric Alps)#Đeravica";
            fullCountries[1][36][12] = "DERAVICA";
        }
        fullCountries[1][36][10] = "2656";
        fullCountries[1][36][9] = "88361";
    }

    /**
     * Adds a tag and sets the area column (9) of Africa row 33. It also blanks Others row 5, the
     * row saved as arrDisputed[3].
     */
    static void morocco() {
        Main.listRestriction.add("morocco");
        fullCountries[2][33][9] = "710850";

        for (int i = 0; i < fullCountries[7][5].length; i++) {

            fullCountries[7][5][i] = "";
        }
    }

    /**
     * Adds a tag and blanks Others rows 11 and 12, the rows saved as arrDisputed[7] and [8]. For
     * languages 1 and 27 only, it also rewrites the high-point columns 10 to 12 of Asia rows 25,
     * 37 and 23.
     */
    static void india() {
        Main.listRestriction.add("india");
        for (int i = 0; i < fullCountries[7][11].length; i++) {

            fullCountries[7][11][i] = "";
        }
        for (int i = 0; i < fullCountries[7][12].length; i++) {

            fullCountries[7][12][i] = "";
        }

        if (Main.language == 1) {
            fullCountries[3][25][11] = "K2/Chogori●(Karakoram)#K2/Chogori";
            fullCountries[3][25][12] = "K CHOGORI";
            fullCountries[3][25][10] = "8611";

            fullCountries[3][37][11] = "Nanga Parbat";
            fullCountries[3][37][12] = "NANGA PARBAT";
            fullCountries[3][37][10] = "8126";

            fullCountries[3][23][11] = "Lhotse";
            fullCountries[3][23][12] = "LHOTSE";
            fullCountries[3][23][10] = "8516";
        } else if (Main.language == 27) {
            fullCountries[3][25][11] = "के२ (गॉडविन ऑस्टिन)";
            fullCountries[3][25][12] = "GODVIN OSTIN KE DO";
            fullCountries[3][25][10] = "8611";

            fullCountries[3][37][11] = "नंगा पर्वत";
            fullCountries[3][37][12] = "NANGA PARVAT PARWAT";
            fullCountries[3][37][10] = "8126";

            fullCountries[3][23][11] = "ल्होत्से";
            fullCountries[3][23][12] = "LHOTSE";
            fullCountries[3][23][10] = "8516";
        }
    }

    /**
     * Blanks the same two Others rows as india() and then adds its tag. If both methods run, the
     * rows are simply blanked twice.
     */
    static void pakistan() {
        for (int i = 0; i < fullCountries[7][11].length; i++) {

            fullCountries[7][11][i] = "";
        }
        for (int i = 0; i < fullCountries[7][12].length; i++) {

            fullCountries[7][12][i] = "";
        }
        Main.listRestriction.add("pakistan");
    }

    /**
     * Adds a tag and blanks Asia row 11 entirely, then empties only the three high-point columns
     * (10 to 12) of Asia row 14.
     */
    static void israel() {
        Main.listRestriction.add("israel");
        for (int i = 0; i < fullCountries[3][11].length; i++) {

            fullCountries[3][11][i] = "";

        }

        fullCountries[3][14][11] = "";
        fullCountries[3][14][12] = "";
        fullCountries[3][14][10] = "";
    }

    /**
     * Adds the "turkey" tag and blanks Others rows 1, 6, 3 and 10. When more than one calling
     * condition holds, the blanking repeats and the list gets one "turkey" entry per call.
     */
    static void azerbaijanGeorgiaKurdistan() {
        Main.listRestriction.add("turkey");
        for (int i = 0; i < fullCountries[7][1].length; i++) {

            fullCountries[7][1][i] = "";
        }
        for (int i = 0; i < fullCountries[7][6].length; i++) {

            fullCountries[7][6][i] = "";
        }
        for (int i = 0; i < fullCountries[7][3].length; i++) {

            fullCountries[7][3][i] = "";
        }
        for (int i = 0; i < fullCountries[7][10].length; i++) {

            fullCountries[7][10][i] = "";
        }
    }

    /**
     * Does nothing for user country 407 or for a Hebrew or Israel locale, the same signals that
     * call israel(). Otherwise it acts only for languages 1, 13 and 18. It tags the list and
     * rewrites the capital columns of Asia rows 11 and 6.
     */
    static void arabic() {
        if (Main.userCountry != 407) {

            if (!Main.localeDeviceLanguage.intern().contains("heb") && !Main.localeDeviceCountry.intern().contains("ISR")) {
                if (!Main.localeCountry.intern().contains("ISR")) {
                    if (Main.language == 1 || Main.language == 13) {
                        Main.listRestriction.add("arabic");
                        if (Main.language == 1) {
                            fullCountries[3][11][3] = "Jerusalem";
                            fullCountries[3][11][4] = "JERUSALEM";
                        } else {
                            fullCountries[3][11][3] = "Kudüs";
                            fullCountries[3][11][4] = "KUDUS";
                        }
                        fullCountries[3][6][3] = "Tel Aviv";
                        fullCountries[3][6][4] = "TEL AVIV";
                        // Column 13 is EXCEL_CAP_POPULATION, so the capital population of Asia row
                        // 6 changes together with its capital name.
                        fullCountries[3][6][13] = "3608000";
                    } else if (Main.language == 18) {
                        Main.listRestriction.add("arabic");
                        fullCountries[3][11][3] = "القدس";
                        fullCountries[3][11][4] = "القدس";

                        fullCountries[3][6][3] = "تل أبيب";
                        fullCountries[3][6][4] = "تل ابيب";
                        fullCountries[3][6][13] = "3608000";

                    }
                }
            }
        }
    }

    /**
     * Only adds the "united_kingdom" tag; no country cell is changed.
     */
    static void argentina() {
        Main.listRestriction.add("united_kingdom");

    }

    /**
     * Adds a tag and blanks Others row 4, the row saved as arrDisputed[2].
     */
    static void greece() {
        Main.listRestriction.add("greece");

        for (int i = 0; i < fullCountries[7][4].length; i++) {

            fullCountries[7][4][i] = "";

        }
    }

    /**
     * Overwrites fixed cells across several groups: names (column 0), capitals and their search
     * text (3 and 4), column 5, and one search column 2. It also replaces some shared text fields,
     * and the muslim word inside every layout-1 religion column.
     */
    static void bz() {

        fullCountries[3][4][0] = "Irã";
        fullCountries[3][4][3] = "Teerã";
        fullCountries[3][4][5] = "República Islâmica do Irã";
        fullCountries[1][24][0] = "Macedônia do Norte";
        fullCountries[1][24][5] = "Antiga República jugoslava da Macedônia";
        fullCountries[1][20][0] = "Letônia";
        fullCountries[1][20][5] = "República da Letônia";
        fullCountries[1][29][3] = "Amsterdã";
        fullCountries[1][29][4] = "AMSTERDA";
        fullCountries[3][47][0] = "Vietnã";
        fullCountries[3][47][5] = "República Socialista do Vietnã";
        fullCountries[0][20][5] = "República de Honduras";
        fullCountries[0][31][0] = "Trinidad e Tobago";
        fullCountries[0][31][5] = "República de Trindad e Tobago";
        fullCountries[1][8][0] = "Tchéquia";
        fullCountries[1][8][5] = "República Tcheca";
        fullCountries[1][9][3] = "Copenhague";
        fullCountries[1][9][4] = "COPENHAGUE";
        fullCountries[1][10][0] = "Estônia";
        fullCountries[1][10][5] = "República da Estônia";
        fullCountries[1][14][5] = "República Helênica";
        fullCountries[1][21][5] = "Principado de Liechtenstein";
        fullCountries[1][27][0] = "Mônaco";
        fullCountries[1][27][5] = "Principado de Mônaco";
        fullCountries[1][31][0] = "Polônia";
        fullCountries[1][31][5] = "República da Polônia";
        fullCountries[1][33][0] = "Romênia";
        fullCountries[1][34][3] = "Moscou";
        fullCountries[1][34][4] = "MOSCOU";
        fullCountries[1][38][0] = "Eslovênia";
        fullCountries[1][38][5] = "República da Eslovênia";
        fullCountries[2][24][0] = "Quênia";
        fullCountries[2][24][5] = "República do Quênia";
        fullCountries[2][28][0] = "Madagascar";
        fullCountries[2][28][5] = "República de Madagascar";
        fullCountries[2][32][0] = "Maurício";
        fullCountries[2][32][5] = "República de Maurício";
        fullCountries[2][38][5] = "República de Ruanda";
        fullCountries[2][51][5] = "República de Uganda";
        fullCountries[6][6][5] = "Região autônoma da Itália";
        fullCountries[6][7][5] = "Região autônoma da Itália";
        fullCountries[3][17][0] = "Iêmen";
        fullCountries[3][17][5] = "República do Iêmen";
        fullCountries[3][28][3] = "Vientiane";
        fullCountries[5][29][0] = "Nova Jérsei";
        fullCountries[6][19][0] = "Nova Caledônia";
        fullCountries[6][32][0] = "Ilhas Cayman";
        fullCountries[7][17][0] = "Tchechénia";
        fullCountries[7][59][0] = "Vêneto";
        fullCountries[7][60][0] = "Valônia";
        fullCountries[1][24][3] = "Escópia";
        fullCountries[1][11][3] = "Helsinque";
        fullCountries[6][18][0] = "Groenlândia";
        fullCountries[6][18][2] = "GROENLANDIA";
        // load() has already converted every continent column when this runs, so the new oceania
        // and caribbean values change only later calls of replaceOneContinent and direct reads of
        // these fields.
        arrCntTxt[4] = "Oceania";
        oceania = "Oceania";
        caribbean = "Caribe";
        arrAchInfoTxt[12] = "para resposta certa na Oceania";

        arrAchTxt[12] = "Oceania Especialista";
        // Walks every row of every group; rows narrower than 40 columns throw on index 39 and are
        // passed over by the inner catch.
        try {
            for (int i = 0; i < fullCountries.length; i++) {
                for (int i2 = 0; i2 < fullCountries[i].length; i2++) {
                    try {
                        fullCountries[i][i2][39] = fullCountries[i][i2][39].replace(muslim, "Islã");
                    } catch (Exception e) {
                        // entries without a religion field are skipped
                    }
                }
            }
        } catch (Exception e) {
        }
        // This assignment must follow the loop, because the loop searches for the previous value
        // of muslim; updating it first would make the replacement look for the new word instead.
        muslim = "Islã";

    }

}
