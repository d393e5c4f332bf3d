/*
 * Shows a splash ad as soon as this activity is created. showSplash first registers a listener
 * with the HbSplashMgr singleton, then requests the ad with a fixed identifier. Every listener
 * callback only logs, except onAdReward, which does nothing.
 */
package com.telvonia.ydsfqbry;

import android.os.Bundle;
import android.view.Window;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class GameSplashActivity extends HbSplashActivity {

    /**
     * Identifier passed to HbSplashMgr.showSplash at the end of showSplash.
     */
    String strKaiPing = "100000624";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        showSplash();
    }

    private void showSplash(){
        // createSplash runs before showSplash, so the listener is already set when the show
        // request starts reporting ad events.
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Splash onAdShow...");
            }

            @Override
            public void onAdReward() {

            }

            @Override
            public void onAdFailed(HbAdError error) {
                Ut.logD("ad show fail:"+error.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");
            }
        });

        Ut.logD("展示闪屏---->");
        HbSplashMgr.getInstance().showSplash(strKaiPing);
    }
}
