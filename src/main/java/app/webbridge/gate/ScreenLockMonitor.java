/*
 * Tracks whether the screen is locked by listening for three broadcast actions, and pushes each
 * change to every session in the registry and to an optional listener. setContext must run before
 * start, because registering the receiver uses the stored application context. start registers the
 * receiver, marks the monitor started and sends the current state at once, so sessions need not
 * wait for a broadcast. stop unregisters the receiver and resets the started flag, the locked flag
 * and the listener.
 */
package app.webbridge.gate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.KeyguardManager;
import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;

import app.adsession.AdSession;
import app.webbridge.event.AdSessionDriver;
import app.sdk.measurement.library.core.internal.SessionRegistry;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public class ScreenLockMonitor {

    @SuppressLint("StaticFieldLeak")
    private static ScreenLockMonitor instance = new ScreenLockMonitor();
    private ScreenLockListener listener;
    private BroadcastReceiver screenReceiver;
    /**
     * Defaults to false, so the monitor reports unlocked until a lock action arrives.
     */
    private boolean locked;
    private boolean started;
    private Context context;

    private ScreenLockMonitor() {}

    public static ScreenLockMonitor getInstance() {
        return instance;
    }

    /**
     * Calls that repeat the current value are ignored, so duplicate broadcasts cause no extra
     * notifications. Before start the field still changes silently, and start later pushes it to
     * the sessions.
     */
    final void setLocked(boolean isLocked) {
        if (locked != isLocked) {
            locked = isLocked;
            if (started) {
                notifySessions();
                if (listener != null) {
                    // The listener receives the Boolean returned by an indexed Invoker call on
                    // this monitor, not the locked field directly.
                    listener.onLockStateChanged((Boolean) Invoker.obfuscate(226, this, null));
                }
            }
        }
    }

    /**
     * Both checks make this a no-op when stop runs before start or runs twice; nulling the
     * receiver keeps a second call from unregistering again.
     */
    private void unregisterScreenReceiver() {
        if (context != null && screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    private void notifySessions() {
        // Sessions are told whether the screen is unlocked, the inverse of the stored flag.
        boolean isUnlocked = !locked;
        // Pushes the current state to every active session
        Collection sessions = (Collection) Invoker.obfuscate(228, (SessionRegistry) Invoker.obfuscate(227, null, null), null);
        Iterator it = sessions.iterator();
        while (it.hasNext()) {
            AdSession session = (AdSession) it.next();
            ((AdSessionDriver) Invoker.obfuscate(229, session, null)).sendSystemChangeState(isUnlocked);
        }
    }

    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent leaves the state unchanged.
                if (intent == null) return;

                if (StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b43621c6a55c98d4fd78d424861bdde0345c1d7ecb3619bf0e2e37b254834c0700").equals(intent.getAction())) {
                    setLocked(true);
                    return;
                }

                if (StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b4275657f8eff830b3146c3a5be032f185b7e197bcd9e088a23860244699a1b0de").equals(intent.getAction())) {
                    setLocked(false);
                    return;
                }

                if (StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b4aa5b235578463d694ce7749ba3a45394").equals(intent.getAction())) {
                    // Only counts as unlocked once the keyguard is gone
                    KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecryptor.decryptString("9ab3ec3b680f47a56620c7101f16503e"));
                    // A null KeyguardManager leaves the state unchanged, as does a keyguard that
                    // still restricts input.
                    if (km != null && !km.inKeyguardRestrictedInputMode()) {
                        setLocked(false);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b43621c6a55c98d4fd78d424861bdde0345c1d7ecb3619bf0e2e37b254834c0700"));
        filter.addAction(StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b4aa5b235578463d694ce7749ba3a45394"));
        filter.addAction(StringDecryptor.decryptString("745f81202a5e5ff23652e085ca4b24b4275657f8eff830b3146c3a5be032f185b7e197bcd9e088a23860244699a1b0de"));
        // Throws NullPointerException if setContext was never called, since context is still null.
        context.registerReceiver(screenReceiver, filter);
    }

    public void setContext(@NonNull Context ctx) {
        context = ctx.getApplicationContext();
    }

    public void setListener(ScreenLockListener l) {
        listener = l;
    }

    public void start() {
        registerScreenReceiver();
        started = true;
        notifySessions();
    }

    /**
     * Because locked is reset to false, isUnlocked returns true after stop and a later start
     * begins from unlocked; the listener must be set again.
     */
    public void stop() {
        unregisterScreenReceiver();
        started = false;
        locked = false;
        listener = null;
    }

    public boolean isUnlocked() {
        return !locked;
    }

}
