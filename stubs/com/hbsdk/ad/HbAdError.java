// Stand-in for the Hb ad SDK: why an ad could not be shown.
package com.hbsdk.ad;

public class HbAdError {
    private final String reason;

    public HbAdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "HbAdError: " + reason;
    }
}
