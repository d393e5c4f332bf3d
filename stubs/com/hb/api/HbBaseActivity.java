// Stand-in for the Hb ad SDK: the base class of an activity that shows its ads.
package com.hb.api;

import android.app.Activity;

public class HbBaseActivity extends Activity {
}
