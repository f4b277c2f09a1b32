/*
 * Shows the registration-complete page, reports the registration to the tracker and stats, and
 * offers an OK button that switches the user and opens the connect page in its data-loading mode,
 * type 1.
 */
package com.melneno.wgg.appspot;

import android.view.View;
import android.view.View.OnClickListener;

public class MenuLoginFinish {

	static int txt;
	
	static void goStart() {

		Create.start();
		
		Main.goPage = 0;

		Create.frameBackground(100, 0, 525, 1000, 5);
		 
		Create.txt(Main.txtLarge, DataText.registrationComplete, 100, 100, 100, 800);
		// Shrinks the title text to fit a width of 760.
		Create.correctSizeTxt(760, DataText.registrationComplete);
		
		String s = Menu1SettingsLanguage.getLanguage().toUpperCase();
		Data.tracker("Start Game", "Register 1.2.212");
		if ("GOOGLE".intern() == "GOOGLE") {
			Data.tracker("Register GOOGLE", "Register " + s);
			Data.tracker("Register GOOGLE ALL", "Register");
			Data.stats("REGISTER", "" + Main.language);
		} else if ("GOOGLE".intern() == "AMAZON") {
			Data.tracker("Register AMAZON", "Register " + s);
		}

		txt = Create.txtPosition;
		Create.txt(Main.txtNormal, "", 200, 50, 300, 900);
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 500, 275, 100, 450);
		// The OK button is the last one created, at btnPosition - 1.
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.changeUser();
				MenuConnect.goStart(1);
			}
		});
		
		Create.frame(100, 0, 525, 1000, 5);
		
		Create.end();
	}
}
