/*
 * Drives Google Mobile Ads for one host activity: init starts the SDK and, once it reports ready,
 * creates the banner and preloads one interstitial and one rewarded ad. Each full-screen type
 * keeps its loaded ad in a field beside a loading flag. Readiness checks post a load to the main
 * thread when both are unset, showing consumes the ad, callbacks clear it after a show, and
 * dismissal starts a reload. Outcomes and paid revenue go to Unity as pipe-separated strings
 * through sendMsgToUnity. Banner show and hide requests are remembered, so one made before loading
 * finishes applies on load.
 */
package com.dallatro;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobManager extends AdBase {
    private final String TAG = "AdMobManager: ";

    private final String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private final String AD_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final String AD_REWARD_UNIT_ID = "YOUR_REWARD_AD_UNIT_ID";
    private mUnityPlayerActivityBase unityActivity;
    /**
     * Last show or hide request; onAdLoaded applies it, so a show requested before the banner
     * finishes loading still takes effect.
     */
    private boolean bannerNeedShow;
    private AdView adViewBanner;

    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;


    /**
     * Each flag is set when a load starts and cleared by that load's callbacks; it keeps readiness
     * checks and shows from starting a second concurrent load.
     */
    private boolean isLoadingInterAd;
    private boolean isLoadingRewardAd;

    public void init(mUnityPlayerActivityBase _unityActivity) {
        unityActivity = _unityActivity;
        // The three loads start only after the SDK reports initialization complete, so ad calls
        // made before then find null ads and, for the banner, no view yet.
        MobileAds.initialize(unityActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                bannerLoad();
                interstitialLoad();
                rewardLoad();
            }
        });

        // Both AppLovin privacy flags are set to true right after initialize is called, without
        // waiting for its completion callback.
        AppLovinPrivacySettings.setHasUserConsent(true, unityActivity);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, unityActivity);
    }

    @Override
    public void bannerLoad() {
        // Builds the banner view, sizes it to the screen width and adds it to the activity's
        // banner container before its ad has loaded.
        adViewBanner = new AdView(unityActivity);
        adViewBanner.setAdUnitId(AD_BANNER_UNIT_ID);

        AdSize adSize = getAdSize();
        adViewBanner.setAdSize(adSize);
        // Starts the banner hidden. bannerNeedShow keeps the last request, applied once it loads.
        adViewBanner.setVisibility(View.INVISIBLE);
        unityActivity.getBannerContain().addView(adViewBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Reapplies the stored request; either call also rewrites bannerNeedShow with the
                // value it already holds.
                if (bannerNeedShow)
                    bannerShow();
                else
                    bannerHide();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        adViewBanner.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent units for an adaptive anchored
     * banner; for example, 1080 px at density 2.75 gives 392.72, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        Display display = unityActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(unityActivity, adWidth);
    }


    @Override
    public void bannerShow() {
        // Records the request first, so a banner that is not yet created or loaded picks it up in
        // onAdLoaded.
        bannerNeedShow = true;
        if (adViewBanner != null)
            adViewBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void bannerHide() {
        bannerNeedShow = false;
        if (adViewBanner != null)
            adViewBanner.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean rewardReady() {
        // Reports only the current state; when nothing is loaded or loading, it also posts
        // rewardLoad to the main thread, so a later check may return true. Repeated quick checks
        // can post several loads, but rewardLoad rechecks both fields and starts only one.
        boolean isPreloaded = (rewardedAd != null);
        if (!isPreloaded && !isLoadingRewardAd) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    rewardLoad();
                }
            });
        }
        return isPreloaded;
    }


    @Override
    public void rewardLoad() {
        if (rewardedAd != null) { return; }
        if (isLoadingRewardAd) { return; }
        // Set before RewardedAd.load and cleared in both callbacks, so it stays true while a
        // request is outstanding.
        isLoadingRewardAd = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(unityActivity, AD_REWARD_UNIT_ID,adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.d(TAG, loadAdError.getMessage());
                // Nothing retries here; the next rewardReady call, or a rewardShow call with no
                // load pending, starts a new load.
                rewardedAd = null;
                isLoadingRewardAd = false;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                Log.d(TAG, "loadRewardAd onAdLoaded");
                isLoadingRewardAd = false;

                // Each paid event goes to Unity with the adapter class name, precision type, value
                // in micros and currency code.
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        try {
                            String adnName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
                            int precision = adValue.getPrecisionType();
                            long microAmount = adValue.getValueMicros();
                            String currencyCode = adValue.getCurrencyCode();

                            // For example, precision 1, 1500 micros and USD give
                            // reward_paid|X|1|1500|USD, where X is the adapter class name.
                            String msg = String.format("reward_paid|%s|%d|%d|%s", adnName, precision, microAmount, currencyCode);
                            unityActivity.sendMsgToUnity(msg);
                        } catch (Exception e) {
                            // Any exception while reading the response info or sending the message
                            // is printed and does not propagate out of the paid callback.
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void rewardShow(String place) {
        // With no ad loaded: if a load is pending, nothing is sent and the call just returns;
        // otherwise Unity gets reward|fail and a load starts.
        if (rewardedAd == null) {
            if (!isLoadingRewardAd) {
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                unityActivity.sendMsgToUnity("reward|fail");
                rewardLoad();
            }
            return;
        }

        // One-element array so the anonymous listeners below can set and read the same flag; a new
        // array per show keeps each show's result separate.
        final boolean[] earned = {false};
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "showRewardedVideo onAdShowedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "showRewardedVideo onAdFailedToShowFullScreenContent");
                // No reload here. The next rewardReady or rewardShow starts a new load.
                unityActivity.sendMsgToUnity("reward|fail");
                rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before rewardLoad, which returns at once while rewardedAd is non-null,
                // so the reload here really starts a request.
                rewardedAd = null;
                Log.d(TAG, "showRewardedVideo onAdDismissedFullScreenContent");
                rewardLoad();
                // Sent only when "reward|succ" was not sent for this show.
                if (!earned[0])
                    unityActivity.sendMsgToUnity("reward|fail");
            }
        });

        rewardedAd.show(unityActivity,
            new OnUserEarnedRewardListener() {
              @Override
              public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.d(TAG, "The user earned the reward.");
                earned[0] = true;
                unityActivity.sendMsgToUnity("reward|succ");
              }
        });
    }

    @Override
    public boolean interstitialReady() {
        // Same pattern as rewardReady: returns whether an interstitial is held and, when none is
        // held or loading, posts interstitialLoad to the main thread.
        boolean isPreloaded = (interstitialAd != null);

        if (!isPreloaded && !isLoadingInterAd) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialLoad();
                }
            });
        }

        return isPreloaded;
    }

    @Override
    public void interstitialLoad() {
        // At most one load is pending at a time.
        if (isLoadingInterAd) { return; }
        // Cleared in onAdLoaded and onAdFailedToLoad, and reset again on dismissal just before the
        // reload.
        isLoadingInterAd = true;
        Log.i(TAG, "loadInterstialAd");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(unityActivity, AD_INTERSTITIAL_UNIT_ID, adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    isLoadingInterAd = false;
                    interstitialAd = ad;
                    Log.i(TAG, "onAdLoaded InterstialAd");

                    // Revenue goes out as inter_paid|adapter|precision|micros|currency, the same
                    // layout as reward_paid.
                    interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            try {
                                String adnName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                                int precision = adValue.getPrecisionType();
                                long microAmount = adValue.getValueMicros();
                                String currencyCode = adValue.getCurrencyCode();

                                String msg = String.format("inter_paid|%s|%d|%d|%s", adnName, precision, microAmount, currencyCode);
                                unityActivity.sendMsgToUnity(msg);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });



                    // Set once per loaded ad at load time, while the rewarded ad gets its
                    // full-screen callback in rewardShow.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            interstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            // An interstitial has no earned state, so dismissal alone is reported
                            // as success.
                            unityActivity.sendMsgToUnity("inter|succ");
                            // Reset before interstitialLoad, which would return at once if the
                            // flag were still set.
                            isLoadingInterAd = false;
                            interstitialLoad();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // No reload here; with interstitialAd null, the next interstitialReady
                            // call or interstitialShow call starts one.
                            unityActivity.sendMsgToUnity("inter|fail");
                            // Called when fullscreen content failed to show.
                            interstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                    isLoadingInterAd = false;
                    // The domain, numeric code and message are logged on one line; nothing is sent
                    // to Unity, and no retry starts until the next readiness check or show.
                    String error = String.format(
                        "domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    Log.i(TAG, error);
                }
            }
        );
    }

    @Override
    public void interstitialShow(String place) {
        Log.d(TAG, "start showInterstitial");
        // A held ad is shown directly; its outcome reaches Unity through the full-screen callback
        // set in onAdLoaded.
        if (interstitialAd != null) {
            interstitialAd.show(unityActivity);
        } else {
            // With no ad and a load pending, the call returns without any message to Unity;
            // otherwise it starts a load and reports inter|fail.
            if (!isLoadingInterAd) {
                Log.d(TAG, "Ad Interstitial did not load");
                interstitialLoad();
                unityActivity.sendMsgToUnity("inter|fail");
            }
        }
    }
}
