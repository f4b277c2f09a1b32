// Stand-in for an Android device: starts the game's Main activity under Robolectric (its host
// here) and lets a person use it by typed commands on standard input. Type "help" for them.
package com.melneno.wgg.appspot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melneno.wgg.appspot.server.Server;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Device {
	static final String HELP = "commands: show | tap <index or text> | type <text> | back | wait <seconds> | "
			+ "shot <file.png> | signin <name> <email> <id> | cancel | quit";
	static PrintStream out = System.out;
	ActivityController<Main> controller;
	Activity activity;

	/** Starts the stand-in game server on a free port, points the game at it, and starts the game. */
	public static void main(String[] args) throws Exception {
		System.setProperty("wgg.server", Server.start(0));
		System.exit(new JUnitCore().run(Request.method(Device.class, "run")).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		controller = Robolectric.buildActivity(Main.class).setup();
		activity = controller.get();
		out.println("Main started; start-up takes 3.5 s: type \"wait 4\". " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = prompt(in)) != null;) {
			String[] word = line.trim().split("\\s+", 2);
			String arg = word.length > 1 ? word[1] : "";
			try {
				switch (word[0]) {
				case "show": show(); break;
				case "tap": tap(arg); break;
				case "type": type(arg); break;
				case "back": ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed(); settle(); show(); break;
				case "wait": pass(Double.parseDouble(arg)); show(); break;
				case "shot": shot(arg); break;
				case "signin": signIn(arg.split("\\s+")); break;
				case "cancel": answer(Activity.RESULT_CANCELED, null); break;
				case "quit": controller.pause().stop().destroy(); return;
				case "": break;
				default: out.println(HELP);
				}
			} catch (Exception e) {
				out.println("error: " + e);
			}
		}
	}

	static String prompt(BufferedReader in) throws Exception {
		out.print("> ");
		out.flush();
		return in.readLine();
	}

	/** Lets the given time pass on the main looper, in steps that leave the worker threads time to answer. */
	static void pass(double seconds) throws InterruptedException {
		for (long ms = 0; ms < seconds * 1000; ms += 100) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Runs what is due now, and lets up to 10 s pass while a server call is still running. */
	static void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 100 && RunConnect.boolRun; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		pass(0.5);
	}

	void show() throws Exception {
		Button[] buttons = Main.btnView;
		EditText[] edits = Main.etView;
		out.println("page " + Main.goPage);
		for (int i = 0; i < buttons.length; i++) {
			if (shown(buttons[i]) && (buttons[i].getText().length() > 0 || buttons[i].getBackground() != null)) {
				out.println("  button " + i + ": " + label(buttons[i].getText()) + image(buttons[i].getBackground())
						+ (buttons[i].isEnabled() ? "" : " (disabled)"));
			}
		}
		for (TextView t : Main.txtView) {
			if (shown(t) && t.getText().length() > 0) {
				out.println("  text: " + label(t.getText()));
			}
		}
		StringBuilder names = new StringBuilder();
		for (ImageView v : Main.imgView) {
			if (shown(v) && v.getBackground() != null) {
				names.append(image(v.getBackground()));
			}
		}
		if (names.length() > 0) {
			out.println("  images:" + names);
		}
		for (int i = 0; i < edits.length; i++) {
			if (shown(edits[i])) {
				out.println("  edit field " + i + ": " + label(edits[i].getText()));
			}
		}
	}

	static boolean shown(View v) {
		return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
	}

	static String label(CharSequence text) {
		return "\"" + text.toString().replace("\n", "\\n") + "\"";
	}

	String image(Drawable d) {
		int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
		return id > 0 ? " [" + activity.getResources().getResourceEntryName(id) + "]" : "";
	}

	void tap(String arg) throws Exception {
		Button[] buttons = Main.btnView;
		Button target = null;
		if (arg.matches("\\d+")) {
			target = buttons[Integer.parseInt(arg)];
		} else {
			for (Button b : buttons) {
				if (shown(b) && b.getText().toString().trim().equalsIgnoreCase(arg.trim())) {
					target = b;
					break;
				}
			}
		}
		if (target == null || !shown(target)) {
			out.println("no such button on the screen");
			return;
		}
		target.performClick();
		settle();
		show();
	}

	void type(String text) throws Exception {
		for (EditText e : Main.etView) {
			if (shown(e)) {
				e.setText(text);
				settle();
				show();
				return;
			}
		}
		out.println("no edit field on the screen");
	}

	void shot(String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream f = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		out.println("saved " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
	}

	/**
	 * Answers the pending sign-in request with an account, in the result form play-services-auth
	 * reads: a GoogleSignInAccount under "googleSignInAccount", built from its SafeParcel form.
	 */
	void signIn(String[] a) throws Exception {
		if (a.length < 3) {
			out.println("signin <name> <email> <id>");
			return;
		}
		Parcel p = Parcel.obtain();
		p.writeInt(0xFFFF4F45);
		int sizeAt = p.dataPosition();
		p.writeInt(0);
		int start = p.dataPosition();
		p.writeInt((4 << 16) | 1);
		p.writeInt(3);
		String[] fields = { null, null, a[2], null, a[1], a[0].replace('_', ' ') };
		for (int id = 2; id <= 5; id++) {
			if (fields[id] != null) {
				writeString(p, id, fields[id]);
			}
		}
		writeString(p, 9, "device-" + a[2]);
		p.writeInt(0xFFFF000A);
		p.writeInt(4);
		p.writeInt(0);
		int end = p.dataPosition();
		p.setDataPosition(sizeAt);
		p.writeInt(end - start);
		p.setDataPosition(0);
		GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(p);
		p.recycle();
		answer(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
	}

	static void writeString(Parcel p, int id, String value) {
		p.writeInt(0xFFFF0000 | id);
		int sizeAt = p.dataPosition();
		p.writeInt(0);
		int start = p.dataPosition();
		p.writeString(value);
		int end = p.dataPosition();
		p.setDataPosition(sizeAt);
		p.writeInt(end - start);
		p.setDataPosition(end);
	}

	void answer(int resultCode, Intent data) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		if (request == null) {
			out.println("no activity result is pending");
			return;
		}
		shadow.receiveResult(request.intent, resultCode, data);
		settle();
		show();
	}
}
