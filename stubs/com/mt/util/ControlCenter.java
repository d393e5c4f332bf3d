// Stand-in for the MT SDK's control centre (a billing service, not rebuilt): lifecycle calls log,
// and an order is always unpaid, so getOrderDetail answers through onFail.
package com.mt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mt.pay.callback.PayCallBack;
import com.mt.util.common.LogUtil;

public class ControlCenter {
    public static void initDex(Context context) { LogUtil.i("ControlCenter.initDex " + context); }
    public static void init(Context context) { LogUtil.i("ControlCenter.init " + context); }

    public static void getOrderDetail(Activity activity, int orderId, PayCallBack callBack) {
        LogUtil.i("ControlCenter.getOrderDetail " + orderId + ": unpaid");
        callBack.onFail("order " + orderId + " is unpaid");
    }

    public static void onNewIntent(Activity activity, Intent intent) { LogUtil.i("ControlCenter.onNewIntent " + intent); }
    public static void onStart(Activity activity) { LogUtil.i("ControlCenter.onStart"); }
    public static void onRestart(Activity activity) { LogUtil.i("ControlCenter.onRestart"); }
    public static void onResume(Activity activity) { LogUtil.i("ControlCenter.onResume"); }
    public static void onPause(Activity activity) { LogUtil.i("ControlCenter.onPause"); }
    public static void onDestroy(Activity activity) { LogUtil.i("ControlCenter.onDestroy"); }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i("ControlCenter.onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
