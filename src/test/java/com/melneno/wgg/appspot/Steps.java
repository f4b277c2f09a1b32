package com.melneno.wgg.appspot;

/** Steps the account and settings tests share, done as a player does them. */
class Steps {
	/** Starts the game as a new process on a device with no saved account: the language screen. */
	static void start() throws Exception {
		Main.userId = "";
		Main.userPassword = "";
		Menu1SettingsLanguage.start = 1;
		Device.start();
		Device.pass(4);
	}

	/** The login screen. */
	static void login() throws Exception {
		start();
		Device.tap(DataText.ok);
	}

	/** Registers a new user and leaves the tutorial for the start screen. */
	static void newUser() throws Exception {
		login();
		Device.tap(DataText.newUser);
		Device.pass(3);
		Device.back();
	}

	/** Logs in by user ID and password from the login screen. */
	static void byId(String id, String password) throws Exception {
		Device.tap(DataText.existingUser);
		Device.tap(DataText.userId);
		keys(id + password);
		Device.tap(DataText.login);
		Device.pass(2);
	}

	/** Types on the game's own keyboard (" 0" is the key 0, "0" the button with index 0). */
	static void keys(String text) throws Exception {
		for (char c : text.toCharArray()) {
			Device.tap(c == '0' ? " 0" : String.valueOf(c));
		}
	}
}
