/*
 * Robolectric tests of start-up: the order in which ControlCenter and HbAdEntry set-up calls are
 * logged, the splash screen handing over to GameSplashActivity, and that screen opening the game
 * screen only after a delay.
 */
package com.telvonia.ydsfqbry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void appStartSetsUpBothSdksInOrder() {
        // Robolectric has already created the application before the test body runs, so its set-up
        // calls are in the log; only the first word of each message, the call name, is compared.
        List<String> calls = ShadowLog.getLogs().stream().map(log -> log.msg.split(" ")[0])
                .filter(msg -> msg.startsWith("ControlCenter.") || msg.startsWith("HbAdEntry."))
                .collect(Collectors.toList());
        assertEquals(List.of("ControlCenter.initDex", "HbAdEntry.attachBaseContext", "ControlCenter.init",
                "HbAdEntry.onApplicationCreate"), calls);
    }

    @Test
    public void initEventOpensTheSplashAdAndFinishesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GameSplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdDismissalOpensTheGameScreen() {
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // Nothing is started at once. The five seconds of looper time let the delayed step run,
        // after which the game screen must start and the splash must finish.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
