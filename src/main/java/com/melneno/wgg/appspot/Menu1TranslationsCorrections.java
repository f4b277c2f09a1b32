/*
 * Shows one translation entry at a time for review, taken from Menu1Translations.arrTranslations
 * at index dCount, until dCount reaches sCount, then hands back to Menu1Translations.goStart. Each
 * entry is a semicolon-separated string whose first field picks the layout: types "0" and "1" show
 * a proposed translation with Edit and Right buttons, and type "2" shows two versions to choose
 * between. Each answer button sends a result through RunConnect.translationSet keyed by iso plus
 * the index, advances dCount, redraws by calling goStart again and then saves. The static edit
 * field carries text back from Menu1TranslationsEdit for a single redraw.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu1TranslationsCorrections {

	/**
	 * Holds the text typed in the edit screen; goStart shows it instead of the stored translation
	 * when it is non-empty, and resets it to empty after building the buttons, so the override
	 * lasts for one rendering.
	 */
	static String edit = "";
	
	
	static void goStart() {
		try {
			// Once every entry has been reviewed (for example dCount 10 with sCount 10), control
			// goes back to the translations menu instead of indexing past the array.
			if (Menu1Translations.dCount >= Menu1Translations.sCount) {
				Menu1Translations.goStart();
			} else {
				Create.start();
				Main.goPage = 502;
				
				Create.frameBackground(100, 0, 900, 1000, 5);
				
				// The counter is 1-based for display: with dCount 0 and sCount 10 it reads "1/10".
				Create.txt(Main.txtLarge, 1 + Menu1Translations.dCount + "/" + Menu1Translations.sCount, 890, 350, 60, 300);
				
				// Fields: ss[0] is the entry type, ss[1] the context, ss[2] the English text or
				// first version, and ss[3] the translation or second version; an entry with fewer
				// than four fields throws here or below and ends the method through the catch.
				final String[] ss = Menu1Translations.arrTranslations[Menu1Translations.dCount].split(";");
				if (ss[0].intern() == "0") {
					Create.txt(Main.txtSmall1, "Context:", 120, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + ss[1], 145, 50, 48, 900);
					Create.frameLine(0, 193, 0, 1000, 5);
					Create.txt(Main.txtSmall1, "English:", 198, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + ss[2], 218, 50, 213, 900);
					Create.frameLine(0, 431, 0, 1000, 5);
					String s = ss[3];
					// A pending edit from the edit screen replaces the stored translation both on
					// screen and in the value the buttons submit.
					if (edit.intern() != "") {
						s = edit;
					}
					
					// Copied into finals so the click listeners capture the values present when
					// this page was built, not later changes to edit.
					final String ANSWER = s;
					final String TRANS = ss[3];
					
					Create.txt(Main.txtSmall1, Menu1Translations.language + ":", 436, 50, 30, 900);
					Create.txt(Main.txtSmall1, s, 456, 50, 213, 900);
					Create.frameLine(0, 669, 0, 1000, 5);
					Create.btn(Main.base, Main.txtSmall, "Edit", 700, 75, 75, 400);
					// btnPosition-1 is the index of the button Create.btn just made, so the
					// listener attaches to that button.
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Opens the editor prefilled with the currently shown text; its OK
							// button writes edit and calls goStart back here.
							Menu1TranslationsEdit.goStart(ANSWER);
						}
					});
					Create.btn(Main.base, Main.txtSmall, "Right", 700, 525, 75, 400);
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Submitting an unchanged translation sends "1" as a confirmation; a
							// changed one sends the new text itself.
							if (ANSWER.intern() == TRANS.intern()) {
								RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, "1");
							} else {
								RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, ANSWER);
							}
							// Advance, redraw with the next entry, then persist; saveAll runs
							// after the next page is already built.
							Menu1Translations.dCount += 1;
							goStart();
							Main.saveAll(18);
						}
					});
				} else if (ss[0].intern() == "1") {
					// Type "1" has no English line, so the translation gets one tall text area
					// starting right under the context.
					Create.txt(Main.txtSmall1, "Context:", 120, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + ss[1], 145, 50, 48, 900);
					Create.frameLine(0, 193, 0, 1000, 3);
					String s = ss[3];
					if (edit.intern() != "") {
						s = edit;
					}
					
					final String ANSWER = s;
					final String TRANS = ss[3];
					
					Create.txt(Main.txtSmall1, Menu1Translations.language, 193, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + s, 218, 50, 450, 900);
					Create.frameLine(0, 668, 0, 1000, 3);
					Create.btn(Main.base, Main.txtSmall, "Edit", 700, 75, 75, 400);
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Menu1TranslationsEdit.goStart(ANSWER);
						}
					});
					Create.btn(Main.base, Main.txtSmall, "Right", 700, 525, 75, 400);
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (ANSWER.intern() == TRANS.intern()) {
								RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, "1");
							} else {
								RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, ANSWER);
							}
							Menu1Translations.dCount += 1;
							goStart();
							Main.saveAll(18);
						}
					});
				} else if (ss[0].intern() == "2") {
					// Type "2" shows two candidate translations with no Edit button; the choice is
					// sent as "v1" or "v2".
					Create.txt(Main.txtSmall1, "Context:", 120, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + ss[1], 145, 50, 48, 900);
					Create.frameLine(0, 193, 0, 1000, 3);
					Create.txt(Main.txtSmall1, Menu1Translations.language + ": Version 1", 193, 50, 30, 900);
					Create.txt(Main.txtSmall1, "" + ss[2], 218, 50, 213, 900);
					Create.frameLine(0, 431, 0, 1000, 3);
					Create.txt(Main.txtSmall1, Menu1Translations.language + ": Version 2", 431, 50, 30, 900);
					Create.txt(Main.txtSmall1, ss[3], 456, 50, 213, 900);
					Create.frameLine(0, 669, 0, 1000, 3);
					Create.btn(Main.base, Main.txtSmall, "Right/Better\nVersion 1", 700, 75, 75, 400);
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, "v1");
							Menu1Translations.dCount += 1;
							goStart();
							Main.saveAll(18);
						}
					});
					Create.btn(Main.base, Main.txtSmall, "Right/Better\nVersion 2", 700, 525, 75, 400);
					Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, "v2");
							Menu1Translations.dCount += 1;
							goStart();
							Main.saveAll(18);
						}
					});
				}
				// Shown for every entry type: Skip sends "0" and moves on, while Later/Back leaves
				// for Menu1 without changing dCount, so the review resumes at the same entry.
				Create.btn(Main.base, Main.txtSmall, "Skip", 800, 75, 75, 400);
				Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						RunConnect.translationSet(Menu1Translations.iso + Menu1Translations.dCount, "0");
						Menu1Translations.dCount += 1;
						goStart();
						Main.saveAll(18);
					}
				});
				Create.btn(Main.base, Main.txtSmall, "Later/Back", 800, 525, 75, 400);
				Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Menu1.goStart();
					}
				});
				
				// Cleared only after the listeners have captured ANSWER, so the next redraw shows
				// the stored text again unless the editor sets edit anew.
				edit = "";
				
				Create.frame(100, 0, 900, 1000, 5);
				
				Create.end();
				
				// An entry whose context, English or translation field equals "0" is passed over
				// right after drawing: dCount advances and the page redraws with no result sent.
				if (ss[1].intern() == "0" || ss[2].intern() == "0" || ss[3].intern() == "0") {
					Menu1Translations.dCount += 1;
					goStart();
				}
			}
		} catch (Exception ext) {
			
		}
	}
	
}
