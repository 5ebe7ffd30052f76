/*
 * Shares one device volume level across the library. A VolumeObserver built in start reports
 * changes to onVolumeChanged, which stores the value and pushes it to the driver of each session
 * that SessionRegistry lists as active.
 */
package app.webbridge.gate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adsession.AdSession;
import app.sdk.measurement.library.core.internal.SessionRegistry;
import app.sdk.measurement.library.core.volume.VolumeChangeListener;
import app.sdk.measurement.library.core.volume.VolumeObserver;
import app.sdk.measurement.library.core.volume.VolumeSource;

/**
 * Holds the device volume and hands each new value to every active session.
 */
public final class AnimatedProperty implements VolumeChangeListener {
    private static AnimatedProperty instance = new AnimatedProperty();
    /**
     * Stays 0.0f until the first change arrives.
     */
    private float volume;

    private AnimatedProperty() {}

    public static AnimatedProperty getInstance() {
        return instance;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Each call builds and registers a new observer, with a main-looper Handler.
     */
    public void start(Context context) {
        new VolumeObserver(new Handler(Looper.getMainLooper()), context, new VolumeSource(), this).register();
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
        for (AdSession session : SessionRegistry.getInstance().getActiveSessions()) {
            session.getDriver().setVolume(volume);
        }
    }
}
