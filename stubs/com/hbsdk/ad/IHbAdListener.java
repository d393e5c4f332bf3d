// Stand-in for the Hb ad SDK: what an ad reports to the game.
package com.hbsdk.ad;

public interface IHbAdListener {
    void onAdShow();
    void onAdReward();
    void onAdFailed(HbAdError error);
    void onAdReady();
    void onAdClick();
    void onAdDismissed();
}
