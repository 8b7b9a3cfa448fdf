/*
 * Activity base that the ad code uses to message Unity and to host banner views.
 */
package com.dallatro;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class mUnityPlayerActivityBase extends Activity {
    public abstract void sendMsgToUnity(String msg);
    public abstract FrameLayout getBannerContain();
}
