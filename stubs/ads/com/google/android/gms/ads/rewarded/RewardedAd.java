// Stand-in for Google Mobile Ads: a rewarded ad, shown as a plain box; it grants its reward when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		post(() -> callback.onAdLoaded(new RewardedAd()));
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		showBox(activity, () -> listener.onUserEarnedReward(new RewardItem("reward")));
	}
}
