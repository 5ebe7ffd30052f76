package app.webbridge.event;

import android.webkit.WebView;

/**
 * Drives a session in the WebView that the caller hands in.
 */
public class WebViewSessionDriver extends AdSessionDriver {
    public WebViewSessionDriver(WebView webView) {
        attachView(webView);
    }
}
