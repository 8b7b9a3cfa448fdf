/*
 * Opens MainActivity, clicks every button under floatAd's parent, tears the activity down, and
 * compares the exact ordered list of toolkit calls and XmApi hooks. Only entries with a TOOLKIT
 * tag or an XmApi. message are kept, so unrelated logging cannot break the comparison.
 */
package com.google.xiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Log tags of the toolkit classes and the review guide; entries with any other tag are
     * ignored.
     */
    private static final List<String> TOOLKIT = List.of("Banner_Ad", "DiyAds", "Float_Ad", "InterstitialAd",
            "Jili_Ad", "ReviewGuide", "SingleNewsFeed_Ad", "Video_Ad");

    @Test
    public void opensAndEachButtonMakesItsCall() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // All buttons are reached through floatAd's parent and clicked in layout order, which is
        // the order the expected calls follow.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.floatAd).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) buttons.getChildAt(i).performClick();
        // The guide click schedules its call for 500 ms later; advancing 500 ms lets "show review
        // guide" land after the DIY ads call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // XmApi has no stop hook, so teardown adds only the onPause and onDestroy entries.
        controller.pause().stop().destroy();

        // Only the latest toast is checked, so this holds as long as the last button that toasts
        // shows this text.
        assertEquals("被点击了", ShadowToast.getTextOfLatestToast());
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (TOOLKIT.contains(item.tag) || item.msg.startsWith("XmApi.")) calls.add(item.tag + ": " + item.msg);
        // Create and resume from setup come first, with the banner shown between them, then the
        // click calls, then the teardown hooks.
        assertEquals(List.of("xyz: XmApi.onCreate com.google.xiaomiads.MainActivity", "Banner_Ad: show banner",
                "xyz: XmApi.onResume com.google.xiaomiads.MainActivity",
                "Float_Ad: show float ad", "Float_Ad: hide float ad", "SingleNewsFeed_Ad: show news feed",
                "Jili_Ad: load reward ad 1", "Jili_Ad: load reward ad 2", "Jili_Ad: show reward ad",
                "Banner_Ad: load banner", "Banner_Ad: show banner", "Banner_Ad: hide banner", "Video_Ad: show video 2",
                "InterstitialAd: show interstitial", "ReviewGuide: review guide 2 in 500 ms", "DiyAds: show DIY ads 2",
                "ReviewGuide: show review guide", "xyz: XmApi.onPause com.google.xiaomiads.MainActivity",
                "xyz: XmApi.onDestroy com.google.xiaomiads.MainActivity"), calls);
    }
}
