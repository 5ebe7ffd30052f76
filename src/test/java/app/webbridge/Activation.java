package app.webbridge;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.device.checks.ScreenLayoutJson;
import app.webbridge.gate.ScreenLockMonitor;

/**
 * Begins behind activation, which the hidden version format never lets pass: marks the SDK
 * active and sets the context holders that activation would set.
 */
public final class Activation {
    public static Context begin() {
        Context context = RuntimeEnvironment.getApplication();
        WebBridge.bootstrap.setActive(true);
        ScreenLockMonitor.getInstance().setContext(context);
        ScreenLayoutJson.initialize(context);
        SessionEvents.getInstance().setContext(context);
        return context;
    }

    public static void end() {
        WebBridge.bootstrap.setActive(false);
    }
}
