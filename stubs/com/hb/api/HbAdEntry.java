// Stand-in for the Hb ad SDK's entry points (an ad service, not rebuilt): each call logs.
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hbsdk.Ut;

import java.util.Arrays;

public class HbAdEntry {
    public static void attachBaseContext(Context context) { Ut.logD("HbAdEntry.attachBaseContext " + context); }
    public static void onApplicationCreate() { Ut.logD("HbAdEntry.onApplicationCreate"); }
    public static void onActivityCreate(Activity activity) { Ut.logD("HbAdEntry.onActivityCreate " + activity); }
    public static void onDestory(Activity activity) { Ut.logD("HbAdEntry.onDestory " + activity); }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Ut.logD("HbAdEntry.onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Ut.logD("HbAdEntry.onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
