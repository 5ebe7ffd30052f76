/*
 * Routes one integer to one fixed library call through its one static method. Each case casts
 * target and the elements of args to the types its call needs, runs the call, and returns the
 * result autoboxed, so a boolean comes back as Boolean and a float as Float; a void call returns
 * null. Many indices share one call, and some only fetch a singleton that another index then takes
 * as its target.
 */
package guard.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONObject;

import app.adsession.AdSession;
import app.adsession.AdSessionConfiguration;
import app.adsession.Mode;
import app.adsession.Partner;
import app.adsession.ResourceEntry;
import app.adsession.TransitionBounds;
import app.device.checks.DeviceInfo;
import app.device.checks.ErrorLog;
import app.device.checks.Preconditions;
import app.device.checks.ScreenLayoutJson;
import app.network.util.NetworkStateFactory;
import app.network.util.PermissionChecker;
import app.sdk.measurement.library.core.internal.SessionRegistry;
import app.sdk.measurement.library.core.volume.VolumeSource;
import app.util.crypto.UrlTask;
import app.webbridge.SessionEvents;
import app.webbridge.WebBridge;
import app.webbridge.gate.AnimatedProperty;
import app.webbridge.gate.ScreenLockMonitor;
import app.webbridge.gate.WebViewInvoker;

/**
 * The indexed dispatch: each index stands for one call on target (null for a static one) with
 * args (null for none). Returns the call's result, boxed, or null; exceptions reach the caller.
 */
public final class Invoker {
    /**
     * args elements are read by position and cast, so a wrong type throws ClassCastException and a
     * short array throws ArrayIndexOutOfBoundsException before the call runs; cases that read no
     * args, such as 170 or 190, accept a null array.
     */
    public static Object obfuscate(int index, Object target, Object[] args) {
        switch (index) {
            // argument checks
            case 126: case 135: case 171: case 172: case 173: case 178: case 179: case 184: case 199: case 210:
                Preconditions.checkNotNull(args[0], (String) args[1]);
                return null;
            // Same two-element layout as the null checks above, but args[0] must be a String, so
            // any other type fails at the cast, before the check runs.
            case 181: case 182: case 183: case 185: case 211: case 253:
                Preconditions.checkNotEmpty((String) args[0], (String) args[1]);
                return null;
            case 180:
                Preconditions.checkMaxLength((String) args[0], (Integer) args[1], (String) args[2]);
                return null;
            case 174:
                Preconditions.checkNotUnset((Mode) args[0]);
                return null;
            // Uses the UrlTask check: index 755 with args {null, "webView"} throws
            // IllegalArgumentException with the message "Parameter specified as non-null is null:
            // webView", and any non-null args[0] returns null.
            case 755: case 768: case 769: case 828: case 829: case 830: case 831: case 832: case 833: case 834:
            case 850: case 851: case 852: case 853: case 854: case 855: case 856: case 857: case 873: case 874: case 875:
                UrlTask.checkNotNullOrFail(args[0], (String) args[1]);
                return null;
            // Objects.equals handles null: {null, null} gives Boolean.TRUE and {"a", null} gives
            // Boolean.FALSE, so callers cast the returned Object back to Boolean.
            case 734: case 735: case 736: case 737: case 738: case 739: case 740: case 741: case 742: case 743: case 744:
            case 745: case 746: case 747: case 748: case 749: case 750: case 751: case 752: case 753: case 754:
            case 770: case 771: case 835: case 836: case 837: case 838: case 839: case 840: case 841:
                return Objects.equals(args[0], args[1]);

            // session state checks
            case 170:
                Preconditions.checkEnabled();
                return null;
            case 127:
                Preconditions.checkNoSessionController((AdSession) args[0]);
                return null;
            case 128: case 130: case 138: case 276:
                Preconditions.checkNotBlocked((AdSession) args[0]);
                return null;
            case 131:
                Preconditions.checkSupported((AdSession) args[0]);
                return null;
            case 136:
                Preconditions.checkCompatible((AdSession) args[0]);
                return null;
            case 137:
                Preconditions.checkNotRestricted((AdSession) args[0]);
                return null;
            case 139:
                Preconditions.checkNoTransitionController((AdSession) args[0]);
                return null;
            case 141: case 143: case 149: case 156: case 158: case 160: case 162: case 164: case 166: case 168:
                Preconditions.verifyAndSubmit((AdSession) args[0]);
                return null;
            // Ignores target and args and returns WebBridge.isActive boxed as a Boolean.
            case 273:
                return WebBridge.isActive();

            // the session
            case 129: case 140: case 142: case 148: case 155: case 157: case 159: case 161: case 163: case 165:
            // Every index in this group returns the same driver; target must be the AdSession
            // itself, and a null target throws NullPointerException when getDriver is called on
            // it.
            case 167: case 169: case 201: case 203: case 206: case 207: case 229: case 277: case 278:
                return ((AdSession) target).getDriver();
            case 132: case 275: case 281:
                return ((AdSession) target).isStarted();
            case 133:
                ((AdSession) target).start();
                return null;
            case 134:
                return ((AdSession) target).isActive();
            case 274:
                return ((AdSession) target).isStopped();
            case 279:
                return ((AdSession) target).isAvailable();
            case 280:
                return ((AdSession) target).isReady();
            case 194: case 200:
                return ((AdSession) target).getView();
            case 202:
                ((AdSession) target).clearViewReferences();
                return null;
            case 288:
                return ((AdSession) target).getSessionId();
            case 208:
                return ((TransitionBounds) target).isStart();
            case 209:
                return ((TransitionBounds) target).isEnd();
            case 286:
                return ((TransitionBounds) target).toJson();

            // the configuration
            case 186: case 290:
                // The configuration accessors take an AdSessionConfiguration as target; 186 and
                // 290 both return its ContextType.
                return ((AdSessionConfiguration) target).getContextType();
            case 187:
                return ((AdSessionConfiguration) target).getWebView();
            case 188: case 310:
                return ((AdSessionConfiguration) target).getVerificationResources();
            case 189:
                return ((AdSessionConfiguration) target).getCustomReference();
            case 307: case 308:
                return ((AdSessionConfiguration) target).getContent();
            case 295: case 298:
                return ((AdSessionConfiguration) target).getPartner();
            case 296:
                return ((Partner) target).getName();
            case 299:
                return ((Partner) target).getVersion();
            case 311:
                return ((ResourceEntry) target).getKey();
            case 312:
                return ((ResourceEntry) target).getPath();

            // registry, monitors and context holders
            case 190: case 192: case 195: case 204: case 227:
                // Returns the registry singleton whatever the target; indices 191, 196, 205, 193
                // and 228 expect that instance back as their target.
                return SessionRegistry.getInstance();
            case 191:
                ((SessionRegistry) target).add((AdSession) args[0]);
                return null;
            // markActive starts ScreenLockMonitor only if the active list was empty before this
            // call.
            case 196:
                ((SessionRegistry) target).markActive((AdSession) args[0]);
                return null;
            // remove stops ScreenLockMonitor only if the session was active and no active session
            // remains.
            case 205:
                ((SessionRegistry) target).remove((AdSession) args[0]);
                return null;
            case 193:
                return ((SessionRegistry) target).getSessions();
            case 228:
                return ((SessionRegistry) target).getActiveSessions();
            case 145: case 152: case 197: case 212:
                return AnimatedProperty.getInstance();
            // Boxed Float of the last level passed to onVolumeChanged, or 0.0 before the first
            // change.
            case 146: case 153: case 198:
                return ((AnimatedProperty) target).getVolume();
            case 213:
                ((AnimatedProperty) target).start((Context) args[0]);
                return null;
            // Both args are Integers unboxed to ints: {7, 14} gives 0.5f, and {3, 0} gives 0.0f
            // because a non-positive maximum counts as silent; a null element throws
            // NullPointerException when unboxed.
            case 125:
                return ((VolumeSource) target).getVolume((Integer) args[0], (Integer) args[1]);
            case 214:
                return ScreenLockMonitor.getInstance();
            case 215:
                ((ScreenLockMonitor) target).setContext((Context) args[0]);
                return null;
            case 226:
                return ((ScreenLockMonitor) target).isUnlocked();
            // 217 and 303 return the same SessionEvents singleton; 218 sets its Context and 304
            // reads it back.
            case 217: case 303:
                return SessionEvents.getInstance();
            case 218:
                ((SessionEvents) target).setContext((Context) args[0]);
                return null;
            case 304:
                return ((SessionEvents) target).getContext();

            // device, layout JSON and logging
            case 144: case 147: case 150: case 151: case 154: case 175: case 176: case 177: case 263: case 265: case 267:
            // Puts args[2] into the JSONObject args[0] under the String key args[1]; twenty-three
            // indices share this call.
            case 289: case 291: case 293: case 294: case 297: case 300: case 301: case 302: case 305: case 306: case 309: case 313:
                ScreenLayoutJson.putValue((JSONObject) args[0], (String) args[1], args[2]);
                return null;
            case 216:
                ScreenLayoutJson.initialize((Context) args[0]);
                return null;
            case 272:
                return ScreenLayoutJson.isSameLayout((JSONObject) args[0], (JSONObject) args[1]);
            case 262:
                return DeviceInfo.getDeviceName();
            case 264: case 876:
                return DeviceInfo.getPlatformTag();
            case 266:
                return DeviceInfo.getSdkVersion();
            case 292:
                return DeviceInfo.buildInfoJson();
            // WebViewInvoker.invokeWithArgs reaches this index with one String, the hidden prefix
            // joined to the method name, when it has no WebView to call into.
            case 230:
                ErrorLog.logMessage((String) args[0]);
                return null;
            case 268: case 269: case 270: case 271:
                ErrorLog.logError((String) args[0], (Exception) args[1]);
                return null;
            // The time in milliseconds, widened to double, so the caller receives a Double, not a
            // Long.
            case 330:
                return (double) System.currentTimeMillis();

            // the WebView calls
            case 283: case 285: case 314: case 316: case 318: case 320: case 322: case 324: case 326: case 328:
                // Ten indices fetch the WebViewInvoker singleton, which the calls below take as
                // their target.
                return WebViewInvoker.getInstance();
            // dispatchEvent calls this with itself as target and {webView, url}; the result is
            // Boolean.FALSE, and nothing loads, when the WebView is null or the URL is null or
            // empty.
            case 231:
                return ((WebViewInvoker) target).tryLoadUrl((WebView) args[0], (String) args[1]);
            // The volume must arrive as a Float: casting a Double to Float throws
            // ClassCastException even when the value would fit.
            case 284:
                ((WebViewInvoker) target).invokeFloat((WebView) args[0], (Float) args[1]);
                return null;
            case 287:
                ((WebViewInvoker) target).invokeWithObject((WebView) args[0], (JSONObject) args[1]);
                return null;
            // Four elements in order: the WebView, the session id String, then two JSONObjects.
            case 315:
                ((WebViewInvoker) target).invokeWithTwoPayloads((WebView) args[0], (String) args[1], (JSONObject) args[2], (JSONObject) args[3]);
                return null;
            // A null args[2] is allowed here; invokeWithPayload then leaves the payload out of the
            // call string.
            case 317: case 321:
                ((WebViewInvoker) target).invokeWithPayload((WebView) args[0], (String) args[1], (JSONObject) args[2]);
                return null;
            case 319: case 325:
                ((WebViewInvoker) target).invokeNamed((WebView) args[0], (String) args[1]);
                return null;
            case 323:
                ((WebViewInvoker) target).invokeMethod((WebView) args[0], (String) args[1]);
                return null;
            case 327:
                ((WebViewInvoker) target).invokeNoArgsAlt((WebView) args[0]);
                return null;
            case 329:
                ((WebViewInvoker) target).invokeNoArgs((WebView) args[0]);
                return null;

            // network
            case 858:
                return PermissionChecker.hasPermission((Context) args[0], (String) args[1]);
            case 859:
                return NetworkStateFactory.getConnectivityManager((Context) args[0]);
            // getActiveNetworkInfo returns null when no network is active, so callers must handle
            // a null result.
            case 9:
                return ((ConnectivityManager) target).getActiveNetworkInfo();
            // Any index without a case throws, e.g. 5 gives "No call at index 5".
            default:
                throw new IllegalArgumentException("No call at index " + index);
        }
    }
}
