/*
 * Builds NetworkState snapshots and looks up the ConnectivityManager system service for a context.
 */
package app.network.util;

import android.content.Context;
import android.net.ConnectivityManager;

import errors.cast.NullCastException;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

public final class NetworkStateFactory {
    @NotNull
    public static final NetworkState createNetworkState(@NotNull Context context) {
        Invoker.obfuscate(856, null,
                new Object[]{context, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        // Each call builds a fresh snapshot, and nothing is cached between calls.
        return new NetworkState(context);
    }

    @NotNull
    public static final ConnectivityManager getConnectivityManager(@NotNull Context context) {
        Invoker.obfuscate(855, null,
                new Object[]{context, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        Object systemService = context.getSystemService(StringDecryptor.decryptString("520961d20b31e106dd20111f7587897c"));
        // A null lookup result throws NullCastException instead of returning null, which keeps the
        // @NotNull return contract. A non-null object of another type would fail the cast below.
        if (systemService == null) {
            throw new NullCastException(StringDecryptor.decryptString("e87c7940a7afec242f20d07f5cd3376702ec988c857870ba6cc17e7f76277043df08105d2eb6861327e21e73e2397f9cd0b138cf5de74636e862db60c3ff60177366b15a3a71de774b6c2bcfe68c0f67"));
        }
        return (ConnectivityManager) systemService;
    }
}
