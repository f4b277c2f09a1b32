/*
 * Shows Main.userMessage on a framed page with a title and an OK button, logging the message's
 * drawn width.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

public class MenuMessage {
	
	static void goStart() {

		Create.start();

		Main.goPage = 0;

		String txt = Main.userMessage;
		Create.txt(Main.txtNormal, txt, 200, 50, 600, 900);
		Log.v("LENGTH_MSG", "" + Main.txtView[Create.txtPosition - 1].getPaint().measureText(txt));
		
		Create.frameBackground(100, 0, 525, 1000, 5);
		
		Create.txt(Main.txtLarge, DataText.message, 100, 100, 100, 800);
		Create.correctSizeTxt(760, DataText.message);

		// Counting back past the title, txtPosition - 2 is the message text, created before the
		// background and raised above it.
		Main.txtView[Create.txtPosition - 2].bringToFront();

		Create.btn(Main.base, Main.txtNormal, DataText.ok, 500, 275, 100, 450);
		Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.userMessage = Main.userMessage + "12345";
				goStart();
			}
		});

		Create.frame(100, 0, 525, 1000, 5);

		Create.end();
	}
}
