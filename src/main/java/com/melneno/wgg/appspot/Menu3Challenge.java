/*
 * Builds the challenge entry button for menu page 30 and keeps its state current. Below user level
 * 35 it is locked. While Main.userChallengeTime is still ahead it is disabled and shows a live
 * countdown; otherwise it shows a heart display driven by Main.userLifeTime. Current time is
 * estimated as Main.userTimeServer plus the milliseconds passed since Main.userTimeNow. goStart
 * draws the button and starts runChallenge or runLife; runChallenge builds the hearts once its
 * countdown ends and starts runLife, and both threads loop once a second only while Main.goPage is
 * 30, pushing UI changes through Main.handler to setHeart or the countdown text.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu3Challenge  {
	
	static void goStart () {
		// Create.btnPosition is read before Create.btn runs, so btnChallenge is the index the new
		// button gets in Main.btnView; both threads and setHeart later reach the button through
		// it.
		btnChallenge = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.challenge, 610, 275, 100, 450);
		Create.correctSizeBtn(300, DataText.challenge);		
		Main.btnView[btnChallenge].setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// A challenge run is fixed at 100 questions, and gameContinue is reset to 0 before
				// moving on.
				Main.questMax = 100; Main.gameTotalQuestions = 100; Main.gameContinue = 0;
				MenuConnect.goStart(7);
			}
		});
		if (Main.userLevel < 35) {
			Main.btnView[btnChallenge].setPadding(0, 0, Main.pxW * 70/1000, 0);
			// The lock badge labelled 35 is the next button created, which is why it is reached
			// below as Create.btnPosition - 1.
			Create.btn(R.drawable.lock, 
					Main.txtNormal, "35", 625, 610, 72, 108);
			Main.btnView[Create.btnPosition - 1].setPadding(0, Main.pxH * 20/1000, 0, 0);
			Main.btnView[btnChallenge].setEnabled(false);
			Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
		} else {
			// Milliseconds left until Main.userChallengeTime on the estimated server clock; a
			// positive value means the challenge is still cooling down.
			long milis = Main.userChallengeTime -
					(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
			if (milis > 0) {
				Main.btnView[btnChallenge].setPadding(0, 0, 0, 0);
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
				// txtChallenge records the index of the empty text created next, which
				// runChallenge fills with the countdown.
				txtChallenge = Create.txtPosition;
				Create.txt(Main.txtSmall, "", 663, 275, 50, 450);
				// A new instance is needed because each instance owns its own Thread objects, and
				// a Java Thread can be started only once.
				new Menu3Challenge().runChallenge.start();
			} else {
				Main.btnView[btnChallenge].setPadding(0, 0, Main.pxW * 90/1000, 0);
				// Three text slots and three image slots are created back to back, so setHeart
				// reaches them as txtHeart and imgHeart plus 0, 1 and 2 in this order.
				imgHeart = Create.imgPosition;
				txtHeart = Create.txtPosition;
				Create.txt(Main.txtSmall, "", 645, 600, 30, 48);
				Create.txt(Main.txtSmall, "", 628, 600, 30, 48);
				Create.txt(Main.txtSmall, "", 662, 600, 30, 48);
				Create.img(R.drawable.heart, 648, 645, 30, 48);
				Create.img(R.drawable.heart, 631, 645, 30, 48);
				Create.img(R.drawable.heart_plus, 662, 645, 30, 48);
				milis = Main.userLifeTime -
						(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
				// One heart per 900000 ms (15 minutes) of time left until Main.userLifeTime. A
				// time already past gives 5; 2000000 ms left gives 4 - 2 = 2; 3600000 ms or more
				// gives 0 or less.
				int heart = 5;
				if (milis >= 0) {
					heart = (int) (4 - milis/900000L);
				}
				setHeart(heart, Main.userLife);
				new Menu3Challenge().runLife.start();
			}
		}
	}
	
	static int btnChallenge;
	static int txtChallenge;
	static int imgHeart;
	static int txtHeart;
	
	/**
	 * Counts down to Main.userChallengeTime until it passes or the page changes, then, if page 30
	 * is still shown, swaps the countdown for the heart display.
	 */
	Thread runChallenge = new Thread(new Runnable() {
		@Override
		public void run() {
			long milis = Main.userChallengeTime -
					(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
			while (milis > 0 && Main.goPage == 30) {
				milis = Main.userChallengeTime -
						(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
				// Splits milis into hours, minutes and seconds. For 3725000 ms that is 1, 2, 5,
				// giving "1:02:05". With no hours, minutes are not padded, e.g. "5:03"; under a
				// minute only the seconds show, e.g. "7".
				final long hours = milis/(60/*minute*/* 60/*second*/ * 1000/*milisecond*/);
				final long minutes = 
						(milis - hours * 60*60*1000)/(60*1000);
				final long seconds = 
						(milis - (hours * (60*60*1000) + minutes * (60*1000)))/(1000);
				final String timeText = (hours > 0 ? "" + hours + ":" : "") +
						(hours>0 ? (minutes>9 ? "" + minutes +":" : "0" + minutes + ":") :
							(minutes < 1 ? "" : minutes + ":")) +
								(seconds > 9 ? "" + seconds : 
									minutes <= 0 && hours <= 0 ? "" + seconds : "0"+ seconds);
				Main.handler.post(new Runnable() {
					@Override
					public void run() {
						// goPage is checked again on the UI side because the page may change
						// between posting and running, and the indexed views belong to page 30.
						if (Main.goPage == 30)
							Main.txtView[txtChallenge].setText(timeText);
					}
				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (Main.goPage == 30) {
				Main.handler.post(new Runnable() {
				@Override
				public void run() {
					if (Main.goPage != 30)
						return;
					// Repeats the heart setup from goStart's last branch: clear the countdown
					// text, create the three heart slots, show the current count and start
					// runLife.
					Main.txtView[txtChallenge].setText("");
					Main.btnView[btnChallenge].setPadding(0, 0, Main.pxW * 90/1000, 0);
					imgHeart = Create.imgPosition;
					txtHeart = Create.txtPosition;
					Create.txt(Main.txtSmall, "", 645, 600, 30, 48);
					Create.txt(Main.txtSmall, "", 628, 600, 30, 48);
					Create.txt(Main.txtSmall, "", 662, 600, 30, 48);
					Create.img(R.drawable.heart, 648, 645, 30, 48);
					Create.img(R.drawable.heart, 631, 645, 30, 48);
					Create.img(R.drawable.heart_plus, 662, 645, 30, 48);
					long milis = Main.userLifeTime -
							(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
					int heart = 5;
					if (milis >= 0) {
						heart = (int) (4 - milis/900000L);
					}
					setHeart(heart, Main.userLife);
					new Menu3Challenge().runLife.start();
				}
			});}

		}
	});
	
	/**
	 * Once a second while page 30 is shown, recomputes the heart count from Main.userLifeTime and
	 * posts setHeart only when the count changes. Once that time has passed, it posts setHeart(10,
	 * ...) and clears Menu4.boolLife on every pass.
	 */
	Thread runLife = new Thread(new Runnable() {
		@Override
		public void run() {
			// Starting at -1 makes the first reading differ and get posted, unless that reading
			// also works out to -1.
			int lifeBefore = -1;
			while (Main.goPage == 30) {
				long milis = Main.userLifeTime - 	
						(Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow));
				if (milis < 0) {
						Main.handler.post(new Runnable() {
							@Override
							public void run() {
								if (Main.goPage == 30) {
									// 10 stands for any count of 5 or more, which setHeart shows
									// as full with the button enabled regardless of lifePrev.
									setHeart(10, Main.userLife); 
									Menu4.boolLife = false;
								}
							}
						});
				} else if (lifeBefore != (4 - milis/900000L)) {
					lifeBefore = (int) (4 - milis/900000L);
					// Copied to a final local so the posted Runnable sees this reading.
					final int lifeNow = lifeBefore;
					Main.handler.post(new Runnable() {
						@Override
						public void run() {
							if (Main.goPage == 30)
							setHeart(lifeNow, Main.userLife);
						}
					});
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
	 * lifeNow picks the display, and lifePrev is Main.userLife. The button is enabled only when
	 * lifePrev >= 5 - lifeNow. For example, lifeNow 3 needs lifePrev >= 2, and lifeNow >= 5 needs
	 * none.
	 */
	static void setHeart(int lifeNow, int lifePrev) {
		// Full display: only slot 0 shows, with the heart image and "-5", and the button is
		// enabled whatever lifePrev is.
		if (lifeNow >= 5) {
			Main.txtView[txtHeart].setText("-5");
			Main.txtView[txtHeart+1].setText("");
			Main.txtView[txtHeart+2].setText("");
			Main.imgView[imgHeart].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.INVISIBLE);
			Create.setImage(imgHeart, R.drawable.heart);
			Main.btnView[btnChallenge].setEnabled(true);
			Create.setBtnImage(btnChallenge, Main.base);
		} else if (lifeNow == 4) {
			// For counts 1 to 4, slot 0 is hidden and slots 1 and 2 show -lifeNow and -(5 -
			// lifeNow); for example, lifeNow 4 shows "-4" and "-1".
			Main.txtView[txtHeart].setText("");
			Main.txtView[txtHeart+1].setText("-4");
			Main.txtView[txtHeart+2].setText("-1");
			Main.imgView[imgHeart].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.VISIBLE);
			if (lifePrev >= 1) {
				Main.btnView[btnChallenge].setEnabled(true);
				Create.setBtnImage(btnChallenge, Main.base);
			} else {
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
			}
		} else if (lifeNow == 3) {
			Main.txtView[txtHeart].setText("");
			Main.txtView[txtHeart+1].setText("-3");
			Main.txtView[txtHeart+2].setText("-2");
			Main.imgView[imgHeart].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.VISIBLE);
			if (lifePrev >= 2) {
				Main.btnView[btnChallenge].setEnabled(true);
				Create.setBtnImage(btnChallenge, Main.base);
			} else {
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
			}
		} else if (lifeNow == 2) {
			Main.txtView[txtHeart].setText("");
			Main.txtView[txtHeart+1].setText("-2");
			Main.txtView[txtHeart+2].setText("-3");
			Main.imgView[imgHeart].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.VISIBLE);
			if (lifePrev >= 3) {
				Main.btnView[btnChallenge].setEnabled(true);
				Create.setBtnImage(btnChallenge, Main.base);
			} else {
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
			}
		} else if (lifeNow == 1) {
			Main.txtView[txtHeart].setText("");
			Main.txtView[txtHeart+1].setText("-1");
			Main.txtView[txtHeart+2].setText("-4");
			Main.imgView[imgHeart].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.VISIBLE);
			if (lifePrev >= 4) {
				Main.btnView[btnChallenge].setEnabled(true);
				Create.setBtnImage(btnChallenge, Main.base);
			} else {
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
			}
		} else {
			// Counts of 0 or less use slot 0 with the heart_plus image and "-5", and enable the
			// button only when lifePrev is at least 5.
			Main.txtView[txtHeart].setText("-5");
			Main.txtView[txtHeart+1].setText("");
			Main.txtView[txtHeart+2].setText("");
			Main.imgView[imgHeart].setVisibility(View.VISIBLE);
			Main.imgView[imgHeart+1].setVisibility(View.INVISIBLE);
			Main.imgView[imgHeart+2].setVisibility(View.INVISIBLE);
			Create.setImage(imgHeart, R.drawable.heart_plus);
			if (lifePrev >= 5) {
				Main.btnView[btnChallenge].setEnabled(true);
				Create.setBtnImage(btnChallenge, Main.base);
			} else {
				Main.btnView[btnChallenge].setEnabled(false);
				Create.setBtnImage(btnChallenge, R.drawable.blue_button_off);
			}
		}
	}
}
