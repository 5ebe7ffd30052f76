/*
 * Tests the redirect value types SessionData, PageResponse and SessionState. Each is checked for
 * equality by value, matching hash codes, toString content and null rejection. Each also has a
 * static copy helper driven by a bit mask: a set bit keeps that field from the source object, and
 * a clear bit takes the matching argument. Bit values follow field order, starting at 1 for the
 * first field, so the masks below can be read as sums of field positions.
 */
package app.config.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RedirectDataTest {
    /**
     * Fixes twenty values and varies only the publisher id, so two calls with the same id give
     * objects that are equal but not identical.
     */
    private static SessionData data(String publisherId) {
        return new SessionData("1.5", "2.5", "agent", "en", "ad-id", "android", "15", "model", "maker",
                "v1", "app.pkg", "operator", "isp", "isp-name", "cell", "lac", "lte", "4", "phone", "35",
                publisherId);
    }

    @Test
    public void sessionDataCopiesComparesAndChecksItsFields() {
        SessionData data = data("pub");
        assertEquals(data, data("pub"));
        assertEquals(data.hashCode(), data("pub").hashCode());
        assertTrue(data.toString().contains("agent") && data.toString().contains("pub"));

        // Bits 1 and 4 keep latitude and userAgent; the other fields come from the arguments.
        SessionData copy = SessionData.copyWithDefaults(data, null, "9", null, "fr", "x", "x", "x", "x",
                "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "x", "other", 5, null);
        assertEquals("1.5", copy.getLatitude());
        assertEquals("9", copy.getLongitude());
        assertEquals("agent", copy.getUserAgent());
        assertEquals("other", copy.getPublisherId());
        // 2097151 is 2^21 - 1, so all 21 field bits are set and every field is kept; the all-null
        // arguments are ignored and the copy equals the source.
        assertEquals(data, SessionData.copyWithDefaults(data, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null));
        // 2097150 clears only bit 1, so latitude comes from its null argument and the copy is
        // rejected; the message carries a fixed identifier string.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> SessionData.copyWithDefaults(data, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, 2097150, null));
        assertTrue(missing.getMessage().contains("e61b9251803bb05a83612619653d135a"));

        // The setter changes the object in place, so it no longer equals a freshly built one.
        data.setPublisherId("changed");
        assertNotEquals(data, data("pub"));
        // A null publisher id is refused, and the earlier value stays as it was.
        assertThrows(IllegalArgumentException.class, () -> data.setPublisherId(null));
        assertEquals("changed", data.getPublisherId());
    }

    @Test
    public void pageResponsesAndSessionStatesCopyByMaskAndCompareByValue() {
        List<String> cookies = Arrays.asList("a=1");
        PageResponse page = new PageResponse("https://example.test", 1500, 200, cookies);
        // The cookie list is compared by content, so an ArrayList copy matches the fixed-size list
        // from Arrays.asList.
        assertEquals(page, new PageResponse("https://example.test", 1500, 200, new ArrayList<>(cookies)));
        assertEquals(page.hashCode(), new PageResponse("https://example.test", 1500, 200, cookies).hashCode());
        // The response code is part of equality, so 302 against 200 breaks it.
        assertNotEquals(page, new PageResponse("https://example.test", 1500, 302, cookies));
        // Mask 8 | 2 = 10 keeps loadTime (2) and cookies (8); url (1) and response (4) come from
        // the arguments, which is why the load time stays 1500 and not 9.
        PageResponse moved = PageResponse.copy(page, "https://other.test", 9, 301, null, 8 | 2, null);
        assertEquals("https://other.test", moved.getUrl());
        assertEquals(1500, moved.getLoadTime());
        assertEquals(301, moved.getResponse());
        assertEquals(cookies, moved.getCookies());
        // Mask 8 keeps only cookies, so the url is taken from its null argument and the copy is
        // refused.
        assertThrows(IllegalArgumentException.class, () -> PageResponse.copy(page, null, 0, 0, null, 8, null));
        assertTrue(page.toString().contains("1500") && page.toString().contains("a=1"));

        List<PageResponse> pages = Arrays.asList(page);
        SessionState state = new SessionState("id", 1, 20, pages, "last", "<html>", "img", "pub", "meta");
        assertEquals(state, new SessionState("id", 1, 20, pages, "last", "<html>", "img", "pub", "meta"));
        // 511 is 2^9 - 1 and keeps all nine fields, so the copy hashes like the source.
        assertEquals(state.hashCode(), SessionState.copy(state, null, 0, 0, null, null, null, null, null, null, 511, null).hashCode());
        // 511 & ~2 & ~16 = 493 clears numOfRedirect (2) and lastUrl (16), so only those two fields
        // take 2 and "next".
        SessionState redirected = SessionState.copy(state, null, 2, 0, null, "next", null, null, null, null, 511 & ~2 & ~16, null);
        assertEquals(2, redirected.getNumOfRedirect());
        assertEquals("next", redirected.getLastUrl());
        assertEquals("id", redirected.getInstanceId());
        assertNotEquals(state, redirected);
        // The constructor refuses a null in the last field too.
        assertThrows(IllegalArgumentException.class,
                () -> new SessionState("id", 1, 20, pages, "last", "<html>", "img", "pub", null));
        // 510 clears bit 1, so instanceId comes from a null argument and is refused.
        assertThrows(IllegalArgumentException.class,
                () -> SessionState.copy(state, null, 0, 0, null, null, null, null, null, null, 510, null));
        assertTrue(state.toString().contains("<html>") && state.toString().contains("meta"));
    }
}
