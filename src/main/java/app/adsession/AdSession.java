/*
 * Runs one measurement session for an ad. The constructor gives the session a random UUID id and
 * reads a ContextType from the configuration. It builds a WebView driver for WEBVIEW and a
 * resource-based driver for any other type, then hands the session to a SessionRegistry call.
 * After that, start, bind, stop and end move the session through its life, and the started,
 * stopped and finished flags make repeat calls do nothing or throw. The current view is held in a
 * ViewReference, and bind clears that reference in other registered sessions that report the same
 * view.
 */
package app.adsession;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.webbridge.event.AdSessionDriver;
import app.webbridge.event.ResourceSessionDriver;
import app.webbridge.event.WebViewSessionDriver;
import app.webbridge.gate.AnimatedProperty;
import app.sdk.measurement.library.core.internal.SessionRegistry;
import app.sdk.measurement.library.core.reference.ViewReference;
import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class AdSession extends ViewTransition {
    private final AdSessionConfiguration configuration;
    private final TransitionBounds bounds;
    /**
     * Holds views added by unbind, with no two entries for the same view by identity;
     * clearViewReferences empties it.
     */
    private final List<ViewReference> viewReferences = new ArrayList();
    private String sessionId;
    /**
     * Replaced with a new ViewReference on each bind, never set to null; stop clears it.
     */
    private ViewReference viewReference;
    /**
     * started and stopped only ever change from false to true.
     */
    private boolean started = false;
    private boolean stopped = false;
    private AdSessionDriver driver;
    /**
     * Set by end; once true, checkNotFinished makes any further end throw IllegalStateException.
     */
    private boolean finished;

    AdSession(TransitionBounds bounds, AdSessionConfiguration configuration) {
        this.bounds = bounds;
        this.configuration = configuration;
        this.sessionId = UUID.randomUUID().toString();
        // Gives viewReference a non-null object from the start, so getView and stop can call it
        // before any bind.
        setViewReference(null);
        // Any type other than WEBVIEW falls to the resource driver; AdSessionConfiguration sets
        // NATIVE whenever a resource list is given.
        if (((ContextType) Invoker.obfuscate(186, configuration, null)) == ContextType.WEBVIEW) {
            this.driver = new WebViewSessionDriver((WebView) Invoker.obfuscate(187, configuration, null));
        } else {
            this.driver = new ResourceSessionDriver((List) Invoker.obfuscate(188, configuration, null), (String) Invoker.obfuscate(189, configuration, null));
        }
        // The driver is activated and the session registered before the bounds are sent; the
        // bounds are sent last.
        this.driver.activate();
        Invoker.obfuscate(191, (SessionRegistry) Invoker.obfuscate(190, null, null), new Object[]{this});
        this.driver.sendBounds(bounds);
    }

    /**
     * Compares by identity (==), not equals, and returns the first match; an empty list or no
     * match gives null.
     */
    private ViewReference findViewReference(View view) {
        for (ViewReference viewReference : this.viewReferences) {
            if (viewReference.get() == view) {
                return viewReference;
            }
        }
        return null;
    }

    private void checkNotFinished() {
        if (this.finished) {
            throw new IllegalStateException(StringDecryptor.decryptString("da4cb6864fa457d8b41daff015dcb6e46ebe5d349def86a09b2f1ca6bab51f71a99a441e80395b87c39a3dacf3488da7"));
        }
    }

    /**
     * Rejects null with IllegalArgumentException before unbind touches the list.
     */
    private void checkView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecryptor.decryptString("23da824e838335befcf28dcab9d77cf283ffa650233d2a357f89c63e4bb3e290"));
        }
    }

    // Releases the view from every other registered session that tracks it
    private void clearOtherReferences(View view) {
        Collection<AdSession> adSessions = (Collection<AdSession>) Invoker.obfuscate(193, (SessionRegistry) Invoker.obfuscate(192, null, null), null);
        // A null or empty collection leaves every other session untouched.
        if (adSessions != null && adSessions.size() > 0) {
            for (AdSession adSession : adSessions) {
                // Skips this session itself, whose reference bind has just replaced.
                if (adSession != this && ((View) Invoker.obfuscate(194, adSession, null)) == view) {
                    adSession.viewReference.clear();
                }
            }
        }
    }

    private void setViewReference(View view) {
        this.viewReference = new ViewReference(view);
    }

    @Override
    public void start() {
        // Only the first call does anything; later calls return without touching the driver.
        if (!this.started) {
            this.started = true;
            Invoker.obfuscate(196, (SessionRegistry) Invoker.obfuscate(195, null, null), new Object[]{this});
            // The volume is set on the driver before the session info is sent.
            this.driver.setVolume(((Float) Invoker.obfuscate(198, (AnimatedProperty) Invoker.obfuscate(197, null, null), null)).floatValue());
            this.driver.sendSessionInfo(this, this.configuration);
        }
    }

    @Override
    public void bind(View view) {
        if (!this.stopped) {
            Invoker.obfuscate(199, null, new Object[]{view, StringDecryptor.decryptString("837f792130797b535419252670f81e04")});
            // Binding the view that is already current does nothing, so init and the clearing of
            // other sessions run only when the view changes.
            if (((View) Invoker.obfuscate(200, this, null)) != view) {
                setViewReference(view);
                ((AdSessionDriver) Invoker.obfuscate(201, this, null)).init();
                clearOtherReferences(view);
            }
        }
    }

    @Override
    public void stop() {
        if (!this.stopped) {
            // stopped is set before the driver is dismissed and its WebView cleared; the driver is
            // cleared last, so getDriver returns null after stop.
            this.viewReference.clear();
            Invoker.obfuscate(202, this, null);
            this.stopped = true;
            ((AdSessionDriver) Invoker.obfuscate(203, this, null)).dismiss();
            Invoker.obfuscate(205, (SessionRegistry) Invoker.obfuscate(204, null, null), new Object[]{this});
            ((AdSessionDriver) Invoker.obfuscate(206, this, null)).clearWebView();
            this.driver = null;
        }
    }

    @Override
    public void unbind(View view) {
        // Ignored after stop; otherwise a null view throws, and a view already in the list is not
        // added twice.
        if (!this.stopped) {
            checkView(view);
            if (findViewReference(view) == null) {
                this.viewReferences.add(new ViewReference(view));
            }
        }
    }

    public void clearViewReferences() {
        // After stop the list is kept as it is.
        if (!this.stopped) {
            this.viewReferences.clear();
        }
    }

    public List<ViewReference> getViewReferences() {
        // Returns the field itself, not a copy, so callers see later additions and can change it.
        return this.viewReferences;
    }

    void end() {
        // A second call throws here, before the driver is touched.
        checkNotFinished();
        ((AdSessionDriver) Invoker.obfuscate(207, this, null)).pause();
        // finished is set only after pause returns, so if that call throws, the session is not
        // marked finished and end can be called again.
        this.finished = true;
    }

    public AdSessionDriver getDriver() {
        return this.driver;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public View getView() {
        return this.viewReference.get();
    }

    public boolean isActive() {
        // False before start and again after stop.
        return this.started && !this.stopped;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public boolean isAvailable() {
        // Both this and isReady take their answer from the TransitionBounds given to the
        // constructor, not from this session's flags.
        return ((Boolean) Invoker.obfuscate(208, this.bounds, null)).booleanValue();
    }

    public boolean isReady() {
        return ((Boolean) Invoker.obfuscate(209, this.bounds, null)).booleanValue();
    }
}
