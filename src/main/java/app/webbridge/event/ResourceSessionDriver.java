package app.webbridge.event;

import android.webkit.WebView;

import java.util.List;

import app.adsession.ResourceEntry;
import app.webbridge.SessionEvents;
import app.webbridge.gate.WebViewInvoker;

/**
 * Drives a native session in a WebView of its own, which loads the script and then each
 * verification resource.
 */
public class ResourceSessionDriver extends AdSessionDriver {
    private final List<ResourceEntry> resources;
    private final String script;
    // Held here, since the driver's own reference is weak and nothing else keeps this WebView.
    private WebView ownWebView;

    public ResourceSessionDriver(List<ResourceEntry> resources, String script) {
        this.resources = resources;
        this.script = script;
    }

    @Override
    public void activate() {
        super.activate();
        ownWebView = new WebView(SessionEvents.getInstance().getContext());
        attachView(ownWebView);
        WebViewInvoker.getInstance().tryLoadUrl(ownWebView, script);
        for (ResourceEntry resource : resources) {
            WebViewInvoker.getInstance().dispatchEvent(ownWebView, resource.getUrl().toExternalForm());
        }
    }
}
