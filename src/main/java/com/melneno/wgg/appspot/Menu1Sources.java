/*
 * Builds the data-sources page: an intro text, then a grid of two columns by six rows. Each cell
 * pairs a category label from DataText.arrOptTxt with a Source button that opens the matching web
 * page through an ACTION_VIEW intent. Entry i of link belongs to entry i of text, so the two
 * arrays must keep the same length and order. For a language outside the three treated as English,
 * it adds an "English only" note and a button that opens the intro text in a web translation page.
 * Back always returns to Menu1Info.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu1Sources {
    static void goStart() {
        Create.start();
        Main.goPage=402;
        Create.frameBackground(100,0,900,1000,5);
        Create.txt(Main.txtLarge,DataText.sources,100,50,100,900);
        boolean English=false;
        // Language codes 1, 6 and 13 count as English; every other code gets the note and the
        // translation button.
        if((Main.language==1)||(Main.language==6)||(Main.language==13))English=true;else English=false;
        if(English==false)Create.txt(Main.txtSmall1,"("+DataText.englishOnly+")",155,50,50,900);
        Create.txt(Main.txtSmall1,DataText.infoSources,195,50,300,900);Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);

        int j=Create.txtPosition;
        // Twelve addresses read as link[x+y*6] by the grid loop, in the same order as the labels
        // in text.
        String[]link={
                "https://www.cia.gov/the-world-factbook/field/population/country-comparison",
                "https://www.cia.gov/the-world-factbook/field/major-urban-areas-population",
                "https://www.cia.gov/the-world-factbook/field/area/country-comparison/",
                "https://en.wikipedia.org/wiki/List_of_elevation_extremes_by_country",
                "https://www.imf.org/en/Publications/WEO/weo-database/2021/April",
                "https://www.imf.org/en/Publications/WEO/weo-database/2021/April",
                "https://www.cia.gov/the-world-factbook/field/median-age/country-comparison",
                "https://www.cia.gov/the-world-factbook/field/life-expectancy-at-birth/country-comparison",
                "https://hdr.undp.org/content/human-development-report-2021-22",
                "https://www.pewforum.org/2015/04/02/religious-projection-table/2020/percent/all/",
                "http://www.fao.org/faostat/en/#data/RL",
                "https://www.cia.gov/the-world-factbook/field/total-fertility-rate/country-comparison/"};

        String[]text={
                DataText.arrOptTxt[3],
                DataText.arrOptTxt[13],
                DataText.arrOptTxt[11],
                DataText.arrOptTxt[10],
                DataText.arrOptTxt[16],
                DataText.arrOptTxt[17],
                DataText.arrOptTxt[18],
                DataText.arrOptTxt[19],
                DataText.arrOptTxt[23],
                DataText.arrOptTxt[5],
                DataText.arrOptTxt[22],
                DataText.arrOptTxt[24]};

        // y chooses the column and x the row. For example, x=2 and y=1 give index 8, with the
        // label at top 645, left 510 and the button at top 652, left 780.
        for(int y=0;y<2;y++)for(int x=0;x<6;x++){
            Create.txt(Main.txtSmall1-Main.txtCorrection,text[x+y*6],525+x*60,40+y*470,60,250);Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
            Create.btn(Main.base,Main.txtSmall1, DataText.source,532+x*60,305+y*475,45,175);Create.correctSizeBtn(150, DataText.source);
            // Copied into a final local so each anonymous listener captures its own address for
            // this cell.
            final String link2=link[x+y*6];
            Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    String reference=link2;
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(reference));
                    Main.activity.startActivity(myWebLink);
                }
            });
        }
        // Seven lines at tops 525 to 885, 60 apart, bound the six rows, and one more of length 360
        // (six rows of 60) from top 525 at left 497 divides the two columns.
        for(int j1=0;j1<7;j1++)Create.frameLine(0,525+j1*60,25,950,5);Create.frameLine(1,525,497,360,5);
        if(English==false){
            // escape the text for use in the translation link
            String text2= DataText.infoSources;
            // "%" is replaced before any other character, so the "%XX" codes added after it are
            // not escaped a second time. Line breaks, written as <br> or \n, become "●".
            text2=(text2.replace("<br>","●"));
            text2=(text2.replaceAll("\\%","%25"));
            text2=(text2.replace(";","%3B"));
            text2=(text2.replaceAll("\"","%22"));
            text2=(text2.replaceAll("'","%27"));
            text2=(text2.replace(":","%3A"));
            text2=(text2.replace(",","%2C"));
            text2=(text2.replace("/","%2F"));
            text2=(text2.replace("\n","●"));
            text2=(text2.replace(">","%3E"));
            text2=(text2.replace("-","%2D"));
            text2=(text2.replace("(","%28"));
            text2=(text2.replace(")","%29"));
            text2=(text2.replace(".","%2E"));
            text2=(text2.replace("?","%3F"));
            // The address holds "en" as the source language, the target code from
            // Menu1SettingsLanguage.getLanguage, and then the escaped text.
            final String location2="https://translate.google.com/#en/"+Menu1SettingsLanguage.getLanguage()+"/"+text2;
            Log.v("FAQ",location2);
            Create.btn(Main.base,Main.txtNormal,Menu1SettingsLanguage.getLanguageName(),900,150,60,300);Create.correctSizeBtn(250,Menu1SettingsLanguage.getLanguageName());
            Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(location2));
                    Main.activity.startActivity(myWebLink);
                }
            });
            // Back sits at left 550 beside the translation button here, but is centred at 350 when
            // it is the only button.
            Create.btn(Main.base,Main.txtNormal, DataText.back,900,550,60,300);
            Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    Menu1Info.goStart();
                }
            });
        }else{
            Create.btn(Main.base,Main.txtNormal, DataText.back,900,350,60,300);
            Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    Menu1Info.goStart();
                }
            });
        }
        Create.frame(100,0,900,1000,5);
        Create.end();
    }
}
