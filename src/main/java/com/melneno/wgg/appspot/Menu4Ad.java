/*
 * Builds and maintains the question-count selection page (page 40). It offers five game-length
 * buttons, a back button, a rewarded-ad bonus button and a row of heart counters beside each game
 * length. goStart lays out all views through Create and records where the heart widgets start in
 * the shared view arrays. It then draws the hearts via setHeart and starts a background thread
 * that recomputes regenerated lives every second and posts setHeart back to Main.handler. Two
 * handler runnables, loadVideo and timer, poll reward availability and the bonus countdown, and
 * either reschedule themselves or rebuild the page with goStart. Every loop stops once Main.goPage
 * is no longer 40.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu4Ad {

    /**
     * Starting indexes in Create's image, text and button arrays for the heart widgets, captured
     * in goStart just before they are created. setHeart reaches row i at txtHeart+3i..3i+2,
     * btnHeart+i and imgHeart+2i..2i+1.
     */
    static int imgHeart;
    static int txtHeart;
    static int btnHeart;
    /**
     * Index in Main.btnView of the rewarded-ad bonus button, read later by timer to update its
     * label.
     */
    static int btnBonus;

    /**
     * Vertical offsets in thousandths of the page height: row i is shifted by y_add + i*y_lesser,
     * so rows move up and sit slightly closer together.
     */
    static int y_add;
    static int y_lesser;

    /**
     * Set to 1..5 by the game-length buttons, matching the row chosen (10, 25, 50, 75 or 100
     * questions).
     */
    static int lifeChange;

    /**
     * boolLife keeps runLife looping. boolReward holds the reward availability seen when the page
     * was built, and loadVideo compares it with the current value.
     */
    static boolean boolLife;
    static boolean boolReward;

    /**
     * Generation counter. Each new Menu4Ad instance takes the next value into gen, so any older
     * runLife thread sees gen != lifeGen and exits, leaving only the newest one running.
     */
    static volatile int lifeGen;

    /**
     * Rebuilds the whole page. It is also called again by loadVideo and timer, so every handler
     * post here is preceded by removeCallbacks to avoid running two copies of a polling chain.
     */
    static void goStart() {

        Create.start();

        // Cleared while rebuilding and set back to true only after the hearts have been drawn.
        boolLife = false;
        Main.goPage = 40;
        // Stops Menu4's video poller, because this page posts its own loadVideo below.
        Main.handler.removeCallbacks(Menu4.loadVideo);

        //-----------------------------------------------------------------------------------------//

        int led = (Main.pxW * 100) / 1000;

        //-----------------------------------------------------------------------------------------//

        String question = DataText.questions;

        // Language 13 uses a different question label than the other languages.
        if (Main.language == 13) {
            question = DataText.question;
        }

        //-----------------------------------------------------------------------------------------//

        boolReward = AdsRewarded.checkRewardLifeTime();

        // After a reward bonus has been completed, availability is taken from
        // checkRewardLifeTimeOnly instead of the first check.
        if (Main.rewardBonusDone == 1 && AdsRewarded.checkRewardLifeTimeOnly()) {
            boolReward = true;
        }

        //-----------------------------------------------------------------------------------------//

        y_lesser = -10;
        // Example for the third button: 430 + (-25) + (-10 * 2) = 385 thousandths of the height.
        y_add = -25;

        //-----------------------------------------------------------------------------------------//

        Create.btn(Main.base, Main.txtNormal, "10" + " " + question, (150 + y_add), 250, 100, 500);
        // Game-length buttons are created first, so their indexes are 0..4 and the click listeners
        // below rely on that. The right padding of 10% of the width keeps the label clear of the
        // heart icons.
        Main.btnView[Create.btnPosition - 1].setPadding(0, 0, led, 0);

        Create.btn(Main.base, Main.txtNormal, "25" + " " + question, (290 + y_add + y_lesser), 250, 100, 500);
        Main.btnView[Create.btnPosition - 1].setPadding(0, 0, led, 0);

        Create.btn(Main.base, Main.txtNormal, "50" + " " + question, (430 + y_add + y_lesser * 2), 250, 100, 500);
        Main.btnView[Create.btnPosition - 1].setPadding(0, 0, led, 0);

        Create.btn(Main.base, Main.txtNormal, "75" + " " + question, (570 + y_add + y_lesser * 3), 250, 100, 500);
        Main.btnView[Create.btnPosition - 1].setPadding(0, 0, led, 0);

        Create.btn(Main.base, Main.txtNormal, "100" + " " + question, (710 + y_add + y_lesser * 4), 250, 100, 500);
        Main.btnView[Create.btnPosition - 1].setPadding(0, 0, led, 0);

        // The back button is created sixth and is therefore Main.btnView[5].
        Create.btn(Main.base, Main.txtNormal, DataText.back, 900, 300, 100, 400);

        Main.handler.removeCallbacks(loadVideo);
        // Starts the 250 ms reward-availability poll. It is removed first so a rebuild leaves only
        // one chain.
        Main.handler.post(loadVideo);

        //-----------------------------------------------------------------------------------------//

        long lifeTimeBonus = 0;
        int lifeTimeBonusCount = 0;

        String textBonus = DataText.bonus;

        // Time left on the reward lock: userRewardLifeTime minus the estimated server time (server
        // time at sync plus local time elapsed since userTimeNow). A negative value means the lock
        // has expired by that amount.
        lifeTimeBonus = (Main.userRewardLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)));

        if (lifeTimeBonus < 0) {

            // Counts stacked rewards: one at expiry, plus one for each further full interval of
            // userRewardAdLifeCountMinute. Example with a count of 3 and 30 minutes at -70 min:
            // start 1, i=0 checks -30 (becomes 2), i=1 checks -60 (becomes 3). The total never
            // exceeds userRewardAdLifeCount.
            lifeTimeBonusCount = 1;

            for (int i = 0; i < (Main.userRewardAdLifeCount - 1); ++i) {
                int calc = -((i + 1) * Main.userRewardAdLifeCountMinute * 60000);
                if (lifeTimeBonus < calc) {
                    lifeTimeBonusCount++;
                }
            }

        }

        // A multiplier such as "2x" appears only when rewards can stack and at least two are
        // available.
        if (Main.userRewardAdLifeCount > 1 && lifeTimeBonusCount > 0) {
            if (lifeTimeBonusCount == 1) {
                textBonus = DataText.bonus;
            } else {
                textBonus = DataText.bonus + " " + lifeTimeBonusCount + "x";
            }
        }

        // Captured before the button is created, so it is the bonus button's own index.
        btnBonus = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, textBonus, (770), 250, 100, 500);
        Create.correctSizeBtn(240, textBonus);
        Main.btnView[btnBonus].setPadding((Main.pxW * 100) / 1000, 0, (Main.pxW * 100) / 1000, 0);

        // The play-ad icon is drawn only while the reward bonus is not yet done.
        if (Main.rewardBonusDone == 1) {
            textBonus = DataText.bonus;
        } else {
            Create.img(R.drawable.play_ad, 795, 270, 50, 80);
        }

        Create.img(R.drawable.heart_plus_ad, 795, 650, 50, 80);

        Main.btnView[btnBonus].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks this as a life reward started from this button, then shows a new rewarded
                // ad.
                Main.rewardType = "life";
                Main.rewardButtonStart = 1;

                AdsRewarded adx = new AdsRewarded();
                adx.show();

            }
        });

        Main.handler.removeCallbacks(timer);
        // The countdown only runs while fewer than the maximum number of stacked rewards are
        // available.
        if (lifeTimeBonusCount < Main.userRewardAdLifeCount) {
            Main.handler.post(timer);
        }

        // Without an available reward the bonus button is greyed out and disabled. loadVideo
        // rebuilds the page when availability changes.
        if (!boolReward) {
            Create.setBtnImage(btnBonus, R.drawable.blue_button_off);
            Main.btnView[btnBonus].setEnabled(false);
        }

        //-----------------------------------------------------------------------------------------//

        imgHeart = Create.imgPosition;
        // The indexes must be read before the loop creates the widgets, because setHeart offsets
        // from them by a fixed stride per row.
        txtHeart = Create.txtPosition;
        btnHeart = Create.btnPosition;
        for (int i = 0; i < 5; i++) {
            // Three empty labels per row, centred, left and right. setHeart fills either the
            // centred one or the left/right pair for a split cost.
            Create.txt(Main.txtSmall, "", (175 + (140 * i) + y_add + y_lesser * i), 630, 50, 48);
            Create.txt(Main.txtSmall, "", (158 + (140 * i) + y_add + y_lesser * i), 630, 50, 48);
            Create.txt(Main.txtSmall, "", (192 + (140 * i) + y_add + y_lesser * i), 630, 50, 48);

            Create.btn(0, Main.txtSmall, "", (188 + (140 * i) + y_add + y_lesser * i), 675, 30, 48);
            // On a locked row the heart button's text is pushed down by 2% of the height. setHeart
            // later turns that button into a lock showing the required level.
            if (Data.ARR_LOCK_Q[i] > Main.userLevel) {
                Main.btnView[(Create.btnPosition - 1)].setPadding(0, (Main.pxH * 20) / 1000, 0, 0);
            }

            Create.img(R.drawable.heart, (171 + (140 * i) + y_add + y_lesser * i), 675, 30, 48);
            Create.img(R.drawable.heart_plus, (205 + (140 * i) + y_add + y_lesser * i), 675, 30, 48);
        }

        // Example: with 20 minutes left on userLifeTime, 1,200,000 / 900,000 = 1, so lifeNow = 4 -
        // 1 = 3 regenerated lives.
        int lifeNow = 0;

        // one life every 15 minutes
        lifeNow = (int) (4L - (Main.userLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow))) / 900000L);

        // Once the life timer has passed, all five lives count as regenerated.
        if ((Main.userLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow))) < 0) {
            lifeNow = 5;
        }

        setHeart(lifeNow, Main.userLife);

        boolLife = true;
        // Constructing a new instance increments lifeGen, which makes any thread from an earlier
        // goStart exit.
        new Menu4Ad().runLife.start();

        //-----------------------------------------------------------------------------------------//

        Main.btnView[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each game-length button sets the question count and its row number, clears
                // gameContinue and leaves page 40, which stops the polls and the life thread, then
                // saves and moves on.
                Main.questMax = 10;
                Main.gameTotalQuestions = 10;
                Menu4.lifeChange = 1;

                Menu4Ad.lifeChange = 1;

                Main.gameContinue = 0;
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Main.saveAll(7);
                MenuConnect.goStart(2);

            }
        });

        Main.btnView[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Main.questMax = 25;
                Main.gameTotalQuestions = 25;
                Menu4.lifeChange = 2;

                Menu4Ad.lifeChange = 2;

                Main.gameContinue = 0;
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Main.saveAll(7);
                MenuConnect.goStart(2);

            }
        });

        Main.btnView[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Main.questMax = 50;
                Main.gameTotalQuestions = 50;
                Menu4.lifeChange = 3;

                Menu4Ad.lifeChange = 3;

                Main.gameContinue = 0;
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Main.saveAll(7);
                MenuConnect.goStart(2);

            }
        });

        Main.btnView[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Main.questMax = 75;
                Main.gameTotalQuestions = 75;
                Menu4.lifeChange = 4;

                Menu4Ad.lifeChange = 4;

                Main.gameContinue = 0;
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Main.saveAll(7);
                MenuConnect.goStart(2);

            }
        });

        Main.btnView[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Main.questMax = 100;
                Main.gameTotalQuestions = 100;
                Menu4.lifeChange = 5;

                Menu4Ad.lifeChange = 5;

                Main.gameContinue = 0;
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Main.saveAll(7);
                MenuConnect.goStart(2);

            }
        });

        Main.btnView[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back leaves page 40 so the polling runnables and life thread stop, then opens
                // Menu3.
                Main.goPage = 0;
                Main.handler.removeCallbacks(Menu4Ad.loadVideo);
                Menu3.goStart();

            }
        });

        Create.end();

        // If no stored and no regenerated lives remain, the out-of-lives page is opened after this
        // page is built.
        if (Main.userLife == 0 && lifeNow == 0) {
            Menu4OutOfLives.goStart();
        }

    }

    //---------------------------------------------------------------------------------------------//

    static void setHeart(int circle, int user) { // circle = regenerated lives, user = stored lives

        // Row i costs i+1 lives. circle counts regenerated lives and user counts stored ones. A
        // row is enabled only if it is unlocked by Data.ARR_LOCK_Q and circle+user covers its
        // cost. The icons show how much of the cost comes from each source.
        int led = (Main.pxW * 100) / 1000;

        // Returns early when the view arrays have not been built yet, since the background thread
        // can post updates at any time.
        if (Main.btnView == null) {
            return;
        }

        if (Main.txtView == null) {
            return;
        }

        if (Main.btnView.length == 0) {
            return;
        }

        // Resets every row to enabled with blank labels and icons before the per-row rules below
        // disable or decorate it.
        for (int i = 0; i < 5; i++) {

            Create.setBtnImage(i, Main.base);

            Main.btnView[i].setEnabled(true);

            Main.btnView[i].setPadding(0, 0, led, 0);

            Main.txtView[txtHeart + (i * 3)].setText("");
            Main.txtView[(txtHeart + 1) + (i * 3)].setText("");
            Main.txtView[(txtHeart + 2) + (i * 3)].setText("");

            Create.setBtnImage(btnHeart + i, 0);
            Create.setImage(imgHeart + i * 2, 0);
            Create.setImage((imgHeart + 1) + i * 2, 0);

            Create.setBtnImage(btnHeart + i, 0);
        }

        // Row 0 costs one life: a full heart if a regenerated life exists, heart_plus if it must
        // come from stored lives. The button is disabled if neither source has a life.
        if (Data.ARR_LOCK_Q[0] <= Main.userLevel) {

            if ((circle + user) >= 1) {

                if (circle >= 1) {
                    Main.txtView[txtHeart].setText("-1");
                    Create.setBtnImage(btnHeart, R.drawable.heart);
                } else {
                    Main.txtView[txtHeart].setText("-1");
                    Create.setBtnImage(btnHeart, R.drawable.heart_plus);
                }
            } else {
                Main.txtView[txtHeart].setText("-1");
                Create.setBtnImage(btnHeart, R.drawable.heart_plus);

                Create.setBtnImage(0, R.drawable.blue_button_off);
                Main.btnView[0].setEnabled(false);
            }
        } else {

            // A locked row turns its heart button into a lock 72/1000 tall and 108/1000 wide at
            // 630/1000 across, labelled with the unlock level. The matching game button is
            // disabled.
            Main.btnParams[btnHeart].topMargin = (Main.pxHSet) + ((Main.pxH * 168) / 1000);
            Main.btnParams[btnHeart].leftMargin = (Main.pxWSet) + ((Main.pxW * 630) / 1000);

            Main.btnParams[btnHeart].height = (Main.pxH * 72) / 1000;
            Main.btnParams[btnHeart].width = (Main.pxW * 108) / 1000;

            Create.setBtnImage(btnHeart, R.drawable.lock);
            Main.btnView[btnHeart].setText(String.valueOf(Data.ARR_LOCK_Q[0]));

            Create.setBtnImage(0, R.drawable.blue_button_off);
            Main.btnView[0].setEnabled(false);

        }

        if (Data.ARR_LOCK_Q[1] <= Main.userLevel) {

            // Cost 2: a full heart if circle covers it, heart_plus if circle is 0. Otherwise the
            // cost is split, e.g. circle 1 shows "-1" heart and "-1" heart_plus.
            if (circle >= 2) {
                Main.txtView[(txtHeart + 3)].setText("-2");
                Create.setBtnImage(btnHeart + 1, R.drawable.heart);
            } else {

                if (circle == 0) {
                    Main.txtView[(txtHeart + 3)].setText("-2");
                    Create.setBtnImage(btnHeart + 1, R.drawable.heart_plus);
                } else {
                    Main.txtView[(txtHeart + 4)].setText("-" + circle);
                    Create.setImage((imgHeart + 2), R.drawable.heart);
                    Main.txtView[(txtHeart + 5)].setText("-" + (2 - circle));
                    Create.setImage((imgHeart + 3), R.drawable.heart_plus);
                }

            }

            // Disabled when regenerated plus stored lives are fewer than this row's cost of 2.
            if ((circle + user) < 2) {

                Create.setBtnImage(1, R.drawable.blue_button_off);
                Main.btnView[1].setEnabled(false);
            }
        } else {


            // Lock placement follows the row's vertical position of y_add + 308 thousandths.
            Main.btnParams[btnHeart + 1].topMargin = (Main.pxHSet) + ((Main.pxH * (y_add + 308)) / 1000);
            Main.btnParams[btnHeart + 1].leftMargin = (Main.pxWSet) + ((Main.pxW * 630) / 1000);

            Main.btnParams[btnHeart + 1].height = (Main.pxH * 72) / 1000;
            Main.btnParams[btnHeart + 1].width = (Main.pxW * 108) / 1000;

            Create.setBtnImage(btnHeart + 1, R.drawable.lock);
            Main.btnView[(btnHeart + 1)].setText(String.valueOf(Data.ARR_LOCK_Q[1]));

            Create.setBtnImage(1, R.drawable.blue_button_off);
            Main.btnView[1].setEnabled(false);

        }

        if (Data.ARR_LOCK_Q[2] <= Main.userLevel) {

            if (circle >= 3) {
                Main.txtView[(txtHeart + 6)].setText("-3");
                Create.setBtnImage(btnHeart + 2, R.drawable.heart);
            } else {

                if (circle == 0) {
                    Main.txtView[(txtHeart + 6)].setText("-3");
                    Create.setBtnImage(btnHeart + 2, R.drawable.heart_plus);
                } else {
                    // Split label example for cost 3 with circle 2: "-2" next to a heart and "-1"
                    // next to heart_plus.
                    Main.txtView[(txtHeart + 7)].setText("-" + circle);
                    Create.setImage((imgHeart + 4), R.drawable.heart);
                    Main.txtView[(txtHeart + 8)].setText("-" + (3 - circle));
                    Create.setImage((imgHeart + 5), R.drawable.heart_plus);
                }

            }

            if ((circle + user) < 3) {
                Create.setBtnImage(2, R.drawable.blue_button_off);
                Main.btnView[2].setEnabled(false);
            }

        } else {

            Main.btnParams[btnHeart + 2].topMargin = (Main.pxHSet) + ((Main.pxH * (y_add + 448)) / 1000);
            Main.btnParams[btnHeart + 2].leftMargin = (Main.pxWSet) + ((Main.pxW * 630) / 1000);

            Main.btnParams[btnHeart + 2].height = (Main.pxH * 72) / 1000;
            Main.btnParams[btnHeart + 2].width = (Main.pxW * 108) / 1000;

            Create.setBtnImage(btnHeart + 2, R.drawable.lock);
            Main.btnView[(btnHeart + 2)].setText(String.valueOf(Data.ARR_LOCK_Q[2]));

            Create.setBtnImage(2, R.drawable.blue_button_off);
            Main.btnView[2].setEnabled(false);
        }

        if (Data.ARR_LOCK_Q[3] <= Main.userLevel) {

            if (circle >= 4) {
                Main.txtView[(txtHeart + 9)].setText("-4");
                Create.setBtnImage(btnHeart + 3, R.drawable.heart);
            } else {

                if (circle == 0) {
                    Main.txtView[(txtHeart + 9)].setText("-4");
                    Create.setBtnImage(btnHeart + 3, R.drawable.heart_plus);
                } else {
                    Main.txtView[(txtHeart + 10)].setText("-" + circle);
                    Create.setImage((imgHeart + 6), R.drawable.heart);
                    Main.txtView[(txtHeart + 11)].setText("-" + (4 - circle));
                    Create.setImage((imgHeart + 7), R.drawable.heart_plus);
                }

            }

            // Disabled when fewer than four lives are available in total.
            if ((circle + user) < 4) {
                Create.setBtnImage(3, R.drawable.blue_button_off);
                Main.btnView[3].setEnabled(false);
            }

        } else {
            Main.btnParams[btnHeart + 3].topMargin = (Main.pxHSet) + ((Main.pxH * (y_add + 588)) / 1000);
            Main.btnParams[btnHeart + 3].leftMargin = (Main.pxWSet) + ((Main.pxW * 630) / 1000);

            Main.btnParams[btnHeart + 3].height = (Main.pxH * 72) / 1000;
            Main.btnParams[btnHeart + 3].width = (Main.pxW * 108) / 1000;

            Create.setBtnImage(btnHeart + 3, R.drawable.lock);
            Main.btnView[(btnHeart + 3)].setText(String.valueOf(Data.ARR_LOCK_Q[3]));

            Create.setBtnImage(3, R.drawable.blue_button_off);
            Main.btnView[3].setEnabled(false);

        }

        if (Data.ARR_LOCK_Q[4] <= Main.userLevel) {

            if (circle >= 5) {
                Main.txtView[(txtHeart + 12)].setText("-5");
                Create.setBtnImage(btnHeart + 4, R.drawable.heart);
            } else {

                if (circle == 0) {
                    Main.txtView[(txtHeart + 12)].setText("-5");
                    Create.setBtnImage(btnHeart + 4, R.drawable.heart_plus);
                } else {
                    // For cost 5 with circle 3: "-3" heart and "-2" heart_plus.
                    Main.txtView[(txtHeart + 13)].setText("-" + circle);
                    Create.setImage((imgHeart + 8), R.drawable.heart);
                    Main.txtView[(txtHeart + 14)].setText("-" + (5 - circle));
                    Create.setImage((imgHeart + 9), R.drawable.heart_plus);
                }

            }

            if ((circle + user) < 5) {
                Create.setBtnImage(4, R.drawable.blue_button_off);
                Main.btnView[4].setEnabled(false);
            }

        } else {
            Main.btnParams[btnHeart + 4].topMargin = (Main.pxHSet) + ((Main.pxH * (y_add + 728)) / 1000);
            Main.btnParams[btnHeart + 4].leftMargin = (Main.pxWSet) + ((Main.pxW * 630) / 1000);

            Main.btnParams[btnHeart + 4].height = (Main.pxH * 72) / 1000;
            Main.btnParams[btnHeart + 4].width = (Main.pxW * 108) / 1000;

            Create.setBtnImage(btnHeart + 4, R.drawable.lock);
            Main.btnView[(btnHeart + 4)].setText(String.valueOf(Data.ARR_LOCK_Q[4]));

            Create.setBtnImage(4, R.drawable.blue_button_off);
            Main.btnView[4].setEnabled(false);
        }

    }

    //---------------------------------------------------------------------------------------------//

    int gen = ++lifeGen;

    /**
     * Background loop that checks the life timer once a second. It touches views only through
     * Main.handler, and only when the regenerated count changes. It exits when the page is left,
     * boolLife is cleared, or a newer instance changes lifeGen.
     */
    Thread runLife = new Thread(new Runnable() {
        public void run() {

            int num = -1;

            long lifeNow2 = 0;

            while (Main.goPage == 40 && boolLife && gen == lifeGen) {


                lifeNow2 = (Main.userLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)));

                if (lifeNow2 < 0) {

                    // After the timer expires, setHeart(10) treats every row as fully regenerated.
                    // Clearing boolLife ends this loop on its next check.
                    Main.handler.post(new Runnable() {
                        public void run() {

                            if (Main.goPage == 40) {

                                setHeart(10, Main.userLife);

                                boolLife = false;
                            }
                        }
                    });

                } else {

                    // Example: 50 minutes left is 3,000,000 ms; / 900,000 = 3, so 4 - 3 = 1
                    // regenerated life.
                    long lifeNow = 4L - (lifeNow2 / 900000L);

                    // num starts at -1, so the first pass always posts an update.
                    if (num != lifeNow) {
                        num = (int) lifeNow;

                        final int LIFE_NOW = num;

                        Main.handler.post(new Runnable() {
                            public void run() {

                                if (Main.goPage == 40) {
                                    setHeart(LIFE_NOW, Main.userLife);
                                }
                            }
                        });
                    }
                }

                // Sleeps one second between checks. An interrupt is only logged and the loop
                // continues.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    });

    /**
     * Polls every 250 ms while page 40 is shown. When reward availability differs from boolReward
     * the page is rebuilt, except after a completed reward bonus, when polling stops.
     */
    static Runnable loadVideo = new Runnable() {
        public void run() {

            if (Main.goPage == 40) {

                if (boolReward != AdsRewarded.checkRewardLifeTime()) {
                    if (Main.rewardBonusDone != 1) {

                        goStart();

                    } else {
                        return;
                    }
                } else {
                    Main.handler.postDelayed(loadVideo, 250);
                }
            }
        }

    };


    /**
     * Updates the bonus button with a countdown every 999 ms and rebuilds the page once it reaches
     * zero. Here the count loop checks thresholds i*interval, so its first check is against 0.
     */
    static Runnable timer = new Runnable() {
        public void run() {

            if (Main.goPage == 40) {

                long lifeTimeBonus = 0;

                long videoCountTimer = System.currentTimeMillis();
                int lifeTimeBonusCount = 0;
                String textBonus = DataText.bonus;

                lifeTimeBonus = (Main.userRewardLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)));
                if (lifeTimeBonus < 0) {
                    for (int i = 0; i < (Main.userRewardAdLifeCount - 1); ++i) {
                        int calc = -(i * Main.userRewardAdLifeCountMinute * 60000);
                        if (lifeTimeBonus < calc) {
                            lifeTimeBonusCount++;
                        }
                    }
                }

                // Adds back count*interval to get the time to the next stacking boundary. Example
                // with 30-minute intervals at -40 min: the count is 2, so -40 + 60 = 20 minutes
                // and the label shows "20:00".
                lifeTimeBonus = (Main.userRewardLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow))) + (Main.userRewardAdLifeCountMinute * lifeTimeBonusCount * 60000);
                if (lifeTimeBonus > 0) {
                    // Formatting examples: 3,725,000 ms gives "1:02:05", 65,000 ms gives "1:05",
                    // and 9,000 ms gives just "9".
                    long timeH = lifeTimeBonus / 3600000;
                    long timeM = (lifeTimeBonus - (timeH * 3600000)) / 60000;
                    long timeS = (lifeTimeBonus - ((timeH * 3600000) + (timeM * 60000))) / 1000;

                    String time = "";

                    if (timeH > 0) {
                        time += timeH + ":";
                    }

                    if (timeH > 0) {
                        if (timeM > 9) {
                            time += timeM + ":";
                        } else {
                            time += "0" + timeM + ":";
                        }

                    } else {
                        if (timeM < 1) {
                            time += "";
                        } else {
                            time += timeM + ":";
                        }
                    }

                    if (timeS > 9) {
                        time += timeS + "";
                    } else {

                        if (timeM > 0 || timeH > 0) {
                            time += "0" + timeS + "";
                        } else {
                            time += timeS + "";
                        }

                    }

                    if (Main.userRewardAdLifeCount > 1 && lifeTimeBonusCount > 0) {
                        if (lifeTimeBonusCount == 1) {
                            textBonus = DataText.bonus;
                        } else {
                            textBonus = DataText.bonus + " " + lifeTimeBonusCount + "x";
                        }
                    }

                    Main.btnView[btnBonus].setText(textBonus + "\n" + time);

                    // Reschedules itself just under a second later so the seconds display keeps
                    // up.
                    Main.handler.postDelayed(timer, 999);

                } else {
                    // At the boundary the page is rebuilt so the reward count and label are
                    // recomputed.
                    goStart();
                }
            }

        }

    };

//---------------------------------------------------------------------------------------------//

}
