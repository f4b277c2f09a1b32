/*
 * Builds the account screen for a signed-in Google user and its logout confirmation dialog, laying
 * out views with the Create helper between Create.start() and Create.end(). goStart draws the
 * user's name and logos plus bonus-share, change-user, logout and back buttons, and goConfirmation
 * replaces it with a yes/no dialog. Each listener is attached through
 * Main.btnView[Create.btnPosition - 1], so it must directly follow the Create.btn call for its
 * button. Logging out goes through Main.mGoogleSignInClient when it exists, clears the stored
 * Google fields and returns to Menu1.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

public class AccountGooglePlus {

    /**
     * Set to true right before the share page is launched, and stays true even when the fallback
     * share chooser is used, since nothing here resets it.
     */
    public static boolean waitingForFB;
    static int btnRevoke, btnSignIn, btnSignOut;

    static void goStart() {

        Create.start();
        Main.goPage = 107;

        Create.frameBackground(150, 50, 750, 900, 5);
        Create.txt(Main.txtLarge, Main.googleName, 250, 100, 100, 800);
        Create.correctSizeTxt(800, Main.googleName);
        Create.img(R.drawable.google_icon, 175, 100, 80, 128);
        Create.img(R.drawable.google_icon, 175, 772, 80, 128);
        Create.img(R.drawable.google_logo, 185, 273, 80, 456);

        Create.btn(Main.base, Main.txtNormal, DataText.bonus, 350, 275, 100, 450);
        Create.correctSizeBtn(350, DataText.bonus);
        // Create.btnPosition is one past the last button created, so index btnPosition - 1 is the
        // bonus button just added.
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main.facebookOrGoogle = "g";
                // Facebook share
                try {
                    // The flag is set before startActivity so it is already true when the share
                    // page opens; if the launch throws, the catch falls back to a plain-text
                    // chooser carrying only the store link.
                    waitingForFB = true;
                    Intent shareIntent3 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot"));
                    Main.activity.startActivity(shareIntent3);
                } catch (Exception e) {
                    // Start normal Share intent
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=com.melneno.wgg.appspot");
                    Main.activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                }
            }
        });
        // The two checks cover disjoint ranges: a share life of 0 greys the button and removes its
        // listener, so it can't be tapped, while a value such as 3 keeps it active and adds a "+3"
        // label with a heart image.
        if (Data.getShareLife("g") < 1) {
            Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
            Main.btnView[Create.btnPosition - 1].setOnClickListener(null);
        }
        if (Data.getShareLife("g") > 0) {
            Create.correctSizeBtn(225, DataText.bonus);
            // Right padding of 12.5% of screen width shifts the button text left to leave room for
            // the reward label, e.g. pxW 1080 gives 135 px.
            Main.btnView[Create.btnPosition - 1].setPadding(0, 0, Main.pxW * 125 / 1000, 0);
            Create.txt(Main.txtSmall, "+" + Data.getShareLife("g"), 350, 525, 100, 100);
            Main.txtView[Create.txtPosition - 1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            Create.img(R.drawable.heart_plus, 385, 625, 30, 48);
        }
        Create.btn(Main.base, Main.txtNormal, DataText.changeUser, 475, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.changeUser);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With loginMoreIntGoogle at 0 the connect screen opens in mode 16 with "l" (load)
                // set for the Google ID change; otherwise the extra-login screen is shown.
                if (MenuLogin.loginMoreIntGoogle == 0) {
                    Main.facebookOrGoogle = "g";
                    Main.changeGIDsaveOrLoad = "l";
                    MenuConnect.goStart(16);
                } else {
                    MenuLogin.goLoginMoreGoogle();
                }
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.logout, 600, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.logout);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goConfirmation();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.back, 725, 275, 100, 450);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu1.goStart();
            }

        });
        Create.frame(150, 50, 750, 900, 5);

        Create.end();
    }

    static void goConfirmation() {

        // The page code is cleared before building the dialog, unlike goStart, which sets 107
        // after Create.start().
        Main.goPage = 0;
        Create.start();

        Create.frameBackground(350, 50, 300, 900, 5);
        Create.txt(Main.txtLarge, DataText.logout, 350, 50, 100, 900);
        Create.txt(Main.txtNormal, DataText.areYouSure, 450, 75, 100, 850);
        Create.btn(Main.base, Main.txtNormal, DataText.yes, 535, 200, 75, 250);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog covers the asynchronous sign-out and is dismissed in the
                // completion listener, which runs on the activity.
                if (Main.mConnectionProgressDialog != null) {
                    Main.mConnectionProgressDialog.show();
                }
                if (Main.mGoogleSignInClient != null) {
                    Main.mGoogleSignInClient
                        .signOut()
                        .addOnCompleteListener(Main.activity, task -> {
                            Main.googleName = "";
                            Main.googleEmail = "";
                            Main.userGoogleID = "";
                            if (Main.mConnectionProgressDialog != null) {
                                Main.mConnectionProgressDialog.dismiss();
                            }
                            Menu1.goStart();
                        });
                } else {
                    // Without a sign-in client only the name is cleared; email and ID keep their
                    // values.
                    Main.googleName = "";
                    Menu1.goStart();
                }
            }

        });
        Create.btn(Main.base, Main.txtNormal, DataText.no, 535, 550, 75, 250);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" rebuilds the full account screen rather than just closing the dialog.
                goStart();
            }

        });
        Create.frame(350, 50, 300, 900, 5);

        Create.end();
    }

}
