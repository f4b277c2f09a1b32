// Stand-in for Google Mobile Ads: a banner that shows a plain box with the word "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setVisibility(View.INVISIBLE);
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	/**
	 * In this stub the box shows at once: nothing is requested and the ad unit ID goes unused.
	 */
	public void loadAd(AdRequest request) {
		setMinimumWidth(adSize.getWidthInPixels(getContext()));
		setMinimumHeight(adSize.getHeightInPixels(getContext()));
		setBackgroundColor(Color.rgb(255, 224, 130));
		setTextColor(Color.BLACK);
		setText("Ad");
		setVisibility(View.VISIBLE);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		setVisibility(View.GONE);
	}
}
