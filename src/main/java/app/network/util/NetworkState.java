/*
 * Takes a one-time snapshot of the device's active network when it is constructed, and exposes a
 * short text describing it. The constructor obtains a boolean result for the context and, only if
 * that is true, fetches the active NetworkInfo. From that info it derives connected, Wi-Fi and
 * mobile flags, and then the detail string. All derived values are final, so a new instance is
 * needed to see a later network state.
 */
package app.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkState {
    @NotNull
    private Context cachedAppContext;
    private Context fallbackContext;
    private Context previousAppContext;
    @NotNull
    private String cachedDetail;
    private String previousDetail;
    private final Context appContext;
    private final boolean connected;
    private final boolean wifi;
    private final boolean mobile;
    private final String networkDetail;
    private final NetworkInfo networkInfo;
    private NetworkInfo previousNetworkInfo;
    @Nullable
    private NetworkInfo cachedNetworkInfo;
    private boolean connectedFlagBackup;
    private boolean wifiFlagBackup;
    private boolean mobileFlagBackup;
    private boolean connectedStateFlag;
    private boolean wifiStateFlag;
    private boolean mobileStateFlag;
    private boolean connectedCheckedFlag;
    private boolean wifiCheckedFlag;
    private boolean mobileCheckedFlag;
    private boolean connectedSavedFlag;
    private boolean wifiSavedFlag;

    public NetworkState(@NotNull Context context) {
        Invoker.obfuscate(857, null,
                new Object[]{context, StringDecryptor.decryptString("9027862cb85d79adbb500e5af7eb4133")});
        this.appContext = context;
        boolean isPermissionGranted = ((Boolean) Invoker.obfuscate(858, null,
                new Object[]{this.appContext,
                StringDecryptor.decryptString("aa19a7d35d9c7ff960fa3c6237cf867881f6b62ab4f7cefdbdcc77016274094a168ecf3a246010666caf39e49d282325")}))
                .booleanValue();
        NetworkInfo activeNetworkInfo = null;
        // When the check is false, the info stays null, so every flag is false and the detail is
        // empty.
        if (isPermissionGranted) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) Invoker.obfuscate(859, null, new Object[]{this.appContext});
            activeNetworkInfo = (NetworkInfo) Invoker.obfuscate(9, connectivityManager, null);
        }

        this.networkInfo = activeNetworkInfo;
        this.connected = this.networkInfo != null && this.networkInfo.isConnected();
        // Wi-Fi and mobile both require a connected network, so a network that is present but
        // still connecting counts as neither.
        this.wifi = this.networkInfo != null && this.connected && this.networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        this.mobile = this.networkInfo != null && this.connected && this.networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        String detail;
        if (this.mobile) {
            // For a mobile network this is the subtype name, such as LTE, rather than the broad
            // type name.
            detail = this.networkInfo != null ? this.networkInfo.getSubtypeName() : null;
        } else if (this.wifi) {
            detail = this.networkInfo != null ? this.networkInfo.getTypeName() : null;
        } else {
            detail = "";
        }

        // A null name from NetworkInfo becomes an empty string, so getNetworkDetail never returns
        // null.
        this.networkDetail = detail != null ? detail : "";
    }

    @NotNull
    public final String getNetworkDetail() {
        return this.networkDetail;
    }
}
