// Stand-in for FloatWindowManager of the float-window-permission helper (com.devlin_n), which no
// registry serves: tells whether this app may draw over other apps, as the platform answers it.
package com.devlin_n.floatWindowPermission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
