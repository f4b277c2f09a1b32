/*
 * Builds the edit screen for one translation: a multi-line text field (etView[1]) prefilled with
 * the given text, an OK button and a Cancel button. OK closes the keyboard, stores the field's
 * text in Menu1TranslationsCorrections.edit and redraws the review page, which then shows and
 * submits that text. Cancel returns to the review page without setting edit. The field is placed
 * with the same thousandths-of-screen units the Create calls use.
 */
package com.melneno.wgg.appspot;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

public class Menu1TranslationsEdit {

	static boolean boolLevel;
	
	static int btnBack;
	static int btnSend;
	
	static int btnThisPosition;
	static int imgThisPosition;
	static int txtThisPosition;
	
	static int waitTime = 10000;
	
	static int reportTime;
	static int reportForgotId;
	
	static int contactUs;
	
	static String mail;
	
	static String question;
	static String message;
	
	static TextWatcher textWatcher;
	
	
	
	static void goStart(final String context) {
		
		Main.goPage = 503;
		
		Create.start();
		
		Create.btnBackground(Main.backgroundImage, 0, "");
		
		Create.frameBackground(100, 0, 700, 1000, 5);
		
		if (Main.userAds == 1) {
			if (Main.adView[0] != null) {
				Main.adView[0].bringToFront();
			}
		}
		
		
		if (Main.userLevel > 0) {
			boolLevel = true;
		} else {
			boolLevel = true;
		}
		
			
		// Captures the index Create.btn is about to use, so btnSend names the OK button once it
		// exists; btnBack below does the same for Cancel.
		btnSend = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, "OK", 537, 275, 100, 450);
		Main.btnView[btnSend].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Menu1Settings.closeKeyboard();
				
				// The review page learns of the change only through this static field, which it
				// reads and clears on its next goStart.
				Menu1TranslationsCorrections.edit = Main.etView[1].getText().toString();
				Menu1TranslationsCorrections.goStart();
				
			}
		});
		
		
		// Converts layout units to pixels as an offset plus a fraction of screen size: with pxH
		// 2000, a top of 125 gives pxHSet + 250.
		Main.etParams[1].topMargin = Main.pxHSet + (Main.pxH * 125) / 1000;
		Main.etParams[1].leftMargin = Main.pxWSet + (Main.pxW * 50) / 1000;
		Main.etParams[1].height = (Main.pxH * 400) / 1000;
		Main.etParams[1].width = (Main.pxW * 900) / 1000;
		Main.etView[1].setLayoutParams(Main.etParams[1]);
		
		Main.etView[1].setTextSize(Main.txtSmall);
		
		Main.etView[1].setGravity(Gravity.CENTER);
		
		// Caps input at 1000 characters.
		Main.etView[1].setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
		
		Main.etView[1].setVisibility(View.VISIBLE);
		Main.etView[1].bringToFront();
		
		// The text is both hint and initial content, so clearing the field still shows the
		// original translation as a hint.
		Main.etView[1].setHint(context);
		Main.etView[1].setText(context);
		
		Main.etView[1].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		Main.etView[1].setSingleLine(false);
		Main.etView[1].setTypeface(Typeface.SERIF, Typeface.BOLD);
		
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, "Cancel", 650, 275, 100, 450);
		
		Create.frame(100, 0, 700, 1000, 5);
		
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Menu1Settings.closeKeyboard();
				
				// Cancel does not set edit, so the review page shows the stored translation again.
				Menu1TranslationsCorrections.goStart();
			}
		});
		
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
		
		Create.end();
	}
	
}
