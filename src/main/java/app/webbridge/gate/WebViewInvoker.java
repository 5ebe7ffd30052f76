/*
 * Turns calls into JavaScript text and runs them in a WebView by loading that text as a URL. Most
 * public methods pick a method name decrypted at call time and pass it with their arguments to
 * invokeWithArgs. invokeWithArgs wraps the name in a fixed prefix and suffix and formats the
 * arguments with appendArgs. executeOnUiThread then loads the text on the WebView's own thread.
 * tryLoadUrl and dispatchEvent take their own paths, and the singleton holds no state.
 */
package app.webbridge.gate;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class WebViewInvoker {

    private static WebViewInvoker instance = new WebViewInvoker();

    private WebViewInvoker() {}

    public static WebViewInvoker getInstance() {
        return instance;
    }

    public void invokeNoArgs(WebView webView) {
        invokeWithArgs(webView, StringDecryptor.decryptString("a5ff3925a7ec3fc3dce6d99210b81f6f"));
    }

    /**
     * The float is appended through its toString, so 0.5f becomes 0.5 in the call text.
     */
    public void invokeFloat(WebView webView, float volume) {
        invokeWithArgs(webView, StringDecryptor.decryptString("2f9a256a77d29556df4e52c536d87ab1"), volume);
    }

    /**
     * With null data the payload argument is left out entirely rather than passed as an empty
     * string.
     */
    public void invokeWithPayload(WebView webView, String event, JSONObject data) {
        if (data != null) {
            invokeWithArgs(webView, StringDecryptor.decryptString("e8a824c39d2b6975257ca4a597f2cea4a1632f10a8687762cf6e99e7ae845040"), event, data);
        } else {
            invokeWithArgs(webView, StringDecryptor.decryptString("e8a824c39d2b6975257ca4a597f2cea4a1632f10a8687762cf6e99e7ae845040"), event);
        }
    }
 
    /**
     * The three arguments keep this order; each JSONObject is written through its toString, and a
     * null one becomes "".
     */
    public void invokeWithTwoPayloads(WebView webView, String sessionId, JSONObject sessionInfo, JSONObject verificationResources) {
        invokeWithArgs(webView, StringDecryptor.decryptString("ccfbd9ed6a53dd4f142762297928c33b"), sessionId, sessionInfo, verificationResources);
    }


    /**
     * With a null WebView nothing is loaded; instead a fixed string joined with the method name
     * goes to an indexed Invoker call.
     */
    @VisibleForTesting
    void invokeWithArgs(final WebView webView, String method, Object... args) {
        if (webView != null) {
            // The capacity of 128 only presizes the builder, and longer calls grow it as needed.
            final StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecryptor.decryptString("3b1de1e1e7d4532a72f86caf5e0e84b73fd57c611a3e54a5005647786219e44d88a7b526636a63eee5e6639e9e0634b624487312d967db0f6bfced12f1985daf")).append(method).append(StringDecryptor.decryptString("83cdb5c7acac37d69b74441a8de81748"));

            appendArgs(sb, args);

            sb.append(StringDecryptor.decryptString("6d344e12d5f4aff5fba729f9d76d7e3d"));

            executeOnUiThread(webView, sb);
        } else {
            // Indexed dispatch, reached when there is no WebView to call into
            Invoker.obfuscate(230, null,
                    new Object[]{StringDecryptor.decryptString("52ce093d695943685ab8235b614e50dfda5881c3ff1bd1c70ba021fe55f2ae4b") + method});
        }
    }

    /**
     * The text is copied into a final String so the Runnable can use it. With no handler, or when
     * already on the handler's looper, the load runs at once on the current thread. Otherwise it
     * is posted and runs later, after earlier posted work.
     */
    @VisibleForTesting
    void executeOnUiThread(final WebView webView, StringBuilder sb) {
        final String url = sb.toString();
        Handler handler = webView.getHandler();

        // Load on the WebView's own thread when called from elsewhere
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    public void invokeWithObject(WebView webView, JSONObject data) {
        invokeWithArgs(webView, StringDecryptor.decryptString("17e0be3c9ab2f14c02b991e5e28d8023"), data);
    }

    /**
     * A null argument becomes "", and a String is wrapped in double quotes unless it begins with a
     * fixed prefix, in which case it is appended raw. Any other value is written through its
     * toString. Each argument is followed by a separator, and the last character is cut at the
     * end. For example, {"x", null} gives "x", the separator, "", then the final separator minus
     * its last character. Null or empty args append nothing and skip the cut.
     */
    @VisibleForTesting
    void appendArgs(StringBuilder sb, Object[] args) {
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg == null) {
                    sb.append('"').append('"');
                } else if (arg instanceof String) {
                    String argStr = arg.toString();
                    if (argStr.startsWith(StringDecryptor.decryptString("ada40457fed83cac7715c4dfe452229e"))) {
                        sb.append(argStr);
                    } else {
                        sb.append('"').append(argStr).append('"');
                    }
                } else {
                    sb.append(arg);
                }
                sb.append(StringDecryptor.decryptString("48d0995536724abf4cafb8ff4d2ab3d5"));
            }
            // Drop the trailing separator
            sb.setLength(sb.length() - 1);
        }
    }

    /**
     * Loads a fixed prefix plus the script directly, without invokeWithArgs or the thread
     * handling. It returns false, loading nothing, for a null WebView or a null or empty script.
     */
    public boolean tryLoadUrl(WebView webView, String scriptContent) {
        if (webView != null && !TextUtils.isEmpty(scriptContent)) {
            webView.loadUrl(StringDecryptor.decryptString("5ffd3c2b6405d3b9f4f68bcf8cc3032e") + scriptContent);
            return true;
        }
        return false;
    }

    public void invokeNoArgsAlt(WebView webView) {
        invokeWithArgs(webView, StringDecryptor.decryptString("7aaa5879cfb6dde5279f6a53b3dfbd63094b36a27dd50474ef8dc0cb42ba6916"));
    }

    /**
     * String.replace fills every placeholder in the template with eventType. The WebView and the
     * result then go to an indexed Invoker call. A null eventType does nothing.
     */
    public void dispatchEvent(WebView webView, String eventType) {
        if (eventType != null) {
            String template = StringDecryptor.decryptString("394f13a41d59952bf3b84f54624ca447064199921ce7d9104c5b09252bf38ad0bfc0c147b9e723b9c05d92adc16c9742cd4830940a2de1c8e2fd248573dec1a80fb544fc1d3b021fb722b62a9bb58f7e008d32ac96977c166b4f723a426e3c6387ded415358b1d712580bb2f82984a40b97cdb8db7ed6e6847b4977dbc7dd21921cf87d385c40cb053a68a936a3067cd5f4186a94c45e570aa4a1132d46ce01a186858db82907f92f53df311139b269f");
            String url = template.replace(StringDecryptor.decryptString("e99ace8154fde114a0700d091525c642"), eventType);
            Invoker.obfuscate(231, this, new Object[]{webView, url});
        }
    }

    /**
     * The invocation is a single String argument, so appendArgs quotes it unless it starts with
     * the raw prefix.
     */
    public void invokeNamed(WebView webView, String invocation) {
        invokeWithArgs(webView, StringDecryptor.decryptString("9caa250a6ff09200d4b3431551c4deb2be2b7f475b0db6b5011a0447f1e1215c"), invocation);
    }

    public void invokeMethod(WebView webView, String invocation) {
        invokeWithArgs(webView, StringDecryptor.decryptString("01c35dbb18efa54b823966a016598c8d"), invocation);
    }

}
