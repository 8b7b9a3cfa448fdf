/*
 * Contract for an ad backend: init with the host activity, then banner load and visibility, and
 * ready, load and show for interstitial and rewarded ads.
 */
package com.dallatro;

public abstract class AdBase {

    public abstract void init(mUnityPlayerActivityBase unityActivity);

    public abstract void bannerLoad();
    public abstract void bannerShow();
    public abstract void bannerHide();

    public abstract boolean interstitialReady();
    public abstract void interstitialLoad();
    public abstract void interstitialShow(String place);

    public abstract boolean rewardReady();
    public abstract void rewardLoad();
    public abstract void rewardShow(String place);
}
