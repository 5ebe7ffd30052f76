/*
 * Callback told, after each lock change, whether the screen is unlocked.
 */
package app.webbridge.gate;

public interface ScreenLockListener {
    void onLockStateChanged(boolean isUnlocked);
}
