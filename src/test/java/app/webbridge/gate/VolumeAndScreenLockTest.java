/*
 * Tests, under Robolectric, how volume changes and screen-off broadcasts reach ad sessions. Each
 * test starts from Activation.begin, which marks the SDK active and sets the context holders.
 * Sessions are built on WebViews, and only started ones receive updates, which show up as the last
 * URL loaded into their WebView. The screen-lock monitor reports a state change to its listener
 * once and keeps running while any started session remains.
 */
package app.webbridge.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adsession.AdSessionConfiguration;
import app.adsession.Mode;
import app.adsession.Partner;
import app.adsession.TransitionBounds;
import app.adsession.ViewTransition;
import app.webbridge.Activation;

@RunWith(RobolectricTestRunner.class)
public class VolumeAndScreenLockTest {
    // The hidden screen-off action and the inactive state name, as the code uses them.
    private static final String SCREEN_OFF = "745f81202a5e5ff23652e085ca4b24b43621c6a55c98d4fd78d424861bdde0345c1d7ecb3619bf0e2e37b254834c0700";
    private static final String INACTIVE = "db61dadaf75540d3871d16b63a236b03";

    private Context context;

    /**
     * Runs before each test, so sessions can be created and started against a set context.
     */
    @Before
    public void setUp() {
        context = Activation.begin();
    }

    /**
     * Builds an unstarted session bound to the given WebView, with no-mode bounds and a fixed
     * partner.
     */
    private ViewTransition session(WebView webView) {
        return ViewTransition.create(TransitionBounds.create(Mode.NONE, Mode.NONE, false),
                AdSessionConfiguration.create(Partner.create("partner", "1"), webView, null));
    }

    @Test
    public void newVolumeReachesEveryActiveSession() {
        WebView first = new WebView(context);
        WebView second = new WebView(context);
        WebView idle = new WebView(context);
        ViewTransition a = session(first);
        ViewTransition b = session(second);
        // This session is created but never started, to show that only started sessions get the
        // volume.
        ViewTransition c = session(idle);
        a.start();
        b.start();
        // The value is stored and also loaded as a URL into each started session's WebView.
        AnimatedProperty.getInstance().onVolumeChanged(0.75f);
        assertEquals(0.75f, AnimatedProperty.getInstance().getVolume(), 0.0f);
        assertTrue(shadowOf(first).getLastLoadedUrl().contains("0.75"));
        assertTrue(shadowOf(second).getLastLoadedUrl().contains("0.75"));
        assertTrue(!shadowOf(idle).getLastLoadedUrl().contains("0.75"));
        // Every session is stopped so that no shared singleton keeps it for later tests.
        a.stop();
        b.stop();
        c.stop();
        // The audio service's name is hidden, so the observer finds no audio manager.
        assertThrows(NullPointerException.class, () -> AnimatedProperty.getInstance().start(context));
    }

    @Test
    public void screenLockBroadcastsReachActiveSessionsAndTheListenerWhileMonitored() {
        List<Boolean> states = new ArrayList<>();
        ScreenLockMonitor monitor = ScreenLockMonitor.getInstance();
        WebView webView = new WebView(context);
        ViewTransition first = session(webView);
        ViewTransition second = session(new WebView(context));
        // The first session starts before the listener is set and the second after, and the
        // broadcast still reaches the first.
        first.start();
        monitor.setListener(states::add);
        second.start();

        context.sendBroadcast(new Intent(SCREEN_OFF));
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        context.sendBroadcast(new Intent(SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Two screen-off broadcasts give a single false, so a repeated state is not reported
        // again.
        assertEquals(List.of(false), states);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains(INACTIVE));

        // The monitor keeps running until the last active session stops, then drops the listener.
        first.stop();
        // One session is still active, so the monitor has not yet returned to unlocked.
        assertTrue(!monitor.isUnlocked());
        second.stop();
        assertTrue(monitor.isUnlocked());
        context.sendBroadcast(new Intent(SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // After the last stop the listener is dropped, so a new broadcast adds nothing.
        assertEquals(List.of(false), states);
    }
}
