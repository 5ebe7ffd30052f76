// Stand-in for the permission check of an outside common library that can't be had here:
// it answers from the context whether the permission is granted.
package com.startapp.common.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class c {
    public static boolean m0cc175b9(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
