/*
 * Weak handle to a WebView; holding it does not keep the WebView alive.
 */
package app.webbridge.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
