/*
 * Robolectric checks of two rules the activities keep. startActivity lets only ad-unit activities
 * and migamecenter links through, and drops store links, bare intents and null. Back shows the
 * review guide only after more than review_start_time seconds of play, when the player has not
 * reviewed and needReview is on. Results are read from logs: ReviewGuide entries mean the guide
 * appeared, new UnityPlayer entries mean the key went to the engine, and tag xyz carries the
 * null-intent message. needReview is static, so it is restored after each test.
 */
package com.google.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.xiaomiads.MainActivity;
import com.ixlanor.cubemaster3d.mUnityPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisableGoogleJumpTest {
    @After
    public void resetParms() {
        XmParms.needReview = true;
    }

    @Test
    public void startLetsThroughOnlyAdActivitiesAndTheGameCenter() {
        // setup() runs create through resume, so the activity's filtering startActivity is active
        // for every call below.
        Activity activity = Robolectric.buildActivity(mUnityPlayerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.startActivity(new Intent().setClassName(activity, "com.unity3d.ads.adunit.AdUnitActivity"));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("migamecenter://details?pkgname=x")));
        activity.startActivity(new Intent().setClassName(activity, "com.android.vending.AssetBrowserActivity"));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")));
        // A VIEW intent with no data and a null intent are both dropped; the null one logs the
        // message that the last assertion reads.
        activity.startActivity(new Intent(Intent.ACTION_VIEW));
        activity.startActivity(null);
        // getNextStartedActivity pops the most recent start first, so the migamecenter link comes
        // out before the ad unit. A third pop gives null because the other four starts were
        // dropped.
        assertEquals("migamecenter", shadow.getNextStartedActivity().getData().getScheme());
        assertEquals("com.unity3d.ads.adunit.AdUnitActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
        // Only the newest xyz entry is read, and the null intent was started last, so its message
        // must be the one found there.
        assertEquals("intent 是空的", ShadowLog.getLogsForTag("xyz").get(ShadowLog.getLogsForTag("xyz").size() - 1).msg);
    }

    /** Presses back on a new activity after playSeconds; says whether it showed the review guide, and checks back worked otherwise. */
    private static boolean backShowsGuide(Class<? extends Activity> type, long playSeconds, boolean reviewed) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // The flag is set on every call so each case starts from a known reviewed state; true must
        // keep the guide away.
        activity.getSharedPreferences("ReviewGuide", Activity.MODE_PRIVATE).edit().putBoolean("reviewed", reviewed).commit();
        // idleFor moves the paused looper's clock, which elapsedRealtime reads, so play time since
        // onCreate becomes exactly playSeconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(playSeconds));
        // These counts are taken before the key so that only entries logged by this press are
        // compared.
        int shown = ShadowLog.getLogsForTag("ReviewGuide").size();
        int injected = ShadowLog.getLogsForTag("UnityPlayer").size();
        // DOWN must be consumed whether or not the guide appears; UP follows to complete the
        // press.
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        boolean guide = ShadowLog.getLogsForTag("ReviewGuide").size() > shown;
        assertTrue(handled);
        // Without the guide, MainActivity must finish, while the game activity must instead pass
        // back to the engine, seen as a new UnityPlayer entry.
        if (type == MainActivity.class) assertEquals(!guide, activity.isFinishing());
        else assertEquals(!guide, ShadowLog.getLogsForTag("UnityPlayer").size() > injected);
        return guide;
    }

    @Test
    public void backShowsTheReviewGuideOnceTheGameRanLongEnough() {
        // The threshold is read rather than fixed, so the cases follow its value. With 60, 61
        // seconds shows the guide in both activities, exactly 60 shows nothing, and a prior review
        // or needReview false suppresses it at 61.
        long threshold = XmParms.review_start_time;
        assertTrue(backShowsGuide(MainActivity.class, threshold + 1, false));
        assertTrue(backShowsGuide(mUnityPlayerActivity.class, threshold + 1, false));
        assertFalse(backShowsGuide(MainActivity.class, threshold, false));
        assertFalse(backShowsGuide(mUnityPlayerActivity.class, threshold, false));
        assertFalse(backShowsGuide(MainActivity.class, threshold + 1, true));
        XmParms.needReview = false;
        assertFalse(backShowsGuide(MainActivity.class, threshold + 1, false));
    }
}
