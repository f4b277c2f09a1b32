// Stand-in for Google Mobile Ads: the full-screen ad that interstitial and rewarded ads show, a
// plain box over the activity with the word "Ad", dismissed after a few seconds or by a tap.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class FullScreenAd {
	public static final long SHOWN_MILLIS = 5000;
	private FullScreenContentCallback callback = new FullScreenContentCallback();

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	/** Loads are answered on the main looper, as the real ones are. */
	protected static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	protected void showBox(Activity activity, Runnable onShown) {
		ViewGroup root = activity.findViewById(android.R.id.content);
		TextView box = new TextView(activity);
		box.setText("Ad");
		box.setGravity(Gravity.CENTER);
		box.setTextSize(40);
		box.setTextColor(Color.BLACK);
		box.setBackgroundColor(Color.rgb(255, 224, 130));
		root.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		callback.onAdShowedFullScreenContent();
		onShown.run();
		Runnable dismiss = () -> {
			if (box.getParent() != null) {
				root.removeView(box);
				callback.onAdDismissedFullScreenContent();
			}
		};
		box.setOnClickListener(v -> dismiss.run());
		new Handler(Looper.getMainLooper()).postDelayed(dismiss, SHOWN_MILLIS);
	}
}
