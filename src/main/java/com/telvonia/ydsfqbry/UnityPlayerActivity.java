/*
 * Hosts the Unity game view as the app's only screen, layers ad containers over it and exposes
 * public methods that show or hide ads, play rewarded videos, verify exchange codes and exit the
 * game. onCreate reads channel and ad-mode values from manifest meta-data, creates the Unity
 * player and builds up to five HbAd objects. The infeed and feed ads exist only when the AdType
 * meta-data equals "Show". Results go back to Unity through UnitySendMessage on the "platform/ad",
 * "platform/umeng" and "platform/exchange" objects. Many request methods first pass checkInternet
 * and then move their ad work onto the UI thread, and lifecycle, input and memory events are
 * forwarded to the Unity player, the HbAd objects and ControlCenter.
 */
package com.telvonia.ydsfqbry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;

import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hb.api.HbBaseActivity;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;
import com.mt.act.Gift;
import com.mt.act.GiftType;
import com.mt.act.Prop;
import com.mt.act.VerifyCodeCallBack;
import com.mt.act.VerifyState;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.ControlCenter;
import com.mt.util.MtActivity;
import com.mt.util.MtPay;
import com.mt.util.common.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class UnityPlayerActivity extends HbBaseActivity {

    /**
     * Created in onCreate and used as the root content view. Every lifecycle, input and memory
     * override below dereferences it, so none of them may run before onCreate.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * This is set only in onCreate. Until then ping sees null and reports no connection.
     */
    private Activity mContext;

    /**
     * Placement ids. Each HbAd passes the same id to both loadAd and showAd, so editing one id
     * changes both the load and the show for that ad.
     */
    String strInterId = "100000625";
    String strBannerId = "100000623";
    String strVideoId = "100000626";
    String strInfeedAdId = "100000627";
    String strFeedAdId = "100000628";

    /**
     * Filled in onCreate from manifest meta-data and sent to Unity by request_android_umengLogin.
     * It stays "" if that method runs before onCreate.
     */
    String strChannel = "";
    /**
     * Compared against "Show" by isShowInfo, which decides whether the infeed and feed ads are
     * built and whether their request methods do anything.
     */
    String strAdType = "";

    /**
     * The infeed and feed ads stay null unless isShowInfo was true during onCreate. That is why
     * every lifecycle method null-checks all five fields.
     */
    private HbAd hbAdinter;
    private HbAd hbAdbanner;
    private HbAd hbAdvideo;
    private HbAd hbInfeedAd;
    private HbAd hbFeedAd;
    /**
     * Written by requestVideo before each show and read in the video reward callback. A false
     * value keeps the reward message from reaching Unity until a later requestVideo(true) sets it
     * back.
     */
    public boolean m_isCallback = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is added, so this call comes
        // ahead of setContentView and the addContentView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registers the activity with the ad entry point before any HbAd is constructed below.
        HbAdEntry.onActivityCreate(this);
        mContext = this;
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled; without it the meta-data
            // lookups below have nothing to read.
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            Toast.makeText(this,"渠道参数错误",Toast.LENGTH_LONG).show();
        }
        // String concatenation turns the meta-data value into text. A numeric value 123 becomes
        // "123", and a missing key becomes "null".
        strChannel = "" + appInfo.metaData.get("UMENG_CHANNEL");
        // getString returns null for a missing key, so strAdType becomes "null". That fails the
        // "Show" comparison and leaves the feed ads off.
        strAdType=""+appInfo.metaData.getString("AdType");

        MtPay.start(this);

        // The Unity player becomes the root view. The later addContentView calls stack the ad
        // layouts above it, so the ads draw over the game.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();


        RelativeLayout.LayoutParams paramsBanner =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsBanner.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
        // The layout is inflated with no parent and then added to the window. findViewById on the
        // next line can find its container only because the view is attached by then.
        mContext.addContentView(mContext.getLayoutInflater().inflate(R.layout.banner, null), paramsBanner);
        RelativeLayout adContainerBanner = findViewById(R.id.banner_container);
        // The banner listener only logs. The banner is loaded here but shown only when
        // request_android_banner runs.
        hbAdbanner = new HbAd(this, adContainerBanner,new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("ad show");
            }

            @Override
            public void onAdFailed(HbAdError error) {
                Ut.logD("ad show fail:"+error.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("ad ready");
            }

            @Override
            public void onAdClick() {
                Ut.logD("ad click");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("ad dismiss");
            }

            @Override
            public void onAdReward() {

            }
        },HbAdType.BANNER);
        hbAdbanner.loadAd(strBannerId);

        // The interstitial layout is added full-size after the banner, so it sits above the banner
        // in the window.
        mContext.addContentView(mContext.getLayoutInflater().inflate(R.layout.interstial, null),
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout adContainerInter = findViewById(R.id.interstial_container);
        hbAdinter = new HbAd(this, adContainerInter,new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("ad show");
            }

            @Override
            public void onAdFailed(HbAdError error) {
                Ut.logD("ad show fail:"+error.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("ad ready");
            }

            @Override
            public void onAdClick() {
                Ut.logD("ad click");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("ad dismiss");
                // Reloading on dismissal gets the next interstitial ready, so a later requestIntel
                // usually finds isReady true.
                hbAdinter.loadAd(strInterId);
            }

            @Override
            public void onAdReward() {

            }
        },HbAdType.INTERSTIAL);
        hbAdinter.loadAd(strInterId);

        // The video ad has no container, and nothing in onCreate loads it. It is loaded only
        // through request_android_loadAD.
        hbAdvideo= new HbAd(this, new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Video onAdShow...");

            }

            @Override
            public void onAdFailed(HbAdError error) {
                Ut.logD("Video onAdFailed:"+error.toString());
                // A load or show failure reports callbackfailed_jili so the game can stop waiting
                // for a reward.
                UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
            }

            @Override
            public void onAdReady() {
                Ut.logD("Video onAdReady");

            }

            @Override
            public void onAdClick() {
                Ut.logD("Video onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Video onAdDismissed");
                // Dismissal also sends callbackfailed_jili. If the ad reports both a reward and a
                // dismissal, Unity can get callback_jili followed by this failure message for the
                // same view.
                UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
            }

            @Override
            public void onAdReward() {
                // The reward reaches Unity only when the last requestVideo call passed true.
                if(m_isCallback) UnityPlayer.UnitySendMessage("platform/ad", "callback_jili", "");
            }
        },HbAdType.VIDEO);

        // Both extra ads are created only in this branch. Changing strAdType after onCreate would
        // let the request methods run against null fields, which the null checks in the show and
        // visibility helpers absorb.
        if (isShowInfo()) {
            hbInfeedAd = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("infeed ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("infeed show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("infeed ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("infeed ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("infeed ad dismiss");
                }

                @Override
                public void onAdReward() {

                }
            }, HbAdType.INFEED);
            hbInfeedAd.loadAd(strInfeedAdId);

            RelativeLayout.LayoutParams paramsFeedAd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            paramsFeedAd.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
            // The feed ad gets its own bottom container from the banner2 layout. The infeed ad
            // above is built without a container.
            mContext.addContentView(mContext.getLayoutInflater().inflate(R.layout.banner2, null), paramsFeedAd);
            RelativeLayout adContainerFeedAd = findViewById(R.id.banner2_container);
            hbFeedAd = new HbAd(this, adContainerFeedAd, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    Ut.logD("feed ad show");
                }

                @Override
                public void onAdFailed(HbAdError error) {
                    Ut.logD("feed show fail:" + error.toString());
                }

                @Override
                public void onAdReady() {
                    Ut.logD("feed ad ready");
                }

                @Override
                public void onAdClick() {
                    Ut.logD("feed ad click");
                }

                @Override
                public void onAdDismissed() {
                    Ut.logD("feed ad dismiss");
                }

                @Override
                public void onAdReward() {

                }
            }, HbAdType.FEED);
            hbFeedAd.loadAd(strFeedAdId);
        }
    }

    /**
     * The comparison is exact and case-sensitive: "Show" gives true, while "show", "" or "null"
     * give false.
     */
    boolean isShowInfo(){
        if(strAdType.equals("Show"))return true;
        return false;
    }

     /**
      * Sends the channel text read in onCreate, for example "123" or "null", as the message
      * argument.
      */
     public void request_android_umengLogin(){

        UnityPlayer.UnitySendMessage("platform/umeng", "callback_Umeng", strChannel);
    }

    /**
     * The connectivity check runs on the calling thread; only the show and visibility steps are
     * posted to the UI thread.
     */
    public void request_android_infeedad(){
        if(!checkInternet())return;
        if (isShowInfo()){
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    showInfeedAd();
                    setInfeedVisibility();
                }});
        }
    }
    /**
     * Hiding skips the internet check, so a shown infeed ad can still be hidden while offline.
     */
    public void request_android_hide_infeedad(){
        if (isShowInfo()) {
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    setInfeedInvisibility();
                }});
        }
    }

    public void request_android_feedad(){
        if(!checkInternet())return;
        if (isShowInfo()) {
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    showFeedAd();
                    setFeedVisibility();
                }});
        }
    }
    public void request_android_hide_feedad(){
        if (isShowInfo()) {
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    setFeedInvisibility();
                }});
        }
    }

    /**
     * showAd is followed by setVisibility(true). request_android_banner and remove_android_banner
     * only toggle visibility, and the banner object is kept until onDestroy.
     */
    public void request_android_banner(){
        if(!checkInternet())return;
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (hbAdbanner != null) {
                    hbAdbanner.showAd(strBannerId);
                    hbAdbanner.setVisibility(true);
                }
            }});
    }

    /**
     * Hides the banner without destroying it, so request_android_banner can show it again. This
     * method returns early when offline.
     */
    public void remove_android_banner(){
        if(!checkInternet())return;
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                if (hbAdbanner != null){
                    hbAdbanner.setVisibility(false);
                }
            }});
    }

    /**
     * This takes the same interstitial path as request_android_intel; no video ad is involved.
     */
    public void request_android_fullvideo(){
        if(!checkInternet())return;
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                requestIntel(true);
            }});
    }

    public void request_android_intel() {

        if(!checkInternet())return;

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
               requestIntel(true);

            }});
    }

    /**
     * Runs the same interstitial path as request_android_intel with false as the argument.
     */
    public void request_android_intel_withNoTips() {

        if(!checkInternet())return;

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                requestIntel(false);
            }});
    }

    /**
     * This is the only place the rewarded video is loaded. It does nothing when a video is already
     * ready, runs on the caller's thread without an internet check, and needs onCreate to have
     * built hbAdvideo.
     */
    public void request_android_loadAD() {
        if(!hbAdvideo.isReady()){
            hbAdvideo.loadAd(strVideoId);
        }
    }

    /**
     * Passing true means a completed reward is reported to Unity as callback_jili.
     */
    public void request_android_video() {

        if(!checkInternet())return;

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                requestVideo(true);

            }});
    }

    /**
     * Passing false suppresses the reward message, and the flag stays false for later views until
     * a requestVideo(true) call.
     */
    public void request_android_video_withNoTips() {

        if(!checkInternet())return;

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                requestVideo(false);
            }});

    }

    /**
     * The internet check is repeated because this method can also be reached directly. When the ad
     * is not ready, it shows a "not ready" toast and starts a load, so a retry can succeed.
     */
    void requestIntel(boolean bTips)
    {
        if(!checkInternet()) return;
        if(hbAdinter != null){
            if (hbAdinter.isReady()) {
                hbAdinter.showAd(strInterId);
            }else{
                Toast.makeText(this, "广告未准备好...", Toast.LENGTH_SHORT).show();
                hbAdinter.loadAd(strInterId);
            }
        }
    }

     /**
      * The flag is stored before showing so the reward callback sees this call's choice.
      */
     void requestVideo(boolean isCallback)
    {
        if(!checkInternet()) return;
        m_isCallback = isCallback;
        if (hbAdvideo != null) {
            if (hbAdvideo.isReady()) {
                hbAdvideo.showAd(strVideoId);
            } else {
                // When the video is not ready, Unity gets callbackfailed_jili at once and no load
                // is started here. The next load has to come from request_android_loadAD.
                UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
                Toast.makeText(this, "广告未准备好...", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Verification results reach Unity as "<state>_<name>_<count>". For example, a success for a
     * single prop named gold with count 100 sends "1_gold_100"; used, expired and unknown states
     * send 2, 3 and 4. A null gift, a gift whose prop list is not exactly one item, or any other
     * state shows only a toast and sends nothing to Unity.
     */
    public void verifyExchangeCode(String strexchangecode){
        if(!checkInternet())return;
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(UnityPlayerActivity.this, "验证兑换码中...请勿重复点击", Toast.LENGTH_SHORT).show();
                // Logs the configured exchange-type gifts before the code is checked.
                LogUtil.i("exchange gifts:" + MtActivity.getGiftByType(GiftType.EXCHANGE_TYPE));
                MtActivity.verifyExchangeCode(UnityPlayerActivity.this, strexchangecode, new VerifyCodeCallBack() {


                    @Override
                    public void verifyResult(VerifyState state, Gift gift) {
                        if(null != gift && null != gift.content){

                            ArrayList<Prop> contents = gift.content;
                            if(contents.size() == 1) {
                                Prop content = contents.get(0);
                                switch (state) {
                                    case CODE_VERIFY_SUCCESS:
                                        LogUtil.i("gift:" + gift);
                                        UnityPlayer.UnitySendMessage("platform/exchange", "callback_exchangeCode", "1_"+content.name+"_"+content.count);
                                        Toast.makeText(UnityPlayerActivity.this, "兑换成功!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case CODE_VERIFY_USERD:
                                        UnityPlayer.UnitySendMessage("platform/exchange", "callback_exchangeCode", "2_"+content.name+"_"+content.count);
                                        Toast.makeText(UnityPlayerActivity.this, "兑换码已经兑换过!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case CODE_VERIFY_TIMEOUT:
                                        UnityPlayer.UnitySendMessage("platform/exchange", "callback_exchangeCode", "3_"+content.name+"_"+content.count);
                                        Toast.makeText(UnityPlayerActivity.this, "兑换码已过期!", Toast.LENGTH_SHORT).show();
                                        break;
                                    case CODE_VERIFY_UNKOWN:
                                        // In this branch the message carries the gift's name
                                        // instead of the prop's name, with the prop's count.
                                        UnityPlayer.UnitySendMessage("platform/exchange", "callback_exchangeCode", "4_"+gift.name+"_"+content.count);
                                        Toast.makeText(UnityPlayerActivity.this, "未知错误!", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        Toast.makeText(UnityPlayerActivity.this, "未知错误!礼物类型:" + content.name, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }else{
                                Toast.makeText(UnityPlayerActivity.this, "礼物数量配置错误,请检查配置id:"+gift.id+" 名称:"+gift.name, Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(UnityPlayerActivity.this, "礼物为空，请核对兑换码", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            }});
    }
    /**
     * Passes 0 as the second argument; none of the three outcomes is acted on.
     */
    public void getOrderDetail(){
        ControlCenter.getOrderDetail(UnityPlayerActivity.this, 0, new PayCallBack() {
            @Override
            public void onFail(String code) {
            }
            @Override
            public void onSuccess(String code) {

            }
            @Override
            public void onCancel(String code) {

            }

        });
    }


    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replacing the stored intent makes later getIntent calls return this newest intent before
        // it is passed to ControlCenter.
        this.setIntent(intent);
        ControlCenter.onNewIntent(UnityPlayerActivity.this, intent);
    }

    @Override
    protected void onDestroy() {
        // The ads are released first, then ControlCenter and the Unity player, and the ad entry
        // point is torn down last, after super.onDestroy.
        if (hbAdbanner != null) hbAdbanner.onDestory();
        if(hbAdinter != null) hbAdinter.onDestory();
        if(hbAdvideo != null) hbAdvideo.onDestory();
        if(hbInfeedAd != null)hbInfeedAd.onDestory();
        if(hbFeedAd != null)hbFeedAd.onDestory();

        ControlCenter.onDestroy(UnityPlayerActivity.this);
        mUnityPlayer.quit();
        super.onDestroy();
        HbAdEntry.onDestory(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle override forwards the same event to the Unity player, ControlCenter and
        // each ad that exists. Any new HbAd field needs matching calls in every one of these
        // methods.
        mUnityPlayer.pause();
        ControlCenter.onPause(UnityPlayerActivity.this);
        if(hbAdbanner != null)hbAdbanner.onPause();
        if(hbAdinter != null)hbAdinter.onPause();
        if(hbAdvideo != null)hbAdvideo.onPause();
        if(hbInfeedAd != null)hbInfeedAd.onPause();
        if(hbFeedAd != null)hbFeedAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        ControlCenter.onResume(UnityPlayerActivity.this);
        if(hbAdbanner != null)hbAdbanner.onResume();
        if(hbAdinter != null)hbAdinter.onResume();
        if(hbAdvideo != null)hbAdvideo.onResume();
        if(hbInfeedAd != null)hbInfeedAd.onResume();
        if(hbFeedAd != null)hbFeedAd.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
        ControlCenter.onStart(UnityPlayerActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ControlCenter.onRestart(UnityPlayerActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        ControlCenter.onActivityResult(UnityPlayerActivity.this,requestCode,resultCode,data);
        HbAdEntry.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HbAdEntry.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
        if(hbAdbanner != null)hbAdbanner.onStop();
        if(hbAdinter != null)hbAdinter.onStop();
        if(hbAdvideo != null)hbAdvideo.onStop();
        if(hbInfeedAd != null)hbInfeedAd.onStop();
        if(hbFeedAd != null)hbFeedAd.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical trim level is passed on to Unity as a low-memory signal; milder levels
        // are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are sent to Unity here; other key events take normal
        // dispatch and arrive through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * These handlers skip the superclass and return Unity's answer for whether the event was
     * consumed.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

    @Override
    public boolean  onKeyDown(int keyCode , KeyEvent event   ) {
        // Back is consumed here, so it never reaches Unity or the default handler that would
        // finish the activity. It leads to the exit flow instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitGame();
            return true;
        }

        return super.onKeyDown(keyCode,event);
    }

    /**
     * Exits through the SDK's default instance with a null listener. Any exception is printed and
     * swallowed so that a back press cannot crash the activity.
     */
    public void exitGame(){
        try {
            UCGameSdk.defaultSdk().exit(this, null);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the toast to the UI thread, so checkInternet can call this from any thread.
     */
    public  void noInternet(){
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(UnityPlayerActivity.this,"似乎断开了互联网,请检查网络设置.",Toast.LENGTH_SHORT).show();
            }});
    }
    public void rateme(){

        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Toast.makeText(UnityPlayerActivity.this,"请到应用商店评价,感谢您的肯定",Toast.LENGTH_LONG).show();
            }});
    }

    /**
     * Returns false and shows the offline toast when ping fails. Callers use that result to skip
     * their work entirely.
     */
    boolean checkInternet() {
        if (!ping()) {
            noInternet();
            return false;
        }

        return true;
    }

    /**
     * Checks only whether the active network reports itself as connected; no network traffic is
     * sent. With no active network, getActiveNetworkInfo gives null and the method returns false.
     */
    boolean ping() {
        if (mContext != null) {
            ConnectivityManager connMgr = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * Only shows the ad. The request method makes it visible afterwards, in that order, on the UI
     * thread.
     */
    private void showInfeedAd() {
        Ut.logD("展示贴片广告---->");
        if (hbInfeedAd != null) hbInfeedAd.showAd(strInfeedAdId);
    }

    public void setInfeedVisibility() {
        if (hbInfeedAd != null) hbInfeedAd.setVisibility(true);
    }

    /**
     * Hides the infeed ad but keeps it loaded, so a later request_android_infeedad can show it
     * again.
     */
    public void setInfeedInvisibility() {
        if (hbInfeedAd != null) {
            hbInfeedAd.setVisibility(false);
        }
    }

    private void showFeedAd() {
        Ut.logD("展示feed广告---->");
        if (hbFeedAd != null) {
            hbFeedAd.showAd(strFeedAdId);
        }
    }

    public void setFeedVisibility() {
        if (hbFeedAd != null) hbFeedAd.setVisibility(true);
    }

    /**
     * Hides the feed ad but keeps the object alive, so it can be shown again until onDestroy
     * releases it.
     */
    public void setFeedInvisibility() {
        if (hbFeedAd != null) {
            hbFeedAd.setVisibility(false);
        }
    }
}
