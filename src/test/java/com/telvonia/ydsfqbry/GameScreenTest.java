/*
 * Robolectric tests that call the game screen's public entry points on a freshly set-up
 * UnityPlayerActivity and check what Robolectric records: views in the content frame and ad
 * containers, toasts, started intents, the process-kill flag and log lines. Messages bound for
 * Unity appear as log lines under the tag UnitySendMessage. The main looper runs posted work only
 * when told, so UI changes made by posted or delayed tasks become visible only after
 * fromUnityThread or idle.
 */
package com.telvonia.ydsfqbry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private static final String NOT_READY = "广告未准备好...";
    private static final String REWARD = "platform/ad callback_jili \"\"";
    private static final String FAILED = "platform/ad callbackfailed_jili \"\"";
    private static final String EXCHANGE = "platform/exchange callback_exchangeCode ";

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void openGameScreen() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> messages() {
        return logs("UnitySendMessage");
    }

    private static List<String> logs(String tag) {
        // Keeps each message's text in the order it was logged; Robolectric clears the logs
        // between tests, so each test sees only its own.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private View ad(int containerId) {
        // An empty container gives null here, so a visibility check on it then fails with a
        // NullPointerException rather than an assertion.
        return ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
    }

    /** Calls as Unity does, from its own thread, then runs what the call posted to the UI thread. */
    private static void fromUnityThread(Runnable call) throws Exception {
        // get() blocks until the thread ends and rethrows whatever the call threw inside an
        // ExecutionException, so a failure on that thread fails the test.
        FutureTask<Void> unity = new FutureTask<>(call, null);
        new Thread(unity).start();
        unity.get();
        // Runs the tasks now due on the main looper, which is where work posted by the call waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        // Moves the looper's clock five seconds ahead and runs every task due by then, including
        // tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void gameScreenHoldsUnityViewAndAdContainers() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        for (int id : new int[] {R.id.banner_container, R.id.interstial_container, R.id.banner2_container}) {
            assertTrue(activity.findViewById(id) instanceof ViewGroup);
        }
    }

    @Test
    public void channelIsSentToUnity() {
        activity.request_android_umengLogin();
        assertEquals(List.of("platform/umeng callback_Umeng \"uc\""), messages());
    }

    @Test
    public void bannerIsShownThenHidden() {
        activity.request_android_banner();
        assertEquals(View.VISIBLE, ad(R.id.banner_container).getVisibility());
        activity.remove_android_banner();
        assertEquals(View.GONE, ad(R.id.banner_container).getVisibility());
    }

    @Test
    public void interstitialIsUsedUpThenReloaded() {
        activity.request_android_intel();
        assertEquals(View.VISIBLE, ad(R.id.interstial_container).getVisibility());
        activity.request_android_intel_withNoTips();
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        activity.request_android_fullvideo();
        // After five seconds of looper time, the shown interstitial must have been dismissed and
        // its view removed from the container.
        idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.interstial_container)).getChildCount());
        activity.request_android_intel();
        // There is still only one toast, so neither the full-video call nor this reload raised
        // another, and the container again holds one ad view.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.interstial_container)).getChildCount());
    }

    @Test
    public void videoRewardsOnlyWithTips() {
        activity.request_android_video();
        assertEquals(NOT_READY, ShadowToast.getTextOfLatestToast());
        activity.request_android_loadAD();
        activity.request_android_video();
        activity.request_android_loadAD();
        activity.request_android_video_withNoTips();
        // Three show calls give four messages: a failure before any load, a reward after the first
        // load, then two failures from the no-tips call even though a load came just before it.
        assertEquals(List.of(FAILED, REWARD, FAILED, FAILED), messages());
    }

    @Test
    public void infeedAndFeedAreShownAndHidden() throws Exception {
        fromUnityThread(activity::request_android_infeedad);
        fromUnityThread(activity::request_android_feedad);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The infeed ad's view is expected as the content frame's last child, while the feed ad
        // goes in the second banner container.
        View infeed = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, infeed.getVisibility());
        assertEquals(View.VISIBLE, ad(R.id.banner2_container).getVisibility());
        fromUnityThread(activity::request_android_hide_infeedad);
        fromUnityThread(activity::request_android_hide_feedad);
        assertEquals(View.GONE, infeed.getVisibility());
        assertEquals(View.GONE, ad(R.id.banner2_container).getVisibility());
    }

    @Test
    public void exchangeCodesAnswerByStateAndPropCount() throws Exception {
        // The same code is sent twice, first from another thread and then from the test thread,
        // then a second code follows; each call gives one reply, in call order.
        fromUnityThread(() -> activity.verifyExchangeCode("GEM50"));
        activity.verifyExchangeCode("GEM50");
        activity.verifyExchangeCode("SPRING2020");
        assertEquals(List.of(EXCHANGE + "\"1_Gem_50\"", EXCHANGE + "\"2_Gem_50\"", EXCHANGE + "\"3_Gold_500\""), messages());
        // An empty code and the STARTER code answer only with toasts whose text must match
        // exactly; the count staying at three shows that neither reached Unity.
        activity.verifyExchangeCode("");
        assertEquals("礼物为空，请核对兑换码", ShadowToast.getTextOfLatestToast());
        activity.verifyExchangeCode("STARTER");
        assertEquals("礼物数量配置错误,请检查配置id:4 名称:Starter pack", ShadowToast.getTextOfLatestToast());
        assertEquals(3, messages().size());
    }

    @Test
    public void orderDetailIsUnpaidAndSilent() {
        activity.getOrderDetail();
        assertTrue(logs("MtSdk").contains("ControlCenter.getOrderDetail 0: unpaid"));
        assertTrue(messages().isEmpty());
    }

    @Test
    public void backKeyExitsToHomeAndKillsTheProcess() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric keeps one queue of started intents for the whole app, so the intent the
        // splash started is taken off first and the next read returns the back key's intent.
        shadowOf(activity).getNextStartedActivity();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void offlineCallsOnlyToastAndRatemeToasts() throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fromUnityThread(activity::request_android_banner);
        activity.request_android_video();
        activity.verifyExchangeCode("GOLD100");
        // The three calls give three toasts in all, the offline text among them, and no message
        // reaches Unity.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("似乎断开了互联网,请检查网络设置."));
        assertTrue(messages().isEmpty());
        fromUnityThread(activity::rateme);
        assertEquals("请到应用商店评价,感谢您的肯定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputAndMemoryReachUnityOnlyAsTheRulesSay() {
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.dispatchTouchEvent(touch));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // Running low must not pass lowMemory on to Unity; the critical level must.
        assertFalse(logs("UnityPlayer").contains("lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logs("UnityPlayer").contains("lowMemory"));
        // Once the activity is paused, the same touch must go unhandled.
        controller.pause();
        assertFalse(activity.dispatchTouchEvent(touch));
    }
}
