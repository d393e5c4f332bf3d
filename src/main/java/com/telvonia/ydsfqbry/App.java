/*
 * Sets up ControlCenter and HbAdEntry from the application lifecycle: initDex and the base-context
 * hook run in attachBaseContext, before onCreate runs their create-time init.
 */
package com.telvonia.ydsfqbry;

import android.app.Application;
import android.content.Context;

import com.hb.api.HbAdEntry;
import com.mt.util.ControlCenter;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ControlCenter.initDex(this);

        HbAdEntry.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ControlCenter.init(this);

        HbAdEntry.onApplicationCreate();
    }
}
