// Stand-in for the Hb ad SDK (an ad service, not rebuilt): its log helper.
package com.hbsdk;

import android.util.Log;

public class Ut {
    public static void logD(String message) {
        Log.d("HbSdk", message);
    }
}
