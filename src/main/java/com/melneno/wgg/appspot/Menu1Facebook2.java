/*
 * Removes the share screen's views and starts a share with no stat line. goEnd() hides as many
 * buttons, images and text views as the three ThisPosition counts, working down from the current
 * Create positions, then rewinds each position by that count. Each count must not exceed its
 * position. goStart() sets the share code to 0 and calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu1Facebook2 {
    static int  page,
                btnThisPosition,
                txtThisPosition,
                imgThisPosition,
                btnBack;

    static void goStart(){
        Menu1Facebook.publish = 0;
        Menu1Facebook.login();
    }
    static void goEnd() {
        // Remove Button View
        for (int i = 0; i < btnThisPosition; i++) {
            // Example: btnPosition 12 and btnThisPosition 3 hide buttons 11, 10 and 9, then the
            // position becomes 9.
            Main.btnView[(Create.btnPosition - i - 1)].setVisibility(View.INVISIBLE);
        }
        Create.btnPosition = Create.btnPosition-btnThisPosition;
        // Remove Image View
        for (int i = 0; i < imgThisPosition; i++) {
            Main.imgView[(Create.imgPosition - i - 1)].setVisibility(View.INVISIBLE);
        }
        Create.imgPosition = Create.imgPosition-imgThisPosition;
        // Remove Text View
        for (int i = 0; i < txtThisPosition; i++) {
            Main.txtView[(Create.txtPosition - i - 1)].setVisibility(View.INVISIBLE);
        }
        Create.txtPosition = Create.txtPosition-txtThisPosition;
    }
}
