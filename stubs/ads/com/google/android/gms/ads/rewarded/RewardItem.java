// Stand-in for Google Mobile Ads: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
	private final String type;

	public RewardItem(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
