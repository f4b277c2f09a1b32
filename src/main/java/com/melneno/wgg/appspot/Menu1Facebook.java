/*
 * Builds the text of a share post from the player's stats. publish() fills publishString with a
 * title, two empty fields, a store link and an image name. It then appends one stat line chosen by
 * the static publish code, which the share buttons set before calling login(). Codes 1 to 7 add
 * overall level, medals and XP, or the all-time, year, month, day, best-score or challenge
 * ranking. Any other code leaves the title bare. All state is static and shared, so publish must
 * be set before publish() runs.
 */
package com.melneno.wgg.appspot;

import android.util.Log;

public class Menu1Facebook {
    /**
     * Share kind set by the buttons: 1 adds overall stats and 2 to 7 add a ranking. 0, which
     * Menu1Facebook2.goStart() sets, or any other value adds nothing to the title.
     */
    static int  publish;
    /**
     * Post fields by index: 0 is the title, 1 and 2 are left empty, 3 is the store link and 4 is
     * the image from the language settings. All five are rewritten on each publish() call.
     */
    static String[] publishString = new String[5];
    static boolean  bool;

    static void publish(){
        // Resetting the title first keeps repeated calls from stacking stat lines onto the
        // previous post.
        publishString[0] = "World Geography";   // Title of the Publication
        publishString[1] = "";
        publishString[2] = "";
        publishString[3] = "";   // Link to the game
        // Both sides are string literals compared by identity after interning. As written, the
        // first test compares "GOOGLE" with itself, so the Play Store link is used.
        if ("GOOGLE".intern() == "GOOGLE"){
            publishString[3] = "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot";
        } else {if ("GOOGLE".intern() == "AMAZON") {
            publishString[3] = "http://www.amazon.com/gp/mas/dl/android?p=com.melneno.wgg.appspot";
        }}
        publishString[4] = Menu1SettingsLanguage.setShareFcbImage(); // Image drawable

        // The ordinal suffix defaults to th, and each ranking case swaps in st, nd or rd for ranks
        // 1 to 3. So rank 2 prints as 2 followed by DataText.nd, and rank 7 keeps th.
        String num = DataText.th;
        Log.v("FCB_PUBLISH1", ""+publish);
        switch (publish) {

            case 1:
                Data.tracker("Facebook", "Share All");

                // The non-breaking space before the medals bullet stops a line break between the
                // level number and that bullet.
                publishString[0] = publishString[0] + " ● "+DataText.level+": " + Main.userLevel
                        + "\u00a0● "+DataText.medals+": " + Main.userMedals + " ● "+DataText.score+": "
                        +Main.numberFormat.format(Main.userXp)+" XP";
                break;

            case 2:
                Data.tracker("Facebook", "Share Total");

                if (Main.userRanking[0] == 1) num = DataText.st;
                else if (Main.userRanking[0] == 2) num = DataText.nd;
                else if (Main.userRanking[0] == 3) num = DataText.rd;
                // Example: all-time rank 3 gives the title, a bullet, the all-time label, 3
                // formatted with the rd suffix, the place label, and the total XP in parentheses.
                publishString[0] = publishString[0] + " ● " + DataText.allTime + ": " +
                        Main.numberFormat.format(Main.userRanking[0]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userXp) + " XP)";
                break;

            case 3:
                Data.tracker("Facebook", "Share Year");

                if (Main.userRanking[1] == 1) num = DataText.st;
                else if (Main.userRanking[1] == 2) num = DataText.nd;
                else if (Main.userRanking[1] == 3) num = DataText.rd;
                publishString[0] = publishString[0] + " ● " + Main.userRankingDate[0] + ": " +
                        Main.numberFormat.format(Main.userRanking[1]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userXpDate[0]) + " XP)";
                break;

            case 4:
                Data.tracker("Facebook", "Share Month");

                if (Main.userRanking[2] == 1) num = DataText.st;
                else if (Main.userRanking[2] == 2) num = DataText.nd;
                else if (Main.userRanking[2] == 3) num = DataText.rd;
                // userRankingDate[1] is used as an index into arrMonthTxt, so it must be within
                // that array's bounds.
                publishString[0] = publishString[0] + " ● " + DataText.arrMonthTxt[Main.userRankingDate[1]] + ": " +
                        Main.numberFormat.format(Main.userRanking[2]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userXpDate[1]) + " XP)";
                break;

            case 5:
                Data.tracker("Facebook", "Share Day");

                if (Main.userRanking[3] == 1) num = DataText.st;
                else if (Main.userRanking[3] == 2) num = DataText.nd;
                else if (Main.userRanking[3] == 3) num = DataText.rd;
                publishString[0] = publishString[0] + " ● " + DataText.arrDayTxt[Main.userRankingDate[3]] + ": " +
                        Main.numberFormat.format(Main.userRanking[3]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userXpDate[2]) + " XP)";
                break;

            case 6:
                Data.tracker("Facebook", "Share Best Score");

                if (Main.userRanking[4] == 1) num = DataText.st;
                else if (Main.userRanking[4] == 2) num = DataText.nd;
                else if (Main.userRanking[4] == 3) num = DataText.rd;
                publishString[0] = publishString[0] + " ● " + DataText.bestScore + ": " +
                        Main.numberFormat.format(Main.userRanking[4]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userBestScore) + " XP)";
                break;

            case 7:
                Data.tracker("Facebook", "Share Challenge");

                if (Main.userRanking[5] == 1) num = DataText.st;
                else if (Main.userRanking[5] == 2) num = DataText.nd;
                else if (Main.userRanking[5] == 3) num = DataText.rd;
                publishString[0] = publishString[0] + " ● " + DataText.challenge + ": " +
                        Main.numberFormat.format(Main.userRanking[5]) + num + " " + DataText.place + " (" +
                        DataText.score + ": " + Main.numberFormat.format(Main.userBestScoreChallenge) + " XP)";
                break;
        }
        // Logs the finished title so the built post can be checked in logcat.
        Log.v("FCB_PUBLISH1", ""+publishString[0]);
    }
    static void login(){
    }
}
