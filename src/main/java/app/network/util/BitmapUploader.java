/*
 * Sends a bitmap to a URL as a single JPEG request body and reports whether the server answered
 * with a 2xx status. The image is compressed fully into memory first, so its exact byte count can
 * be declared before the body is written. Any exception along the way, including a URL whose
 * connection is not HTTP, makes the call return false after it closes the stream and disconnects.
 */
package app.network.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import errors.cast.NullCastException;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

public final class BitmapUploader {
    public static final boolean uploadBitmap(@NotNull Bitmap bitmap, @NotNull String url) {
        Invoker.obfuscate(850, null,
                new Object[]{bitmap, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        Invoker.obfuscate(851, null, new Object[]{url, StringDecryptor.decryptString("a28e9f967c7ab62fb906178e93ea37d4")});
        HttpURLConnection connection = null;
        ByteArrayOutputStream stream = null;
        boolean isOK;
        int responseCode;
        try {
            // A connection for a non-HTTP scheme fails the cast below with a ClassCastException,
            // which the catch block turns into false.
            URLConnection openedConnection = new URL(url).openConnection();
            if (openedConnection == null) {
                throw new NullCastException(StringDecryptor.decryptString("e87c7940a7afec242f20d07f5cd3376702ec988c857870ba6cc17e7f76277043cf849eb7dc3a52c7bc187f63f461071853b7a946558dd1959a4df137d1ba55fc"));
            }
            connection = (HttpURLConnection) openedConnection;
            // Starts as true, and only the status check after the request can clear it.
            isOK = true;
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecryptor.decryptString("202d81cbff8c866af18703c0d453dac7"));
            connection.setRequestProperty(StringDecryptor.decryptString("fd05cc818146cb4fa3084024f47cc2a7"),
                    StringDecryptor.decryptString("921137aedd91b76005009e762b38a153"));
            stream = new ByteArrayOutputStream();
            // Quality 100 asks for maximum JPEG quality, and the whole encoded image is held in
            // memory, so memory use grows with image size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] buffer = stream.toByteArray();
            // Fixed-length mode requires exactly buffer.length bytes to be written, and it must be
            // set before the output stream is opened.
            connection.setFixedLengthStreamingMode(buffer.length);
            connection.getOutputStream().write(buffer);
            connection.getOutputStream().flush();
            responseCode = connection.getResponseCode();
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    Log.e(bitmap.getClass().getCanonicalName(),
                            StringDecryptor.decryptString("83bf75e3dbb0fe473167bcd63d40b167c2fa2e6acaa48cf79f0f7b3b8bd59f44"),
                            closeError);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            return false;
        }

        // only 2xx responses count as success
        if (200 > responseCode || 299 < responseCode) {
            // For example, 204 keeps the result true, while 199 or 304 reach this line and the
            // method returns false.
            isOK = false;
        }

        try {
            // stream is non-null here because this point is reached only when the try block
            // completed.
            stream.close();
        } catch (Throwable e) {
            Log.e(bitmap.getClass().getCanonicalName(),
                    StringDecryptor.decryptString("83bf75e3dbb0fe473167bcd63d40b167c2fa2e6acaa48cf79f0f7b3b8bd59f44"), e);
        }

        if (connection != null) {
            connection.disconnect();
        }
        return isOK;
    }
}
