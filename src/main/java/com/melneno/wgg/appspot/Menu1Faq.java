/*
 * Lists the FAQ topics and shows one answer at a time. goStart() draws a row per topic title, each
 * with an info button bound to its row index. loadInfo() rebuilds parallel title and answer lists,
 * applies the same removal, and shows the entry at that index with a back button to goStart().
 * Except in languages 1, 6 and 13, both screens note that the text is English only, and loadInfo()
 * adds a button that opens Google Translate on the answer. Both methods must keep the same list
 * order and removal rule, or a row opens the wrong answer.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Menu1Faq {
    /**
     * Set by goStart() and read by loadInfo(), so the list screen must be drawn before an entry is
     * loaded.
     */
    static boolean  boolLang;

    static void goStart(){
        Create.start();
        Main.goPage = 402;
        Create.frameBackground(100,0, 900, 1000, 5);
        Create.txt(Main.txtLarge, DataText.faq,100,50, 100, 900); //*****1*****

        boolLang = true;
        if (    Main.language == 1 ||
                Main.language == 6 ||
                Main.language == 13){
            boolLang = false;
        }
        if (boolLang){
            Create.txt(Main.txtSmall1, "("+DataText.englishOnly+")",160,50, 50, 900); //*****1*****
        }
        // Do not change the order of the text or the button will load the wrong text.
        List list = new ArrayList();
        list.add(DataText.infoTitleOfficialOrNot);
        list.add(DataText.infoTitleBolivia);
        list.add(DataText.infoTitleSriLanka);
        list.add(DataText.infoTitleIsrael);
        list.add(DataText.infoTitleNetherlands);
        list.add(DataText.infoTitleBurma);
        list.add(DataText.infoTitlePeru);
        list.add(DataText.infoTitleNetherlands2);
        list.add(DataText.infoTitleOffline);
        list.add(DataText.infoTitleOrangeVsRed);
        list.add(DataText.infoTitleAccount);
        // Row count that matches the list size after any removal: 11 normally, or 10 when an
        // arabic restriction removes index 3.
        int arrayLength = 11;
        // An arabic restriction entry removes the fourth topic, infoTitleIsrael, and shortens the
        // row count.
        for(String listRestriction : Main.listRestriction){ if (listRestriction.intern() == "arabic")
        /* Remove */  {list.remove(3); arrayLength = 10;} }
        // Do not change the order/position of the view to match with the buttons (eg: image).
        for (int i=0; i<arrayLength; i++){
            Create.txt(Main.txtSmall-Main.txtCorrection, (String) list.get(i),205+(i*61),45, 61, 670); //*****2*****
            Create.correctSizeTxt(1200, (String) list.get(i));
            Main.txtView[(Create.txtPosition-1)].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

            Create.btn(Main.base, Main.txtSmall, DataText.info,210+(i*61),725, 50, 200); Create.correctSizeBtn(180, DataText.info);
            Create.frameLine(0,205+(i*61), 25, 950, 5);
            // A final copy of i lets the listener capture this row's index for loadInfo().
            final int n = i;
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadInfo(n, 1);
                }
            });
        }
        Create.frameLine(0,205+(arrayLength*61), 25, 950, 5);

        Create.btn(Main.base, Main.txtNormal, DataText.back,900,350, 60, 300); //*****3*****
        Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Menu1Info.goStart();
            }
        });

        Create.frame(100,0, 900, 1000, 5);
        Create.end();
    }
    /**
     * n is the row index from the list screen. It must be within the reduced list: 0 to 10, or 0
     * to 9 when the arabic restriction applies.
     */
    static void loadInfo(final int n, int infoPage){
        List listT = new ArrayList();
        listT.add(DataText.infoTitleOfficialOrNot);
        listT.add(DataText.infoTitleBolivia);
        listT.add(DataText.infoTitleSriLanka);
        listT.add(DataText.infoTitleIsrael);
        listT.add(DataText.infoTitleNetherlands);
        listT.add(DataText.infoTitleBurma);
        listT.add(DataText.infoTitlePeru);
        listT.add(DataText.infoTitleNetherlands2);
        listT.add(DataText.infoTitleOffline);
        listT.add(DataText.infoTitleOrangeVsRed);
        listT.add(DataText.infoTitleAccount);
        List listI = new ArrayList();
        listI.add(DataText.infoOfficialOrNot);
        listI.add(DataText.infoBolivia);
        listI.add(DataText.infoSriLanka);
        listI.add(DataText.infoIsrael);
        listI.add(DataText.infoNetherlands);
        listI.add(DataText.infoBurma);
        listI.add(DataText.infoPeru);
        listI.add(DataText.infoNetherlands2);
        listI.add(DataText.infoOffline);
        listI.add(DataText.infoOrangeVsRed);
        listI.add(DataText.infoAccount);
        // Removing index 3 from both lists keeps titles and answers paired and matches the rows
        // that goStart() drew.
        for(String listRestriction : Main.listRestriction) { if (listRestriction.intern() == "arabic")
        /* Remove */  {listI.remove(3); listT.remove(3);} }

        Create.start();
        Main.goPage = 403;
        Create.frameBackground(100,0, 900, 1000, 5);
        Create.txt(Main.txtNormal, (String) listT.get(n),110,50, 100, 900); //*****1*****
        Create.correctSizeTxt(1500, (String) listT.get(n));
        Create.txt(Main.txtSmall1,"",200,50, 685, 900); //*****2*****
        Main.txtView[(Create.txtPosition-1)].setGravity(Gravity.LEFT);
        Main.txtView[(Create.txtPosition-1)].setText((CharSequence) listI.get(n));
        // Per-language size tweaks divide only txtCorrection. For example, language 13 entry 0
        // gets txtSmall1 - txtCorrection/10, so 14 - 20/10 = 12.
        if (Main.language == 13 && n == 0){
            Main.txtView[(Create.txtPosition-1)].setTextSize(Main.txtSmall1-Main.txtCorrection/10.0F);
        }
        else if (Main.language == 6 && n == 6){
            Main.txtView[(Create.txtPosition-1)].setTextSize(Main.txtSmall1-Main.txtCorrection/2.0F);
        }
        // The flag image appears only on the entry whose title equals the Peru title, compared by
        // interned identity.
        if (((String) listT.get(n)).intern() == DataText.infoTitlePeru.intern()) Create.img(R.drawable.info_peru_flags,800,100, 63, 800);
        if (boolLang){
            String infoImportant = ((String) listI.get(n)) +" "+((String) listT.get(n));
            // Answer and title are percent-escaped by hand and placed after the target language in
            // the URL. % is replaced before the other escapes so their %XX codes are not escaped
            // again. <br> tags and newlines become bullets, so a, b. becomes a%2C b%2E.
            final String http = "https://translate.google.com/#en/"+Menu1SettingsLanguage.getLanguage()+"/"
                    +infoImportant.replace("<br>", "●").replaceAll("\\%", "%25").replace(";", "%3B")
                    .replaceAll("\"", "%22").replaceAll("'", "%27").replace(":", "%3A").replace(",", "%2C")
                    .replace("/", "%2F").replace("\n", "●").replace(">", "%3E").replace("-", "%2D")
                    .replace("(", "%28").replace(")", "%29").replace(".", "%2E").replace("?", "%3F");

            Log.v("FAQ", http);

            // With the translate button at x 150, the back button moves to 550; without it, back
            // sits centered at 350.
            Create.btn(Main.base, Main.txtNormal, Menu1SettingsLanguage.getLanguageName(),900,150, 60, 300); Create.correctSizeBtn(250, Menu1SettingsLanguage.getLanguageName());
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(http));
                    Main.activity.startActivity(i);
                }
            });

            Create.btn(Main.base, Main.txtNormal, DataText.back,900,550, 60, 300); //*****3*****
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goStart();
                }
            });
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.back,900,350, 60, 300); //*****3*****
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    goStart();
                }
            });
        }
        Create.frame(100,0, 900, 1000, 5);
        Create.end();
    }
}
