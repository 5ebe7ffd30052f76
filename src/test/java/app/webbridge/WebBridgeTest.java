/*
 * Tests that activation refuses both the SDK's own version string and the empty string, and leaves
 * the SDK inactive. Also tests that script injection keeps the page intact after the wrapped
 * script.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    @Test
    public void activationRejectsTheVersionAndStaysInactive() {
        // The active flag is static and may be left set by another test, so it is cleared first.
        WebBridge.bootstrap.setActive(false);
        assertThrows(IllegalArgumentException.class,
                () -> WebBridge.activate(WebBridge.getVersion(), RuntimeEnvironment.getApplication()));
        assertThrows(IllegalArgumentException.class,
                () -> WebBridge.activate("", RuntimeEnvironment.getApplication()));
        assertFalse(WebBridge.isActive());
    }

    @Test
    public void injectionWrapsTheScriptAndPlacesItBeforeAPageWithNoMatch() {
        String html = "<html><head></head><body>ad</body></html>";
        String page = WebBridge.injectScript("track();", html);
        // Everything before the unchanged page is the wrapped script, so its length is the page
        // length minus the html length.
        String wrapped = page.substring(0, page.length() - html.length());
        assertEquals(html, page.substring(wrapped.length()));
        // injectScript gives the same result as calling the injector directly with the wrapped
        // script.
        assertEquals(HtmlInjector.inject(html, wrapped), page);
        assertEquals(true, wrapped.contains("track();"));
        // Empty html is refused.
        assertThrows(IllegalArgumentException.class, () -> WebBridge.injectScript("track();", ""));
    }
}
