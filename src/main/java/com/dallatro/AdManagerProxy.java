/*
 * Singleton front that forwards each ad call to an AdMobManager created in init, posting show and
 * hide calls to the main thread so callers on other threads can use it. Readiness queries run
 * directly on the caller's thread. The load methods do nothing here, because AdMobManager starts
 * its own loads after init and again after readiness checks and shows.
 */
package com.dallatro;

import android.os.Handler;
import android.os.Looper;

public class AdManagerProxy extends AdBase{

    /**
     * Shared instance; init must be called on it before any other method, since adproxy stays null
     * until then.
     */
    public static AdManagerProxy ins = new AdManagerProxy();
    private AdBase adproxy = null;

    @Override
    public void init(mUnityPlayerActivityBase unityActivity) {
        adproxy = new AdMobManager();
        adproxy.init(unityActivity);
    }


    @Override
    public void bannerLoad() {

    }

    @Override
    public void bannerShow() {
        // A new Handler on the main looper per call; the forwarded call runs later, so it has not
        // taken effect when this method returns.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adproxy.bannerShow();
            }
        });
    }

    @Override
    public void bannerHide() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adproxy.bannerHide();
            }
        });
    }

    @Override
    public boolean interstitialReady() {
        return adproxy.interstitialReady();
    }

    @Override
    public void interstitialLoad() {

    }

    @Override
    public void interstitialShow(final String place) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adproxy.interstitialShow(place);
            }
        });
    }

    @Override
    public boolean rewardReady() {
        return adproxy.rewardReady();
    }

    @Override
    public void rewardLoad() {

    }

    @Override
    public void rewardShow(final String place) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adproxy.rewardShow(place);
            }
        });
    }
}
