// Stand-in for an Android device: starts the game's Main activity under Robolectric (its host
// here), with the stand-in game server, and lets a person use it by typed commands on standard
// input ("help" lists them). The tests drive the game through the same operations.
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
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Device {
	static final String HELP = "commands: show | tap <index or text> | type [#<field>] <text> | back | wait <seconds> | "
			+ "shot <file.png> | signin <id> <email> <name> | cancel | away | restart | quit";
	static ActivityController<Main> controller;

	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Request.method(Device.class, "run")).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		start();
		System.out.println("Main started; start-up takes 3.5 s: type \"wait 4\". " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = prompt(in)) != null;) {
			String[] word = line.trim().split("\\s+", 2);
			String arg = word.length > 1 ? word[1] : "";
			try {
				switch (word[0]) {
				case "show": break;
				case "tap": if (!tap(arg)) System.out.println("no such button on the screen"); break;
				case "type": if (!(arg.matches("#\\d+ .*") ? type(Integer.parseInt(arg.substring(1, arg.indexOf(' '))), arg.substring(arg.indexOf(' ') + 1)) : type(arg))) System.out.println("no edit field on the screen"); break;
				case "back": back(); break;
				case "wait": pass(Double.parseDouble(arg)); break;
				case "shot": System.out.println(shot(arg)); continue;
				case "signin": signIn(arg.split("\\s+", 3)); break;
				case "cancel": answer(Activity.RESULT_CANCELED, null); break;
				case "away": away(); break;
				case "restart": restart(); break;
				case "quit": controller.pause().stop().destroy(); return;
				default: System.out.println(HELP); continue;
				}
				System.out.print(screen());
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	static String prompt(BufferedReader in) throws Exception {
		System.out.print("> ");
		System.out.flush();
		return in.readLine();
	}

	/** Starts the stand-in game server (once per sandbox), points the game at it, and starts Main. */
	static Main start() throws Exception {
		System.setProperty("wgg.server", Server.start(0));
		controller = Robolectric.buildActivity(Main.class).setup();
		return controller.get();
	}

	/** Closes the activity and starts it again; what the game saved stays. Like the end of the process, it stops the game's page loops first. */
	static Main restart() throws Exception {
		controller.pause().stop().destroy();
		Main.goPage = 0;
		// Each page loop sleeps at most 1 s of real time before it checks the page again.
		Thread.sleep(1100);
		settle();
		controller = Robolectric.buildActivity(Main.class).setup();
		pass(4);
		return controller.get();
	}

	/** Leaves the game for another app (as the share sheet does) and comes back to it. */
	static void away() throws Exception {
		controller.pause().stop();
		settle();
		controller.restart().start().resume();
		settle();
	}

	/** Lets the given time pass on the main looper, in steps that leave the worker threads time to answer. */
	static void pass(double seconds) throws InterruptedException {
		for (long ms = 0; ms < seconds * 1000; ms += 100) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Runs what is due now, and lets up to 10 s pass while a server call or a question loader still runs. */
	static void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 100 && (RunConnect.boolRun || working()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		pass(0.5);
	}

	/** Whether a thread of the game talks to the server, searches, or picks questions (not a page's clock loop). */
	static boolean working() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().matches("com\\.melneno\\.wgg\\.appspot\\.(RunConnect|RunLogin|RunSearch|Question\\w*|GameLoading|Challenge)(\\$.*)?")) {
					return true;
				}
			}
		}
		return false;
	}

	/** What a person sees: the page, the visible buttons with their pool index, texts, images and edit fields. */
	static String screen() {
		StringBuilder s = new StringBuilder("page " + Main.goPage + "\n");
		for (int i = 0; i < Main.btnView.length; i++) {
			Button b = Main.btnView[i];
			if (shown(b) && (b.getText().length() > 0 || b.getBackground() != null)) {
				s.append("  button ").append(i).append(": ").append(label(b.getText())).append(image(b.getBackground()))
						.append(b.isEnabled() ? "" : " (disabled)").append('\n');
			}
		}
		for (TextView t : Main.txtView) {
			if (shown(t) && t.getText().length() > 0) {
				s.append("  text: ").append(label(t.getText())).append('\n');
			}
		}
		StringBuilder names = new StringBuilder();
		for (ImageView v : Main.imgView) {
			if (shown(v)) {
				names.append(image(v.getBackground()));
			}
		}
		if (names.length() > 0) {
			s.append("  images:").append(names).append('\n');
		}
		for (int i = 0; i < Main.etView.length; i++) {
			if (shown(Main.etView[i])) {
				s.append("  edit field ").append(i).append(": ").append(label(Main.etView[i].getText())).append('\n');
			}
		}
		return s.toString();
	}

	static boolean shown(View v) {
		return v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
	}

	static String label(CharSequence text) {
		return "\"" + text.toString().replace("\n", "\\n") + "\"";
	}

	static String image(Drawable d) {
		int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
		return id > 0 ? " [" + Main.activity.getResources().getResourceEntryName(id) + "]" : "";
	}

	/** Taps the visible, enabled button of that pool index, or the first whose text is the given one. */
	static boolean tap(String which) throws Exception {
		Button target = null;
		for (int i = 0; i < Main.btnView.length && target == null; i++) {
			Button b = Main.btnView[i];
			if (shown(b) && b.isEnabled() && (which.equals(String.valueOf(i)) || b.getText().toString().trim().equalsIgnoreCase(which.trim()))) {
				target = b;
			}
		}
		if (target == null) {
			return false;
		}
		target.performClick();
		settle();
		return true;
	}

	static void back() throws Exception {
		controller.get().getOnBackPressedDispatcher().onBackPressed();
		settle();
	}

	static boolean type(String text) throws Exception {
		for (int i = 0; i < Main.etView.length; i++) {
			if (shown(Main.etView[i])) {
				return type(i, text);
			}
		}
		return false;
	}

	/**
	 * Types into the edit field of that index (as screen() numbers them), if it is shown, focused first
	 * as a tap into it does (Robolectric keeps the activity's current focus apart, so it is set there too).
	 */
	static boolean type(int field, String text) throws Exception {
		EditText e = Main.etView[field];
		if (!shown(e)) {
			return false;
		}
		e.requestFocus();
		shadowOf(controller.get()).setCurrentFocus(e);
		e.setText(text);
		settle();
		return true;
	}

	static String shot(String file) throws Exception {
		View root = controller.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream f = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		return "saved " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")";
	}

	/**
	 * Answers the pending sign-in request with an account (id, e-mail, name), in the result form
	 * play-services-auth reads: a GoogleSignInAccount under "googleSignInAccount", made from its
	 * SafeParcel form.
	 */
	static void signIn(String[] account) throws Exception {
		Parcel p = Parcel.obtain();
		p.writeInt(0xFFFF4F45);
		int sizeAt = p.dataPosition();
		p.writeInt(0);
		p.writeInt((4 << 16) | 1);
		p.writeInt(3);
		writeString(p, 2, account[0]);
		writeString(p, 4, account[1]);
		writeString(p, 5, account[2]);
		writeString(p, 9, "device-" + account[0]);
		p.writeInt(0xFFFF000A);
		p.writeInt(4);
		p.writeInt(0);
		int end = p.dataPosition();
		p.setDataPosition(sizeAt);
		p.writeInt(end - sizeAt - 4);
		p.setDataPosition(0);
		GoogleSignInAccount signedIn = GoogleSignInAccount.CREATOR.createFromParcel(p);
		p.recycle();
		answer(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", signedIn));
	}

	static void writeString(Parcel p, int id, String value) {
		p.writeInt(0xFFFF0000 | id);
		int sizeAt = p.dataPosition();
		p.writeInt(0);
		p.writeString(value);
		int end = p.dataPosition();
		p.setDataPosition(sizeAt);
		p.writeInt(end - sizeAt - 4);
		p.setDataPosition(end);
	}

	static boolean answer(int resultCode, Intent data) throws Exception {
		ShadowActivity shadow = shadowOf(controller.get());
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		if (request == null) {
			return false;
		}
		shadow.receiveResult(request.intent, resultCode, data);
		settle();
		return true;
	}
}
