/*
 * Logging helpers: logMessage drops its input, and logError writes to Log.e only when an exception
 * is supplied.
 */
package app.device.checks;

import android.util.Log;

import guard.strings.StringDecryptor;

public final class ErrorLog {
    public static void logMessage(String message) {}

    public static void logError(String errorMessage, Exception e) {
        if (e != null) {
            Log.e(StringDecryptor.decryptString("dff763ab183f95a18a90c8f0faa1e16a"), errorMessage, e);
        }
    }
}
