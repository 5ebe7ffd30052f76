package app.webbridge.event;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adsession.AdSession;
import app.adsession.AdSessionConfiguration;
import app.adsession.Partner;
import app.adsession.SessionController;
import app.adsession.ContextType;
import app.adsession.TransitionBounds;
import app.adsession.ResourceEntry;
import app.view.transition.animator.TransitionController;
import app.webbridge.SessionEvents;
import app.webbridge.gate.WebViewInvoker;
import app.webbridge.ref.WebViewRef;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

/**
 * Управление состоянием рекламной сессии в WebView
 */
public abstract class AdSessionDriver {
    /**
     * Never null after construction. attachView replaces the wrapper and clearWebView empties it,
     * so getWebView can return null, which isWebViewAttached checks for.
     */
    private WebViewRef webView;
    private LoadState loadState;
    /**
     * Set by init. markReady and markStarted act only when their trigger time is strictly greater
     * than this value.
     */
    private double threshold;
    private WebViewRef unusedRef1;
    private LoadState unusedLoadState1;
    private double unusedThreshold1;
    private WebViewRef unusedRef2;
    private LoadState unusedLoadState2;
    private double unusedThreshold2;
    private SessionController sessionController;
    private TransitionController transitionController;
    private SessionController unusedSession1;
    private TransitionController unusedTransition1;
    private SessionController unusedSession2;
    private TransitionController unusedTransition2;

    /**
     * init runs before the empty WebViewRef is created. Because init is public and not final, a
     * subclass override runs before the subclass's own fields are initialised.
     */
    public AdSessionDriver() {
        init();
        webView = new WebViewRef(null);
    }

    public void activate() {
    }

    public WebView getWebView() {
        return webView.get();
    }

    public void clearWebView() {
        webView.clear();
    }

    public boolean isWebViewAttached() {
        return webView.get() != null;
    }

    /**
     * Installs a new wrapper instead of updating the existing one, so clearWebView on the old
     * wrapper no longer affects this driver.
     */
    void attachView(WebView webView) {
        this.webView = new WebViewRef(webView);
    }

    public SessionController getSessionController() {
        return sessionController;
    }

    public void setSessionController(SessionController sessionController) {
        this.sessionController = sessionController;
    }

    public TransitionController getTransitionController() {
        return transitionController;
    }

    public void setTransitionController(TransitionController transitionController) {
        this.transitionController = transitionController;
    }

    /**
     * Assembles the session object in a fixed sequence. It adds fixed entries, the context type, a
     * JSON object, an array of two fixed strings, a partner object with two values and an app
     * object holding a fixed version string and the package name. The optional value and the
     * resource map come last.
     */
    public void sendSessionInfo(AdSession session, AdSessionConfiguration sessionParams) {
        String sessionId = (String) Invoker.obfuscate(288, session, null);
        JSONObject sessionObject = new JSONObject();
        Invoker.obfuscate(289, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("8936e0930b6f47839f2c6d6b7674dd14"),
                        StringDecryptor.decryptString("ce3442314f4ffb26666cff8601372c72")});
        Invoker.obfuscate(291, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("844e6ba8aa3c8aba0bb55d89d1d66e8c"),
                        (ContextType) Invoker.obfuscate(290, sessionParams, null)});
        Invoker.obfuscate(293, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("dc44d987b49f65ddacb0d8e7a034fc82"),
                        (JSONObject) Invoker.obfuscate(292, null, null)});
        JSONArray array = new JSONArray();
        array.put(StringDecryptor.decryptString("d8154fb6c3a4f163f84f7ea0efb8a84a"));
        array.put(StringDecryptor.decryptString("6007a0814d280a032fbb74428b8121fb"));
        Invoker.obfuscate(294, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("6cdda218d4e3d40d431b936e26f722a7"), array});

        JSONObject partnerObj = new JSONObject();
        Invoker.obfuscate(297, null,
                new Object[]{partnerObj, StringDecryptor.decryptString("20b0db3f9b161bd8df9b5bcbeb3ee016"),
                        (String) Invoker.obfuscate(296, (Partner) Invoker.obfuscate(295, sessionParams, null), null)});
        Invoker.obfuscate(300, null,
                new Object[]{partnerObj, StringDecryptor.decryptString("33e86957be72fd3ebd28e4f57c7ed5d5"),
                        (String) Invoker.obfuscate(299, (Partner) Invoker.obfuscate(298, sessionParams, null), null)});
        Invoker.obfuscate(301, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("69db6ed1d86c79d817d0cdc3ca0254d3"), partnerObj});

        JSONObject appObj = new JSONObject();
        Invoker.obfuscate(302, null,
                new Object[]{appObj, StringDecryptor.decryptString("8387650f362382fc3e5dc026b27d4020"),
                        StringDecryptor.decryptString("d3a612fcd66b05a66f15d1fb6e835523")});
        // The package name is read from the application context of the Context held by
        // SessionEvents; if that Context is null, this line throws a NullPointerException.
        String applicationId = ((Context) Invoker.obfuscate(304,
                (SessionEvents) Invoker.obfuscate(303, null, null), null)).getApplicationContext().getPackageName();
        Invoker.obfuscate(305, null,
                new Object[]{appObj, StringDecryptor.decryptString("a3bec3ad2f8f543339493a5c82a7d626"), applicationId});
        Invoker.obfuscate(306, null,
                new Object[]{sessionObject, StringDecryptor.decryptString("ce3442314f4ffb26666cff8601372c72"), appObj});

        // The optional value is added only when the configuration returns a non-null string. The
        // getter is called a second time to obtain the value that is stored.
        if ((String) Invoker.obfuscate(307, sessionParams, null) != null) {
            Invoker.obfuscate(309, null,
                    new Object[]{sessionObject,
                            StringDecryptor.decryptString("b235ede7e002e6a88232788f3c1f1f1cf99998c433d174c81683d4523cc07a23"),
                            (String) Invoker.obfuscate(308, sessionParams, null)});
        }

        // Collects one key/value pair per ResourceEntry. This object is sent as a separate
        // argument and is not nested inside sessionObject.
        JSONObject context = new JSONObject();
        for (ResourceEntry resource : (List<ResourceEntry>) Invoker.obfuscate(310, sessionParams, null)) {
            Invoker.obfuscate(313, null,
                    new Object[]{context, (String) Invoker.obfuscate(311, resource, null),
                            (String) Invoker.obfuscate(312, resource, null)});
        }

        // getWebView() can be null here, because unlike sendSystemChangeState this method does not
        // check for an attached view.
        Invoker.obfuscate(315, (WebViewInvoker) Invoker.obfuscate(314, null, null),
                new Object[]{getWebView(), sessionId, sessionObject, context});
    }

    public void setVolume(float volume) {
        Invoker.obfuscate(284, (WebViewInvoker) Invoker.obfuscate(283, null, null),
                new Object[]{getWebView(), volume});
    }

    public void pause() {
        Invoker.obfuscate(327, (WebViewInvoker) Invoker.obfuscate(326, null, null),
                new Object[]{getWebView()});
    }

    /**
     * The state string is sent only when a WebView is attached; otherwise the call does nothing.
     */
    public void sendSystemChangeState(boolean isUnlocked) {
        if (isWebViewAttached()) {
            String stateStr = isUnlocked ? StringDecryptor.decryptString("db4123a33d01588a2b74329622fcf922")
                    : StringDecryptor.decryptString("db61dadaf75540d3871d16b63a236b03");
            Invoker.obfuscate(323, (WebViewInvoker) Invoker.obfuscate(322, null, null),
                    new Object[]{getWebView(), stateStr});
        }
    }

    public void dismiss() {
        Invoker.obfuscate(329, (WebViewInvoker) Invoker.obfuscate(328, null, null),
                new Object[]{getWebView()});
    }

    public void publish(String eventStr) {
        Invoker.obfuscate(317, (WebViewInvoker) Invoker.obfuscate(316, null, null),
                new Object[]{getWebView(), eventStr, null});
    }

    public void publishWithData(String eventStr, JSONObject payload) {
        Invoker.obfuscate(321, (WebViewInvoker) Invoker.obfuscate(320, null, null),
                new Object[]{getWebView(), eventStr, payload});
    }

    /**
     * Fires at most once until init resets the state. For example, with threshold 5.0: a trigger
     * time of 5.0 does nothing, 6.0 sets READY and sends, and a later 7.0 does nothing.
     */
    public void markReady(String errMessage, double triggerTime) {
        if (triggerTime > threshold && loadState != LoadState.READY) {
            loadState = LoadState.READY;
            Invoker.obfuscate(325, (WebViewInvoker) Invoker.obfuscate(324, null, null),
                    new Object[]{getWebView(), errMessage});
        }
    }

    /**
     * Has no state guard. It sends every time the threshold is passed and can move READY back to
     * STARTED, after which markReady can fire again.
     */
    public void markStarted(String errMessage, double triggerTime) {
        if (triggerTime > threshold) {
            loadState = LoadState.STARTED;
            Invoker.obfuscate(319, (WebViewInvoker) Invoker.obfuscate(318, null, null),
                    new Object[]{getWebView(), errMessage});
        }
    }

    public void sendBounds(TransitionBounds bounds) {
        Invoker.obfuscate(287, (WebViewInvoker) Invoker.obfuscate(285, null, null),
                new Object[]{getWebView(), (JSONObject) Invoker.obfuscate(286, bounds, null)});
    }

    /**
     * The returned object is unboxed to a double, so a null result would throw a
     * NullPointerException here.
     */
    public void init() {
        threshold = (Double) Invoker.obfuscate(330, null, null);
        loadState = LoadState.NONE;
    }
}
