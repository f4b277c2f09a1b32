/*
 * Builds the language-selection screen and a second screen for choosing the Portuguese variant. It
 * also turns the shared integer Main.language into a locale, banner image, share link, analytics
 * value and keyboard code. goStart draws 27 language rows; a click on a row calls unset, which
 * greys every check light and enables OK, and then lights that row and stores its code. OK saves
 * the choice and calls setLocale, which switches the default locale and the app configuration and
 * reloads DataText, then goes on to the settings menu or the login menu depending on the static
 * start flag. The screens share static indices (btn, imgCheck, btnOk) read from Create's position
 * counters, so each must be read just before the widgets it points to are created.
 */
package com.melneno.wgg.appspot;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so only one screen's indices are live at a time. A later call to goStart
 * or goStart2 overwrites the fields that earlier click listeners read when they fire.
 */
public class Menu1SettingsLanguage {
	
	/**
	 * Index in Main.btnView of the first button created after the title; goStart2 attaches its two
	 * variant listeners at btn and btn+1.
	 */
	static int btn;
	/**
	 * Index of the first image created for the rows. Each row adds a check light and then a flag,
	 * so row i's light sits at imgCheck + 2*i; unset and goStart2 both rely on this spacing.
	 */
	static int imgCheck;
	static int txtTop;
	/**
	 * Slot of the current screen's OK button. It is read from btnPosition just before Create.btn,
	 * and listeners read the field only when clicked, so they act on whichever OK button was
	 * created last.
	 */
	static int btnOk;
	/**
	 * Number of rows unset walks over; goStart sets it to match the 27 rows it draws.
	 */
	static int totalLanguages;
	/**
	 * 0 means the screen was opened from settings, so OK returns to Menu1Settings. Any other
	 * value, 1 by default, is the first-start flow, where OK goes on to MenuLogin.
	 */
	static int start = 1;
	
	/**
	 * Draws the full language list in two columns and lights the current language, or the device
	 * language when none is chosen yet, then wires the OK button. All widgets are created between
	 * Create.start and Create.end.
	 */
	static void goStart() {
		Create.start();	
		// goPage becomes 16 when reached from settings and 0 on first start; goStart2 uses the
		// same rule.
		if (start == 0) {
			Main.goPage = 16;
        } else {
        	Main.goPage = 0;
       	}
        txtTop = Create.txtPosition;
        Create.frameBackground(100, 0, 900, 1000, 5);
		Create.txt(Main.txtLarge, DataText.language, 95, 50, 100, 900);
		// Both positions are read after the title and before any row, so they point at the first
		// row's button and check light.
		btn = Create.btnPosition;
		imgCheck = Create.imgPosition;
		// Must equal the number of rows added below; a row added without raising it would keep its
		// light lit after unset.
		totalLanguages = 27;

		// Rows are 51 units apart. The left column runs from y 172 to 835 (14 rows), and the right
		// column from 172 to 784 (13 rows).
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.czech, 172, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Left padding is 19 percent of Main.pxW, leaving room for the light and flag drawn over
		// the button's left side. For example, a pxW of 1080 gives 19*1080/100 = 205 px.
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		// ORing into the existing paint flags adds the underline without clearing flags already
		// set.
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// Read before the two img calls, so imgCS is the slot of the gray light, not the flag; the
		// listener captures this final copy.
		final int imgCS = Create.imgPosition;
		Create.img(R.drawable.gray_light, 182, 45, 30, 48);
		Create.img(R.drawable.y_czech_republic_flag, 175, 100, 45, 108);
		// unset first clears languageSecond and greys all 27 lights, so only this row is lit
		// afterwards; it then stores code 8, which getLanguage maps to "cs".
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgCS, R.drawable.green_light);
				Main.language = 8;
			}
		});
		// Lit if Czech is already chosen, or if nothing is chosen (0) and the device's
		// three-letter language is "ces". intern() returns the pooled instance, so == against a
		// literal compares content. Once any block sets Main.language, the device test in later
		// blocks fails, so at most one row lights.
		if (Main.language == 8 || 
			(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ces")) {
			Create.setImage(imgCS, R.drawable.green_light);
			Main.language = 8;
		}

		// Codes do not follow display order: German stores 5, English 1, Spanish 3 and French 2.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.german, 223, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgDE = Create.imgPosition;
		Create.img(R.drawable.gray_light, 233, 45, 30, 48);
		Create.img(R.drawable.y_germany_flag, 226, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgDE, R.drawable.green_light);
				Main.language = 5;
			}
		});
		if (Main.language == 5 || 
			(Main.language == 0 && Main.localeDeviceLanguage.intern() == "deu")) {
			Create.setImage(imgDE, R.drawable.green_light);
			Main.language = 5;
		}

		// English stores 1. Code 0 means no choice, and getLanguage also maps 0 to "en", but only
		// a click or a device match sets 1.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.english, 274, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgEN = Create.imgPosition;
		Create.img(R.drawable.gray_light, 284, 45, 30, 48);
		Create.img(R.drawable.flag_english, 277, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgEN, R.drawable.green_light);
				Main.language = 1;
			}
		});
		// On first start this row is preselected when the device language is "eng", which also
		// enables OK at the bottom.
		if (Main.language == 1 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "eng")) {
				Create.setImage(imgEN, R.drawable.green_light);
				Main.language = 1;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.spanish, 325, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgES = Create.imgPosition;
		Create.img(R.drawable.gray_light, 335, 45, 30, 48);
		Create.img(R.drawable.y_spain_flag, 328, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgES, R.drawable.green_light);
				Main.language = 3;
			}
		});
		if (Main.language == 3 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "spa")) {
				Create.setImage(imgES, R.drawable.green_light);
				Main.language = 3;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.french, 376, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgFR = Create.imgPosition;
		Create.img(R.drawable.gray_light, 386, 45, 30, 48);
		Create.img(R.drawable.y_france_flag, 379, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgFR, R.drawable.green_light);
				Main.language = 2;
			}
		});
		if (Main.language == 2 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "fra")) {
				Create.setImage(imgFR, R.drawable.green_light);
				Main.language = 2;
		}

		// Croatian stores 22.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.croatian, 427, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgHR = Create.imgPosition;
		Create.img(R.drawable.gray_light, 437, 45, 30, 48);
		Create.img(R.drawable.y_croatia_flag, 430, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgHR, R.drawable.green_light);
				Main.language = 22;
			}
		});
		if (Main.language == 22 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "hrv")) {
				Create.setImage(imgHR, R.drawable.green_light);
				Main.language = 22;
		}

		// Indonesian stores 17, which getLanguage maps to "in".
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.indonesian, 478, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgID = Create.imgPosition;
		Create.img(R.drawable.gray_light, 488, 45, 30, 48);
		Create.img(R.drawable.y_indonesia_flag, 481, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgID, R.drawable.green_light);
				Main.language = 17;
			}
		});
		if (Main.language == 17 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ind")) {
				Create.setImage(imgID, R.drawable.green_light);
				Main.language = 17;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.italian, 529, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgIT = Create.imgPosition;
		Create.img(R.drawable.gray_light, 539, 45, 30, 48);
		Create.img(R.drawable.y_italy_flag, 532, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgIT, R.drawable.green_light);
				Main.language = 7;
			}
		});
		if (Main.language == 7 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ita")) {
				Create.setImage(imgIT, R.drawable.green_light);
				Main.language = 7;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.hungarian, 580, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgHU = Create.imgPosition;
		Create.img(R.drawable.gray_light, 590, 45, 30, 48);
		Create.img(R.drawable.y_hungary_flag, 583, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgHU, R.drawable.green_light);
				Main.language = 14;
			}
		});
		if (Main.language == 14 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "hun")) {
				Create.setImage(imgHU, R.drawable.green_light);
				Main.language = 14;
		}

		// Dutch stores 12.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.dutch, 631, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgNL = Create.imgPosition;
		Create.img(R.drawable.gray_light, 641, 45, 30, 48);
		Create.img(R.drawable.y_netherlands_flag, 634, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgNL, R.drawable.green_light);
				Main.language = 12;
			}
		});
		if (Main.language == 12 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "nld")) {
				Create.setImage(imgNL, R.drawable.green_light);
				Main.language = 12;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.polish, 682, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgPL = Create.imgPosition;
		Create.img(R.drawable.gray_light, 692, 45, 30, 48);
		Create.img(R.drawable.y_poland_flag, 685, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgPL, R.drawable.green_light);
				Main.language = 9;
			}
		});
		if (Main.language == 9 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "pol")) {
				Create.setImage(imgPL, R.drawable.green_light);
				Main.language = 9;
		}

		// Portuguese stores 4. Its OK click then opens goStart2 to pick the European or Brazilian
		// variant instead of saving at once.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.portuguese, 733, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgPT = Create.imgPosition;
		Create.img(R.drawable.gray_light, 743, 45, 30, 48);
		Create.img(R.drawable.flag_portuguese, 736, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgPT, R.drawable.green_light);
				Main.language = 4;
			}
		});
		if (Main.language == 4 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "por")) {
				Create.setImage(imgPT, R.drawable.green_light);
				Main.language = 4;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.romanian, 784, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgRO = Create.imgPosition;
		Create.img(R.drawable.gray_light, 794, 45, 30, 48);
		Create.img(R.drawable.y_romania_flag, 787, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgRO, R.drawable.green_light);
				Main.language = 15;
			}
		});
		if (Main.language == 15 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ron")) {
				Create.setImage(imgRO, R.drawable.green_light);
				Main.language = 15;
		}

		// Slovak, code 10, is the last of the 14 left-column rows, at y 835.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.slovak, 835, 25, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgSK = Create.imgPosition;
		Create.img(R.drawable.gray_light, 845, 45, 30, 48);
		Create.img(R.drawable.y_slovakia_flag, 838, 100, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgSK, R.drawable.green_light);
				Main.language = 10;
			}
		});
		if (Main.language == 10 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "slk")) {
				Create.setImage(imgSK, R.drawable.green_light);
				Main.language = 10;
		}

		
		
		// Right column: every x is the left column's x plus 475 (25→500, 45→520, 100→575), and
		// rows restart at y 172.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.slovenian, 172, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgSL = Create.imgPosition;
		Create.img(R.drawable.gray_light, 182, 520, 30, 48);
		Create.img(R.drawable.y_slovenia_flag, 175, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgSL, R.drawable.green_light);
				Main.language = 26;
			}
		});
		if (Main.language == 26 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "slv")) {
				Create.setImage(imgSL, R.drawable.green_light);
				Main.language = 26;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.swedish, 223, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgSV = Create.imgPosition;
		Create.img(R.drawable.gray_light, 233, 520, 30, 48);
		Create.img(R.drawable.y_sweden_flag, 226, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgSV, R.drawable.green_light);
				Main.language = 11;
			}
		});
		if (Main.language == 11 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "swe")) {
				Create.setImage(imgSV, R.drawable.green_light);
				Main.language = 11;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.turkish, 274, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgTR = Create.imgPosition;
		Create.img(R.drawable.gray_light, 284, 520, 30, 48);
		Create.img(R.drawable.y_turkey_flag, 277, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgTR, R.drawable.green_light);
				Main.language = 13;
			}
		});
		if (Main.language == 13 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "tur")) {
				Create.setImage(imgTR, R.drawable.green_light);
				Main.language = 13;
		}

		// Greek stores 16; setLocale gives it keyboard code 2.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.greek, 325, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgEL = Create.imgPosition;
		Create.img(R.drawable.gray_light, 335, 520, 30, 48);
		Create.img(R.drawable.y_greece_flag, 328, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgEL, R.drawable.green_light);
				Main.language = 16;
			}
		});
		if (Main.language == 16 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ell")) {
				Create.setImage(imgEL, R.drawable.green_light);
				Main.language = 16;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.bulgarian, 376, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgBG = Create.imgPosition;
		Create.img(R.drawable.gray_light, 386, 520, 30, 48);
		Create.img(R.drawable.y_bulgaria_flag, 379, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgBG, R.drawable.green_light);
				Main.language = 24;
			}
		});
		if (Main.language == 24 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "bul")) {
				Create.setImage(imgBG, R.drawable.green_light);
				Main.language = 24;
		}

		// Russian stores 6; setLocale gives it keyboard code 1.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.russian, 427, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgRU = Create.imgPosition;
		Create.img(R.drawable.gray_light, 437, 520, 30, 48);
		Create.img(R.drawable.y_russia_flag, 430, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgRU, R.drawable.green_light);
				Main.language = 6;
			}
		});
		if (Main.language == 6 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "rus")) {
				Create.setImage(imgRU, R.drawable.green_light);
				Main.language = 6;
		}

		// Serbian stores 21; after loading texts, setLocale also runs
		// Alphabet.serbianLatinToCyrillic for this code.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.serbian, 478, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgSR = Create.imgPosition;
		Create.img(R.drawable.gray_light, 488, 520, 30, 48);
		Create.img(R.drawable.y_serbia_flag, 481, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgSR, R.drawable.green_light);
				Main.language = 21;
			}
		});
		if (Main.language == 21 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "srp")) {
				Create.setImage(imgSR, R.drawable.green_light);
				Main.language = 21;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.ukrainian, 529, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgUK = Create.imgPosition;
		Create.img(R.drawable.gray_light, 539, 520, 30, 48);
		Create.img(R.drawable.y_ukraine_flag, 532, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgUK, R.drawable.green_light);
				Main.language = 20;
			}
		});
		if (Main.language == 20 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ukr")) {
				Create.setImage(imgUK, R.drawable.green_light);
				Main.language = 20;
		}

		// Hebrew stores 23, which getLanguage maps to "iw". For Hebrew and Arabic, setLocale puts
		// the default locale back to English after loading texts.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.hebrew, 580, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgHE = Create.imgPosition;
		Create.img(R.drawable.gray_light, 590, 520, 30, 48);
		Create.img(R.drawable.y_israel_flag, 583, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgHE, R.drawable.green_light);
				Main.language = 23;
			}
		});
		if (Main.language == 23 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "heb")) {
				Create.setImage(imgHE, R.drawable.green_light);
				Main.language = 23;
		}

		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.arabic, 631, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgAR = Create.imgPosition;
		Create.img(R.drawable.gray_light, 641, 520, 30, 48);
		Create.img(R.drawable.flag_arabic, 634, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgAR, R.drawable.green_light);
				Main.language = 18;
			}
		});
		if (Main.language == 18 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "ara")) {
				Create.setImage(imgAR, R.drawable.green_light);
				Main.language = 18;
		}

		// Hindi stores 27; setMenu1image and setShareFcbImage give it the English banner and share
		// image.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.hindi, 682, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgHI = Create.imgPosition;
		Create.img(R.drawable.gray_light, 692, 520, 30, 48);
		Create.img(R.drawable.y_india_flag, 685, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgHI, R.drawable.green_light);
				Main.language = 27;
			}
		});
		if (Main.language == 27 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "hin")) {
				Create.setImage(imgHI, R.drawable.green_light);
				Main.language = 27;
		}

		// Korean stores 25, the last code setShareFcbImage handles on its own.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.korean, 733, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgKO = Create.imgPosition;
		Create.img(R.drawable.gray_light, 743, 520, 30, 48);
		Create.img(R.drawable.y_south_korea_flag, 736, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgKO, R.drawable.green_light);
				Main.language = 25;
			}
		});
		if (Main.language == 25 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "kor")) {
				Create.setImage(imgKO, R.drawable.green_light);
				Main.language = 25;
		}

		// Japanese stores 19 and is the thirteenth right-column row, at y 784.
		Create.btn(Main.btn_white_click, Main.txtNormal-Main.txtCorrection, DataText.japanese, 784, 500, 51, 475);
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(19*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		final int imgJA = Create.imgPosition;
		Create.img(R.drawable.gray_light, 794, 520, 30, 48);
		Create.img(R.drawable.y_japan_flag, 787, 575, 45, 108);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				unset();
				Create.setImage(imgJA, R.drawable.green_light);
				Main.language = 19;
			}
		});
		if (Main.language == 19 || 
				(Main.language == 0 && Main.localeDeviceLanguage.intern() == "jpn")) {
				Create.setImage(imgJA, R.drawable.green_light);
				Main.language = 19;
		}

		// Read before Create.btn, so btnOk equals btnPosition-1 once the button exists.
		btnOk = Create.btnPosition;
		Create.btn(R.drawable.blue_button_off, Main.txtNormal, DataText.ok, 880, 325, 80, 350);
		// Starts disabled with the off image; only a choice (preselected below, or a row click
		// through unset) enables it.
		Main.btnView[Create.btnPosition-1].setEnabled(false);
		// A preselected or previously saved language swaps in the Main.base image and enables OK
		// right away.
		if (Main.language != 0) {
			Create.setBtnImage(btnOk, Main.base);
			Main.btnView[btnOk].setEnabled(true);
		}
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Nothing is saved for Portuguese here; goStart2's own OK does the save and locale
				// switch once a variant is picked.
				if (Main.language == 4) {
					goStart2();
				} else {
					// Saves and then switches the locale. setLocale reloads DataText, so the
					// betaText test below sees the text for the newly chosen language.
					Main.saveAll(8);
					setLocale();
					// A betaText shorter than 10 characters continues straight on; a longer one is
					// first shown through info, whose OK continues the same way.
					if (DataText.betaText.length() < 10) {				
						if (start == 0) {
							Menu1Settings.goStart();
				        } else {
							Create.start();
							Create.end();			
							MenuLogin.goStart();
							// The start event is tracked only once: infoStartTracker becomes 1 and
							// is saved with saveAll(12), so later first-start passes skip it.
							if (Main.infoStartTracker < 1) {
								Data.tracker("Start Game", "Start 1.2.212");
								Main.infoStartTracker = 1;
								Main.saveAll(12);
							}
				       	}
						// check runs after the next screen is built, so its toast appears over
						// that screen.
						check();
					} else {
						info(DataText.betaText);
					}
				}
			}
		});
		// The frame uses the same bounds as the background drawn at the top and is added after all
		// rows.
		Create.frame(100, 0, 900, 1000, 5);
		Create.end();
	}

	/**
	 * Shows a message panel with one OK button. Its click continues exactly like the main OK path
	 * for a short betaText, including the one-time start tracking and check.
	 */
	static void info(String text) {
		Create.start();
		// goPage is 0 here whatever the value of start.
		Main.goPage = 0;
		Create.frameBackground(300, 50, 400, 900, 5);
		Create.txt(Main.txtSmall, text, 310, 100, 250, 800);
		Create.correctSizeTxt(6000, text);
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 550, 275, 100, 450);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same branch as in goStart's OK: start 0 returns to settings; otherwise the login
				// menu is built.
				if (start == 0) {
					Menu1Settings.goStart();
		        } else {
					Create.start();
					Create.end();			
					MenuLogin.goStart();
					if (Main.infoStartTracker < 1) {
						Data.tracker("Start Game", "Start 1.2.212");
						Main.infoStartTracker = 1;
						Main.saveAll(12);
					}
		       	}
				check();
			}
		});
		Create.frame(300, 50, 400, 900, 5);
		Create.end();
	}
	
	/**
	 * Does something only for three fixed user ids. It compares the first entry of the "iso"
	 * string array and the iso string resource with getLanguage, and toasts which one disagrees,
	 * or OK.
	 */
	static void check() {
		if (Main.userId.intern() == "1000100101" ||
			Main.userId.intern() == "1000101010" ||
			Main.userId.intern() == "1516157878") {
			// The array is looked up by name at runtime. Main.context is the locale-specific
			// context after setLocale on SDK 17 and above, so the lookup resolves in the chosen
			// language. If no such array exists, getIdentifier returns 0 and getStringArray throws
			// Resources.NotFoundException.
			String[] isoArray = Main.context.getResources().getStringArray(Main.context.getResources().getIdentifier("iso", "array", Main.context.getPackageName()));
			String isoString = Main.context.getResources().getString(R.string.iso);
			// The array is checked first; the string resource is compared only when the array
			// matches, so at most one error toast is shown.
			if (isoArray[0].intern() != getLanguage().intern()) {
				Data.toast("ERROR ARRAY: " + isoArray[0] + "|" + getLanguage());
			} else if (isoString.intern() != getLanguage().intern()) {
				Data.toast("ERROR STRING: " + isoString + "|" + getLanguage());
			} else {
				Data.toast("OK");
			}
		}
	}
	
	/**
	 * Maps Main.language to the two-letter code used to build the Locale; 0, 1 and any unlisted
	 * value give "en". For example, 8 gives "cs". Codes 17 and 23 give "in" and "iw", the older
	 * forms Java's Locale uses for Indonesian and Hebrew.
	 */
	static String getLanguage() {
		String language = "en";
		switch (Main.language) {
			case 2: language = "fr"; break;
			case 3: language = "es"; break;
			case 4: language = "pt"; break;
			case 5: language = "de"; break;
			case 6: language = "ru"; break;
			case 7: language = "it"; break;
			case 8: language = "cs"; break;
			case 9: language = "pl"; break;
			case 10: language = "sk"; break;
			case 11: language = "sv"; break;
			case 12: language = "nl"; break;
			case 13: language = "tr"; break;
			case 14: language = "hu"; break;
			case 15: language = "ro"; break;
			case 16: language = "el"; break;
			case 17: language = "in"; break;
			case 18: language = "ar"; break;
			case 19: language = "ja"; break;
			case 20: language = "uk"; break;
			case 21: language = "sr"; break;
			case 22: language = "hr"; break;
			case 23: language = "iw"; break;
			case 24: language = "bg"; break;
			case 25: language = "ko"; break;
			case 26: language = "sl"; break;
			case 27: language = "hi"; break;
			default: break;
		}
		return language;
	}
	
	/**
	 * Uses the same codes as getLanguage but returns DataText display names, so the name comes out
	 * in whatever language DataText last loaded. 0 and unlisted values give the English name.
	 */
	static String getLanguageName() {
		String language = DataText.english;
		switch (Main.language) {
			case 2: language = DataText.french; break;
			case 3: language = DataText.spanish; break;
			case 4: language = DataText.portuguese; break;
			case 5: language = DataText.german; break;
			case 6: language = DataText.russian; break;
			case 7: language = DataText.italian; break;
			case 8: language = DataText.czech; break;
			case 9: language = DataText.polish; break;
			case 10: language = DataText.slovak; break;
			case 11: language = DataText.swedish; break;
			case 12: language = DataText.dutch; break;
			case 13: language = DataText.turkish; break;
			case 14: language = DataText.hungarian; break;
			case 15: language = DataText.romanian; break;
			case 16: language = DataText.greek; break;
			case 17: language = DataText.indonesian; break;
			case 18: language = DataText.arabic; break;
			case 19: language = DataText.japanese; break;
			case 20: language = DataText.ukrainian; break;
			case 21: language = DataText.serbian; break;
			case 22: language = DataText.croatian; break;
			case 23: language = DataText.hebrew; break;
			case 24: language = DataText.bulgarian; break;
			case 25: language = DataText.korean; break;
			case 26: language = DataText.slovenian; break;
			case 27: language = DataText.hindi; break;
			default: break;
		}
		return language;
	}
	
	/**
	 * Adds the top banner image for the current language at a fixed spot. Codes 0, 1 and 27 use
	 * the English banner, and a value outside 0–27 adds no image at all.
	 */
	static void setMenu1image() {
		switch (Main.language) {
			case 0: Create.img(R.drawable.top_en, 62, 150, 287, 700); break;
			case 1: Create.img(R.drawable.top_en, 62, 150, 287, 700); break;
			case 2: Create.img(R.drawable.top_fr, 62, 150, 287, 700); break;
			case 3: Create.img(R.drawable.top_es, 62, 150, 287, 700); break;
			case 4: Create.img(R.drawable.top_pt, 62, 150, 287, 700); break;
			case 5: Create.img(R.drawable.top_de, 62, 150, 287, 700); break;
			case 6: Create.img(R.drawable.top_ru, 62, 150, 287, 700); break;
			case 7: Create.img(R.drawable.top_it, 62, 150, 287, 700); break;
			case 8: Create.img(R.drawable.top_cs, 62, 150, 287, 700); break;
			case 9: Create.img(R.drawable.top_pl, 62, 150, 287, 700); break;
			case 10: Create.img(R.drawable.top_sk, 62, 150, 287, 700); break;
			case 11: Create.img(R.drawable.top_sv, 62, 150, 287, 700); break;
			case 12: Create.img(R.drawable.top_nl, 62, 150, 287, 700); break;
			case 13: Create.img(R.drawable.top_tr, 62, 150, 287, 700); break;
			case 14: Create.img(R.drawable.top_hu, 62, 150, 287, 700); break;
			case 15: Create.img(R.drawable.top_ro, 62, 150, 287, 700); break;
			case 16: Create.img(R.drawable.top_el, 62, 150, 287, 700); break;
			case 17: Create.img(R.drawable.top_in, 62, 150, 287, 700); break;
			case 18: Create.img(R.drawable.top_ar, 62, 150, 287, 700); break;
			case 19: Create.img(R.drawable.top_ja, 62, 150, 287, 700); break;
			case 20: Create.img(R.drawable.top_uk, 62, 150, 287, 700); break;
			case 21: Create.img(R.drawable.top_sr, 62, 150, 287, 700); break;
			case 22: Create.img(R.drawable.top_hr, 62, 150, 287, 700); break;
			case 23: Create.img(R.drawable.top_he, 62, 150, 287, 700); break;
			case 24: Create.img(R.drawable.top_bg, 62, 150, 287, 700); break;
			case 25: Create.img(R.drawable.top_ko, 62, 150, 287, 700); break;
			case 26: Create.img(R.drawable.top_sl, 62, 150, 287, 700); break;
			case 27: Create.img(R.drawable.top_en, 62, 150, 287, 700); break;
			default: break;
		}
	}
	
	/**
	 * Returns the share image URL for the current language. For Portuguese it picks the Brazilian
	 * image only when languageSecond is "bz", including after unset cleared it to "". Codes 0, 1,
	 * 26, 27 and any unlisted value get the English image.
	 */
	static String setShareFcbImage() {
		String s = "";
			 if (Main.language == 2) s = "https://share-images.example/facebook/share_fr.png";
		else if (Main.language == 3) s = "https://share-images.example/facebook/share_es.png";
		else if (Main.language == 4) {
			if (Main.languageSecond.intern() == "bz") s = "https://share-images.example/facebook/share_pt_bz.png";
			else s = "https://share-images.example/facebook/share_pt.png";
		}
		else if (Main.language == 5) s = "https://share-images.example/facebook/share_de.png";
		else if (Main.language == 6) s = "https://share-images.example/facebook/share_ru.png";
		else if (Main.language == 7) s = "https://share-images.example/facebook/share_it.png";
		else if (Main.language == 8) s = "https://share-images.example/facebook/share_cs.png";
		else if (Main.language == 9) s = "https://share-images.example/facebook/share_pl.png";
		else if (Main.language == 10) s = "https://share-images.example/facebook/share_sk.png";
		else if (Main.language == 11) s = "https://share-images.example/facebook/share_sv.png";
		else if (Main.language == 12) s = "https://share-images.example/facebook/share_nl.png";
		else if (Main.language == 13) s = "https://share-images.example/facebook/share_tr.png";
		else if (Main.language == 14) s = "https://share-images.example/facebook/share_hu.png";
		else if (Main.language == 15) s = "https://share-images.example/facebook/share_ro.png";
		else if (Main.language == 16) s = "https://share-images.example/facebook/share_el.png";
		else if (Main.language == 17) s = "https://share-images.example/facebook/share_in.png";
		else if (Main.language == 18) s = "https://share-images.example/facebook/share_ar.png";
		else if (Main.language == 19) s = "https://share-images.example/facebook/share_ja.png";
		else if (Main.language == 20) s = "https://share-images.example/facebook/share_uk.png";
		else if (Main.language == 21) s = "https://share-images.example/facebook/share_sr.png";
		else if (Main.language == 22) s = "https://share-images.example/facebook/share_hr.png";
		else if (Main.language == 23) s = "https://share-images.example/facebook/share_he.png";
		else if (Main.language == 24) s = "https://share-images.example/facebook/share_bg.png";
		else if (Main.language == 25) s = "https://share-images.example/facebook/share_ko.png";
		else s = "https://share-images.example/facebook/share_en.png";

		return s;
	}
	
	/**
	 * Returns 1 for English, for 0 and for any unlisted code, 2 for French, and 0 for every code
	 * from 3 to 27.
	 */
	static int getOrdinal() {
		int ordinal = 1;
		if (Main.language == 1) ordinal = 1;
		else if (Main.language == 2) ordinal = 2;
		else if (Main.language == 3) ordinal = 0;
		else if (Main.language == 4) ordinal = 0;
		else if (Main.language == 5) ordinal = 0;
		else if (Main.language == 6) ordinal = 0;
		else if (Main.language == 7) ordinal = 0;
		else if (Main.language == 8) ordinal = 0;
		else if (Main.language == 9) ordinal = 0;
		else if (Main.language == 10) ordinal = 0;
		else if (Main.language == 11) ordinal = 0;
		else if (Main.language == 12) ordinal = 0;
		else if (Main.language == 13) ordinal = 0;
		else if (Main.language == 14) ordinal = 0;
		else if (Main.language == 15) ordinal = 0;
		else if (Main.language == 16) ordinal = 0;
		else if (Main.language == 17) ordinal = 0;
		else if (Main.language == 18) ordinal = 0;
		else if (Main.language == 19) ordinal = 0;
		else if (Main.language == 20) ordinal = 0;
		else if (Main.language == 21) ordinal = 0;
		else if (Main.language == 22) ordinal = 0;
		else if (Main.language == 23) ordinal = 0;
		else if (Main.language == 24) ordinal = 0;
		else if (Main.language == 25) ordinal = 0;
		else if (Main.language == 26) ordinal = 0;
		else if (Main.language == 27) ordinal = 0;
		return ordinal;
	}
	
	/**
	 * Draws the Portuguese variant screen, with two rows each made of a button, a check light and
	 * a flag. The choice is kept in languageSecond as "pt" or "bz" and enables this screen's own
	 * OK button.
	 */
	static void goStart2() {
		Create.start();	
		if (start == 0) {
			Main.goPage = 16;
        } else {
        	Main.goPage = 0;
       	}
        txtTop = Create.txtPosition;
        Create.frameBackground(300, 50, 400, 900, 5);
		Create.txt(Main.txtLarge, DataText.language, 300, 50, 100, 900);
		// Both are read before the two rows. The European row's light is at imgCheck and the
		// Brazilian row's at imgCheck+2, because each row adds a light and then a flag.
		btn = Create.btnPosition;
		imgCheck = Create.imgPosition;

		Create.btn(Main.btn_white_click, Main.txtNormal, "Português europeu", 410, 80, 70, 840);
		Create.correctSizeBtn(500, "Português europeu");
		// Left padding here is 30 percent of Main.pxW, wider than goStart's 19 to fit the larger
		// light and flag.
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(30*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		Create.img(R.drawable.gray_light, 428, 105, 35, 56);
		Create.img(R.drawable.y_portugal_flag, 415, 185, 60, 144);
		Create.btn(Main.btn_white_click, Main.txtNormal, "Português brasileiro", 480, 80, 70, 840);
		Create.correctSizeBtn(500, "Português brasileiro");
		Main.btnView[Create.btnPosition-1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Main.btnView[Create.btnPosition-1].setPadding(30*Main.pxW/100, 0, 0, 0);
		Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		Create.img(R.drawable.gray_light, 498, 105, 35, 56);
		Create.img(R.drawable.y_brazil_flag, 485, 185, 60, 144);
		// Listeners are attached by index after both buttons exist, so btnPosition-1 would point
		// at the wrong one. Each lights its own row, greys the other and enables OK through btnOk,
		// which by click time has been moved to this screen's OK.
		Main.btnView[btn].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Main.languageSecond = "pt";
				Create.setImage(imgCheck, R.drawable.green_light);
				Create.setBtnImage(btnOk, Main.base);
				Main.btnView[btnOk].setEnabled(true);
				Create.setImage(imgCheck+2, R.drawable.gray_light);
			}
		});
		Main.btnView[btn+1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Main.languageSecond = "bz";
				Create.setImage(imgCheck+2, R.drawable.green_light);
				Create.setBtnImage(btnOk, Main.base);
				Main.btnView[btnOk].setEnabled(true);
				Create.setImage(imgCheck, R.drawable.gray_light);
			}
		});
		// Reassigned before the preselect below, so both the preselect and the variant listeners
		// enable this screen's OK rather than the one goStart created.
		btnOk = Create.btnPosition;
		Create.btn(R.drawable.blue_button_off, Main.txtNormal, DataText.ok, 580, 325, 80, 350);
		Main.btnView[Create.btnPosition-1].setEnabled(false);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Main.language is already 4 from goStart. Unlike goStart's OK, this path has no
				// betaText check and goes straight on.
				Main.saveAll(8);
				setLocale();
				if (start == 0) {
					Menu1Settings.goStart();
		        } else {
					Create.start();
					Create.end();			
					MenuLogin.goStart();
					if (Main.infoStartTracker < 1) {
						Data.tracker("Start Game", "Start 1.2.212");
						Main.infoStartTracker = 1;
						Main.saveAll(12);
					}
		       	}
				check();
			}
		});
		// A saved variant is relit. After unset, languageSecond is "" and neither branch runs, so
		// both lights stay grey and OK stays disabled until a variant is clicked.
		if (Main.languageSecond.intern() == "pt") {
			Create.setImage(imgCheck, R.drawable.green_light);
			Create.setBtnImage(btnOk, Main.base);
			Main.btnView[btnOk].setEnabled(true);
		} else if (Main.languageSecond.intern() == "bz") {
			Create.setImage(imgCheck+2, R.drawable.green_light);
			Create.setBtnImage(btnOk, Main.base);
			Main.btnView[btnOk].setEnabled(true);
		}
		Create.frame(300, 50, 400, 900, 5);
		Create.end();
	}
	
	/**
	 * Clears the Portuguese variant, so picking Portuguese again shows goStart2 with nothing
	 * selected. It greys every row's light at even offsets; for example, i = 3 gives imgCheck+6,
	 * the fourth row's light. OK is enabled because every caller lights a row right after.
	 */
	static void unset() {
		Main.languageSecond = "";
		for (int i=0; i<totalLanguages; i++) {
			Create.setImage(imgCheck+(i*2), R.drawable.gray_light);
		}
		Create.setBtnImage(btnOk, Main.base);
		Main.btnView[btnOk].setEnabled(true);
	}
	
	/**
	 * Path for SDK below 17: sets the public locale field and pushes the configuration into the
	 * application resources with updateConfiguration. Main.context itself is kept.
	 */
	static void setOld(Configuration conf, Locale sysLocale) {
		conf.locale = sysLocale;	
		Main.context.getApplicationContext().getResources().updateConfiguration(conf, null);
	}
	
	/**
	 * Configuration.setLocale and createConfigurationContext exist only from API 17. Main.context
	 * is replaced by a derived context whose resources use the locale, so later lookups through
	 * Main.context, such as in check, are localized.
	 */
	static void setNew(Configuration conf, Locale sysLocale) {
		conf.setLocale(sysLocale);		
		Main.context = Main.context.createConfigurationContext(conf);
	}
	
	/**
	 * Applies Main.language. It records device details on first use, picks the keyboard code, sets
	 * the default locale and configuration, reloads texts, and rebuilds the number format.
	 */
	static void setLocale() {		
		// Device data is captured only while both device locale fields are empty. This runs before
		// Locale.setDefault below, so getDefault still returns the device's own locale rather than
		// the app's choice.
		if (Main.localeDeviceCountry.intern() == "" && Main.localeDeviceLanguage.intern() == "") {
			try {
				Main.deviceDevice = String.valueOf(Build.DEVICE);
				Main.deviceModel = String.valueOf(Build.MODEL);
				Main.deviceSdk = String.valueOf(Build.VERSION.SDK_INT);
				Main.deviceProduct =  String.valueOf(Build.PRODUCT);
			} catch (Exception e) {
				Main.deviceDevice = "crash";
				Main.deviceModel = "crash";
				Main.deviceSdk = "crash";
				Main.deviceProduct = "crash";
			}
			try {
				// getISO3Country and getISO3Language throw MissingResourceException when no
				// three-letter code exists; the catch stores "crash" instead. Three-letter values
				// such as "ces" are what goStart compares against.
				Main.localeDeviceCountry = Locale.getDefault().getISO3Country();
				Main.localeDeviceLanguage = Locale.getDefault().getISO3Language();
			} catch (Exception e) {
				Main.localeDeviceCountry = "crash";
				Main.localeDeviceLanguage = "crash";
			}
		}
		Locale sysLocale = new Locale(getLanguage() + "");
		// Keyboard codes: Russian 1, Greek 2, Arabic 3, Ukrainian 4, Serbian 5, Hebrew 6,
		// Bulgarian 7, Korean 8; every other language gets 0.
		if (Main.language == 6) {
			Main.differentKeyboard = 1;
		} else if (Main.language == 16) {
			Main.differentKeyboard = 2;
		} else if (Main.language == 18) {
			Main.differentKeyboard = 3;
		} else if (Main.language == 20) {
			Main.differentKeyboard = 4;
		} else if (Main.language == 21) {
			Main.differentKeyboard = 5;
		} else if (Main.language == 23) {
			Main.differentKeyboard = 6;
		} else if (Main.language == 24) {
			Main.differentKeyboard = 7;
		} else if (Main.language == 25) {
			Main.differentKeyboard = 8;
		} else {
			Main.differentKeyboard = 0;
		}
		// The default locale is set before DataText.load and before the DecimalFormat at the end,
		// both of which run after it.
		Locale.setDefault(sysLocale);
		Configuration conf = new Configuration();
		// Main.sdkVersion picks the configuration path; below 17 the newer API calls in setNew are
		// not available.
		if (Main.sdkVersion < 17) {
			setOld(conf, sysLocale);
		} else {
			setNew(conf, sysLocale);
		}
		// Runs after the configuration change, so any resource lookup during loading goes through
		// the updated Main.context or application resources.
		DataText.load();
		// The Serbian conversion runs after DataText.load; calling it before would have its result
		// overwritten by the reload.
		if (Main.language == 21) new Alphabet().serbianLatinToCyrillic();
		Menu1Settings.setTextSize();
		// For Arabic and Hebrew, the default goes back to English after the texts are loaded.
		// Resources keep the chosen language through the configuration, but the DecimalFormat
		// below uses the default locale, so these two get English digits and separators.
		if (Main.language == 18 || Main.language == 23) {
			sysLocale = new Locale("en");
			Locale.setDefault(sysLocale);
		}
		// The pattern groups by thousands and keeps up to 15 fraction digits without padding. With
		// an English default, 1234567.5 formats as "1,234,567.5"; with German it becomes
		// "1.234.567,5". It is built last so it takes the final default locale.
		Main.numberFormat = new DecimalFormat("###,###.###############");
	}
	
	/**
	 * Splits each character into sounds with HangulMy.disassemble, keeps any character it rejects
	 * as it is, then joins the list with assemble. If assembling throws, the input text is
	 * returned unchanged.
	 */
	static String convertKorean(String text) {
		HangulMy hangul = new HangulMy();
		String s1 = "";
		
		List<String> koreanCharacter = new ArrayList<String>();
		for (char c : text.toCharArray()) {
	        try {
	        	// separate korean text to sounds
	            final List<String> sounds = hangul.disassemble(c);
	            for (String sound : sounds) {
	                koreanCharacter.add(sound);
	            }
	        } catch (Exception e) {
	            // else just push the same text char to the list
	            koreanCharacter.add(String.valueOf(c));
	        }
	    }
		
		// try to join korean text sounds
		try {
			// The collected sound list is shown as a toast before assembling.
			Data.toast(koreanCharacter.toString());
			s1 = hangul.assemble(koreanCharacter);
	    } catch (Exception e) {
	    	s1 = text;
	    }

		return s1;
	}
	
	/**
	 * Sends the current language code in upper case, for example "FR" for French; code 0 and
	 * unlisted values report "EN".
	 */
	static void languageAnalytics() {
		Data.tracker("Language", getLanguage().toUpperCase()+"");
	}
	
}
