// Stand-in for JPushInterface of the JPush SDK (cn.jpush.android), which cannot be had here. There
// is no push server: calls are only logged, and no notification ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** Broadcast action sent when the user opens a push notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Intent extra holding a notification's extra fields as JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    /** callback: the SDK's alias callback; nothing is called back here. */
    public static void setAlias(Context context, String alias, Object callback) {
        Log.d(TAG, "setAlias " + alias);
    }
}
