// Stand-in for the UC channel SDK (a sign-in service, not rebuilt): it keeps the registered
// receivers and raises its events to their @Subscribe(event = N) methods, private ones too.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final int EVENT_INIT_SUCC = 1;
    private static final int EVENT_EXIT_SUCC = 15;
    private static final UCGameSdk SDK = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    /** Raises the init event once the parameters name a game. */
    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) throw new AliLackActivityException("initSdk needs an activity");
        Object game = params == null ? null : params.get("gameParams");
        Log.d(TAG, "initSdk " + game);
        if (game instanceof ParamInfo && ((ParamInfo) game).getGameId() > 0) {
            raise(EVENT_INIT_SUCC, null);
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) throw new AliLackActivityException("exit needs an activity");
        raise(EVENT_EXIT_SUCC, "exit from " + activity.getLocalClassName());
    }

    private void raise(int event, String message) {
        Log.d(TAG, "event " + event + (message == null ? "" : ": " + message));
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) continue;
                method.setAccessible(true);
                try {
                    if (method.getParameterCount() == 0) method.invoke(receiver);
                    else method.invoke(receiver, message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
