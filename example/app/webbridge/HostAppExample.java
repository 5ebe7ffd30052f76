package app.webbridge;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adsession.AdSessionConfiguration;
import app.adsession.Mode;
import app.adsession.Partner;
import app.adsession.SessionController;
import app.adsession.TransitionBounds;
import app.adsession.ViewTransition;
import app.view.transition.animator.TransitionController;

/**
 * A host app's part, run under Robolectric, which stands in for the device:
 * mvn -B test -Dtest=HostAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            System.out.println("activate: " + WebBridge.activate(WebBridge.getVersion(), context));
        } catch (IllegalArgumentException e) {
            // The version format is hidden, so every version is rejected.
            System.out.println("activate rejected: " + e.getMessage());
        }
        System.out.println("active: " + WebBridge.isActive());
        // Begin behind activation, as the tests do, setting what activation would set.
        Activation.begin();

        // Prints each call that reaches the WebView.
        WebView webView = new WebView(context) {
            @Override
            public void loadUrl(String url) {
                System.out.println("  webview <- " + url);
                super.loadUrl(url);
            }
        };
        System.out.println("create");
        ViewTransition session = ViewTransition.create(TransitionBounds.create(Mode.NONE, Mode.NONE, false),
                AdSessionConfiguration.create(Partner.create("example-partner", "1.0"), webView, null));
        SessionController impressions = SessionController.create(session);
        TransitionController events = TransitionController.create(session);
        System.out.println("start");
        session.start();
        System.out.println("bind, impression");
        session.bind(new View(context));
        impressions.activate();
        System.out.println("setScale, pause");
        events.setScale(2.0f, 0.5f);
        events.pause();
        System.out.println("stop");
        session.stop();

        System.out.println("injected page: "
                + WebBridge.injectScript("console.log('ad');", "<html><body>ad</body></html>"));
        Activation.end();
    }
}
