/*
 * Keeps two lists in one shared instance: every registered session, and the ones marked active.
 * markActive and remove tie ScreenLockMonitor to the active list, starting it when that list goes
 * from empty to one entry and stopping it when a removal empties it. The getters return read-only
 * views, not copies, so they reflect later adds and removes.
 */
package app.sdk.measurement.library.core.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.adsession.AdSession;
import app.webbridge.gate.ScreenLockMonitor;

/**
 * Every live session, and those of them that have started. Screen-lock monitoring runs while at
 * least one session is active.
 */
public final class SessionRegistry {
    private static SessionRegistry instance = new SessionRegistry();
    private final List<AdSession> sessions = new ArrayList<>();
    private final List<AdSession> activeSessions = new ArrayList<>();

    private SessionRegistry() {}

    public static SessionRegistry getInstance() {
        return instance;
    }

    public Collection<AdSession> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }

    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public void add(AdSession session) {
        sessions.add(session);
    }

    public void markActive(AdSession session) {
        // Checked before adding, so marking the same session twice adds it twice and only the
        // first mark starts the monitor.
        boolean first = activeSessions.isEmpty();
        activeSessions.add(session);
        if (first) {
            ScreenLockMonitor.getInstance().start();
        }
    }

    public void remove(AdSession session) {
        // List.remove drops one occurrence, so a session marked twice stays active after one
        // remove; removing a never-active session leaves the monitor alone.
        boolean wasActive = activeSessions.remove(session);
        sessions.remove(session);
        if (wasActive && activeSessions.isEmpty()) {
            ScreenLockMonitor.getInstance().stop();
        }
    }
}
