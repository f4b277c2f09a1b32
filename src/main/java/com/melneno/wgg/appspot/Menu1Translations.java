/*
 * Shows a page asking for translation corrections, with a dCount/sCount progress figure. While
 * corrections remain it offers a Corrections button that goes to MenuConnect with code 21, and
 * Back returns to Menu1. display() tells whether this page should be offered.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu1Translations {

    static String[]arrTranslations;
    static int dCount;
    static int dVersion;
    static String iso;
    static String language;
    static int sCount;
    static int sVersion;

    /**
     * When sVersion differs from the stored dVersion, dCount is reset to 0 and the new version
     * remembered. It then returns true only for a nonzero version with sCount above dCount. For
     * example, sVersion 3 against dVersion 2 with sCount 10 resets dCount and returns true.
     */
    static boolean display(){
        int k=sVersion;
        if(k!=dVersion){dCount=0;dVersion=k;}
        return(k!=0&&sCount>dCount);
    }
    static void goStart(){
        Create.start();
        Main.goPage=501;
        Create.frameBackground(100,50,900,900,5);
        Create.txt(Main.txtLarge,"Translations",100,50,100,900);
        Create.txt(Main.txtLarge,language,160,50,100,900);

        Create.txt(Main.txtSmall,"I would definitely like to provide translations without mistakes and also add as many languages as possible, but I have to admit this is a very challenging task for me. This way I would like to ask for a help with corrections of mistakes to your language. This \"Translations\" button is shown only to advanced players and is only optional, but I will be very thankful for every correction.\n\n",250,100,700,800);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_HORIZONTAL+ Gravity.TOP);
        // Once dCount reaches sCount, a thank-you message replaces the Corrections button.
        if(dCount>=sCount){
            Create.txt(Main.txtLarge,dCount+"/"+sCount+"<br><br>Thank you",630,50,200,900);
        }else{
            Create.txt(Main.txtLarge,dCount+"/"+sCount,580,50,100,900);
            Create.btn(Main.base,Main.txtNormal,"Corrections",750,250,100,500);
            Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    MenuConnect.goStart(21);
                }
            });
        }

        Create.btn(Main.base,Main.txtNormal, DataText.back,900,350,60,300);
        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Menu1.goStart();
            }
        });
        Create.frame(100,50,900,900,5);
        Create.end();
    }
}
