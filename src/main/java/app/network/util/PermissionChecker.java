/*
 * Passes a context and a permission name to c.m0cc175b9 and returns its boolean result unchanged.
 * Before that, it makes two calls, each receiving one argument together with a string from
 * StringDecryptor.
 */
package app.network.util;

import android.content.Context;

import com.startapp.common.a.c;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

import org.jetbrains.annotations.NotNull;

public final class PermissionChecker {
    public static final boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        Invoker.obfuscate(873,
                null,
                new Object[]{context, StringDecryptor.decryptString("db3a91d3651c65fc736a5f61f930073b")});
        Invoker.obfuscate(874,
                null,
                new Object[]{permission, StringDecryptor.decryptString("b4eef999f3b7919662f5b56b1465fb00")});
        return c.m0cc175b9(context, permission);
    }
}
