package com.google.xiaomiads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.littleDog.Banner_Ad;
import com.google.littleDog.DiyAds;
import com.google.littleDog.Float_Ad;
import com.google.littleDog.InterstitialAd;
import com.google.littleDog.Jili_Ad;
import com.google.littleDog.ReviewGuide;
import com.google.littleDog.SingleNewsFeed_Ad;
import com.google.littleDog.Video_Ad;
import com.google.utils.DisableGoogleJump;
import com.google.utils.XmApi;

public class MainActivity extends DisableGoogleJump {
    private final String TAG = "xyz";
    Activity mActivity = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        XmApi.onCreate(this);
        Log.e(TAG, "MainActivity onCreate");
        Log.e(TAG, Uri.parse("migamecenter://details?autoinstall=1&pkgname=").toString());
        Banner_Ad.postShowBanner();
    }
    @Override
    protected void onResume() {
        super.onResume();
        XmApi.onResume(this);
    }

    @Override
    protected void onDestroy() {
        XmApi.onDestroy(this);
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        XmApi.onPause(this);
    }

    // This test screen hosts no Unity player and no AdMob banner.
    @Override
    public void sendMsgToUnity(String msg) {
    }

    @Override
    public FrameLayout getBannerContain() {
        return null;
    }

    public void bt_click(View view) {
        switch (view.getId()) {
            case R.id.floatAd:
                Float_Ad.showAd();
                break;
            case R.id.hideFloatAd:
                Float_Ad.hideAd_Gone();
                break;
            case R.id.click:
                Toast.makeText(mActivity, "被点击了", Toast.LENGTH_SHORT).show();
                break;
            case R.id.showNewsFeed:
                SingleNewsFeed_Ad.postShowAd();
                break;
            case R.id.showJili:
                Jili_Ad.showJiliAdLayoutVisible();
                break;
            case R.id.loadJili:
                Jili_Ad.loadAd(1);
                Jili_Ad.loadAd(2);
                break;
            case R.id.loadBan:
                Banner_Ad.loadAd(this);
                break;
            case R.id.showBan:
                Banner_Ad.postShowBanner();
                break;
            case R.id.hideBan:
                Banner_Ad.hide_banner();
                break;
            case R.id.showVideo:
                Video_Ad.postShowVideo(2);
                break;
            case R.id.showInter:
                InterstitialAd.postShowInterstitial();
                break;
            case R.id.showReviewView:
                ReviewGuide.postShowReviewGuide(500,2);
                break;
            case R.id.showDiyADs:
                DiyAds.postShowAd(2);
                break;


            default:
                break;
        }
    }
}
