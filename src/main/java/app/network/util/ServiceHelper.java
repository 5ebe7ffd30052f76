/*
 * Looks up the telephony and window system services for a context and casts each to its manager
 * type. Both methods follow one pattern: the service name comes from StringDecryptor, the lookup
 * goes through getSystemService, a null result throws NullCastException, and a cast would throw if
 * another type came back.
 */
package app.network.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import errors.cast.NullCastException;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

public final class ServiceHelper {
    @NotNull
    public static final TelephonyManager getTelephonyManager(@NotNull Context context) {
        Invoker.obfuscate(853, null, new Object[]{context, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        Object systemService = context.getSystemService(StringDecryptor.decryptString("1894e6a3e2485c4a04cad3344d039d8c"));
        // Throwing here keeps the @NotNull contract, so callers never need their own null check.
        if (systemService == null) {
            throw new NullCastException(StringDecryptor.decryptString("e87c7940a7afec242f20d07f5cd3376702ec988c857870ba6cc17e7f76277043a477375d080e727578cfb963188cb585d988f11e1ec4495e2c5135c5252dd20f680047de2a5aec511d08e34a7f3ff939"));
        }
        return (TelephonyManager) systemService;
    }

    @NotNull
    public static final WindowManager getWindowManager(@NotNull Context context) {
        Invoker.obfuscate(854, null, new Object[]{context, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        Object systemService = context.getSystemService(StringDecryptor.decryptString("f681d508a7de533f8924db0a4a749e14"));
        // The same null rule applies here as in the telephony lookup above.
        if (systemService == null) {
            throw new NullCastException(StringDecryptor.decryptString("e87c7940a7afec242f20d07f5cd3376702ec988c857870ba6cc17e7f76277043f776dbaa294faa246ba5ec471d2414d17f9e3c6e5d60a8074c9cee1c3a93165d"));
        }
        return (WindowManager) systemService;
    }

}
