/*
 * Callback that receives each new volume level, as AnimatedProperty implements it.
 */
package app.sdk.measurement.library.core.volume;

public interface VolumeChangeListener {
    void onVolumeChanged(float volume);
}
