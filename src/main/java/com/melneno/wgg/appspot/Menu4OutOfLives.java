/*
 * Shows an out-of-lives overlay with a heart icon, a countdown text slot, a shop button and a wait
 * button. It is opened by Menu4Ad when no lives remain. goStart switches to page 1, which stops
 * Menu4Ad's page-40 loops, then builds the frame, message, buttons and countdown thread through
 * Create between start and end.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.view.View;

public class Menu4OutOfLives {

    static int later;

    /**
     * Index in Main.txtView of the small white text drawn over the heart.
     */
    static int txtTime;

    static int update;

    static String version = "";

    static void goStart() {

        Create.start();

        //-----------------------------------------------------------------------------------------//

        Main.goPage = 1;

        // The frame and the message text use the same 300/50 origin and span the same width.
        Create.frameBackground(300, 50, 400, 900, 5);
        Create.txt(Main.txtNormal,"",300,75,200,850);
        Main.txtView[Create.txtPosition-1].setText(DataText.buyMoreLives);

        Create.img(R.drawable.heart,480,452,60,96);
        // Starts the life thread held by Run.
        new Run().runLife.start();
        txtTime = Create.txtPosition;
        Create.txt(Main.txtSmall1,"",476,445,60,110);
        Main.txtView[Create.txtPosition-1].setTextColor(Color.parseColor("#FFFFFF"));

        Create.btn(Main.base,Main.txtNormal,DataText.shop,(575),225,75,250);
        Create.correctSizeBtn(225,DataText.shop);
        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Interned literals share one reference, so the Google tracker branch is the one
                // taken.
                if("GOOGLE".intern() == "GOOGLE"){
                    Data.tracker("Menu4Shop","Google Shop");
                } else if("GOOGLE".intern() == "AMAZON"){
                    Data.tracker("Menu4Shop","Amazon Shop");
                }

                Menu2Shop.goStart();

            }
        });

        Create.btn(Main.base,Main.txtNormal,DataText.wait,(575),525,75,250);
        Create.correctSizeBtn(225,DataText.wait);
        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if("GOOGLE".intern() == "GOOGLE"){
                    Data.tracker("Menu4Shop","Google Wait");
                } else if("GOOGLE".intern() == "AMAZON"){
                    Data.tracker("Menu4Shop","Amazon Wait");
                }

                // The wait button tracks the choice and then shows an interstitial ad.
                Ads.showInterstitial(1);

            }
        });

        //-----------------------------------------------------------------------------------------//

        Create.frame(300,50,400,900,5);

        // Create.end runs after the closing frame so it is the last view added.
        Create.end();

    }


}
