/*
 * Builds the main player hub screen from scratch inside Create's start/end bracket. It draws
 * frames, navigation buttons, resource counters with their icons, name, rank, flag, XP bar, clock
 * and level shield, then wires each button to another menu's goStart. Widget indexes are read from
 * Create's running counters just before each widget is made and kept in static fields, so
 * listeners and other code can reach the same views later. info reuses the same bracket to swap
 * the hub for a single text panel whose back button rebuilds the hub. The heart and quest runners
 * and the clock callback are started here but their work lives in Run.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Menu2 {

    /**
     * Set to true once the heart widgets exist in this build; nothing in this class sets it back
     * to false.
     */
    static boolean boolLife = false;

    /**
     * Indexes into Main.btnView, Main.txtView or Main.imgView, each taken from Create's counter
     * right before that widget is created, so they only describe the screen built by the latest
     * goStart.
     */
    static int btnNewGame, btnEncyclopedia, btnQuests, btnAchievements, btnRankings, btnMenu, btnShop, btnLevel,
            imgBubble, txtHearth, txtHearthPlus, txtChest, txtMedals, txtName, txtHint, txtTrophy, txtClock1, txtClock2;


    static void goStart() {

        /* remember last menu */
        Data.gameState("m2");


        // Page id 20 marks this hub; info switches it to 505 and the achievement screens use 211
        // and 212.
        Main.goPage = 20;


        Create.start();


        /* reset /rebuild results */
        Main.isLoadedTimer = false;
        Main.infoGameContinue = 0;
        Main.gameStarting = 0;


        Create.frameBackground(100, 0, 400, 1000, 7);
        Create.frameLine(0, 225, 631, 360, 5);
        Create.frameLine(1, 182, 630, 231, 5);
        Create.frameLine(0, 181, 5, 990, 5);
        Create.frameLine(0, 412, 5, 990, 5);
        Create.frame(100, 0, 400, 1000, 5);


        // Achievements page 1
        Menu2Achievements.intPage = 1;


        /* XP values */
        long xpNow = Main.arrLevelNowNext[0];
        // Element 0 is shown as the numerator and element 1 as the denominator of both the XP
        // label and the XP bar fill ratio.
        long xpNext = Main.arrLevelNowNext[1];


        /* Buttons - Big */
        btnNewGame = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.newGame, 515, 230, 120, 540);

        btnEncyclopedia = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.encyclopedia, 650, 45, 100, 450);

        btnQuests = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.quests, 650, 505, 100, 450);

        // LOCKED
        if (Main.userLevel < 3) {
            // btnPosition - 1 is the quests button just made; padding is in thousandths of screen
            // width, here 5%, and the lock button created just below carries the required level 3
            // as its label.
            Main.btnView[Create.btnPosition - 1].setPadding(0, 0, Main.pxW * 50 / 1000, 0);
            Main.btnView[Create.btnPosition - 1].setEnabled(false);
            Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
            Create.btn(R.drawable.lock, Main.txtNormal, "3", 664, 820, 72, 108);
            // btnPosition - 1 now refers to the lock button, whose label is pushed down by 2% of
            // screen height.
            Main.btnView[Create.btnPosition - 1].setPadding(0, Main.pxH * 20 / 1000, 0, 0);
        }


        /* Quest bubble */
        imgBubble = Create.imgPosition;
        Create.img(0, 575, 750, 100, 240);
        // Same threshold as the lock: the quest runner is started only from level 3 upward.
        if (Main.userLevel > 2)
            new Run().runQuest1.start();


        /* Buttons - Small */
        btnAchievements = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.achievements, 760, 45, 100, 450);

        btnRankings = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.rankings, 760, 505, 100, 450);

        btnMenu = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.menu, 870, 45, 100, 450);

        btnShop = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.shop, 870, 505, 100, 450);


        /* Heart timer */
        Create.img(R.drawable.heart, 218, 100, 60, 96);
        boolLife = true;
        Create.txt(Main.txtSmall1, "", 214, 93, 60, 110);
        Main.txtView[Create.txtPosition - 1].setTextColor(Color.parseColor("#FFFFFF"));

        txtHearth = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 216, 215, 60, 200);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL);

        new Run().runLife.start();
        // Remaining milliseconds: userLifeTime minus an estimate of the current server time, which
        // is userTimeServer plus the time elapsed locally since userTimeNow.
        long lifeTime = Main.userLifeTime - ((System.currentTimeMillis() - Main.userTimeNow) + Main.userTimeServer);
        // A negative remainder means the target time has already passed, so the full count of 5 is
        // shown.
        if (lifeTime < 0)
            Main.txtView[txtHearth].setText("5");
        else {
            // one heart per 15 minutes
            long lifePoint = 4 - (lifeTime / 900000L);
            Main.txtView[txtHearth].setText(lifePoint + "");
        }


        /* Heart plus */
        Create.img(R.drawable.heart_plus, 218, 355, 60, 96);
        txtHearthPlus = Create.txtPosition;
        Create.txt(Main.txtNormal, String.valueOf(Main.userLife), 218, 470, 60, 200);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL);


        /* Treasure */
        Create.img(R.drawable.chest, 325, 347, 70, 112);
        txtChest = Create.txtPosition;
        Create.txt(Main.txtNormal, String.valueOf(Main.userTreasure), 325, 470, 70, 200);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL);


        /* Medals */
        Create.img(R.drawable.medals, 325, 92, 70, 112);
        txtMedals = Create.txtPosition;
        Create.txt(Main.txtNormal, String.valueOf(Main.userMedals), 325, 215, 70, 200);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL);


        /* User Name */
        txtName = Create.txtPosition;
        Create.txt(Main.txtLarge, Main.userName, 100, 50, 100, 385);
        Create.correctSizeTxt(370, Main.userName);


        /* Hint Points */
        Create.img(R.drawable.hint, 185, 715, 40, 64);

        txtHint = Create.txtPosition;
        Create.txt(Main.txtSmall, String.valueOf(Main.userHint), 187, 772, 30, 200);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL);


        /* Ranking */
        Create.img(R.drawable.trophy, 245, 730, 115, 135);

        txtTrophy = Create.txtPosition;
        String ranking = "";
        // 0 shows a single symbol instead of a rank, -1 shows 100000 formatted by
        // Main.numberFormat followed by a plus sign, and any other value is shown formatted as is.
        if (Main.userRanking[0] == 0) ranking = "\u00d7";
        else if (Main.userRanking[0] == -1) ranking = (Main.numberFormat.format(100000L)) + "+";
        else ranking = "" + (Main.numberFormat.format(Main.userRanking[0]));

        Create.txt(Main.txtNormal, "" + ranking, 345, 620, 75, 350);



        /* Country flag */
        int img = 0;
        // Country 0 skips the lookup entirely and leaves img at 0.
        if (Main.userCountry != 0) {
            String flag = Data.getCountryFlag(Main.userCountry);
            // The drawable is looked up by name at runtime: first the flag name with an extra "f",
            // and only if that name does not exist (id 0) the bare flag name.
            img = Main.context.getResources().getIdentifier(flag + "f", "drawable", Main.context.getPackageName());
            if (img == 0) {
                img = Main.context.getResources().getIdentifier(flag, "drawable", Main.context.getPackageName());
            }
        }
        // img can still be 0 here when no country is set or neither drawable name exists;
        // Create.img receives it unchanged.
        Create.img(img, 125, 590, 50, 120);


        /* XP NextUp */
        String xpN = Main.numberFormat.format(xpNow);
        String xpNU = Main.numberFormat.format(xpNext);
        // Fill width in thousandths where 100% maps to 762. Example: 50 of 200 XP gives 25 × 7.62
        // = 190.5, rounded to 191.
        int xpC = (int) Math.round((100.0 / xpNext) * xpNow * 7.62);

        Create.img(R.drawable.bar_xp_line, 429, 170, 32, xpC);
        Create.img(R.drawable.bar_xp, 424, 150, 42, 800);

        Create.txt(Main.txtNormal, "XP:", 425, 75, 32, 100);
        Create.txt(Main.txtSmall, xpN + " / " + xpNU, 428, 170, 32, 760);



        /* Time clock */
        String timer = "";
        String timer2 = "";


        Calendar cal = Calendar.getInstance();
        // Follows the device's 12/24-hour setting; both branches format the current time and drop
        // a leading zero.
        if (DateFormat.is24HourFormat(Main.context)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date currentLocalTime = Calendar.getInstance().getTime();
            timer = sdf.format(currentLocalTime);

            // remove leading "0" on time
            if (timer.charAt(0) == '0') timer = timer.substring(1, timer.length());

            timer2 = "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            Date currentLocalTime = Calendar.getInstance().getTime();
            timer = sdf.format(currentLocalTime);

            // remove leading "0" on time
            if (timer.charAt(0) == '0') timer = timer.substring(1, timer.length());


            // Calendar.AM_PM is 0 for AM and 1 for PM; cal was read before this branch was chosen.
            if (cal.get(Calendar.AM_PM) == 0) timer2 = "AM";
            else timer2 = "PM";
        }

        txtClock1 = Create.txtPosition;
        Create.txt(Main.txtLarge, timer, 100, 550, 100, 325);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        txtClock2 = Create.txtPosition;
        Create.txt(Main.txtSmall2, timer2, 100, 875, 75, 100);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Removing any pending tick first keeps a single clock callback queued, even when the hub
        // is rebuilt while an earlier one is still waiting.
        Main.handler.removeCallbacks(Run.runClock);
        // The first clock tick runs just under one second after the screen is built.
        Main.handler.postDelayed(Run.runClock, 999L);



        /* User level */
        btnLevel = Create.btnPosition;
        // The shield button shows the level number, and the imageless button created right after
        // at the same top-left point carries the level label.
        Create.btn(R.drawable.shield, Main.txtLarge, String.valueOf(Main.userLevel), 100, 420, 100, 160);
        Create.btn(0, Main.txtSmall1, DataText.level, 100, 420, 45, 160);
        Create.correctSizeBtn(100, DataText.level);



        /* Buttons */

        Main.btnView[btnNewGame].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu3.goStart();
            }
        });

        Main.btnView[btnMenu].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1.goStart();
            }
        });

        Main.btnView[btnAchievements].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu2Achievements.goStart();
            }
        });

        Main.btnView[btnEncyclopedia].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu2Encyclopedia.goStart();
            }
        });

        Main.btnView[btnQuests].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // goto Ads page, only REWARDED ADS
                if (Main.userRewardAds == 1 && AdsRewarded.shutDown == false) {


                    // The rewarded-ads quest page is used only when the user has rewarded ads on,
                    // the ad system is not shut down and an ad is already loaded; every other case
                    // opens the plain quest page.
                    if (AdsRewarded.isLoaded()) Menu2QuestsAds.goStart();
                    else Menu2Quests.goStart();


                } else Menu2Quests.goStart();
            }
        });

        Main.btnView[btnShop].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu2Shop.goStart();
            }
        });

        Main.btnView[btnRankings].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu2Rankings.goStart();
            }
        });



        /* Buttons - Extra */

        Create.btn(0, 0.0F, "", 208, 80, 80, 136);

        // Imageless, unlabelled buttons laid over the hub's status icons; each one calls info with
        // the matching tutorial text, replacing the hub with a text panel.
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialLife);
            }
        });

        Create.btn(0, 0.0F, "", 208, 335, 80, 136);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialLifeBonus);
            }
        });

        Create.btn(0, 0.0F, "", 315, 72, 90, 152);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialMedal);
            }
        });

        Create.btn(0, 0.0F, "", 315, 327, 90, 152);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialTreasure);
            }
        });

        Create.btn(0, 0.0F, "", 180, 695, 50, 104);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialHint);
            }
        });

        // Two overlapping hit areas around the trophy and rank, and both open the same trophy
        // text.
        Create.btn(0, 0.0F, "", 240, 645, 165, 145);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialTrophy);
            }
        });

        Create.btn(0, 0.0F, "", 235, 720, 135, 125);

        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                info(DataText.tutorialTrophy);
            }
        });


        /* Store build check: disable shop */
        String store = "GOOGLE".intern();

        if (store == "AMAZON_NO") {

            Main.btnView[btnShop].setEnabled(false);
            Main.btnView[btnShop].setBackgroundResource(R.drawable.blue_button_off);
        }


        Create.end(); // end creation of objects
    }


    /* ------------- INFO ----------------------------------------------------------------------*/
    static void info(String infoText) {

        // Opens its own Create bracket, so the panel is built as a separate screen under page id
        // 505.
        Create.start();

        Main.goPage = 505;

        Create.frameBackground(300, 50, 400, 900, 5);


        Create.txt(Main.txtSmall, infoText, 310, 100, 250, 800);
        Create.correctSizeTxt(6000, infoText);


        Create.btn(Main.base, Main.txtNormal, DataText.back, 550, 275, 100, 450);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back rebuilds the whole hub, which reads every counter again and starts its
                // runners again.
                Menu2.goStart();
            }
        });


        Create.frame(300, 50, 400, 900, 5);


        Create.end(); // end creation of objects
    }
}
