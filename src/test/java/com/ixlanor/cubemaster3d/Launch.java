/*
 * Manual driver rather than a check: it hosts one activity under Robolectric and runs a
 * comma-separated script of steps read from system properties, printing each step and what it saw.
 * Steps call AdManagerProxy directly, press back, advance the clock, or click a view found by its
 * id name. The main looper is drained after setup and after every step, so posted ad answers and
 * messages land before the next step starts.
 */
package com.ixlanor.cubemaster3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.dallatro.AdManagerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: Robolectric hosts the app. mvn -B test -Dtest=Launch [-Dactivity=CLASS] [-Dsteps=a,b,...]
 * Game steps: bannerShow, bannerHide, interstitialReady, interstitialShow, rewardReady, rewardShow, back, wait:N.
 * MainActivity steps: back, wait:N, or a button's id name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", mUnityPlayerActivity.class.getName());
        // An unknown name throws ClassNotFoundException, and a class that is not an Activity makes
        // asSubclass throw ClassCastException.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        runLooper();
        // Without a steps property the split gives one empty string, which is printed and then
        // skipped.
        for (String step : System.getProperty("steps", "").split(",")) {
            System.out.println("step " + step);
            if (step.isEmpty()) continue;
            switch (step) {
                case "bannerShow": AdManagerProxy.ins.bannerShow(); break;
                case "bannerHide": AdManagerProxy.ins.bannerHide(); break;
                case "interstitialReady": System.out.println("interstitialReady: " + AdManagerProxy.ins.interstitialReady()); break;
                case "interstitialShow": AdManagerProxy.ins.interstitialShow("launch"); break;
                case "rewardReady": System.out.println("rewardReady: " + AdManagerProxy.ins.rewardReady()); break;
                case "rewardShow": AdManagerProxy.ins.rewardShow("launch"); break;
                case "back":
                    // The DOWN result says whether the activity consumed back; isFinishing says
                    // whether it also closed.
                    boolean swallowed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    System.out.println("back handled: " + swallowed + ", finishing: " + activity.isFinishing());
                    break;
                default:
                    if (step.startsWith("wait:")) {
                        // wait:N moves the paused looper clock by N seconds and runs whatever
                        // falls due; wait:61 passes the default review_start_time of 60. A
                        // non-numeric N throws NumberFormatException.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step.substring(5))));
                    } else {
                        // getIdentifier gives 0 for an unknown name, no view carries that id, and
                        // the resulting null throws on performClick.
                        activity.findViewById(activity.getResources().getIdentifier(step, "id", activity.getPackageName())).performClick();
                        // This is the latest toast shown so far, so it may come from an earlier
                        // step.
                        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                    }
            }
            runLooper();
        }
    }

    private static void runLooper() {
        // Unlike idle(), this also runs delayed tasks and advances the clock to each of them.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
