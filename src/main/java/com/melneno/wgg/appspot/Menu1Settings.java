/*
 * Builds the settings page of the menu and applies its choices to static state kept in Main.
 * goStart lays out rows that each hold a label and option buttons, with a check image on every
 * option. It saves the first button and image index of each row, marks the current choice from
 * Main's fields, and attaches click handlers that write the new value back to Main and swap the
 * check images. Choices that change how things look call setTemplate, setTemplateButtons or
 * setTextSize, and the text size and button color choices rebuild the page by calling goStart
 * again. closeKeyboard hides the three edit fields and the soft keyboard.
 */
package com.melneno.wgg.appspot;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Menu1Settings {

    /**
     * Rebuilds the whole page on every call. The final int locals hold the index of each row's
     * first button and first check image so the anonymous listeners can reach them. Indices follow
     * creation order: each Create.btn or Create.img takes the next slot, so the view just made is
     * at position minus one, and a row's options sit at the saved index plus 0, 1 and 2 from left
     * to right.
     */
    static void goStart(){
		final int imgTextSize;
		final int imgDistance;
		final int imgTemplateButtons;
		final int imgKeyboard;
		final int imgTemplate;
		final int imgVibration;
		final int imgRatings;
		final int btnTextSize;
		final int btnDistance;
		final int btnTemplateButtons;
		final int btnKeyboard;
		final int btnTemplate;
		final int btnVibration;
		final int btnRatings;
		
		// Left text padding of 8% of the screen width, e.g. pxW 1080 gives 1080*80/1000 = 86 by
		// integer division. Each check image is placed 11 below and 20 right of its button's
		// corner, and this padding keeps the button text clear of it.
		int btnWidth = Main.pxW*80/1000;

		Create.start();

		Main.goPage = 11;

		Create.frameBackground(100, 0, 900, 1000, 5);

		Create.txt(Main.txtLarge, DataText.settings, 110, 100, 100, 800);

		Create.txt (Main.txtSmall, DataText.textSize+":", 200, 40, 54, 300);					
			Create.correctSizeTxt (285, DataText.textSize+":");
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			// Taken before the first option button is made, so btnTextSize and btnTextSize+1 are
			// the small and normal buttons, and imgTextSize and imgTextSize+1 are their check
			// images.
			btnTextSize = Create.btnPosition;
			imgTextSize=Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.small, 200, 330, 54, 321);
			Create.correctSizeBtn (200, DataText.small);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 211, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.normal, 200, 651, 54, 321);
			Create.correctSizeBtn (200, DataText.normal);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 211, 671, 30, 48);

		Create.txt (Main.txtSmall, DataText.distanceIn+":", 254, 40, 54, 300);					
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Create.correctSizeTxt (285, DataText.distanceIn+":");
			// Same pattern as the text size row: index +0 is km and +1 is miles/feet, matching
			// Main.distance 0 and 1.
			btnDistance = Create.btnPosition;
			imgDistance = Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.km, 254, 330, 54, 321);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 265, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.miles+"/"+DataText.feet, 254, 651, 54, 321);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 265, 671, 30, 48);

		Create.txt (Main.txtSmall, DataText.buttons+":", 308, 40, 54, 300);					
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Create.correctSizeTxt (285, DataText.buttons+":");
			btnTemplateButtons = Create.btnPosition;
			imgTemplateButtons = Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.blue, 308, 330, 54, 321);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 319, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.white, 308, 651, 54, 321);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 319, 671, 30, 48);

		// This label is 108 high, so it covers both the keyboard layout row at 362 and the
		// unlabeled color row at 416 below it.
		Create.txt (Main.txtSmall, DataText.keyboard+":", 362, 40, 108, 300);					
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			btnKeyboard = Create.btnPosition;
			imgKeyboard=Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall2, DataText.qwerty, 362, 330, 54, 214);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 373, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall2, DataText.qwertz, 362, 544, 54, 214);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 373, 564, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall2, DataText.azerty, 362, 758, 54, 214);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 373, 778, 30, 48);

			// The keyboard color row has no label of its own; its blue, white and black buttons
			// match Main.template values 0, 1 and 2.
			btnTemplate = Create.btnPosition;
			imgTemplate = Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.blue, 416, 330, 54, 214);
			Create.correctSizeBtn (115, DataText.blue);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 427, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.white, 416, 544, 54, 214);
			Create.correctSizeBtn (115, DataText.white);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 427, 564, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.black, 416, 758, 54, 214);
			Create.correctSizeBtn (115, DataText.black);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 427, 778, 30, 48);

		Create.txt (Main.txtSmall, DataText.vibration+":", 470, 40, 54, 300);					
			Create.correctSizeTxt (285, DataText.vibration+":");
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			btnVibration = Create.btnPosition;
			imgVibration=Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.off, 470, 330, 54, 214);
			Create.correctSizeBtn (100, DataText.off);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 481, 350, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.shortTxt, 470, 544, 54, 214);
			Create.correctSizeBtn (115, DataText.shortTxt);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 481, 564, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.longTxt, 470, 758, 54, 214);
			Create.correctSizeBtn (115, DataText.longTxt);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 481, 778, 30, 48);

		// This label is 520 wide and runs past column 330, so the off and on buttons use only the
		// 544 and 758 columns.
		Create.txt (Main.txtSmall, DataText.ratingsAfterGame+":", 524, 40, 54, 520);					
			Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Create.correctSizeTxt (494, DataText.ratingsAfterGame+":");
			btnRatings = Create.btnPosition;
			imgRatings = Create.imgPosition;
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.off, 524, 544, 54, 214);
			Create.correctSizeBtn (115, DataText.off);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 535, 564, 30, 48);
			Create.btn (Main.btn_white_click, Main.txtSmall1, DataText.on, 524, 758, 54, 214);
			Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			Main.btnView[Create.btnPosition-1].setPadding(btnWidth, 0, 0, 0);
			Create.img (Main.checkOff, 535, 778, 30, 48);

		// Lines whose first argument is 1 are vertical dividers spanning only the rows they split.
		// For example, the one starting at 200 with length 162 ends at 362, where the three-column
		// rows begin. Lines whose first argument is 0 are horizontal rules at the row edges.
		Create.frameLine(1, 200, 651, 162, 5);
		Create.frameLine(1, 362, 544, 216, 5);
		Create.frameLine(1, 362, 758, 216, 5);
		Create.frameLine(1, 200, 330, 324, 5);

		Create.frameLine(0, 198, 1, 998, 5);
		Create.frameLine(0, 252, 1, 998, 5);
		Create.frameLine(0, 306, 1, 998, 5);
		Create.frameLine(0, 360, 1, 998, 5);
		// Starts at 330 rather than 1 so it does not cut through the two-row keyboard label.
		Create.frameLine(0, 414, 330, 998, 5);
		Create.frameLine(0, 468, 1, 998, 5);
		Create.frameLine(0, 522, 1, 998, 5);
		Create.frameLine(0, 576, 1, 998, 5);

		// As with the option rows, each index is read just before its button is created.
		final int btnAccount = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.accountSettings, 595, 250, 100, 500);
		Create.correctSizeBtn(450, DataText.accountSettings);

		final int btnLanguage = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.language, 720, 250, 100, 500);

		final int btnBack = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 845, 250, 100, 500);

		Create.frame(100, 0, 900, 1000, 5);

		// Only the value 2 marks the second (normal) check; 1, or any other value, marks small.
		if(Main.textSizeSettings==2){
			Create.setImage(imgTextSize+1, R.drawable.green_light);
		}else{
			Create.setImage(imgTextSize, R.drawable.green_light);
		}

		if(Main.distance==0){
			Create.setImage(imgDistance, R.drawable.green_light);
		}else{
			Create.setImage(imgDistance+1, R.drawable.green_light);
		}

		if(Main.templateButtons ==0){
			Create.setImage(imgTemplateButtons, R.drawable.green_light);
		}else{
			Create.setImage(imgTemplateButtons +1, R.drawable.green_light);
		}

		// Layout checks and listeners are set only when differentKeyboard is 0; otherwise the
		// three buttons are drawn with no check and do nothing. The mapping is not in order:
		// qwerty 1 is the first button, 0 the second, and any other value the third.
		if(Main.differentKeyboard==0){
			if(Main.qwerty==0){
				Create.setImage(imgKeyboard+1, R.drawable.green_light);
			}else if(Main.qwerty==1){
				Create.setImage(imgKeyboard, R.drawable.green_light);
			}else{
				Create.setImage(imgKeyboard + 2, R.drawable.green_light);
			}
		}

		if(Main.showRatings ==0){
			Create.setImage(imgRatings, R.drawable.green_light);
		}else{
			Create.setImage(imgRatings +1, R.drawable.green_light);
		}

		if(Main.vibration ==0){
			Create.setImage(imgVibration, R.drawable.green_light);
		}else if(Main.vibration ==1){
			Create.setImage(imgVibration +1, R.drawable.green_light);
		}else{
			Create.setImage(imgVibration +2, R.drawable.green_light);
		}

		if(Main.template ==0){
			Create.setImage(imgTemplate, R.drawable.green_light);
		}else if(Main.template ==1){
			Create.setImage(imgTemplate +1, R.drawable.green_light);
		}else{
			Create.setImage(imgTemplate +2, R.drawable.green_light);
		}

		// Settings are persisted through Main.saveAll before the menu page is shown again.
		Main.btnView[btnBack].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Main.saveAll(4);
				Menu1.goStart();
			}
		});

		// Opens the next settings page without saving; values changed here stay only in Main's
		// fields until a save.
		Main.btnView[btnAccount].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Menu1Settings2.goStart();
			}
		});

		Main.btnView[btnLanguage].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// start is reset before the language page is built.
				Menu1SettingsLanguage.start=0;
				Menu1SettingsLanguage.goStart();
			}
		});

		// A new size needs every shared text size recomputed, so setTextSize runs and goStart
		// rebuilds the page. The check images set just before are replaced by that rebuild, which
		// marks the choice from textSizeSettings.
		Main.btnView[btnTextSize].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Main.textSizeSettings=1;
				Create.setImage(imgTextSize, R.drawable.green_light);
				Create.setImage(imgTextSize +1, R.drawable.gray_light);
				setTextSize();
				goStart();
			}
		});

		Main.btnView[btnTextSize + 1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Main.textSizeSettings=2;
				Create.setImage(imgTextSize +1, R.drawable.green_light);
				Create.setImage(imgTextSize, R.drawable.gray_light);
				setTextSize();
				goStart();
			}
		});

		// Changing the unit only stores the value; the checks are swapped in place without a
		// rebuild.
		Main.btnView[btnDistance].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.distance=0;
				Create.setImage(imgDistance, R.drawable.green_light);
				Create.setImage(imgDistance +1, R.drawable.gray_light);
			}
		});

		Main.btnView[btnDistance +1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.distance=1;
				Create.setImage(imgDistance +1, R.drawable.green_light);
				Create.setImage(imgDistance, R.drawable.gray_light);
			}
		});

		if(Main.differentKeyboard==0){

			Main.btnView[btnKeyboard].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {						
					Main.qwerty=1;
					Create.setImage(imgKeyboard, R.drawable.green_light);
					Create.setImage(imgKeyboard +1, R.drawable.gray_light);
					Create.setImage(imgKeyboard +2, R.drawable.gray_light);
				}
			});

			Main.btnView[btnKeyboard +1].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {						
					Main.qwerty=0;
					Create.setImage(imgKeyboard +1, R.drawable.green_light);
					Create.setImage(imgKeyboard, R.drawable.gray_light);
					Create.setImage(imgKeyboard +2, R.drawable.gray_light);
				}
			});

			Main.btnView[btnKeyboard +2].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {						
					Main.qwerty=2;
					Create.setImage(imgKeyboard +2, R.drawable.green_light);
					Create.setImage(imgKeyboard, R.drawable.gray_light);
					Create.setImage(imgKeyboard +1, R.drawable.gray_light);
				}
			});

		}

		// setTemplate reads Main.template, so the value must be stored before it is called.
		Main.btnView[btnTemplate].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.template=0;
				setTemplate();
				Create.setImage(imgTemplate, R.drawable.green_light);
				Create.setImage(imgTemplate +1, R.drawable.gray_light);
				Create.setImage(imgTemplate +2, R.drawable.gray_light);
			}
		});

		Main.btnView[btnTemplate +1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.template=1;
				setTemplate();
				Create.setImage(imgTemplate +1, R.drawable.green_light);
				Create.setImage(imgTemplate, R.drawable.gray_light);
				Create.setImage(imgTemplate +2, R.drawable.gray_light);
			}
		});

		Main.btnView[btnTemplate +2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.template=2;
				setTemplate();
				Create.setImage(imgTemplate +2, R.drawable.green_light);
				Create.setImage(imgTemplate, R.drawable.gray_light);
				Create.setImage(imgTemplate +1, R.drawable.gray_light);
			}
		});

		// A rebuild is needed because goStart draws the account, language and back buttons with
		// Main.base, which setTemplateButtons has just changed.
		Main.btnView[btnTemplateButtons].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.templateButtons =0;
				setTemplateButtons();
				Create.setImage(imgTemplateButtons, R.drawable.green_light);
				Create.setImage(imgTemplateButtons +1, R.drawable.gray_light);
				Create.setImage(imgTemplateButtons +2, R.drawable.gray_light);
				goStart();
			}
		});

		Main.btnView[btnTemplateButtons +1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.templateButtons =1;
				setTemplateButtons();
				Create.setImage(imgTemplateButtons +1, R.drawable.green_light);
				Create.setImage(imgTemplateButtons, R.drawable.gray_light);
				Create.setImage(imgTemplateButtons +2, R.drawable.gray_light);
				goStart();
			}
		});

		// Index +0 is the off button and stores 0; index +1 is on and stores 1.
		Main.btnView[btnRatings].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.showRatings =0;
				Create.setImage(imgRatings, R.drawable.green_light);
				Create.setImage(imgRatings +1, R.drawable.gray_light);
			}
		});

		Main.btnView[btnRatings +1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.showRatings =1;
				Create.setImage(imgRatings +1, R.drawable.green_light);
				Create.setImage(imgRatings, R.drawable.gray_light);
			}
		});
		
		Main.btnView[btnVibration].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.vibration =0;
				Create.setImage(imgVibration, R.drawable.green_light);
				Create.setImage(imgVibration +1, R.drawable.gray_light);
				Create.setImage(imgVibration +2, R.drawable.gray_light);
			}
		});

		// A 10 ms pulse previews the short setting and the long setting pulses 50 ms; choosing off
		// gives no pulse.
		Main.btnView[btnVibration +1].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.vibration =1;
				Create.setImage(imgVibration +1, R.drawable.green_light);
				Create.setImage(imgVibration, R.drawable.gray_light);
				Create.setImage(imgVibration +2, R.drawable.gray_light);
				Main.vibrator.vibrate(10);
			}
		});

		Main.btnView[btnVibration +2].setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {						
				Main.vibration =2;
				Create.setImage(imgVibration +2, R.drawable.green_light);
				Create.setImage(imgVibration +1, R.drawable.gray_light);
				Create.setImage(imgVibration, R.drawable.gray_light);
				Main.vibrator.vibrate(50);
			}
		});


		// Closes the build opened by Create.start at the top of this method.
		Create.end();

	}

	/**
	 * Picks the keyboard drawables for Main.template 0, 1 or 2; any other value leaves the
	 * previous set in place. White and black reuse their first key image as kb0, and black shares
	 * the white off images.
	 */
	static void setTemplate(){
		switch (Main.template){
			case 0:
				Main.kb1=R.drawable.kb_blue1_xml;
				Main.kb2=R.drawable.kb_blue2_xml;
				Main.kb3=R.drawable.kb_blue3_xml;
				Main.kb0=R.drawable.kb_blue0_xml;
				Main.kb0_off=R.drawable.kb_blue0_off;
				Main.kb2_off=R.drawable.kb_blue2_off;
				break;
			case 1:
				Main.kb1=R.drawable.kb_white1_xml;
				Main.kb2=R.drawable.kb_white2_xml;
				Main.kb3=R.drawable.kb_white3_xml;
				Main.kb0=R.drawable.kb_white1_xml;
				Main.kb0_off=R.drawable.kb_white1_off;
				Main.kb2_off=R.drawable.kb_white2_off;
				break;
			case 2:
				Main.kb1=R.drawable.kb_black1_xml;
				Main.kb2=R.drawable.kb_black2_xml;
				Main.kb3=R.drawable.kb_black3_xml;
				Main.kb0=R.drawable.kb_black1_xml;
				Main.kb0_off=R.drawable.kb_white1_off;
				Main.kb2_off=R.drawable.kb_white2_off;
				break;
		}
	}
	
	/**
	 * Sets the background drawable for the large buttons; values other than 0 or 1 keep the
	 * current one.
	 */
	static void setTemplateButtons(){
		switch (Main.templateButtons){
			case 0:
				Main.base=R.drawable.blue_button_full;
				break;
			case 1:
				Main.base=R.drawable.white_button_full;
				break;
		}
	}

	/**
	 * Finds each shared text size by growing it until a sample string is wider than a fraction of
	 * the screen width, using a throwaway button to measure. That button must stay the most
	 * recently created one until it is removed at the end.
	 */
	static void setTextSize(){

		// target widths of the sample text, as fractions of the screen width
		double txtSize0, txtSize00, txtSize1, txtSize2, txtSize3, txtSize4, txtSize5, txtSize6;

		// Creates the measuring button at btnPosition; every later line reaches it as
		// btnPosition-1.
		Create.btn(0, 0, "", 0, 0, 0, 0);

		// Every size restarts at 1, so each loop grows from the same start whatever the previous
		// setting was.
		Main.txtLarge2=1;
		Main.txtLarge1=1;
		Main.txtLarge=1;
		Main.txtNormal=1;
		Main.txtSmall=1;
		Main.txtSmall1=1;
		Main.txtSmall2=1;
		Main.txtCorrection=1;

		// Setting 1 is setting 2 scaled by 0.85, e.g. 0.58*0.85 = 0.493 and 1.15*0.85 = 0.9775. A
		// zero target ends its loop at once for any text wider than zero, leaving that size at 1.
		// This applies to two sizes in setting 3 and to every size in the default case.
		switch (Main.textSizeSettings){
			case 1:
				txtSize0=0.9775;
				txtSize00=0.0425;
				txtSize1=0.85;
				txtSize2=0.493;
				txtSize3=0.765;
				txtSize4=0.3825;
				txtSize5=0.2975;
				txtSize6=0.57375;
				break;
			case 2:
				txtSize0=1.15;
				txtSize00=0.05;
				txtSize1=1.0;
				txtSize2=0.58;
				txtSize3=0.9;
				txtSize4=0.45;
				txtSize5=0.35;
				txtSize6=0.675;
				break;
			case 3:
				txtSize0=1.4;
				txtSize00=0.05;
				txtSize1=0;
				txtSize2=0.65;
				txtSize3=1.1;
				txtSize4=0;
				txtSize5=0.4;
				txtSize6=0.9;
				break;
			default:
				txtSize0=0;
				txtSize00=0;
				txtSize1=0;
				txtSize2=0;
				txtSize3=0;
				txtSize4=0;
				txtSize5=0;
				txtSize6=0;
				break;
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall2);


		// Grows in 0.1 steps while the sample is no wider than the target, so the result is the
		// first size that is wider. Example: pxW 1000 with setting 2 gives a target of 350 px; if
		// 20.0 measures 348 and 20.1 measures 352, txtSmall2 ends at 20.1.
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize5){
			Main.txtSmall2 += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall2);
		}

		// Each loop first sets the probe to the size it is about to grow, because the previous
		// loop left the probe at a different size.
		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall1);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize4){
			Main.txtSmall1 += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall1);
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize2){
			Main.txtSmall += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtSmall);
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtNormal);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize6){
			Main.txtNormal += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtNormal);
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize3){
			Main.txtLarge += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge);
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge1);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize1){
			Main.txtLarge1 += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge1);
		}

		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge2);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize0){
			Main.txtLarge2 += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge2);
		}



		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtCorrection);
		while(Main.btnView[Create.btnPosition-1].getPaint().measureText(DataText.textSizeCheck)<=Main.pxW*txtSize00){
			Main.txtCorrection += 0.1f;
			Main.btnView[Create.btnPosition-1].setTextSize(Main.txtCorrection);
		}

		// Line height is measured at the largest size with no extra spacing and multiplier 1. The
		// stored multiplier makes one line a twentieth of the screen height: pxH 2000 and a line
		// height of 80 give 100/80 = 1.25.
		Main.btnView[Create.btnPosition-1].setTextSize(Main.txtLarge2);
		Main.btnView[Create.btnPosition-1].setLineSpacing(0, 1);
		Main.txtLineSpacing=(Main.pxH/20f)/((float) Main.btnView[Create.btnPosition-1].getLineHeight());
		Log.v("TEXT_LINE_SPACING_MULTIPLIER", (Main.pxH/19f) + "|" + Main.btnView[Create.btnPosition-1].getLineHeight() + "|" + Main.txtLarge2 + "|" + Main.txtLineSpacing);

		Main.settingTextSet=true;

		// Removes the probe from the layout and clears its slot. Decrementing btnPosition lets the
		// next button created reuse this index, so the indices goStart saves are not shifted by
		// one.
		Main.layout_2.removeView(Main.btnView[Create.btnPosition-1]);
		Main.btnView[Create.btnPosition-1].setBackgroundResource(0);

		Main.btnParams[Create.btnPosition-1]=null;
		Main.btnView[Create.btnPosition-1]=null;

		Create.btnPosition--;


	}

	/**
	 * Expects etView 0 to 2 to exist. Focus is cleared and the fields are hidden before the soft
	 * keyboard itself is dismissed.
	 */
	static void closeKeyboard(){

		Main.etView[0].clearFocus();
		Main.etView[1].clearFocus();
		Main.etView[2].clearFocus();

		Main.etView[0].setVisibility(View.INVISIBLE);
		Main.etView[1].setVisibility(View.INVISIBLE);
		Main.etView[2].setVisibility(View.INVISIBLE);

		InputMethodManager imm = (InputMethodManager) Main.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// When no view has focus, a newly made View's window token is passed instead of the
		// focused view's.
		if(Main.activity.getCurrentFocus()==null){
			imm.hideSoftInputFromWindow((new View(Main.activity)).getWindowToken(), 0);
		}else{
			imm.hideSoftInputFromWindow(Main.activity.getCurrentFocus().getWindowToken(), 0);
		}

	}

}
