/*
 * Shows one achievement's details as an overlay on top of the achievements list rather than
 * rebuilding the screen. goStart records Create's three counters, adds its widgets, then stores
 * how many of each kind it added. goEnd hides exactly that many from the top of each counter and
 * rolls the counters back, leaving the list underneath as it was. goEnd must follow goStart with
 * no other widgets created in between, or it hides the wrong ones.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu2Achievements2 {

    static int txtThisPosition, imgThisPosition, btnThisPosition, btnBack;

    /**
     * achievId is the global index built by the list's row buttons, 0 to 23.
     */
    static void goStart(final int achievId) {


        Main.goPage = 212;


        txtThisPosition = Create.txtPosition;
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;


        Create.btnBackground(Main.backgroundImage, 0, "");

        // Keeps the ad banner above the overlay background when ads are on and the view exists.
        if (Main.userAds == 1 && (Main.adView[0] != null)) Main.adView[0].bringToFront();

        Create.frameBackground(200, 50, 600, 900, 5);
        Create.frame(200, 50, 600, 900, 5);


        btnBack = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 675, 275, 100, 450);

        Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Restores the list's page id, because goEnd only removes the overlay and does not
                // rebuild the list.
                Main.goPage = 211;
                Menu2Achievements2.goEnd();
            }
        });


        /* Achievement Level */
        int achievLevel = Main.arrAchievLevel[achievId];

        Create.txt(Main.txtLarge, DataText.arrAchTxt[achievId], 200, 50, 100, 900);
        Create.txt(Main.txtNormal, DataText.level + ": " + String.valueOf(achievLevel), 340, 50, 100, 900);


        /* Achievement total & procent */
        if (achievId == 1) {

            // Percentage of userAchiev[1] over userAchiev[0], rounded to two decimals: 2 of 7
            // gives 28.5714…, then round(2857.14) = 2857, divided by 100 = 28.57.
            double total = Math.round(((100.0 / Main.userAchiev[0]) * Main.userAchiev[1]) * 100) / 100.0;
            Create.txt(Main.txtNormal,
                    DataText.total + ": " + Main.numberFormat.format(Main.userAchiev[achievId]) + "<br>(" + total + "%)", 390, 50, 100, 900);
        } else {
            Create.txt(Main.txtNormal, DataText.total + ": " + Main.numberFormat.format(Main.userAchiev[achievId]), 390, 50, 100, 900);
        }



        /* XP bar */
        int xpNow = Main.arrAchievNowNext[achievId * 2];
        int xpNext = Main.arrAchievNowNext[achievId * 2 + 1];
        String xpN = Main.numberFormat.format(Math.round(xpNow));
        String xpNU = Main.numberFormat.format(Math.round(xpNext));
        // Same fill formula as the hub's XP bar, where 100% gives 762.
        int xpC = (int) Math.round((100.0 / xpNext) * xpNow * 7.62);


        Create.img(R.drawable.bar_xp_line, 309, 120, 32, xpC);
        Create.img(R.drawable.bar_xp, 304, 100, 42, 800);
        Create.txt(Main.txtSmall, xpN + " / " + xpNU, 308, 50, 32, 900);



        /* Achievement short description */
        Create.txt(Main.txtSmall, "", 460, 100, 200, 800);
        // The bonus is level divided by 4, so level 6 gives 1.5 before formatting.
        Main.txtView[Create.txtPosition - 1].setText("+1 " + DataText.arrAchInfoTxt[achievId] + "\n\n+"
                + Main.numberFormat.format(achievLevel / 4.0) + "% " + DataText.bonusToXp);


        /* Set positions */

        txtThisPosition = Create.txtPosition - txtThisPosition;
        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;


    } // end goStart


    static void goEnd() {


        // btn
        for (int x = 0; x < btnThisPosition; x++) {
            Main.btnView[Create.btnPosition - x - 1].setVisibility(View.INVISIBLE);
        }
        // Rolling the counter back lets the next created widget reuse these slots.
        Create.btnPosition = Create.btnPosition - btnThisPosition;


        // img
        for (int x = 0; x < imgThisPosition; x++) {
            Main.imgView[Create.imgPosition - x - 1].setVisibility(View.INVISIBLE);
        }
        Create.imgPosition = Create.imgPosition - imgThisPosition;


        // txt
        for (int x = 0; x < txtThisPosition; x++) {
            Main.txtView[Create.txtPosition - x - 1].setVisibility(View.INVISIBLE);
        }
        Create.txtPosition = Create.txtPosition - txtThisPosition;


    }


}
