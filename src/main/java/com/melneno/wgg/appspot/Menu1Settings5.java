/*
 * Builds the change-password screen with three masked fields, a red status line at
 * Main.txtView[1], a Change button and a Back button. goStart lays out the page and attaches one
 * shared TextWatcher to all three fields, so every edit re-runs textCorrection. textCorrection
 * disables Change on each call and re-enables it only when every check passes. Both buttons remove
 * that watcher from Main.etView before leaving, so it does not stay attached after this page is
 * gone. Change stores the new password in Menu1Settings2.str and hands off to MenuConnect with
 * code 8.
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

public class Menu1Settings5 {
    /**
     * Index of the Change button in Main.btnView, kept so textCorrection can switch its image and
     * enabled state on every edit.
     */
    static int btnChange;
    /**
     * One watcher instance shared by all three fields; it is static so the button handlers can
     * remove the same object that was added.
     */
    static TextWatcher textWatcher;

    static void goStart() {
        Create.start();
        Main.goPage=15;
        Create.frameBackground(100,0,705,1000,5);
        Create.txt(Main.txtLarge,DataText.changePassword,110,100,100,800);Create.correctSizeTxt(760,DataText.changePassword);
        Create.frame(100,0,705,1000,5);
        // Status text that the following lines and textCorrection reach as Main.txtView[1]; it
        // starts red and shows requiredField.
        Create.txt(Main.txtNormal,"",440,50,70,900);
        Main.txtView[1].setTextColor(Color.parseColor("#CC0000"));
        Main.txtView[1].setText(""+ DataText.requiredField);

        // Create.btnPosition is read before Create.btn, so it equals the index the new button
        // takes.
        btnChange= Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal, DataText.change,520,275,100,450);Create.correctSizeBtn(265,DataText.change);
        Main.btnView[btnChange].setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Menu1Settings.closeKeyboard();

                Main.etView[0].removeTextChangedListener(textWatcher);
                Main.etView[1].removeTextChangedListener(textWatcher);
                Main.etView[2].removeTextChangedListener(textWatcher);

                Menu1Settings.closeKeyboard();
                // The new password comes from the second field, which textCorrection has already
                // checked against the confirmation.
                Menu1Settings2.str=String.valueOf(Main.etView[1].getText());
                MenuConnect.goStart(8);
            }
        });

        // Change starts disabled because the fields are empty, and only textCorrection turns it
        // back on.
        Create.setBtnImage(btnChange, R.drawable.blue_button_off);
        Main.btnView[btnChange].setEnabled(false);
        // The button spans left 275 to 725 in thousandths of the width, and the right padding of
        // 100 keeps its label clear of the "-1" text at 575 and the heart at 645 drawn on its
        // right end.
        Main.btnView[btnChange].setPadding(0,0,Main.pxW*100/1000,0);
        // Cost marker shown on the button; textCorrection refuses to enable Change while
        // Main.userLife is below 1.
        Create.txt(Main.txtSmall,"-1",555,575,30,65);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
        Create.img(R.drawable.heart_plus,558,645,30,48);
        Create.btn(Main.base,Main.txtNormal, DataText.back,640,275,100,450);
        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Menu1Settings.closeKeyboard();

                Main.etView[0].removeTextChangedListener(textWatcher);
                Main.etView[1].removeTextChangedListener(textWatcher);
                Main.etView[2].removeTextChangedListener(textWatcher);

                Menu1Settings2.goStart();
            }
        });

        // The fields stack at tops 200, 280 and 360 thousandths of the height, each 70 high,
        // leaving a 10-unit gap. Left 50 plus width 900 centres them, and each accepts at most 25
        // characters.
        Main.etParams[0].topMargin=Main.pxH*200/1000;
        Main.etParams[0].leftMargin=Main.pxW*50/1000;
        Main.etParams[0].height=Main.pxH*70/1000;
        Main.etParams[0].width=Main.pxW*(900)/1000;
        Main.etView[0].setLayoutParams(Main.etParams[0]);
        Main.etView[0].setTextSize(Main.txtNormal);
        Main.etView[0].setGravity(Gravity.CENTER);
        Main.etView[0].setFilters(new InputFilter[] {new InputFilter.LengthFilter(25) });

        Main.etParams[1].topMargin=Main.pxH*280/1000;
        Main.etParams[1].leftMargin=Main.pxW*50/1000;
        Main.etParams[1].height=Main.pxH*70/1000;
        Main.etParams[1].width=Main.pxW*(900)/1000;
        Main.etView[1].setLayoutParams(Main.etParams[1]);
        Main.etView[1].setTextSize(Main.txtNormal);
        Main.etView[1].setGravity(Gravity.CENTER);
        Main.etView[1].setFilters(new InputFilter[] {new InputFilter.LengthFilter(25) });

        Main.etParams[2].topMargin=Main.pxH*360/1000;
        Main.etParams[2].leftMargin=Main.pxW*50/1000;
        Main.etParams[2].height=Main.pxH*70/1000;
        Main.etParams[2].width=Main.pxW*(900)/1000;
        Main.etView[2].setLayoutParams(Main.etParams[2]);
        Main.etView[2].setTextSize(Main.txtNormal);
        Main.etView[2].setGravity(Gravity.CENTER);
        Main.etView[2].setFilters(new InputFilter[] {new InputFilter.LengthFilter(25) });

        Main.etView[0].setVisibility(View.VISIBLE);Main.etView[0].bringToFront();
        Main.etView[1].setVisibility(View.VISIBLE);Main.etView[1].bringToFront();
        Main.etView[2].setVisibility(View.VISIBLE);Main.etView[2].bringToFront();
        // Clearing the text here happens before the watcher is added below, so it does not trigger
        // textCorrection.
        Main.etView[0].setHint(DataText.currentPassword);Main.etView[0].setText("");Main.etView[0].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);Main.etView[0].setTypeface(Typeface.SERIF,Typeface.BOLD);
        Main.etView[1].setHint(DataText.newPassword);Main.etView[1].setText("");Main.etView[1].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);Main.etView[1].setTypeface(Typeface.SERIF,Typeface.BOLD);
        Main.etView[2].setHint(DataText.confirmNewPassword);Main.etView[2].setText("");Main.etView[2].setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);Main.etView[2].setTypeface(Typeface.SERIF,Typeface.BOLD);

        // Only afterTextChanged does anything, which runs the full validation after each completed
        // edit.
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                textCorrection();
            }
        };
        Main.etView[0].addTextChangedListener(textWatcher);
        Main.etView[1].addTextChangedListener(textWatcher);
        Main.etView[2].addTextChangedListener(textWatcher);
        // Moving focus to the layout means none of the password fields starts focused.
        Main.layout_2.requestFocus();

        Create.end();
    }

    /**
     * Runs the checks in a fixed order: current password present and equal to Main.userPassword,
     * new password present and at least 4 characters, confirmation present and equal, and userLife
     * at least 1. The first failure writes its message and returns with Change still disabled. For
     * example, a correct current password and a new password "abc" stop at the length check and
     * show fourCharacters.
     */
    static void textCorrection() {
        Create.setBtnImage(btnChange, R.drawable.blue_button_off);
        Main.btnView[btnChange].setEnabled(false);
        // Interned strings share one pooled instance per content, so == here compares text as
        // equals would.
        if(String.valueOf(Main.etView[0].getText()).intern()==""){Main.txtView[1].setText(""+ DataText.requiredField);return;}
        if(String.valueOf(Main.etView[0].getText()).intern()!=Main.userPassword.intern()){Main.txtView[1].setText(""+ DataText.incorrectPassword);return;}
        if(String.valueOf(Main.etView[1].getText()).intern()==""){Main.txtView[1].setText(""+ DataText.insertNewPassword);return;}
        // Together with the 25-character filter, a new password is 4 to 25 characters long.
        if(String.valueOf(Main.etView[1].getText()).length()<4){Main.txtView[1].setText(""+ DataText.fourCharacters);return;}
        if(String.valueOf(Main.etView[2].getText()).length()<1){Main.txtView[1].setText(""+ DataText.confirmNewPassword);return;}
        if(String.valueOf(Main.etView[2].getText()).intern()!=String.valueOf(Main.etView[1].getText()).intern()){Main.txtView[1].setText(""+ DataText.passwordMatch);return;}
        if(Main.userLife<1 ){Main.txtView[1].setText(""+ DataText.notEnoughLife);return;}
        // Every check passed, so the message is cleared, the normal button image restored and
        // Change enabled.
        Main.txtView[1].setText("");Create.setBtnImage(btnChange, Main.base);Main.btnView[btnChange].setEnabled(true);
    }
}
