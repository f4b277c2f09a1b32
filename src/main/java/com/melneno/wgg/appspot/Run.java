/*
 * Drives the app's timed UI updates from one place. Static Runnables reschedule themselves on the
 * shared handler imported from Main to run the question timer, the menu clock, the continue
 * prompt, cooldown labels and blinking result labels. Instance Threads build the question set and
 * run second-by-second countdowns, and hand every view change to the handler with post. Most loops
 * continue only while the global goPage still equals the page they serve, so leaving that page
 * ends them. Server-based countdowns estimate the current server time as userTimeServer plus local
 * time elapsed since userTimeNow, and subtract that from a stored target time.
 */
package com.melneno.wgg.appspot;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.melneno.wgg.appspot.Main.*;

public class Run {

    /**
     * Override values for the per-question count fields used by runLoading for two fixed user ids;
     * -1 means no override is set.
     */
    static int presetC = -1;
    static int presetCC = -1;
    static int[] presetB = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

     /**
      * Once posted, ticks about once a second. Trace with timer 3: the labels shown are 3, 2, 1,
      * then 0, and on the tick that shows 0 the timer becomes -1 and the timeout answer is sent.
      * Nothing here removes the callback, so it must be removed from outside to stop.
      */
     static Runnable runTimer = new Runnable() {
    @Override
    public void run() {
        try {
            // Reposting before the body runs keeps the loop alive even when the body throws,
            // because the exception is caught and ignored.
            handler.postDelayed(this, 999);
            btnView[GameUI.btnTimer].setText(Integer.toString(timer));

            if (timer > 0) {
                timer--;
            } else if (timer == 0) {
                // Moving to -1 before reporting the timeout makes sure isRightAnswer("timeOut")
                // fires once, not on every later tick.
                timer = -1;
                Game.isRightAnswer("timeOut");
            }
        } catch (Exception e) {

        }
    }
};

      static Runnable runClock = new Runnable() {
    @Override
    public void run() {
        // Reposting happens only on page 20, so the clock stops by itself once another page is
        // shown. Updates are 60 s apart and are not aligned to the minute boundary.
        if (goPage == 20) {
            handler.postDelayed(this, 60000);

            String strTimeZone;
            Calendar datetime = Calendar.getInstance();

            if (DateFormat.is24HourFormat(context)) {
                String strClock = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
                // Drops a leading zero, so "09:05" is shown as "9:05".
                if (strClock.charAt(0) == '0') {
                    strClock = strClock.substring(1, strClock.length());
                }
                txtView[Menu2.txtClock1].setText(strClock);
                // In 24-hour mode the AM/PM label is cleared, so a suffix left from 12-hour mode
                // does not remain.
                txtView[Menu2.txtClock2].setText("");
            } else {
                String strClock = new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime());
                if (strClock.charAt(0) == '0') {
                    strClock = strClock.substring(1, strClock.length());
                }
                strTimeZone = (datetime.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";
                txtView[Menu2.txtClock1].setText(strClock);
                txtView[Menu2.txtClock2].setText(strTimeZone);
            }
        }
    }
};

     static Runnable runTimeToContinue = new Runnable() {
    @Override
    public void run() {
        // Reposting depends on goPageConfirm being 1, so the countdown ends once the confirm page
        // closes.
        if (goPageConfirm == 1) {
            try {
                if (goPageConfirm != 1) {
                    return;
                }
                handler.postDelayed(this, 999);

                // The remaining time is a two-hour window (7,200,000 ms) measured from
                // timeToContinue.
                long millis = 60 * 60 * 2 * 1000 - (System.currentTimeMillis() - timeToContinue);

                if (millis <= 0) {
                    // When the window has run out, pressing No declines the continue, and no
                    // repost is left pending after this return.
                    btnView[MenuConfirm.btnNo].performClick();
                    return;
                }
                long minutes = millis / (60 * 1000);
                // Example: 65,000 ms left gives 1 minute and 5 seconds, which is shown as "1:05"
                // because of the zero padding below.
                long seconds = (millis - minutes * 60 * 1000) / 1000;

                String strTime;
                if (seconds < 10) {
                    strTime = minutes + ":0" + seconds;
                } else {
                    strTime = minutes + ":" + seconds;
                }

                btnView[MenuConfirm.btnText].setText(DataText.continueGame + "\n" + strTime);
            } catch (Exception e) {
                // Fallback if updating the prompt fails: press No, and if that also throws, clear
                // the continue flag, save with mode 7 and return to start with mode 1.
                try {
                    btnView[MenuConfirm.btnNo].performClick();
                } catch (Exception e2) {
                    gameContinue = 0;
                    saveAll(7);
                    MenuConnect.goStart(1);
                }
            }
        }
    }
};

     static Runnable runReportTimer = new Runnable() {
    @Override
    public void run() {
        // The label is updated only on page 51, but the count continues on other pages so the
        // cooldown keeps running.
        handler.postDelayed(this, 999);

        if (MenuReport.reportTime > 0) {
            MenuReport.reportTime--;
            if (goPage == 51) {
                btnView[MenuReport.btnSend].setText(DataText.wait + " " + MenuReport.reportTime + "s");
            }
        } else if (MenuReport.reportTime == 0) {
            if (goPage == 51) {
                btnView[MenuReport.btnSend].setText(DataText.send);
                MenuReport.textCorrection();
            }
            // This runs after the postDelayed above, so it cancels the repost that was just queued
            // and ends the loop.
            handler.removeCallbacks(runReportTimer);
        }
    }
};

      /**
       * Counts Menu1Start.timer down. The OK button is enabled only after this timer and
       * MenuReport.reportTime have both reached zero, so a running report cooldown holds the
       * button in its waiting state.
       */
      static Runnable runMessageTimer = new Runnable() {
    @Override
    public void run() {
        handler.postDelayed(this, 999);

        if (Menu1Start.timer > 0) {
            Menu1Start.timer--;
            btnView[Menu1Start.btnOk].setText(DataText.wait + " " + Menu1Start.timer + "s");
        } else {
            if (MenuReport.reportTime <= 0) {
                btnView[Menu1Start.btnOk].setText(DataText.ok);
                Create.setBtnImage(Menu1Start.btnOk, base);
                btnView[Menu1Start.btnOk].setEnabled(true);
                // Cancels the repost queued at the top of this run, so the loop stops once the
                // button is enabled.
                handler.removeCallbacks(runMessageTimer);
            }
        }
    }
};

     /**
      * Blinks the result labels every 250 ms. When both flags are set, all three labels flip
      * together, keyed on txtNewBest's state.
      */
     static Runnable runBestAndLevelUp = new Runnable() {
    @Override
    public void run() {
        try {
            handler.postDelayed(this, 250);
            if (GameFinishTable.boolBest && GameFinishTable.boolLevelUp) {
                if (txtView[GameFinishTable.txtNewBest].getVisibility() == View.VISIBLE) {
                    txtView[GameFinishTable.txtXp].setVisibility(View.INVISIBLE);
                    txtView[GameFinishTable.txtNewBest].setVisibility(View.INVISIBLE);
                    txtView[GameFinishTable.txtNewScore].setVisibility(View.INVISIBLE);
                } else {
                    txtView[GameFinishTable.txtNewBest].setVisibility(View.VISIBLE);
                    txtView[GameFinishTable.txtXp].setVisibility(View.VISIBLE);
                    txtView[GameFinishTable.txtNewScore].setVisibility(View.VISIBLE);
                }
                // Return so the level-up block below does not flip txtXp a second time in the same
                // tick, which would undo the flip done here.
                return;
            } else if (GameFinishTable.boolBest) {
                if (txtView[GameFinishTable.txtNewBest].getVisibility() == View.VISIBLE) {
                    txtView[GameFinishTable.txtNewBest].setVisibility(View.INVISIBLE);
                    txtView[GameFinishTable.txtNewScore].setVisibility(View.INVISIBLE);
                } else {
                    txtView[GameFinishTable.txtNewBest].setVisibility(View.VISIBLE);
                    txtView[GameFinishTable.txtNewScore].setVisibility(View.VISIBLE);
                }
            }
            // Reached when only one flag is set, or when neither is. With only levelUp set, txtXp
            // blinks on its own.
            if (GameFinishTable.boolLevelUp) {
                if (txtView[GameFinishTable.txtXp].getVisibility() == View.VISIBLE) {
                    txtView[GameFinishTable.txtXp].setVisibility(View.INVISIBLE);
                } else {
                    txtView[GameFinishTable.txtXp].setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }
};

      /**
       * Fills the question slots off the handler's thread. A Thread object can be started only
       * once, so each load needs a fresh Run instance.
       */
      Thread runLoading = new Thread(new Runnable() {
    @Override
    public void run() {
        Log.v("start", "start");

        long time = System.nanoTime();
        if (training == 1) {
            // In training mode, shuffles qBaseTraining with (questMax - 1) * 2 random swap
            // attempts. Each question is a record of four ints at r*4 to r*4+3. Example: questMax
            // 10 gives 18 attempts, and record 3 occupies indexes 12 to 15. A pair with equal
            // indexes is skipped.
            for (int i = 0; i < (questMax - 1) * 2; i++) {
                int r1 = random.nextInt(questMax);
                int r2 = random.nextInt(questMax);
                if (r1 != r2) {
                    try {
                        int tmp = qBaseTraining[r1 * 4];
                        qBaseTraining[r1 * 4] = qBaseTraining[r2 * 4];
                        qBaseTraining[r2 * 4] = tmp;

                        tmp = qBaseTraining[r1 * 4 + 1];
                        qBaseTraining[r1 * 4 + 1] = qBaseTraining[r2 * 4 + 1];
                        qBaseTraining[r2 * 4 + 1] = tmp;

                        tmp = qBaseTraining[r1 * 4 + 2];
                        qBaseTraining[r1 * 4 + 2] = qBaseTraining[r2 * 4 + 2];
                        qBaseTraining[r2 * 4 + 2] = tmp;

                        tmp = qBaseTraining[r1 * 4 + 3];
                        qBaseTraining[r1 * 4 + 3] = qBaseTraining[r2 * 4 + 3];
                        qBaseTraining[r2 * 4 + 3] = tmp;
                    } catch (Exception e) {
                        // If a swap fails, quest is pushed past questMax and the counts are sent
                        // to stats.
                        quest = questMax + 1;
                        Data.stats("EXC_RUN_LOADING", gameContinue + "|" + questMax + "|" + quest);
                    }
                }
            }
        }
        // Starts from the current questStart, not from 0, so slots below it are left as they are.
        while (questStart < questMax) {
            if (training == 0) {
                // After the pick, the shared statics diff, cnt, cntC and opt are copied into the
                // four fields of this slot's record.
                GameLoading.pickUpQuestion();
                qBase[questStart * 4] = diff;
                qBase[questStart * 4 + 1] = cnt;
                qBase[questStart * 4 + 2] = cntC;
                qBase[questStart * 4 + 3] = opt;
                // For either of two fixed user ids, when ratings are hidden and presetC has been
                // set, the two count fields are replaced with the presets.
                if ((userId.intern() == "1000100101" || userId.intern() == "1000101010") && showRatings == 0 && presetC != -1) {
                    qBase[questStart * 4 + 1] = presetC;
                    qBase[questStart * 4 + 2] = presetCC;
                }
            } else {
                qBase[questStart * 4] = qBaseTraining[questStart * 4];
                qBase[questStart * 4 + 1] = qBaseTraining[questStart * 4 + 1];
                qBase[questStart * 4 + 2] = qBaseTraining[questStart * 4 + 2];
                qBase[questStart * 4 + 3] = qBaseTraining[questStart * 4 + 3];
            }

            // Builds the question for this slot from its four record fields.
            Questions.selectQuestion(questStart, qBase[questStart * 4], qBase[questStart * 4 + 1], qBase[questStart * 4 + 2], qBase[questStart * 4 + 3]);

            questStart++;
        }
        time = System.nanoTime() - time;
        Log.v("time", time / 1000000 + "");
        // Waits 100 ms, then on the handler clears RunConnect.boolRun and starts the game.
        // Data.setStartGame runs only for a new game that is not training.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.v("end", "end");

                RunConnect.boolRun = false;
                if (training == 0 && gameContinue == 0) {
                    Data.setStartGame();
                }
                Game.goStart();
            }
        }, 100);
    }
}); // end runLoading

      /**
       * Blinks txtAnswerSmall at most 10 times, 500 ms apart (about 5 s), and stops sooner once
       * txtAnswerMain is no longer visible. Visibility is read on this thread, while changes are
       * posted to the handler.
       */
      Thread threadTapToContinue = new Thread(new Runnable() {
    @Override
    public void run() {
        //Animation effect 'flash' TapToContinue
        for (int i = 10; i > 0 && txtView[GameUI.txtAnswerMain].getVisibility() == View.VISIBLE; i--) {
            try {
                Thread.sleep((long) 500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (txtView[GameUI.txtAnswerSmall].getVisibility() == View.VISIBLE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        txtView[GameUI.txtAnswerSmall].setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        txtView[GameUI.txtAnswerSmall].setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        // The final post leaves the label visible, whatever state the blinking stopped in.
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtView[GameUI.txtAnswerSmall].setVisibility(View.VISIBLE);
            }
        });
    }
});

     /**
      * Counts down the treasure timer once a second while Menu2Treasure.boolRun is true.
      */
     Thread runTreasure = new Thread(new Runnable() {
    @Override
    public void run() {
        long time = System.nanoTime();

        Menu2Treasure.timeOut = false;
        while (Menu2Treasure.boolRun) {
            try {
                // Keeps a steady one-second beat by subtracting the time spent since the last
                // wake. Example: if 30 ms have passed, it sleeps 970 ms.
                Thread.sleep(1000 - (System.nanoTime() - time) / 1000000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            time = System.nanoTime();

            // boolRun is checked again because it may have been cleared during the sleep.
            if (Menu2Treasure.boolRun) {
                Menu2Treasure.time--;

                if (!Menu2Treasure.timeOut) {
                    // The bar fraction is in thousandths of pxW. Example: timeMax 60 and time 30
                    // give 100/60*30*8.62, which rounds to 431, so the width is 43.1% of pxW. At
                    // full time the width is 86.2%.
                    final int finScoreWidth =  (int)Math.round(100 / (double) Menu2Treasure.timeMax * Menu2Treasure.time * 8.62);
                    // XP falls linearly by tick for each elapsed second. Example: plusXpMax 1000,
                    // tick 10, timeMax 60 and time 30 give 1000 - 10*30 = 700.
                    final long finPlusXp = Math.round(Menu2Treasure.plusXpMax - Menu2Treasure.tick * (Menu2Treasure.timeMax - Menu2Treasure.time));
                    final String txtPlusXp = numberFormat.format(Math.round(finPlusXp * 1)) + " XP";

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the handler, because the run may have ended before
                            // this post executes.
                            if (Menu2Treasure.boolRun) {
                                imgParams[Menu2Treasure.imgBarLine].width = pxW * finScoreWidth / 1000;
                                imgView[Menu2Treasure.imgBarLine].setLayoutParams(imgParams[Menu2Treasure.imgBarLine]);

                                Menu2Treasure.plusXp = finPlusXp;
                                txtView[Menu2Treasure.txtXp].setText(txtPlusXp);

                                // Only an XP value of exactly 0 marks the timeout. That turns off
                                // further bar and XP updates and shows the timeout texts.
                                if (finPlusXp == 0) {
                                    Menu2Treasure.timeOut = true;
                                    txtView[Menu2Treasure.txtXp].setText(DataText.finishThePuzzle);
                                    txtView[Menu2Treasure.txtTime].setText(DataText.timeOut);
                                }
                            }
                        }
                    });
                }
            }
        }
    }
});


    /**
     * While page 261 is shown, checks once a second whether 10 minutes have passed since
     * rankingReloadTime. While that holds and the app is not paused, a reload with goStart(12) is
     * posted each second, until rankingReloadTime or goPage changes.
     */
    Thread runRankingReload = new Thread(new Runnable() {
    @Override
    public void run() {
        while (goPage == 261) {

            long time = System.currentTimeMillis();
            if ((time - rankingReloadTime) > 600000) { //10 min.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pause == 0) {
                            MenuConnect.goStart(12);
                        }
                    }
                });
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
});

     /**
      * On page 20, sets the menu bubble icon from quest, ad and treasure state.
      */
     Thread runQuest1 = new Thread(new Runnable() {
    @Override
    public void run() {
        if (goPage == 20) {
            // A treasure count of 100 or more shows the chest bubble first, and later ticks can
            // replace it.
            if (userTreasure >= 100) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Create.setImage(Menu2.imgBubble, R.drawable.bubble_chest);
                    }
                });
            }
        }

        long time = System.currentTimeMillis();
        // Remaining quest time is the target minus the estimated server time. Example:
        // userTimeServer 1,000,000, userTimeNow 500 and now 2,500 give an estimate of 1,002,000,
        // so a target of 1,062,000 leaves 60,000 ms.
        long timeDiff = userQuestTime - (userTimeServer + (time - userTimeNow));
        // While the quest period is still running, a flag still marked accepted is cleared and
        // saved with mode 5.
        if (timeDiff > 0 && goPage == 20 && questAccepted == 1) {
            questAccepted = 0;
            saveAll(5);
        }

        while (goPage == 20) {
            // Each setImage replaces the previous one, so later checks win. The exclamation mark
            // overrides the others once progress userQuests[1] reaches userQuests[2] after the
            // quest time has passed. The ad bubble is set regardless of quest time, but either
            // question-mark check can override it once time has passed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    long timeDiff = userQuestTime - (userTimeServer + (time - userTimeNow));
                    if (goPage == 20 && questAccepted2 == 0 && timeDiff < 0) {
                        Create.setImage(Menu2.imgBubble, R.drawable.interrogation);
                    }

                    if (AdsRewarded.checkRewardBonusTime()) {
                        Create.setImage(Menu2.imgBubble, R.drawable.bubble_ad);
                    }

                    if (goPage == 20 && questAccepted == 0 && timeDiff < 0) {
                        Create.setImage(Menu2.imgBubble, R.drawable.interrogation);
                    }
                    if (goPage == 20 && userQuests[1] >= userQuests[2] && timeDiff < 0) {
                        Create.setImage(Menu2.imgBubble, R.drawable.exclamation);
                    }
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
});

    Thread runQuest2 = new Thread(new Runnable() {
        @Override
        public void run() {
            long time = System.currentTimeMillis();
            long timeDiff = userQuestTime - (userTimeServer + (time - userTimeNow));
            // While the quest period runs and page 231 is shown, pushes a formatted countdown to
            // the ads quest view or the normal quest view, chosen by Menu2Quests.what.
            while (timeDiff > 0 && goPage == 231) {
                time = System.currentTimeMillis();
                timeDiff = userQuestTime - (userTimeServer + (time - userTimeNow));
                long hour = timeDiff / (60 * 60 * 1000);
                long minutes = (timeDiff - hour * (60 * 60 * 1000)) / (1000 * 60);
                long seconds = (timeDiff - hour * (60 * 60 * 1000) - minutes * (1000 * 60)) / 1000;

                // Hours appear only when nonzero and then force two-digit minutes. Minutes appear
                // only when nonzero and then force two-digit seconds. Examples: 3,725,000 ms gives
                // "1:02:05", 65,000 gives "1:05" and 9,000 gives "9".
                final String text = (hour > 0 ? (hour + ":") : "") + (hour > 0 ? ((minutes > 9) ? (minutes + ":") : ("0" + minutes + ":")) : (minutes < 1 ? "" : (minutes + ":"))) + ((seconds > 9) ? seconds : ((minutes > 0 || hour > 0) ? ("0" + seconds) : (seconds + "")));

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Menu2Quests.what == 1) {
                            if (goPage == 231) {
                                Menu2QuestsAds.setQuest(text);
                            }
                        } else {
                            if (goPage == 231) {
                                Menu2Quests.setQuest(text);
                            }
                        }
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // When the countdown ends on this page, the text is cleared. The page is checked again
            // inside the post because it may change before that post runs.
            if (goPage == 231) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Menu2Quests.what == 1) {
                            if (goPage == 231) {
                                Menu2QuestsAds.setQuest("");
                            }
                        } else {
                            if (goPage == 231) {
                                Menu2Quests.setQuest("");
                            }
                        }
                    }
                });
            }
        }
    });

     /**
      * Runs while page 20 or page 1 is shown. It shows the number of lives and the time until the
      * next life, from userLifeTime.
      */
     Thread runLife = new Thread(new Runnable() {
    @Override
    public void run() {
        while (goPage == 20 || goPage == 1) {
            long time = System.currentTimeMillis();
            long timeDiff = userLifeTime - (userTimeServer + (time - userTimeNow));

            // When the refill time has passed, lives are full: page 20 shows 5 and an empty clock,
            // and page 1 calls Menu4.goStart.
            if (timeDiff < 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (goPage == 20) {
                            txtView[Menu2.txtHearth - 1].setText("");
                            txtView[Menu2.txtHearth].setText(5 + "");
                            Menu2.boolLife = false;
                        } else if (goPage == 1) {
                            Menu4.goStart();
                        }
                    }
                });
            } else {

                // Each 15-minute block still left is one missing life. Example: 20 minutes left
                // gives 1,200,000 / 900,000 = 1, so 3 lives.
                final long lives = 4 - timeDiff / (15 * 60 * 1000);
                long minutes = timeDiff / (60 * 1000);
                long seconds = (timeDiff - minutes * 60 * 1000) / 1000;
                // Minutes left until the next life. Example: 20 minutes left minus (4 - 3) * 15
                // gives 5, so the clock shows "5:00".
                final long minutes_in_life = minutes - ((4 - lives) * 15);

                String txtSeconds;
                // Under one minute, seconds are shown unpadded with no minutes part, so 40 s left
                // shows "40".
                if (seconds < 10 && minutes_in_life == 0) {
                    txtSeconds = seconds + "";
                } else if (seconds < 10) {
                    txtSeconds = "0" + seconds;
                } else {
                    txtSeconds = seconds + "";
                }
                String txtMinutes;
                if (minutes_in_life == 0) {
                    txtMinutes = "";
                } else {
                    txtMinutes = minutes_in_life + ":";
                }

                final String clock = txtMinutes + txtSeconds;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (goPage == 20) {
                            // The clock label sits one index before the count label in txtView.
                            txtView[Menu2.txtHearth - 1].setText(clock);
                            txtView[Menu2.txtHearth].setText(lives + "");
                        } else if (goPage == 1) {
                            txtView[Menu4OutOfLives.txtTime].setText(clock);
                        }
                    }
                });
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
});

      /**
       * Same countdown as runQuest2, but for userExchangeTime on shop page 241. The label is
       * cleared once the time has passed.
       */
      Thread runExchange = new Thread(new Runnable() {
    @Override
    public void run() {
        long time = System.currentTimeMillis();
        long timeDiff = userExchangeTime - (userTimeServer + (time - userTimeNow));
        while (timeDiff > 0 && goPage == 241) {
            time = System.currentTimeMillis();
            timeDiff = userExchangeTime - (userTimeServer + (time - userTimeNow));
            long hour = timeDiff / (60 * 60 * 1000);
            long minutes = (timeDiff - hour * (60 * 60 * 1000)) / (1000 * 60);
            long seconds = (timeDiff - hour * (60 * 60 * 1000) - minutes * (1000 * 60)) / 1000;

            final String text = (hour > 0 ? (hour + ":") : "") + (hour > 0 ? ((minutes > 9) ? (minutes + ":") : ("0" + minutes + ":")) : (minutes < 1 ? "" : (minutes + ":"))) + ((seconds > 9) ? seconds : ((minutes > 0 || hour > 0) ? ("0" + seconds) : (seconds + "")));

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (goPage == 241) {
                        Menu2Shop.setExchangeTime(text);
                    }
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (goPage == 241) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (goPage == 241) {
                        Menu2Shop.setExchangeTime("");
                    }
                }
            });
        }
    }
});

     /**
      * Posted to the handler. It shrinks the text of answer buttons whose text wraps past two
      * lines, then re-enables answering.
      */
     static void answerButtonCorrection() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int diff = Main.diffSet;
                    if (diff > 3) {
                        diff = 3;
                    }
                    // The button count is min(diffSet, 3) * 2 + 2, so 4, 6 or 8 buttons.
                    for (int i = 0; i < diff * 2 + 2; i++) {
                        if (btnView[GameUI.btnButtons + i].getLineCount() > 2) {

                            // The line counts of the views 16 and 8 slots after each button choose
                            // how much the text shrinks, and more lines mean a smaller size.
                            // Example: 6 lines on the view 16 slots after gives a factor of 4.8.
                            if (btnView[GameUI.btnButtons + i + 16].getLineCount() > 7) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 5.5f);
                            } else if (btnView[GameUI.btnButtons + i + 16].getLineCount() > 6) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 5.2f);
                            } else if (btnView[GameUI.btnButtons + i + 16].getLineCount() > 5) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 4.8f);
                            } else if (btnView[GameUI.btnButtons + i + 16].getLineCount() > 4) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 4.4f);
                            } else if (btnView[GameUI.btnButtons + i + 16].getLineCount() > 3) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 4.0f);
                            } else if (btnView[GameUI.btnButtons + i + 8].getLineCount() > 3) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 3.0f);
                            } else if (btnView[GameUI.btnButtons + i].getLineCount() > 3) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 2.0f);
                            } else if (btnView[GameUI.btnButtons + i].getLineCount() > 2) {
                                btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal - Main.txtCorrection * 1.45f);
                            }
                        }
                    }
                } catch (Exception e) {
                    Data.tracker("Error ID", "RunCorrection 1" + e);
                }
                // GameUI.set runs first. After 250 ms clicks are allowed and totalTime is stamped
                // with nanoTime as the start of answer timing.
                try {
                    GameUI.set();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GameUI.boolClickable = true;
                            Main.totalTime = System.nanoTime();
                        }
                    }, 250);
                } catch (Exception e) {
                    Data.tracker("Error ID", "RunCorrection 2" + e);
                    // If set threw, it is tried again inside the delayed run, before clicks are
                    // enabled.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GameUI.set();
                            GameUI.boolClickable = true;
                            Main.totalTime = System.nanoTime();
                        }
                    }, 250);
                }
            }
        });
    }
}
