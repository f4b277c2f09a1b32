/*
 * Shows the treasure summary read from Main.arrTreasure: total XP, hearts gained, hints gained and
 * an XP bar. When the gained XP pushes past the next level, it draws a level-up bar and posts
 * Run.runBestAndLevelUp. Otherwise it draws the old progress over the new progress with a "now /
 * next" label. OK cancels that pending runnable and opens GameFinishLevelAchiev.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Treasure4 {
    static long now;
    static long next;
    static int txtXp;
    static void goStart() {
        Create.start();
        Main.goPage = 0;
        Create.frameBackground(250, 50, 500, 900, 5);
        Create.txt(Main.txtLarge, DataText.treasure, 250, 50, 100, 900);
        String totalXp = Main.numberFormat.format(Main.arrTreasure[0]);
        Create.txt(Main.txtLarge, totalXp + " XP", 325, 50, 100, 900);

        Create.txt(Main.txtLarge, "+" + String.valueOf(Main.arrTreasure[3]), 415, 100, 100, 215);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Create.img(R.drawable.heart_plus, 430, 325, 70, 112);

        Create.txt(Main.txtLarge, "+" + Main.arrTreasure[2], 415, 450, 100, 215);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Create.img(R.drawable.hint, 425, 665, 70, 112);

        // Scales now/next onto the 762-wide bar; now 50 and next 200 give 100 / 200 * 50 * 7.62 =
        // 190.5, rounded to 191.
        int goToXp = (int) Math.round(100.0 / next * now * 7.62);

        // A total that only equals next does not count as a level-up.
        if(Main.arrTreasure[0] + now > next) {
            GameFinishTable.boolBest = false;
            GameFinishTable.boolLevelUp = true;
            Create.img(R.drawable.bar_xp_line2, 539, 120, 32, 762);
            Create.img(R.drawable.bar_xp_line, 539, 120, 32, goToXp);
            Create.img(R.drawable.bar_xp, 534, 100, 42, 800);
            GameFinishTable.txtXp = Create.txtPosition;
            Create.txt(Main.txtSmall, DataText.levelUp, 538, 120, 32, 760);
            Main.handler.post(Run.runBestAndLevelUp);
        } else {
            // Records this line's index so it can be lifted above the longer line drawn next.
            int imgBar = Create.imgPosition;
            Create.img(R.drawable.bar_xp_line, 539, 120, 32, goToXp);
            // Reloads the values from Main.arrLevelNowNext, so the second line and the label
            // reflect what those hold now.
            now = Main.arrLevelNowNext[0];
            next = Main.arrLevelNowNext[1];
            int nextXp = (int) Math.round(100.0 / next * now * 7.62);
            Create.img(R.drawable.bar_xp_line2, 539, 120, 32, nextXp);
            Main.imgView[imgBar].bringToFront();
            Create.img(R.drawable.bar_xp, 534, 100, 42, 800);
            String nowXp = Main.numberFormat.format(now);
            String nextXpS = Main.numberFormat.format(next);
            txtXp = Create.txtPosition;
            Create.txt(Main.txtSmall, nowXp + " / " + nextXpS, 538, 120, 32, 760);
        }

        Create.btn(Main.base, Main.txtNormal, DataText.ok, 615, 325, 80, 350);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the runnable if it is still pending, so it cannot run after this screen
                // is left.
                Main.handler.removeCallbacks(Run.runBestAndLevelUp);
                Ads.gamePlayed = 1;
                Menu4.lifeChange = 5;
                GameFinishLevelAchiev.goStart();
            }
        });
        Create.frame(250, 50, 500, 900, 5);
        Create.end();
    }
}
