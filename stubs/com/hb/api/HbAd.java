// Stand-in for the Hb ad SDK's ad (an ad service, not rebuilt): a loaded ad shows a plain
// placeholder with the word "AD" in its container, or for an infeed ad in the activity's content.
// Interstitials and videos are used up by showing; an interstitial is dismissed a few seconds
// after it shows, a video rewards and is dismissed at once.
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbAd {
    private static final long INTERSTIAL_SHOWN_MS = 3000;
    private static final int PLACEHOLDER_HEIGHT = 150;

    private final Activity activity;
    private final ViewGroup container;
    private final IHbAdListener listener;
    private final HbAdType type;
    private final TextView placeholder;
    private boolean ready;

    public HbAd(Activity activity, IHbAdListener listener, HbAdType type) {
        this(activity, null, listener, type);
    }

    public HbAd(Activity activity, ViewGroup container, IHbAdListener listener, HbAdType type) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.type = type;
        placeholder = placeholder(activity, type.color);
    }

    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(String id) {
        Ut.logD(type + " loadAd " + id);
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String id) {
        Ut.logD(type + " showAd " + id);
        if (!ready) {
            listener.onAdFailed(new HbAdError(type + " " + id + " is not loaded"));
            return;
        }
        ready = type != HbAdType.INTERSTIAL && type != HbAdType.VIDEO;
        listener.onAdShow();
        if (type == HbAdType.VIDEO) {
            listener.onAdReward();
            listener.onAdDismissed();
            return;
        }
        if (placeholder.getParent() == null) {
            if (container == null) {
                activity.addContentView(placeholder, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, PLACEHOLDER_HEIGHT, Gravity.CENTER));
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        type == HbAdType.INTERSTIAL ? ViewGroup.LayoutParams.MATCH_PARENT : PLACEHOLDER_HEIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(placeholder, params);
            }
        }
        if (type == HbAdType.INTERSTIAL) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (placeholder.getParent() != null) ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                listener.onAdDismissed();
            }, INTERSTIAL_SHOWN_MS);
        }
    }

    public void setVisibility(boolean visible) {
        Ut.logD(type + " setVisibility " + visible);
        placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onPause() { Ut.logD(type + " onPause"); }
    public void onResume() { Ut.logD(type + " onResume"); }
    public void onStop() { Ut.logD(type + " onStop"); }
    public void onDestory() { Ut.logD(type + " onDestory"); }
}
