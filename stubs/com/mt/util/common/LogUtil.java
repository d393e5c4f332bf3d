// Stand-in for the MT SDK (a billing and exchange-code service, not rebuilt): its log helper.
package com.mt.util.common;

import android.util.Log;

public class LogUtil {
    public static void i(String message) {
        Log.i("MtSdk", message);
    }
}
