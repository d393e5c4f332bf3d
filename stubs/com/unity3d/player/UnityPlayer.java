// Stand-in for the Unity engine's player view (the engine is not rebuilt): a plain solid view in
// place of the game, which logs what the activity hands it and what the game is sent.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private boolean started, paused, quit;

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(0xFF1B5E20);
        setFocusable(true);
    }

    /** The only way to see what the game's scripts receive. */
    public static void UnitySendMessage(String object, String method, String argument) {
        // Only logs here, whereas Unity calls the named method on the named GameObject, passing
        // the argument string.
        Log.i("UnitySendMessage", object + " " + method + " \"" + argument + "\"");
    }

    public void start() { started = true; Log.d(TAG, "start"); }
    public void stop() { started = false; Log.d(TAG, "stop"); }
    public void pause() { paused = true; Log.d(TAG, "pause"); }
    public void resume() { paused = false; Log.d(TAG, "resume"); }
    public void quit() { quit = true; Log.d(TAG, "quit"); }
    public void lowMemory() { Log.d(TAG, "lowMemory"); }
    public void configurationChanged(Configuration config) { Log.d(TAG, "configurationChanged " + config); }
    public void windowFocusChanged(boolean hasFocus) { Log.d(TAG, "windowFocusChanged " + hasFocus); }

    /** Answers whether the player took the event: only while started and not paused, stopped or quit. */
    public boolean injectEvent(InputEvent event) {
        boolean running = started && !paused && !quit;
        Log.d(TAG, "injectEvent " + event + (running ? "" : " refused: not running"));
        return running;
    }
}
