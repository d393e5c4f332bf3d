// Stand-in for the MT SDK's payment start-up (a billing service, not rebuilt): it logs.
package com.mt.util;

import android.app.Activity;

import com.mt.util.common.LogUtil;

public class MtPay {
    public static void start(Activity activity) {
        LogUtil.i("MtPay.start " + activity);
    }
}
