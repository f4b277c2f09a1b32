/*
 * Builds the connection page: a frame, a spinner image, a status line, a red second line and a
 * hidden try-again button, then uses typ to choose which RunConnect or RunLogin thread to start.
 * Every case except 11, 13 and the default also installs a try-again handler that resets both
 * lines, hides the button again and starts a fresh thread of the same kind. Main.goPage as it
 * stood before the call is kept in newGoPage, and the page number becomes 9. An unknown typ starts
 * nothing and leaves only the empty page.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

public class MenuConnect {
	
	/**
	 * Main.goPage as it was before this method set it to 9; overwritten on every call.
	 */
	static int newGoPage;
	/**
	 * View indices for the spinner, the status line, the red line and the retry button; being
	 * static, the retry handlers read whatever the latest goStart stored.
	 */
	static int img;
	static int txt;
	static int txt2;
	static int btn;

	static void goStart(int typ) {

		// Every view below is created between Create.start and the Create.end call at the end of
		// the method.
		Create.start();
		
		newGoPage = Main.goPage;
		Main.goPage = 9;

		Create.frameBackground(350, 50, 300, 900, 5);
		Create.frame(350, 50, 300, 900, 5);
		
		img = Create.imgPosition;
		// The image is created with no resource; only case 1 sets the loading picture and makes it
		// visible.
		Create.img(0, 435, 468, 40, 64);

		txt = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 485, 100, 70, 800);
		txt2 = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 410, 100, 70, 800);
		// txt2 starts empty and drawn in red; each retry click clears it again.
		Main.txtView[txt2].setTextColor(Color.parseColor("#CC0000"));
		
		btn = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.tryAgain, 510, 275, 100, 450);
		// The retry button starts hidden, and each retry handler hides it again as soon as it is
		// clicked.
		Main.btnView[btn].setVisibility(View.INVISIBLE);

		switch (typ) {
		case 1:

			Main.txtView[txt].setText(DataText.loadingData);
			
			// The shared RunConnect flag and spinner index are set before the waiting thread
			// starts, so it is handed this page's image.
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = img;
			new RunConnect().waiting.start();
			
			Create.setImage(img, R.drawable.loading);
			Main.imgView[img].setVisibility(View.VISIBLE);
			
			// The first load thread is posted to Main.handler, whereas the retry handler below
			// starts it directly.
			Main.handler.post(new Runnable() {
				@Override
				public void run() {
					new RunConnect().load.start();
				}
			});
			
			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					RunConnect.boolRun = true;
					RunConnect.intWaitImg = img;
					new RunConnect().waiting.start();
					
					new RunConnect().load.start();
				}
			});
			break;
		case 2:

			// Most cases show the shorter loading text first and switch to loadingData when
			// retried; case 2 runs the startGame thread.
			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().startGame.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().startGame.start();
				}
			});
			break;
		case 3:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().quest.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().quest.start();
				}
			});
			break;
		case 4:

			Main.txtView[txt].setText(DataText.loading);
			// Cases 4 and 5 use separate threads, treasureStart and treasureFinish.
			new RunConnect().treasureStart.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().treasureStart.start();
				}
			});
			break;
		case 5:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().treasureFinish.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().treasureFinish.start();
				}
			});
			break;
		case 6:

			Main.txtView[txt].setText(DataText.loading);
			// Type 6 is the one MenuConfirm's options overlay opens; it runs the unlock thread.
			new RunConnect().unlock.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().unlock.start();
				}
			});
			break;
		case 7:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().startChallenge.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().startChallenge.start();
				}
			});
			break;
		case 8:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().change.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().change.start();
				}
			});
			break;
		case 9:

			// Case 9 shows loadingData both at start and on retry.
			Main.txtView[txt].setText(DataText.loadingData);
			new RunConnect().top.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().top.start();
				}
			});
			break;
		case 10:

			Main.txtView[txt].setText(DataText.loading);
			// Case 10 keeps the shorter loading text on retry as well, unlike most cases.
			new RunConnect().facebook.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loading);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().facebook.start();
				}
			});
			break;
		case 11:

			// Cases 11 and 13 only start the waiting animation; their click handler is empty, so
			// the retry button does nothing even if it is shown.
			Main.txtView[txt].setText(DataText.loading);
			
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = img;
			new RunConnect().waiting.start();
			
			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			break;
		case 12:

			Main.txtView[txt].setText(DataText.loading);
			// Case 12 also keeps the shorter loading text on retry.
			new RunConnect().rank.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loading);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().rank.start();
				}
			});
			break;
		case 13:

			Main.txtView[txt].setText(DataText.loading);
			
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = img;
			new RunConnect().waiting.start();
			
			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			break;
		case 14:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().exchange.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().exchange.start();
				}
			});
			break;
		case 15:

			Main.txtView[txt].setText(DataText.loading);
			// Cases 15 and 16 start the loginFID and loginGID threads respectively, with the usual
			// retry pattern.
			new RunConnect().loginFID.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().loginFID.start();
				}
			});
			break;
		case 16:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().loginGID.start();
			
			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().loginGID.start();
				}
			});
			break;
		case 17:

			// Case 17 pairs the waiting animation with RunLogin's register thread instead of a
			// RunConnect request, and repeats both on retry.
			Main.txtView[txt].setText(DataText.loadingData);
			
			RunConnect.boolRun = true;
			RunConnect.intWaitImg = img;
			new RunConnect().waiting.start();
			
			new RunLogin().register.start();
			
			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);
					
					RunConnect.boolRun = true;
					RunConnect.intWaitImg = img;
					new RunConnect().waiting.start();
					
					new RunLogin().register.start();
				}
			});
			break;
		case 18:

			Main.txtView[txt].setText(DataText.loadingData);
			// Cases 18 to 21 show loadingData throughout, both at start and on retry.
			new RunConnect().hofAll.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().hofAll.start();
				}
			});
			break;
		case 19:

			Main.txtView[txt].setText(DataText.loadingData);
			new RunConnect().hofPlayer.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().hofPlayer.start();
				}
			});
			break;
		case 20:

			Main.txtView[txt].setText(DataText.loadingData);
			new RunConnect().hofCountry.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().hofCountry.start();
				}
			});
			break;
		case 21:

			Main.txtView[txt].setText(DataText.loadingData);
			new RunConnect().translationGet.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().translationGet.start();
				}
			});
			break;
		case 22:

			Main.txtView[txt].setText(DataText.loading);
			// Cases 22 and 23 run the bonusLife and bonus threads.
			new RunConnect().bonusLife.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().bonusLife.start();
				}
			});
			break;
		case 23:

			Main.txtView[txt].setText(DataText.loading);
			new RunConnect().bonus.start();

			Main.btnView[btn].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Main.txtView[txt].setText(DataText.loadingData);
					Main.txtView[txt2].setText("");
					Main.btnView[btn].setVisibility(View.INVISIBLE);

					new RunConnect().bonus.start();
				}
			});
			break;
		// Any other typ starts no thread and sets no retry handler.
		default:
		}
		

		// Closes the build begun by Create.start, after the chosen thread has already been
		// started.
		Create.end();
	}
}
