package com.google.utils;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.dallatro.mUnityPlayerActivityBase;
import com.google.littleDog.ReviewGuide;

public abstract class DisableGoogleJump extends mUnityPlayerActivityBase {
    private final String TAG_TAG = "xyz";
    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            try {
                String className = "";
                String intent_data = "";
                try {
                    className = intent.getComponent().getClassName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    intent_data = intent.getData().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(TAG_TAG, className);
                Log.e(TAG_TAG, intent_data);
                // Only ad SDK activities may be started; everything else is blocked
                // unless it targets the Mi game center.
                if (
                        className.contains("com.google.yexiaolong.VideoActivity") ||
                        className.contains("miui") ||
                        className.contains("com.miui.zeus.mimo.sdk.activityProxy.ProxyActivity") ||
                        className.contains("com.ij.gdt.view.AdVideoActivity") ||
                        className.contains("com.unity3d.ads") ||
                        className.contains("com.vungle") ||
                        className.contains("com.facebook.ads") ||
                        className.contains("sigmob") ||
                        className.contains("bytedance") ||
                        className.contains("com.qq.e.ads")) {
                    Log.e(TAG_TAG, "I am be call... ");
                    super.startActivity(intent);
                    Log.e(TAG_TAG, "I am be call  end... ");
                } else {
                    if (intent_data.contains("migamecenter")) {
                        super.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG_TAG, "DisableGoogleJump.startActivity(Intent intent)  出异常了");
                e.printStackTrace();
            }
        } else {
            Log.e(TAG_TAG, "intent 是空的");
        }
    }

    @Override
    public void onBackPressed() {
        if (has_call_review_guide())
            super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!has_call_review_guide()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (!has_call_review_guide()) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean has_call_review_guide() {
        try {
            Log.e(TAG_TAG, "点击了返回键....");

            if (MiUtils.getGameRunTime(XmParms.gameStartTime) > XmParms.review_start_time
                    && XmParms.needReview && (!ReviewGuide.getHasReview(this))) {
                ReviewGuide.showReviewViewVisible();
                Log.e(TAG_TAG, "点击了返回键2....");
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }
}
