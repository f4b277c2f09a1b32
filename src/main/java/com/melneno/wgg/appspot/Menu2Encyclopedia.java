/*
 * Builds the encyclopedia search page from fixed views: a title panel, a search text field, five
 * hidden result rows each paired with a flag image, an on-screen letter keyboard chosen by
 * Main.differentKeyboard, and a bottom bar with space, backspace and back keys. Before each group
 * is made, the code saves Create's position counters, so later code reaches that group's views in
 * Main.btnView, Main.txtView and the image slots by offset. Letter, space and backspace keys edit
 * the search text and start a prediction through RunSearch. Result rows open Menu2Encyclopedia2,
 * and the back key returns to Menu2.
 */
package com.melneno.wgg.appspot;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

/**
 * The listeners read these static fields when clicked rather than copying them, so they see
 * whatever the most recent goStart call stored.
 */
public class Menu2Encyclopedia {

   /**
    * Indexes into Main.btnView of the bottom-bar keys, each taken from Create.btnPosition just
    * before that key is created.
    */
   static int btnKeyboardSpace, btnKeyboardBack, btnKeyboardBackspace;
   /**
    * txtSearch indexes Main.txtView, while btnText and btnKeyboard are the first indexes of the
    * five result buttons and of the letter keys; each group is made in one run, so its i-th view
    * sits at base+i.
    */
   static int txtSearch, btnText, btnKeyboard;
   /**
    * First slot of the five flag images, so imgFlag+i belongs to result row i.
    */
   static int imgFlag;
   /**
    * One entry per result row, starting as five empty strings; the row listeners read it at click
    * time, so its contents when a row is tapped decide which entry is opened.
    */
   static String arrCountries[]={"","","","",""};
   /**
    * Every view is made between Create.start and Create.end, and the order of Create calls fixes
    * every saved index, so inserting a view between a saved position and the group it marks shifts
    * all later offsets.
    */
   static void goStart(){
      // intAlphA and intAlphZ bound the letter keys that get a listener, and intAlphN is the key
      // count for the current layout; all three are set further down, before the listener loop
      // uses them.
      int intAlphA=0,intAlphN=0,intAlphZ=0;
      Create.start();
      // Records this page's number in Main.goPage before any view is made.
      Main.goPage=221;
      // Coordinates in these Create calls read as top, left, height, width on one shared scale:
      // keyboard rows sit at 675, 750 and 825 with height 75, and the bottom bar at 913 spans left
      // 0 to 1000 across three keys.
      Create.frameBackground(100,50,475,900,5);
      Create.frame(100,50,475,900,5);
      // The title takes the top 100 units of the 475-high panel, and the result rows below start
      // at 200.
      Create.txt(Main.txtLarge,DataText.encyclopedia,100,50,100,900);
      Create.frameBackground(585,50,80,900,3);
      Create.frame(585,50,80,900,3);
      // Saved before Create.txt so it points at the search field made next.
      txtSearch=Create.txtPosition;
      // The field starts out showing DataText.search, which acts as the empty-state marker: every
      // key handler compares against it to tell the placeholder from typed text.
      Create.txt(Main.txtNormal,DataText.search,585,50,80,900);
      // Result buttons are the next buttons made, in the loop below, so btnText+i is row i.
      btnText=Create.btnPosition;
      // Flag images are the next images made, so imgFlag+i pairs with row i.
      imgFlag=Create.imgPosition;
      // Each pass makes one button and then one image; buttons and images keep separate counters,
      // which is why two separate bases are saved.
      for(int i=0;i<5;i++){
         // Row i spans top 200+i*70 with height 70, so row 4 covers 480 to 550, inside the panel
         // that ends at 575.
         Create.btn(Main.btn_white_click,Main.txtNormal,"",200+i*70,82,70,836);
         Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
         // Padding is 20*Main.pxW/100 in integer math, multiplied before dividing so small values
         // are not lost; with pxW 7 it gives 140/100 = 1.
         Main.btnView[Create.btnPosition-1].setPadding(20*Main.pxW/100,0,0,0);
         // ORs the underline flag into the current paint flags so the other flags stay set.
         Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
         // Rows stay hidden until filled, and backspace hides them again when the search is
         // cleared.
         Main.btnView[Create.btnPosition-1].setVisibility(View.INVISIBLE);
         // Made with image 0 and set 5 units below the row's top, ending 65 units down inside the
         // 70-high row.
         Create.img(0,205+i*70,105,60,144);
      }
      // Letter keys begin here; whichever layout runs, its keys fill btnKeyboard up to
      // btnKeyboard+count-1, where count is the value the listener loop uses.
      btnKeyboard=Create.btnPosition;
      // Main.differentKeyboard picks the layout; each branch must create exactly as many keys as
      // the count set for the same value further down.
      if(Main.differentKeyboard==0){//English
         // qwerty 2 selects the layout below; any other value keeps the top-row order Q W E R T
         // and only swaps Y and Z.
         if(Main.qwerty!=2) {
            Create.btn(Main.kb0, Main.txtNormal, "Q", 675, 0, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "W", 675, 100, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "E", 675, 200, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "R", 675, 300, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "T", 675, 400, 75, 100);
            // qwerty 1 puts Y in the top row and Z in the bottom row; any other value except 2
            // reverses them, so qwerty 0 gives Z here and Y at the start of the bottom row.
            if (Main.qwerty == 1) Create.btn(Main.kb0, Main.txtNormal, "Y", 675, 500, 75, 100);
            else Create.btn(Main.kb0, Main.txtNormal, "Z", 675, 500, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "U", 675, 600, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "I", 675, 700, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "O", 675, 800, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "P", 675, 900, 75, 100);

            // The second row starts at left 50, half a key in, so its keys sit between those
            // above; nine keys end at 950.
            Create.btn(Main.kb0, Main.txtNormal, "A", 750, 50, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "S", 750, 150, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "D", 750, 250, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "F", 750, 350, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "G", 750, 450, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "H", 750, 550, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "J", 750, 650, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "K", 750, 750, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "L", 750, 850, 75, 100);

            // The bottom row holds seven keys from left 100 to 800, so the rows total 10+9+7 = 26,
            // the English count.
            if (Main.qwerty == 1) Create.btn(Main.kb0, Main.txtNormal, "Z", 825, 100, 75, 100);
            else Create.btn(Main.kb0, Main.txtNormal, "Y", 825, 100, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "X", 825, 200, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "C", 825, 300, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "V", 825, 400, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "B", 825, 500, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "N", 825, 600, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "M", 825, 700, 75, 100);
         }else {
            // These keys are 95 wide so ten fit per row (10*95 = 950); rows of 10, 10 and 6 keys
            // again total 26, the same count as the branch above.
            Create.btn(Main.kb0, Main.txtNormal, "A", 675, 0, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "Z", 675, 95, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "E", 675, 190, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "R", 675, 285, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "T", 675, 380, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "Y", 675, 475, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "U", 675, 570, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "I", 675, 665, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "O", 675, 760, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "P", 675, 855, 75, 95);

            Create.btn(Main.kb0, Main.txtNormal, "Q", 750, 47, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "S", 750, 142, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "D", 750, 237, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "F", 750, 332, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "G", 750, 427, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "H", 750, 522, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "J", 750, 617, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "K", 750, 712, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "L", 750, 807, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "M", 750, 902, 75, 95);

            Create.btn(Main.kb0, Main.txtNormal, "W", 825, 95, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "X", 825, 190, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "C", 825, 285, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "V", 825, 380, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "B", 825, 475, 75, 95);
            Create.btn(Main.kb0, Main.txtNormal, "N", 825, 570, 75, 95);
         }
      }else if(Main.differentKeyboard==1){//Russian
         // 83-wide keys fit twelve per row (12*83 = 996); with 11 and 10 keys in the rows below,
         // the total is 33, the Russian count.
         Create.btn(Main.kb0,Main.txtNormal,"Й",675,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ц",675,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"У",675,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"К",675,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Е",675,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Н",675,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Г",675,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ш",675,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Щ",675,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"З",675,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Х",675,830,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ъ",675,913,75,83);

         // This row is offset by 41, about half an 83-wide key.
         Create.btn(Main.kb0,Main.txtNormal,"Ф",750,41,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ы",750,124,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"В",750,207,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"А",750,290,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"П",750,373,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Р",750,456,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"О",750,539,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Л",750,622,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Д",750,705,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ж",750,788,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Э",750,871,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"Я",825,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ч",825,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"С",825,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"М",825,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"И",825,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Т",825,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ь",825,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Б",825,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ю",825,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ё",825,830,75,83);
      }else if(Main.differentKeyboard==4){//Ukrainian
         // Rows of 12, 11 and 9 keys give 32, the Ukrainian count.
         Create.btn(Main.kb0,Main.txtNormal,"Й",675,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ц",675,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"У",675,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"К",675,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Е",675,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Н",675,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Г",675,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ш",675,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Щ",675,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"З",675,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Х",675,830,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ї",675,913,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"Ф",750,41,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"І",750,124,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"В",750,207,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"А",750,290,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"П",750,373,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Р",750,456,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"О",750,539,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Л",750,622,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Д",750,705,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ж",750,788,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Є",750,871,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"Я",825,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ч",825,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"С",825,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"М",825,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"И",825,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Т",825,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ь",825,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Б",825,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ю",825,747,75,83);
      }else if(Main.differentKeyboard==6){//Hebrew
         // Rows of 8, 10 and 9 keys give 27, the Hebrew count; the top row begins at left 158
         // instead of 0.
         Create.btn(Main.kb0,Main.txtNormal,"ק",675,158,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ר",675,258,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"א",675,358,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ט",675,458,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ו",675,558,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ן",675,658,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ם",675,758,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"פ",675,858,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"ש",750,8,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ד",750,108,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ג",750,208,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"כ",750,308,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ע",750,408,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"י",750,508,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ח",750,608,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ל",750,708,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ך",750,808,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ף",750,908,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"ז",825,58,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ס",825,158,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ב",825,258,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ה",825,358,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"נ",825,458,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"מ",825,558,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"צ",825,658,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ת",825,758,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ץ",825,858,75,100);
      }else if(Main.differentKeyboard==5){//Serbian
         // Rows of 12, 11 and 7 keys give 30, the Serbian count.
         Create.btn(Main.kb0,Main.txtNormal,"Љ",675,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Њ",675,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Е",675,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Р",675,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Т",675,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"З",675,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"У",675,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"И",675,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"О",675,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"П",675,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ш",675,830,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ђ",675,913,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"А",750,41,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"С",750,124,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Д",750,207,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ф",750,290,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Г",750,373,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Х",750,456,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ј",750,539,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"К",750,622,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Л",750,705,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ч",750,788,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ћ",750,871,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"Џ",825,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ц",825,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"В",825,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Б",825,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Н",825,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"М",825,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ж",825,664,75,83);
      }else if(Main.differentKeyboard==2){//Greece
         // Rows of 8, 9 and 7 keys give 24, the Greek count.
         Create.btn(Main.kb0,Main.txtNormal,"Ε",675,200,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ρ",675,300,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Τ",675,400,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Υ",675,500,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Θ",675,600,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ι",675,700,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ο",675,800,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Π",675,900,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"Α",750,50,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Σ",750,150,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Δ",750,250,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Φ",750,350,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Γ",750,450,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Η",750,550,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ξ",750,650,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Κ",750,750,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Λ",750,850,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"Ζ",825,100,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Χ",825,200,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ψ",825,300,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ω",825,400,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Β",825,500,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Ν",825,600,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"Μ",825,700,75,100);
      }else if(Main.differentKeyboard==3){//Arabic
         // Rows of 12, 11 and 11 keys give 34, the Arabic count.
         Create.btn(Main.kb0,Main.txtNormal,"ض",675,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ص",675,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ث",675,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ق",675,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ف",675,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"غ",675,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ع",675,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ه",675,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"خ",675,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ح",675,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ج",675,830,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"د",675,913,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"ش",750,41,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"س",750,124,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ي",750,207,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ب",750,290,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ل",750,373,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ا",750,456,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ت",750,539,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ن",750,622,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"م",750,705,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ك",750,788,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ط",750,871,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"ذ",825,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ئ",825,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ء",825,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ؤ",825,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ر",825,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"\ufefb",825,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"\u0649",825,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ة",825,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"و",825,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ز",825,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"ظ",825,830,75,83);
      }else if(Main.differentKeyboard==7){//Bulgarian
         // Rows of 12, 9 and 9 keys give 30, the Bulgarian count.
         Create.btn(Main.kb0,Main.txtNormal,"Я",675,0,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"В",675,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Е",675,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Р",675,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Т",675,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ъ",675,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"У",675,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"И",675,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"О",675,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"П",675,747,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ш",675,830,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Щ",675,913,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"А",750,41,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"С",750,124,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Д",750,207,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ф",750,290,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Г",750,373,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Х",750,456,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Й",750,539,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"К",750,622,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Л",750,705,75,83);

         Create.btn(Main.kb0,Main.txtNormal,"З",825,83,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ь",825,166,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ц",825,249,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ж",825,332,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Б",825,415,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Н",825,498,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"М",825,581,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ч",825,664,75,83);
         Create.btn(Main.kb0,Main.txtNormal,"Ю",825,747,75,83);
      }else if(Main.differentKeyboard==8){//korean
         // Rows of 10, 9 and 9 keys give 28; each key's text is appended as a single character,
         // and nothing here combines them into syllables.
         Create.btn(Main.kb0,Main.txtNormal,"ㅂ",675,0,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅈ",675,100,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㄷ",675,200,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㄱ",675,300,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅅ",675,400,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅛ",675,500,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅕ",675,600,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅑ",675,700,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅐ",675,800,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅔ",675,900,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"ㅁ",750,50,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㄴ",750,150,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅇ",750,250,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㄹ",750,350,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅎ",750,450,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅗ",750,550,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅓ",750,650,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅏ",750,750,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅣ",750,850,75,100);

         Create.btn(Main.kb0,Main.txtNormal,"ㅋ",825,100,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅌ",825,200,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅊ",825,300,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅍ",825,400,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅠ",825,500,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅜ",825,600,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅡ",825,700,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅒ",825,800,75,100);
         Create.btn(Main.kb0,Main.txtNormal,"ㅖ",825,900,75,100);
      }
      // The bottom-bar keys come right after the last letter key, so btnKeyboardSpace equals
      // btnKeyboard plus the layout's key count; a count below that exceeds the keys made would
      // put letter listeners on these keys.
      btnKeyboardSpace=Create.btnPosition;
      Create.btn(Main.kb2,Main.txtNormal," ",913,300,75,400);
      btnKeyboardBackspace=Create.btnPosition;
      Create.btn(Main.kb2,Main.txtLarge,"←",913,700,75,300);
      // Applies only to the backspace key just made, through btnPosition-1.
      Main.btnView[Create.btnPosition-1].setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
      // The back key is the last view made on the page.
      btnKeyboardBack=Create.btnPosition;
      Create.btn(Main.kb2,Main.txtNormal, DataText.back,913,0,75,300);
      Main.btnView[Create.btnPosition-1].setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
      // Five listeners for five rows and five arrCountries slots; changing one of these counts
      // requires changing the others.
      for(int i=0;i<5;i++){
         // Copying i into a final local gives each anonymous listener its own row number, since it
         // can capture only final or effectively final locals.
         final int index=i;
         Main.btnView[btnText+i].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // arrCountries is read at click time, not when the listener is attached.
               Menu2Encyclopedia2.goStart(arrCountries[index]);
            }
         });
      }
      // Key counts per layout, each equal to the number of keys its branch above created; intAlphA
      // stays 0 and intAlphZ copies intAlphN.
      if(Main.differentKeyboard==1){//Russian
         intAlphA=0;intAlphN=33;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==2){//Greece
         intAlphA=0;intAlphN=24;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==4){//Ukrainian
         intAlphA=0;intAlphN=32;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==5){//Serbian
         intAlphA=0;intAlphN=30;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==3){//Arabic
         intAlphA=0;intAlphN=34;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==6){//Hebrew
         intAlphA=0;intAlphN=27;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==7){//Bulgarian
         intAlphA=0;intAlphN=30;intAlphZ=intAlphN;
      }else if(Main.differentKeyboard==8){//Korea
         intAlphA=0;intAlphN=28;intAlphZ=intAlphN;
      }else {//English
         // This default covers 0 and any unlisted value, and gives 26 for both English
         // arrangements.
         intAlphA=0;intAlphN=26;intAlphZ=intAlphN;
      }

      // Attaches a listener to each letter key from btnKeyboard+intAlphA to
      // btnKeyboard+intAlphZ-1, which is 33 keys for Russian.
      int intLoop=intAlphZ;for(int i=intAlphA;i<intLoop;i++){
         // A final copy so each listener appends its own key's text.
         final int intTemp=i;
         Main.btnView[btnKeyboard+i].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Both sides are interned, so == compares contents. When the field shows the
               // placeholder the key's letter replaces it; otherwise the letter is appended, so
               // the placeholder then K gives "K", and then A gives "KA".
               if(Main.txtView[txtSearch].getText().toString().intern()== DataText.search.intern())
                  Main.txtView[txtSearch].setText(Main.btnView[btnKeyboard+intTemp].getText());
               else
                  Main.txtView[txtSearch].setText(Main.txtView[txtSearch].getText()+""+Main.btnView[btnKeyboard+intTemp].getText());
               // The new text goes into Main.strAnswerPrediction before the prediction starts,
               // from a new RunSearch built on every keypress.
               Main.strAnswerPrediction=Main.txtView[txtSearch].getText().toString().intern();
               new RunSearch().encyclopediaPrediction.start();
            }
         });
      }
      // Backspace removes the last character and, once the text is empty, resets the page.
      Main.btnView[btnKeyboardBackspace].setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v){
            String strSearch=Main.txtView[txtSearch].getText().toString();
            // There is nothing to delete while the placeholder shows; this check also keeps the
            // placeholder text itself from being trimmed.
            if(strSearch.intern()==DataText.search.intern()) return;
            // These handlers never leave the field empty, because an emptied field gets the
            // placeholder back, so length-1 is at least 0 here; "KA" becomes "K".
            String strSearchNew=strSearch.substring(0,strSearch.length()-1);
            Main.txtView[txtSearch].setText(strSearchNew);
            // When the last letter goes ("K" to ""), the page returns to its start state:
            // placeholder restored, all five rows hidden, their images set to 0, and no prediction
            // run.
            if(Main.txtView[txtSearch].length()<1) {
               Main.txtView[txtSearch].setText(DataText.search);
               for (int i = 0; i < 5; i++) {
                  Main.btnView[btnText + i].setVisibility(View.INVISIBLE);
                  Create.setImage(imgFlag + i, 0);
               }
            } else {
               // Otherwise the shorter text becomes the prediction input, as with a letter key.
               Main.strAnswerPrediction = Main.txtView[txtSearch].getText().toString().intern();
               new RunSearch().encyclopediaPrediction.start();
            }
         }
      });
      // Space appends one space unless the field holds the placeholder or already ends in a space.
      Main.btnView[btnKeyboardSpace].setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v){
            String strSearch=Main.txtView[txtSearch].getText().toString().intern();
            // No space is added to the placeholder, so the text can never begin with one.
            if(strSearch.intern()==DataText.search.intern()) return;
            // A trailing space blocks another, so "KA " stays unchanged; strSearch is non-empty
            // here for the same reason as in backspace.
            if(strSearch.charAt(strSearch.length()-1)==' ')return;
            strSearch=strSearch+" ";
            Main.txtView[txtSearch].setText(strSearch);
            // Starts a prediction after the space is added.
            new RunSearch().encyclopediaPrediction.start();
         }
      });
      Main.btnView[btnKeyboardBack].setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v){
            // Leaves this page for Menu2's.
            Menu2.goStart();
         }
      });
      // Closes the build opened by Create.start, after every listener above has been attached.
      Create.end();
   }
}
