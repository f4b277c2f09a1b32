/*
 * Shows the quest reward screen: it resets Main.questAccepted and saves, then lists the XP, chest,
 * life and hint rewards from Main.arrReward. It draws an XP bar from the now and next values the
 * caller stored. A gain that passes next switches to a level-up display driven by
 * Run.runBestAndLevelUp. OK cancels that callback and moves on to GameFinishLevelAchiev.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Quests2 {

	static long now = 0;
	static long next = 0;
	static int txtXp = 0;

	static void goStart() {

		Create.start();
		Main.goPage = 0;
		Main.questAccepted = 0;
		Main.saveAll(5);

		int xSize = 500;

		Create.frameBackground((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.txt(Main.txtLarge, DataText.reward, (1000 - xSize) / 2, 50, 100, 900);

		String xp = Main.numberFormat.format(Main.arrReward[0]);
		Create.txt(Main.txtLarge, xp + " XP", 325, 50, 100, 900);

		Create.txt(Main.txtLarge, "+" + Main.arrReward[2], 415, 60, 100, xSize - 150 - 205);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		Create.img(R.drawable.chest, 380 + 50, 210, 70, 112);

		Create.txt(Main.txtLarge, "+" + Main.arrReward[1], 415, 350, 100, xSize - 150 - 205);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		Create.img(R.drawable.heart_plus, 380 + 50, 500, 70, 112);

		Create.txt(Main.txtLarge, "+" + Main.arrReward[3], 415, 650, 100, xSize - 150 - 205);
		Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		Create.img(R.drawable.hint, 380 + 50, 800, 70, 112);

		// Scales progress to the 762-unit bar. For example, now 500 of next 1000 gives 100.0 /
		// 1000 * 500 * 7.62 = 381.
		int xpWidth = (int) Math.round(100.0 / next * now * 7.62);
		// In the level-up case, a full-length bar_xp_line2 sits behind the old progress bar. The
		// level-up text's index is stored in GameFinishTable.txtXp.
		if (Main.arrReward[0] + now > next) {

			GameFinishTable.boolBest = false;
			GameFinishTable.boolLevelUp = true;

			Create.img(R.drawable.bar_xp_line2, 539, 120, 32, 762);
			Create.img(R.drawable.bar_xp_line, 539, 120, 32, xpWidth);
			Create.img(R.drawable.bar_xp, 534, 100, 42, 800);
			GameFinishTable.txtXp = Create.txtPosition;
			Create.txt(Main.txtSmall, DataText.levelUp, 538, 120, 32, 760);

			Main.handler.post(Run.runBestAndLevelUp);
		} else {

			// uno indexes the old-progress bar. now and next are then reloaded from
			// Main.arrLevelNowNext and drawn as bar_xp_line2, and bringToFront keeps the old bar
			// above the new one.
			int uno = Create.imgPosition;
			Create.img(R.drawable.bar_xp_line, 539, 120, 32, xpWidth);

			now = Main.arrLevelNowNext[0];
			next = Main.arrLevelNowNext[1];

			xpWidth = (int) Math.round(100.0 / next * now * 7.62);
			Create.img(R.drawable.bar_xp_line2, 539, 120, 32, xpWidth);
			Main.imgView[uno].bringToFront();

			Create.img(R.drawable.bar_xp, 534, 100, 42, 800);

			String now2 = Main.numberFormat.format(now);
			String next2 = Main.numberFormat.format(next);

			txtXp = Create.txtPosition;
			Create.txt(Main.txtSmall, now2 + " / " + next2, 538, 120, 32, 760);
		}

		Create.btn(Main.base, Main.txtNormal, DataText.ok, 615, 325, 80, xSize - 150);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Main.handler.removeCallbacks(Run.runBestAndLevelUp);
				Ads.gamePlayed = 1;
				Menu4.lifeChange = 5;
				GameFinishLevelAchiev.goStart();
			}
		});

		Create.frame((1000 - xSize) / 2, 50, xSize, 900, 5);
		Create.end();
	}
}
