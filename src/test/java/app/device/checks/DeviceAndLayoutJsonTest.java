/*
 * Tests, under Robolectric, the JSON built from device and screen data. The device info must have
 * three keys that hold the maker, model, platform tag and SDK level. Layout objects hold bounds
 * converted to dp, plus an optional string, a string list and child layouts. isSameLayout must
 * tell them apart when any one of these parts differs.
 */
package app.device.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndLayoutJsonTest {
    @Test
    public void deviceInfoJsonHoldsNamePlatformAndSdk() {
        // Exactly three keys must be present, and the SDK level has to appear as a quoted string
        // rather than a number.
        JSONObject info = DeviceInfo.buildInfoJson();
        assertEquals(3, info.length());
        String text = info.toString();
        assertTrue(text.contains(Build.MANUFACTURER) && text.contains(Build.MODEL));
        assertTrue(text.contains(DeviceInfo.getPlatformTag()));
        assertTrue(text.contains("\"" + Build.VERSION.SDK_INT + "\""));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutsAreBuiltInDpAndComparedPartByPart() throws Exception {
        // Must run before buildBoundsJson so the layout code has the context it needs to convert
        // pixels to dp.
        ScreenLayoutJson.initialize(RuntimeEnvironment.getApplication());
        JSONObject layout = ScreenLayoutJson.buildBoundsJson(0, 10, 300, 600);
        // 300 px at density 2 becomes 150 dp.
        assertTrue(layout.toString().contains(":150"));
        ScreenLayoutJson.putString(layout, "ad");
        ScreenLayoutJson.putStringList(layout, Arrays.asList("a", "b"));
        ScreenLayoutJson.addToArray(layout, ScreenLayoutJson.buildBoundsJson(1, 1, 2, 2));
        // A string round trip makes a distinct object, which shows that the comparison is by
        // content.
        JSONObject same = new JSONObject(layout.toString());
        assertTrue(ScreenLayoutJson.isSameLayout(layout, same));
        assertTrue(ScreenLayoutJson.isSameLayout(null, null));
        assertFalse(ScreenLayoutJson.isSameLayout(layout, null));

        // A height of 602 px gives 301 dp against 300 dp, which is enough to differ.
        assertFalse(ScreenLayoutJson.isSameLayout(layout, ScreenLayoutJson.buildBoundsJson(0, 10, 300, 602)));
        JSONObject otherText = new JSONObject(layout.toString());
        ScreenLayoutJson.putString(otherText, "other");
        assertFalse(ScreenLayoutJson.isSameLayout(layout, otherText));
        JSONObject otherList = new JSONObject(layout.toString());
        ScreenLayoutJson.putStringList(otherList, Arrays.asList("a", "c"));
        assertFalse(ScreenLayoutJson.isSameLayout(layout, otherList));
        JSONObject otherChild = new JSONObject(layout.toString());
        ScreenLayoutJson.addToArray(otherChild, ScreenLayoutJson.buildBoundsJson(1, 1, 2, 2));
        // A second child is added, so the child arrays differ in length even though the first
        // child matches.
        assertFalse(ScreenLayoutJson.isSameLayout(layout, otherChild));
        JSONObject changedChild = ScreenLayoutJson.buildBoundsJson(0, 10, 300, 600);
        ScreenLayoutJson.putString(changedChild, "ad");
        ScreenLayoutJson.putStringList(changedChild, Arrays.asList("a", "b"));
        // This child has a height of 4 px, giving 2 dp against 1 dp in the original, while all the
        // other parts match.
        ScreenLayoutJson.addToArray(changedChild, ScreenLayoutJson.buildBoundsJson(1, 1, 2, 4));
        assertFalse(ScreenLayoutJson.isSameLayout(layout, changedChild));

        // The window service's name is hidden, so no display is found and the size stays 0 by 0.
        ScreenLayoutJson.putScreenSize(layout);
        // The key is still written with zero, so getDouble finds it and does not throw.
        assertEquals(0.0, layout.getDouble("0e667c76c8af53bcaf243a434a3f678c"), 0.0);
    }
}
