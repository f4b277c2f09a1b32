/*
 * Shows the preface text from DataText.infoImportant with a back button to the info menu. Except
 * in languages 1, 6, 13 and 16, it adds an English-only note. In those languages it also adds a
 * button that opens Google Translate on the text in the chosen language, and the back button
 * shifts right to make room.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu1Preface {

    /**
     * Uses goPage 402, as the sources page does, so back returns to the info page.
     */
    static void goStart(){
        Create.start();
        Main.goPage = 402;
        Create.frameBackground(100,0, 900, 1000, 5);
        Create.txt(Main.txtNormal, DataText.preface,110,50, 100, 900); //*****1*****
        // This exclusion set also holds 16, unlike the FAQ screen, so language 16 sees no note or
        // translate button on this page only.
        boolean boolLang = true;
        if (    Main.language == 1 ||
                Main.language == 6 ||
                Main.language == 13 ||
                Main.language == 16){
            boolLang = false;
        }
        if (boolLang){
            Create.txt(Main.txtSmall1, "("+DataText.englishOnly+")",160,50, 50, 900); //*****1*****
        }
        Create.txt(Main.txtSmall1, "",200,50, 685, 900); //*****2*****
        Main.txtView[(Create.txtPosition-1)].setGravity(Gravity.LEFT);
        // The text is set on the view just created, which is reached as txtPosition-1 after its
        // gravity is set.
        Main.txtView[(Create.txtPosition-1)].setText(DataText.infoImportant);
        if (boolLang){
            String infoImportant = DataText.infoImportant;
            // Escapes the text by hand like the FAQ entry page, with % replaced early so later %XX
            // codes stay intact. Only the preface text is sent, with no title.
            final String http = "https://translate.google.com/#en/"+Menu1SettingsLanguage.getLanguage()+"/"
                    +infoImportant.replace("<br>", "●").replaceAll("\\%", "%25").replace(";", "%3B")
                    .replaceAll("\"", "%22").replaceAll("'", "%27").replace(":", "%3A").replace(",", "%2C")
                    .replace("/", "%2F").replace("\n", "●").replace(">", "%3E").replace("-", "%2D")
                    .replace("(", "%28").replace(")", "%29").replace(".", "%2E").replace("?", "%3F");

            Log.v("FAQ", http);

            Create.btn(Main.base, Main.txtNormal, Menu1SettingsLanguage.getLanguageName(),900,150, 60, 300); Create.correctSizeBtn(250, Menu1SettingsLanguage.getLanguageName());
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(http));
                    Main.activity.startActivity(i);
                }
            });

            // Back moves to x 550 to make room for the translate button; otherwise it is centered
            // at 350.
            Create.btn(Main.base, Main.txtNormal, DataText.back,900,550, 60, 300); //*****3*****
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Menu1Info.goStart();
                }
            });
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.back,900,350, 60, 300); //*****3*****
            Main.btnView[(Create.btnPosition-1)].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Menu1Info.goStart();
                }
            });
        }
        Create.frame(100,0, 900, 1000, 5);
        Create.end();
    }
}
