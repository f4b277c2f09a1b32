/*
 * Builds the change-country page with the same frame, error line, change and back buttons and two
 * edit fields as the username page, plus a hidden suggestion button and image. textWatcher1
 * watches the country field: when its text equals strPredict it hides the suggestion and checks
 * the password, otherwise it disables the change button and starts RunSearch's changePrediction.
 * textWatcher2 watches the password field and enables the change button only when the country
 * equals strPredict, the password matches and userLife is not negative. Tapping the suggestion
 * copies strPredict into the country field, which fires textWatcher1.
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

public class Menu1Settings4 {
	
	/**
	 * Index of the change button in Main.btnView, captured before its creation and toggled by both
	 * watchers.
	 */
	static int btnChange;
	
	static void goStart() {
		
		Create.start();
		Main.goPage = 14;
		
		//Background
		Create.frameBackground(100, 0, 725, 1000, 5);
		
		//Headline
		Create.txt(Main.txtLarge, DataText.changeCountry, 110, 100, 100, 800);
		
		//Frame
		Create.frame(100, 0, 725, 1000, 5);
		
		//Txt Error
		Create.txt(Main.txtNormal, "", 360, 50, 70, 900);
		Main.txtView[1].setTextColor(Color.parseColor("#CC0000"));
		Main.txtView[1].setText(""+DataText.requiredField);
		
		//Btn Country
		btnCountry = Create.btnPosition;
		// The suggestion button takes the same rectangle as the error line, so it overlays it, and
		// starts invisible.
		Create.btn(Main.btn_white, Main.txtNormal, "", 360, 50, 70, 900);
		Main.btnView[btnCountry].setVisibility(View.INVISIBLE);
		Main.btnView[btnCountry].setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
		// Left padding is 20 hundredths of pxW, e.g. 216 px at pxW 1080.
		Main.btnView[btnCountry].setPadding(Main.pxW*(20)/100, 0, 0, 0);
	    
	    //Img Country
		imgCountry = Create.imgPosition;
		// imgCountry was read from Create.imgPosition before this call, so it indexes this image,
		// which starts hidden.
		Create.img(0, 365, 85, 60, 144);
		Main.imgView[imgCountry].setVisibility(View.INVISIBLE);
		
		//Btn Change
		btnChange = Create.btnPosition;
		// btnChange was read just before, so it indexes this button.
		Create.btn(Main.base, Main.txtNormal, DataText.change, 440, 275, 100, 450);
		Create.correctSizeBtn(265, DataText.change);
		Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener(){public void onClick(View v){
			Main.etView[0].removeTextChangedListener(textWatcher1);
			Main.etView[1].removeTextChangedListener(textWatcher2);
			Menu1Settings.closeKeyboard();
			// The country typed is passed through Data.setCountry and the result stored in
			// Menu1Settings2.str before the purchase.
			Menu1Settings2.str = String.valueOf(Data.setCountry(String.valueOf(Main.etView[0].getText())));
			
			//GOOGLE--------------------------------------------
			if("GOOGLE".intern() != "AMAZON") {
			if("GOOGLE".intern() == "GOOGLE") {
				GoogleNew.price = 0.99;
				Main.itemOwned = 1; Menu3Options2.unlockOptions = 0; Menu3Options2.unlockDifficulty = 0;
				Main.saveAll(15);
				// Purchase state is saved through Main.saveAll before buyProduct, with
				// GoogleNew.item selecting product 13.
				GoogleNew gn = new GoogleNew(); GoogleNew.item = 13; gn.buyProduct();
			}
			}
			
		}});
		// The change button starts disabled; only the watchers enable it.
		Create.setBtnImage(btnChange, R.drawable.blue_button_off);
		Main.btnView[btnChange].setEnabled(false);
		
		//GOOGLE--------------------------------------------
    	if("GOOGLE".intern() == "GOOGLE") {
    		Create.txt(Main.txtNormal, Data.GOOGLE_PRICE_CHANGECOUNTRY, 520, 200, 100, 600);
    	}
    	else if("GOOGLE".intern() == "AMAZON") {
    		Create.txt(Main.txtNormal, "USD 0.99", 520, 200, 100, 600);
    		Create.txt(Main.txtSmall1, "+"+DataText.vat, 575, 200, 50, 600);
    	}
	    
	    //Btn Back
	    Create.btn(Main.base, Main.txtNormal, DataText.back, 660, 275, 100, 450);
	    Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener(){public void onClick(View v){
			// Each field has its own watcher, so both are removed before going back.
			Main.etView[0].removeTextChangedListener(textWatcher1);
			Main.etView[1].removeTextChangedListener(textWatcher2);
			Menu1Settings.closeKeyboard();
	    	Menu1Settings2.goStart();
	    }});
	    
	    //---------- et --------------------
    	Main.etParams[0].topMargin = (Main.pxH*200)/1000;
		Main.etParams[0].leftMargin = (Main.pxW)*(50)/1000;
		Main.etParams[0].height = (Main.pxH)*(70)/1000;
		Main.etParams[0].width = (Main.pxW)*(900)/1000;
    	Main.etView[0].setLayoutParams(Main.etParams[0]);
    	Main.etView[0].setTextSize(Main.txtNormal);
    	Main.etView[0].setGravity(Gravity.CENTER);
    	// Each field accepts at most 25 characters.
    	Main.etView[0].setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
    	
    	Main.etParams[1].topMargin = (Main.pxH*280)/1000;
		Main.etParams[1].leftMargin = (Main.pxW)*(50)/1000;
		Main.etParams[1].height = (Main.pxH)*(70)/1000;
		Main.etParams[1].width = (Main.pxW)*(900)/1000;
    	Main.etView[1].setLayoutParams(Main.etParams[1]);
    	Main.etView[1].setTextSize(Main.txtNormal);
    	Main.etView[1].setGravity(Gravity.CENTER);
    	Main.etView[1].setFilters(new InputFilter[] {new InputFilter.LengthFilter(25)});
    	
    	Main.etView[0].setVisibility(View.VISIBLE); Main.etView[0].bringToFront();
    	Main.etView[1].setVisibility(View.VISIBLE); Main.etView[1].bringToFront();
    	// Fields are cleared before the watchers are attached below, so these resets fire no
    	// callbacks.
    	Main.etView[0].setHint(DataText.newCountry); Main.etView[0].setText("");
    	Main.etView[0].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS); Main.etView[0].setTypeface(Typeface.SERIF, Typeface.BOLD);
    	Main.etView[1].setHint(DataText.password); Main.etView[1].setText("");
    	Main.etView[1].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    	Main.etView[1].setTypeface(Typeface.SERIF, Typeface.BOLD);
    	
    	// Tapping the suggestion fills in the predicted country
    	Main.btnView[btnCountry].setOnClickListener(new View.OnClickListener(){public void onClick(View v){
	    	// Setting the text fires textWatcher1, which then finds a match with strPredict and
	    	// moves on to the password check.
	    	Main.etView[0].setText(strPredict);
	    	Main.etView[0].clearFocus();
	    }});
    	
    	textWatcher1 = new TextWatcher() {@Override public void afterTextChanged(Editable s) {
    	    // Interning both sides makes == compare text; while strPredict is still empty, an
    	    // empty country field counts as a match.
    	    if(String.valueOf(Main.etView[0].getText()).intern() == strPredict.intern()) {
    	    	Main.btnView[btnCountry].setEnabled(false); Main.btnView[btnCountry].setVisibility(View.INVISIBLE);
    	    	Main.imgView[imgCountry].setVisibility(View.INVISIBLE);
    	    	if(String.valueOf(Main.etView[1].getText()).intern() == Main.userPassword) {
    	    		Create.setBtnImage(btnChange, Main.base);
    	    		Main.btnView[btnChange].setEnabled(true);
    	    	}
    	    	else if(String.valueOf(Main.etView[1].getText()).intern() == "") {
    	    		Create.setBtnImage(btnChange, R.drawable.blue_button_off);
    	    		Main.btnView[btnChange].setEnabled(false); Main.txtView[1].setVisibility(View.VISIBLE);
        			Main.txtView[1].setText(""+DataText.insertPassword);
        		}
        		else {
        			Create.setBtnImage(btnChange, R.drawable.blue_button_off);
        			Main.btnView[btnChange].setEnabled(false); Main.txtView[1].setVisibility(View.VISIBLE);
        			Main.txtView[1].setText(""+DataText.incorrectPassword);
        		}
    	    }
    	    else {
    	    	Create.setBtnImage(btnChange, R.drawable.blue_button_off);
    			Main.btnView[btnChange].setEnabled(false);
    			Main.btnView[btnCountry].setEnabled(true);
    	    	// Any mismatching edit disables the change button, re-enables the suggestion
    	    	// button and starts changePrediction on a fresh RunSearch.
    	    	new RunSearch().changePrediction.start();
    	    }
    	}
    	
	    @Override public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
	    @Override public void onTextChanged(CharSequence s, int start, int before,int count) {}};
	    
	    textWatcher2 = new TextWatcher() {@Override public void afterTextChanged(Editable s) {
    	    if(String.valueOf(Main.etView[0].getText()).intern() == strPredict.intern()) {
        		// The password is only checked once the country field already equals strPredict.
        		if(String.valueOf(Main.etView[1].getText()).intern() == Main.userPassword.intern()) {
        			// Only a negative userLife blocks the change; zero passes.
        			if(Main.userLife < 0) {Main.txtView[1].setText(""+DataText.notEnoughLife);}
        				else {
        				Main.txtView[1].setText("");
						Create.setBtnImage(btnChange, Main.base);
						Main.btnView[btnChange].setEnabled(true);
        				}
        		}
        		else {
        			Create.setBtnImage(btnChange, R.drawable.blue_button_off);
        			Main.btnView[btnChange].setEnabled(false);
        			
        			if(String.valueOf(Main.etView[1].getText()).intern() == "") {
        				Main.btnView[btnCountry].setVisibility(View.INVISIBLE);
        				Main.imgView[imgCountry].setVisibility(View.INVISIBLE);
            			Main.txtView[1].setVisibility(View.VISIBLE);
	        			Main.txtView[1].setText(DataText.insertPassword);
        			}
        			else { 
        				Main.btnView[btnCountry].setVisibility(View.INVISIBLE);
        				Main.imgView[imgCountry].setVisibility(View.INVISIBLE);
        				Main.txtView[1].setVisibility(View.VISIBLE);
	        			Main.txtView[1].setText(""+DataText.incorrectPassword);
        			}
        		}
    	    }
    	    else {
    			// A country that does not match strPredict hides the suggestion and shows
    			// noCountryMatch whatever the password is.
    			Create.setBtnImage(btnChange, R.drawable.blue_button_off);
    			Main.btnView[btnChange].setEnabled(false);
    			
    			Main.btnView[btnCountry].setVisibility(View.INVISIBLE);
    			Main.imgView[imgCountry].setVisibility(View.INVISIBLE);
        		Main.txtView[1].setVisibility(View.VISIBLE); 
        		Main.txtView[1].setText(""+DataText.noCountryMatch);
    	    }
    	}
    	
	    @Override public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
	    @Override public void onTextChanged(CharSequence s, int start, int before,int count) {}};
	    // Attached last, after the fields were cleared and configured.
	    Main.etView[0].addTextChangedListener(textWatcher1);
	    Main.etView[1].addTextChangedListener(textWatcher2);
	    
	    Main.layout_2.requestFocus();
	    //---------- et --------------------
		
        Create.end();
	}

    /**
     * Indices into Main.imgView and Main.btnView, read from Create's position counters before the
     * image and suggestion button are created.
     */
    static int imgCountry, btnCountry;
    /**
     * The predicted country that both watchers compare the field against and the suggestion button
     * copies in; it starts empty.
     */
    static String strPredict = "";
    /**
     * Static so the button handlers remove the same instances that goStart added.
     */
    static TextWatcher textWatcher1, textWatcher2;
}
