/*
 * Builds the achievements list screen, with eight rows per page across three pages; each row has a
 * name button, a level badge, a fill bar and a now/next label. goStart creates all widgets once
 * inside Create's bracket, records the first index of each group of eight, and wires the arrows,
 * back and row buttons. setPage then only rewrites text, enabled state and bar widths for the page
 * held in intPage. Row clicks open the detail overlay with the achievement's global index.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Achievements {

    /**
     * intPage survives between visits and is reset to 1 by Menu2; the other fields are either
     * single widget indexes or the first index of a group of eight in Main's view arrays.
     */
    static int intPage = 1, txtPage, btnLeft, btnRight, btnLevel, imgBar, txtBar, btnAchiev, btnBack;


    static void goStart() {

        Create.start();


        Main.goPage = 211;


        Create.frameBackground(100, 50, 875, 900, 5);

        Create.txt(Main.txtLarge, DataText.achievements, 100, 100, 100, 840);
        Create.correctSizeTxt(600, DataText.achievements);
        Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        /* Medals */
        Create.btn(0, Main.txtLarge, String.valueOf(Main.userMedals), 100, 690, 100, 150);
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        Create.img(R.drawable.medals, 125, 825, 60, 96);
        // Left padding of 12.5% of screen width, applied to every row button.
        int paddimg = Main.pxW * 125 / 1000;


        /* ACHIEVEMENTS */
        btnAchiev = Create.btnPosition;

        for (int x = 0; x < 8; x++) {
            Create.btn(Main.btn_white_click, Main.txtNormal, "", 190 + (x * 70), 70, 70, 860);
            Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
            Main.btnView[Create.btnPosition - 1].setPadding(paddimg, 0, 0, 0);
        }

        /* XP BAR */
        imgBar = Create.imgPosition;


        // XP fill lines
        for (int c = 0; c < 8; c++) {
            Create.img(R.drawable.bar_xp_line, 231 + (c * 70), 190, 21, 710);
        }

        // XP bar frames
        for (int b = 0; b < 8; b++) {
            Create.img(R.drawable.bar_xp, 228 + (b * 70), 180, 27, 740);
        }

        /* TEXT */
        txtBar = Create.txtPosition;
        for (int t = 0; t < 8; t++) {
            Create.txt(Main.txtSmall1, "", 226 + (t * 70), 180, 30, 720);
        }

        /* Level */
        btnLevel = Create.btnPosition;
        for (int l = 0; l < 8; l++) {
            Create.btn(R.drawable.achiev, Main.txtNormal, "", 195 + (l * 70), 90, 60, 96);
        }


        // Nine lines for eight rows, one above each row plus one below the last, spaced 70 apart
        // like the rows.
        for (int l = 0; l < 9; l++) {
            Create.frameLine(0, 186 + (l * 70), 51, 898, 5);
        }

        // Buttons left/right
        btnLeft = Create.btnPosition;
        Create.btn(Main.btn_white, Main.txtLarge2, "<", 750, 75, 100, 325);

        txtPage = Create.txtPosition;
        Create.txt(Main.txtLarge, "", 750, 400, 100, 200);

        btnRight = Create.btnPosition;
        Create.btn(Main.btn_white, Main.txtLarge2, ">", 750, 600, 100, 325);

        /* Back button */
        btnBack = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 850, 275, 100, 450);


        /* Frame */
        Create.frame(100, 50, 875, 900, 5);


        /* set Achievements */
        setPage();


        /* Buttons */
        Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clamped to the range 1 to 3; setPage also disables the arrow at each end.
                if (intPage > 1) intPage = intPage - 1;
                setPage();
            }
        });


        Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (intPage < 3) intPage = intPage + 1;
                setPage();
            }
        });


        Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu2.goStart();
            }

        });


        /* Achievements */
        for (int q = 0; q < 8; q++) {
            final int thisButton = q;
            Main.btnView[btnAchiev + thisButton].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Global index = page × 8 - 8 + row; for example page 3, row 2 gives 18.
                    Menu2Achievements2.goStart((intPage * 8) - 8 + thisButton);
                }

            });

        }


        Create.end();
    }


    /**
     * Fills the eight rows for intPage; its cases cover only pages 1 to 3, so arrAchTxt needs at
     * least 24 entries.
     */
    static void setPage() {

        switch (intPage) {
            case 1:

                Main.txtView[txtPage].setText("1/3");

                // set button left/right
                Main.btnView[btnLeft].setEnabled(false);
                Main.btnView[btnRight].setEnabled(true);

                for (int x = 0; x < 8; x++) {
                    Main.btnView[btnAchiev + x].setText(DataText.arrAchTxt[x]);
                }
                break;


            case 2:

                Main.txtView[txtPage].setText("2/3");

                // set button left/right
                Main.btnView[btnLeft].setEnabled(true);
                Main.btnView[btnRight].setEnabled(true);


                for (int x = 0; x < 8; x++) {
                    Main.btnView[btnAchiev + x].setText(DataText.arrAchTxt[x + 8]);
                }
                break;


            case 3:

                Main.txtView[txtPage].setText("3/3");

                // set button left/right
                Main.btnView[btnLeft].setEnabled(true);
                Main.btnView[btnRight].setEnabled(false);
                for (int x = 0; x < 8; x++) {
                    Main.btnView[btnAchiev + x].setText(DataText.arrAchTxt[x + 16]);
                }
                break;

        }

        // Level, Text, XP Bar
        for (int x = 0; x < 8; x++) {
            // a is the global achievement index; arrAchievNowNext stores two ints per achievement,
            // the now value at 2a and the next value at 2a + 1.
            int a = (intPage * 8) + x - 8;

            // Achievement Level
            int level = Main.arrAchievLevel[a];
            Main.btnView[btnLevel + x].setText(String.valueOf(level));


            // Achievement TextBar
            int xpNow = Main.arrAchievNowNext[a * 2];
            int xpNext = Main.arrAchievNowNext[a * 2 + 1];
            String xpN = Main.numberFormat.format(Math.round(xpNow));
            String xpNU = Main.numberFormat.format(Math.round(xpNext));


            // Achievement XP Bar
            Main.txtView[txtBar + x].setText(xpN + " / " + xpNU);
            // Fill width in thousandths, where 100% maps to 710, the fill image's full width.
            // Example: 30 of 120 gives 25 × 7.1 = 177.5, rounded to 178.
            int xpC = (int) Math.round((100.0 / xpNext) * xpNow * 7.1);

            // Converted to pixels and written into the stored layout params, then reapplied so the
            // view takes the new width; on a 1080-pixel-wide screen, 178 gives 1080 × 178 / 1000 =
            // 192 px.
            Main.imgParams[imgBar + x].width = (Main.pxW * xpC / 1000);
            Main.imgView[imgBar + x].setLayoutParams((Main.imgParams[imgBar + x]));
        }

    } // end setPage
}
