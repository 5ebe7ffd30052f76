package app.sdk.measurement.library.core.volume;

/**
 * Turns a stream level into a fraction of its maximum; a stream with no range counts as silent.
 */
public final class VolumeSource {
    public float getVolume(int volume, int max) {
        return max > 0 ? (float) volume / max : 0.0f;
    }
}
