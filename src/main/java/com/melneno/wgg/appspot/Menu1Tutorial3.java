/*
 * Draws the third tutorial page, which explains rankings: a sample ranking card (all-time XP,
 * place 13, a "Top 2500" button), arrows describing rank changes, two tutorial images and an OK
 * button. OK opens Menu1Settings2 with recommendedChange and isChanging set when the player has no
 * XP and isNotRecommendedChange returns false; in every other case it returns to Menu1.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu1Tutorial3 {

	static void goStart() {
		Create.start();
		Main.goPage = 316;
		
		Create.frameBackground(100, 0, 875, 1000, 5);
		
		Create.txt(Main.txtLarge, DataText.tutorial, 105, 50, 100, 900);
		
		
		
		Create.img(R.drawable.ranking_gray, 185, 30, 50, 470);
		
		Create.img(R.drawable.ranking_blue, 185, 30, 50, 470);
		
		Create.img(R.drawable.arrow_gray, 330, 40, 60, 65);
		
		
		
		Create.frameBackgroundRank(270, 192, 58, 146, 1);
		Create.frame(270, 192, 58, 146, 1);
		
		// The ordinal suffix is placed by language: for "en" it is a separate small text beside
		// the number, otherwise it is appended to "13" inside the same large text.
		String s = "";
		if (Menu1SettingsLanguage.getLanguage().intern() == "en") {
			Create.txt(Main.txtSmall1, DataText.th, 258, 290, 50, 50);
		} else {
			s = DataText.th;
		}
		
		Create.txt(Main.txtNormal, DataText.allTime, 182, 30, 50, 470);
		Create.correctSizeTxt(300, DataText.allTime);
		
		Create.txt(Main.txtNormal, Main.numberFormat.format(3158643L) + " XP", 200, 30, 100, 470);
		
		Create.txt(Main.txtLarge, "13" + s, 270, 30, 50, 470);
		
		Create.txt(Main.txtLarge, "×", 330, 110, 60, 150);
		// Left-aligns and vertically centres the "×" text just created at txtPosition-1.
		Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER);
		
		Create.btn(Main.base, Main.txtSmall, DataText.top + " 2500", 330, 240, 60, 250);
		
		
		
		Create.frameLine(1, 185, 500, 210, 5);
		
		Create.frameLine(0, 185, 20, 960, 5);
		Create.frameLine(0, 395, 20, 481, 5);
		
		
		
		Create.img(R.drawable.sf0, 280, 330, 4, 215);
		Create.txt(Main.txtNormal, DataText.rankings, 182, 530, 50, 430);
		
		Create.txt(Main.txtNormal, DataText.tutorialRank1, 230, 530, 80, 430);
		
		
		
		Create.img(R.drawable.sf0, 345, 100, 4, 425);
		
		
		
		Create.img(R.drawable.arrow_high, 315, 525, 60, 65);
		Create.txt(Main.txtSmall, DataText.tutorialRank2, 305, 600, 80, 350);
		Create.correctSizeTxt(675, DataText.tutorialRank2);
		
		Create.img(R.drawable.arrow_low, 400, 525, 60, 65);
		Create.txt(Main.txtSmall, DataText.tutorialRank3, 390, 600, 80, 350);
		Create.correctSizeTxt(675, DataText.tutorialRank3);
		
		
		
		Create.img(R.drawable.sf0, 375, 315, 180, 7);
		
		
		
		Create.img(R.drawable.tutorial1, 475, 50, 350, 435);
		
		Create.img(R.drawable.tutorial2, 475, 520, 350, 435);
		
		

		
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 830, 250, 100, 500);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// Both flags are set before Menu1Settings2.goStart is called; a player with XP, or
            	// one for whom isNotRecommendedChange is true, goes straight to the main menu.
            	if(Main.userXp == 0 && !Menu1Settings2.isNotRecommendedChange()) {
        			Menu1Settings2.recommendedChange = true;
        			Menu1Settings2.isChanging = true;
        			Menu1Settings2.goStart();
        		} else {
        			Menu1.goStart();
        		}
            }
        });
		
		Create.frame(100, 0, 875, 1000, 5);
		
		Create.end();
	}
	
}
