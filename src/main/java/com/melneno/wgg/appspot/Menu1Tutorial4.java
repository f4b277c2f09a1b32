/*
 * Draws a fourth tutorial page with the title, an empty large text area and an OK button that
 * returns to Menu1.
 */
package com.melneno.wgg.appspot;

import android.view.View;

public class Menu1Tutorial4 {

	static void goStart() {
		Create.start();
		Main.goPage = 317;
		
		Create.frameBackground(100, 0, 875, 1000, 5);
		
		Create.txt(Main.txtLarge, DataText.tutorial, 105, 50, 100, 900);
		
		
		
		Create.txt(Main.txtNormal, "", 200, 70, 400, 860);
		
		
		
		Create.btn(Main.base, Main.txtNormal, DataText.ok, 830, 250, 100, 500);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Menu1.goStart();
            }
        });
		
		Create.frame(100, 0, 875, 1000, 5);
		
		Create.end();
	}
	
}
