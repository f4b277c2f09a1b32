/*
 * Sets up banner and interstitial ads with the Mobile Ads SDK and decides, on each call to
 * showInterstitial, whether an interstitial is shown. goStart registers test devices, builds the
 * shared adRequest, sizes the banner through whatAds, places it centred at the top of
 * Main.layout_2 and then loads the first interstitial. loadInterstitial keeps mInterstitialAd
 * filled; dismissing an ad schedules a reload one minute later and a move to Menu2.
 * showInterstitial rolls a chance from user level, time since the last shown ad and the count of
 * skipped ads, updates Main.adsNotShown and Main.adsTime, and saves.
 */
package com.melneno.wgg.appspot;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Ads {

    /**
     * Built once in goStart and reused by the banner and every interstitial load, so
     * loadInterstitial depends on goStart having run first.
     */
    static AdRequest adRequest;
    static int bannerH, bannerW;
    /**
     * Null until a load succeeds, and reset to null after a dismissal or a failed load;
     * showInterstitial only shows when it is non-null.
     */
    static InterstitialAd mInterstitialAd;
    static int gamePlayed;
    static int loaded;

    static void goStart() {
        try {
            // Test device configuration
            List<String> testDeviceIds = Arrays.asList(
                "B3EEABB8EE11C2BE770B684D95219ECB", "58AD9810C2C4291FE16169D2367D80CA",
                "F55FD8662F78EE871F3648CDFA51407C", "4EE055C09DC52602EF7B8ADE85B44A9B", 
                "BC67C19FDA5406C4E2F5F7EC4A23481F", "AF578B884C176E7C339C4795E514F84C", 
                "ABA4927798D3FDA4D252D31CDC7B90F6", "8BD9F454E8B836A05393E88BF51E65A2", 
                "75089A474E00DA76F10F2C288612D600", "81ADC516AD174BC5B801B4B01E6420C5", 
                "4C4ED06283B84D248F943CE1D0068E15", "0BC8E657E1344953A15BFEEC9A6A2EE5", 
                "BCE7013034AC4B7581779F0D3D51A3A3", "A400B942F1EE48EEAF9596278EA6476B", 
                "9F355863D35149D5AF61117FD430DD8A", "5A08EE5E67E348B7BE8C0F72CC359074"
            );
            
            // Applied before any request is built, so devices in the list receive test ads.
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
            MobileAds.setRequestConfiguration(configuration);
            
            adRequest = new AdRequest.Builder().build();

            // Must run before the margins are computed, because topMargin uses bannerH, which is 0
            // when ads are off.
            whatAds();

            // Overwrites the width whatAds may have set to 0, so leftMargin always centres a
            // full-size banner.
            bannerW = AdSize.BANNER.getWidthInPixels(Main.activity);
            Main.adParams[0] = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centres the banner vertically within the top 10% of screen height, offset by pxHSet;
            // e.g. pxH 2000, bannerH 150, pxHSet 0 gives (200 - 150) / 2 = 25.
            Main.adParams[0].topMargin = (Main.pxH * 10 / 100 - bannerH + Main.pxHSet) / 2;
            // Horizontal centring, e.g. pxWfull 1080 and bannerW 960 give a margin of 60.
            Main.adParams[0].leftMargin = (Main.pxWfull - bannerW) / 2;

            Main.adView[0] = new AdView(Main.activity);
            Main.adView[0].setAdSize(AdSize.BANNER);
            String tempID = "";
            // Only the four listed user ids get the test unit; every other user gets the
            // configured banner unit.
            if (Main.userId.equals("1000000001") || Main.userId.equals("1000000002") || Main.userId.equals("1000000003") || Main.userId
                    .equals("1000000004")) {
                tempID = "ca-app-pub-3940256099942544/6300978111";//test banner
            } else {
                tempID = "YOUR_BANNER_AD_UNIT_ID";//banner
            }
            Main.adView[0].setAdUnitId(tempID);
            Main.layout_2.addView(Main.adView[0], Main.adParams[0]);
            // Keeps the banner above the other children of layout_2.
            Main.adView[0].bringToFront();
            Main.adView[0].loadAd(adRequest);

            // Load interstitial ad
            loadInterstitial();
        } catch (Exception e) {
            // Any failure is only logged, which can leave the banner or the interstitial unset.
            Log.e("Ads", "Error in goStart: " + e.getMessage());
        }
    }

    static void loadInterstitial() {

        String tempID = "";
        if (Main.userId.equals("1000000001") || Main.userId.equals("1000000002") || Main.userId.equals("1000000003") || Main.userId
                .equals("1000000004")) {
            tempID = "ca-app-pub-3940256099942544/1033173712";//test interstitial
        } else {
            // The unit is picked by level band: under 5, 5 to 9, 10 to 24, 25 to 49, then 50 and
            // up; e.g. level 12 uses the third unit.
            if ( Main.userLevel < 5 ) {
                tempID = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
            } else if ( Main.userLevel < 10 ) {
                tempID = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
            } else if ( Main.userLevel < 25 ) {
                tempID = "YOUR_INTERSTITIAL_AD_UNIT_ID_3";
            } else if ( Main.userLevel < 50 ) {
                tempID = "YOUR_INTERSTITIAL_AD_UNIT_ID_4";
            } else {
                tempID = "YOUR_INTERSTITIAL_AD_UNIT_ID_5";
            }
        }

        InterstitialAd.load(Main.activity, tempID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared at once so showInterstitial can't show an already-used ad before
                        // the reload finishes.
                        mInterstitialAd = null;
                        // The next interstitial is requested 60000 ms (one minute) after
                        // dismissal.
                        Main.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadInterstitial();
                            }
                        }, 60000);
                        // After 100 ms, the app goes to Menu2 unless a game is loading; in that
                        // case it logs stats, and 5 s later goes to Menu2 only when nextInt(10)
                        // returns 0 (1 chance in 10).
                        Main.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!Main.varGameLoading) {
                                    RunConnect.boolRun = false;
                                    Menu2.goStart();
                                } else {
                                    try {
                                        Data.stats("ADS_VIDEO_NOW",""+ Arrays.toString(Main.varGameState));
                                        Main.handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Data.stats("ADS_VIDEO_DELAYED",""+ Arrays.toString(Main.varGameState));
                                                if ( (new Random()).nextInt(10) == 0 ) {
                                                    Menu2.goStart();
                                                    Main.handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Data.stats("ADS_VIDEO_DELAYED_GO",""+ Arrays.toString(Main.varGameState));
                                                        }
                                                    }, 5000);
                                                }
                                            }
                                        }, 5000);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, 100);
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // This callback schedules no retry, so a new load here only follows a later
                // dismissal or another direct call.
                mInterstitialAd = null;
                Log.e("Ads", "Interstitial failed to load: " + loadAdError.getMessage());
            }
        });

    }

    /**
     * A nonzero checkIntAds skips the chance roll and shows any loaded ad; every path calls
     * MenuConnect.goStart(13), and Menu2 is reached either directly or after the ad is dismissed.
     */
    static void showInterstitial(int checkIntAds) {

        boolean tempBoolean = true;//show the ad unless the chance check below says otherwise

        // When ads are off or none is loaded, the code goes straight to Menu2 without touching the
        // skip counters.
        if (Main.userAds == 1 && mInterstitialAd != null) {

            if (checkIntAds == 0) {
                // A value from 0 to 99; the ad is shown when it does not exceed the threshold
                // computed below.
                int ran = (new Random()).nextInt(100);
                double upgradeIntAds = 0;
                // Level scaling: under 5 gives the server increase minus 75, 5 to 19 adds 6 per
                // level above 4, and 20 or more gives 100, capped at 100; e.g. increase 50 at
                // level 10 gives 50 + 36 = 86.
                if ( Main.userLevel < 5 ) {
                    upgradeIntAds = Main.serverLoadedAdsChanceIncrease - 75;
                } else if ( Main.userLevel < 20 ) {
                    upgradeIntAds = Main.serverLoadedAdsChanceIncrease + ((Main.userLevel - 4) * 6);
                } else {
                    upgradeIntAds = 100;
                }
                if ( upgradeIntAds > 100 ) {
                    upgradeIntAds = 100;
                }
                double time;
                // Integer division of the long happens before conversion, so time is whole
                // 10-minute blocks since the last shown ad, capped at 10, and allDay is whole
                // hours, capped at 25; e.g. 95 minutes gives time 9 and allDay 1.
                if ((System.currentTimeMillis() - Main.adsTime) / 1000 / 60 / 10 > 10) {
                    time = 10;
                } else {
                    time = (System.currentTimeMillis() - Main.adsTime) / 1000 / 60 / 10;
                }
                double allDay;
                if ((System.currentTimeMillis() - Main.adsTime) / 1000 / 60 / 60 > 25) {
                    allDay = 25;
                } else {
                    allDay = (System.currentTimeMillis() - Main.adsTime) / 1000 / 60 / 60;
                }
                double ifNots = 0;
                // The bonus grows with consecutive skipped ads, from 0 at none to 35 at ten or
                // more.
                if (Main.adsNotShown == 0) {
                    ifNots = 0;
                } else if (Main.adsNotShown == 1) {
                    ifNots = 10;
                } else if (Main.adsNotShown == 2) {
                    ifNots = 15;
                } else if (Main.adsNotShown == 3) {
                    ifNots = 20;
                } else if (Main.adsNotShown == 4) {
                    ifNots = 23;
                } else if (Main.adsNotShown == 5) {
                    ifNots = 26;
                } else if (Main.adsNotShown == 6) {
                    ifNots = 28;
                } else if (Main.adsNotShown == 7) {
                    ifNots = 30;
                } else if (Main.adsNotShown == 8) {
                    ifNots = 32;
                } else if (Main.adsNotShown == 9) {
                    ifNots = 34;
                } else {
                    ifNots = 35;
                }
                // Example: time 9, allDay 1 and ifNots 10 sum to 20; with serverLoadedAdsChance 1
                // and xCounter 0.86 this gives 17.2.
                double ifAdsLived = ((time + allDay + ifNots)) * Main.serverLoadedAdsChance;
                double xCounter = (upgradeIntAds ) / 100;
                ifAdsLived = ifAdsLived * xCounter;
                // The base percentage rises with lifeChange (50, 55, 60, 65, 75); e.g. lifeChange
                // 3 with the numbers above gives 0.86 * 60 + 17.2 = 68.8, so rolls 0 to 68 show
                // the ad; any other lifeChange keeps tempBoolean true.
                if (Menu4.lifeChange == 1) {
                    if ( ran > ((xCounter * 50) + ifAdsLived) ) {
                        tempBoolean = false;
                    } else {
                        tempBoolean = true;
                    }
                } else if (Menu4.lifeChange == 2) {
                    if ( ran > ((xCounter * 55) + ifAdsLived)) {
                        tempBoolean = false;
                    } else {
                        tempBoolean = true;
                    }
                } else if (Menu4.lifeChange == 3) {
                    if ( ran > ((xCounter * 60) + ifAdsLived) ) {
                        tempBoolean = false;
                    } else {
                        tempBoolean = true;
                    }
                } else if (Menu4.lifeChange == 4) {
                    if ( ran > ((xCounter * 65) + ifAdsLived) ) {
                        tempBoolean = false;
                    } else {
                        tempBoolean = true;
                    }
                } else if (Menu4.lifeChange == 5) {
                    if ( ran > ((xCounter * 75) + ifAdsLived) ) {
                        tempBoolean = false;
                    } else {
                        tempBoolean = true;
                    }
                }

                // A skip raises the counter that boosts the next roll, while a show resets it and
                // restarts the adsTime clock; saveAll(17) persists both.
                if (tempBoolean == false) {
                    Main.adsNotShown++;
                } else {
                    Main.adsNotShown = 0;
                    Main.adsTime = System.currentTimeMillis();
                }
                Main.saveAll(17);
            }

            if (tempBoolean) {
                MenuConnect.goStart(13);
                mInterstitialAd.show(Main.activity);
            } else {
                MenuConnect.goStart(13);
                RunConnect.boolRun = false;
                Menu2.goStart();
            }
        } else {
            MenuConnect.goStart(13);
            RunConnect.boolRun = false;
            Menu2.goStart();
        }
    }

    /**
     * Real banner dimensions apply only when userAds is 1; otherwise both are 0, so the banner
     * takes no height in goStart's topMargin.
     */
    static void whatAds() {
        if (Main.userAds == 1) {
            bannerH = AdSize.BANNER.getHeightInPixels(Main.context);
            bannerW = AdSize.BANNER.getWidthInPixels(Main.context);
        } else {
            bannerH = 0;
            bannerW = 0;
        }
    }

}
