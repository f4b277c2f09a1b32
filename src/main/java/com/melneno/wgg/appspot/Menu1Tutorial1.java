/*
 * Draws the first tutorial page: a grid of rows, each pairing a sample icon (level shield, XP,
 * lock, medals, trophy) with its explanation text from DataText, and a Next button leading to
 * Menu1Tutorial2. Everything is laid out between Create.start and Create.end, with top, left,
 * height and width given in thousandths of the screen.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu1Tutorial1 {

	static void goStart() {
		Create.start();
		Main.goPage = 314;
		
		Create.frameBackground(100, 0, 875, 1000, 5);
		
		Create.txt(Main.txtLarge, DataText.tutorial, 105, 50, 100, 900);
		
		// The line with first argument 1 runs down at left 185 between the icon and text columns;
		// the lines with 0 mark row borders at tops 200 to 800.
		Create.frameLine(1, 201, 185, 599, 5);
		
		Create.frameLine(0, 200, 5, 990, 5);
		Create.frameLine(0, 300, 5, 990, 5);
		Create.frameLine(0, 400, 5, 990, 5);
		Create.frameLine(0, 500, 5, 990, 5);
		Create.frameLine(0, 600, 5, 990, 5);
		Create.frameLine(0, 800, 5, 990, 5);
		
		
		
		Create.btn(R.drawable.shield, Main.txtLarge, "1", 200, 27, 100, 160);
		
		Create.btn(0, Main.txtSmall1, DataText.level, 195, 27, 55, 160);
		
		
		
		Create.txt(Main.txtLarge, "XP", 320, 63, 60, 96);
		
		
		
		Create.btn(R.drawable.lock, Main.txtSmall, "13", 415, 54, 72, 108);
		
		
		
		Create.img(R.drawable.medals, 519, 54, 70, 112);
		
		// btnPosition-1 is the lock button, the most recent Create.btn call; its label is pushed
		// down by 20/1000 of the screen height.
		Main.btnView[Create.btnPosition-1].setPadding(0, (Main.pxH * 20) / 1000, 0, 0);
		
		
		
		Create.img(R.drawable.trophy, 625, 41, 115, 135);
		Create.txt(Main.txtNormal, "" + Main.numberFormat.format(123), 725, 40, 75, 135);
		
		
		
		Create.txt(Main.txtSmall1, DataText.tutorialLevel, 200, 190, 100, 770);
		Create.correctSizeTxt(2500, DataText.tutorialLevel);
		
		Create.txt(Main.txtSmall1, DataText.tutorialXp, 300, 190, 100, 770);
		Create.correctSizeTxt(2500, DataText.tutorialXp);
		
		Create.txt(Main.txtSmall1, DataText.tutorialLock, 400, 190, 100, 770);
		Create.correctSizeTxt(2500, DataText.tutorialLock);
		
		Create.txt(Main.txtSmall1, DataText.tutorialMedal, 500, 190, 100, 770);
		Create.correctSizeTxt(2500, DataText.tutorialMedal);
		
		Create.txt(Main.txtSmall1, DataText.tutorialTrophy, 600, 190, 200, 770);
		Create.correctSizeTxt(5000, DataText.tutorialTrophy);
		
		
		
		Create.btn(Main.base, Main.txtNormal, DataText.next, 830, 250, 100, 500);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Menu1Tutorial2.goStart();
            }
        });
		
		Create.frame(100, 0, 875, 1000, 5);
		
		Create.end();
	}
	
}
