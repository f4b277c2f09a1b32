/*
 * Shows a pop-up announcing a new version: the message joins DataText.newVersion, the version
 * field and newVersion2, an Update button logs the event and opens the app's store listing, and a
 * Later button continues. The later field decides whether Later is usable: when it is 0, Later is
 * disabled and shown with the off image, and a "Finish" event is logged. Later sets update to 1
 * and goes on to MenuConnect.goStart(1).
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class Menu1Update {
	
	static int later;
	
	static String version = "";
	
	static int update;
	
	
	
	static void goStart() {
		// Pop-up statt Menüseite
		
		Create.start();
		Main.goPage = 0;
		
		Create.frameBackground(400, 50, 225, 900, 5);
		
		Create.txt(Main.txtNormal, DataText.newVersion + " " + version + " " + DataText.newVersion2, 410, 50, 100, 900);
		Create.correctSizeTxt(850, DataText.newVersion + " " + version + " " + DataText.newVersion2);
		
		
		
		Create.btn(Main.base, Main.txtNormal, DataText.update, 500, 225, 75, 250);
		Create.correctSizeBtn(225, DataText.update);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The store string is the constant "GOOGLE", so the first branch runs and opens
				// the listing with an ACTION_VIEW intent; the Amazon branch uses that store's own
				// URI scheme.
				if ("GOOGLE".intern() == "GOOGLE") {
					Data.tracker("Update", "Google Update " + version);
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot"));
					Main.activity.startActivity(intent);
				} else if ("GOOGLE".intern() == "AMAZON") {
					Data.tracker("Update", "Amazon Update " + version);
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.melneno.wgg.appspot"));
					Main.activity.startActivity(intent);
				}
				
			}
		});
		
		
		Create.btn(Main.base, Main.txtNormal, DataText.later, 500, 525, 75, 250);
		Create.correctSizeBtn(225, DataText.later);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Menu1Update.update = 1;
				MenuConnect.goStart(1);
				
				if ("GOOGLE".intern() == "GOOGLE") {
					Data.tracker("Update", "Google Later " + version);
				} else if ("GOOGLE".intern() == "AMAZON") {
					Data.tracker("Update", "Amazon Later " + version);
				}
				
			}
		});
		
		
		if (later == 0) {
			if ("GOOGLE".intern() == "GOOGLE") {
				Data.tracker("Update", "Google Finish " + version);
			} else if ("GOOGLE".intern() == "AMAZON") {
				Data.tracker("Update", "Amazon Finish " + version);
			}
			// btnPosition-1 here is the Later button, the last one created, so only Later is
			// disabled while Update stays usable.
			Main.btnView[Create.btnPosition-1].setEnabled(false);
			Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
		}
		
		Create.frame(400, 50, 225, 900, 5);
		
		Create.end();
	}
	
}
