/*
 * Draws the second tutorial page with the same grid as the first, here with seven row lines: six
 * icons (heart, extra heart, hint, chest, question and exclamation marks) are paired with
 * explanations from DataText, followed by Next to Menu1Tutorial3.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu1Tutorial2 {

	static void goStart() {
		Create.start();
		Main.goPage = 315;
		
		Create.frameBackground(100, 0, 875, 1000, 5);
		
		Create.txt(Main.txtLarge, DataText.tutorial, 105, 50, 100, 900);
		
		Create.frameLine(1, 201, 185, 599, 5);
		
		Create.frameLine(0, 200, 5, 990, 5);
		Create.frameLine(0, 300, 5, 990, 5);
		Create.frameLine(0, 400, 5, 990, 5);
		Create.frameLine(0, 500, 5, 990, 5);
		Create.frameLine(0, 600, 5, 990, 5);
		Create.frameLine(0, 700, 5, 990, 5);
		Create.frameLine(0, 800, 5, 990, 5);
		
		
		
		// Each icon sits inside a 100-unit row band whose text starts at the band top, from 200 to
		// 700.
		Create.img(R.drawable.heart, 225, 65, 60, 96);
		Create.img(R.drawable.heart_plus, 325, 65, 60, 96);
		
		Create.img(R.drawable.hint, 420, 65, 60, 96);
		Create.img(R.drawable.chest, 525, 65, 60, 96);
		
		Create.img(R.drawable.interrogation, 615, 35, 70, 140);
		Create.img(R.drawable.exclamation, 715, 35, 70, 140);
		
		
		
		// Unlike on page one, these texts are not passed through correctSizeTxt.
		Create.txt(Main.txtSmall1, DataText.tutorialLife, 200, 190, 100, 770);
		Create.txt(Main.txtSmall1, DataText.tutorialLifeBonus, 300, 190, 100, 770);
		
		Create.txt(Main.txtSmall1, DataText.tutorialHint, 400, 190, 100, 770);
		Create.txt(Main.txtSmall1, DataText.tutorialTreasure, 500, 190, 100, 770);
		
		Create.txt(Main.txtSmall1, DataText.tutorialQuest1, 600, 190, 100, 770);
		Create.txt(Main.txtSmall1, DataText.tutorialQuest2, 700, 190, 100, 770);
		
		
		
		Create.btn(Main.base, Main.txtNormal, DataText.next, 830, 250, 100, 500);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Menu1Tutorial3.goStart();
            }
        });
		
		Create.frame(100, 0, 875, 1000, 5);
		
		Create.end();
	}
	
}
