/*
 * Ties a controller to one AdSession. create casts the given ViewTransition, runs helper calls on
 * the session, and registers the new controller with the session's driver. activate runs further
 * calls, tries one step whose exceptions are swallowed, and ends the session when a final check
 * returns true.
 */
package app.adsession;

import app.webbridge.event.AdSessionDriver;
import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class SessionController {
    private final AdSession adSession;

    private SessionController(AdSession adSession) {
        this.adSession = adSession;
    }

    public static SessionController create(ViewTransition viewTransition) {
        // The cast comes before the helper calls, so a ViewTransition that is not an AdSession
        // throws ClassCastException here.
        final AdSession adSession = (AdSession) viewTransition;
        Invoker.obfuscate(126, null, new Object[]{viewTransition, StringDecryptor.decryptString("46e57dfcb409092395b25777a5e9292894ec65d63b136ae6403a115698fab877")});
        Invoker.obfuscate(127, null, new Object[]{adSession});
        Invoker.obfuscate(128, null, new Object[]{adSession});
        SessionController sessionController = new SessionController(adSession);
        ((AdSessionDriver) Invoker.obfuscate(129, adSession, null)).setSessionController(sessionController);
        return sessionController;
    }

    public void activate() {
        Invoker.obfuscate(130, null, new Object[]{this.adSession});
        Invoker.obfuscate(131, null, new Object[]{adSession});
        // The guarded step runs only when this check returns false.
        if (!((Boolean) Invoker.obfuscate(132, adSession, null)).booleanValue()) {
            try {
                Invoker.obfuscate(133, adSession, null);
            } catch (Exception e) {
                // failures of this step are ignored
            }
        }
        if (((Boolean) Invoker.obfuscate(134, adSession, null)).booleanValue()) {
            // end throws IllegalStateException if the session has already finished, and that
            // exception is not caught here.
            adSession.end();
        }
    }
}
