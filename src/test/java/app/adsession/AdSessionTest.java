/*
 * Robolectric tests that check the session lifecycle from outside: each test builds sessions on
 * WebViews, drives them, and inspects the last URL loaded into the WebView through Robolectric's
 * shadow. setUp begins activation, and stopAll stops every session that create recorded, so no
 * session stays in the shared SessionRegistry for the next test. The assertions cover
 * registration, binding, native resource loading, argument checks, the active-SDK requirement, the
 * impression rules, and transition events carrying the device volume.
 */
package app.adsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.checks.DeviceInfo;
import app.sdk.measurement.library.core.internal.SessionRegistry;
import app.view.transition.animator.TransitionController;
import app.webbridge.event.ResourceSessionDriver;
import app.webbridge.Activation;
import app.webbridge.gate.AnimatedProperty;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    // The hidden method names of the finish and impression calls, as the code sends them.
    private static final String FINISH_CALL = "a5ff3925a7ec3fc3dce6d99210b81f6f";
    private static final String IMPRESSION_CALL = "7aaa5879cfb6dde5279f6a53b3dfbd63094b36a27dd50474ef8dc0cb42ba6916";

    private static final String TEMPLATE = "394f13a41d59952bf3b84f54624ca447064199921ce7d9104c5b09252bf38ad0bfc0c147b9e723b9c05d92adc16c9742cd4830940a2de1c8e2fd248573dec1a80fb544fc1d3b021fb722b62a9bb58f7e008d32ac96977c166b4f723a426e3c6387ded415358b1d712580bb2f82984a40b97cdb8db7ed6e6847b4977dbc7dd21921cf87d385c40cb053a68a936a3067cd5f4186a94c45e570aa4a1132d46ce01a186858db82907f92f53df311139b269f";

    private Context context;
    private final List<ViewTransition> sessions = new ArrayList<>();

    @Before
    public void setUp() {
        // begin returns the Context used for every WebView and View; without activation, creating
        // a session throws IllegalStateException, as sessionsNeedTheSdkActive checks.
        context = Activation.begin();
    }

    @After
    public void stopAll() {
        // Stopping an already stopped session does nothing, as the lifecycle test asserts, so
        // sessions a test stopped itself can be stopped again here.
        for (ViewTransition session : sessions) {
            session.stop();
        }
    }

    /**
     * Fixes partner "partner", version "2.1" and custom reference "content", which the start-URL
     * checks look for.
     */
    private AdSession create(WebView webView, Mode from, Mode to) {
        AdSessionConfiguration configuration =
                AdSessionConfiguration.create(Partner.create("partner", "2.1"), webView, "content");
        AdSession session = (AdSession) ViewTransition.create(TransitionBounds.create(from, to, false), configuration);
        sessions.add(session);
        return session;
    }

    private static String lastUrl(WebView webView) {
        // The shadow keeps only the last URL passed to loadUrl, so each check must come directly
        // after the call whose load it inspects.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void webViewSessionStartsBindsAndStops() {
        WebView webView = new WebView(context);
        AdSession session = create(webView, Mode.NONE, Mode.NONE);
        assertTrue(SessionRegistry.getInstance().getSessions().contains(session));
        // Creation alone already loads a URL, and that URL carries the mode name, here NONE.
        assertTrue(lastUrl(webView).contains("NONE"));

        session.start();
        String start = lastUrl(webView);
        // start loads one URL carrying the session id, partner name and version, custom reference,
        // package name and device info JSON.
        assertTrue(start.contains(session.getSessionId()));
        assertTrue(start.contains("partner") && start.contains("2.1") && start.contains("content"));
        assertTrue(start.contains(context.getPackageName()));
        assertTrue(start.contains(DeviceInfo.buildInfoJson().toString()));
        // A started session counts as active and joins the registry's active list, which starts
        // ScreenLockMonitor.
        assertTrue(session.isActive());
        assertTrue(SessionRegistry.getInstance().getActiveSessions().contains(session));

        View view = new View(context);
        session.bind(view);
        assertSame(view, session.getView());
        session.unbind(view);
        session.unbind(view);
        // After one bind and two unbinds, one view reference remains.
        assertEquals(1, session.getViewReferences().size());
        assertThrows(IllegalArgumentException.class, () -> session.unbind(null));

        session.stop();
        // invokeNoArgs sends FINISH_CALL as the method, and StringDecryptor returns it unchanged,
        // so the finish URL contains it literally.
        assertTrue(lastUrl(webView).contains(FINISH_CALL));
        assertFalse(session.isActive());
        // After stop the session has no driver, view or references, and it has left the registry.
        assertNull(session.getDriver());
        assertNull(session.getView());
        assertTrue(session.getViewReferences().isEmpty());
        assertFalse(SessionRegistry.getInstance().getSessions().contains(session));
        // After stop nothing more happens.
        session.stop();
        session.bind(view);
        assertNull(session.getView());
    }

    @Test
    public void bindingAViewReleasesItFromOtherSessions() {
        AdSession first = create(new WebView(context), Mode.NONE, Mode.NONE);
        AdSession second = create(new WebView(context), Mode.NONE, Mode.NONE);
        View view = new View(context);
        first.bind(view);
        // A view belongs to one session at a time: binding it to the second session clears it from
        // the first.
        second.bind(view);
        assertNull(first.getView());
        assertSame(view, second.getView());
        assertThrows(IllegalArgumentException.class, () -> first.bind(null));
    }

    @Test
    public void nativeSessionLoadsTheScriptAndResourcesIntoItsOwnWebView() throws Exception {
        ResourceEntry resource = ResourceEntry.create("vendor", new URL("https://example.test/v.js"), "params");
        AdSessionConfiguration configuration = AdSessionConfiguration.create(
                Partner.create("partner", "2.1"), "script();", Arrays.asList(resource), null);
        // The four-argument form takes a script and resources instead of a WebView, which makes
        // the context NATIVE.
        assertEquals(ContextType.NATIVE, configuration.getContextType());
        AdSession session = (AdSession) ViewTransition.create(
                TransitionBounds.create(Mode.NONE, Mode.NONE, false), configuration);
        sessions.add(session);
        // The native driver owns its WebView, which already has a URL loaded at creation.
        WebView own = session.getDriver().getWebView();
        assertTrue(own != null && lastUrl(own) != null);
        session.start();
        String start = lastUrl(own);
        assertTrue(start.contains("vendor") && start.contains("params"));

        // The driver loads the script, then each resource. The resource's URL goes into a hidden
        // template whose placeholder is hidden too, so the template is loaded as it stands.
        ResourceSessionDriver scriptOnly = new ResourceSessionDriver(new ArrayList<>(), "script();");
        scriptOnly.activate();
        // With no resources the script load comes last: tryLoadUrl appends the script to a hidden
        // prefix and loads it at once, so the URL ends with "script();".
        assertTrue(lastUrl(scriptOnly.getWebView()).endsWith("script();"));
        ResourceSessionDriver withResource = new ResourceSessionDriver(Arrays.asList(resource), "script();");
        withResource.activate();
        // With a resource, dispatchEvent runs after the script and loads through Invoker index 231
        // and tryLoadUrl, so the resource load comes last.
        assertTrue(lastUrl(withResource.getWebView()).endsWith(TEMPLATE));
    }

    @Test
    public void configurationsAndBoundsCheckTheirParts() throws Exception {
        Partner partner = Partner.create("partner", "2.1");
        WebView webView = new WebView(context);
        // An empty partner name, a null version, a null URL and an empty path each throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Partner.create("", "2.1"));
        assertThrows(IllegalArgumentException.class, () -> Partner.create("partner", null));
        assertThrows(IllegalArgumentException.class, () -> ResourceEntry.create("key", null, "path"));
        assertThrows(IllegalArgumentException.class,
                () -> ResourceEntry.create("key", new URL("https://example.test"), ""));

        char[] limit = new char[256];
        Arrays.fill(limit, 'c');
        // A custom reference of 256 characters is accepted, and one of 257 is refused.
        assertEquals(ContextType.WEBVIEW, AdSessionConfiguration.create(partner, webView, new String(limit)).getContextType());
        String tooLong = new String(limit) + "c";
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.create(partner, webView, tooLong));
        assertThrows(IllegalArgumentException.class, () -> AdSessionConfiguration.create(partner, null, null));
        // The native form applies the same length limit and refuses a null script.
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionConfiguration.create(partner, "ref", new ArrayList<>(), tooLong));
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionConfiguration.create(partner, null, new ArrayList<>(), null));
        List<ResourceEntry> resources = new ArrayList<>();
        AdSessionConfiguration nativeForm = AdSessionConfiguration.create(partner, "ref", resources, null);
        resources.add(ResourceEntry.create("key", new URL("https://example.test"), "path"));
        // Adding to the list after creation leaves the configuration's resources empty, so the
        // configuration does not read the caller's list later.
        assertTrue(nativeForm.getVerificationResources().isEmpty());

        TransitionBounds bounds = TransitionBounds.create(Mode.NONE, null, true);
        assertTrue(bounds.isStart());
        assertFalse(bounds.isEnd());
        // A null end mode is accepted and appears as DEFAULT in the bounds JSON.
        assertTrue(bounds.toJson().toString().contains("DEFAULT"));
        assertThrows(IllegalArgumentException.class, () -> TransitionBounds.create(Mode.UNSET, Mode.NONE, false));
        assertThrows(IllegalArgumentException.class, () -> TransitionBounds.create(null, Mode.NONE, false));
        assertThrows(IllegalArgumentException.class, () -> ViewTransition.create(null, nativeForm));
    }

    @Test
    public void sessionsNeedTheSdkActive() {
        // Ends activation for this test only; the finally restores it so later tests can still
        // create sessions.
        Activation.end();
        try {
            assertThrows(IllegalStateException.class, () -> create(new WebView(context), Mode.NONE, Mode.NONE));
        } finally {
            Activation.begin();
        }
    }

    @Test
    public void impressionIsReportedOnceAndOnlyWhereAllowed() {
        WebView webView = new WebView(context);
        AdSession session = create(webView, Mode.NONE, Mode.NONE);
        SessionController impressions = SessionController.create(session);
        // A session gets one SessionController; a second create throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> SessionController.create(session));
        impressions.activate();
        // Activating the impression controller also starts the session and loads IMPRESSION_CALL,
        // the method name that invokeNoArgsAlt sends.
        assertTrue(session.isStarted());
        assertTrue(lastUrl(webView).contains(IMPRESSION_CALL));
        assertThrows(IllegalStateException.class, impressions::activate);

        SessionController refused = SessionController.create(create(new WebView(context), Mode.DEFAULT, Mode.NONE));
        // A session whose start mode is DEFAULT refuses the impression.
        assertThrows(IllegalStateException.class, refused::activate);
        session.stop();
        assertThrows(IllegalStateException.class, impressions::activate);
    }

    @Test
    public void transitionEventsCarryTheirDataAndTheDeviceVolume() {
        WebView webView = new WebView(context);
        AdSession session = create(webView, Mode.NONE, Mode.NONE);
        TransitionController events = TransitionController.create(session);
        // A session gets one TransitionController, and pause before start throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> TransitionController.create(session));
        assertThrows(IllegalStateException.class, events::pause);
        session.start();
        // Calls the listener directly with 0.25, which stores it and passes it to the driver of
        // each active session, this one included.
        AnimatedProperty.getInstance().onVolumeChanged(0.25f);

        events.setScale(2.0f, 0.5f);
        String scale = lastUrl(webView);
        // Whole floats appear without a fraction, 2.0f as 2, and the volume is the last value: if
        // the URL ends with ":0.25}" followed by the closer C, the substring after the last '}' is
        // C, so endsWith(":0.25}" + C) holds.
        assertTrue(scale.contains(":2,") && scale.contains(":0.5,") && scale.endsWith(":0.25}" + scale.substring(scale.lastIndexOf('}') + 1)));
        events.setAlpha(1.0f);
        assertTrue(lastUrl(webView).contains(":1,"));
        events.pause();
        assertTrue(lastUrl(webView).contains("ebfc74d9789dcade12dcc261d78c7cc8"));
        String before = lastUrl(webView);
        assertThrows(IllegalArgumentException.class, () -> events.setAlpha(1.5f));
        assertThrows(IllegalArgumentException.class, () -> events.setScale(0.0f, 0.5f));
        assertThrows(IllegalArgumentException.class, () -> events.setScale(1.0f, -0.1f));
        // An alpha of 1.5, a first scale of 0 or a second scale of -0.1 throws before anything
        // loads, so the last URL stays the same.
        assertEquals(before, lastUrl(webView));

        session.stop();
        // After stop, event calls such as resume throw IllegalStateException.
        assertThrows(IllegalStateException.class, events::resume);
        // A session whose end mode is DEFAULT cannot get a TransitionController.
        assertThrows(IllegalStateException.class,
                () -> TransitionController.create(create(new WebView(context), Mode.NONE, Mode.DEFAULT)));
    }
}
