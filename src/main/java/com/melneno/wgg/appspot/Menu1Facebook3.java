/*
 * Shows a reward panel granting life extra hearts, with Google or Facebook art chosen by
 * Main.facebookOrGoogle, and an OK button that calls goBack(). When life is 0 or less the panel is
 * skipped and goBack() runs at once. goBack() returns to the screen given by page: 1, 2 and 3 each
 * have a target, and any other value falls back to Menu2.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu1Facebook3 {
    static int  life,
                page;

    static void goStart(){
        if (life > 0){
            Create.start();
            Main.goPage = 0;
            Create.frameBackground(325,50,350,900,5);
            // Compared by identity with the literal "g"; any other value shows the Facebook art.
            if (Main.facebookOrGoogle == "g"){
                Create.img(R.drawable.google_icon,350,100, 80, 128);
                Create.img(R.drawable.google_icon,350,772, 80, 128);
                Create.img(R.drawable.google_logo,355,273, 80, 456);
            } else {
                Create.img(R.drawable.facebook_icon,350,100, 80, 128);
                Create.img(R.drawable.facebook_icon,350,772, 80, 128);
                Create.img(R.drawable.facebook_logo,355,263, 70, 476);
            }
            // A plus sign is prefixed, so life 5 shows +5. txtPosition-1 addresses the text view
            // just created.
            Create.txt(Main.txtLarge, "+"+String.valueOf(life),445,275, 100, 215); Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            Create.img(R.drawable.heart_plus,460,500, 70, 112);
            Create.btn(Main.base, Main.txtNormal, DataText.ok,560,325,80,350);
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goBack();
                }
            });
            Create.frame(325,50,350,900,5);
            Create.end();
        } else {
            goBack();
        }
    }
    static void goBack(){
        if(page == 1) Menu1.goStart();
        else if(page == 2) Menu2.goStart();
        else if(page == 3) GameFinishLevelAchiev.goStart();
        else Menu2.goStart();
    }
}
