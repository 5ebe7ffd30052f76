/*
 * Returns the primary locale of a Configuration, reading the locale list on API 24 and later and
 * the single locale field on older releases.
 */
package app.network.util;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

public final class LocaleHelper {
    public static final Locale getLocale(@NotNull Configuration config) {
        Invoker.obfuscate(852,
                null,
                new Object[]{
                        config,
                        StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")
                }
        );

        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Index 0 is the first and highest-priority entry of the list.
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        return locale;
    }
}
