/*
 * Shows the account settings screen in one of two layouts and sends edits to Menu1SettingsChange.
 * goStart picks the recommended layout whenever a recommended change is flagged, a change is in
 * progress, or any of name, country or password still holds a generated default. That layout marks
 * each default field with a change button and each changed one with a check image. Otherwise
 * goStart shows the classic layout, which has change buttons for every field. isChanging keeps
 * later goStart calls on the recommended layout until its bottom button clears it. changeUser
 * offers a Google sign-in switch, share opens a text chooser, and goEnd pops recently created
 * views.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

@SuppressWarnings("all")
public class Menu1Settings2 {

    static String str = "";
    /**
     * Index in Main.btnView of the recommended screen's bottom button. It is captured before that
     * button is created, so it can be relabelled afterwards.
     */
    static int btnBack;
    /**
     * The field the recommended screen sent the player to edit: 1 is name, 2 is country, 3 is
     * password.
     */
    static int method = 3;
    /**
     * goEnd hides this many of the most recently created text, button and image views, then pops
     * them from Create's counters.
     */
    static int txtThisPosition;
    static int btnThisPosition;
    static int imgThisPosition;
    /**
     * Set when the recommended screen is built and cleared by its bottom button; while it is set,
     * goStart keeps rebuilding the recommended screen.
     */
    static boolean isChanging = false;
    /**
     * When true, the recommended screen's bottom button reads later. It leaves to Menu1 or
     * Menu1Start instead of Menu1Settings, and it can be disabled.
     */
    static boolean recommendedChange = false;

    static void goStart() {
        if (!recommendedChange && !isChanging) {
            // The classic layout is used only when nothing is pending and every field has been
            // changed from its default.
            if (isNotRecommendedChange()) {
                classicAccountSettings();
            } else {
                recommendedAccountSettings();
            }
        } else {
            recommendedAccountSettings();
        }
    }

    // true when country, user name and password are all no longer the generated defaults
    static boolean isNotRecommendedChange() {
        boolean notRecommendedChange = true;
        if (Main.userCountry == 0) {
            notRecommendedChange = false;
        }
        // A name counts as generated when removing every "Player" leaves a number strictly between
        // 100000 and 1000000. For example, Player123456 becomes 123456, which is generated.
        // Player42, or a remainder that is not a number, counts as changed; the parse failure is
        // caught.
        if (Main.userName.contains("Player")) {
            String num = Main.userName.replaceAll("Player", "");
            try {
                int number = (Integer.valueOf(num)).intValue();
                if (number > 100000 && number < 1000000) {
                    notRecommendedChange = false;
                }
            } catch (Exception e) {}
        }
        // Same test for the password: every "wg" is removed and a number from 1001 to 9999 counts
        // as generated. For example, wg4821 becomes 4821; wg12wg34 becomes 1234, which also
        // counts.
        if (Main.userPassword.contains("wg")) {
            String num = Main.userPassword.replaceAll("wg", "");
            try {
                int number = (Integer.valueOf(num)).intValue();
                if (number > 1000 && number < 10000) {
                    notRecommendedChange = false;
                }
            } catch (Exception e) {}
        }
        return notRecommendedChange;
    }

    /**
     * Repeats the three checks from isNotRecommendedChange while drawing each row. boolOk ends
     * true only when name, country and password have all been changed.
     */
    static void recommendedAccountSettings() {
        Create.start();
        Main.goPage = 12;
        isChanging = true;
        Create.frameBackground(100, 0, 900, 1000, 5); //frameBig
        Create.txt(Main.txtLarge, DataText.accountSettings, 110, 100, 100, 800); //title
        Create.correctSizeTxt(760, DataText.accountSettings);
        // Each separator sits two units above a text row: 198 above the id at 200, 268 above the
        // name at 270, 458 above the country at 460, and 648 above the password at 650.
        Create.frameLine(0, 198, 1, 998, 5); //frameLineH
        Create.frameLine(0, 268, 1, 998, 5); //frameLineH
        Create.frameLine(0, 458, 1, 998, 5); //frameLineH
        Create.frameLine(0, 648, 1, 998, 5); //frameLineH
        Create.frameLine(0, 838, 1, 998, 5); //frameLineH
        Create.frame(100, 0, 900, 1000, 5); //frameBig
        Create.txt(Main.txtNormal, DataText.userId + ": " + Main.userId, 200, 50, 70, 900); //String
        Create.txt(Main.txtNormal, DataText.username + ": " + Main.userName, 270, 50, 70, 900); //String
        String country = Data.getCountry(Main.userCountry);
        if (country == "") {
            country = "---";
        }
        Create.txt(Main.txtNormal, DataText.country + ": " + country, 460, 50, 70, 900); //String
        Create.txt(Main.txtNormal, DataText.password + ": " + Main.userPassword, 650, 50, 70, 900); //String
        boolean boolOk = true;

        // A generated name gets a change button plus a bubble image; a changed name gets a check
        // image instead.
        if (Main.userName.contains("Player")) {
            String num = Main.userName.replaceAll("Player", "");
            try {
                int number = (Integer.valueOf(num)).intValue();
                if (number > 100000 && number < 1000000) {
                    boolOk = false;
                }
            } catch (Exception e) {}
        }
        if (boolOk) {
            Create.img(R.drawable.edit_checked, 350, 436, 80, 128); //checked
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.change, 380, 350, 60, 300); //button
            Create.correctSizeBtn(285, DataText.change);
            Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // method and Menu1SettingsChange.goPage are both set to the field number
                    // before the editor opens.
                    Menu1Settings2.method = 1;
                    Menu1SettingsChange.goPage = 1;
                    Menu1SettingsChange.goStart();
                }
            });
            Create.img(R.drawable.bubble_edit, 320, 575, 100, 240); //bubbleShine
        }

        // Any nonzero Main.userCountry counts as chosen; only 0 means no country yet.
        int country1 = 0;
        if (Main.userCountry == 0) {
            country1 = 0;
        } else {
            country1 = 1;
        }
        if (country1 != 0) {
            Create.img(R.drawable.edit_checked, 540, 436, 80, 128); //checked
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.change, 570, 350, 60, 300); //button
            Create.correctSizeBtn(285, DataText.change);
            Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Menu1Settings2.method = 2;
                    Menu1SettingsChange.goPage = 2;
                    Menu1SettingsChange.goStart();
                }
            });
            Create.img(R.drawable.bubble_edit, 510, 575, 100, 240); //bubbleShine
        }
        // boolOk now also requires a country; the password check below is the last condition.
        if (country1 == 0) {
            boolOk = false;
        }

        // password stays 1 (changed) unless the "wg" plus number pattern matches.
        int password = 1;
        if (Main.userPassword.contains("wg")) {
            String num = Main.userPassword.replaceAll("wg", "");
            try {
                int number = (Integer.valueOf(num)).intValue();
                if (number > 1000 && number < 10000) {
                    password = 0;
                }
            } catch (Exception e) {}
        }
        if (password == 0) {
            boolOk = false;
        }
        if (password != 0) {
            Create.img(R.drawable.edit_checked, 730, 436, 80, 128); //checked
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.change, 760, 350, 60, 300); //button
            Create.correctSizeBtn(285, DataText.change);
            Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Menu1Settings2.method = 3;
                    Menu1SettingsChange.goPage = 3;
                    Menu1SettingsChange.goStart();
                }
            });
            Create.img(R.drawable.bubble_edit, 700, 575, 100, 240); //bubbleShine
        }

        // Create.btnPosition is the index the next button will take, so btnView[btnBack] is the
        // bottom button created just below.
        btnBack = Create.btnPosition;
        if (recommendedChange) {
            final boolean boolOkF = boolOk;
            // From level 100 up, the later button is greyed out and disabled until every field is
            // changed; below level 100 it can always be pressed.
            if (!boolOk && Main.userLevel >= 100) {
                Create.btn(Main.base_off, Main.txtNormal, DataText.later, 860, 250, 100, 500); //near
                Main.btnView[Create.btnPosition - 1].setEnabled(false);
            } else {
                Create.btn(Main.base, Main.txtNormal, DataText.later, 860, 250, 100, 500); //near
            }
            Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same test runs again in the handler, so a click that still arrives on an
                    // unfinished account does nothing.
                    if (!boolOkF && Main.userLevel >= 100) {
                        return;
                    }
                    recommendedChange = false;
                    isChanging = false;
                    // Leaving clears both flags first, so the next goStart chooses the layout from
                    // the field values alone. Then userXp == 0 goes to Menu1, any other value to
                    // Menu1Start.
                    if (Main.userXp == 0) {
                        Menu1.goStart();
                    } else {
                        Menu1Start.goStart();
                    }
                }
            });
        } else {
            Create.btn(Main.base, Main.txtNormal, DataText.back, 860, 250, 100, 500); //near
            Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    recommendedChange = false;
                    isChanging = false;
                    Menu1Settings.goStart();
                }
            });
        }
        // With all fields changed, the bottom button reads OK, replacing later or back, whichever
        // branch created it.
        if (boolOk) {
            Main.btnView[btnBack].setText(DataText.ok);
        }
        Create.end();
    }

    /**
     * Every field gets a change button whatever its value, plus change-user and back buttons. Only
     * Menu1SettingsChange.goPage records the chosen field here; method and isChanging are left as
     * they are.
     */
    static void classicAccountSettings() {
        Create.start();
        Main.goPage = 12;
        Create.frameBackground(100, 0, 900, 1000, 5); //frameBig
        Create.txt(Main.txtLarge, DataText.accountSettings, 110, 100, 100, 800); //title
        Create.correctSizeTxt(760, DataText.accountSettings);
        Create.frameLine(0, 198, 1, 998, 5); //frameLineH
        Create.frameLine(0, 268, 1, 998, 5); //frameLineH
        Create.frameLine(0, 408, 1, 998, 5); //frameLineH
        Create.frameLine(0, 548, 1, 998, 5); //frameLineH
        Create.frameLine(0, 688, 1, 998, 5); //frameLineH
        Create.frame(100, 0, 900, 1000, 5); //frameBig
        Create.txt(Main.txtNormal, DataText.userId + ": " + Main.userId, 200, 50, 70, 900); //String
        Create.txt(Main.txtNormal, DataText.username + ": " + Main.userName, 270, 50, 70, 900); //String
        String country = Data.getCountry(Main.userCountry);
        if (country == "") {
            country = "---";
        }
        Create.txt(Main.txtNormal, DataText.country + ": " + country, 410, 50, 70, 900); //String
        Create.txt(Main.txtNormal, DataText.password + ": " + Main.userPassword, 550, 50, 70, 900); //String
        Create.btn(Main.base, Main.txtNormal, DataText.changeUser, 720, 250, 100, 500); //near
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                changeUser();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.back, 845, 250, 100, 500); //near
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Menu1Settings.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.change, 340, 350, 60, 300); //button
        Create.correctSizeBtn(285, DataText.change);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Menu1SettingsChange.goPage = 1;
                Menu1SettingsChange.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.change, 480, 350, 60, 300); //button
        Create.correctSizeBtn(285, DataText.change);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Menu1SettingsChange.goPage = 2;
                Menu1SettingsChange.goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.change, 620, 350, 60, 300); //button
        Create.correctSizeBtn(285, DataText.change);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Menu1SettingsChange.goPage = 3;
                Menu1SettingsChange.goStart();
            }
        });
        Create.end();
    }

    /**
     * If no Google name is stored, the first button reads login and starts Google sign-in.
     * Otherwise it reads change and hands off to MenuConnect with the markers "g" and "l".
     */
    static void changeUser() {
        Create.start();
        Main.goPage = 13;
        Create.frameBackground(230, 50, 420, 900, 5); //frameBig
        Create.txt(Main.txtLarge, DataText.changeUser, 230, 100, 100, 800); //title
        Create.correctSizeTxt(760, DataText.changeUser);

        String googleLoginChange = DataText.login;
        if (!Main.googleName.equals("")) {
            googleLoginChange = DataText.change;
        }
        Create.btn(Main.base, Main.txtNormal, googleLoginChange, 350, 275, 100, 450); //btnToRight
        Create.correctSizeBtn(240, googleLoginChange);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A nonzero MenuLogin.loginMoreIntGoogle sends the click to
                // MenuLogin.goLoginMoreGoogle instead.
                if (MenuLogin.loginMoreIntGoogle == 0) {
                    if (Main.googleName.equals("")) {
                        // The progress dialog is shown only if Main has created one, and it stays
                        // up while the sign-in activity runs.
                        if (Main.mConnectionProgressDialog != null) {
                            Main.mConnectionProgressDialog.show();
                        }
                        // The sign-in result returns to the activity under request code 9001;
                        // Main.changeGIDLoad is set on the same click.
                        Intent signInIntent = Main.mGoogleSignInClient.getSignInIntent();
                        Main.activity.startActivityForResult(signInIntent, 9001);
                        Main.changeGIDLoad = true;
                    } else {
                        Main.facebookOrGoogle = "g";
                        Main.changeGIDsaveOrLoad = "l";
                        MenuConnect.goStart(16);
                    }
                } else {
                    MenuLogin.goLoginMoreGoogle();
                }
            }
        });
        // The label is left-aligned and padded 15% of screen width from the left and 5% of height
        // from the top, leaving room for the icon and logo drawn over it. On a 1080 px wide
        // screen, 1080 * 150 / 1000 gives 162 px.
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setPadding(Main.pxW * 150 / 1000, Main.pxH * 50 / 1000, 0, 0);
        Create.img(R.drawable.google_icon, 360, 300, 80, 128); //google_icon
        Create.img(R.drawable.google_logo, 368, 425, 40, 200); //google_logo

        Create.btn(Main.base, Main.txtNormal, DataText.back, 480, 275, 100, 450); //around
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Back goes through goStart, so the layout is chosen again from the current flags.
                goStart();
            }
        });

        Create.frame(230, 50, 420, 900, 5); //frameBig
        Create.end();
    }

    /**
     * Builds a plain-text ACTION_SEND with DataText.shareText and opens it in a chooser titled
     * DataText.share. When ads are on and the first ad view exists, that view is brought to the
     * front first.
     */
    static void share() {
        Main.goPage = 333;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, DataText.shareText);
        if (Main.userAds == 1 && Main.adView[0] != null) {
            Main.adView[0].bringToFront();
        }
        Main.activity.startActivity(Intent.createChooser(sendIntent, DataText.share));
    }

    /**
     * Pops views from the top of Create's three stacks. For example, with btnThisPosition = 2 and
     * btnPosition = 10, buttons 9 and 8 are hidden and lose their listeners, and btnPosition
     * becomes 8. Images and texts are only hidden.
     */
    static void goEnd() {

        for (int i = 0; i < btnThisPosition; i++) {
            Main.btnView[Create.btnPosition - i - 1].setVisibility(View.INVISIBLE);
            Main.btnView[Create.btnPosition - i - 1].setOnClickListener(null);
        }
        Create.btnPosition -= btnThisPosition;
        for (int i = 0; i < imgThisPosition; i++) {
            Main.imgView[Create.imgPosition - i - 1].setVisibility(View.INVISIBLE);
        }
        Create.imgPosition -= imgThisPosition;
        for (int i = 0; i < txtThisPosition; i++) {
            Main.txtView[Create.txtPosition - i - 1].setVisibility(View.INVISIBLE);
        }
        Create.txtPosition -= txtThisPosition;


    }

}
