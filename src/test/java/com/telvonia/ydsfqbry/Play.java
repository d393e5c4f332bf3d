package com.telvonia.ydsfqbry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The start, not a test: launches the app from its launcher activity under Robolectric, follows
 * each started activity, then calls the game screen's public method named by each word
 * ("name=value" passes one string; "back" presses the back key). Log lines print as they come;
 * after each step the toasts and started activities that followed are printed.
 * Run: mvn -q test-compile exec:java -Dexec.args="request_android_banner back"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Counts the toasts already printed. The shown-toast list only grows, so each follow prints
     * just the new ones.
     */
    private int toastsSeen;

    public static void main(String[] args) {
        // JUnitCore passes no arguments to a test, so the words travel in a system property, one
        // per line.
        System.setProperty("play.words", String.join("\n", args));
        Result result = JUnitCore.runClasses(Play.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the run passed, so scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Activity activity = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // With no words the property is empty; split then gives one empty word, which the next
        // line skips.
        for (String word : System.getProperty("play.words", "").split("\n")) {
            if (word.isEmpty()) continue;
            System.out.println("> " + word);
            int eq = word.indexOf('=');
            // "back" is checked before the method lookup, so a public method named back cannot be
            // called.
            if (word.equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (eq < 0) {
                // getMethod finds public methods only, inherited ones included. An unknown name
                // throws and fails the run, and main prints the trace.
                activity.getClass().getMethod(word).invoke(activity);
            } else {
                // Everything after the first '=' is the argument, further '=' signs included;
                // "name=" passes an empty string.
                activity.getClass().getMethod(word.substring(0, eq), String.class).invoke(activity, word.substring(eq + 1));
            }
            activity = follow(activity);
        }
    }

    /** Runs what is due within a few seconds and starts each activity that was started. */
    private Activity follow(Activity current) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The queue of started activities is shared app-wide, so starts made by any activity are
        // caught here.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started activity: " + next);
            // An intent without a component, such as the home intent after back, is only printed.
            if (next.getComponent() == null) continue;
            // Each started activity is set up with its intent and becomes the current one, so the
            // following words act on the last one started.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Idle again so that an activity which starts another after a delay, as the splash
            // does, is followed too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast's text is read by reflection from the field named text on its shadow.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        // A kill is only reported; the remaining words still run.
        if (ShadowProcess.wasKilled(Process.myPid())) System.out.println("process killed");
        return current;
    }
}
