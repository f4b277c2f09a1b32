/*
 * Steers the player through an in-app review prompt, choosing a screen from the saved flags
 * Main.userReview and Main.userEnjoy. goStart asks whether the player enjoys the app. A yes saves
 * userEnjoy = 1 and moves to goStart2, the rate prompt; a no saves userReview = 1 and moves to
 * goStart1, which offers to send feedback. Every screen is built between Create.start() and
 * Create.end(), and each handler is attached to the button just created, found at
 * Create.btnPosition - 1. Each path ends by clearing rate and handing control to Menu2 or
 * MenuReport.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

@SuppressWarnings("all")
public class Menu1Review {

    /**
     * Cleared to 0 by every handler that leaves the prompt for another menu, and by goStart when
     * it skips the prompt.
     */
    static int rate = 0;
    static int later = 0;
    static int update = 0;
    static String version = "";

    /**
     * Routing works like this. If userReview == 1, the prompt is finished and control goes
     * straight to Menu2. Otherwise, if userEnjoy == 1, the enjoy question was already answered
     * yes, so it jumps to the rate screen. Only when neither flag is 1 does it build the enjoy
     * question.
     */
    static void goStart() {
        if (Main.userReview != 1) {
            if (Main.userEnjoy != 1) {
                Create.start();
                Main.goPage = 0;
                Create.frameBackground(300, 50, 350, 900, 5); //frameBig
                Create.txt(Main.txtNormal, "", 300, 80, 200, 840); //String
                // Create.txt has just pushed this text view, so txtPosition - 1 addresses it; the
                // text is set afterwards rather than passed to Create.txt.
                Main.txtView[Create.txtPosition - 1].setText(DataText.doYouEnjoy);
                Create.btn(Main.base, Main.txtNormal, DataText.yes, 480, 225, 75, 250); //yes
                // btnPosition - 1 is the button made on the line above, so the listener must be
                // attached before the next Create.btn call shifts that index.
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Both sides are the same literal, and Java interns identical string
                        // literals, so this branch runs and the else-if does not; the same holds
                        // in every handler below.
                        if ("GOOGLE" == "GOOGLE") {
                            Data.tracker("Rate", "Google ENJOY YES " + Main.userLevel);
                        } else if ("GOOGLE" == "AMAZON") {
                            Data.tracker("Rate", "Amazon ENJOY YES " + Main.userLevel);
                        }
                        // An empty Create.start()/Create.end() pair runs at once. The flag change
                        // and the next screen follow 250 ms later on Main.handler.
                        Create.start();
                        Create.end();
                        Main.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // userEnjoy is saved before goStart2 builds its screen, so a later
                                // goStart call opens the rate prompt directly.
                                Main.userEnjoy = 1;
                                Main.saveAll(14);
                                goStart2();
                            }
                        }, 250); //time
                    }
                });
                Create.btn(Main.base, Main.txtNormal, DataText.no, 480, 525, 75, 250); //no
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if ("GOOGLE" == "GOOGLE") {
                            Data.tracker("Rate", "Google ENJOY NO " + Main.userLevel);
                        } else if ("GOOGLE" == "AMAZON") {
                            Data.tracker("Rate", "Amazon ENJOY NO " + Main.userLevel);
                        }
                        Create.start();
                        Create.end();
                        Main.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Setting userReview = 1 makes later goStart calls skip straight
                                // to Menu2, even though the player has only reached the feedback
                                // offer; userEnjoy is reset to 0.
                                rate = 0;
                                Main.userReview = 1;
                                Main.userEnjoy = 0;
                                Main.saveAll(14);
                                goStart1();
                            }
                        }, 250); //time
                    }
                });
                Create.frame(300, 50, 350, 900, 5); //frameBig
                Create.end();
            } else {
                goStart2();
            }
        } else {
            rate = 0;
            Menu2.goStart();
        }
    }

    /**
     * Feedback offer shown after a negative answer. Neither handler saves anything, because the
     * enjoy-no path has already saved userReview = 1. Yes sets MenuReport.contactUs = 2 and opens
     * MenuReport; no returns to Menu2.
     */
    static void goStart1() {
        Create.start();
        Main.goPage = 0;
        Create.frameBackground(300, 50, 350, 900, 5); //frameBig
        Create.txt(Main.txtNormal, "", 300, 80, 200, 840); //String
        Main.txtView[Create.txtPosition - 1].setText(DataText.wouldYouMind);
        Create.btn(Main.base, Main.txtNormal, DataText.yes, 480, 225, 75, 250); //yes
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google FEEDBACK YES " + Main.userLevel);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon FEEDBACK YES " + Main.userLevel);
                }
                rate = 0;
                MenuReport.contactUs = 2;
                MenuReport.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.no, 480, 525, 75, 250); //no
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google FEEDBACK NO " + Main.userLevel);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon FEEDBACK NO " + Main.userLevel);
                }
                rate = 0;
                Menu2.goStart();
            }
        });
        Create.frame(300, 50, 350, 900, 5); //frameBig
        Create.end();
    }

    /**
     * Rate prompt with four buttons: rate it, later, already rated and don't ask. Only later
     * leaves userReview unchanged, so the prompt can return on a later goStart. The other three
     * set userReview = 1 and save before moving to Menu2.
     */
    static void goStart2() {
        Create.start();
        Main.goPage = 0;
        Create.frameBackground(275, 50, 450, 900, 5); //frameBig
        Create.txt(Main.txtNormal, "", 275, 80, 200, 840); //String
        Main.txtView[Create.txtPosition - 1].setText(DataText.rateThisApp);
        Create.btn(Main.base, Main.txtNormal, DataText.rateIt, 455, 225, 75, 250); //yes
        Create.correctSizeBtn(225, DataText.rateIt);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google YES " + Main.userLevel);
                    // The store listing opens in a separate activity. The flags below are set and
                    // saved on the same click, without waiting for the player to come back.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot"));
                    Main.activity.startActivity(intent);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon YES " + Main.userLevel);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.melneno.wgg.appspot"));
                    Main.activity.startActivity(intent);
                }
                rate = 0;
                Main.userReview = 1;
                Main.saveAll(14);
                Menu2.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.later, 455, 525, 75, 250); //no
        Create.correctSizeBtn(225, DataText.later);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google LATER " + Main.userLevel);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon LATER " + Main.userLevel);
                }
                // Nothing is saved here, so userEnjoy stays 1 and the next goStart lands on this
                // screen again.
                rate = 0;
                Menu2.goStart();
            }
        });
        // The two lower, smaller buttons use the Main.btn_white_click background and sit at 595
        // and 650, below the main pair at 455.
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.rated, 595, 55, 55, 890); //small
        Create.correctSizeBtn(800, DataText.rated);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google RATED " + Main.userLevel);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon RATED " + Main.userLevel);
                }
                rate = 0;
                Main.userReview = 1;
                Main.saveAll(14);
                Menu2.goStart();
            }
        });
        Create.btn(Main.btn_white_click, Main.txtNormal, DataText.rateNo, 650, 55, 55, 890); //small
        Create.correctSizeBtn(800, DataText.rateNo);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ("GOOGLE" == "GOOGLE") {
                    Data.tracker("Rate", "Google DONT ASK " + Main.userLevel);
                } else if ("GOOGLE" == "AMAZON") {
                    Data.tracker("Rate", "Amazon DONT ASK " + Main.userLevel);
                }
                rate = 0;
                Main.userReview = 1;
                Main.saveAll(14);
                Menu2.goStart();
            }
        });
        Create.frame(275, 50, 450, 900, 5); //frameBig
        Create.end();
    }

}
