/*
 * Shows a yes/no confirmation overlay on top of the current page or, for the continue type,
 * resumes a saved game without any overlay. goStart records where Create's button and image stacks
 * stand, pushes a background, frame, yes, no and text button, wires the two buttons for the given
 * type, and at the end turns the recorded positions into counts of the views it added. goEnd uses
 * those counts to hide and pop exactly those views, so it must run while they are still the
 * topmost entries. Main.goPageConfirm is 1 while the overlay is up, and every click handler here
 * sets it back to 0.
 */
package com.melneno.wgg.appspot;

import android.view.View;
import android.view.View.OnClickListener;

public class MenuConfirm {

	/**
	 * Hold the stack positions when goStart begins, then, once it ends, how many buttons and
	 * images the overlay added; goEnd reads them as counts.
	 */
	static int btnThisPosition;
	static int imgThisPosition;
	/**
	 * Indices in Main.btnView of the yes, no and message buttons, each taken from
	 * Create.btnPosition just before that button is created.
	 */
	static int btnYes;
	static int btnNo;
	static int btnText;

	static void goStart(String typ) {

		String text = "";

		if (typ != "continue") {
			Main.goPageConfirm = 1;
			btnThisPosition = Create.btnPosition;
			imgThisPosition = Create.imgPosition;

			// Options gets the image background; the other overlay types get the black one.
			if (typ == "options" || typ == "continue") {
				Create.btnBackground(Main.backgroundImage, 0, "");
			} else {
				Create.btnBackground(Main.backgroundBlack, 0, "");
			}

			// The no-ads warning uses a taller frame that starts higher, to fit the longer text
			// placed with Create.txt further down.
			if (typ == "noadswarning") {
				Create.frameBackground(300, 50, 325, 900, 5);
				Create.frame(300, 50, 325, 900, 5);
			} else {
				Create.frameBackground(400, 50, 225, 900, 5);
				Create.frame(400, 50, 225, 900, 5);
			}
			// Keeps the ad banner above the overlay when ads are on and the banner exists.
			if (Main.userAds == 1 && Main.adView[0] != null) {
				Main.adView[0].bringToFront();
			}
			btnYes = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.yes, 500, 225, 75, 250);
			btnNo = Create.btnPosition;
			Create.btn(Main.base, Main.txtNormal, DataText.no, 500, 525, 75, 250);
			btnText = Create.btnPosition;
			// A full-width button with no background holds the question text, which is filled in
			// at the end of goStart.
			Create.btn(0, Main.txtNormal, "", 410, 50, 100, 900);
		}
		
		if (typ == "exit") {
			text = DataText.exitQ;

			Main.btnView[btnYes].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					goEnd();
					Main.goPageConfirm = 0;
					Main.activity.finish();
				}
			});
			Main.btnView[btnNo].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					goEnd();
				}
			});
		} else if (typ == "menu") {
			text = DataText.exitMainMenu;

			Main.btnView[btnYes].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the game and challenge timer callbacks before leaving, so neither
					// fires once the main menu is up.
					Main.handler.removeCallbacks(Run.runTimer);
					Main.handler.removeCallbacks(Challenge.runTimerChallenge);
					Main.training = 0;
					Main.goPageConfirm = 0;
					Main.gameRunning = 0;
					Main.gameContinue = 0;
					Main.saveAll(7);
					Menu2.goStart();
				}
			});
			Main.btnView[btnNo].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					goEnd();
				}
			});
		} else if (typ == "continue") {

			try {

				// Loads the saved game, then routes on Main.gameContinue: a positive value
				// resumes, zero returns to Menu1, and any other value goes to Main.loginOrStart.
				Main.infoGameContinue = 1;
				Main.gameStarting = 0;
				Main.loadContinue();

				if (Main.gameContinue > 0) {
					Main.goPageConfirm = 0;
					Main.saveAll(7);
					Main.gameRunning = 1;

					if (Main.challenge == 1) {
						Challenge.goStart();
					} else if (Main.gameLife + Main.gameTreasure + Main.gamePracticeHint + Main.gameBonusXp > 0) {
						GameFinishTable.goStart();
					} else if (Main.training == 1) {
						GameFinishPractice.goStart();
					} else {
						Main.isLoadedTimer = true;
						// A normal game resumes by starting Run's loading thread 250 ms later.
						Main.handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								Run runnable = new Run();
								runnable.runLoading.start();
							}
						}, 250);
					}
				} else {
					if (Main.gameContinue == 0) {
						Main.goPageConfirm = 0;
						Main.gameContinue = 0;
						Main.saveAll(7);
						goEnd();
						Menu1.goStart();
					} else {
						Main.loginOrStart();
					}
				}
			} catch (Exception e1) {
				// Any exception during the restore clears the continue flag, saves, and falls back
				// to Menu1.
				Main.gameStarting = 0;
				Main.goPageConfirm = 0;
				Main.gameContinue = 0;
				Main.saveAll(7);
				goEnd();
				Menu1.goStart();
			}
		} else if (typ == "finish") {
			text = DataText.finishGame;

			Main.btnView[btnYes].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Main.training == 1) {
						GameFinishPractice.finishTraining = 1;
					}
					// Sets the question limit and the total to the current question before asking
					// Game for the next one.
					Main.questMax = Main.quest;
					Main.gameQuestTotal = Main.quest;
					goEnd();
					Main.goPageConfirm = 0;
					Data.tracker("Start Game", "Finish " + Menu4.lifeChange);
					Game.newQuestion();
				}
			});
			Main.btnView[btnNo].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					goEnd();
				}
			});
		} else if (typ == "options") {
			text = DataText.areYouSure;

			Main.btnView[btnYes].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					// Yes hands over to the connect page with type 6, which starts the unlock
					// thread there.
					MenuConnect.goStart(6);
				}
			});
			Main.btnView[btnNo].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					goEnd();
				}
			});
		} else if (typ == "noadswarning") {
			text = DataText.noAdsWarning;

			// Here yes reads as back and opens the shop, while no reads as buy and starts the
			// purchase.
			Main.btnView[btnYes].setText(DataText.back);
			Main.btnView[btnNo].setText(DataText.buy);
			Create.txt(Main.txtSmall, text, 315, 75, 200, 850);

			Main.btnView[btnYes].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					goEnd();
					Menu2Shop.goStart();
				}
			});
			Main.btnView[btnNo].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Main.goPageConfirm = 0;
					if ("GOOGLE".intern() != "AMAZON" && "GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 1.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Menu1Settings2.str = "";
						Main.saveAll(15);
						GoogleNew gn = new GoogleNew();
						GoogleNew.item = 0;
						gn.buyProduct();
					}
				}
			});
		}

		// The text goes into the text button for every type except noadswarning, whose text was
		// placed with Create.txt, and is resized to fit a width of 825.
		if (typ != "continue" && typ != "noadswarning") {
			Main.btnView[btnText].setText(text);
			Create.correctSizeBtn(825, text);
		}

		if (typ != "continue") {
			// Example: if btnPosition was 10 when goStart began and is 14 now, btnThisPosition
			// becomes 4 and goEnd later hides buttons 13 down to 10.
			btnThisPosition = Create.btnPosition - btnThisPosition;
			imgThisPosition = Create.imgPosition - imgThisPosition;
		}
	}

	/**
	 * Walks down from the top of each stack, hiding the views and clearing the button listeners,
	 * then lowers the stack positions by the same counts.
	 */
	static void goEnd() {

		for (int i = 0; i < btnThisPosition; i++) {
			Main.btnView[Create.btnPosition - i - 1].setVisibility(View.INVISIBLE);
			Main.btnView[Create.btnPosition - i - 1].setOnClickListener(null);
		}
		Create.btnPosition -= btnThisPosition;
		for (int i = 0; i < imgThisPosition; i++) {
			Main.imgView[Create.imgPosition - i - 1].setVisibility(View.INVISIBLE);
		}
		Create.imgPosition -= imgThisPosition;
	}
}
