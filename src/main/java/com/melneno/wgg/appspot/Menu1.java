/*
 * Builds the start screen. It sets the page number to 10 and wraps the widget creation between
 * Create.start and Create.end. The screen gets buttons for play, settings, help and Google
 * sign-in, plus a translations button when Menu1Translations.display returns true. Each click
 * handler is attached through Main.btnView at Create.btnPosition - 1.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu1 {

	/**
	 * These hold Create positions so that other code can find the widgets; this method sets only
	 * btnLoginGoogle, imgGoogle1 and imgGoogle2.
	 */
	static int btnGoogle;
	static int imgGoogle1, imgGoogle2;
	static int btnPublish;
	static int btnLogout;
	static int btnLoginFacebook;
	static int btnLoginGoogle;
	static int imgFcb1, imgFcb2;

	static boolean boolAnalytics = false;
	static boolean bool;

	static void goStart() {

		Main.goPage = 10;

		Create.start();// start screen

		Menu1SettingsLanguage.setMenu1image();

		//PLAY
		Create.btn(Main.base, Main.txtNormal , DataText.game, 325, 275, 100, 450);
		// Create.btn moves btnPosition past the new button, so btnPosition - 1 is the button just
		// made; btnLoginGoogle below records the value before such a call.
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs the time taken to build Menu2 in milliseconds; for example, 12,000,000 ns
				// logs 12.
				long startTime = System.nanoTime();
				Menu2.goStart();
				long endTime = System.nanoTime();
				Log.v("MENU2_TIME", "" + (endTime - startTime) / 1000000L);
			}
		});
		
		
		//OPTIONS
		Create.btn(Main.base, Main.txtNormal, DataText.settings, 445, 275, 100, 450);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Menu1Settings.goStart();
			}
		});

		
		//HELP
		Create.btn(Main.base, Main.txtNormal, DataText.help, 565, 275, 100, 450);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Menu1Info.goStart();
			}
		});

		
		
		btnLoginGoogle = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, "", 680, 275, 100, 450);
		Create.correctSizeBtn(240, "");
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With an empty Main.googleName, the progress dialog and the sign-in intent
				// (request code 9001) are started when they exist; otherwise the account screen
				// opens.
				if (Main.googleName.intern() == "") {


					if (Main.mConnectionProgressDialog!=null) {
						Main.mConnectionProgressDialog.show();
					}
					if (Main.mGoogleSignInClient!=null) {
						Intent signInIntent = Main.mGoogleSignInClient.getSignInIntent();
						Main.activity.startActivityForResult(signInIntent, 9001);
					}

				} else {
					AccountGooglePlus.goStart();
				}
			}
		});
		Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
		// Padding is given in thousandths of the screen size; for example, a pxW of 1080 gives 162
		// px of left padding.
		Main.btnView[Create.btnPosition - 1].setPadding(Main.pxW * 150 / 1000, Main.pxH * 50 / 1000, 0, 0);

		imgGoogle1 = Create.imgPosition;
		Create.img(R.drawable.google_icon, 690, 300, 80, 128);

		imgGoogle2 = Create.imgPosition;
		Create.img(R.drawable.google_logo, 713, 425, 40, 200);

		//TRANSLATIONS (while the server gives a translation task)
		if (Menu1Translations.display()) {
			Create.btn(Main.base, Main.txtNormal, "Translations", 800, 275, 100, 450);
			Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Menu1Translations.goStart();
				}
			});
		}
		
		Create.end();

	}

}
