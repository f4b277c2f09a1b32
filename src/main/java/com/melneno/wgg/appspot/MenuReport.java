/*
 * Builds the report and contact form on Main's shared view pools and hands each send over to
 * MenuReport2. goStart records Create's button, image and text counters before adding views and
 * turns them into counts at the end, so goEnd can hide exactly those views and roll the counters
 * back. One TextWatcher on both edit fields calls textCorrection, which keeps the send button
 * disabled until the email and message pass its checks and reportTime is zero. contactUs picks the
 * variant: page number, background, title, question text, field layout and where back leads.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

public class MenuReport {
	// Menu Report
	static int contactUs = 0;
	/**
	 * The *ThisPosition values hold counter snapshots while goStart runs and the number of views
	 * it added afterwards; reportTime is a cooldown in seconds shown on the send button.
	 */
	static int txtRequired, btnSend, btnBack, reportTime, btnThisPosition, imgThisPosition, txtThisPosition, reportForgotId;
	static String mail, message, question;
	static boolean boolLevel;
	/**
	 * Static so either click handler can remove the same instance from both fields; otherwise
	 * edits after goEnd would still run textCorrection on the hidden views.
	 */
	static TextWatcher textWatcher;
	static int waitTime = 10000;
	
	
	
	
	// -------------------------------------- Start menu ------------------------------------------------->
	
	
	
	
	
	
	
	// Start report
	static void goStart() {
		if (contactUs == 4) {
			Main.goPage = 0;
		} else {
			Main.goPage = 51;
		}
		
		// For closing positions
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;
		
		// Background
		if (contactUs == 0) {
			Create.btnBackground(Main.backgroundBlack, 0, "");
		} else {
			Create.btnBackground(Main.backgroundImage, 0, "");
		}
		
		// Frame
		Create.frameBackground(100, 0, 700, 1000, 5);
		
		// Check Advertisement is here
		if (Main.userAds == 1 && contactUs != 4) Main.adView[0].bringToFront();
		
		// Check request level
		if (Main.userLevel > 0) {
			boolLevel = true;
		} else {
			boolLevel = true;
		}
		
		// Text of request
		if (contactUs == 0) {
			Create.txt(Main.txtLarge, DataText.reportQuestion, 100, 50, 100, 900);
		} else {
			Create.txt(Main.txtLarge, DataText.contactUs, 100, 50, 100, 900);
		}
		
		// Request information
		txtRequired = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 471, 50, 70, 900);
		// txtRequired was read before Create.txt, so txtPosition-1 is that same view;
		// textCorrection later rewrites its text.
		Main.txtView[Create.txtPosition-1].setTextColor(Color.parseColor("#CC0000"));
		Main.txtView[Create.txtPosition-1].setText("*" + DataText.requiredField);
		
		// Send button
		btnSend = Create.btnPosition;
		// btnSend is captured the same way, and a cooldown still running from an earlier send
		// shows its remaining seconds on the label.
		Create.btn(Main.base, Main.txtNormal, DataText.send, 537, 275, 100, 450);
		
		// Time for repeating sending
		if (reportTime > 0) Main.btnView[btnSend].setText(DataText.wait + " " + reportTime + "s");
		
		// Check request level
		if (!boolLevel) {
			// Locked layout: the padding leaves room for the lock button added next, and
			// textCorrection returns early, so this button stays disabled.
			Main.btnView[Create.btnPosition-1].setPadding(0, 0, (Main.pxW * 50/1000), 0);
			Main.btnView[Create.btnPosition-1].setEnabled(false);
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
			Create.btn(R.drawable.lock, Main.txtNormal, "0", 474, 590, 72, 108);
		}
		
		// On click
		Main.btnView[btnSend].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close keyboard
				Menu1Settings.closeKeyboard();
				
				// Remove Text Watcher
				Main.etView[0].removeTextChangedListener(textWatcher);
				Main.etView[1].removeTextChangedListener(textWatcher);
				
				// Send message
				mail = String.valueOf(Main.etView[0].getText());
				// For variant 0, question joins entries 1, 2 and 5 of the current qLoad row
				// (Main.quest is 1-based, hence -1) with the wrong-answer text that GameUI shows.
				message = String.valueOf(Main.etView[1].getText());
				
				// Genarate question
				if (contactUs == 0) question = Main.qLoad[Main.quest-1][1] + " ---> " + Main.qLoad[Main.quest-1][2] + " ---> " + Main.qLoad[Main.quest-1][5] + " --> " + Main.txtView[GameUI.txtAnswerWrong].getText();
				else if (contactUs == 1) question = "";
				else if (contactUs == 4) question = "Lost ID";
				else question = "Feedback";
				
				// Report time
				if ("1000100101".equals(Main.userId) || "2132877006".equals(Main.userId)) {
					// Two listed user ids get no cooldown; everyone else gets 60 seconds, during
					// which textCorrection keeps send disabled.
					reportTime = 0;
				} else {
					reportTime = 60;
				}
				
				// Send mail
				if (contactUs == 4) {
					reportForgotId = 548932485;
					Main.userId = "1";
				}
				// Same three steps as sendMail, run after the statics are set; goEnd then has to
				// close the form before MenuReport2 builds, because it rolls back the counters
				// that page starts from.
				Main.handler.post(Run.runReportTimer);
				new RunConnect().mail.start();
				waitTime = 10000;
				
				// End page
				goEnd();
				
				// Report finish
				if (contactUs == 4) MenuReport2.goStartForgot();
				else MenuReport2.goStart();
			}
		});
		
		// Set button image
		Create.setBtnImage(btnSend, R.drawable.blue_button_off);
		Main.btnView[btnSend].setEnabled(false);
		
		// EditText1
		if (contactUs == 10) {
			// Variant 10 shows only the message field, taller and in the spot the email field
			// otherwise takes; etView[0] is not set up on this path.
			Main.etParams[1].topMargin = Main.pxHSet + (Main.pxH * 200/1000);
			Main.etParams[1].leftMargin = Main.pxWSet + (Main.pxW * 50/1000);
			Main.etParams[1].height = Main.pxH * 279/1000;
			Main.etParams[1].width = Main.pxW * 900/1000;
			Main.etView[1].setLayoutParams(Main.etParams[1]);
			Main.etView[1].setTextSize(Main.txtSmall);
			Main.etView[1].setGravity(Gravity.CENTER);
			Main.etView[1].setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
			Main.etView[1].setVisibility(View.VISIBLE);
			Main.etView[1].bringToFront();
			Main.etView[1].setHint(DataText.message + DataText.typeInEnglish);
			Main.etView[1].setText("");
			Main.etView[1].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			Main.etView[1].setSingleLine(false);
			Main.etView[1].setTypeface(Typeface.SERIF, Typeface.BOLD);
		} else {
			// Sizes are thousandths of the screen plus an offset: with pxH 1600 the top margin is
			// pxHSet + 320 and the height is 112 px, so this field spans 200 to 270 and the
			// message field starts at 280.
			Main.etParams[0].topMargin = Main.pxHSet + (Main.pxH * 200/1000);
			Main.etParams[0].leftMargin = Main.pxWSet + (Main.pxW * 50/1000);
			Main.etParams[0].height = Main.pxH * 70/1000;
			Main.etParams[0].width = Main.pxW * 900/1000;
			Main.etView[0].setLayoutParams(Main.etParams[0]);
			Main.etView[0].setTextSize(Main.txtNormal);
			Main.etView[0].setGravity(Gravity.CENTER);
			Main.etView[0].setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
			
			// EditText2
			Main.etParams[1].topMargin = Main.pxHSet + (Main.pxH * 280/1000);
			Main.etParams[1].leftMargin = Main.pxWSet + (Main.pxW * 50/1000);
			Main.etParams[1].height = Main.pxH * 199/1000;
			Main.etParams[1].width = Main.pxW * 900/1000;
			Main.etView[1].setLayoutParams(Main.etParams[1]);
			Main.etView[1].setTextSize(Main.txtSmall);
			Main.etView[1].setGravity(Gravity.CENTER);
			Main.etView[1].setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
			
			// Settings
			Main.etView[0].setVisibility(View.VISIBLE);
			Main.etView[0].bringToFront();
			Main.etView[1].setVisibility(View.VISIBLE);
			Main.etView[1].bringToFront();
			Main.etView[0].setHint(DataText.email);
			Main.etView[0].setText("");
			Main.etView[0].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			Main.etView[0].setTypeface(Typeface.SERIF, Typeface.BOLD);
			Main.etView[1].setHint(DataText.message + DataText.typeInEnglish);
			Main.etView[1].setText("");
			Main.etView[1].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			Main.etView[1].setSingleLine(false);
			Main.etView[1].setTypeface(Typeface.SERIF, Typeface.BOLD);
		}
		
		// Text watcher for both edit texts
		textWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				textCorrection();
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		};
		// Added after the setText("") calls, so clearing the fields does not fire validation; from
		// then on an edit in either field re-checks both.
		Main.etView[0].addTextChangedListener(textWatcher);
		Main.etView[1].addTextChangedListener(textWatcher);
		
		
        // Set focus on main layout
		Main.layout_2.requestFocus();
		
		// Back button
		btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 650, 275, 100, 450);
		Create.frame(100, 0, 700, 1000, 5);
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back leads to page 50 for 0 and page 10 for 1; for 2 it rebuilds Menu1 after
				// goEnd, and for 4 it sets page 0; other values leave goPage as it is.
				if (contactUs == 0) Main.goPage = 50;
				else if (contactUs == 1) Main.goPage = 10;
				
				// Remove Text Watcher
				Main.etView[0].removeTextChangedListener(textWatcher);
				Main.etView[1].removeTextChangedListener(textWatcher);
				
				// Close keyboard
				Menu1Settings.closeKeyboard();
				
				// End page
				goEnd();
				
				// Back to start
				if (contactUs == 2) Menu1.goStart();
				
				// Back to start
				if (contactUs == 4) Main.goPage = 0;
			}
		});
		
		// For closing positions
		btnThisPosition = Create.btnPosition - btnThisPosition;
		// Snapshots become counts: btnPosition 12 before and 15 after gives 3, so goEnd hides
		// buttons 14, 13 and 12.
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}
	
	
	
	
	
	
	
	// -------------------------------------- Functions ------------------------------------------------->
	
	
	
	
	
	
	
	// Text correction
	static void textCorrection() {
		
		// Check request level
		if (!boolLevel) return;
		
		// Text Correction
		String mail = String.valueOf(Main.etView[0].getText());
		
		// Set button image
		Create.setBtnImage(btnSend, R.drawable.blue_button_off);
		// Validation starts from the disabled state, so every early return below leaves send off
		// and puts the reason in the status text.
		Main.btnView[btnSend].setEnabled(false);
		
		// For Empty string
		if (mail.length() <= 0) {
			Main.txtView[txtRequired].setText("*" + DataText.requiredField);
			return;
		}
		
		// Email correction
		if (mail.contains(".") && mail.contains("@")) {
			String[] str = mail.split("@");
			if (str.length == 2 && str[0].length() > 0 && str[1].length() > 0 && str[1].contains(".")) {
				String[] str1 = str[1].split("\\.");
				if (str1.length > 1 && str1[0].length() > 0 && str1[1].length() > 0) {
				} else {
					Main.txtView[txtRequired].setText("*" + DataText.correctEmailRequired);
					return;
				}
			} else {
				Main.txtView[txtRequired].setText("*" + DataText.correctEmailRequired);
				return;
			}
		} else {
			Main.txtView[txtRequired].setText("*" + DataText.correctEmailRequired);
			return;
		}
		String text = String.valueOf(Main.etView[1].getText());
		// The message needs at least three characters.
		if (text.length() <= 2) {
			Main.txtView[txtRequired].setText("*" + DataText.messageRequired);
			return;
		}
		Main.txtView[txtRequired].setText("");
		
		// Set button image
		if (reportTime == 0) {
			// Valid input still leaves send disabled while the cooldown runs; it is enabled only
			// at reportTime 0.
			Create.setBtnImage(btnSend, Main.base);
			Main.btnView[btnSend].setEnabled(true);
		}
	}
	
	/**
	 * Sends a given mail and message with an empty question outside the form: the same timer, mail
	 * start and waitTime reset as the send click, but reportTime and the page are left as they
	 * are.
	 */
	static void sendMail(String mail, String message) {
		// Send message
		MenuReport.mail = mail;
		MenuReport.message = message;
		
		// Genarate question
		question = "";
		
		// Send mail
		Main.handler.post(Run.runReportTimer);
		new RunConnect().mail.start();
		waitTime = 10000;
	}
	
	
	
	
	
	
	
	// -------------------------------------- End menu ------------------------------------------------->
	
	
	
	
	
	
	
	// End page
	static void goEnd() {
		
		// Delete button
		int i;
		// Hides the top btnThisPosition buttons and drops their listeners, walking down from
		// Create.btnPosition-1; if another page added views since goStart, it would hide those
		// instead.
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
