/*
 * Runs one quiz game on static state shared with Main, GameUI and Challenge. goStart builds the
 * screen and resets the per-game counters, then calls newQuestion. newQuestion moves Main.quest
 * forward and fills the question views and answer buttons from row Main.quest-1 of Main.qLoad.
 * isRightAnswer grades the reply for that same row, updates statistics and score, and shows the
 * answer panel, so the two calls must alternate for each question. In that row, column 0 feeds
 * Main.diffSet, column 1 is question text or a drawable name, columns 2 and 3 are extra texts,
 * column 4 holds the accepted answers, column 5 the shown answer and columns 6 onward the options;
 * Main.qBase keeps four ints per question.
 */
package com.melneno.wgg.appspot;

import android.view.View;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Game {
    /**
     * Cleared at the start of newQuestion and set only as the last step of isRightAnswer, so in
     * this class it is true only while a graded answer is on screen.
     */
    static boolean infoEnabled;
    static int r_count;

    /**
     * Marks the game as running and builds the main layout before the buttons. Main.quest is not
     * touched here; newQuestion increments it before reading any row.
     */
    static void goStart() {
        Main.gameRunning = 1;
        GameUI.loadMain();
        GameUI.loadButtons();
        // Zeroing infoNewQuestions keeps the repeat-call check in newQuestion from firing on the
        // first question of a new game.
        Main.infoFirstQuestion = 0;
        Main.infoNewQuestions = 0;

        newQuestion();
    }

    /**
     * Shows the next question, or the end screen once Main.quest passes questMax. Any exception in
     * the body is caught below and turned into a crash report that saves and leaves the game.
     */
    static void newQuestion() {
        // The flag stays false until isRightAnswer finishes grading this question.
        infoEnabled = false;
        try {
            Main.infoFirstQuestion++;
            // isRightAnswer resets infoNewQuestions to 0, so a value of 1 here means newQuestion
            // ran twice without an answer in between. The repeat is only reported through the
            // tracker, and the method carries on.
            if (Main.infoNewQuestions == 1) {
                String errorCode = "Double newQuestion() 1.2.212|" + Main.userId;
                Data.tracker("Error ID", errorCode);
            }
            Main.infoNewQuestions = 1;
            // Main.quest is 1-based: question n uses qLoad row n-1 and qBase slots (n-1)*4 to
            // (n-1)*4+3.
            Main.quest++;
            // Every image view that a question can use is hidden and given resource id 0, and zoom
            // is turned off, so nothing from the previous question stays on screen.
            Main.imgView[GameUI.imgFlag].setVisibility(View.GONE);
            int resId = 0;
            Create.setImage(GameUI.imgFlag, resId);
            Main.imgView[GameUI.imgZoom].setVisibility(View.GONE);
            resId = 0;
            Create.setImage(GameUI.imgZoom, resId);
            Main.imgView[GameUI.imgZoomWorld].setVisibility(View.GONE);
            resId = 0;
            Create.setImage(GameUI.imgZoomWorld, resId);
            Main.btnView[GameUI.btnZoom].setVisibility(View.GONE);
            Main.imgView[GameUI.imgEmblem].setVisibility(View.GONE);
            resId = 0;
            Create.setImage(GameUI.imgEmblem, resId);
            GameUI.zoom = false;
            Main.imgView[GameUI.imgQuestion].setVisibility(View.GONE);
            resId = 0;
            Create.setImage(GameUI.imgQuestion, resId);

            // imgFind is only used when restrictions exist, so it is only cleared in that case.
            if (Main.listRestriction.size() > 0) {
                Main.imgView[GameUI.imgFind].setVisibility(View.GONE);
                resId = 0;
                Create.setImage(GameUI.imgFind, resId);
            }

            // Past the last question the end screen starts instead of a new question. Challenge 0
            // leads to the practice finish and any other value to the bonus finish.
            if (Main.quest > Main.questMax) {
                if (Main.challenge == 0) {
                    // With challenge already 0, this test reduces to training != 0, so saveAll(13)
                    // runs only when training is 0.
                    if (!(Main.training == 0 || Main.challenge != 0)) {
                    } else {
                        Main.saveAll(13);
                    }
                    GameFinishPractice.goStart();
                } else {
                    GameFinishBonus.goStart();
                }
            } else {
                // A column-1 value starting with "x_" is a drawable name rather than question
                // text. A value shorter than two characters makes charAt throw, which lands in the
                // crash handler below.
                if (Main.qLoad[Main.quest - 1][1].intern().charAt(0) == 'x' && Main.qLoad[Main.quest - 1][1].intern().charAt(1) == '_') {
                    // A "#" marks a zoomable image: the part before the first "#" is the drawable
                    // for imgQuestion, and the zoom controls are shown with the zoom_plus icon.
                    if (Main.qLoad[Main.quest - 1][1].contains("#")) {
                        Main.imgView[GameUI.imgZoom].setVisibility(View.VISIBLE);
                        Main.imgView[GameUI.imgZoomWorld].setVisibility(View.VISIBLE);
                        Main.btnView[GameUI.btnZoom].setVisibility(View.VISIBLE);
                        Main.imgView[GameUI.imgQuestion].setVisibility(View.VISIBLE);
                        resId = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1].split("#")[0], "drawable", Main.context.getPackageName());
                        Create.setImage(GameUI.imgQuestion, resId);
                        resId = R.drawable.zoom_plus;
                        Create.setImage(GameUI.imgZoom, resId);
                        Main.txtView[GameUI.txtQuestionMain].setText("");

                        if (Main.listRestriction.size() > 0) {
                            for (int i = 0; i < Main.listRestriction.size(); i++) {
                                // Each restriction is tried in list order by inserting
                                // "_<restriction>" before "_find". For example, "x_map_find" with
                                // restriction "a" becomes "x_map_a_find". getIdentifier returns 0
                                // when no such drawable exists, so the first match wins and the
                                // loop stops there.
                                String restrictedMap = Main.qLoad[Main.quest - 1][1].split("#")[0].replace("_find", "_" + Main.listRestriction.get(i) + "_find");
                                int id = Main.context.getResources().getIdentifier(restrictedMap, "drawable", Main.context.getPackageName());
                                if (id != 0) {
                                    Main.imgView[GameUI.imgFind].setVisibility(View.VISIBLE);
                                    resId = id;
                                    Create.setImage(GameUI.imgFind, resId);
                                    break;
                                }


                            }
                        }

                    } else if (Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'd' || Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'r' || Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'c') {
                        // Names ending in 'd', 'r' or 'c' use the large question image, and the
                        // main question text is cleared.
                        Main.imgView[GameUI.imgQuestion].setVisibility(View.VISIBLE);
                        resId = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1], "drawable", Main.context.getPackageName());
                        Create.setImage(GameUI.imgQuestion, resId);
                        Main.txtView[GameUI.txtQuestionMain].setText("");
                    } else if (Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'g') {
                        // Names ending in 'g' go to the flag view.
                        resId = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1], "drawable", Main.context.getPackageName());
                        Create.setImage(GameUI.imgFlag, resId);
                        Main.imgView[GameUI.imgFlag].setVisibility(View.VISIBLE);
                        Main.txtView[GameUI.txtQuestionMain].setText("");
                    } else if (Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'm') {
                        // Names ending in 'm' go to the emblem view.
                        resId = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1], "drawable", Main.context.getPackageName());
                        Create.setImage(GameUI.imgEmblem, resId);
                        Main.imgView[GameUI.imgEmblem].setVisibility(View.VISIBLE);
                        Main.txtView[GameUI.txtQuestionMain].setText("");
                    }
                } else {
                    // Any other value is plain question text.
                    Main.txtView[GameUI.txtQuestionMain].setText(Main.qLoad[Main.quest - 1][1]);
                }
                Main.txtView[GameUI.txtQuestionTop].setText(Main.qLoad[Main.quest - 1][2]);
                Main.txtView[GameUI.txtQuestionSmall].setTextSize(Main.txtSmall);
                // Column 3 may hold several "&"-separated parts. Only the part before the first
                // "&" is shown, and its size is adjusted the same way as in the plain case.
                if (Main.qLoad[Main.quest - 1][3].contains("&")) {
                    Main.txtView[GameUI.txtQuestionSmall].setText(Main.qLoad[Main.quest - 1][3].split("&")[0]);
                    Create.correctSizeTxtId(1000, Main.qLoad[Main.quest - 1][3].split("&")[0], GameUI.txtQuestionSmall);
                } else {
                    Main.txtView[GameUI.txtQuestionSmall].setText(Main.qLoad[Main.quest - 1][3]);
                    Create.correctSizeTxtId(1000, Main.qLoad[Main.quest - 1][3], GameUI.txtQuestionSmall);
                }

                // Outside training each question starts a 60-second countdown. It starts at 59
                // when isLoadedTimer is set; isRightAnswer then adds one second to totalTime and
                // clears the flag. Training uses -2 instead, and isRightAnswer later sets -1 after
                // grading.
                if (Main.training == 0) {
                    Main.timer = 60;
                    if (Main.isLoadedTimer) {
                        Main.timer = 59;
                    }
                    Main.timerMax = 60;
                    Main.btnView[GameUI.btnTimer].setText(Integer.toString(Main.timer));
                } else {
                    Main.timer = -2;
                }

                // Challenge mode shows only the question number. The timer button shows
                // Challenge.time as m:ss, with the minutes left out when they are zero: 125 gives
                // "2:05", 45 gives "45" and 7 gives "07".
                if (Main.challenge == 0) {
                    Main.btnView[GameUI.btnNumberQuestion].setText(Main.quest + "/" + Main.questMax);
                } else {
                    Main.btnView[GameUI.btnNumberQuestion].setText(Main.quest + "");
                    int min = Challenge.time / 60;
                    int sec = Challenge.time - (Challenge.time / 60) * 60;
                    String formattedMin = "";
                    String time;
                    if (min == 0) {
                        formattedMin = "";
                    } else {
                        formattedMin = min + ":";
                    }
                    if (sec < 10) {
                        time = formattedMin + "0" + sec;
                    } else {
                        time = formattedMin + sec;
                    }
                    Main.btnView[GameUI.btnTimer].setText(time);
                }
                // Value 6 is treated like 3. Main.diffSet itself keeps 4 and 5, because
                // isRightAnswer uses diffSet < 5 to choose text matching over a numeric range.
                Main.diffSet = Integer.parseInt(Main.qLoad[Main.quest - 1][0]);
                if (Main.diffSet == 6) {
                    Main.diffSet = 3;
                }

                // The local copy is capped at 3 and sets the option count diffSet*2+2: 1 gives 4
                // options, 2 gives 6 and 3 or more gives 8.
                int diffSet = Main.diffSet;
                if (Main.diffSet > 3) {
                    diffSet = 3;
                }
                //Sort
                try {
                    // Whether the options are sorted depends on the fourth qBase value of this
                    // question, (quest-1)*4+3. Codes not listed in the switch leave isString
                    // false.
                    boolean isString = false;
                    switch (Main.qBase[Main.quest * 4 - 4 + 3]) {
                        case 0:
                            isString = true;
                            break;
                        case 1:
                            isString = true;
                            break;
                        case 2:
                            isString = true;
                            break;
                        case 3:
                            isString = false;
                            break;
                        case 4:
                            isString = true;
                            break;
                        case 5:
                            isString = false;
                            break;
                        case 6:
                            isString = true;
                            break;
                        case 7:
                            isString = true;
                            break;
                        case 8:
                            isString = true;
                            break;
                        case 9:
                            isString = true;
                            break;
                        case 10:
                            isString = false;
                            break;
                        case 11:
                            isString = false;
                            break;
                        case 12:
                            isString = true;
                            break;
                        case 13:
                            isString = false;
                            break;
                        case 14:
                            isString = true;
                            break;
                        case 15:
                            isString = false;
                            break;
                        case 16:
                            isString = false;
                            break;
                        case 17:
                            isString = false;
                            break;
                        case 18:
                            isString = false;
                            break;
                        case 19:
                            isString = false;
                            break;
                        case 20:
                            isString = false;
                            break;
                        case 21:
                            isString = false;
                            break;
                        case 22:
                            isString = false;
                            break;
                        case 23:
                            isString = false;
                            break;
                        case 24:
                            isString = false;
                            break;
                        case 25:
                            isString = true;
                            break;
                        case 26:
                            isString = false;
                            break;
                        default:
                            break;
                    }
                    // For languages 18 and 23 the options are never sorted.
                    if (Main.language == 18 || Main.language == 23) {
                        isString = false;
                    }
                    if (isString) {
                        // The options occupy columns 6 to 6+count-1 of the row.
                        String[] arrStr = new String[diffSet * 2 + 2];
                        for (int i = 0; i < arrStr.length; i++) {
                            arrStr[i] = Main.qLoad[Main.quest - 1][i + 6];
                        }
                        // Arrays.asList is backed by arrStr, so sorting the list reorders the
                        // array. The result, ordered by the default-locale Collator, is written
                        // back into the row and becomes the button order.
                        List<String> list = Arrays.asList(arrStr);
                        Collections.sort(list, Collator.getInstance());
                        for (int i = 0; i < arrStr.length; i++) {
                            Main.qLoad[Main.quest - 1][i + 6] = list.get(i);
                        }
                    }
                } catch (Exception e) {
                }


                // Each option is written to three button sets 8 indexes apart (i, i+8 and i+16),
                // each with a smaller text size than the one before. The offset of 8 matches the
                // largest option count. All three start invisible, and nothing in this method
                // makes them visible.
                for (int i = 0; i < diffSet * 2 + 2; i++) {
                    Main.btnView[GameUI.btnButtons + i].setTextSize(Main.txtNormal);
                    Main.btnView[GameUI.btnButtons + i].setText(Main.qLoad[Main.quest - 1][i + 6]);
                    Main.btnView[GameUI.btnButtons + i + 8].setTextSize(Main.txtNormal - Main.txtCorrection * 2.0F);
                    Main.btnView[GameUI.btnButtons + i + 8].setText(Main.qLoad[Main.quest - 1][i + 6]);
                    Main.btnView[GameUI.btnButtons + i + 16].setTextSize(Main.txtNormal - Main.txtCorrection * 3.0F);
                    Main.btnView[GameUI.btnButtons + i + 16].setText(Main.qLoad[Main.quest - 1][i + 6]);
                    Main.btnView[GameUI.btnButtons + i].setVisibility(View.INVISIBLE);
                    Main.btnView[GameUI.btnButtons + i + 8].setVisibility(View.INVISIBLE);
                    Main.btnView[GameUI.btnButtons + i + 16].setVisibility(View.INVISIBLE);
                }
                Run.answerButtonCorrection();
            }

        } catch (Exception e) {
            // Builds a diagnostic string from rows quest and quest+1, the two rows after the
            // current one, using placeholders such as "[1]" for null fields. Rows quest+2 and
            // quest+3 only add a note when their first field is null.
            String errorCode;
            if (Main.qLoad[Main.quest][0] == null) {
                errorCode = "[0]";
            } else {
                errorCode = "" + Main.qLoad[Main.quest][0];
            }
            if (Main.qLoad[Main.quest][1] == null) {
                errorCode += "[1]";
            } else {
                errorCode += Main.qLoad[Main.quest][1];
            }
            if (Main.qLoad[Main.quest][2] == null) {
                errorCode += "[2]";
            } else {
                errorCode += Main.qLoad[Main.quest][2];
            }
            if (Main.qLoad[Main.quest + 1][0] == null) {
                errorCode += "[0]";
            } else {
                errorCode += Main.qLoad[Main.quest + 1][0];
            }
            if (Main.qLoad[Main.quest + 1][1] == null) {
                errorCode += "[1]";
            } else {
                errorCode += Main.qLoad[Main.quest + 1][1];
            }
            if (Main.qLoad[Main.quest + 1][2] == null) {
                errorCode += "[2]";
            } else {
                errorCode += Main.qLoad[Main.quest + 1][2];
            }
            if (Main.qLoad[Main.quest + 2][0] == null) {
                errorCode += "[+2]";
            }
            if (Main.qLoad[Main.quest + 3][0] == null) {
                errorCode += "[+3]";
            }
            // Adds the four qBase values of each of those two rows, separated by "|".
            errorCode += "qB1:" + Main.qBase[Main.quest * 4] + "|" + Main.qBase[Main.quest * 4 + 1]
                    + "|" + Main.qBase[Main.quest * 4 + 2] + "|" + Main.qBase[Main.quest * 4 + 3];
            errorCode += "qB2:" + Main.qBase[Main.quest * 4 + 4] + "|" + Main.qBase[Main.quest * 4 + 5]
                    + "|" + Main.qBase[Main.quest * 4 + 6] + "|" + Main.qBase[Main.quest * 4 + 7];
            String loadInfo;
            // Each load field is read in its own try, so one failure does not drop the other
            // fields from the report.
            try {
                loadInfo = ":cntX" + Main.loadCntX;
            } catch (Exception r) {
                loadInfo = ":cntXnull";
            }
            try {
                loadInfo += ":optX" + Main.loadOptX;
            } catch (Exception r) {
                loadInfo += ":optX" + "null";
            }
            try {
                loadInfo += ":cnt[]" + Main.loadCnt[0] + ":" + Main.loadCnt[1] + ":" + Main.loadCnt[2];
            } catch (Exception r) {
                loadInfo += ":cnt[]" + "null";
            }
            try {
                loadInfo += ":opt[]" + Main.loadOpt[0] + ":" + Main.loadOpt[1] + ":" + Main.loadOpt[2];
            } catch (Exception r) {
                loadInfo += ":opt[]" + "null";
            }
            // The report joins the user id, game-mode flags, counters, language, load info and row
            // dump with ":" before going to the tracker.
            String errorCode2 = "1.2.212" + ":" + Main.userId + ":gc" + Main.infoGameContinue + ":q" + Main.quest + ":qm" + Main.questMax + ":t" + Main.training + ":ch" + Main.challenge + ":lng" + Menu1SettingsLanguage.getLanguage() + ":fq" + Main.infoFirstQuestion + loadInfo + ":er" + errorCode;
            Data.tracker("Crash", errorCode2);
            // gameContinue is cleared before saving, while isRightAnswer sets it to 1 before its
            // own save.
            Main.gameContinue = 0;
            Main.saveAll(7);
            MenuConnect.goStart(1);
        }
    }

    /**
     * Grades one reply. ans is either the chosen option text, the number path for diffSet 5, or
     * one of the markers "timeOut", "gamePaused" or "skip" checked below. It also fills the answer
     * panel and re-enables the answer button after a short delay.
     */
    static void isRightAnswer(String ans) {
        // Resetting this lets the next newQuestion run without the repeat-call report.
        Main.infoNewQuestions = 0;
        // Subtracting the stored value from the current nanoTime gives the elapsed nanoseconds
        // when a start stamp was stored. The extra 1,000,000,000 ns (one second) matches the
        // countdown starting at 59 instead of 60.
        Main.totalTime = System.nanoTime() - Main.totalTime;
        if (Main.isLoadedTimer) {
            Main.totalTime = Main.totalTime + 1000000000;
            Main.isLoadedTimer = false;
        }

        // Only a normal game (training 0 and challenge 0) counts in arrGameAchiev[0] and stops the
        // per-question timer runnable.
        if (Main.training == 1 || Main.challenge != 0) {
        } else {
            Main.arrGameAchiev[0]++;
            Main.handler.removeCallbacks(Run.runTimer);
        }

        // Challenge 1 keeps the timer text as the finish time, or an empty string on timeout, then
        // stops the challenge timer.
        if (Main.challenge == 1) {
            if (ans.intern() == "timeOut") {
                Main.challengeFinishTime = "";
            } else {
                Main.challengeFinishTime = Main.btnView[GameUI.btnTimer].getText().toString();
            }

            Main.handler.removeCallbacks(Challenge.runTimerChallenge);
            Main.difficultyQuestion[2]++;
        }

        GameUI.hideSet();

        // -1 marks that grading has run for this question, unlike the 60/59 and -2 values set in
        // newQuestion.
        Main.timer = -1;

        //Flag or emblem image
        if (Main.qLoad[Main.quest - 1][1].intern().charAt(0) == 'x' && Main.qLoad[Main.quest - 1][1].intern().charAt(1) == '_') {
            if (Main.qLoad[Main.quest - 1][1].contains("flag")) {
                String flag;
                flag = "x_" + ans + "_flagf";
                int id = Main.context.getResources().getIdentifier(flag, "drawable", Main.context.getPackageName());
                if (id != 0) {
                    Create.setImage(GameUI.imgQuestion, id);
                }
            } else if (Main.qLoad[Main.quest - 1][1].contains("emblem")) {
                String emblem = "";
                emblem = "x_" + ans + "_emblemf";
                int id = Main.context.getResources().getIdentifier(emblem, "drawable", Main.context.getPackageName());
                if (id != 0) {
                    Create.setImage(GameUI.imgQuestion, id);
                }
            }
        }

        // The answer panel views lie in half-open index ranges, for example buttons btnButtonsEnd
        // up to but not including btnTopAnswer.
        for (int i = 0; i < (GameUI.btnTopAnswer - GameUI.btnButtonsEnd); i++) {
            Main.btnView[GameUI.btnButtonsEnd + i].setVisibility(View.VISIBLE);
            Main.btnView[GameUI.btnButtonsEnd + i].setClickable(true);
        }
        for (int i = 0; i < (GameUI.imgTopAnswer - GameUI.imgTopQuestion); i++) {
            Main.imgView[GameUI.imgTopQuestion + i].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < (GameUI.txtTopAnswer - GameUI.txtTopQuestion); i++) {
            Main.txtView[GameUI.txtTopQuestion + i].setVisibility(View.VISIBLE);
        }
        Main.txtView[GameUI.txtAnswerMain].setVisibility(View.VISIBLE);
        Main.txtView[GameUI.txtAnswerTop].setVisibility(View.VISIBLE);
        Main.txtView[GameUI.txtAnswerWrong].setVisibility(View.VISIBLE);
        Main.txtView[GameUI.txtAnswerSmall].setVisibility(View.VISIBLE);
        Main.txtView[GameUI.txtScore].setVisibility(View.GONE);
        Main.txtView[GameUI.txtScore + 1].setVisibility(View.GONE);
        Main.imgView[GameUI.imgBonus].setVisibility(View.GONE);
        // The panel always shows column 5 and starts with the wrong-answer icon; only a correct
        // answer changes it.
        Main.txtView[GameUI.txtAnswerMain].setText(Main.qLoad[Main.quest - 1][5]);
        int resId = R.drawable.answer_wrong;
        Create.setImage(GameUI.imgAnswerTop, resId);
        // A timeout outside challenge mode records the question for retraining. In challenge mode
        // it ends the run with the completed text.
        if (ans == "timeOut") {
            Main.txtView[GameUI.txtAnswerTop].setText(DataText.timeOut);
            if (Main.challenge == 0) {
                Main.txtView[GameUI.txtAnswerWrong].setText("");
                // Missed questions are packed into consecutive qBaseTraining slots at index
                // quest-1-gameRightAnswer+gameHintTraining. For example, quest 5 with 3 right
                // answers and 0 hint count uses slot 1, which is indices 4 to 7. The order in
                // which gameRightAnswer grows therefore matters.
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4] = Main.qBase[(Main.quest - 1) * 4];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 1] = Main.qBase[(Main.quest - 1) * 4 + 1];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 2] = Main.qBase[(Main.quest - 1) * 4 + 2];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 3] = Main.qBase[(Main.quest - 1) * 4 + 3];
            } else {
                Main.txtView[GameUI.txtAnswerWrong].setText("");
                Main.txtView[GameUI.txtAnswerMain].setText(DataText.challengeCompleted);
            }
        } else if (ans == "gamePaused") {
            Main.txtView[GameUI.txtAnswerWrong].setText("");
            Main.txtView[GameUI.txtAnswerTop].setText(DataText.gamePaused);
            if (Main.challenge == 0) {
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4] = Main.qBase[(Main.quest - 1) * 4];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 1] = Main.qBase[(Main.quest - 1) * 4 + 1];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 2] = Main.qBase[(Main.quest - 1) * 4 + 2];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 3] = Main.qBase[(Main.quest - 1) * 4 + 3];
            }
        } else if (ans == "skip") {
            Main.txtView[GameUI.txtAnswerWrong].setText("");
            Main.txtView[GameUI.txtAnswerTop].setText(DataText.skipped);
            if (Main.challenge == 0) {
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4] = Main.qBase[(Main.quest - 1) * 4];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 1] = Main.qBase[(Main.quest - 1) * 4 + 1];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 2] = Main.qBase[(Main.quest - 1) * 4 + 2];
                Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 3] = Main.qBase[(Main.quest - 1) * 4 + 3];
            }
        } else {

            //Check if the answer is correct
            boolean correct = false;
            // Below diffSet 5, or when a hint was used, the reply must equal column 4 or any of
            // its "&"-separated alternatives. The interned == comparison matches equal contents.
            if (Main.diffSet < 5 || Main.boolGameHint) {
                if (Main.qLoad[Main.quest - 1][4].intern().contains("&")) {
                    String[] arrStr = Main.qLoad[Main.quest - 1][4].split("&");
                    for (String anArrStr : arrStr) {
                        if (ans.intern() == anArrStr.intern()) {
                            correct = true;
                        }
                    }
                } else {
                    if (ans.intern() == Main.qLoad[Main.quest - 1][4].intern()) {
                        correct = true;
                    }
                }
            } else {
                // Otherwise column 4 is "?&min&max" and the typed number must lie strictly between
                // min and max: with "x&10&20", 15 is right but 10 is wrong. A parse failure is not
                // caught in this method.
                double answer = Double.parseDouble(GameUI.diff5number);
                String stringRange = Main.qLoad[Main.quest - 1][4];
                String[] arrStr = stringRange.split("&");
                double min = Double.parseDouble(arrStr[1].intern());
                double max = Double.parseDouble(arrStr[2].intern());
                if (answer > min && answer < max) {
                    correct = true;
                }
                // An all-zero range accepts exactly 0.
                if (answer == 0 && min == 0 && max == 0) {
                    correct = true;
                }
            }
            //Accept alternative answers for shared flags
            if (Main.qLoad[Main.quest - 1][1].intern().contains("flag")) {
                if ((Main.qLoad[Main.quest - 1][1].intern() == "x_chile_flag" && ans.intern() == DataText.fullCountries[6][3][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_juan_fernandez_islands_flag" && ans.intern() == DataText.fullCountries[0][8][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_north_ossetia_flag" && ans.intern() == DataText.fullCountries[7][6][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_south_ossetia_flag" && ans.intern() == DataText.fullCountries[7][21][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_france_flag" && ans.intern() == DataText.fullCountries[6][23][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_france_flag" && ans.intern() == DataText.fullCountries[6][53][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_france_flag" && ans.intern() == DataText.fullCountries[6][62][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_reunion_flag" && ans.intern() == DataText.fullCountries[1][12][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_saint_martin_flag" && ans.intern() == DataText.fullCountries[1][12][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_wallis_and_futuna_flag" && ans.intern() == DataText.fullCountries[1][12][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_india_flag" && ans.intern() == DataText.fullCountries[6][5][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_andaman_and_nicobar_islands_flag" && ans.intern() == DataText.fullCountries[3][25][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_svalbard_flag" && ans.intern() == DataText.fullCountries[1][30][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_norway_flag" && ans.intern() == DataText.fullCountries[6][8][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_united_kingdom_flag" && ans.intern() == DataText.fullCountries[7][32][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_northern_ireland_flag" && ans.intern() == DataText.fullCountries[1][43][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_galapagos_flag" && ans.intern() == DataText.fullCountries[2][42][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_sierra_leone_flag" && ans.intern() == DataText.fullCountries[6][48][0].intern()) ||
                        (Main.qLoad[Main.quest - 1][1].intern() == "x_sierra_leone_flag" && ans.intern() == DataText.fullCountries[6][48][0].intern())) {
                    correct = true;
                }
            }
            //set how many hints were used in game
            if (Main.boolGameHint && Main.training == 0) {
                Main.txtView[GameUI.txtScore + 1].setVisibility(View.VISIBLE);
                Main.txtView[GameUI.txtScore + 1].setText("-" + GameUI.hintsUsed);
                resId = R.drawable.hint;
                Create.setImage(GameUI.imgBonus, resId);
                Main.imgView[GameUI.imgBonus].setVisibility(View.VISIBLE);
            }
            //Right answer
            if (correct) {
                // In a normal game, correct answers are counted per column-0 value "1", "2" or
                // "3", with anything else in slot 3. Challenge 1 adds to a random slot 0 or 1 and
                // always to slot 3.
                if (Main.training == 0 && Main.challenge == 0) {
                    if (Main.qLoad[Main.quest - 1][0].intern() == "1") {
                        Main.difficultyQuestion[0]++;
                    } else if (Main.qLoad[Main.quest - 1][0].intern() == "2") {
                        Main.difficultyQuestion[1]++;
                    } else if (Main.qLoad[Main.quest - 1][0].intern() == "3") {
                        Main.difficultyQuestion[2]++;
                    } else {
                        Main.difficultyQuestion[3]++;
                    }
                } else {
                    if (Main.challenge == 1) {
                        int ran = Main.random.nextInt(2);
                        Main.difficultyQuestion[ran]++;
                        Main.difficultyQuestion[3]++;
                    }
                }
                // Achievements go to trainingAch in training, to arrGameAchiev[4] in challenge 1,
                // and otherwise to Data.addAchiev with the four qBase values of the question.
                if (Main.training == 1) {
                    GameFinishPractice.trainingAch++;
                } else if (Main.training != 1) {
                    if (Main.challenge == 1) {
                        Main.arrGameAchiev[4]++;
                    } else {
                        Data.addAchiev(Main.qBase[(Main.quest - 1) * 4], Main.qBase[(Main.quest - 1) * 4 + 1], Main.qBase[(Main.quest - 1) * 4 + 2], Main.qBase[(Main.quest - 1) * 4 + 3]);
                    }
                }
                resId = R.drawable.answer_right;
                Create.setImage(GameUI.imgAnswerTop, resId);
                Main.txtView[GameUI.txtAnswerWrong].setVisibility(View.GONE);
                Main.txtView[GameUI.txtAnswerWrong].setText("");
                Main.txtView[GameUI.txtAnswerTop].setText(DataText.rightAnswer);
                // This increment moves the qBaseTraining slot used by later misses.
                Main.gameRightAnswer++;
                // XP is only awarded outside training; the amount comes from
                // Data.setScorePerQuestion.
                if (Main.training == 0) {
                    Main.gameRightTotal++;
                    Main.txtView[GameUI.txtScore].setVisibility(View.VISIBLE);
                    long exp = Data.setScorePerQuestion();
                    String formattedDollar = Main.numberFormat.format(exp);
                    Main.txtView[GameUI.txtScore].setText("+" + formattedDollar + " XP");
                }
            //wrong answer
            } else {
                // Vibration setting 1 gives a 10 ms pulse and 2 gives 50 ms; any other value gives
                // none.
                if (Main.vibration == 1) {
                    Main.vibrator.vibrate(10);
                } else {
                    if (Main.vibration == 2) {
                        Main.vibrator.vibrate(50);
                    }
                }
                // The wrong reply is echoed unless it is null, empty or "0".
                if (ans != null && !ans.equals("") && !ans.equals("0")) {
                    Main.txtView[GameUI.txtAnswerWrong].setText("" + ans);
                } else {
                    Main.txtView[GameUI.txtAnswerWrong].setText("");
                }
                Main.txtView[GameUI.txtAnswerTop].setText(DataText.wrongAnswer);
                // Outside challenge mode a wrong answer is stored for retraining. In challenge
                // mode it costs XP, and the echoed reply is cleared again.
                if (Main.challenge == 0) {
                    Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4] = Main.qBase[(Main.quest - 1) * 4];
                    Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 1] = Main.qBase[(Main.quest - 1) * 4 + 1];
                    Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 2] = Main.qBase[(Main.quest - 1) * 4 + 2];
                    Main.qBaseTraining[(Main.quest - 1 - Main.gameRightAnswer + Main.gameHintTraining) * 4 + 3] = Main.qBase[(Main.quest - 1) * 4 + 3];
                } else {
                    Main.txtView[GameUI.txtScore].setVisibility(View.VISIBLE);
                    long exp = Challenge.setMinusScorePerQuestion();
                    String formattedDollar = Main.numberFormat.format(exp);
                    Main.txtView[GameUI.txtScore].setText("-" + formattedDollar + " XP");
                    if (ans != null || ans != "" || ans != "0") {
                        Main.txtView[GameUI.txtAnswerWrong].setText("");
                    }
                }
            }
        }

        //Show the answered flag or emblem image
        if (Main.qLoad[Main.quest - 1][1].intern().charAt(0) == 'x' && Main.qLoad[Main.quest - 1][1].intern().charAt(1) == '_') {
            // After grading, a flag or emblem question shows its drawable name with "f" appended,
            // if that drawable exists.
            if (Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'g') {
                int id = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1] + "f", "drawable", Main.context.getPackageName());
                if (id != 0) {
                    Create.setImage(GameUI.imgFlag, id);
                }
            } else {
                if (Main.qLoad[Main.quest - 1][1].intern().charAt(Main.qLoad[Main.quest - 1][1].intern().length() - 1) == 'm') {
                    int idFlag = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest - 1][1] + "f", "drawable", Main.context.getPackageName());
                    if (idFlag != 0) {
                        Create.setImage(GameUI.imgEmblem, idFlag);
                    }
                }
            }
        }

        //Changed text size after each question for fit in screen
        Main.txtView[GameUI.txtAnswerMain].setTextSize(Main.txtLarge);
        // The text width in pixels picks the size: more than 4×pxW gives txtSmall1, more than 3×
        // gives txtSmall, more than 2× gives txtNormal, and otherwise txtLarge stays.
        float length = Main.txtView[GameUI.txtAnswerMain].getPaint().measureText(Main.txtView[GameUI.txtAnswerMain].getText().toString().intern());
        if (length > Main.pxW * 4) {
            Main.txtView[GameUI.txtAnswerMain].setTextSize(Main.txtSmall1);
        } else if (length > Main.pxW * 3) {
            Main.txtView[GameUI.txtAnswerMain].setTextSize(Main.txtSmall);
        } else {
            if (length > Main.pxW * 2) {
                Main.txtView[GameUI.txtAnswerMain].setTextSize(Main.txtNormal);
            }
        }

        //Text after '^' scales the text size
        try {
            // A "^n" suffix is cut off and overrides the size above with txtSmall1×1.1^n, so
            // "abc^2" shows "abc" at txtSmall1×1.21. Errors go to Data.getException.
            if (Main.txtView[GameUI.txtAnswerMain].getText().toString().contains("^")) {
                String[] arrNumber = Main.txtView[GameUI.txtAnswerMain].getText().toString().split("\\^");
                Main.txtView[GameUI.txtAnswerMain].setText(arrNumber[0]);
                Main.txtView[GameUI.txtAnswerMain].setTextSize((float) (Main.txtSmall1 * Math.pow(1.1, Double.valueOf(arrNumber[1]))));
            }
        } catch (Exception e) {
            Data.getException(e);
        }

        // The answer button is re-enabled only after 75 ms, through Main.handler.
        final Runnable runReadyAfterQuestion = new Runnable() {
            @Override
            public void run() {
                GameUI.boolClickable = true;
                Main.btnView[GameUI.btnAnswer].setEnabled(true);
                Main.btnView[GameUI.btnAnswer].setClickable(true);
            }
        };
        Main.handler.postDelayed(runReadyAfterQuestion, 75);

        // gameContinue is set to 1 before saving, and a failing save is ignored so grading still
        // completes.
        try {
            Main.gameContinue = 1;
            Main.saveAll(6);
        } catch (Exception e2) {
        }
        // Set last, so the flag turns true only once grading and saving have both run.
        infoEnabled = true;
    }
}
