/*
 * Robolectric tests of mUnityPlayerActivity and AdManagerProxy.ins: startup layout and ad loads,
 * lifecycle and input forwarding to UnityPlayer, main-thread delivery to Unity, banner visibility,
 * and interstitial and rewarded results. What Unity received is read from UnityPlayer log entries,
 * and sent() strips them down to the payload. AdRequest, MobileAds and FullScreenAd answer through
 * posts to the main looper, so each test idles before asserting. This also means a network change
 * made with setNetwork affects loads that are still queued.
 */
package com.ixlanor.cubemaster3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.AdManagerProxy;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Tail of a paid message: adapter class, precision, micros and currency. These match what
     * FullScreenAd always reports, 1, 1500 and USD.
     */
    private static final String PAID = "|com.google.ads.mediation.admob.AdMobAdapter|1|1500|USD";
    private final AdManagerProxy ads = AdManagerProxy.ins;
    private ActivityController<mUnityPlayerActivity> controller;
    private mUnityPlayerActivity activity;
    private NetworkInfo network;

    private void start() {
        controller = Robolectric.buildActivity(mUnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Runs only tasks already due on the paused main looper and never moves the clock, so delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** What reached Unity's AdManager.nativeCall. */
    private static List<String> sent() {
        // The prefix "UnitySendMessage(AdManager, nativeCall, " is 40 characters and the closing
        // ")" is dropped, so "UnitySendMessage(AdManager, nativeCall, inter|succ)" yields
        // "inter|succ".
        List<String> messages = new ArrayList<>();
        for (String msg : log("UnityPlayer"))
            if (msg.startsWith("UnitySendMessage(AdManager, nativeCall, "))
                messages.add(msg.substring(40, msg.length() - 1));
        return messages;
    }

    private AdView banner() {
        ViewGroup container = activity.findViewById(com.ixlanor.cubemaster3d.resources.R.id.ad_view_container);
        // The container must hold exactly the one AdView; a second banner or none fails here.
        assertEquals(1, container.getChildCount());
        return (AdView) container.getChildAt(0);
    }

    /**
     * Call with false before true: only a disconnect saves the NetworkInfo that a reconnect
     * restores, and connecting first would set null.
     */
    private void setNetwork(boolean connected) {
        ConnectivityManager connectivity =
                (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!connected) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
    }

    @Test
    public void startShowsUnityAndLoadsAds() {
        start();
        // The engine view must be the content's first child and hold focus for input to reach it.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer);
        assertTrue(content.hasFocus());
        // The banner is made during start but stays invisible until something asks for it.
        assertEquals(View.INVISIBLE, banner().getVisibility());
        // start() has idled, so the posted initialisation and both loads have completed and
        // filled.
        assertTrue(ads.interstitialReady());
        assertTrue(ads.rewardReady());
    }

    @Test
    public void lifecycleAndInputReachTheEngine() {
        start();
        // Each lifecycle call here is expected to appear in the engine log under its own name.
        controller.pause().resume().newIntent(new Intent("x"));
        activity.onLowMemory();
        // RUNNING_CRITICAL is forwarded as lowMemory and UI_HIDDEN must not be, so exactly two
        // lowMemory lines follow each other.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0)));
        activity.onUnityPlayerUnloaded();
        // Unloading the engine must move the task to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        controller.destroy();
        String engine = String.join("\n", log("UnityPlayer"));
        // These are substring checks on the joined log, so the order of calls is not asserted
        // apart from the two adjacent lowMemory lines.
        for (String call : new String[] {"pause", "resume", "newIntent Intent { act=x }", "lowMemory\nlowMemory",
                "configurationChanged", "windowFocusChanged true", "injectEvent KeyEvent", "injectEvent MotionEvent { action=ACTION_DOWN",
                "injectEvent MotionEvent { action=ACTION_MOVE", "destroy"})
            assertTrue(call, engine.contains(call));
        // A third lowMemory would mean UI_HIDDEN was forwarded as well.
        assertFalse(engine.contains("lowMemory\nlowMemory\nlowMemory"));
        assertTrue(log("IronSource").containsAll(List.of("onPause mUnityPlayerActivity", "onResume mUnityPlayerActivity")));
        // getLocalClassName drops the package when the class is in the app's package, hence the
        // bare name here and the full name in MainActivityTest.
        assertTrue(log("xyz").containsAll(List.of("XmApi.onPause mUnityPlayerActivity", "XmApi.onDestroy mUnityPlayerActivity")));
    }

    @Test
    public void messagesReachUnityOnTheMainThread() throws Exception {
        start();
        // The call is made off the main thread, and nothing is sent until the main looper runs, so
        // delivery is posted rather than made directly.
        Thread thread = new Thread(() -> activity.sendMsgToUnity("hello"));
        thread.start();
        thread.join();
        assertEquals(List.of(), sent());
        idle();
        assertEquals(List.of("hello"), sent());
    }

    @Test
    public void bannerFollowsTheLastRequest() throws Exception {
        // Unity asks before the ad SDK has initialised and bannerLoad has made the banner.
        ads.bannerShow();
        // start() idles, so initialisation and the banner's creation run and the earlier show
        // request is applied to the new banner.
        start();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // A hide from another thread only takes effect once the main looper runs it.
        Thread thread = new Thread(ads::bannerHide);
        thread.start();
        thread.join();
        idle();
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialReportsSuccessAndReloads() {
        start();
        ads.interstitialShow("level");
        idle();
        // The paid message comes before success because FullScreenAd reports the paid value before
        // dismissal. Ready again means a replacement load was made and filled during the same
        // idle.
        assertEquals(List.of("inter_paid" + PAID, "inter|succ"), sent());
        assertTrue(ads.interstitialReady());
    }

    @Test
    public void rewardedReportsRewardOnlyAndReloads() {
        start();
        ads.rewardShow("level");
        idle();
        // Besides the paid message, only reward|succ is sent; no other message marks the earned
        // reward.
        assertEquals(List.of("reward_paid" + PAID, "reward|succ"), sent());
        assertTrue(ads.rewardReady());
    }

    @Test
    public void withoutAnAdShowFailsAndLoadsWhileAPendingLoadSendsNothing() {
        // Loads made during start fail with no network; reconnecting before the shows lets the
        // loads they trigger fill.
        setNetwork(false);
        start();
        setNetwork(true);
        // The first show of each kind finds no ad, sends fail and starts a load; the second finds
        // that load still queued and sends nothing, giving one fail per kind.
        ads.interstitialShow("a");
        ads.rewardShow("a");
        ads.interstitialShow("b");
        ads.rewardShow("b");
        idle();
        assertEquals(List.of("inter|fail", "reward|fail"), sent());
        assertTrue(ads.interstitialReady());
        assertTrue(ads.rewardReady());
    }

    @Test
    public void readyIsFalseUntilItsPostedLoadCompletes() {
        setNetwork(false);
        start();
        setNetwork(true);
        // A load queued with no delay must fill once idle() runs it, because idle() runs due tasks
        // without moving the clock.
        assertFalse(ads.interstitialReady());
        assertFalse(ads.rewardReady());
        idle();
        assertTrue(ads.interstitialReady());
        assertTrue(ads.rewardReady());
    }

    @Test
    public void failedShowReportsFail() {
        start();
        // Finishing makes FullScreenAd refuse to show, so both shows fail even though both ads are
        // loaded.
        activity.finish();
        ads.interstitialShow("a");
        ads.rewardShow("a");
        idle();
        assertEquals(List.of("inter|fail", "reward|fail"), sent());
    }
}
