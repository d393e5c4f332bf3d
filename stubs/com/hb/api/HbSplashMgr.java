// Stand-in for the Hb ad SDK's splash ad (an ad service, not rebuilt): it shows a plain
// placeholder in the splash activity, dismisses it a few seconds later, then the activity goes on
// to the game screen; an empty placement fails and goes on at once.
package com.hb.api;

import android.os.Handler;
import android.os.Looper;

import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbSplashMgr {
    private static final long SPLASH_SHOWN_MS = 3000;
    private static final HbSplashMgr INSTANCE = new HbSplashMgr();

    HbSplashActivity activity;
    private IHbAdListener listener;

    public static HbSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    public void showSplash(String id) {
        HbSplashActivity shownIn = activity;
        Ut.logD("splash showSplash " + id);
        if (id == null || id.isEmpty()) {
            listener.onAdFailed(new HbAdError("no splash placement id"));
            shownIn.openGame();
            return;
        }
        shownIn.setContentView(HbAd.placeholder(shownIn, 0xFFFDD835));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onAdDismissed();
            shownIn.openGame();
        }, SPLASH_SHOWN_MS);
    }
}
