/*
 * Runs the game's sign-in and new-account screens and the on-screen keyboard used to type into
 * them. The menus (goLogin, goLoginExisting, the stored-account lists, goConfirmation) draw views
 * through Create and hand off to MenuConnect, Menu1 or the Google sign-in intent. The input pages
 * (goLoginID, go1 to go3) and the two connect pages each record how many buttons, images and texts
 * they add, so goEnd can hide exactly those views and rewind Create's counters. The character,
 * space, backspace and delete keys change the shared txtInput and then call set(), which uses
 * intPage to pick the current page's rules for enabling keys and the forward button. set() works
 * on the key indices that keyboard() stored, so the keyboard is built before the first input page,
 * and a page's goEnd must run before the next page is built.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Every member is static, so the class holds a single login flow and a single on-screen keyboard
 * at a time, and each page builder overwrites the shared indices that earlier pages used.
 */
public class MenuLogin {

    /**
     * intPage chooses the branch of set(): -1 for screens with no typing, 0 for user ID plus
     * password, 1 for the username, 2 for the country, 3 for the password and 4 while registration
     * runs. The three ThisPosition fields first hold Create's counters at the start of a page and
     * then the number of views it added. shift is 1 while letter keys show capitals and 0 for
     * lower case.
     */
    static int intPage, btnThisPosition, imgThisPosition, txtThisPosition,
            shift, keyboardMode, loginMoreIntFacebook, loginMoreIntGoogle;

    /**
     * txtInput is the text typed on the current input page; loginIdConnect and
     * loginPasswordConnect are the two halves split from it on the user ID page, and loginName,
     * loginPassword and loginCountry gather the answers of the registration pages.
     */
    static String txtInput, loginIdConnect = "", loginPasswordConnect = "", loginName = "", loginPassword = "",
            loginCountry = "";

    static int isLoginNow = 1;

    /**
     * Resets the typing state before showing the first menu: shift starts at 1 because keyboard()
     * builds its letter keys with capital labels, and txtInput is emptied so set() starts from no
     * text.
     */
    static void goStart() {
        isLoginNow = 1;
        Main.goPage = 0;
        intPage = 0;
        txtInput = "";
        shift = 1;
        goLogin();
    }

    /**
     * Indices into Main.txtView and Main.btnView for the page now on screen: the main input text,
     * the second input text (user ID page only), the red hint line, and the back and forward
     * buttons. Each page builder rebinds them, so listeners and set() always act on the page built
     * most recently.
     */
    static int txtInput1, txtInput2, txtRedField, btnLeft, btnRight;

    /**
     * First menu: a choice between creating a new account and signing in to an existing one. It is
     * framed by Create.start() and Create.end(), unlike the input pages, which add their views on
     * top of the keyboard's and remove them through goEnd.
     */
    static void goLogin() {
        Create.start();
        intPage = -1;
        Create.frameBackground(300, 50, 400, 900, 5);
        Create.txt(Main.txtLarge, DataText.userLogin, 300, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.userLogin);
        Create.btn(Main.base, Main.txtNormal, DataText.newUser, 400, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.newUser);
        // Create.btnPosition has already moved past the new button, so btnPosition - 1 is the
        // button just created; every listener and style call after a Create.btn in this class uses
        // the same idiom.
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // nextInt(900000) gives 0 to 899999, so adding 100000 always yields a six-digit
                // suffix, from Player100000 to Player999999.
                Random random = new SecureRandom();
                loginName = "Player" + (random.nextInt(900000) + 100000);
                StringBuilder password = new StringBuilder("wg");
                // The password is wg followed by twelve random digits, 14 characters in all.
                for (int i = 0; i < 12; i++) password.append(random.nextInt(10));
                loginPassword = password.toString();
                loginCountry = "";
                // The country is cleared before MenuConnect takes over, so a value left from an
                // earlier registration attempt is not sent with the generated account.
                MenuConnect.goStart(17);
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.existingUser, 525, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.userId);
        // Existing users reach a second menu instead of signing in straight away.
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                goLoginExisting();
            }
        });
        Create.frame(300, 50, 400, 900, 5);
        Create.end();
    }

    /**
     * Second menu: Google sign-in, entry by user ID and password, or back to the first menu.
     */
    static void goLoginExisting() {
        Create.start();
        intPage = -1;
        Create.frameBackground(225, 50, 550, 900, 5);
        Create.txt(Main.txtLarge, DataText.userLogin, 225, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.userLogin);
        String loginS = DataText.login;
        // Interning the name makes == compare contents, because string literals are interned; the
        // label reads login while no Google name is known and change once one is.
        if (Main.googleName.intern() != "") loginS = DataText.change;
        Create.btn(Main.base, Main.txtNormal, loginS, 335, 275, 100, 450);
        Create.correctSizeBtn(240, loginS);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // When Google accounts are stored the list screen opens instead. Otherwise, with
                // no Google name yet, the sign-in intent is launched; with a known name,
                // MenuConnect is started with the g provider flag and the l mode.
                if (loginMoreIntGoogle == 0) {
                    if (Main.googleName == null || Main.googleName.equals("")) {
                        // The progress dialog is shown only if one exists; the sign-in result
                        // comes back to the activity under request code 9001, so the activity's
                        // result handling has to use the same code.
                        if (Main.mConnectionProgressDialog != null) Main.mConnectionProgressDialog.show();
                        Intent signInIntent = Main.mGoogleSignInClient.getSignInIntent();
                        Main.activity.startActivityForResult(signInIntent, 9001);
                        Main.changeGIDLoad = true;
                    } else {
                        Main.facebookOrGoogle = "g";
                        Main.changeGIDsaveOrLoad = "l";
                        MenuConnect.goStart(16);
                    }
                } else goLoginMoreGoogle();
            }
        });
        // Left gravity and a left padding of 150/1000 of the screen width move the label to the
        // right, and the 5% top padding moves it down, leaving room for the icon and logo placed
        // inside the button's area just below.
        Main.btnView[Create.btnPosition - 1].setGravity(Gravity.LEFT);
        Main.btnView[Create.btnPosition - 1].setPadding(150 * Main.pxW / 1000, 5 * Main.pxH / 100, 0, 0);
        Create.img(R.drawable.google_icon, 345, 300, 80, 128);
        Create.img(R.drawable.google_logo, 358, 425, 40, 200);
        // Entry by numeric user ID and password, typed on the on-screen keyboard.
        Create.btn(Main.base, Main.txtNormal, DataText.userId, 470, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.userId);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Same resets as goStart. keyboard() then builds the keys before goLoginID,
                // because the set() call at the end of goLoginID enables and greys keys through
                // the indices keyboard() stores.
                isLoginNow = 1;
                Main.goPage = 0;
                intPage = 0;
                txtInput = "";
                shift = 1;
                keyboard();
                goLoginID();
            }
        });
        // Back redraws the first menu; this menu keeps no typing state, so nothing needs clearing.
        Create.btn(Main.base, Main.txtNormal, DataText.back, 610, 275, 100, 450);
        Create.correctSizeBtn(400, DataText.userId);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                goLogin();
            }
        });
        Create.frame(225, 50, 550, 900, 5);
        Create.end();
    }

    /**
     * Up to seven stored accounts per provider, each a colon-separated record: field 1 is an
     * integer passed to Data.getCountryFlag, fields 0 and 2 are shown as text, and fields 3 and 4
     * are the user ID and password used to switch accounts. loginMoreIntFacebook and
     * loginMoreIntGoogle count the filled slots from index 0.
     */
    static String[] loginMoreFacebook = new String[7];
    static String[] loginMoreGoogle = new String[7];

    /**
     * Lists the stored Facebook accounts, each with its own login button, or falls back to goStart
     * when none are stored.
     */
    static void goLoginMoreFacebook() {
        if (loginMoreIntFacebook == 0) goStart();
        else {
            Create.start();
            intPage = -1;
            Create.frameBackground(195, 50, 615, 900, 5);
            Create.txt(Main.txtLarge, DataText.userLogin, 195, 100, 100, 800);
            Create.correctSizeTxt(760, DataText.userLogin);
            // Each record is split again for every field it reads; a record with fewer than five
            // fields makes the split index fail when that field is reached, either here or in the
            // click handler.
            for (int i = 0; i < loginMoreIntFacebook; i++) {
                // getIdentifier returns 0 when no drawable has the given name, so the flag name
                // with f appended is tried first and the plain flag name is the fallback.
                int id = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(loginMoreFacebook[i].split(":")[1])) + "f", "drawable", Main.context.getPackageName());
                if (id == 0)
                    id = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(loginMoreFacebook[i].split(":")[1])), "drawable", Main.context.getPackageName());
                // Rows are 70 units apart from 295: row 0 sits at 295 and row 6 at 715, so seven
                // rows fill the frame that starts at 195 and is 615 tall.
                Create.img(id, 307 + i * 70, 170, 46, 110);
                Create.txt(Main.txtNormal, loginMoreFacebook[i].split(":")[0], 295 + i * 70, 70, 70, 100);
                Create.txt(Main.txtNormal, loginMoreFacebook[i].split(":")[2], 295 + i * 70, 295, 70, 300);
                // The name column is left-aligned and vertically centred, so names of different
                // lengths line up beside the flags.
                Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                Create.btn(Main.base, Main.txtNormal, DataText.login, 300 + i * 70, 600, 60, 300);
                Create.correctSizeBtn(250, DataText.login);
                // The loop variable i changes on each pass, so the listener captures the final
                // copy n; without it the anonymous class would not compile.
                final int n = i;
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // When the row is the account already in use, no reconnect is needed and
                        // the main menu opens; interning lets == compare the two IDs by content.
                        if (Main.userId.intern() == loginMoreFacebook[n].split(":")[3].intern()) {
                            Menu1.goStart();
                        } else {
                            // Otherwise the stored ID and password become the current ones,
                            // Main.changeUser() runs, and MenuConnect connects with them.
                            Main.userId = loginMoreFacebook[n].split(":")[3];
                            Main.userPassword = loginMoreFacebook[n].split(":")[4];
                            Main.changeUser();
                            MenuConnect.goStart(1);
                        }
                    }
                });
            }
            // Separators are drawn for all seven row slots, whether or not a slot holds an
            // account.
            for (int i = 0; i < 7; i++)
                Create.frameLine(0, 295 + i * 70, 50, 900, 5);
            // The new-user button sits at 722, just below row 6, and is created only while a slot
            // is free; with seven accounts stored there is no button.
            if (loginMoreIntFacebook < 7) {
                Create.btn(Main.base, Main.txtNormal, DataText.newUser, 722, 350, 60, 300);
                Create.correctSizeBtn(275, DataText.newUser);
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // A new account needs confirmation first; f tells goConfirmation to come
                        // back to this list if the user answers No.
                        goConfirmation("f");
                    }
                });
            }
            Create.frame(195, 50, 615, 900, 5);
            Create.end();
        }
    }

    /**
     * Mirrors the Facebook list over loginMoreGoogle and loginMoreIntGoogle. It is also reached
     * from the Google button of goLoginExisting whenever at least one Google account is stored.
     */
    static void goLoginMoreGoogle() {
        // With no stored Google account the flow goes back to the start menu, as the Facebook list
        // does.
        if (loginMoreIntGoogle == 0) goStart();
        else {
            Create.start();
            intPage = -1;
            Create.frameBackground(195, 50, 615, 900, 5);
            Create.txt(Main.txtLarge, DataText.userLogin, 195, 100, 100, 800);
            Create.correctSizeTxt(760, DataText.userLogin);
            for (int i = 0; i < loginMoreIntGoogle; i++) {
                int id = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(loginMoreGoogle[i].split(":")[1])) + "f", "drawable", Main.context.getPackageName());
                if (id == 0)
                    id = Main.context.getResources().getIdentifier(Data.getCountryFlag(Integer.valueOf(loginMoreGoogle[i].split(":")[1])), "drawable", Main.context.getPackageName());
                Create.img(id, 307 + i * 70, 170, 46, 110);
                Create.txt(Main.txtNormal, loginMoreGoogle[i].split(":")[0], 295 + i * 70, 70, 70, 100);
                Create.txt(Main.txtNormal, loginMoreGoogle[i].split(":")[2], 295 + i * 70, 295, 70, 300);
                Main.txtView[Create.txtPosition - 1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                Create.btn(Main.base, Main.txtNormal, DataText.login, 300 + i * 70, 600, 60, 300);
                Create.correctSizeBtn(250, DataText.login);
                final int n = i;
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Same rule as in the Facebook list: selecting the current account opens
                        // Menu1 without reconnecting.
                        if (Main.userId.intern() == loginMoreGoogle[n].split(":")[3].intern()) {
                            Menu1.goStart();
                        } else {
                            Main.userId = loginMoreGoogle[n].split(":")[3];
                            Main.userPassword = loginMoreGoogle[n].split(":")[4];
                            Main.changeUser();
                            MenuConnect.goStart(1);
                        }
                    }
                });
            }
            for (int i = 0; i < 7; i++)
                Create.frameLine(0, 295 + i * 70, 50, 900, 5);
            // Shown only while fewer than seven Google accounts are stored; g makes a No in
            // goConfirmation return to this list.
            if (loginMoreIntGoogle < 7) {
                Create.btn(Main.base, Main.txtNormal, DataText.newUser, 722, 350, 60, 300);
                Create.correctSizeBtn(400, DataText.newUser);
                Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        goConfirmation("g");
                    }
                });
            }
            Create.frame(195, 50, 615, 900, 5);
            Create.end();
        }
    }

    /**
     * Asks whether to create a new account. Yes goes to goStart; No goes back to the Google list
     * for g, the Facebook list for f, and Menu1 for any other value.
     */
    static void goConfirmation(final String strF) {
        Create.start();
        Create.frameBackground(350, 50, 300, 900, 5);
        Create.txt(Main.txtLarge, DataText.newUser, 350, 50, 100, 900);
        Create.txt(Main.txtNormal, DataText.areYouSure, 450, 75, 100, 850);
        Create.btn(Main.base, Main.txtNormal, DataText.yes, 535, 200, 75, 250);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                goStart();
            }
        });
        Create.btn(Main.base, Main.txtNormal, DataText.no, 535, 550, 75, 250);
        Main.btnView[Create.btnPosition - 1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The literals are interned, so interning strF lets == act as an equality test
                // here.
                if (strF.intern() == "g") goLoginMoreGoogle();
                else if (strF.intern() == "f") goLoginMoreFacebook();
                else Menu1.goStart();
            }
        });
        Create.frame(350, 50, 300, 900, 5);
        Create.end();
    }

    /**
     * User ID and password page. A single input string holds both: its first ten characters are
     * the ID, shown in the large field, and the rest is the password, shown in the smaller field
     * below. The page adds its views after the keyboard's without calling Create.start(), and
     * records how many it added for goEnd.
     */
    static void goLoginID() {
        // Counters before the page is built; the last three lines of the method turn them into
        // counts.
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        intPage = 0;

        // Page frame, title, then two framed input fields, each drawn as background, text and
        // outline.
        Create.frameBackground(100, 0, 480, 1000, 5);
        Create.txt(Main.txtLarge, DataText.userLogin, 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.userLogin);

        Create.frameBackground(200, 45, 75, 900, 2);
        // txtPosition is read before Create.txt, so it is the index the new text is about to take;
        // the same read-then-create order binds every stored index in this class.
        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtLarge, "", 200, 50, 70, 900);
        Create.frame(200, 45, 75, 900, 2);
        Create.frameBackground(290, 45, 75, 900, 2);
        txtInput2 = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 290, 50, 70, 900);
        Create.frame(290, 45, 75, 900, 2);
        // Red hint line below the fields; set() rewrites it to ask for the ID or the password
        // depending on how much has been typed.
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "*" + DataText.userId, 365, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        // Back sits on the left half and login on the right half of the same row.
        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 440, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.back);
        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.login, 440, 510, 100, 440);
        // Login starts disabled and greyed; set() enables it once 14 characters are typed.
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        Create.frame(100, 0, 480, 1000, 5);
        set();
        // Clears the input, removes this page's views, then redraws the first menu; the keyboard's
        // views were created before this page and are not part of its counts.
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                txtInput = "";
                goEnd();
                goLogin();
            }
        });
        // Enabled only at 14 or more characters, so substring(0, 10) always has ten characters to
        // take. Example: 1234567890abcd gives ID 1234567890 and password abcd.
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginIdConnect = txtInput.substring(0, 10);
                loginPasswordConnect = txtInput.substring(10, txtInput.length());
                goEnd();
                goLoginConnect();
            }
        });
        // The saved start counters become the number of buttons, images and texts this page added,
        // which goEnd subtracts.
        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * Index of the loading image on the connect pages, so Try again can show it again.
     */
    static int imgLoading;

    /**
     * Waiting page for a user ID login: it shows the connecting text and a loading image, starts
     * the RunLogin waiting and login threads, and creates both buttons disabled.
     */
    static void goLoginConnect() {
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        // -1 makes set() disable every key, since nothing is typed on this page.
        intPage = -1;

        Create.frameBackground(100, 0, 480, 1000, 5);
        Create.txt(Main.txtLarge, DataText.userLogin, 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.userLogin);

        // On this page txtInput1 points at the status text rather than an input field; Try again
        // writes connecting back through it.
        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtNormal, DataText.connecting, 250, 45, 75, 900);
        imgLoading = Create.imgPosition;
        Create.img(R.drawable.loading1, 325, 468, 40, 64);
        // The red line is empty at first and sits just under the status text.
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 280, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 440, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.newUser);
        // Back starts disabled as well as Try again, so the page cannot be left while the first
        // attempt is running.
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.tryAgain, 440, 510, 100, 440);
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);

        Create.frame(100, 0, 480, 1000, 5);

        // boolRun is set before either thread starts. The waiting and login threads come from two
        // separate RunLogin objects.
        RunLogin.boolRun = true;
        new RunLogin().waiting.start();
        new RunLogin().login.start();

        set();

        // Clears the input and this page's views, then returns to the first menu.
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                txtInput = "";
                goEnd();
                goLogin();
            }
        });
        // Try again puts the page back into its just-built state: the red line is cleared, the
        // status reads connecting, the loading image is visible and both buttons are disabled, and
        // then new RunLogin threads start.
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Main.txtView[txtRedField].setText("");
                Main.txtView[txtInput1].setText(DataText.connecting);
                Main.imgView[imgLoading].setVisibility(View.VISIBLE);

                Create.setBtnImage(btnLeft, R.drawable.blue_button_off);
                Main.btnView[btnLeft].setEnabled(false);
                Create.setBtnImage(btnRight, R.drawable.blue_button_off);
                Main.btnView[btnRight].setEnabled(false);

                RunLogin.boolRun = true;
                new RunLogin().waiting.start();
                new RunLogin().login.start();
            }
        });

        // Counts for goEnd; the listeners above read the index fields when they run, not when they
        // were created.
        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * First registration step: the username. loginName is cleared so an earlier answer does not
     * stay behind.
     */
    static void go1() {
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        // 1 selects the username rules in set(), including the automatic capital for the first
        // letter.
        intPage = 1;
        loginName = "";
        txtInput = "";

        Create.frameBackground(100, 0, 420, 1000, 5);
        Create.txt(Main.txtLarge, DataText.newUser + ": 1/3", 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.newUser + ": 1/3");

        Create.frameBackground(200, 45, 75, 900, 2);
        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 200, 50, 70, 900);
        Create.frame(200, 45, 75, 900, 2);
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "*" + DataText.username, 280, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        // Next starts disabled until set() sees at least two characters.
        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 360, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.back);
        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.next, 360, 510, 100, 440);
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        Create.frame(100, 0, 420, 1000, 5);

        set();
        // The typed name is kept in loginName even when going back, then the page is removed and
        // the first menu redrawn.
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginName = txtInput;
                txtInput = "";
                goEnd();
                goLogin();
                // Each step of the new-user path is reported once: the event fires only while the
                // stored step number is lower, then the number is raised and saved, so repeated
                // visits send nothing. Back here records step 2, and Next records 3.
                if (Main.infoStartTracker < 2) {
                    Data.tracker("Start Game", "LoginMenu 1.2.212");
                    Main.infoStartTracker = 2;
                    Main.saveAll(12);
                }
            }
        });
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Next stores the name before txtInput is cleared, because go2 starts with an
                // empty input.
                loginName = txtInput;
                txtInput = "";
                goEnd();
                go2();
                if (Main.infoStartTracker < 3) {
                    Data.tracker("Start Game", "Username 1.2.212");
                    Main.infoStartTracker = 3;
                    Main.saveAll(12);
                }
            }
        });

        // Counts for goEnd.
        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * Indices of the five suggestion buttons and the flag images beside them on the country page.
     */
    static int btnCountry1, imgCountry1, btnCountry2, imgCountry2, btnCountry3, imgCountry3, btnCountry4, imgCountry4, btnCountry5, imgCountry5;
    /**
     * Country names shown on the five suggestion buttons; slot k belongs to btnCountry(k+1), and a
     * click copies that slot into loginCountry.
     */
    static String[] arrPredictCountry = {"", "", "", "", ""};

    /**
     * Second registration step: the country. The typed text is used to search, and a country is
     * accepted only by tapping one of the five suggestion rows.
     */
    static void go2() {
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        intPage = 2;
        // loginCountry is cleared so the page opens with no choice made.
        loginCountry = "";
        txtInput = "";

        Create.frameBackground(100, 0, 485, 1000, 5);
        Create.txt(Main.txtLarge, DataText.newUser + ": 2/3", 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.newUser + ": 2/3");

        Create.frameBackground(175, 45, 75, 900, 2);
        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 175, 50, 70, 900);
        Create.frame(175, 45, 75, 900, 2);
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "*" + DataText.countryState, 325, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        // Suggestion rows 1, 2 and 3 sit at 250, 320 and 390, and rows 4 and 5 at 285 and 355,
        // halfway between them; each button is 70 tall.
        btnCountry1 = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, "", 250, 50, 70, 900);
        // Suggestion buttons start hidden; set() hides them again whenever the input is emptied.
        Main.btnView[btnCountry1].setVisibility(View.INVISIBLE);
        Main.btnView[btnCountry1].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // A left padding of a fifth of the screen width keeps the country name clear of the flag
        // image placed at the start of the row.
        Main.btnView[btnCountry1].setPadding(20 * Main.pxW / 100, 0, 0, 0);
        imgCountry1 = Create.imgPosition;
        // Resource 0 creates the image slot with no picture; set() and countryReset() also reset
        // flags to 0 to blank them.
        Create.img(0, 255, 85, 60, 144);
        btnCountry2 = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, "", 320, 50, 70, 900);
        Main.btnView[btnCountry2].setVisibility(View.INVISIBLE);
        Main.btnView[btnCountry2].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Main.btnView[btnCountry2].setPadding(20 * Main.pxW / 100, 0, 0, 0);
        imgCountry2 = Create.imgPosition;
        Create.img(0, 325, 85, 60, 144);
        btnCountry3 = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, "", 390, 50, 70, 900);
        Main.btnView[btnCountry3].setVisibility(View.INVISIBLE);
        Main.btnView[btnCountry3].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Main.btnView[btnCountry3].setPadding(20 * Main.pxW / 100, 0, 0, 0);
        imgCountry3 = Create.imgPosition;
        Create.img(0, 395, 85, 60, 144);
        btnCountry4 = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, "", 285, 50, 70, 900);
        Main.btnView[btnCountry4].setVisibility(View.INVISIBLE);
        Main.btnView[btnCountry4].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Main.btnView[btnCountry4].setPadding(20 * Main.pxW / 100, 0, 0, 0);
        imgCountry4 = Create.imgPosition;
        Create.img(0, 290, 85, 60, 144);
        btnCountry5 = Create.btnPosition;
        Create.btn(Main.btn_white_click, Main.txtNormal, "", 355, 50, 70, 900);
        Main.btnView[btnCountry5].setVisibility(View.INVISIBLE);
        Main.btnView[btnCountry5].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Main.btnView[btnCountry5].setPadding(20 * Main.pxW / 100, 0, 0, 0);
        imgCountry5 = Create.imgPosition;
        Create.img(0, 360, 85, 60, 144);

        // Back and Next lie below the suggestion area, at 460.
        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 460, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.back);
        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.next, 460, 510, 100, 440);
        // Next starts disabled; set() disables it again on every keystroke, and only
        // countryReset() enables it.
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        Create.frame(100, 0, 485, 1000, 5);

        set();
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                txtInput = "";
                goEnd();
                go1();
            }
        });
        // Next does not read txtInput, because loginCountry already holds the chosen suggestion;
        // the tracker records step 4 once.
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                goEnd();
                go3();
                if (Main.infoStartTracker < 4) {
                    Data.tracker("Start Game", "Country 1.2.212");
                    Main.infoStartTracker = 4;
                    Main.saveAll(12);
                }
            }
        });
        // Each suggestion button copies its slot of arrPredictCountry into loginCountry and then
        // locks the keyboard through countryReset().
        Main.btnView[btnCountry1].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginCountry = arrPredictCountry[0];
                countryReset();
            }
        });
        Main.btnView[btnCountry2].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginCountry = arrPredictCountry[1];
                countryReset();
            }
        });
        Main.btnView[btnCountry3].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginCountry = arrPredictCountry[2];
                countryReset();
            }
        });
        Main.btnView[btnCountry4].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginCountry = arrPredictCountry[3];
                countryReset();
            }
        });
        Main.btnView[btnCountry5].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginCountry = arrPredictCountry[4];
                countryReset();
            }
        });

        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * Third registration step: the password, typed in lower case and at least four characters
     * long.
     */
    static void go3() {
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        intPage = 3;
        // loginPassword is cleared so a password from an earlier pass does not stay behind.
        loginPassword = "";
        txtInput = "";

        Create.frameBackground(100, 0, 420, 1000, 5);
        Create.txt(Main.txtLarge, DataText.newUser + ": 3/3", 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.newUser + ": 3/3");

        Create.frameBackground(200, 45, 75, 900, 2);
        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 200, 50, 70, 900);
        Create.frame(200, 45, 75, 900, 2);
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "*" + DataText.password, 280, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 360, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.back);
        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.next, 360, 510, 100, 440);
        // Next is disabled until set() counts four characters.
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        Create.frame(100, 0, 420, 1000, 5);

        set();
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                txtInput = "";
                goEnd();
                go2();
            }
        });
        // Next stores the password, removes this page and starts registration; the tracker records
        // step 5 once.
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                loginPassword = txtInput;
                txtInput = "";
                goEnd();
                goRegisterConnect();
                if (Main.infoStartTracker < 5) {
                    Data.tracker("Start Game", "Password 1.2.212");
                    Main.infoStartTracker = 5;
                    Main.saveAll(12);
                }
            }
        });

        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * Waiting page for registration: shows the connecting text and a loading image, and starts the
     * RunLogin waiting and register threads.
     */
    static void goRegisterConnect() {
        btnThisPosition = Create.btnPosition;
        imgThisPosition = Create.imgPosition;
        txtThisPosition = Create.txtPosition;
        // 4 makes set() disable all keys while registration runs.
        intPage = 4;

        Create.frameBackground(100, 0, 480, 1000, 5);
        Create.txt(Main.txtLarge, DataText.newUser, 100, 100, 100, 800);
        Create.correctSizeTxt(760, DataText.newUser);

        txtInput1 = Create.txtPosition;
        Create.txt(Main.txtNormal, DataText.connecting, 250, 45, 75, 900);
        imgLoading = Create.imgPosition;
        Create.img(R.drawable.loading1, 325, 468, 40, 64);
        txtRedField = Create.txtPosition;
        Create.txt(Main.txtNormal, "", 280, 45, 75, 900);
        Main.txtView[txtRedField].setTextColor(Color.parseColor("#CC0000"));

        // Back and Try again are both created disabled, so the page stays up while the first
        // attempt runs.
        btnLeft = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.back, 440, 50, 100, 440);
        Create.correctSizeBtn(400, DataText.back);
        // Back disabled here means the page cannot return to go3 until the button is enabled
        // again.
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        btnRight = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.tryAgain, 440, 510, 100, 440);
        Main.btnView[Create.btnPosition - 1].setEnabled(false);
        Create.setBtnImage(Create.btnPosition - 1, R.drawable.blue_button_off);
        Create.frame(100, 0, 480, 1000, 5);

        // boolRun is set before either thread starts, as on the login connect page.
        RunLogin.boolRun = true;
        new RunLogin().waiting.start();
        new RunLogin().register.start();

        set();
        // Back returns to the password page, which clears loginPassword and asks for it again.
        Main.btnView[btnLeft].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                txtInput = "";
                goEnd();
                go3();
            }
        });
        // Try again resets the status, shows the loading image, disables both buttons and starts
        // new waiting and register threads, the same way the login connect page retries.
        Main.btnView[btnRight].setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Main.txtView[txtRedField].setText("");
                Main.txtView[txtInput1].setText(DataText.connecting);
                Main.imgView[imgLoading].setVisibility(View.VISIBLE);

                Create.setBtnImage(btnLeft, R.drawable.blue_button_off);
                Main.btnView[btnLeft].setEnabled(false);
                Create.setBtnImage(btnRight, R.drawable.blue_button_off);
                Main.btnView[btnRight].setEnabled(false);

                RunLogin.boolRun = true;
                new RunLogin().waiting.start();
                new RunLogin().register.start();
            }
        });

        // Counts for goEnd.
        btnThisPosition = Create.btnPosition - btnThisPosition;
        imgThisPosition = Create.imgPosition - imgThisPosition;
        txtThisPosition = Create.txtPosition - txtThisPosition;
    }

    /**
     * Enables and disables keys and the forward button for the current page, based on intPage and
     * txtInput. It runs after every change to txtInput and once when each page is built.
     */
    static void set() {
        switch (intPage) {
            // Screens with no typing: every key group is disabled.
            case -1:
                numbersShow(false);
                lettersShow(false);
                shiftShow(false);
                deleteShow(false);
                spaceShow(false);
                backspaceShow(false);
                break;
            case 0:
                // Login needs at least 14 characters: a ten-digit ID plus a password of four or
                // more characters. Reaching 14 also clears the red hint.
                if (txtInput.length() < 14) {
                    Main.btnView[btnRight].setEnabled(false);
                    Create.setBtnImage(btnRight, R.drawable.blue_button_off);
                } else {
                    Main.btnView[btnRight].setEnabled(true);
                    Create.setBtnImage(btnRight, Main.base);
                    Main.txtView[txtRedField].setText("");
                }
                // Up to ten characters only the ID exists, so the large field mirrors the input
                // and the small field stays empty.
                if (txtInput.length() < 11) {
                    Main.txtView[txtInput1].setText(txtInput);
                    Main.txtView[txtInput2].setText("");
                    // Empty input allows digits only; delete and backspace are disabled because
                    // backspace on an empty string would call substring(0, -1).
                    if (txtInput.intern() == "") {
                        numbersShow(true);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(false);
                        spaceShow(false);
                        backspaceShow(false);
                    } else {
                        // Between one and nine digits: still digits only, now with delete and
                        // backspace.
                        numbersShow(true);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                    }
                    // At exactly ten digits the ID is complete. Letters are enabled and set to
                    // lower case for the password, and the hint asks for the password. Example:
                    // after 0123456789, the next key press can be a letter.
                    if (txtInput.length() == 10) {
                        Main.txtView[txtInput2].setText("");
                        numbersShow(true);
                        lettersShow(true);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                        // shift() toggles, so it is called only when capitals are showing; calling
                        // it at 0 would switch to capitals instead.
                        if (shift == 1) shift();
                        Main.txtView[txtRedField].setText("*" + DataText.password);
                    } else {
                        Main.txtView[txtRedField].setText("*" + DataText.userId);
                    }
                    break;
                } else {
                    // From eleven characters on, the small field shows everything after the ID;
                    // the large field keeps the ID it was given when the length was ten.
                    Main.txtView[txtInput2].setText(txtInput.substring(10, txtInput.length()));
                    numbersShow(true);
                    lettersShow(true);
                    shiftShow(false);
                    deleteShow(true);
                    spaceShow(false);
                    backspaceShow(true);
                    // The hint keeps asking for the password until length 14, where the branch at
                    // the top of this case clears it.
                    if (txtInput.length() < 14) {
                        Main.txtView[txtRedField].setText("*" + DataText.password);
                    }
                    // At 25 characters, a ten-character ID plus a fifteen-character password, only
                    // delete and backspace stay enabled.
                    if (txtInput.length() > 24) {
                        numbersShow(false);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                        break;
                    }
                }
                break;
            case 1:
                // Automatic capital for the first letter. The field still shows the previous text,
                // so on the first key press shift goes from 1 to 0. Example: typing a on an empty
                // page shows A, then the keys turn lower case.
                if (shift == 1 && Main.txtView[txtInput1].getText().toString().intern() == "") shift();
                // When the input is emptied again, capitals return, so the next first letter is
                // capitalised too.
                if (shift == 0 && txtInput.intern() == "") shift();
                Main.txtView[txtInput1].setText(txtInput);

                // Next needs at least two characters; below that the hint asks for a username.
                if (txtInput.length() > 1) {
                    Main.btnView[btnRight].setEnabled(true);
                    Create.setBtnImage(btnRight, Main.base);
                    Main.txtView[txtRedField].setText("");
                } else {
                    Main.btnView[btnRight].setEnabled(false);
                    Create.setBtnImage(btnRight, R.drawable.blue_button_off);
                    Main.txtView[txtRedField].setText("*" + DataText.username);
                }

                // An empty username may start only with a letter: digits, space, delete and
                // backspace are disabled.
                if (txtInput.intern() == "") {
                    numbersShow(false);
                    lettersShow(true);
                    shiftShow(true);
                    deleteShow(false);
                    spaceShow(false);
                    backspaceShow(false);
                    break;
                } else {
                    // At 25 characters only delete and backspace remain, which caps the username
                    // at 25.
                    if (txtInput.length() > 24) {
                        numbersShow(false);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                        break;
                    } else {
                        // After a space the space key is disabled, so a name never holds two
                        // spaces in a row.
                        if (txtInput.charAt(txtInput.length() - 1) == ' ') {
                            numbersShow(true);
                            lettersShow(true);
                            shiftShow(true);
                            deleteShow(true);
                            spaceShow(false);
                            backspaceShow(true);
                            break;
                        } else {
                            numbersShow(true);
                            lettersShow(true);
                            shiftShow(true);
                            deleteShow(true);
                            spaceShow(true);
                            backspaceShow(true);
                        }
                    }
                }
                break;
            // Country: the typed text searches for countries, and Next stays disabled until a
            // suggestion is tapped.
            case 2:
                // The country is typed in capitals; shift() runs only when lower case is showing,
                // because it toggles.
                if (shift == 0) shift();
                // loginCountry follows the typed text, so any key press after picking a suggestion
                // replaces the choice.
                loginCountry = txtInput;
                Main.txtView[txtInput1].setText(txtInput);

                // Next is disabled on every keystroke; only countryReset(), reached by tapping a
                // suggestion, enables it.
                Main.btnView[btnRight].setEnabled(false);
                Create.setBtnImage(btnRight, R.drawable.blue_button_off);

                // Empty input: the hint returns, every suggestion button is hidden and every flag
                // blanked, and only letters are enabled.
                if (txtInput.intern() == "") {
                    Main.txtView[txtRedField].setText("*" + DataText.countryState);
                    Main.btnView[btnCountry1].setVisibility(View.INVISIBLE);
                    Create.setImage(imgCountry1, 0);
                    Main.btnView[btnCountry2].setVisibility(View.INVISIBLE);
                    Create.setImage(imgCountry2, 0);
                    Main.btnView[btnCountry3].setVisibility(View.INVISIBLE);
                    Create.setImage(imgCountry3, 0);
                    Main.btnView[btnCountry4].setVisibility(View.INVISIBLE);
                    Create.setImage(imgCountry4, 0);
                    Main.btnView[btnCountry5].setVisibility(View.INVISIBLE);
                    Create.setImage(imgCountry5, 0);

                    numbersShow(false);
                    lettersShow(true);
                    shiftShow(false);
                    deleteShow(false);
                    spaceShow(false);
                    backspaceShow(false);
                    break;
                } else {
                    // At 21 characters letters and space are disabled. The search still runs on
                    // the text typed so far.
                    if (txtInput.length() > 20) {
                        // A new RunSearch search thread starts on every change to a non-empty
                        // input.
                        new RunSearch().loginPrediction1.start();
                        numbersShow(false);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                        break;
                    } else {
                        // Ends in a space: the space key is disabled so two spaces cannot follow
                        // each other. Digits are never enabled on this page.
                        if (txtInput.charAt(txtInput.length() - 1) == ' ') {
                            new RunSearch().loginPrediction1.start();
                            numbersShow(false);
                            lettersShow(true);
                            shiftShow(false);
                            deleteShow(true);
                            spaceShow(false);
                            backspaceShow(true);
                            break;
                        } else {
                            new RunSearch().loginPrediction1.start();
                            numbersShow(false);
                            lettersShow(true);
                            shiftShow(false);
                            deleteShow(true);
                            spaceShow(true);
                            backspaceShow(true);
                        }
                    }
                }
                break;
            // Password: lower case only, with at least four characters.
            case 3:
                // Forces lower case; the Latin shift key is disabled in every branch below, so it
                // cannot be switched back.
                if (shift == 1) shift();
                Main.txtView[txtInput1].setText(txtInput);

                // Four or more characters enable Next and clear the hint.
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

                // Empty password: digits and letters only, since there is nothing to delete.
                if (txtInput.intern() == "") {
                    numbersShow(true);
                    lettersShow(true);
                    shiftShow(false);
                    deleteShow(false);
                    spaceShow(false);
                    backspaceShow(false);
                    break;
                } else {
                    // At 15 characters only delete and backspace stay enabled, which caps the
                    // password at 15.
                    if (txtInput.length() > 14) {
                        numbersShow(false);
                        lettersShow(false);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                        break;
                    } else {
                        numbersShow(true);
                        lettersShow(true);
                        shiftShow(false);
                        deleteShow(true);
                        spaceShow(false);
                        backspaceShow(true);
                    }
                }
                break;
            // Registration in progress: every key is disabled.
            case 4:
                numbersShow(false);
                lettersShow(false);
                shiftShow(false);
                deleteShow(false);
                spaceShow(false);
                backspaceShow(false);
                break;
        }
    }

    /**
     * Start indices of the key groups in Main.btnView, as stored by keyboard(). The number, Latin
     * and alternative groups are runs of consecutive indices, and the others point at single keys.
     */
    static int btnKeyboard, btnKeyboardNum, btnKeyboardBackspace, btnKeyboardDelete,
            btnKeyboardSpace, btnKeyboardShift, btnKeyboardSwitch, btnKeyboardSwitchDifferent,
            btnKeyboardDifferent, btnKeyboardShiftDifferent;

    /**
     * Builds the on-screen keyboard: a digit row, 26 Latin letters, a shift key, an optional
     * alternative alphabet chosen by Main.differentKeyboard with its own switch and shift keys,
     * and a row with delete, space and backspace. It then attaches every listener. Any exception
     * is passed to Data.getException, and the rest of the build is skipped.
     */
    static void keyboard() {
        try {
            Create.start();
            btnKeyboardNum = Create.btnPosition;
            // The digits 1 to 9 and then 0 fill the top row, each 100 wide; their listeners add
            // the button's label, so this order is also what gets typed.
            Create.btn(Main.kb0, Main.txtNormal, "1", 590, 0, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "2", 590, 100, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "3", 590, 200, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "4", 590, 300, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "5", 590, 400, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "6", 590, 500, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "7", 590, 600, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "8", 590, 700, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "9", 590, 800, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "0", 590, 900, 75, 100);
            keyboardMode = 0; // 0 = Latin letters shown, 1 = alternative alphabet shown
            // The 26 Latin keys have to stay consecutive from btnKeyboard in this order:
            // listeners, lettersShow, shift() and switchKeyboard() all address them as btnKeyboard
            // + 0 to 25, and shift() relabels them from arrays in the same order.
            btnKeyboard = Create.btnPosition;
            Create.btn(Main.kb0, Main.txtNormal, "Q", 675, 0, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "W", 675, 100, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "E", 675, 200, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "R", 675, 300, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "T", 675, 400, 75, 100);
            // With qwerty == 1 the sixth key of the top row (index 5) is Y and the first key of
            // the bottom row (index 19) is Z; otherwise the two are swapped.
            if (Main.qwerty == 1)
                Create.btn(Main.kb0, Main.txtNormal, "Y", 675, 500, 75, 100);
            else
                Create.btn(Main.kb0, Main.txtNormal, "Z", 675, 500, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "U", 675, 600, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "I", 675, 700, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "O", 675, 800, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "P", 675, 900, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "A", 750, 50, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "S", 750, 150, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "D", 750, 250, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "F", 750, 350, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "G", 750, 450, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "H", 750, 550, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "J", 750, 650, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "K", 750, 750, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "L", 750, 850, 75, 100);
            if (Main.qwerty == 1)
                Create.btn(Main.kb0, Main.txtNormal, "Z", 825, 100, 75, 100);
            else
                Create.btn(Main.kb0, Main.txtNormal, "Y", 825, 100, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "X", 825, 200, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "C", 825, 300, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "V", 825, 400, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "B", 825, 500, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "N", 825, 600, 75, 100);
            Create.btn(Main.kb0, Main.txtNormal, "M", 825, 700, 75, 100);
            // Latin shift, 200 wide, fills the right end of the bottom row, after M.
            btnKeyboardShift = Create.btnPosition;
            Create.btn(Main.kb2, Main.txtLarge, "\u21e7", 825, 800, 75, 200);
            // Alternative layouts: each branch adds a switch key over the left end of the bottom
            // row, that layout's letters placed over the same three rows, an Eng key to switch
            // back and a layout shift key. The letter counts are 33 for layouts 1 and 4, 31 for 5,
            // 28 for 6, 25 for 2, 34 for 3 and 30 for 7, and every later loop repeats these
            // counts.
            if (Main.differentKeyboard == 1) {
                btnKeyboardSwitch = Create.btnPosition;
                // The switch key is created before the alternative letters, so
                // btnKeyboardDifferent begins right after it.
                Create.btn(Main.kb0, Main.txtSmall2, "\u0420\u0443\u0441", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u0419", 675, 0, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0426", 675, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041a", 675, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041d", 675, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0413", 675, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0425", 675, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042a", 675, 913, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, 41, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042b", 750, 124, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0412", 750, 207, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, 290, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041f", 750, 373, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0420", 750, 456, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041e", 750, 539, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041b", 750, 622, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, 705, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0416", 750, 788, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042d", 750, 871, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042f", 825, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0421", 825, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041c", 825, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0418", 825, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0422", 825, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042c", 825, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042e", 825, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0401", 825, 830, 75, 83);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 83);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtLarge, "\u21e7", 825, 913, 75, 83);
                // keyboardMode was set to 0 above, so this call hides the Latin letters and shows
                // the alternative ones; every alternative layout opens on its own alphabet.
                switchKeyboard();
            } else if (Main.differentKeyboard == 4) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u0423\u043a\u0440", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u0419", 675, 0, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0426", 675, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041a", 675, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041d", 675, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0413", 675, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0425", 675, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0407", 675, 913, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, 41, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0406", 750, 124, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0412", 750, 207, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, 290, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041f", 750, 373, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0420", 750, 456, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041e", 750, 539, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041b", 750, 622, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, 705, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0416", 750, 788, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0404", 750, 871, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0490", 825, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042f", 825, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0421", 825, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041c", 825, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0418", 825, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0422", 825, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042c", 825, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042e", 825, 830, 75, 83);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 83);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtLarge, "\u21e7", 825, 913, 75, 83);
                switchKeyboard();
            } else if (Main.differentKeyboard == 5) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u0421\u0440\u043f", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u0409", 675, 0, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u040a", 675, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0420", 675, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0422", 675, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0417", 675, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0418", 675, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041e", 675, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041f", 675, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0402", 675, 913, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, 41, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0421", 750, 124, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, 207, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, 290, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0413", 750, 373, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0425", 750, 456, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0408", 750, 539, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041a", 750, 622, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041b", 750, 705, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0427", 750, 788, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u040b", 750, 871, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0405", 825, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u040f", 825, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0426", 825, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0412", 825, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041d", 825, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041c", 825, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0416", 825, 664, 75, 83);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 83);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(Main.kb2, Main.txtLarge, "\u21e7", 825, 747, 75, 249);
                switchKeyboard();
            } else if (Main.differentKeyboard == 6) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u05d7\u05d4", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u05f3", 675, 95, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e7", 675, 190, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e8", 675, 285, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d0", 675, 380, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d8", 675, 475, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d5", 675, 570, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05df", 675, 665, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05dd", 675, 760, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e4", 675, 855, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e9", 750, 47, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d3", 750, 142, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d2", 750, 237, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05db", 750, 332, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e2", 750, 427, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d9", 750, 522, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d7", 750, 617, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05dc", 750, 712, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05da", 750, 807, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e3", 750, 902, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d6", 825, 95, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e1", 825, 190, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d1", 825, 285, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05d4", 825, 380, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e0", 825, 475, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05de", 825, 570, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e6", 825, 665, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05ea", 825, 760, 75, 95);
                Create.btn(Main.kb0, Main.txtNormal, "\u05e5", 825, 855, 75, 95);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 95);
                btnKeyboardShiftDifferent = Create.btnPosition;
                // Created with size 0 at the origin, so btnKeyboardShiftDifferent still points at
                // a button for the listener and visibility calls, yet nothing visible is drawn.
                Create.btn(0, Main.txtLarge, "\u21e7", 0, 0, 0, 0);
                switchKeyboard();
            } else if (Main.differentKeyboard == 2) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u0395\u03bb\u03bb", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u03a3", 675, 100, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0395", 675, 200, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a1", 675, 300, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a4", 675, 400, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a5", 675, 500, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0398", 675, 600, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0399", 675, 700, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039f", 675, 800, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a0", 675, 900, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0391", 750, 50, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a3", 750, 150, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0394", 750, 250, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a6", 750, 350, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0393", 750, 450, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0397", 750, 550, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039e", 750, 650, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039a", 750, 750, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039b", 750, 850, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0396", 825, 100, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a7", 825, 200, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a8", 825, 300, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u03a9", 825, 400, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u0392", 825, 500, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039d", 825, 600, 75, 100);
                Create.btn(Main.kb0, Main.txtNormal, "\u039c", 825, 700, 75, 100);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 100);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(Main.kb2, Main.txtLarge, "\u21e7", 825, 800, 75, 200);
                switchKeyboard();
            } else if (Main.differentKeyboard == 3) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u0627\u0644\u0639", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u0636", 675, 0, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0635", 675, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062b", 675, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0642", 675, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0641", 675, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u063a", 675, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0639", 675, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0647", 675, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062e", 675, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062d", 675, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062c", 675, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062f", 675, 913, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0634", 750, 41, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0633", 750, 124, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u064a", 750, 207, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0628", 750, 290, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0644", 750, 373, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0627", 750, 456, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u062a", 750, 539, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0646", 750, 622, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0645", 750, 705, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0643", 750, 788, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0637", 750, 871, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0626", 825, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0621", 825, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0624", 825, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0631", 825, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\ufefb", 825, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0649", 825, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0629", 825, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0648", 825, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0632", 825, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0638", 825, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0630", 825, 913, 75, 83);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 83);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(0, Main.txtLarge, "\u21e7", 0, 0, 0, 0);
                switchKeyboard();
            } else if (Main.differentKeyboard == 7) {
                btnKeyboardSwitch = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "\u0431\u044a\u043b", 825, 0, 75, 100);
                btnKeyboardDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtNormal, "\u042f", 675, 0, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0412", 675, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0415", 675, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0420", 675, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0422", 675, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042a", 675, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0423", 675, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0418", 675, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041e", 675, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041f", 675, 747, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0428", 675, 830, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0429", 675, 913, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0410", 750, 41, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0421", 750, 124, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0414", 750, 207, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0424", 750, 290, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0413", 750, 373, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0425", 750, 456, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0419", 750, 539, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041a", 750, 622, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041b", 750, 705, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0417", 825, 83, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042c", 825, 166, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0426", 825, 249, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0416", 825, 332, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0411", 825, 415, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041d", 825, 498, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u041c", 825, 581, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u0427", 825, 664, 75, 83);
                Create.btn(Main.kb0, Main.txtNormal, "\u042e", 825, 747, 75, 83);
                btnKeyboardSwitchDifferent = Create.btnPosition;
                Create.btn(Main.kb0, Main.txtSmall2, "Eng", 825, 0, 75, 83);
                btnKeyboardShiftDifferent = Create.btnPosition;
                Create.btn(Main.kb2, Main.txtLarge, "\u21e7", 825, 830, 75, 166);
                switchKeyboard();
            }
            // Bottom row: delete on the left third (0 to 300), space in the middle (300 to 700),
            // backspace on the right (700 to 1000).
            btnKeyboardSpace = Create.btnPosition;
            Create.btn(Main.kb2, Main.txtNormal, " ", 911, 300, 75, 400);
            btnKeyboardBackspace = Create.btnPosition;
            Create.btn(Main.kb2, Main.txtLarge, "\u2190", 911, 700, 75, 300);
            Main.btnView[Create.btnPosition - 1].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            btnKeyboardDelete = Create.btnPosition;
            Create.btn(Main.kb2, Main.txtNormal, DataText.delete, 911, 0, 75, 300);
            Main.btnView[Create.btnPosition - 1].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            Create.correctSizeBtn(250, DataText.delete);

            // Character listeners add the button's current label rather than a fixed letter, so
            // relabelling by shift() changes what is typed without replacing listeners.
            for (int i = 0; i < 10; i++) {
                final int j = i;
                Main.btnView[btnKeyboardNum + i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtInput = txtInput + Main.btnView[btnKeyboardNum + j].getText();
                        set();
                    }
                });
            }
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
            // Each loop count has to equal the number of letters created for that layout above; a
            // larger count would reach into the Eng and shift keys that follow.
            if (Main.differentKeyboard == 1) {
                for (int i = 0; i < 33; i++) {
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
                for (int i = 0; i < 33; i++) {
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
                for (int i = 0; i < 31; i++) {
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
                for (int i = 0; i < 28; i++) {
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
                for (int i = 0; i < 25; i++) {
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
                for (int i = 0; i < 34; i++) {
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
                for (int i = 0; i < 30; i++) {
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
            // Backspace drops the last character. It relies on set() disabling the key while
            // txtInput is empty, since substring(0, -1) would throw.
            Main.btnView[btnKeyboardBackspace].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtInput = txtInput.substring(0, txtInput.length() - 1);
                    set();
                }
            });
            // Space appends a single space; set() then disables the space key, so two spaces in a
            // row cannot be typed.
            Main.btnView[btnKeyboardSpace].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtInput = txtInput + " ";
                    set();
                }
            });
            // Delete empties the input, and set() restores that page's empty-input rules.
            Main.btnView[btnKeyboardDelete].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtInput = "";
                    set();
                }
            });
            // Shift only relabels keys and does not call set(), because the text has not changed.
            Main.btnView[btnKeyboardShift].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shift();
                }
            });
            // The alternative shift and both switch keys get listeners only when an alternative
            // layout is configured.
            if (Main.differentKeyboard > 0) {
                Main.btnView[btnKeyboardShiftDifferent].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shift();
                    }
                });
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
            // Any exception while building goes to Data.getException; whatever keys were created
            // before it stay in place.
            Data.getException(e);
        }
    }

    /**
     * Locks in a tapped suggestion: the field shows loginCountry, Next is enabled, every key but
     * delete is disabled, and the suggestion rows are hidden and their flags blanked. Delete then
     * empties txtInput, and set() lets typing resume.
     */
    static void countryReset() {
        // txtInput keeps the partial text typed before the tap; only the displayed field changes
        // to the chosen country.
        Main.txtView[txtInput1].setText(loginCountry);

        Main.btnView[btnRight].setEnabled(true);
        Create.setBtnImage(btnRight, Main.base);

        // Backspace is disabled as well: a backspace would call set(), whose country case copies
        // the partial text back into loginCountry and disables Next.
        numbersShow(false);
        lettersShow(false);
        shiftShow(false);
        deleteShow(true);
        spaceShow(false);
        backspaceShow(false);

        Main.btnView[btnCountry1].setVisibility(View.INVISIBLE);
        Create.setImage(imgCountry1, 0);
        Main.btnView[btnCountry2].setVisibility(View.INVISIBLE);
        Create.setImage(imgCountry2, 0);
        Main.btnView[btnCountry3].setVisibility(View.INVISIBLE);
        Create.setImage(imgCountry3, 0);
        Main.btnView[btnCountry4].setVisibility(View.INVISIBLE);
        Create.setImage(imgCountry4, 0);
        Main.btnView[btnCountry5].setVisibility(View.INVISIBLE);
        Create.setImage(imgCountry5, 0);
    }

    /**
     * Toggles between the Latin letters and the alternative alphabet by flipping the visibility of
     * the two groups and of their switch and shift keys; keyboardMode records which group is
     * visible.
     */
    static void switchKeyboard() {
        try {
            // Mode 0 (Latin visible): hide the 26 Latin keys, show the layout's letters, then set
            // mode 1.
            if (keyboardMode == 0) {
                for (int i = 0; i < 26; i++)
                    Main.btnView[btnKeyboard + i].setVisibility(View.INVISIBLE);
                if (Main.differentKeyboard == 1) {
                    for (int i = 0; i < 33; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 4) {
                    for (int i = 0; i < 33; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 5) {
                    for (int i = 0; i < 31; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 6) {
                    for (int i = 0; i < 28; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 2) {
                    for (int i = 0; i < 25; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 3) {
                    for (int i = 0; i < 34; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                } else if (Main.differentKeyboard == 7) {
                    for (int i = 0; i < 30; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.VISIBLE);
                }
                // Layout 3's shift key is not made visible; layout 6's is, but it has size 0.
                if (Main.differentKeyboard != 3)
                    Main.btnView[btnKeyboardShiftDifferent].setVisibility(View.VISIBLE);
                // The Latin shift and the switch key share the bottom row with the alternative
                // keys, so they are hidden while the alternative alphabet shows.
                Main.btnView[btnKeyboardShift].setVisibility(View.INVISIBLE);
                Main.btnView[btnKeyboardSwitch].setVisibility(View.INVISIBLE);
                Main.btnView[btnKeyboardSwitchDifferent].setVisibility(View.VISIBLE);
                keyboardMode = 1;
            } else {
                // Mode 1: the reverse of the branch above, showing the Latin keys and the switch
                // key again and setting mode 0.
                for (int i = 0; i < 26; i++)
                    Main.btnView[btnKeyboard + i].setVisibility(View.VISIBLE);
                if (Main.differentKeyboard == 1) {
                    for (int i = 0; i < 33; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 4) {
                    for (int i = 0; i < 33; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 5) {
                    for (int i = 0; i < 31; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 6) {
                    for (int i = 0; i < 28; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 2) {
                    for (int i = 0; i < 25; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 3) {
                    for (int i = 0; i < 34; i++)
                        Main.btnView[btnKeyboardDifferent + i].setVisibility(View.INVISIBLE);
                } else if (Main.differentKeyboard == 7) {
                    for (int i = 0; i < 30; i++)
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
     * Toggles between capitals and lower case by relabelling the Latin keys and, where the layout
     * has cases, the alternative keys; shift records the new state, 1 for capitals. Typed
     * characters follow the labels, because character listeners read the button text.
     */
    static void shift() {
        try {
            // Layout 0 has only the Latin keys to relabel.
            if (Main.differentKeyboard == 0) {
                String[] change1;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
            } else if (Main.differentKeyboard == 1) {
                // change1 is in the same order as the Latin keys built by keyboard(), and change2
                // in the order of that layout's alternative keys, so index i labels key i in each
                // group.
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u0419", "\u0426", "\u0423", "\u041a", "\u0415", "\u041d", "\u0413",
                            "\u0428", "\u0429", "\u0417", "\u0425", "\u042a", "\u0424", "\u042b", "\u0412", "\u0410",
                            "\u041f", "\u0420", "\u041e", "\u041b", "\u0414", "\u0416", "\u042d", "\u042f", "\u0427",
                            "\u0421", "\u041c", "\u0418", "\u0422", "\u042c", "\u0411", "\u042e", "\u0401"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    change2 = new String[]{"\u0439", "\u0446", "\u0443", "\u043a", "\u0435", "\u043d", "\u0433",
                            "\u0448", "\u0449", "\u0437", "\u0445", "\u044a", "\u0444", "\u044b", "\u0432", "\u0430",
                            "\u043f", "\u0440", "\u043e", "\u043b", "\u0434", "\u0436", "\u044d", "\u044f", "\u0447",
                            "\u0441", "\u043c", "\u0438", "\u0442", "\u044c", "\u0431", "\u044e", "\u0451"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                // The loop count matches the number of alternative keys, here 33.
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            } else if (Main.differentKeyboard == 4) {
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u0419", "\u0426", "\u0423", "\u041a", "\u0415", "\u041d", "\u0413",
                            "\u0428", "\u0429", "\u0417", "\u0425", "\u0407", "\u0424", "\u0406", "\u0412", "\u0410",
                            "\u041f", "\u0420", "\u041e", "\u041b", "\u0414", "\u0416", "\u0404", "\u0490", "\u042f",
                            "\u0427", "\u0421", "\u041c", "\u0418", "\u0422", "\u042c", "\u0411", "\u042e"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    change2 = new String[]{"\u0439", "\u0446", "\u0443", "\u043a", "\u0435", "\u043d", "\u0433",
                            "\u0448", "\u0449", "\u0437", "\u0445", "\u0457", "\u0444", "\u0456", "\u0432", "\u0430",
                            "\u043f", "\u0440", "\u043e", "\u043b", "\u0434", "\u0436", "\u0454", "\u0491", "\u044f",
                            "\u0447", "\u0441", "\u043c", "\u0438", "\u0442", "\u044c", "\u0431", "\u044e"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            } else if (Main.differentKeyboard == 5) {
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u0409", "\u040a", "\u0415", "\u0420", "\u0422", "\u0417", "\u0423",
                            "\u0418", "\u041e", "\u041f", "\u0428", "\u0402", "\u0410", "\u0421", "\u0414", "\u0424",
                            "\u0413", "\u0425", "\u0408", "\u041a", "\u041b", "\u0427", "\u040b", "\u0405", "\u040f",
                            "\u0426", "\u0412", "\u0411", "\u041d", "\u041c", "\u0416"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    change2 = new String[]{"\u0459", "\u045a", "\u0435", "\u0440", "\u0442", "\u0437", "\u0443",
                            "\u0438", "\u043e", "\u043f", "\u0448", "\u0452", "\u0430", "\u0441", "\u0434", "\u0444",
                            "\u0433", "\u0445", "\u0458", "\u043a", "\u043b", "\u0447", "\u045b", "\u0455", "\u045f",
                            "\u0446", "\u0432", "\u0431", "\u043d", "\u043c", "\u0436"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                for (int i = 0; i < 31; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            } else if (Main.differentKeyboard == 6) {
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u05f3", "\u05e7", "\u05e8", "\u05d0", "\u05d8", "\u05d5", "\u05df",
                            "\u05dd", "\u05e4", "\u05e9", "\u05d3", "\u05d2", "\u05db", "\u05e2", "\u05d9", "\u05d7",
                            "\u05dc", "\u05da", "\u05e3", "\u05d6", "\u05e1", "\u05d1", "\u05d4", "\u05e0", "\u05de",
                            "\u05e6", "\u05ea", "\u05e5"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    // Layout 6 has the same labels in both arrays, so only the Latin keys change
                    // case.
                    change2 = new String[]{"\u05f3", "\u05e7", "\u05e8", "\u05d0", "\u05d8", "\u05d5", "\u05df",
                            "\u05dd", "\u05e4", "\u05e9", "\u05d3", "\u05d2", "\u05db", "\u05e2", "\u05d9", "\u05d7",
                            "\u05dc", "\u05da", "\u05e3", "\u05d6", "\u05e1", "\u05d1", "\u05d4", "\u05e0", "\u05de",
                            "\u05e6", "\u05ea", "\u05e5"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                for (int i = 0; i < 28; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            } else if (Main.differentKeyboard == 2) {
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u03a3", "\u0395", "\u03a1", "\u03a4", "\u03a5", "\u0398", "\u0399",
                            "\u039f", "\u03a0", "\u0391", "\u03a3", "\u0394", "\u03a6", "\u0393", "\u0397", "\u039e",
                            "\u039a", "\u039b", "\u0396", "\u03a7", "\u03a8", "\u03a9", "\u0392", "\u039d", "\u039c"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    change2 = new String[]{"\u03c2", "\u03b5", "\u03c1", "\u03c4", "\u03c5", "\u03b8", "\u03b9",
                            "\u03bf", "\u03c0", "\u03b1", "\u03c3", "\u03b4", "\u03c6", "\u03b3", "\u03b7", "\u03be",
                            "\u03ba", "\u03bb", "\u03b6", "\u03c7", "\u03c8", "\u03c9", "\u03b2", "\u03bd", "\u03bc"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                for (int i = 0; i < 25; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            } else if (Main.differentKeyboard == 3) {
                // Layout 3 relabels only its Latin keys; its alternative letters keep the labels
                // set in keyboard().
                String[] change1;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
            } else if (Main.differentKeyboard == 7) {
                // Layout 7 relabels 30 alternative keys, matching the 30 created in keyboard().
                String[] change1, change2;
                if (shift == 0) {
                    change1 = new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}.clone();
                    change2 = new String[]{"\u042f", "\u0412", "\u0415", "\u0420", "\u0422", "\u042a", "\u0423",
                            "\u0418", "\u041e", "\u041f", "\u0428", "\u0429", "\u0410", "\u0421", "\u0414", "\u0424",
                            "\u0413", "\u0425", "\u0419", "\u041a", "\u041b", "\u0417", "\u042c", "\u0426", "\u0416",
                            "\u0411", "\u041d", "\u041c", "\u0427", "\u042e"}.clone();
                    shift = 1;
                } else {
                    change1 = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"}.clone();
                    change2 = new String[]{"\u044f", "\u0432", "\u0435", "\u0440", "\u0442", "\u044a", "\u0443",
                            "\u0438", "\u043e", "\u043f", "\u0448", "\u0449", "\u0430", "\u0441", "\u0434", "\u0444",
                            "\u0433", "\u0445", "\u0439", "\u043a", "\u043b", "\u0437", "\u044c", "\u0446", "\u0436",
                            "\u0431", "\u043d", "\u043c", "\u0447", "\u044e"}.clone();
                    shift = 0;
                }
                for (int i = 0; i < 26; i++) {
                    Main.btnView[btnKeyboard + i].setText(change1[i]);
                }
                for (int i = 0; i < 30; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setText(change2[i]);
                }
            }
            // With qwerty != 1 the Y and Z keys trade places, as built in keyboard(). Layout 8 is
            // not relabelled above, so its keys keep their places.
            if (Main.qwerty != 1 && Main.differentKeyboard != 8) {
                // Index 5 is the sixth key of the top row and index 19 the first of the bottom
                // row; after relabelling in lower case they read y and z, and the swap turns them
                // into z and y, as keyboard() placed them.
                CharSequence keyY = Main.btnView[btnKeyboard + 5].getText();
                Main.btnView[btnKeyboard + 5].setText(Main.btnView[btnKeyboard + 19].getText());
                Main.btnView[btnKeyboard + 19].setText(keyY);
            }
        } catch (Exception e) {
            Data.getException(e);
        }
    }

    /**
     * Enables the ten digit keys with the kb0 image, or disables them with kb0_off, so a disabled
     * key looks greyed.
     */
    static void numbersShow(boolean boolU) {
        if (boolU) {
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
     * Enables or disables the 26 Latin keys and, for an alternative layout, its letters together
     * with both switch keys, so switching alphabets is blocked whenever letters are.
     */
    static void lettersShow(boolean boolU) {
        if (boolU) {
            for (int i = 0; i < 26; i++) {
                Main.btnView[btnKeyboard + i].setEnabled(true);
                Create.setBtnImage(btnKeyboard + i, Main.kb0);
            }
            // The loop counts repeat the per-layout letter counts from keyboard().
            if (Main.differentKeyboard == 1) {
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 4) {
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 5) {
                for (int i = 0; i < 31; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 6) {
                for (int i = 0; i < 28; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 2) {
                for (int i = 0; i < 25; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 3) {
                for (int i = 0; i < 34; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            } else if (Main.differentKeyboard == 7) {
                for (int i = 0; i < 30; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(true);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(true);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0);
            }
        } else {
            // Disabling mirrors enabling: the same keys, with the kb0_off image.
            for (int i = 0; i < 26; i++) {
                Main.btnView[btnKeyboard + i].setEnabled(false);
                Create.setBtnImage(btnKeyboard + i, Main.kb0_off);
            }
            if (Main.differentKeyboard == 1) {
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 4) {
                for (int i = 0; i < 33; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 5) {
                for (int i = 0; i < 31; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 6) {
                for (int i = 0; i < 28; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 2) {
                for (int i = 0; i < 25; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 3) {
                for (int i = 0; i < 34; i++) {
                    Main.btnView[btnKeyboardDifferent + i].setEnabled(false);
                    Create.setBtnImage(btnKeyboardDifferent + i, Main.kb0_off);
                }
                Main.btnView[btnKeyboardSwitch].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitch, Main.kb0_off);
                Main.btnView[btnKeyboardSwitchDifferent].setEnabled(false);
                Create.setBtnImage(btnKeyboardSwitchDifferent, Main.kb0_off);
            } else if (Main.differentKeyboard == 7) {
                for (int i = 0; i < 30; i++) {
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
     * Backspace uses the wide-key images kb2 and kb2_off, as it was built with kb2.
     */
    static void backspaceShow(boolean boolU) {
        if (boolU) {
            Main.btnView[btnKeyboardBackspace].setEnabled(true);
            Create.setBtnImage(btnKeyboardBackspace, Main.kb2);
        } else {
            Main.btnView[btnKeyboardBackspace].setEnabled(false);
            Create.setBtnImage(btnKeyboardBackspace, Main.kb2_off);
        }
    }

    /**
     * Delete, like backspace, is built with kb2 and uses kb2 and kb2_off.
     */
    static void deleteShow(boolean boolU) {
        if (boolU) {
            Main.btnView[btnKeyboardDelete].setEnabled(true);
            Create.setBtnImage(btnKeyboardDelete, Main.kb2);
        } else {
            Main.btnView[btnKeyboardDelete].setEnabled(false);
            Create.setBtnImage(btnKeyboardDelete, Main.kb2_off);
        }
    }

    /**
     * Space, built with kb2, uses kb2 and kb2_off.
     */
    static void spaceShow(boolean boolU) {
        if (boolU) {
            Main.btnView[btnKeyboardSpace].setEnabled(true);
            Create.setBtnImage(btnKeyboardSpace, Main.kb2);
        } else {
            Main.btnView[btnKeyboardSpace].setEnabled(false);
            Create.setBtnImage(btnKeyboardSpace, Main.kb2_off);
        }
    }

    /**
     * Enables or disables the Latin shift key and, for layouts 1, 4 and 2, the alternative shift
     * key too.
     */
    static void shiftShow(boolean boolU) {
        if (boolU) {
            Main.btnView[btnKeyboardShift].setEnabled(true);
            Create.setBtnImage(btnKeyboardShift, Main.kb2);
            // Layouts 1 and 4 built their shift key with kb0, so it switches between kb0 and
            // kb0_off; layout 2 built it with kb2.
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

    /**
     * Removes the current page's views. Create's counters work like a stack, so the last
     * btnThisPosition buttons, imgThisPosition images and txtThisPosition texts are hidden and the
     * counters rewound. It must run before the next page is built, since the next builder
     * overwrites the counts.
     */
    static void goEnd() {
        // Called only when leaving the country page.
        if (intPage == 2) DataText.textCorrectionOnLoad(false);
        // Counting down from btnPosition - 1 reaches exactly the buttons this page added. Example:
        // a page that began at 40 and added 3 buttons leaves btnPosition at 43, so 42, 41 and 40
        // are hidden and btnPosition returns to 40.
        for (int i = 0; i < btnThisPosition; i++) {
            Main.btnView[Create.btnPosition - i - 1].setVisibility(View.INVISIBLE);
            // Removing the listener means a reused button slot cannot run an old page's handler.
            Main.btnView[Create.btnPosition - i - 1].setOnClickListener(null);
        }
        Create.btnPosition = Create.btnPosition - btnThisPosition;
        // Images and texts are only hidden; the next Create call at the rewound index reuses the
        // slot.
        for (int i = 0; i < imgThisPosition; i++) {
            Main.imgView[Create.imgPosition - i - 1].setVisibility(View.INVISIBLE);
        }
        Create.imgPosition = Create.imgPosition - imgThisPosition;
        for (int i = 0; i < txtThisPosition; i++) {
            Main.txtView[Create.txtPosition - i - 1].setVisibility(View.INVISIBLE);
        }
        Create.txtPosition = Create.txtPosition - txtThisPosition;
    }

}
