/*
 * Loads and shows a rewarded video ad through the Google Mobile Ads API, keeps at most one loaded
 * ad in a static slot, and grants an in-game life or bonus when the user earns the reward. goStart
 * starts a load and schedules loadVideo, a runnable on Main.handler that checks again every 60
 * seconds and loads when no ad is held. show plays the held ad, or schedules a reload if there is
 * none. Full-screen callbacks empty the slot when an ad opens or closes and trigger a quick
 * reload. Most entry points do nothing unless Main.userRewardAdShutDown is 0, and events append
 * short codes to Main.rewardData.
 */
package com.melneno.wgg.appspot;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdsRewarded {

	private String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Holds the one loaded ad; null means there is nothing to show, and isLoaded reads this.
	 */
	static RewardedAd rewarded;

	/**
	 * Wall-clock time in milliseconds before which the check methods return false, unless
	 * boolBlock is true; closing an ad sets it one second ahead and reward resets it.
	 */
	static long block;
	static boolean boolBlock = true;

	static boolean shutDown = true;

	/**
	 * Reload interval for loadVideo in milliseconds, one minute.
	 */
	private final int timer = 60000;

	public void goStart() {

		if (Main.userRewardAdShutDown == 0) {

			// intern() makes == compare string content here because literals are interned; for
			// these user ids the ad unit switches to the one marked as a test ad.
			if (Main.userId.intern() == "1000000001" || Main.userId.intern() == "1000000002" || Main.userId.intern() == "1000000003"
					|| Main.userId.intern() == "1000000004") {
				AD_UNIT = "ca-app-pub-3940256099942544/5224354917"; // Test Ad
			}

			shutDown = false;
			loadNewAd();
			// The periodic reload is only started when loading is not limited to once.
			if (Main.userRewardAdLoadOnlyOnce == 0) {
				Main.handler.postDelayed(loadVideo, timer);
			}
			Main.rewardData = Main.rewardData + ",G,";

		}

	}

	public void show() {

		if (Main.userRewardAdShutDown == 0) {

			Main.rewardData = Main.rewardData + "W,";

			if (isLoaded()) {

				boolBlock = false;

				// Read before the flag may be set below, so a bonus already marked done earlier is
				// paid out directly without another ad, while one marked now still plays the ad.
				final int rewardBonusDone = Main.rewardBonusDone;
				final RewardedAd rewardedToShow = rewarded;

				// In pre-done modes 1 and 2 the flag is set and saved before the ad plays;
				// onRewardedVideoAdClosed and reward clear it again.
				if (Main.userRewardAdsPreDone == 1 || Main.userRewardAdsPreDone == 2) { // mark done pre show
					Main.rewardBonusDone = 1;
					Main.saveAll(19);
				}

				// The show runs later on the handler, which is why the ad and the flag are copied
				// into finals first.
				Main.handler.post(new Runnable() {
					@Override
					public void run() {

						if (rewardBonusDone == 1) {
							reward();
						} else {

							if(rewardedToShow == null) {
								return;
							}
							
							Main.rewardData = Main.rewardData + "WW,";

							rewardedToShow.show(Main.activity, new OnUserEarnedRewardListener() {
								@Override
								public void onUserEarnedReward(RewardItem rewardItem) {
									onRewarded(rewardItem);
								}
							});
						}

					}
				});

			} else {
				Main.handler.postDelayed(loadVideo, timer);
			}

		}

	}

	private void loadNewAd() {

		{

			AdRequest request = new AdRequest.Builder().build();
			// Loading is asynchronous; the result arrives in one of the two callbacks, which
			// replace the static slot.
			RewardedAd.load(Main.activity, AD_UNIT, request, new RewardedAdLoadCallback() {

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					rewarded = null;
					onRewardedVideoAdFailedToLoad(adError.getCode());
				};

				@Override
				public void onAdLoaded(final RewardedAd ad) {

					rewarded = ad;
					onRewardedVideoAdLoaded();

					rewarded.setFullScreenContentCallback(new FullScreenContentCallback() {

						@Override
						public void onAdShowedFullScreenContent() {
							onRewardedVideoAdOpened();
							onRewardedVideoStarted();
							// A shown ad cannot be shown again, so the slot is emptied and a new
							// load is posted at once.
							rewarded = null;
							Main.handler.post(loadVideo); // fast load
						};

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							rewarded = null;
						};

						@Override
						public void onAdDismissedFullScreenContent() {
							// An ad loaded while this one was open is kept.
							final RewardedAd fresh = rewarded == ad ? null : rewarded;
							rewarded = null;
							onRewardedVideoAdClosed();
							rewarded = fresh;
						};

					});

				}

			});

		}

	}

	private Runnable loadVideo = new Runnable() {
		@Override
		public void run() {

			if (Main.userRewardAdLoadAtStartOnly == 0 && Main.userRewardAdShutDown == 0) { // load NEW

				// With an ad already held it only reschedules; removeCallbacks first keeps a
				// single pending copy.
				if (isLoaded()) {

					if (Main.userRewardAdLoadOnlyOnce == 0) {
						Main.handler.removeCallbacks(loadVideo);
						Main.handler.postDelayed(loadVideo, timer);
					}

				} else {
					loadNewAd();
					if (Main.userRewardAdLoadOnlyOnce == 0) {
						Main.handler.postDelayed(loadVideo, timer);
					}
				}

			}

		}
	};

	static boolean isLoaded() {
		if (Main.userRewardAdShutDown == 0 && rewarded != null) {
			return true;
		}
		return false;
	}

	static boolean checkRewardBonusTime() {
		// Due when the stored bonus time is before the estimated server time, userTimeServer plus
		// ms elapsed since userTimeNow. Example: bonus 5000, server 4000, 2000 ms elapsed gives
		// 5000 - 6000 = -1000 < 0, so true.
		if (Main.userRewardAdShutDown == 0 && (System.currentTimeMillis() > block || boolBlock)) {
			return (Main.userRewardAds == 1 && AdsRewarded.isLoaded() && Main.userRewardBonusTime
					- (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) < 0);
		}
		return false;
	}

	/**
	 * Same test as checkRewardBonusTime but without requiring a loaded ad.
	 */
	static boolean checkRewardBonusTimeOnly() {
		if (Main.userRewardAdShutDown == 0 && (System.currentTimeMillis() > block || boolBlock)) {
			return (Main.userRewardAds == 1
					&& Main.userRewardBonusTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) < 0);
		}
		return false;
	}

	static boolean checkRewardLifeTime() {
		if (Main.userRewardAdShutDown == 0 && (System.currentTimeMillis() > block || boolBlock)) {
			return (Main.userRewardAds == 1 && AdsRewarded.isLoaded() && Main.userRewardLifeTime
					- (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) < 0);
		}
		return false;
	}

	static boolean checkRewardLifeTimeOnly() {
		return (Main.userRewardAdShutDown == 0 && (System.currentTimeMillis() > block || boolBlock) && Main.userRewardAds == 1
				&& Main.userRewardLifeTime - (Main.userTimeServer + (System.currentTimeMillis() - Main.userTimeNow)) < 0);
	}

	/**
	 * Pays out once: clears and saves the done flag and lifts the block, then, if a reward button
	 * started the flow, opens the life or bonus screen.
	 */
	static void reward() {

		if (Main.userRewardAdShutDown == 0) {

			Main.rewardData = Main.rewardData + "D,";

			Main.rewardBonusDone = 0;
			Main.saveAll(19);

			boolBlock = true;
			block = 0;

			if (Main.rewardButtonStart == 1) { // Reward work

				// Cleared before dispatching, so a repeated call does not open the screen again.
				Main.rewardButtonStart = 0;

				if (Main.rewardType.intern() == "life") {
					MenuConnect.goStart(22);
				} else if (Main.rewardType.intern() == "bonus") {
					MenuConnect.goStart(23);
				}

			}

		}

	}

	// Reward Ads Listeners

	public void onRewardedVideoAdClosed() {

		// Cleared even when shut down, so a pending button press is not left behind.
		Main.rewardButtonStart = 0;

		if (Main.userRewardAdShutDown == 0) {

			Main.rewardBonusDone = 0;
			Main.saveAll(19);

			Main.rewardData = Main.rewardData + "C,";

			rewarded = null;

			Main.handler.removeCallbacks(loadVideo);
			// Replaces any scheduled reload with one after 100 ms.
			Main.handler.postDelayed(loadVideo, 100); // fast load

			{
				// Since show set boolBlock false, the check methods return false for one second
				// after a close without reward.
				block = System.currentTimeMillis() + 1000;

				// Pre-done modes 2 and 3 refresh no screen.
				if (Main.userRewardAdsPreDone == 2 || Main.userRewardAdsPreDone == 3) {

				} else {

					if (Main.rewardType.equals("bonus")) {

						// If the direct refresh throws, that screen's own loadVideo runnable is
						// posted after 250 ms instead.
						try {
							if (Main.goPage == 231) {
								Main.handler.post(new Runnable() {
									@Override
									public void run() {
										Menu2QuestsAds.goStart();
									}
								});
							}
						} catch (Exception e) {
							Main.handler.postDelayed(Menu2QuestsAds.loadVideo, 250);
						}

					} else if (Main.rewardType.equals("life")) {

						try {
							if (Main.goPage == 40) {
								Menu4.goStart();
							}
						} catch (Exception e) {
							Main.handler.postDelayed(Menu4.loadVideo, 250);
						}

					}

				}
			}

		}

	}

	public void onRewardedVideoAdFailedToLoad(int errorCode) {

		Main.rewardData = Main.rewardData + "F,";

		// Mode 1 retries after 100 ms; mode 2 cancels the pending reload, so loading stops until
		// something posts loadVideo again; other values keep the schedule.
		if (Main.userRewardAdFailedLoad == 1) {

			Main.rewardData = Main.rewardData + "FL,";

			Main.handler.removeCallbacks(loadVideo);
			Main.handler.postDelayed(loadVideo, 100); // fast load

		} else if (Main.userRewardAdFailedLoad == 2) {

			Main.handler.removeCallbacks(loadVideo);

		}

	}

	public void onRewardedVideoAdLoaded() {

		Main.rewardData = Main.rewardData + "L,";

	}

	public void onRewardedVideoAdOpened() {
		Main.rewardData = Main.rewardData + "O,";
	}

	public void onRewarded(RewardItem rewardItem) {

		if (Main.userRewardAdShutDown == 0) {

			// The reward type is only logged; if reading it fails, REXC is logged and the payout
			// still happens.
			try {
				Main.rewardData = Main.rewardData + "R" + rewardItem.getType() + ",";
			} catch (Exception e) {
				Main.rewardData = Main.rewardData + "REXC,";
			}

			reward();

		}

	}

	public void onRewardedVideoStarted() {
		Main.rewardData = Main.rewardData + "S,";
	}

}
