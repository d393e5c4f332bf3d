/*
 * Starts the UC game SDK and moves on to GameSplashActivity once the SDK reports that init
 * succeeded. onCreate registers an event receiver before calling initSdk, so the success event has
 * a subscriber. That handler posts the activity switch to the UI thread and finishes this screen.
 * An exit event finishes the activity, opens the home screen and kills the process.
 */
package com.telvonia.ydsfqbry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.Window;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

public class SplashActivity extends Activity{

    private final int SPLASH_DISPLAY_LENGHT = 2000;
    private Handler handler;
    private String TAG = "ucgamesasdk";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // The receiver must be registered before ucSdkInit runs, or the init-success event would
        // have no handler.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        ucSdkInit();
    }

    private SDKEventReceiver receiver = new SDKEventReceiver() {
        // exit succeeded
        @Subscribe(event = 15)
        private void onExit(String msg) {
            Log.d(TAG, "ON_EXIT_SUCC");
            exitApp();
        }


        // init succeeded
        @Subscribe(event = 1)
        private void onInitSucc() {
            // The start and finish are posted to the UI thread, because this callback's thread is
            // not fixed by this class.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, GameSplashActivity.class);
                    SplashActivity.this.startActivity(intent);
                    // Finishing here takes this screen off the back stack, so pressing back later
                    // does not return to it.
                    SplashActivity.this.finish();
                }
            });
        }

    };

    private void ucSdkInit() {
        ParamInfo gameInfo=new ParamInfo();
        gameInfo.setGameId(1109154);
        gameInfo.setOrientation(UCOrientation.PORTRAIT);
        SDKParams params = new SDKParams();
        params.put("gameParams", gameInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(SplashActivity.this, params);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in order: finish this activity, request the home screen, then kill the process
     * last, after the home launch has been asked for.
     */
    private void exitApp() {
        finish();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        Process.killProcess(Process.myPid());

    }
}
