/*
 * Builds the settings pages for changing the username, the country or the password, plus a page
 * that asks for the current password, all sharing one on-screen keyboard made from slots in
 * Main.btnView and Main.txtView. goStart clears the typed text, sets capital mode, builds the
 * keyboard and then opens the page chosen by goPage, while goPassword builds the confirmation page
 * whose Next button opens that same page. Each character key appends its current label to the
 * static txtInput and calls set(), which copies the text into the input field, enables or disables
 * the OK or Next button and switches key groups on and off by the rules of the page in intPage.
 * Each page records how many buttons, images and texts it created, and goEnd hides that many from
 * the top of the Create counters and rewinds them, which the back handlers and the paid confirm
 * paths call before moving on. Confirming either starts a GoogleNew purchase or hands the value to
 * MenuConnect through Menu1Settings2.str.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

/**
 * All members are static, so the pages, the keyboard and their handlers share one set of fields
 * and only one of these pages can be live at a time; building a second page without goEnd
 * overwrites the indices of the first.
 */
public class Menu1SettingsChange {
	/**
	 * btnLeft and btnRight hold the Main.btnView indices of the current page's back and OK or Next
	 * buttons. The three ThisPosition fields first hold the Create counters at the start of a page
	 * and, at its end, are turned into the number of buttons, images and texts that page created,
	 * which goEnd uses to remove exactly those views.
	 */
	static int btnLeft, btnRight, btnThisPosition, imgLoading, imgThisPosition, txtThisPosition;

	/**
	 * Each field holds the Main.btnView index of the first button of a key group; keys of a group
	 * are created back to back, so btnKeyboard + i is the i-th letter and btnKeyboardNum + i the
	 * i-th digit. The Different, SwitchDifferent and ShiftDifferent fields are only filled when
	 * Main.differentKeyboard is 1 to 7.
	 */
	static int btnKeyboardNum, btnKeyboard, btnKeyboardDifferent, btnKeyboardSwitch, btnKeyboardSwitchDifferent, btnKeyboardShift, btnKeyboardShiftDifferent, btnKeyboardSpace, btnKeyboardBackspace, btnKeyboardDelete;
	/**
	 * Indices into Main.txtView for the input field, the red hint line under it and the price line
	 * of the current page.
	 */
	static int txtInput1, txtRedField, txtPrice;

	// 1 = USERNAME
	// 2 = CHANGE COUNTRY
	// 3 = CHANGE PASSWORD
	static int goPage;
	/**
	 * Chooses the branch of set(): 0 checks the current password, 1 the username, 2 the country, 3
	 * the new password, and 4 or -1 turn every key off.
	 */
	static int intPage;

	// 0 = latin letters shown (default)
	// 1 = alternative alphabet shown
	static int keyboardMode;
	// 0 = small letters
	// 1 = capital letters (default)
	static int shift;

	/**
	 * Text typed so far; key handlers change only this string and then call set(), which is the
	 * one place that writes it into the field at txtInput1.
	 */
	static String txtInput;

	/**
	 * Written by go2 and read by set() and countryReset, which are not inside go2, so the choice
	 * of showing a price has to live in a static field rather than a local.
	 */
	static boolean boolPrice = true;

	/**
	 * Order matters here: keyboard() must run before go1, go2 or go3 because their set() call
	 * enables and disables keys through the index fields that keyboard() fills. shift is set to 1
	 * first because keyboard() creates capital labels, so the flag matches what is on screen. The
	 * keyboard is built before the page takes its snapshot of the Create counters, so a later
	 * goEnd removes only the page and leaves the keyboard in place.
	 */
	static void goStart() {
		Main.goPage = 601;
		MenuLogin.isLoginNow = 0;
		txtInput = "";
		shift = 1;
		keyboard();

		// A goPage other than 1, 2 or 3 builds the keyboard but no page.
		switch (goPage) {
		case 1:
			go1();
			break;
		case 2:
			go2();
			break;
		case 3:
			go3();
			break;
		}
	}

	/**
	 * Builds the page that asks for the current password; its Next button only becomes enabled
	 * once set() finds txtInput equal to Main.userPassword, and it then opens the page chosen by
	 * goPage.
	 */
	static void goPassword() {
		// Snapshot of the three Create counters taken before any view of this page is made; the
		// same values are subtracted at the end of the method to count this page's views.
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;

		// intPage 0 makes set() compare the input with the stored password instead of checking
		// length.
		intPage = 0;

		// Same rectangle as the frame added just before set(), so the background and the frame
		// bound the same area.
		Create.frameBackground(100, 0, 420, 1000, 5);

		Create.txt(Main.txtLarge, DataText.password, 100, 100, 100, 800);
		Create.correctSizeTxt(760, DataText.password);

		Create.frameBackground(200, 45, 75, 900, 2);
		// Create.txtPosition is read before Create.txt, so it is the index the new text view
		// receives; btnLeft, btnRight and txtRedField are recorded the same way.
		txtInput1 = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 200, 50, 70, 900);
		Create.frame(200, 45, 75, 900, 2);

		txtRedField = Create.txtPosition;
		// The hint line starts with the required-field text; set() replaces it with the
		// current-password or incorrect-password prompt on every key press.
		Create.txt(Main.txtNormal, "*" + DataText.requiredField, 280, 45, 75, 900);
		// Colours the hint line red with the hex colour CC0000 parsed by Color.parseColor.
		Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

		btnLeft = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 360, 50, 100, 440);
		// correctSizeBtn is called right after the back button is created, with 400 and the same
		// label.
		Create.correctSizeBtn(400, DataText.back);
		btnRight = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.next, 360, 510, 100, 440);
		// Create.btnPosition - 1 is btnRight, the button just made; it starts disabled with the
		// off image and only set() turns it on.
		Main.btnView[Create.btnPosition - 1].setEnabled(false);
		Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

		Create.frame(100, 0, 420, 1000, 5);

		set();

		Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text is dropped before leaving, so returning to any of these pages
				// starts empty.
				txtInput = "";
				goEnd();
				Menu1Settings2.goStart();
			}
		});

		Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// goEnd runs before the next page is built so that page's snapshot starts from the
				// rewound counters; txtInput is not cleared here because go1, go2 and go3 clear it
				// themselves.
				goEnd();
				// goPage, set by the caller before goStart, decides which change page follows the
				// password check.
				switch (goPage) {
				case 1:
					go1();
					break;
				case 2:
					go2();
					break;
				case 3:
					go3();
					break;
				}
			}
		});

		// Turns the snapshot into a count; for example, if btnPosition was 40 at the start and 44
		// now, btnThisPosition becomes 4 and goEnd will hide indices 43 down to 40.
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}

	/**
	 * Builds the change-username page: an input field, a red hint, an optional price line and Back
	 * and OK buttons, with set() in username mode enforcing at least two and at most twenty-five
	 * characters.
	 */
	static void go1() {
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;

		// Clears the value handed to the next step so a previous page's value is not reused if
		// this page is left without confirming.
		Menu1Settings2.str = "";
		txtInput = "";

		// intPage 1 selects the username rules in set().
		intPage = 1;

		Create.frameBackground(100, 0, 485, 1000, 5);

		Create.txt(Main.txtLarge, DataText.changeUsername, 100, 100, 100, 800);
		Create.correctSizeTxt(760, DataText.changeUsername);

		Create.frameBackground(200, 45, 75, 900, 2);
		txtInput1 = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 200, 50, 70, 900);
		Create.frame(200, 45, 75, 900, 2);

		txtRedField = Create.txtPosition;
		Create.txt(Main.txtNormal, "*" + DataText.username, 280, 45, 75, 900);
		Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

		// a generated "Player<number>" name may be changed for free
		boolean boolShowPrice = false;
		// Trace: "Player123456" loses "Player", leaves "123456", parses to 123456, which lies in
		// range, so no price is shown; "Player42" parses to 42, outside the range, so the price is
		// shown; a name without "Player" always shows the price.
		if (Main.userName.contains("Player") == true) {
			// replaceAll removes every occurrence, so "Player12Player" becomes "12" and parses to
			// 12, which is out of range.
			String str = Main.userName.replaceAll("Player", "");

			try {
				int temp = Integer.valueOf(str);
				// Both bounds are exclusive, so the free range is 100001 to 999999.
				if (temp > 100000 && temp < 1000000)
					boolShowPrice = false;
				else
					boolShowPrice = true;
			} catch (Exception e) {
				// A remainder that is not an integer, such as "PlayerOne", makes Integer.valueOf
				// throw a NumberFormatException, which lands here and shows the price.
				boolShowPrice = true;
			}
		} else
			boolShowPrice = true;

		// Recorded before the price text is created so txtPrice names that text view.
		txtPrice = Create.txtPosition;
		if (boolShowPrice == true) {
			if ("GOOGLE".intern() == "GOOGLE") {
				// The price text comes from Data.GOOGLE_PRICE_CHANGECOUNTRY rather than a literal
				// amount.
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_CHANGECOUNTRY, 335, 200, 100, 600);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 0.99", 330, 200, 100, 600);
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 385, 200, 50, 600);
			}
		}

		btnLeft = Create.btnPosition;
		// Back and OK sit lower here than on the password page because this frame is 485 tall
		// instead of 420, leaving room for the price line.
		Create.btn(Main.base, Main.txtNormal, DataText.back, 450, 50, 100, 440);
		Create.correctSizeBtn(400, DataText.back);
		btnRight = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 450, 510, 100, 440);
		// OK starts disabled; set() enables it once txtInput has two or more characters.
		Main.btnView[Create.btnPosition - 1].setEnabled(false);
		Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

		Create.frame(100, 0, 485, 1000, 5);

		set();

		Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving through Back drops the typed name and returns to the Menu1Settings2
				// page.
				txtInput = "";
				goEnd();
				Menu1Settings2.goStart();
			}
		});

		// The anonymous listener can only capture a final local, and boolShowPrice is reassigned
		// above, so its value is copied into this final variable.
		final boolean boolShowPrice1 = boolShowPrice;
		Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paid path: the page is removed first, then the new name is placed in
				// Menu1Settings2.str before the purchase is started.
				if (boolShowPrice1 == true) {
					goEnd();
					Menu1Settings2.str = txtInput;
					if ("GOOGLE".intern() != "AMAZON" && "GOOGLE".intern() == "GOOGLE") {
						// These shared static fields are all set, and Main.saveAll called, before
						// the GoogleNew object is created and buyProduct runs.
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Main.saveAll(15);

						GoogleNew buyItem = new GoogleNew();
						// GoogleNew.item is a static field assigned before buyProduct; go2 assigns
						// 13 in the same place.
						GoogleNew.item = 12;
						buyItem.buyProduct();
					}
				} else {
					// Free path: the name goes to MenuConnect.goStart(8) through
					// Menu1Settings2.str, and goEnd is not called on this path.
					Menu1Settings2.str = txtInput;
					MenuConnect.goStart(8);
				}
			}
		});

		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}

	/**
	 * Builds the change-country page: a search field, five hidden suggestion rows filled from
	 * MenuLogin.arrPredictCountry, an optional price and Back and OK buttons; OK only becomes
	 * enabled through countryReset, when a suggestion is picked.
	 */
	static void go2() {
		// Paired with goEnd, which calls textCorrectionOnLoad(false) when intPage is 2, so the
		// setting only applies while this page is open.
		DataText.textCorrectionOnLoad(true);

		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;

		// intPage 2 selects the country rules in set() and is also what goEnd checks before
		// reverting text correction.
		intPage = 2;

		Menu1Settings2.str = "";
		txtInput = "";

		Create.frameBackground(100, 0, 485, 1000, 5);

		Create.txt(Main.txtLarge, DataText.changeCountry, 95, 100, 100, 800);
		Create.correctSizeTxt(760, DataText.changeCountry);

		Create.frameBackground(175, 45, 75, 900, 2);
		txtInput1 = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 175, 50, 70, 900);
		Create.frame(175, 45, 75, 900, 2);

		// This page keeps its hint, suggestion and country fields in MenuLogin instead of this
		// class, so set() and countryReset read them from there as well.
		MenuLogin.txtRedField = Create.txtPosition;
		Create.txt(Main.txtNormal, "*" + DataText.countryState, 325, 45, 75, 900);
		Main.txtView[MenuLogin.txtRedField].setTextColor(Color.parseColor("#CC0000"));

		txtPrice = Create.txtPosition;
		boolean boolShowPrice = false;
		// A Main.userCountry of 0 makes the change free; any other value shows the price.
		if (Main.userCountry == 0) {
			boolShowPrice = false;
		} else {
			boolShowPrice = true;
		}
		if (boolShowPrice == true) {
			// Kept in the static boolPrice because set() and countryReset, not this method, later
			// clear and restore the price label.
			boolPrice = true;
			if ("GOOGLE".intern() == "GOOGLE") {
				Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_CHANGECOUNTRY, 365, 200, 100, 600);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Create.txt(Main.txtNormal, "USD 0.99", 355, 200, 100, 600);
				Create.txt(Main.txtSmall1, "+" + DataText.vat, 410, 200, 50, 600);
			}
		} else {
			boolPrice = false;
		}

		// Five suggestion rows are created invisible and left-aligned; this file only ever hides
		// them again, in countryReset and in set() when the field is empty.
		MenuLogin.btnCountry1 = Create.btnPosition;
		Create.btn(Main.btn_white_click, Main.txtNormal, "", 250, 50, 70, 900);
		Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
		Main.btnView[MenuLogin.btnCountry1].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Left padding is Main.pxW * 20 / 100 in integer arithmetic, for example 216 when pxW is
		// 1080, with any fraction dropped.
		Main.btnView[MenuLogin.btnCountry1].setPadding(Main.pxW * 20 / 100, 0, 0, 0);
		MenuLogin.imgCountry1 = Create.imgPosition;
		// Each suggestion row gets an image slot created with resource 0; set() and countryReset
		// reset these to 0 when suggestions are hidden.
		Create.img(0, 255, 85, 60, 144);

		MenuLogin.btnCountry2 = Create.btnPosition;
		Create.btn(Main.btn_white_click, Main.txtNormal, "", 320, 50, 70, 900);
		Main.btnView[MenuLogin.btnCountry2].setVisibility(View.INVISIBLE);
		Main.btnView[MenuLogin.btnCountry2].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Main.btnView[MenuLogin.btnCountry2].setPadding(Main.pxW * 20 / 100, 0, 0, 0);
		MenuLogin.imgCountry2 = Create.imgPosition;
		Create.img(0, 325, 85, 60, 144);

		MenuLogin.btnCountry3 = Create.btnPosition;
		Create.btn(Main.btn_white_click, Main.txtNormal, "", 390, 50, 70, 900);
		Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
		Main.btnView[MenuLogin.btnCountry3].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Main.btnView[MenuLogin.btnCountry3].setPadding(Main.pxW * 20 / 100, 0, 0, 0);
		MenuLogin.imgCountry3 = Create.imgPosition;
		Create.img(0, 395, 85, 60, 144);

		MenuLogin.btnCountry4 = Create.btnPosition;
		Create.btn(Main.btn_white_click, Main.txtNormal, "", 285, 50, 70, 900);
		Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
		Main.btnView[MenuLogin.btnCountry4].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Main.btnView[MenuLogin.btnCountry4].setPadding(Main.pxW * 20 / 100, 0, 0, 0);
		MenuLogin.imgCountry4 = Create.imgPosition;
		Create.img(0, 290, 85, 60, 144);

		MenuLogin.btnCountry5 = Create.btnPosition;
		Create.btn(Main.btn_white_click, Main.txtNormal, "", 355, 50, 70, 900);
		Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
		Main.btnView[MenuLogin.btnCountry5].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		Main.btnView[MenuLogin.btnCountry5].setPadding(Main.pxW * 20 / 100, 0, 0, 0);
		MenuLogin.imgCountry5 = Create.imgPosition;
		Create.img(0, 360, 85, 60, 144);

		btnLeft = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 460, 50, 100, 440);
		Create.correctSizeBtn(400, DataText.back);
		btnRight = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 460, 510, 100, 440);
		// OK starts disabled and set() keeps it disabled on every key press; countryReset is the
		// only code here that enables it.
		Main.btnView[Create.btnPosition - 1].setEnabled(false);
		Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

		Create.frame(100, 0, 485, 1000, 5);

		set();

		Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtInput = "";
				goEnd();
				Menu1Settings2.goStart();
			}
		});

		// Final copy of the local flag so the anonymous listener can capture it.
		final boolean boolShowPrice1 = boolShowPrice;
		Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (boolShowPrice1 == true) {
					goEnd();
					// MenuLogin.loginCountry holds the chosen suggestion, which Data.setCountry
					// converts and String.valueOf turns into the text handed on in
					// Menu1Settings2.str.
					Menu1Settings2.str = String.valueOf(Data.setCountry(MenuLogin.loginCountry));
					if ("GOOGLE".intern() != "AMAZON" && "GOOGLE".intern() == "GOOGLE") {
						GoogleNew.price = 0.99;
						Main.itemOwned = 1;
						Menu3Options2.unlockOptions = 0;
						Menu3Options2.unlockDifficulty = 0;
						Main.saveAll(15);

						GoogleNew buyItem = new GoogleNew();
						// Same purchase sequence as the username page with a different
						// GoogleNew.item value.
						GoogleNew.item = 13;
						buyItem.buyProduct();
					}
				} else {
					// Free path: hands the converted country to MenuConnect.goStart(8) without
					// calling goEnd.
					Menu1Settings2.str = String.valueOf(Data.setCountry(MenuLogin.loginCountry));
					MenuConnect.goStart(8);
				}
			}
		});

		Main.btnView[MenuLogin.btnCountry1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picking a suggestion stores it in MenuLogin.loginCountry and shows it in the
				// field, but txtInput keeps the partial search text; the OK handler reads
				// loginCountry, not txtInput.
				MenuLogin.loginCountry = MenuLogin.arrPredictCountry[0];
				Main.txtView[txtInput1].setText(MenuLogin.loginCountry);
				// countryReset enables OK and locks every key but Delete, so the picked country
				// cannot be edited by typing.
				countryReset();
			}
		});
		Main.btnView[MenuLogin.btnCountry2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuLogin.loginCountry = MenuLogin.arrPredictCountry[1];
				Main.txtView[txtInput1].setText(MenuLogin.loginCountry);
				countryReset();
			}
		});
		Main.btnView[MenuLogin.btnCountry3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuLogin.loginCountry = MenuLogin.arrPredictCountry[2];
				Main.txtView[txtInput1].setText(MenuLogin.loginCountry);
				countryReset();
			}
		});
		Main.btnView[MenuLogin.btnCountry4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuLogin.loginCountry = MenuLogin.arrPredictCountry[3];
				Main.txtView[txtInput1].setText(MenuLogin.loginCountry);
				countryReset();
			}
		});
		Main.btnView[MenuLogin.btnCountry5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuLogin.loginCountry = MenuLogin.arrPredictCountry[4];
				Main.txtView[txtInput1].setText(MenuLogin.loginCountry);
				countryReset();
			}
		});

		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}

	/**
	 * Builds the change-password page: a field, a red hint, an optional cost marker and Back and
	 * OK buttons, with set() in mode 3 requiring four to fifteen characters.
	 */
	static void go3() {
		btnThisPosition = Create.btnPosition;
		imgThisPosition = Create.imgPosition;
		txtThisPosition = Create.txtPosition;

		// intPage 3 makes set() check length only, since there is nothing to compare the new
		// password with.
		intPage = 3;

		Menu1Settings2.str = "";
		txtInput = "";

		Create.frameBackground(100, 0, 485, 1000, 5);

		Create.txt(Main.txtLarge, DataText.changePassword, 100, 100, 100, 800);
		Create.correctSizeTxt(760, DataText.changePassword);

		Create.frameBackground(200, 45, 75, 900, 2);
		txtInput1 = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 200, 50, 70, 900);
		Create.frame(200, 45, 75, 900, 2);

		txtRedField = Create.txtPosition;
		Create.txt(Main.txtNormal, "*" + DataText.password, 280, 45, 75, 900);
		Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

		// a generated "wg<number>" password may be changed for free
		boolean boolShowPrice = false;
		// Trace: "wg1234" becomes "1234", parses to 1234, which lies in the exclusive range 1001
		// to 9999, so no cost is shown; "mywg5678" becomes "my5678", fails to parse and shows the
		// cost; a password without "wg" always shows it.
		if (Main.userPassword.contains("wg") == true) {
			String str = Main.userPassword.replaceAll("wg", "");

			try {
				int temp = Integer.valueOf(str);
				if (temp > 1000 && temp < 10000)
					boolShowPrice = false;
				else
					boolShowPrice = true;
			} catch (Exception e) {
				boolShowPrice = true;
			}
		} else
			boolShowPrice = true;

		if (boolShowPrice == true) {
			// The cost marker is the text "-1" right-aligned next to a heart_plus image.
			Create.txt(Main.txtNormal, "-1", 358, 385, 60, 65);
			Main.txtView[Create.txtPosition - 1].setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			Create.img(R.drawable.heart_plus, 358, 452, 60, 96);
		}

		btnLeft = Create.btnPosition;
		Create.btn(Main.base, Main.txtNormal, DataText.back, 450, 50, 100, 440);
		Create.correctSizeBtn(400, DataText.back);
		btnRight = Create.btnPosition;
		// OK starts disabled and set() enables it once four characters are typed.
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 450, 510, 100, 440);
		Main.btnView[Create.btnPosition - 1].setEnabled(false);
		Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

		Create.frame(100, 0, 485, 1000, 5);

		set();

		Main.btnView[btnLeft].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtInput = "";
				goEnd();
				Menu1Settings2.goStart();
			}
		});

		final boolean boolShowPrice1 = boolShowPrice;
		Main.btnView[btnRight].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both branches hand the new password to MenuConnect.goStart(8) through
				// Menu1Settings2.str; the only difference is that the cost branch calls goEnd
				// first.
				if (boolShowPrice1 == true) {
					goEnd();
					Menu1Settings2.str = txtInput;
					MenuConnect.goStart(8);
				} else {
					Menu1Settings2.str = txtInput;
					MenuConnect.goStart(8);
				}
			}
		});

		// Converts the snapshot into counts exactly as in goPassword, go1 and go2, so goEnd can
		// remove this page.
		btnThisPosition = Create.btnPosition - btnThisPosition;
		imgThisPosition = Create.imgPosition - imgThisPosition;
		txtThisPosition = Create.txtPosition - txtThisPosition;
	}

	/**
	 * Runs when a country suggestion is tapped: it enables OK, puts the price back if this change
	 * costs something, hides all suggestions and leaves only Delete enabled.
	 */
	static void countryReset() {
		Main.btnView[btnRight].setEnabled(true);
		// Main.base is the normal button image, replacing the blue_button_off image used while
		// disabled.
		Create.setBtnImage(btnRight, Main.base);
		// The price label was blanked by set() while the user typed, so it is restored now that a
		// country is chosen.
		if (boolPrice == true) {
			if ("GOOGLE".intern() == "GOOGLE") {
				Main.txtView[txtPrice].setText(Data.GOOGLE_PRICE_CHANGECOUNTRY);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Main.txtView[txtPrice].setText("USD 0.99");
				Main.txtView[txtPrice + 1].setText("+" + DataText.vat);
			}
		}

		// With only Delete on, the user has to clear the field to search again; Delete empties
		// txtInput and set() then takes the empty-field branch of case 2.
		numbersShow(false);
		lettersShow(false);
		shiftShow(false);
		deleteShow(true);
		spaceShow(false);
		backspaceShow(false);

		// Hides each of the five rows and resets its image to 0, the same cleanup set() performs
		// when the field becomes empty.
		Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
		Create.setImage(MenuLogin.imgCountry1, 0);
		Main.btnView[MenuLogin.btnCountry2].setVisibility(View.INVISIBLE);
		Create.setImage(MenuLogin.imgCountry2, 0);
		Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
		Create.setImage(MenuLogin.imgCountry3, 0);
		Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
		Create.setImage(MenuLogin.imgCountry4, 0);
		Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
		Create.setImage(MenuLogin.imgCountry5, 0);
	}

	/**
	 * Called after every change to txtInput and once when a page is built; it updates the field,
	 * the OK or Next button and the hint for the page in intPage, then enables exactly the key
	 * groups allowed for the current text. Each branch returns after its key updates.
	 */
	static void set() {
		switch (intPage) {
		// Confirm-current-password page: letters are forced to lowercase, shift is never offered,
		// and Next is enabled only on an exact match.
		case 0: // PASSWORD
			if (shift == 1) // lowercase
				shift();
			Main.txtView[txtInput1].setText(txtInput);
			if (txtInput.length() > 0) {
				// Both strings are interned, so reference equality here holds exactly when the
				// contents are equal.
				if (txtInput.intern() == Main.userPassword.intern()) {
					Main.btnView[btnRight].setEnabled(true);
					Create.setBtnImage(btnRight, Main.base);
					Main.txtView[txtRedField].setText("");
				} else {
					Main.btnView[btnRight].setEnabled(false);
					Create.setBtnImage(btnRight, R.drawable.blue_button_off);
					Main.txtView[txtRedField].setText("*" + DataText.incorrectPassword);
				}
			} else {
				Main.btnView[btnRight].setEnabled(false);
				Create.setBtnImage(btnRight, R.drawable.blue_button_off);
				Main.txtView[txtRedField].setText("*" + DataText.currentPassword);
			}
			// With nothing typed there is nothing to remove, so Delete and Backspace are off while
			// digits and letters stay on.
			if (txtInput.intern() == "") {
				numbersShow(true);
				lettersShow(true);
				shiftShow(false);
				deleteShow(false);
				spaceShow(false);
				backspaceShow(false);
				return;
			}

			// More than 14 characters means 15 or more; at 15 both digit and letter keys turn off,
			// so 15 is the longest password that can be typed.
			if (txtInput.length() > 14) {
				numbersShow(false);
				lettersShow(false);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			} else {
				numbersShow(true);
				lettersShow(true);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			}

			return;
		// Username page: the first character is offered in capitals and the rest in lowercase,
		// spaces are only allowed after a non-space character and Next needs two or more
		// characters.
		case 1: // USERNAME
			// Trace: with the field still empty and shift 1, shift() flips to lowercase; the next
			// check then flips back to capitals while txtInput is empty. When the first letter is
			// typed the field still shows "" here, so the keys turn lowercase, and the second
			// check stays off because txtInput is no longer empty.
			if ((shift == 1) && (Main.txtView[txtInput1].getText().toString().intern() == "")) // lowercase
				shift();

			// After Delete empties txtInput while the field still shows the old text, only this
			// check fires, turning capitals back on for the new first letter.
			if ((shift == 0) && (txtInput.intern() == "")) // uppercase
				shift();

			// The field is written after both shift checks, since the first check relies on the
			// field showing the previous text.
			Main.txtView[txtInput1].setText(txtInput);
			// More than one character means at least two; a single letter keeps OK off and the
			// hint asking for a username.
			if (txtInput.length() > 1) {
				Main.btnView[btnRight].setEnabled(true);
				Create.setBtnImage(btnRight, Main.base);
				Main.txtView[txtRedField].setText("");
			} else {
				Main.btnView[btnRight].setEnabled(false);
				Create.setBtnImage(btnRight, R.drawable.blue_button_off);
				Main.txtView[txtRedField].setText("*" + DataText.username);
			}

			// With an empty name the digits and space are off, so a name can start with neither a
			// digit nor a space.
			if (txtInput.intern() == "") {
				numbersShow(false);
				lettersShow(true);
				shiftShow(true);
				deleteShow(false);
				spaceShow(false);
				backspaceShow(false);
				return;
			}

			// More than 24 characters means the keys turn off at 25, the longest name that can be
			// typed.
			if (txtInput.length() > 24) {
				numbersShow(false);
				lettersShow(false);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			} else {
				// A trailing space turns the space key off, so two spaces in a row cannot be
				// typed.
				if (txtInput.charAt(txtInput.length() - 1) == ' ') {
					numbersShow(true);
					lettersShow(true);
					shiftShow(true);
					deleteShow(true);
					spaceShow(false);
					backspaceShow(true);
				} else {
					numbersShow(true);
					lettersShow(true);
					shiftShow(true);
					deleteShow(true);
					spaceShow(true);
					backspaceShow(true);
				}
			}

			return;
		// Country page: capitals are forced, digits are never offered, OK is turned off on every
		// change, and each non-empty change starts a new suggestion search.
		case 2: // COUNTRY
			if (shift == 0) // uppercase
				shift();
			// loginCountry follows the typed text until a suggestion is picked, which overwrites
			// it with the chosen entry.
			MenuLogin.loginCountry = txtInput;
			Main.txtView[txtInput1].setText(txtInput);
			// OK is switched off on every key press, so only countryReset, after a suggestion is
			// chosen, can turn it on.
			Main.btnView[btnRight].setEnabled(false);
			Create.setBtnImage(btnRight, R.drawable.blue_button_off);

			// While something is typed the price line is blanked so it does not sit under the
			// suggestions; an empty field shows the price again.
			if (boolPrice == true) {
				if (txtInput.intern().length() > 0) {
					if ("GOOGLE".intern() == "GOOGLE") {
						Main.txtView[txtPrice].setText("");
					} else if ("GOOGLE".intern() == "AMAZON") {
						Main.txtView[txtPrice].setText("");
						Main.txtView[txtPrice + 1].setText("");
					}
				} else {
					if ("GOOGLE".intern() == "GOOGLE") {
						Main.txtView[txtPrice].setText(Data.GOOGLE_PRICE_CHANGECOUNTRY);
					} else if ("GOOGLE".intern() == "AMAZON") {
						Main.txtView[txtPrice].setText("USD 0.99");
						Main.txtView[txtPrice + 1].setText("+" + DataText.vat);
					}
				}
			}

			// Empty field: the hint asks for a country, every suggestion row is hidden and only
			// letters stay enabled.
			if (txtInput.intern() == "") {
				Main.txtView[MenuLogin.txtRedField].setText("*" + DataText.countryState);

				Main.btnView[MenuLogin.btnCountry1].setVisibility(View.INVISIBLE);
				Create.setImage(MenuLogin.imgCountry1, 0);
				Main.btnView[MenuLogin.btnCountry2].setVisibility(View.INVISIBLE);
				Create.setImage(MenuLogin.imgCountry2, 0);
				Main.btnView[MenuLogin.btnCountry3].setVisibility(View.INVISIBLE);
				Create.setImage(MenuLogin.imgCountry3, 0);
				Main.btnView[MenuLogin.btnCountry4].setVisibility(View.INVISIBLE);
				Create.setImage(MenuLogin.imgCountry4, 0);
				Main.btnView[MenuLogin.btnCountry5].setVisibility(View.INVISIBLE);
				Create.setImage(MenuLogin.imgCountry5, 0);
				numbersShow(false);
				lettersShow(true);
				shiftShow(false);
				deleteShow(false);
				spaceShow(false);
				backspaceShow(false);
				return;
			}
			// Over 20 characters the letter keys turn off, so 21 is the longest search; a search
			// is still started for that text.
			if (txtInput.length() > 20) {
				// A new RunSearch object is created on every key press and its loginPrediction1 is
				// started.
				RunSearch taskRun = new RunSearch();
				taskRun.loginPrediction1.start();

				numbersShow(false);
				lettersShow(false);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			} else {
				// A trailing space turns the space key off, as on the username page.
				if (txtInput.charAt(txtInput.length() - 1) == ' ') {
					RunSearch taskRun = new RunSearch();
					taskRun.loginPrediction1.start();

					numbersShow(false);
					lettersShow(true);
					shiftShow(false);
					deleteShow(true);
					spaceShow(false);
					backspaceShow(true);
				} else {
					RunSearch taskRun = new RunSearch();
					taskRun.loginPrediction1.start();

					numbersShow(false);
					lettersShow(true);
					shiftShow(false);
					deleteShow(true);
					spaceShow(true);
					backspaceShow(true);
				}
			}
			return;
		// New-password page: lowercase is forced, and OK needs more than three characters, so four
		// is the shortest password accepted.
		case 3: // CHANGE PASSWORD
			if (shift == 1) // lowercase
				shift();
			Main.txtView[txtInput1].setText(txtInput);
			if (txtInput.length() > 3) {
				Main.btnView[btnRight].setEnabled(true);
				Create.setBtnImage(btnRight, Main.base);
				Main.txtView[txtRedField].setText("");
			} else if (txtInput.length() > 0) {
				Main.btnView[btnRight].setEnabled(false);
				Create.setBtnImage(btnRight, R.drawable.blue_button_off);
				Main.txtView[txtRedField].setText("*" + DataText.fourCharacters);
			} else {
				Main.btnView[btnRight].setEnabled(false);
				Create.setBtnImage(btnRight, R.drawable.blue_button_off);
				Main.txtView[txtRedField].setText("*" + DataText.password);
			}

			if (txtInput.intern() == "") {
				numbersShow(true);
				lettersShow(true);
				shiftShow(false);
				deleteShow(false);
				spaceShow(false);
				backspaceShow(false);
				return;
			}

			// At 15 characters the digit and letter keys turn off, the same limit as on the
			// confirmation page.
			if (txtInput.length() > 14) {
				numbersShow(false);
				lettersShow(false);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			} else {
				numbersShow(true);
				lettersShow(true);
				shiftShow(false);
				deleteShow(true);
				spaceShow(false);
				backspaceShow(true);
			}

			return;
		// With intPage 4 or -1 every key is disabled and nothing else changes.
		case 4: // SUCCESSFUL

			numbersShow(false);
			lettersShow(false);
			shiftShow(false);
			deleteShow(false);
			spaceShow(false);
			backspaceShow(false);

			return;
		case -1:

			numbersShow(false);
			lettersShow(false);
			shiftShow(false);
			deleteShow(false);
			spaceShow(false);
			backspaceShow(false);

			return;
		}
	}

	// -----------------------------------------------------------------------------------------
	// KEYBOARD

	static void keyboard() {
		// Builds the keyboard once per goStart: a row of ten digits, three rows of 26 Latin
		// letters with a shift key, an optional alternative alphabet chosen by
		// Main.differentKeyboard, then Space, Backspace and Delete, and attaches a listener to
		// each. Any exception stops the rest of the setup, including Create.end, and is passed to
		// Data.getException.
		try {
			// Create.start and Create.end bracket every view this method creates.
			Create.start();

			// Each key in a row is placed kHeight further along than the previous one, so the ten
			// digits sit at 0, 100, ... 900.
			int kWidth = 75;
			int kHeight = 100;

			// 0-9
			btnKeyboardNum = Create.btnPosition;
			// The ten digits are created back to back starting at btnKeyboardNum; the digit
			// listeners below append whatever label each button shows.
			Create.btn(Main.kb0, Main.txtNormal, "1", 590, 0, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "2", 590, kHeight * 1, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "3", 590, kHeight * 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "4", 590, kHeight * 3, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "5", 590, kHeight * 4, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "6", 590, kHeight * 5, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "7", 590, kHeight * 6, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "8", 590, kHeight * 7, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "9", 590, kHeight * 8, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "0", 590, kHeight * 9, kWidth, kHeight);

			// Set to 0 before the alternative keys are built because switchKeyboard(), called at
			// the end of each alternative branch, flips the mode to 1.
			keyboardMode = 0;

			// A-Z
			btnKeyboard = Create.btnPosition;
			// The 26 letters are created in the fixed order QWERTYUIOP, ASDFGHJKL, then ZXCVBNM,
			// so the label arrays in shift() can be applied by index; slots 5 and 19 hold Y and Z
			// or the reverse.
			Create.btn(Main.kb0, Main.txtNormal, "Q", 675, 0, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "W", 675, kHeight * 1, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "E", 675, kHeight * 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "R", 675, kHeight * 3, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "T", 675, kHeight * 4, kWidth, kHeight);
			// When Main.qwerty is not 1 the Y and Z positions are swapped; shift() relabels all 26
			// keys in QWERTY order and then swaps slots 5 and 19 back, so the layout keeps
			// matching.
			if (Main.qwerty == 1)
				Create.btn(Main.kb0, Main.txtNormal, "Y", 675, kHeight * 5, kWidth, kHeight);
			else
				Create.btn(Main.kb0, Main.txtNormal, "Z", 675, kHeight * 5, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "U", 675, kHeight * 6, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "I", 675, kHeight * 7, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "O", 675, kHeight * 8, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "P", 675, kHeight * 9, kWidth, kHeight);

			// The second row is offset by half a key, kHeight / 2 = 50, and has nine keys.
			Create.btn(Main.kb0, Main.txtNormal, "A", 750, kHeight * 0 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "S", 750, kHeight * 1 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "D", 750, kHeight * 2 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "F", 750, kHeight * 3 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "G", 750, kHeight * 4 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "H", 750, kHeight * 5 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "J", 750, kHeight * 6 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "K", 750, kHeight * 7 + kHeight / 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "L", 750, kHeight * 8 + kHeight / 2, kWidth, kHeight);

			// The third row starts one key in, leaving the first slot for the alphabet switch key
			// of the alternative layouts.
			if (Main.qwerty == 1)
				Create.btn(Main.kb0, Main.txtNormal, "Z", 825, kHeight * 1, kWidth, kHeight);
			else
				Create.btn(Main.kb0, Main.txtNormal, "Y", 825, kHeight * 1, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "X", 825, kHeight * 2, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "C", 825, kHeight * 3, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "V", 825, kHeight * 4, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "B", 825, kHeight * 5, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "N", 825, kHeight * 6, kWidth, kHeight);
			Create.btn(Main.kb0, Main.txtNormal, "M", 825, kHeight * 7, kWidth, kHeight);

			btnKeyboardShift = Create.btnPosition;
			// The shift key is twice as long as a letter key and fills the last two slots of the
			// third row, after M at position 7.
			Create.btn(Main.kb2, Main.txtLarge, "\u21E7", 825, kHeight * 8, kWidth, kHeight * 2);

			// DIFFERENT KEYBOARD
			if (Main.differentKeyboard == 1) {
				// Alternative layout 1: the switch key is created first, then 12 + 11 + 10 = 33
				// letter keys starting at btnKeyboardDifferent, then the "Eng" key and the
				// alternative shift key; the listener and visibility loops rely on that count of
				// 33.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0420\u0443\u0441", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				// Twelve keys in a row would need 1200 units at kHeight 100; at 83 they take 12 *
				// 83 = 996, about the 1000 span the page frames use.
				int kHeight2 = 83;
				Create.btn(Main.kb0, Main.txtNormal, "\u0419", 675, kHeight2 * 0, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0426", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041A", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041D", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0413", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0425", 675, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042A", 675, kHeight2 * 11, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042B", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0412", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041F", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0420", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041E", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041B", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0416", 750, kHeight2 * 9 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042D", 750, kHeight2 * 10 + kHeight2 / 2, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u042F", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0421", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041C", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0418", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0422", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042C", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042E", 825, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0401", 825, kHeight2 * 10, kWidth, kHeight2);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				// The "Eng" key sits in the same slot as the switch key, and switchKeyboard shows
				// only one of the two at a time.
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtLarge, "\u21E7", 825, kHeight2 * 11, kWidth, kHeight2);

				// Flips keyboardMode from 0 to 1, so with an alternative layout the keyboard opens
				// showing the alternative alphabet with the Latin keys hidden.
				switchKeyboard();
			} else if (Main.differentKeyboard == 4) {
				// Alternative layout 4 follows the same structure as layout 1 with 12 + 11 + 10 =
				// 33 keys.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0423\u043A\u0440", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				int kHeight2 = 83;
				Create.btn(Main.kb0, Main.txtNormal, "\u0419", 675, kHeight2 * 0, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0426", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041A", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041D", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0413", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0425", 675, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0407", 675, kHeight2 * 11, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0406", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0412", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041F", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0420", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041E", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041B", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0416", 750, kHeight2 * 9 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0404", 750, kHeight2 * 10 + kHeight2 / 2, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u0490", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042F", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0421", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041C", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0418", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0422", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042C", 825, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042E", 825, kHeight2 * 10, kWidth, kHeight2);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtLarge, "\u21E7", 825, kHeight2 * 11, kWidth, kHeight2);

				switchKeyboard();
			} else if (Main.differentKeyboard == 6) {
				// Alternative layout 6 uses kHeight2 = 95 and 9 + 10 + 9 = 28 keys; its two label
				// arrays in shift() are identical, so shift only changes the Latin labels.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u05D7\u05D4", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				int kHeight2 = 95;
				Create.btn(Main.kb0, Main.txtNormal, "\u05F3", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E7", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E8", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D0", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D8", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D5", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DF", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DD", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E4", 675, kHeight2 * 9, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u05E9", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D3", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D2", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DB", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E2", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D9", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D7", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DC", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DA", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E3", 750, kHeight2 * 9 + kHeight2 / 2, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u05D6", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E1", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D1", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05D4", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E0", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05DE", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E6", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05EA", 825, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u05E5", 825, kHeight2 * 9, kWidth, kHeight2);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				// this alphabet has no shift, so an empty placeholder button is made
				Create.btn(0, Main.txtLarge, "\u21E7", 0, 0, 0, 0);

				switchKeyboard();
			} else if (Main.differentKeyboard == 5) {
				// Alternative layout 5: 12 + 11 + 8 = 31 keys, matching the kNum of 31 used below.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0421\u0440\u043F", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				int kHeight2 = 83;
				Create.btn(Main.kb0, Main.txtNormal, "\u0409", 675, kHeight2 * 0, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u040A", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0420", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0422", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0418", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041E", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041F", 675, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0402", 675, kHeight2 * 11, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0421", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0413", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0425", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0408", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041A", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041B", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0427", 750, kHeight2 * 9 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u040B", 750, kHeight2 * 10 + kHeight2 / 2, kWidth, kHeight2);

				Create.btn(Main.kb0, Main.txtNormal, "\u0405", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u040F", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0426", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0412", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041D", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041C", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0416", 825, kHeight2 * 8, kWidth, kHeight2);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				// This shift key is three slots long, from kHeight2 * 9 to the end of the row,
				// filling the space after the eight keys of the third row.
				Create.btn(Main.kb2, Main.txtLarge, "\u21E7", 825, kHeight2 * 9, kWidth, kHeight2 * 3);

				switchKeyboard();
			} else if (Main.differentKeyboard == 2) {
				// Alternative layout 2 uses the Latin spacing of kHeight 100 with 8 + 9 + 7 = 24
				// keys; its first row begins at the third slot.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0395\u03BB\u03BB", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtNormal, "\u0395", 675, kHeight * 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A1", 675, kHeight * 3, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A4", 675, kHeight * 4, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A5", 675, kHeight * 5, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0398", 675, kHeight * 6, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0399", 675, kHeight * 7, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039F", 675, kHeight * 8, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A0", 675, kHeight * 9, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0391", 750, kHeight * 0 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A3", 750, kHeight * 1 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0394", 750, kHeight * 2 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A6", 750, kHeight * 3 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0393", 750, kHeight * 4 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0397", 750, kHeight * 5 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039E", 750, kHeight * 6 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039A", 750, kHeight * 7 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039B", 750, kHeight * 8 + kHeight / 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0396", 825, kHeight * 1, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A7", 825, kHeight * 2, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A8", 825, kHeight * 3, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u03A9", 825, kHeight * 4, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u0392", 825, kHeight * 5, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039D", 825, kHeight * 6, kWidth, kHeight);
				Create.btn(Main.kb0, Main.txtNormal, "\u039C", 825, kHeight * 7, kWidth, kHeight);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardShiftDifferent = Create.btnPosition;
				// Placed exactly where the Latin shift key is, double length over the last two
				// slots of the third row.
				Create.btn(Main.kb2, Main.txtLarge, "\u21E7", 825, kHeight * 8, kWidth, kHeight * 2);

				switchKeyboard();
			} else if (Main.differentKeyboard == 3) {
				// Alternative layout 3: 12 + 11 + 11 = 34 keys and no real shift key; shift() only
				// relabels the Latin keys for this layout.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0627\u0644\u0639", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				int kHeight2 = 83;
				Create.btn(Main.kb0, Main.txtNormal, "\u0636", 675, kHeight2 * 0, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0635", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062B", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0642", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0641", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u063A", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0639", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0647", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062E", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062D", 675, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062C", 675, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062F", 675, kHeight2 * 11, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0634", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0633", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u064A", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0628", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0644", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0627", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u062A", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0646", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0645", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0643", 750, kHeight2 * 9 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0637", 750, kHeight2 * 10 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0626", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0621", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0624", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0631", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\uFEFB", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0649", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0629", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0648", 825, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0632", 825, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0638", 825, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0630", 825, kHeight2 * 11, kWidth, kHeight2);

				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				// Same zero-size placeholder as layout 6, so btnKeyboardShiftDifferent refers to
				// an existing button; switchKeyboard skips it for this layout.
				Create.btn(0, Main.txtLarge, "\u21E7", 0, 0, 0, 0);

				switchKeyboard();
			} else if (Main.differentKeyboard == 7) {
				// Alternative layout 7: 12 + 9 + 9 = 30 keys and a double-length shift key over
				// the last two slots of the third row.
				btnKeyboardSwitch = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "\u0431\u044A\u043B", 825, kHeight * 0, kWidth, kHeight);
				btnKeyboardDifferent = Create.btnPosition;
				int kHeight2 = 83;
				Create.btn(Main.kb0, Main.txtNormal, "\u042F", 675, kHeight2 * 0, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0412", 675, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0420", 675, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0422", 675, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042A", 675, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0418", 675, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041E", 675, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041F", 675, kHeight2 * 9, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, kHeight2 * 10, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, kHeight2 * 11, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, kHeight2 * 0 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0421", 750, kHeight2 * 1 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, kHeight2 * 2 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, kHeight2 * 3 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0413", 750, kHeight2 * 4 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0425", 750, kHeight2 * 5 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0419", 750, kHeight2 * 6 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041A", 750, kHeight2 * 7 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041B", 750, kHeight2 * 8 + kHeight2 / 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0417", 825, kHeight2 * 1, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042C", 825, kHeight2 * 2, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0426", 825, kHeight2 * 3, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0416", 825, kHeight2 * 4, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, kHeight2 * 5, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041D", 825, kHeight2 * 6, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u041C", 825, kHeight2 * 7, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, kHeight2 * 8, kWidth, kHeight2);
				Create.btn(Main.kb0, Main.txtNormal, "\u042E", 825, kHeight2 * 9, kWidth, kHeight2);
				btnKeyboardSwitchDifferent = Create.btnPosition;
				Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, kHeight * 0, kWidth, kHeight2);
				btnKeyboardShiftDifferent = Create.btnPosition;
				Create.btn(Main.kb2, Main.txtLarge, "\u21E7", 825, kHeight2 * 10, kWidth, kHeight2 * 2);

				switchKeyboard();
			}

			// - OTHERS
			// spacebar
			btnKeyboardSpace = Create.btnPosition;
			// The bottom row holds Delete, Space and Backspace starting at 0, 300 and 700 with
			// lengths 300, 400 and 300, together spanning 0 to 1000.
			Create.btn(Main.kb2, Main.txtNormal, " ", 911, 300, 75, 400);
			// backspace
			btnKeyboardBackspace = Create.btnPosition;
			Create.btn(Main.kb2, Main.txtLarge, "\u2190", 911, 700, 75, 300);
			// Backspace and Delete use a bold sans-serif face, set on the button just created.
			Main.btnView[Create.btnPosition - 1].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			// delete
			btnKeyboardDelete = Create.btnPosition;
			Create.btn(Main.kb2, Main.txtNormal, DataText.delete, 911, 0, 75, 300);
			Main.btnView[Create.btnPosition - 1].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			Create.correctSizeBtn(250, DataText.delete);

			// -----------------------------------------------------------------------------------------
			// -- SETUP

			for (int i = 0; i < 10; i++) {
				// j is a final copy of the loop index for the listener; the label is read at click
				// time, so a key types whatever case shift() last put on it.
				final int j = i;
				Main.btnView[btnKeyboardNum + i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						txtInput = txtInput + Main.btnView[btnKeyboardNum + j].getText();
						set();
					}
				});
			}

			// All 26 Latin keys get the same handler shape, indexed from btnKeyboard.
			for (int i = 0; i < 26; i++) {
				final int j = i;
				Main.btnView[btnKeyboard + i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						txtInput = txtInput + Main.btnView[btnKeyboard + j].getText();
						set();
					}
				});
			}

			// DIFFERENT KEYBOARD
			if (Main.differentKeyboard == 1) {
				// kNum must equal the number of alternative keys created for this layout; a larger
				// value would attach the handler to the switch or shift buttons that follow them.
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 4) {
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 5) {
				int kNum = 31;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 6) {
				int kNum = 28;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 2) {
				// Layout 2 attaches handlers to its 24 letter keys.
				int kNum = 24;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 3) {
				int kNum = 34;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			} else if (Main.differentKeyboard == 7) {
				int kNum = 30;
				for (int i = 0; i < kNum; i++) {
					final int j = i;
					Main.btnView[btnKeyboardDifferent + i].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							txtInput = txtInput + Main.btnView[btnKeyboardDifferent + j].getText();
							set();
						}
					});
				}
			}

			// - OTHERS
			Main.btnView[btnKeyboardBackspace].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// set() turns Backspace off whenever txtInput is empty, including after
					// countryReset, so this handler only runs with at least one character to
					// remove.
					txtInput = txtInput.substring(0, txtInput.length() - 1);
					set();
				}
			});

			Main.btnView[btnKeyboardSpace].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Space appends one blank; set() decides on the next update whether another
					// blank is allowed.
					txtInput = txtInput + " ";
					set();
				}
			});

			Main.btnView[btnKeyboardDelete].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delete empties the whole text, and set() then applies the empty-field rules
					// of the current page.
					txtInput = "";
					set();
				}
			});

			Main.btnView[btnKeyboardShift].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shift only relabels keys and does not call set(), so no enable state
					// changes.
					shift();
				}
			});

			// Layouts 0 and 8 build no alternative keys, so only the other layouts get listeners
			// for the alternative shift and the two switch keys.
			if (Main.differentKeyboard > 0 && Main.differentKeyboard != 8) {
				Main.btnView[btnKeyboardShiftDifferent].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shift();
					}
				});

				// The switch key and the "Eng" key both call the same toggle; only one of them is
				// visible at a time.
				Main.btnView[btnKeyboardSwitch].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switchKeyboard();
					}
				});
				Main.btnView[btnKeyboardSwitchDifferent].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switchKeyboard();
					}
				});
			}

			Create.end();
		} catch (Exception e) {
			Data.getException(e);
		}
	}

	/**
	 * Toggles between the Latin letters and the alternative letters using keyboardMode: mode 0
	 * hides the 26 Latin keys and the Latin shift and switch keys and shows the alternative keys,
	 * their shift and "Eng"; mode 1 reverses this. Both sets occupy the same rows, so only one can
	 * be visible.
	 */
	static void switchKeyboard()
	// XXX: CHANGE KEYBOARD
	{
		try {
			// Mode 0 means the Latin letters are showing now, so this branch shows the alternative
			// alphabet and ends in mode 1.
			if (keyboardMode == 0) {

				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setVisibility(View.INVISIBLE);

				if (Main.differentKeyboard == 1) {
					int kNum = 33;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 4) {
					int kNum = 33;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 5) {
					int kNum = 31;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 6) {
					int kNum = 28;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 2) {
					int kNum = 25;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 3) {
					int kNum = 34;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				} else if (Main.differentKeyboard == 7) {
					int kNum = 30;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
				}

				// Layout 3's placeholder shift key is never made visible.
				if (Main.differentKeyboard != 3)
					Main.btnView[btnKeyboardShiftDifferent].setVisibility(View.VISIBLE);

				Main.btnView[btnKeyboardShift].setVisibility(View.INVISIBLE);
				Main.btnView[btnKeyboardSwitch].setVisibility(View.INVISIBLE);

				Main.btnView[btnKeyboardSwitchDifferent].setVisibility(View.VISIBLE);

				// The mode is updated last, after all visibility changes.
				keyboardMode = 1;
			} else {
				// Mode 1 means the alternative letters are showing, so this branch restores the
				// Latin letters and ends in mode 0.
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setVisibility(View.VISIBLE);

				if (Main.differentKeyboard == 1) {
					int kNum = 33;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 4) {
					int kNum = 33;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 5) {
					int kNum = 31;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 6) {
					int kNum = 28;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 2) {
					int kNum = 25;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 3) {
					int kNum = 34;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				} else if (Main.differentKeyboard == 7) {
					int kNum = 30;
					for (int i = 0; i < kNum; i++)
						Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
				}

				if (Main.differentKeyboard != 3)
					Main.btnView[btnKeyboardShiftDifferent].setVisibility(View.INVISIBLE);

				Main.btnView[btnKeyboardShift].setVisibility(View.VISIBLE);
				Main.btnView[btnKeyboardSwitch].setVisibility(View.VISIBLE);

				Main.btnView[btnKeyboardSwitchDifferent].setVisibility(View.INVISIBLE);

				keyboardMode = 0;
			}

		} catch (Exception e) {
			Data.getException(e);
		}
	}

	/**
	 * Flips shift and relabels the keys to match: from 0 every label becomes a capital and shift
	 * becomes 1, from 1 every label becomes lowercase and shift becomes 0. Layouts 1, 2, 4, 5, 6
	 * and 7 also relabel their alternative keys, whose arrays list the letters in the same order
	 * they were created.
	 */
	static void shift() {
		try {
			// Layouts 0 and 8 have no alternative keys, so only the 26 Latin labels change.
			if (Main.differentKeyboard == 0 || Main.differentKeyboard == 8) {
				String str[];
				// Example: calling shift() with shift 0 writes "Q", "W", ... onto the keys and
				// sets shift to 1, so a key press right after appends a capital.
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);
			} else if (Main.differentKeyboard == 1) {
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u0419", "\u0426", "\u0423", "\u041A", "\u0415", "\u041D", "\u0413", "\u0428", "\u0429", "\u0417", "\u0425", "\u042A", "\u0424", "\u042B", "\u0412", "\u0410", "\u041F", "\u0420", "\u041E", "\u041B", "\u0414", "\u0416", "\u042D", "\u042F", "\u0427", "\u0421", "\u041C", "\u0418", "\u0422", "\u042C", "\u0411", "\u042E", "\u0401"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u0439", "\u0446", "\u0443", "\u043A", "\u0435", "\u043D", "\u0433", "\u0448", "\u0449", "\u0437", "\u0445", "\u044A", "\u0444", "\u044B", "\u0432", "\u0430", "\u043F", "\u0440", "\u043E", "\u043B", "\u0434", "\u0436", "\u044D", "\u044F", "\u0447", "\u0441", "\u043C", "\u0438", "\u0442", "\u044C", "\u0431", "\u044E", "\u0451"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				// The 33 entries of strDifferent are applied by index to the 33 keys created for
				// this layout, so array order must follow creation order.
				int kNum = 33;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			} else if (Main.differentKeyboard == 4) {
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u0419", "\u0426", "\u0423", "\u041A", "\u0415", "\u041D", "\u0413", "\u0428", "\u0429", "\u0417", "\u0425", "\u0407", "\u0424", "\u0406", "\u0412", "\u0410", "\u041F", "\u0420", "\u041E", "\u041B", "\u0414", "\u0416", "\u0404", "\u0490", "\u042F", "\u0427", "\u0421", "\u041C", "\u0418", "\u0422", "\u042C", "\u0411", "\u042E"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u0439", "\u0446", "\u0443", "\u043A", "\u0435", "\u043D", "\u0433", "\u0448", "\u0449", "\u0437", "\u0445", "\u0457", "\u0444", "\u0456", "\u0432", "\u0430", "\u043F", "\u0440", "\u043E", "\u043B", "\u0434", "\u0436", "\u0454", "\u0491", "\u044F", "\u0447", "\u0441", "\u043C", "\u0438", "\u0442", "\u044C", "\u0431", "\u044E"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				int kNum = 33;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			} else if (Main.differentKeyboard == 5) {
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u0409", "\u040A", "\u0415", "\u0420", "\u0422", "\u0417", "\u0423", "\u0418", "\u041E", "\u041F", "\u0428", "\u0402", "\u0410", "\u0421", "\u0414", "\u0424", "\u0413", "\u0425", "\u0408", "\u041A", "\u041B", "\u0427", "\u040B", "\u0405", "\u040F", "\u0426", "\u0412", "\u0411", "\u041D", "\u041C", "\u0416"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u0459", "\u045A", "\u0435", "\u0440", "\u0442", "\u0437", "\u0443", "\u0438", "\u043E", "\u043F", "\u0448", "\u0452", "\u0430", "\u0441", "\u0434", "\u0444", "\u0433", "\u0445", "\u0458", "\u043A", "\u043B", "\u0447", "\u045B", "\u0455", "\u045F", "\u0446", "\u0432", "\u0431", "\u043D", "\u043C", "\u0436"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				int kNum = 31;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			} else if (Main.differentKeyboard == 6) {
				// For layout 6 both arrays hold the same letters, so only the Latin keys change
				// case.
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u05F3", "\u05E7", "\u05E8", "\u05D0", "\u05D8", "\u05D5", "\u05DF", "\u05DD", "\u05E4", "\u05E9", "\u05D3", "\u05D2", "\u05DB", "\u05E2", "\u05D9", "\u05D7", "\u05DC", "\u05DA", "\u05E3", "\u05D6", "\u05E1", "\u05D1", "\u05D4", "\u05E0", "\u05DE", "\u05E6", "\u05EA", "\u05E5"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u05F3", "\u05E7", "\u05E8", "\u05D0", "\u05D8", "\u05D5", "\u05DF", "\u05DD", "\u05E4", "\u05E9", "\u05D3", "\u05D2", "\u05DB", "\u05E2", "\u05D9", "\u05D7", "\u05DC", "\u05DA", "\u05E3", "\u05D6", "\u05E1", "\u05D1", "\u05D4", "\u05E0", "\u05DE", "\u05E6", "\u05EA", "\u05E5"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				int kNum = 28;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			} else if (Main.differentKeyboard == 2) {
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u0395", "\u03A1", "\u03A4", "\u03A5", "\u0398", "\u0399", "\u039F", "\u03A0", "\u0391", "\u03A3", "\u0394", "\u03A6", "\u0393", "\u0397", "\u039E", "\u039A", "\u039B", "\u0396", "\u03A7", "\u03A8", "\u03A9", "\u0392", "\u039D", "\u039C"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u03B5", "\u03C1", "\u03C4", "\u03C5", "\u03B8", "\u03B9", "\u03BF", "\u03C0", "\u03B1", "\u03C3", "\u03B4", "\u03C6", "\u03B3", "\u03B7", "\u03BE", "\u03BA", "\u03BB", "\u03B6", "\u03C7", "\u03C8", "\u03C9", "\u03B2", "\u03BD", "\u03BC"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				int kNum = 24;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			} else if (Main.differentKeyboard == 3) {
				// Layout 3 has no alternative labels to change, so only the Latin keys are
				// relabelled.
				String str[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);
			} else if (Main.differentKeyboard == 7) {
				String str[];
				String strDifferent[];
				if (shift == 0) {
					str = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"};
					strDifferent = new String[]{"\u042F", "\u0412", "\u0415", "\u0420", "\u0422", "\u042A", "\u0423", "\u0418", "\u041E", "\u041F", "\u0428", "\u0429", "\u0410", "\u0421", "\u0414", "\u0424", "\u0413", "\u0425", "\u0419", "\u041A", "\u041B", "\u0417", "\u042C", "\u0426", "\u0416", "\u0411", "\u041D", "\u041C", "\u0427", "\u042E"};
					shift = 1;
				} else {
					str = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
					strDifferent = new String[]{"\u044F", "\u0432", "\u0435", "\u0440", "\u0442", "\u044A", "\u0443", "\u0438", "\u043E", "\u043F", "\u0448", "\u0449", "\u0430", "\u0441", "\u0434", "\u0444", "\u0433", "\u0445", "\u0439", "\u043A", "\u043B", "\u0437", "\u044C", "\u0446", "\u0436", "\u0431", "\u043D", "\u043C", "\u0447", "\u044E"};
					shift = 0;
				}
				for (int i = 0; i < 26; i++)
					Main.btnView[btnKeyboard + i].setText(str[i]);

				int kNum = 30;
				for (int i = 0; i < kNum; i++)
					Main.btnView[btnKeyboardDifferent + i].setText(strDifferent[i]);
			}
			// The latin keys at index 5 and 19 were created as Z and Y when the layout is not
			// qwerty, so their labels are swapped back to match.
			if (Main.qwerty != 1) {
				CharSequence temp = Main.btnView[btnKeyboard + 5].getText();
				Main.btnView[btnKeyboard + 5].setText(Main.btnView[btnKeyboard + 19].getText());
				Main.btnView[btnKeyboard + 19].setText(temp);
			}
		} catch (Exception e) {
			Data.getException(e);
		}

	}

	/**
	 * Turns all ten digit keys on or off, switching their image between Main.kb0 and Main.kb0_off
	 * so disabled keys look different.
	 */
	static void numbersShow(boolean boo) {
		if (boo == true) {
			for (int i = 0; i < 10; i++) {
				Main.btnView[btnKeyboardNum + i].setEnabled(true);
				Create.setBtnImage(btnKeyboardNum + i, Main.kb0);
			}
		} else {
			for (int i = 0; i < 10; i++) {
				Main.btnView[btnKeyboardNum + i].setEnabled(false);
				Create.setBtnImage(btnKeyboardNum + i, Main.kb0_off);
			}
		}
	}

	/**
	 * Turns the letter keys on or off; for layouts 1 to 7 this also covers the alternative letters
	 * and both switch keys, so while letters are off the alphabet cannot be switched either.
	 * Layouts 0 and 8 only have the 26 Latin keys.
	 */
	static void lettersShow(boolean boo) {
		if (boo == true) {
			for (int i = 0; i < 26; i++) {
				Main.btnView[btnKeyboard + i].setEnabled(true);
				Create.setBtnImage(btnKeyboard + i, Main.kb0);
			}

			if (Main.differentKeyboard == 1) {
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 4) {
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 5) {
				int kNum = 31;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 6) {
				int kNum = 28;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 2) {
				int kNum = 25;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 3) {
				int kNum = 34;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 7) {
				int kNum = 30;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
			}
		} else {
			for (int i = 0; i < 26; i++) {
				Main.btnView[btnKeyboard + i].setEnabled(false);
				Create.setBtnImage(btnKeyboard + i, Main.kb0_off);
			}

			if (Main.differentKeyboard == 1) {
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 4) {
				int kNum = 33;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 5) {
				int kNum = 31;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 6) {
				int kNum = 28;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 2) {
				int kNum = 25;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 3) {
				int kNum = 34;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 7) {
				int kNum = 30;
				for (int i = 0; i < kNum; i++) {
					Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
					Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
				}

				Main.btnView[btnKeyboardSwitch].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
				Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
			}
		}
	}

	/**
	 * Backspace, Delete and Space use the wide images Main.kb2 and Main.kb2_off.
	 */
	static void backspaceShow(boolean boo) {
		if (boo == true) {
			Main.btnView[btnKeyboardBackspace].setEnabled(true);
			Create.setBtnImage(btnKeyboardBackspace, Main.kb2);
		} else {
			Main.btnView[btnKeyboardBackspace].setEnabled(false);
			Create.setBtnImage(btnKeyboardBackspace, Main.kb2_off);
		}
	}

	static void deleteShow(boolean boo) {
		if (boo == true) {
			Main.btnView[btnKeyboardDelete].setEnabled(true);
			Create.setBtnImage(btnKeyboardDelete, Main.kb2);
		} else {
			Main.btnView[btnKeyboardDelete].setEnabled(false);
			Create.setBtnImage(btnKeyboardDelete, Main.kb2_off);
		}
	}

	static void spaceShow(boolean boo) {
		if (boo == true) {
			Main.btnView[btnKeyboardSpace].setEnabled(true);
			Create.setBtnImage(btnKeyboardSpace, Main.kb2);
		} else {
			Main.btnView[btnKeyboardSpace].setEnabled(false);
			Create.setBtnImage(btnKeyboardSpace, Main.kb2_off);
		}
	}

	/**
	 * Turns the Latin shift key on or off and, for layouts 1, 4 and 2, the alternative shift too;
	 * layouts 1 and 4 use the narrow images for it and layout 2 the wide ones, matching how each
	 * was created.
	 */
	static void shiftShow(boolean boo) {
		if (boo == true) {
			Main.btnView[btnKeyboardShift].setEnabled(true);
			Create.setBtnImage(btnKeyboardShift, Main.kb2);
			if (Main.differentKeyboard == 1) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 4) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb0);
			} else if (Main.differentKeyboard == 2) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(true);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb2);
			}
		} else {
			Main.btnView[btnKeyboardShift].setEnabled(false);
			Create.setBtnImage(btnKeyboardShift, Main.kb2_off);
			if (Main.differentKeyboard == 1) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 4) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb0_off);
			} else if (Main.differentKeyboard == 2) {
				Main.btnView[btnKeyboardShiftDifferent].setEnabled(false);
				Create.setBtnImage(btnKeyboardShiftDifferent, Main.kb2_off);
			}
		}
	}

	// -----------------------------------------------------------------------------------------

	static void goEnd() {
		// Undoes the text correction that go2 turned on, since only the country page enables it.
		if (intPage == 2)
			DataText.textCorrectionOnLoad(false);

		// Walks down from the highest index, hiding the views this page created and detaching
		// their listeners so hidden buttons cannot fire.
		for (int i = 0; i < btnThisPosition; i++) {
			Main.btnView[Create.btnPosition - i - 1].setVisibility(View.INVISIBLE);
			Main.btnView[Create.btnPosition - i - 1].setOnClickListener(null);
		}
		// Rewinding the counter lets the next page reuse the same slots; the keyboard's views sit
		// below this range and are left untouched.
		Create.btnPosition -= btnThisPosition;

		// Images and texts are only hidden, since they have no listeners to clear.
		for (int i = 0; i < imgThisPosition; i++)
			Main.imgView[Create.imgPosition - i - 1].setVisibility(View.INVISIBLE);
		Create.imgPosition -= imgThisPosition;

		for (int i = 0; i < txtThisPosition; i++)
			Main.txtView[Create.txtPosition - i - 1].setVisibility(View.INVISIBLE);
		Create.txtPosition -= txtThisPosition;
	}
}
