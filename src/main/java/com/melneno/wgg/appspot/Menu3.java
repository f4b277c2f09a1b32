/*
 * Builds a selection screen of eight toggle rows and 26 stored option selections, then hands off
 * to the next screen when the start button is pressed. goStart lays out every view through Create
 * and records index offsets into the shared Main view arrays in static fields. It then calls
 * xpGain and ifStart, and later click listeners call them again to refresh the screen. The state
 * lives in Main: chckCnt holds the eight toggle ticks, chckOpt the option selections capped by
 * userUnlock, and userLevel decides which toggles are locked. ifStart must run only after btnStart
 * and imgNoOption are set, and xpGain only after txtXp is set.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu3 {

    /**
     * Index in Main.txtView of the first of eight consecutive labels created in goStart; xpGain
     * writes to txtXp through txtXp + 7.
     */
    static int txtXp;
    /**
     * Index in Main.btnView of the start button, kept so that ifStart can restyle it and swap its
     * listener on every refresh.
     */
    static int btnStart;
    /**
     * Index in Main.imgView of the hint image that ifStart switches between bubble_unlock,
     * bubble_no and no image (0).
     */
    static int imgNoOption;
    static final String XP_TEXT = "+XP";

    /**
     * Rebuilds the whole screen between Create.start and Create.end and wires every listener;
     * Main.goPage is set to 30 and the options sub-page is reset to 1 before any view is made.
     */
    static void goStart() {
        Create.start();
        Main.goPage = 30;
        // Left padding for the toggle labels, 11% of the screen width; for example, pxW 1080 gives
        // 1080*110/1000 = 118 px.
        int margin = Main.pxW * 110 / 1000;
        Create.frameBackground(100, 50, 312, 900, 5);
        Menu3Options.intPage = 1;

        // Buttons and labels use separate counters, so although they are created alternately, the
        // eight toggle buttons sit at BTN3..BTN3+7 and their labels at txtXp..txtXp+7, with index
        // i of each matching Main.chckCnt[i].
        txtXp = Create.txtPosition;
        int BTN3 = Create.btnPosition;
        // Each pair below is a toggle button at rows 115/185/255/325 and columns 70/500, followed
        // by an empty small label overlapping it for the +XP mark; btnPosition - 1 and txtPosition
        // - 1 refer to the view just created.
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[0], 115, 70, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 110, 50, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[1], 115, 500, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 110, 480, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[2], 185, 70, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 180, 50, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[3], 185, 500, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 180, 480, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[4], 255, 70, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 250, 50, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[5], 255, 500, 70, 415);
        Create.correctSizeBtn(375, DataText.arrCntTxt[5]);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 250, 480, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[6], 325, 70, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 320, 50, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.arrCntTxt[7], 325, 500, 70, 415);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.CENTER_VERTICAL);
        Main.btnView[Create.btnPosition - 1].setPadding(margin, 0, 0, 0);
        Create.txt(Main.txtSmall1, "", 320, 480, 70, 430);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.BOTTOM);

        // Runs only once all eight labels exist, since it writes by txtXp offset.
        xpGain();

        // Eight check images and then eight transparent overlay buttons are created in the same
        // row order, so IMG_CHCK + i and BTN4 + i line up with toggle i.
        int IMG_CHCK = Create.imgPosition;
        Create.img(Main.checkOff, 132, 100, 35, 56);
        Create.img(Main.checkOff, 132, 525, 35, 56);
        Create.img(Main.checkOff, 202, 100, 35, 56);
        Create.img(Main.checkOff, 202, 525, 35, 56);
        Create.img(Main.checkOff, 272, 100, 35, 56);
        Create.img(Main.checkOff, 272, 525, 35, 56);
        Create.img(Main.checkOff, 342, 100, 35, 56);
        Create.img(Main.checkOff, 342, 525, 35, 56);
        int BTN4 = Create.btnPosition;
        Create.btn(0, Main.txtSmall, "", 115, 69, 72, 108);
        Create.btn(0, Main.txtSmall, "", 115, 494, 72, 108);
        Create.btn(0, Main.txtSmall, "", 185, 69, 72, 108);
        Create.btn(0, Main.txtSmall, "", 185, 494, 72, 108);
        Create.btn(0, Main.txtSmall, "", 255, 69, 72, 108);
        Create.btn(0, Main.txtSmall, "", 255, 494, 72, 108);
        Create.btn(0, Main.txtSmall, "", 325, 69, 72, 108);
        Create.btn(0, Main.txtSmall, "", 325, 494, 72, 108);
        for (int i = 0; i < 8; i++) {
            // A toggle whose unlock level in Data.ARR_LOCK_CNT exceeds userLevel is shown locked:
            // its check image is hidden, the overlay shows the lock image with the required level
            // as text, and its tick is cleared so it cannot count in ifStart. Unlocked toggles
            // hide the overlay and show green when ticked, gray otherwise.
            if (Data.ARR_LOCK_CNT[i] > Main.userLevel) {
                Main.imgView[IMG_CHCK + i].setVisibility(View.INVISIBLE);
                Create.setBtnImage(BTN4 + i, R.drawable.lock);
                Main.btnView[BTN4 + i].setPadding(0, (Main.pxH * 20) / 1000, 0, 0);
                Main.btnView[BTN4 + i].setText(String.valueOf(Data.ARR_LOCK_CNT[i]));
                Create.setBtnImage(BTN3 + i, Main.btn_white);
                Main.chckCnt[i] = 0;
            } else if (Main.chckCnt[i] == 0) {
                Main.btnView[BTN4 + i].setVisibility(View.INVISIBLE);
                Create.setImage(IMG_CHCK + i, R.drawable.gray_light);
            } else {
                Main.btnView[BTN4 + i].setVisibility(View.INVISIBLE);
                Create.setImage(IMG_CHCK + i, R.drawable.green_light);
            }
        }
        // Caps each of the 26 option selections at its unlock value, so a stored selection above
        // what userUnlock allows is lowered before ifStart counts it.
        for (int i = 0; i < 26; i++) {
            if (Main.chckOpt[i] > Main.userUnlock[i]) {
                Main.chckOpt[i] = Main.userUnlock[i];
            }
        }
        Create.frameLine(0, 183, 51, 898, 5);
        Create.frameLine(0, 253, 51, 898, 5);
        Create.frameLine(0, 323, 51, 898, 5);
        Create.frameLine(1, 110, 496, 279, 5);
        Create.frame(100, 50, 315, 900, 5);
        // Back and start buttons; btnStart is stored because ifStart restyles it.
        int BTN1 = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 435, 45, 100, 450);
        btnStart = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.start, 435, 505, 100, 450);

        Create.frameBackground(560, 50, 412, 900, 5);
        int BTN_SELECT_ALL = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.selectAll, 885, 500, 70, 430);
        Create.correctSizeBtn(408, DataText.selectAll);
        int BTN_SELECT_UN = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.unSelectAll, 885, 70, 70, 430);
        Create.correctSizeBtn(408, DataText.unSelectAll);
        Create.frameLine(1, 885, 496, 70, 5);
        Create.frameLine(0, 883, 51, 898, 5);
        Create.frame(560, 50, 412, 900, 5);
        // Menu3Challenge.goStart adds its own views here, so BTN2 and imgNoOption are read from
        // the counters only after it returns.
        Menu3Challenge.goStart();
        int BTN2 = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.options, 745, 275, 100, 450);
        imgNoOption = Create.imgPosition;
        // Created with no image (0); ifStart decides what it shows.
        Create.img(0, 680, 665, 100, 240);

        // Sets the start button's look and listener from the state loaded so far.
        ifStart();

        Main.btnView[BTN_SELECT_ALL].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create.setBtnImage(BTN_SELECT_UN, Main.btn_white);
                Create.setBtnImage(BTN_SELECT_ALL, R.drawable.sf225);
                // Copies the unlock values, so every option gets exactly its unlock value as its
                // selection, then saves and refreshes.
                Main.chckOpt = (int[]) Main.userUnlock.clone();
                Main.saveAll(3);
                ifStart();
            }
        });

        Main.btnView[BTN_SELECT_UN].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create.setBtnImage(BTN_SELECT_ALL, Main.btn_white);
                Create.setBtnImage(BTN_SELECT_UN, R.drawable.sf225);
                // Clears all 26 options; with nothing selected, ifStart disables start and shows
                // bubble_no.
                for (int i = 0; i < 26; i++) {
                    Main.chckOpt[i] = 0;
                }
                Main.saveAll(3);
                ifStart();
            }
        });

        Main.btnView[BTN1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.saveAll(2);
                Menu2.goStart();
            }
        });

        Main.btnView[BTN2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the hint flag here means later ifStart calls show no bubble_unlock
                // while the flag stays false.
                if (Main.showOptionsQuestionsMark) {
                    Main.showOptionsQuestionsMark = false;
                }
                Menu3Options.goStart();
            }
        });

        // Only unlocked toggles get a listener, so locked ones stay inert. Each click flips
        // chckCnt[j] between 0 and 1 and swaps its light, then refreshes the XP labels and the
        // start button; j is a final copy so the inner class can capture it.
        for (int i = 0; i < 8; i++) {
            if (Data.ARR_LOCK_CNT[i] <= Main.userLevel) {
                final int j = i;
                Main.btnView[BTN3 + i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Main.chckCnt[j] == 0) {
                            Main.chckCnt[j] = 1;
                            Create.setImage(IMG_CHCK + j, R.drawable.green_light);
                        } else {
                            Main.chckCnt[j] = 0;
                            Create.setImage(IMG_CHCK + j, R.drawable.gray_light);
                        }
                        xpGain();
                        ifStart();
                    }
                });
            }
        }
        Create.end();
    }//goStart

    /**
     * Shows +XP under each unticked toggle only while userLevel is 7, 8 or 9; outside that range
     * the labels are left as they are. Toggles 5 to 7 also need their unlock level reached. For
     * example, userLevel 8 with chckCnt[0] at 0 puts +XP on the first label, and ticking that
     * toggle clears it.
     */
    static void xpGain() {
        if (Main.userLevel > 6 && Main.userLevel < 10) {
            if (Main.chckCnt[0] == 0) {
                Main.txtView[txtXp].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp].setText("");
            }

            if (Main.chckCnt[1] == 0) {
                Main.txtView[txtXp + 1].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 1].setText("");
            }

            if (Main.chckCnt[2] == 0) {
                Main.txtView[txtXp + 2].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 2].setText("");
            }

            if (Main.chckCnt[3] == 0) {
                Main.txtView[txtXp + 3].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 3].setText("");
            }

            if (Main.chckCnt[4] == 0) {
                Main.txtView[txtXp + 4].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 4].setText("");
            }

            if (Data.ARR_LOCK_CNT[5] <= Main.userLevel && Main.chckCnt[5] == 0) {
                Main.txtView[txtXp + 5].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 5].setText("");
            }

            if (Data.ARR_LOCK_CNT[6] <= Main.userLevel && Main.chckCnt[6] == 0) {
                Main.txtView[txtXp + 6].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 6].setText("");
            }

            if (Data.ARR_LOCK_CNT[7] <= Main.userLevel && Main.chckCnt[7] == 0) {
                Main.txtView[txtXp + 7].setText(XP_TEXT);
            } else {
                Main.txtView[txtXp + 7].setText("");
            }
        }
    }//xpGain

    /**
     * Decides whether start is enabled from the ticked toggles and the selected options, and picks
     * the hint image.
     */
    static void ifStart() {
        int chckOptCount = 0;
        int levelCount = 0;
        int questionCount = 0;
        // chckOptCount counts every selected option; levelCount counts only those among indices 0,
        // 1, 2, 3, 6, 9, 10, 11 and 21.
        for (int i = 0; i < 26; i++) {
            if (Main.chckOpt[i] > 0) {
                chckOptCount++;

                if (i == 0 || i == 1 || i == 2 || i == 3 || i == 21 || i == 6 || i == 11 || i == 10 || i == 9) {
                    levelCount++;
                }
                if (i == 0 || i == 1 || i == 2 || i == 6 || i == 4 || i == 3 || i == 21 || i == 11 || i == 12 || i == 10 || i == 9) {
                    // Indices 0, 1, 2 and 6 always count toward questionCount; 3, 4, 9, 10, 11, 12
                    // and 21 count only while toggle 6 is ticked. For example, options 1 and 4
                    // selected with toggle 6 unticked give questionCount 1.
                    if ((Main.chckCnt[6] == 1 && (i == 4 || i == 3 || i == 21 || i == 11 || i == 12 || i == 10 || i == 9)) || i != 4 && i != 3 && i != 21 && i != 11 && i != 10 && i != 9 && i != 12) {
                        questionCount++;
                    }
                }
            }
        }
        // Toggles 0 to 4 form one group, toggle 5 another, and toggles 6 and 7 a third; each flag
        // is 1 if any toggle in its group is ticked.
        int normalLevels = 0;
        if (Main.chckCnt[0] == 1 || Main.chckCnt[1] == 1 || Main.chckCnt[2] == 1 || Main.chckCnt[3] == 1 || Main.chckCnt[4] == 1) {
            normalLevels = 1;
        }
        int easyLevels = 0;
        if (Main.chckCnt[5] == 1) {
            easyLevels = 1;
        }
        int crazyLevels = 0;
        if (Main.chckCnt[6] == 1 || Main.chckCnt[7] == 1) {
            crazyLevels = 1;
        }

        // Start is enabled when some ticked group has options it can use: the first group needs
        // any option, the second one counted in levelCount, the third one counted in
        // questionCount. For example, with only toggle 7 ticked and only option 3 selected,
        // questionCount is 0 because toggle 6 is off, so start stays off.
        if ((normalLevels > 0 && chckOptCount > 0) || (easyLevels > 0 && levelCount > 0) || (crazyLevels > 0 && questionCount > 0)) {
            if (Main.showOptionsQuestionsMark) {
                Create.setImage(imgNoOption, R.drawable.bubble_unlock);
            } else {
                Create.setImage(imgNoOption, 0);
            }
            Create.setBtnImage(btnStart, Main.base);
            Main.btnView[btnStart].setEnabled(true);
            // A new listener replaces the previous one on each call.
            Main.btnView[btnStart].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Main.saveAll(2);
                    // The rewarded-ad screen is used only when userRewardAds is 1, ads are not
                    // shut down and an ad is loaded; every other case goes straight to Menu4.
                    if (Main.userRewardAds == 1 && !AdsRewarded.shutDown) {
                        if (AdsRewarded.isLoaded()) {
                            Menu4Ad.goStart();
                        } else {
                            Menu4.goStart();
                        }
                    } else {
                        Menu4.goStart();
                    }
                }
            });
        } else {
            // Removing the listener is what stops the start action; the button image marks it as
            // off.
            Create.setBtnImage(btnStart, R.drawable.blue_button_off);
            Main.btnView[btnStart].setOnClickListener(null);
            // With no option selected, the bubble_no hint shows. Otherwise the outer test has
            // already failed, so the middle branch is reached only when no toggle is ticked, and
            // it clears the bubble unless the hint flag is set; any other case shows bubble_no.
            if (chckOptCount == 0) {
                Create.setImage(imgNoOption, R.drawable.bubble_no);
            } else if ((normalLevels > 0 && chckOptCount > 0) || (easyLevels > 0 && levelCount > 0) || (crazyLevels > 0 && questionCount > 0) || (normalLevels + easyLevels + crazyLevels == 0)) {
                if (!Main.showOptionsQuestionsMark) {
                    Create.setImage(imgNoOption, 0);
                }
            } else {
                Create.setImage(imgNoOption, R.drawable.bubble_no);
            }
        }
    }
}//public class Menu3
