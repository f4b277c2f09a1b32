/*
 * Draws the info menu: a title, a fixed version label, and six stacked buttons. The buttons open
 * the preface, tutorial, FAQ, sources and contact screens, or return to the main menu. Each button
 * is made by Create.btn and then reached as btnPosition-1 to attach its listener, so the listener
 * must be set right after its own button is created. Main.goPage is set to 401 while this screen
 * is up.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu1Info {

    static void goStart(){
        Create.start();
        Main.goPage = 401;
        Create.frameBackground(100,50, 880, 900, 5);
        Create.txt(Main.txtLarge, DataText.info,100,50, 100, 900); //*****1*****
        Create.txt(Main.txtSmall1, "v. 1.2.212",100,100, 100, 800); Main.txtView[(Create.txtPosition-1)].setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        // Buttons sit 125 units apart from y 200 to 825. Each is 100 tall, leaving a gap of 25
        // between them.
        Create.btn(Main.base, Main.txtNormal, DataText.preface,200,250, 100, 500); //*****2*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1Preface.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.tutorial,325,250, 100, 500); //*****3*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1Tutorial1.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.faq,450,250, 100, 500); //*****4*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1Faq.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.sources,575,250, 100, 500); //*****5*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1Sources.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.contactUs,700,250, 100, 500); //*****6*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // contactUs is set to 1 before MenuReport.goStart() so the report screen sees it
                // when it starts.
                MenuReport.contactUs = 1;
                MenuReport.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.back,825,250, 100, 500); //*****7*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1.goStart();
            }
        });
        Create.frame(100,50, 880, 900, 5);
        Create.end();
    }
}
