package app.webbridge;

import android.content.Context;

/**
 * The library's entry: activation, its state and version, and script injection.
 */
public final class WebBridge {
    static final SdkBootstrap bootstrap = new SdkBootstrap();

    /**
     * A malformed version throws IllegalArgumentException; a compatible one starts the SDK once.
     */
    public static boolean activate(String version, Context context) {
        return bootstrap.activate(version, context);
    }

    public static boolean isActive() {
        return bootstrap.isActive();
    }

    public static String getVersion() {
        return bootstrap.currentVersion();
    }

    public static String injectScript(String script, String html) {
        return HtmlInjector.injectWrapped(script, html);
    }
}
