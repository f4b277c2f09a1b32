/*
 * Builds the pages shown after a report is sent: a thanks page, a connecting page for the lost-ID
 * variant, a page whose OK rebuilds the report form, and one whose OK finishes the activity. Each
 * method brackets its views with Create's counters, as MenuReport does, and this class's goEnd
 * hides them. MenuReport.contactUs chooses the page number, background, text and where OK leads.
 */
package com.melneno.wgg.appspot;

import android.text.TextWatcher;
import android.view.View;

public class MenuReport2 {
	// Menu Report2
	static int btnSend, btnBack, btnThisPosition, imgThisPosition, txtThisPosition;
	static String mail, message, question;
	static boolean boolLevel;
	static int txtRequired;
	static TextWatcher textWatcher;
	
	
	
	
	
	// -------------------------------------- Start menu ------------------------------------------------->
	
	
	
	
	
	
	
	// Start report
	static void goStart() {
		if (MenuReport.contactUs == 4) {
			Main.goPage = 0;
		} else {
			Main.goPage = 52;
		}
		
		// For closing positions
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;
		
		// Background
		if (MenuReport.contactUs == 0) {
			Create.btnBackground(Main.backgroundBlack, 0, "");
		} else {
			Create.btnBackground(Main.backgroundImage, 0, "");
		}
		
		// Check Advertisement is here
		if (Main.userAds == 1) Main.adView[0].bringToFront();
		
		// Frame
		Create.frameBackground(375, 50, 250, 900, 5);

		// Text of request
		if (MenuReport.contactUs != 4) {
			// The lost-ID variant shows a plain "OK" instead of the thanks text.
			Create.txt(Main.txtNormal, DataText.thanksForReport, 380, 50, 100, 900);
		} else {
			Create.txt(Main.txtNormal, "OK", 380, 50, 100, 900);
		}
		
		// Back button
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 475, 275, 100, 450);
		Create.frame(375, 50, 250, 900, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Default page 50, or 0 for the lost-ID variant; for contactUs 1, Menu1.goStart
				// runs in place of goEnd, while for 2 the page is closed first and Menu2 is built
				// after.
				Main.goPage = 50;
				
				// Back to start
				if (MenuReport.contactUs == 4) Main.goPage = 0;
				
				// Back to start
				if (MenuReport.contactUs == 1) {
					Menu1.goStart();
				} else {
					 // End page
					goEnd();
				}
				
				// Back to start
				if (MenuReport.contactUs == 2) Menu2.goStart();
			}
		});

		// For closing positions
		btnThisPosition = Create.btnPosition - btnThisPosition;
		// These counts are overwritten by the next page this class builds, so goEnd can close only
		// the most recent one.
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}
	
	/**
	 * Lost-ID wait screen shown right after the send: only the connecting text inside a frame,
	 * with no button, so nothing on this page closes it.
	 */
	static void goStartForgot() {
		Main.goPage = 0;
		
		// For closing positions
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;
		
		// Background
		if (MenuReport.contactUs == 0) {
			Create.btnBackground(Main.backgroundBlack, 0, "");
		} else {
			Create.btnBackground(Main.backgroundImage, 0, "");
		}
		
		// Frame
		Create.frameBackground(375, 50, 250, 900, 5);
		
		// Text of request
		Create.txt(Main.txtNormal, DataText.connecting, 440, 50, 100, 900);
		Create.frame(375, 50, 250, 900, 5);

		// For closing positions
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}
	
	/**
	 * Frame with a single OK button and no text; the click closes this page first, so the counters
	 * are back at their earlier values, then rebuilds the MenuReport form.
	 */
	static void goForgotId() {
		Main.goPage = 0;
		
		// For closing positions
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;
		
		// Background
		if (MenuReport.contactUs == 0) {
			Create.btnBackground(Main.backgroundBlack, 0, "");
		} else {
			Create.btnBackground(Main.backgroundImage, 0, "");
		}
		
		
		// Frame
		Create.frameBackground(300, 50, 400, 900, 5);

		// Back button
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 550, 275, 100, 450);
		Create.frame(300, 50, 400, 900, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // End page
				goEnd();
				
				// Back to start
				MenuReport.goStart();
			}
		});

		// For closing positions
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}
	
	/**
	 * Same layout as goForgotId, but OK finishes Main.activity, so goEnd is never called for this
	 * page.
	 */
	static void goForgotFinish() {
		Main.goPage = 0;
		
		// For closing positions
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;
		
		// Background
		if (MenuReport.contactUs == 0) {
			Create.btnBackground(Main.backgroundBlack, 0, "");
		} else {
			Create.btnBackground(Main.backgroundImage, 0, "");
		}
		
		
		// Frame
		Create.frameBackground(300, 50, 400, 900, 5);

		// Back button
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 550, 275, 100, 450);
		Create.frame(300, 50, 400, 900, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.activity.finish();
			}
		});

		// For closing positions
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}
	
	
	
	
	
	
	
	// -------------------------------------- End menu ------------------------------------------------->
	
	
	
	
	
	
	
	// End page
	static void goEnd() {
		
		// Delete button
		int i;
		// Same rule as MenuReport.goEnd but with this class's counts: a page must be closed by the
		// goEnd of the class that built it, and only while nothing was stacked above it.
		for (i = 0; i < btnThisPosition; i++) {
			Main.btnView[Create.btnPosition-i-1].setVisibility(View.INVISIBLE);
			Main.btnView[Create.btnPosition-i-1].setOnClickListener(null);
		}
		Create.btnPosition = Create.btnPosition - btnThisPosition;
		
		
		// Delete images
		for (i = 0; i < imgThisPosition; i++) {
			Main.imgView[Create.imgPosition-i-1].setVisibility(View.INVISIBLE);
		}
		Create.imgPosition = Create.imgPosition - imgThisPosition;
		
		// Delete text
		for (i = 0; i < txtThisPosition; i++) {
			Main.txtView[Create.txtPosition-i-1].setVisibility(View.INVISIBLE);
		}
		Create.txtPosition = Create.txtPosition - txtThisPosition;
	}
}
