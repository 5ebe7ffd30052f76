/*
 * Watches system settings and turns the music stream's level into a float through a VolumeSource
 * call, then reports it to a VolumeChangeListener. register reads and reports the level once, then
 * subscribes to Settings.System with descendant URIs included. Each later change notification
 * rereads the level and reports it only when it differs from the last reported value. unregister
 * removes the subscription.
 */
package app.sdk.measurement.library.core.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class VolumeObserver extends ContentObserver {
    /**
     * Holds the last value sent to the listener, so settings changes that leave the volume the
     * same produce no callback.
     */
    private float currentVolume;
    private final AudioManager audioManager;
    private final Context context;
    private final VolumeChangeListener listener;
    private final VolumeSource source;

    public VolumeObserver(Handler handler, Context context, VolumeSource source, VolumeChangeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptString("5c521ec602eee50803c3fdad4b7f77dd"));
        this.source = source;
        this.listener = listener;
    }

    private boolean isChanged(float newVolume) {
        // Exact float comparison: readings of 0.5 then 0.5 send nothing, while 0.5 then 0.6 send
        // 0.6.
        return newVolume != this.currentVolume;
    }

    private float readVolume() {
        // Both the current and the maximum level are passed on, so the source gets the level
        // together with its range.
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return ((Float) Invoker.obfuscate(125, this.source, new Object[]{Integer.valueOf(streamVolume), Integer.valueOf(streamMaxVolume)})).floatValue();
    }

    private void notifyVolume() {
        this.listener.onVolumeChanged(this.currentVolume);
    }

    public void register() {
        this.currentVolume = readVolume();
        notifyVolume();
        // The first report happens before subscribing, so the listener gets a value even if no
        // setting ever changes.
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolume();
        if (isChanged(newVolume)) {
            this.currentVolume = newVolume;
            notifyVolume();
        }
    }
}
