/*
 * Builds the page, shown while Main.goPage is 40, where the player picks a game of 10, 25, 50, 75
 * or 100 questions, costing 1 to 5 lives. Next to each option it draws hearts that show the cost
 * and which life pool pays it. goStart lays out the buttons and heart widgets, notes where the
 * heart widgets start in Create's counters, and then calls setHeart. setHeart redraws every row
 * from LIFE_NOW, a count taken from the life timer, and from the stored Main.userLife. While the
 * page is open, the runLife thread recomputes the timer count each second and posts setHeart, and
 * loadVideo polls for a rewarded ad every 250 ms; moving goPage off 40 ends both loops.
 */
package com.melneno.wgg.appspot;

import android.view.View;
import android.widget.TextView;

//choose how many question to start

public class Menu4 {

	/**
	 * boolReward is reset to false by goStart, and loadVideo compares it with
	 * AdsRewarded.checkRewardLifeTime() to notice a change.
	 */
	static boolean boolReward, boolLife;
	/**
	 * Row i is shifted down by y_add + i*y_lesser, so y_lesser widens the gap between rows.
	 * imgHeart, txtHeart and btnHeart are Create counters taken just before the heart widgets are
	 * made, and setHeart uses them as base indices. lifeChange keeps the cost, 1 to 5, of the
	 * chosen option.
	 */
	static int y_add, y_lesser, lifeChange, imgHeart, txtHeart, btnHeart;

	/**
	 * Re-posts itself every 250 ms while the page is open and boolReward still equals
	 * checkRewardLifeTime(). Once they differ, it opens Menu4Ad only if the bonus is not done and
	 * ads are not shut down, and it stops polling either way.
	 */
	static Runnable loadVideo = new Runnable() {
		@Override
		public void run() {
			if (Main.goPage == 40) {
				if (boolReward != AdsRewarded.checkRewardLifeTime())
				{
					if (Main.rewardBonusDone != 1 && !AdsRewarded.shutDown)
					{
						Menu4Ad.goStart();
					}
				}
				else
				{
					Main.handler.postDelayed(loadVideo, 250);
				}
			}
		}
	};

	/**
	 * Runs one pass per second while goPage is 40. Views are touched only inside runnables posted
	 * to Main.handler, and each of these re-checks goPage because the page may change before it
	 * runs. t holds the last count posted; it starts at -1, so the first pass always posts.
	 */
	Thread runLife = new Thread(new Runnable() {
		@Override
		public void run() {
			int t = -1;
			while (Main.goPage == 40) {
				final long REMAINING_TIME_LIFE;
				final int LIFE_NOW;
				// Remaining time is userLifeTime minus the synced server time plus the local
				// milliseconds elapsed since userTimeNow.
				REMAINING_TIME_LIFE = Main.userLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
				// Once the timer has run out, setHeart(10) is posted on every pass; 10 is at least
				// each row's cost, so every unlocked row shows full hearts and stays enabled.
				if (REMAINING_TIME_LIFE < 0) {
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							if (Main.goPage == 40) {
								setHeart(10, Main.userLife);
								boolLife = false;
							}
						}
					});
				} else {
					// 900000 ms is 15 minutes. For example, 2,000,000 ms remaining gives
					// 2000000/900000 = 2, so the count is 4 - 2 = 2. A post happens only when this
					// value changes.
					if (t != 4 - (REMAINING_TIME_LIFE / 900000)) {
						t = (int) (4 - (REMAINING_TIME_LIFE / 900000));
						LIFE_NOW = t;
						Main.handler.post(new Runnable() {
							@Override
							public void run() {
								if (Main.goPage == 40) {
									setHeart(LIFE_NOW, Main.userLife);
								}
							}
						});
					}
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	});

	/**
	 * If a rewarded ad is already loaded, the ad page replaces this one; otherwise the page is
	 * built from scratch.
	 */
	static void goStart() {
		if (AdsRewarded.isLoaded()) {
			Menu4Ad.goStart();
			Main.handler.removeCallbacks(loadVideo);
		} else {
			Create.start();
			Main.goPage = 40;
			// Right padding of 100 thousandths of the screen width keeps button text clear of the
			// heart widgets drawn over the right side.
			final int PADDING_HEART = 100 * Main.pxW / 1000;
			String questions = DataText.questions;
			if (Main.language == 13) {
				questions = DataText.question;
			}

			boolReward = false;
			y_add = 0;
			// Rows step down by 140 units. In creation order the buttons are btnView 0 to 4, with
			// the back button at 5, and the listeners below index them that way.
			Create.btn(Main.base, Main.txtNormal, "10 " + questions, 150 + y_add, 250, 100, 500);
			Main.btnView[Create.btnPosition - 1].setPadding(0, 0, PADDING_HEART, 0);
			Create.btn(Main.base, Main.txtNormal, "25 " + questions, 290 + y_add + y_lesser, 250, 100, 500);
			Main.btnView[Create.btnPosition - 1].setPadding(0, 0, PADDING_HEART, 0);
			Create.btn(Main.base, Main.txtNormal, "50 " + questions, 430 + y_add + 2 * y_lesser, 250, 100, 500);
			Main.btnView[Create.btnPosition - 1].setPadding(0, 0, PADDING_HEART, 0);
			Create.btn(Main.base, Main.txtNormal, "75 " + questions, 570 + y_add + 3 * y_lesser, 250, 100, 500);
			Main.btnView[Create.btnPosition - 1].setPadding(0, 0, PADDING_HEART, 0);
			Create.btn(Main.base, Main.txtNormal, "100 " + questions, 710 + y_add + 4 * y_lesser, 250, 100, 500);
			Main.btnView[Create.btnPosition - 1].setPadding(0, 0, PADDING_HEART, 0);

			Create.btn(Main.base, Main.txtNormal, DataText.back, 850+0, 300, 100, 400);
			if (boolReward) {
				String bonus = DataText.bonus;
				Create.btn(Main.base, Main.txtNormal, bonus, 770, 250, 100, 500);
				Create.correctSizeBtn(240,bonus);
				Main.btnView[Create.btnPosition - 1].setPadding(100 * Main.pxW / 1000, 0, 100 * Main.pxW / 1000, 0);
				if (Main.rewardBonusDone == 1) {
					bonus = DataText.bonus;
				} else {
					Create.img(R.drawable.play_ad, 795, 270, 50, 80);
				}
				Create.img(R.drawable.heart_plus, 795, 650, 50, 80);
				Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Main.rewardType = "life";
						Main.rewardButtonStart = 1;
						new AdsRewarded().show();
					}
				});
			}

			// Starts the ad polling; every way off this page removes it again.
			Main.handler.post(loadVideo);

			// Each row adds three texts, one button and two images. So row i uses txtHeart+3i to
			// +3i+2, btnHeart+i, and imgHeart+2i and +2i+1.
			imgHeart = Create.imgPosition;
			txtHeart = Create.txtPosition;
			btnHeart = Create.btnPosition;
			for (int i = 0; i < 5; i++) {
				// The first text holds the single cost label; the second and third hold the two
				// halves of a split cost.
				Create.txt(Main.txtSmall, "", 175 + i*140 + y_add + i*y_lesser, 630, 50, 48);
				Create.txt(Main.txtSmall, "", 158 + i*140 + y_add + i*y_lesser, 630, 50, 48);
				Create.txt(Main.txtSmall, "", 192 + i*140 + y_add + i*y_lesser, 630, 50, 48);
				Create.btn(0, Main.txtSmall, "", 188 + i*140 + y_add + i*y_lesser, 675, 30, 48);
				// Padding on the just-created heart button lowers its text, which setHeart fills
				// with the level that unlocks a locked row.
				if (Data.ARR_LOCK_Q[i] > Main.userLevel) {
					Main.btnView[Create.btnPosition-1].setPadding(0,20*Main.pxH/1000,0,0);
				}
				Create.img(R.drawable.heart, 171 + i*140 + y_add + i*y_lesser, 675, 30, 48);
				Create.img(R.drawable.heart_plus, 205 + i*140 + y_add + i*y_lesser, 675, 30, 48);
			}
			// Same formula as in runLife. When the time has run out the count is 5, which covers
			// every cost; for example, 3,700,000 ms remaining gives 4 - 4 = 0.
			final long REMAINING_TIME_LIFE;
			final int LIFE_NOW;
			REMAINING_TIME_LIFE = Main.userLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
			if (REMAINING_TIME_LIFE < 0) {
				LIFE_NOW = 5;
			} else {
				LIFE_NOW = (int) (4 - (REMAINING_TIME_LIFE / 900000));
			}

			setHeart(LIFE_NOW, Main.userLife);
			boolLife = true;
			// A new instance is needed because runLife is an instance field; the thread ends once
			// goPage leaves 40.
			new Menu4().runLife.start();

			// Each length button stores its question count and a lifeChange of 1 to 5. Setting
			// goPage to 0 lets runLife exit and makes pending posts do nothing; the button then
			// saves and opens MenuConnect.
			Main.btnView[0].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.questMax = 10;
					Main.gameTotalQuestions = 10;
					lifeChange = 1;
					Main.gameContinue = 0;
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Main.saveAll(7);
					MenuConnect.goStart(2);
				}
			});
			Main.btnView[1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.questMax = 25;
					Main.gameTotalQuestions = 25;
					lifeChange = 2;
					Main.gameContinue = 0;
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Main.saveAll(7);
					MenuConnect.goStart(2);
				}
			});
			Main.btnView[2].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.questMax = 50;
					Main.gameTotalQuestions = 50;
					lifeChange = 3;
					Main.gameContinue = 0;
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Main.saveAll(7);
					MenuConnect.goStart(2);
				}
			});
			Main.btnView[3].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.questMax = 75;
					Main.gameTotalQuestions = 75;
					lifeChange = 4;
					Main.gameContinue = 0;
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Main.saveAll(7);
					MenuConnect.goStart(2);
				}
			});
			Main.btnView[4].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.questMax = 100;
					Main.gameTotalQuestions = 100;
					lifeChange = 5;
					Main.gameContinue = 0;
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Main.saveAll(7);
					MenuConnect.goStart(2);
				}
			});
			Main.btnView[5].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPage = 0;
					Main.handler.removeCallbacks(loadVideo);
					Menu3.goStart();
				}
			});

			Create.end();
			// Runs after Create.end, so the out-of-lives page opens on top of a finished layout
			// when both counts are zero.
			if (Main.userLife == 0 && LIFE_NOW == 0) {
				Menu4OutOfLives.goStart();
			}
		}
	}

	/**
	 * Any loaded ad takes priority here, as in goStart. A row with cost c is enabled only when
	 * LIFE_NOW + userLife is at least c.
	 */
	static void setHeart(int LIFE_NOW, int userLife) {
		if (AdsRewarded.isLoaded()) {
			Main.handler.removeCallbacks(loadVideo);
			Menu4Ad.goStart();
		} else {
			final int PADDING_HEART = 100 * Main.pxW / 1000;
			// Resets all five rows first, so that repeated calls from runLife leave no stale
			// labels, icons or disabled buttons.
			for (int i = 0; i < 5; i++) {
				Create.setBtnImage(i, Main.base);
				Main.btnView[i].setEnabled(true);
				Main.btnView[i].setPadding(0, 0, PADDING_HEART, 0);
				TextView[] txtView = Main.txtView;
				txtView[txtHeart + i*3].setText("");
				Main.txtView[txtHeart + i*3 + 1].setText("");
				Main.txtView[txtHeart + i*3 + 2].setText("");
				Create.setBtnImage(btnHeart + i, 0);
				Create.setImage(imgHeart + i*2, 0);
				Create.setImage(imgHeart + i*2 + 1, 0);
				Create.setBtnImage(btnHeart + i, 0);
			}

			// Row 0 costs one life, so it never splits: the heart icon means LIFE_NOW covers the
			// cost, and heart_plus means userLife pays or the player cannot afford it.
			if (Data.ARR_LOCK_Q[0] <= Main.userLevel) {
				if (LIFE_NOW + userLife >= 1) {
					if (LIFE_NOW >= 1) {
						Main.txtView[txtHeart].setText("-1");
						Create.setBtnImage(btnHeart, R.drawable.heart);
					} else {
						Main.txtView[txtHeart].setText("-1");
						Create.setBtnImage(btnHeart, R.drawable.heart_plus);
					}
				} else {
					Main.txtView[txtHeart].setText("-1");
					Create.setBtnImage(btnHeart, R.drawable.heart_plus);
					Create.setBtnImage(0, R.drawable.blue_button_off);
					Main.btnView[0].setEnabled(false);
				}
			} else {
				// A locked row moves and resizes its heart button to show the lock icon with the
				// required level as text. On the 1000-unit grid the first row's top is 168; later
				// rows use y_add plus 308, 448, 588 and 728.
				Main.btnParams[btnHeart].topMargin = Main.pxHSet + (168 * Main.pxH / 1000);
				Main.btnParams[btnHeart].leftMargin = Main.pxWSet + (630 * Main.pxW / 1000);
				Main.btnParams[btnHeart].height = 72 * Main.pxH / 1000;
				Main.btnParams[btnHeart].width = 108 * Main.pxW / 1000;
				Create.setBtnImage(btnHeart, R.drawable.lock);
				Main.btnView[btnHeart].setText(String.valueOf(Data.ARR_LOCK_Q[0]));
				Create.setBtnImage(0, R.drawable.blue_button_off);
				Main.btnView[0].setEnabled(false);
			}

			if (Data.ARR_LOCK_Q[1] <= Main.userLevel) {
				// If LIFE_NOW covers the cost, one "-2" label with a heart is shown; if LIFE_NOW
				// is 0, "-2" with heart_plus. Otherwise the cost splits: with LIFE_NOW at 1, the
				// row shows "-1" with a heart and "-1" with heart_plus.
				if (LIFE_NOW >= 2) {
					Main.txtView[txtHeart + 3].setText("-2");
					Create.setBtnImage(btnHeart + 1, R.drawable.heart);
				} else {
					if (LIFE_NOW == 0) {
						Main.txtView[txtHeart + 3].setText("-2");
						Create.setBtnImage(btnHeart + 1, R.drawable.heart_plus);
					} else {
						Main.txtView[txtHeart + 4].setText("-" + LIFE_NOW);
						Create.setImage(imgHeart + 2, R.drawable.heart);
						Main.txtView[txtHeart + 5].setText("-" + (2 - LIFE_NOW));
						Create.setImage(imgHeart + 3, R.drawable.heart_plus);
					}
				}
				// For example, LIFE_NOW 0 and userLife 1 give 1 < 2, so this button is greyed out
				// and disabled.
				if (LIFE_NOW + userLife < 2) {
					Create.setBtnImage(1, R.drawable.blue_button_off);
					Main.btnView[1].setEnabled(false);
				}
			} else {
				Main.btnParams[btnHeart + 1].topMargin = Main.pxHSet + ((y_add + 308) * Main.pxH / 1000);
				Main.btnParams[btnHeart + 1].leftMargin = Main.pxWSet + (630 * Main.pxW / 1000);
				Main.btnParams[btnHeart + 1].height = 72 * Main.pxH / 1000;
				Main.btnParams[btnHeart + 1].width = 108 * Main.pxW / 1000;
				Create.setBtnImage(btnHeart + 1, R.drawable.lock);
				Main.btnView[btnHeart + 1].setText(String.valueOf(Data.ARR_LOCK_Q[1]));
				Create.setBtnImage(1, R.drawable.blue_button_off);
				Main.btnView[1].setEnabled(false);
			}

			// Same scheme for a cost of 3; with LIFE_NOW at 1, the row shows "-1" with a heart and
			// "-2" with heart_plus.
			if (Data.ARR_LOCK_Q[2] <= Main.userLevel) {
				if (LIFE_NOW >= 3) {
					Main.txtView[txtHeart + 6].setText("-3");
					Create.setBtnImage(btnHeart + 2, R.drawable.heart);
				} else {
					if (LIFE_NOW == 0) {
						Main.txtView[txtHeart + 6].setText("-3");
						Create.setBtnImage(btnHeart + 2, R.drawable.heart_plus);
					} else {
						Main.txtView[txtHeart + 7].setText("-" + LIFE_NOW);
						Create.setImage(imgHeart + 4, R.drawable.heart);
						Main.txtView[txtHeart + 8].setText("-" + (3 - LIFE_NOW));
						Create.setImage(imgHeart + 5, R.drawable.heart_plus);
					}
				}
				if (LIFE_NOW + userLife < 3) {
					Create.setBtnImage(2, R.drawable.blue_button_off);
					Main.btnView[2].setEnabled(false);
				}
			} else {
				Main.btnParams[btnHeart + 2].topMargin = Main.pxHSet + ((y_add + 448) * Main.pxH / 1000);
				Main.btnParams[btnHeart + 2].leftMargin = Main.pxWSet + (630 * Main.pxW / 1000);
				Main.btnParams[btnHeart + 2].height = 72 * Main.pxH / 1000;
				Main.btnParams[btnHeart + 2].width = 108 * Main.pxW / 1000;
				Create.setBtnImage(btnHeart + 2, R.drawable.lock);
				Main.btnView[btnHeart + 2].setText(String.valueOf(Data.ARR_LOCK_Q[2]));
				Create.setBtnImage(2, R.drawable.blue_button_off);
				Main.btnView[2].setEnabled(false);
			}

			// Cost of 4; with LIFE_NOW at 3, the row shows "-3" with a heart and "-1" with
			// heart_plus.
			if (Data.ARR_LOCK_Q[3] <= Main.userLevel) {
				if (LIFE_NOW >= 4) {
					Main.txtView[txtHeart + 9].setText("-4");
					Create.setBtnImage(btnHeart + 3, R.drawable.heart);
				} else {
					if (LIFE_NOW == 0) {
						Main.txtView[txtHeart + 9].setText("-4");
						Create.setBtnImage(btnHeart + 3, R.drawable.heart_plus);
					} else {
						Main.txtView[txtHeart + 10].setText("-" + LIFE_NOW);
						Create.setImage(imgHeart + 6, R.drawable.heart);
						Main.txtView[txtHeart + 11].setText("-" + (4 - LIFE_NOW));
						Create.setImage(imgHeart + 7, R.drawable.heart_plus);
					}
				}
				if (LIFE_NOW + userLife < 4) {
					Create.setBtnImage(3, R.drawable.blue_button_off);
					Main.btnView[3].setEnabled(false);
				}
			} else {
				Main.btnParams[btnHeart + 3].topMargin = Main.pxHSet + ((y_add + 588) * Main.pxH / 1000);
				Main.btnParams[btnHeart + 3].leftMargin = Main.pxWSet + (630 * Main.pxW / 1000);
				Main.btnParams[btnHeart + 3].height = 72 * Main.pxH / 1000;
				Main.btnParams[btnHeart + 3].width = 108 * Main.pxW / 1000;
				Create.setBtnImage(btnHeart + 3, R.drawable.lock);
				Main.btnView[btnHeart + 3].setText(String.valueOf(Data.ARR_LOCK_Q[3]));
				Create.setBtnImage(3, R.drawable.blue_button_off);
				Main.btnView[3].setEnabled(false);
			}

			// Cost of 5, the last row; only a count of 5 or more, as after the timer runs out,
			// shows it with a single heart.
			if (Data.ARR_LOCK_Q[4] <= Main.userLevel) {
				if (LIFE_NOW >= 5) {
					Main.txtView[txtHeart + 12].setText("-5");
					Create.setBtnImage(btnHeart + 4, R.drawable.heart);
				} else {
					if (LIFE_NOW == 0) {
						Main.txtView[txtHeart + 12].setText("-5");
						Create.setBtnImage(btnHeart + 4, R.drawable.heart_plus);
					} else {
						Main.txtView[txtHeart + 13].setText("-" + LIFE_NOW);
						Create.setImage(imgHeart + 8, R.drawable.heart);
						Main.txtView[txtHeart + 14].setText("-" + (5 - LIFE_NOW));
						Create.setImage(imgHeart + 9, R.drawable.heart_plus);
					}
				}
				if (LIFE_NOW + userLife < 5) {
					Create.setBtnImage(4, R.drawable.blue_button_off);
					Main.btnView[4].setEnabled(false);
				}
			} else {
				Main.btnParams[btnHeart + 4].topMargin = Main.pxHSet + ((y_add + 728) * Main.pxH / 1000);
				Main.btnParams[btnHeart + 4].leftMargin = Main.pxWSet + (630 * Main.pxW / 1000);
				Main.btnParams[btnHeart + 4].height = 72 * Main.pxH / 1000;
				Main.btnParams[btnHeart + 4].width = 108 * Main.pxW / 1000;
				Create.setBtnImage(btnHeart + 4, R.drawable.lock);
				Main.btnView[btnHeart + 4].setText(String.valueOf(Data.ARR_LOCK_Q[4]));
				Create.setBtnImage(4, R.drawable.blue_button_off);
				Main.btnView[4].setEnabled(false);
			}
		}
	}
}
