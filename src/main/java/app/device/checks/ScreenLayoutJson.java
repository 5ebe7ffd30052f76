/*
 * Builds and compares JSON descriptions of screen layout. Pixel sizes are converted to
 * density-independent units by dividing by the display density. A bounds object has four numeric
 * keys, and a parent object can also hold a string field, a string array and an array of child
 * objects, added by putString, putStringList and addToArray. Until initialize gets a non-null
 * Context, windowManager stays null, so putScreenSize writes zero sizes on API 17 and later.
 * isSameLayout compares two objects by bounds, string field, string array and child array, judging
 * each child pair through an Invoker call.
 */
package app.device.checks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class ScreenLayoutJson {
    static float displayScale;
    static float layoutScale;
    static float viewScale;
    private static WindowManager windowManager;

    private static WindowManager displayWindowManager;
    private static WindowManager systemWindowManager;

    private static String[] frameKeys;
    private static String[] rectKeys;
    private static String[] boxKeys;
    private static String[] edgeKeys;
    /**
     * These are the same four keys, in the same order, that buildBoundsJson writes, and sameBounds
     * walks them.
     */
    private static String[] boundKeys = new String[]{StringDecryptor.decryptString("c59c136ec1b9d6d1c1fce0f9e60337d2"), StringDecryptor.decryptString("f0ca794afff6e071c76b34984d746e69"), StringDecryptor.decryptString("0e667c76c8af53bcaf243a434a3f678c"), StringDecryptor.decryptString("16f0dd08f217294f4c27f10549f22426")};

     /**
      * Starts from the system display density so pxToDp works before initialize, which replaces it
      * with the Context's value.
      */
     static float density = Resources.getSystem().getDisplayMetrics().density;

    static float pixelScale;

     /**
      * Dividing an int by a float gives a float, so nothing is truncated: at density 2.0, 301 px
      * gives 150.5.
      */
     static   float pxToDp(int i) {
        return i / density;
    }

    /**
     * Each argument passes through pxToDp, so 100, 50, 300, 200 px at density 2 are stored as 50,
     * 25, 150, 100. On a JSONException the keys not yet written are missing from the returned
     * object.
     */
    public static JSONObject buildBoundsJson(int left, int top, int width, int height) {
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecryptor.decryptString("c59c136ec1b9d6d1c1fce0f9e60337d2"), pxToDp(left));
            json.put(StringDecryptor.decryptString("f0ca794afff6e071c76b34984d746e69"), pxToDp(top));
            json.put(StringDecryptor.decryptString("0e667c76c8af53bcaf243a434a3f678c"), pxToDp(width));
            json.put(StringDecryptor.decryptString("16f0dd08f217294f4c27f10549f22426"), pxToDp(height));
        } catch (JSONException e) {
            Invoker.obfuscate(268, null,
                    new Object[]{StringDecryptor.decryptString("ffbc7a26b333e808eecf86ecf8cfddccf57bfeec900a61219670c14dd4bb0b24990484f9126094c20336877a9aa79126"),
                    e});
        }

        return json;
    }

    public static void initialize(Context context) {
        // A null context leaves both density and windowManager unchanged.
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
            windowManager = (WindowManager) context.getSystemService(StringDecryptor.decryptString("f681d508a7de533f8924db0a4a749e14"));
        }
    }

    public static void putScreenSize(JSONObject json) {
        // The width and height use the same keys as buildBoundsJson, so they overwrite any bounds
        // already stored in json.
        ScreenSize size = computeScreenSize(json);
        try {
            json.put(StringDecryptor.decryptString("0e667c76c8af53bcaf243a434a3f678c"), size.width);
            json.put(StringDecryptor.decryptString("16f0dd08f217294f4c27f10549f22426"), size.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putString(JSONObject json, String value) {
        try {
            // This key is the one sameStringField compares.
            json.put(StringDecryptor.decryptString("f60dd016ffca51a9f1bd75adaa3a46ae"), value);
        } catch (JSONException e) {
            Invoker.obfuscate(269, null,
                    new Object[]{StringDecryptor.decryptString("ced0010e102d3aa7b1860ab6a3b8c4363c4f220692d6842c94c6cd1c651a47c65c1d7ecb3619bf0e2e37b254834c0700"),
                    e});
        }
    }

    /**
     * A failure is reported through call 270 with the key built into the message.
     */
    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Invoker.obfuscate(270, null,
                    new Object[]{StringDecryptor.decryptString("746693fe90df38634be3b5848a2916016aa6b7adb2f2ac3f79fae9c73fe7f5d923170f1542e2cd6cfbb2cdfccb91cfec")
                    + key + StringDecryptor.decryptString("71f0a6733d81db93cbf8ac551eaf9c1e"), e});
        }
    }

    /**
     * list must be non-null for the loop. Items are copied in order, and any array already stored
     * under this key is replaced.
     */
    public static void putStringList(JSONObject json, List<String> list) {
        JSONArray array = new JSONArray();
        for (String item : list) {
            array.put(item);
        }
        try {
            json.put(StringDecryptor.decryptString("798cdc12d40c8fbd3f54f051b6d6c272e19de0f3624c272b9cfb76576f4532d3"), array);
        } catch (JSONException e) {
            Invoker.obfuscate(271, null,
                    new Object[]{StringDecryptor.decryptString("ced0010e102d3aa7b1860ab6a3b8c43604ee85269be59f93d5052d2905d5a82bea0f7a9b074483eb5e8c797270369fb7"),
                    e});
        }
    }

    /**
     * The child array is created on first use and appended to afterwards, so repeated calls
     * collect children in call order. computeScreenSize and sameObjectArray read this same key.
     */
    public static void addToArray(JSONObject json, JSONObject child) {
        try {
            JSONArray array = json.optJSONArray(StringDecryptor.decryptString("4a34629211d530403260a17d18ba9de5"));
            if (array == null) {
                array = new JSONArray();
                json.put(StringDecryptor.decryptString("4a34629211d530403260a17d18ba9de5"), array);
            }
            array.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two nulls match, while one null or differing lengths do not. Content is not examined, so
     * equal-length arrays always pass.
     */
    private static boolean sameLength(JSONArray array, JSONArray other) {
        boolean result = true;
        if (array == null && other == null) {
            return true;
        }
        if (array == null || other == null || array.length() != other.length()) {
            result = false;
        }
        return result;
    }

    /**
     * optDouble returns NaN for a missing key, and NaN never equals NaN. An object lacking any
     * bound key therefore fails this test even against itself.
     */
    private static boolean sameBounds(JSONObject json, JSONObject other) {
        for (String key : boundKeys) {
            if (json.optDouble(key) != other.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameStringField(JSONObject json, JSONObject other) {
        // A missing field reads as "", so absent and empty compare equal.
        return json.optString(StringDecryptor.decryptString("f60dd016ffca51a9f1bd75adaa3a46ae"), "").equals(other.optString(StringDecryptor.decryptString("f60dd016ffca51a9f1bd75adaa3a46ae"), ""));
    }

    private static boolean sameObjectArray(JSONObject json, JSONObject other) {
        JSONArray array = json.optJSONArray(StringDecryptor.decryptString("4a34629211d530403260a17d18ba9de5"));
        JSONArray otherArray = other.optJSONArray(StringDecryptor.decryptString("4a34629211d530403260a17d18ba9de5"));
        if (array == null && otherArray == null) {
            return true;
        }
        if (!sameLength(array, otherArray)) {
            return false;
        }
        // Both arrays are non-null here because sameLength passed and they were not both null.
        // Pairs are judged by call 272 in index order, and the first false ends the loop.
        for (int i = 0; i < array.length(); i++) {
            if (!(Boolean) Invoker.obfuscate(272, null, new Object[]{array.optJSONObject(i), otherArray.optJSONObject(i)})) {
                return false;
            }
        }
        return true;
    }

    private static ScreenSize computeScreenSize(JSONObject json) {
        float width = 0.0f;
        float height = 0.0f;
        // On API 17 and later the real size of the default display is used. If no WindowManager
        // was stored, both sizes stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (windowManager != null) {
                Point point = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(point);
                width = pxToDp(point.x);
                height = pxToDp(point.y);
            }
        } else {
            // Without the real display size, take the extent covered by the child bounds.
            JSONArray array = json.optJSONArray(StringDecryptor.decryptString("4a34629211d530403260a17d18ba9de5"));
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject child = array.optJSONObject(i);
                    if (child != null) {
                        double x = child.optDouble(StringDecryptor.decryptString("c59c136ec1b9d6d1c1fce0f9e60337d2"));
                        double y = child.optDouble(StringDecryptor.decryptString("f0ca794afff6e071c76b34984d746e69"));
                        double childWidth = child.optDouble(StringDecryptor.decryptString("0e667c76c8af53bcaf243a434a3f678c"));
                        double childHeight = child.optDouble(StringDecryptor.decryptString("16f0dd08f217294f4c27f10549f22426"));
                        // Children at x 0 with width 100 and at x 50 with width 80 give a width of
                        // max(100, 130) = 130. A child missing a key yields NaN, which Math.max
                        // carries into the result.
                        width = Math.max(width, (float) (x + childWidth));
                        height = Math.max(height, (float) (y + childHeight));
                    }
                }
            }
        }
        return new ScreenSize(width, height);
    }

   /**
    * Both null gives true and exactly one null gives false, despite the NonNull annotation. The
    * four tests run left to right and stop at the first mismatch.
    */
   public static boolean isSameLayout(@NonNull JSONObject json, @Nullable JSONObject other) {
        boolean result = true;
        if (json == null && other == null) {
            return true;
        }
        if (json != null && other != null) {
            if (!sameBounds(json, other) || !sameStringField(json, other) || !sameStringArray(json, other) || !sameObjectArray(json, other)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    private static boolean sameStringArray(JSONObject json, JSONObject other) {
        JSONArray array = json.optJSONArray(StringDecryptor.decryptString("798cdc12d40c8fbd3f54f051b6d6c272e19de0f3624c272b9cfb76576f4532d3"));
        JSONArray otherArray = other.optJSONArray(StringDecryptor.decryptString("798cdc12d40c8fbd3f54f051b6d6c272e19de0f3624c272b9cfb76576f4532d3"));
        if (array == null && otherArray == null) {
            return true;
        }
        if (!sameLength(array, otherArray)) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            // Entries are compared by position, and a missing or null entry reads as "".
            if (!array.optString(i, "").equals(otherArray.optString(i, ""))) {
                return false;
            }
        }
        return true;
    }
}
