/*
 * Reports device identity: a name made of Build.MANUFACTURER and Build.MODEL joined by a separator
 * string, a fixed platform tag, the SDK level as decimal text, and a JSONObject whose three
 * entries come from Invoker calls.
 */
package app.device.checks;

import android.os.Build;

import org.json.JSONObject;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

public final class DeviceInfo {
    public static String getDeviceName() {
        return Build.MANUFACTURER + StringDecryptor.decryptString("6b479eeed305ff765a5b818eba964c66") + Build.MODEL;
    }

    public static String getPlatformTag() {
        return StringDecryptor.decryptString("5c7bf23db9fdbca6e4caf8e2d0bf9e1e");
    }

    public static JSONObject buildInfoJson() {
        JSONObject buildInfo = new JSONObject();

        // Each pair writes one entry: the inner Invoker call (262, 264, 266) supplies a String
        // value, and the outer call (263, 265, 267) gets buildInfo, a key and that value.
        Invoker.obfuscate(263, null,
                new Object[]{buildInfo, StringDecryptor.decryptString("004dd6b043e27812b15743d82e516e49"),
                (String) Invoker.obfuscate(262, null, null)});
        Invoker.obfuscate(265, null,
                new Object[]{buildInfo, StringDecryptor.decryptString("3bead5aed4771b55cbb30b433e1f33af"),
                (String) Invoker.obfuscate(264, null, null)});
        Invoker.obfuscate(267, null,
                new Object[]{buildInfo, StringDecryptor.decryptString("235c7c38dd1e4abbb230497329d7cdb4"),
                (String) Invoker.obfuscate(266, null, null)});

        return buildInfo;
    }

    public static String getSdkVersion() {
        // SDK_INT becomes base-10 text, so level 28 yields "28".
        return Integer.toString(Build.VERSION.SDK_INT);
    }
}
