// Stand-in for RongIM of the RongCloud IMKit (io.rong.imkit), which cannot be had here. There is no
// IM server: connect reports an error through its callback and no chat screen opens; every call
// is logged. The connection-status listener is kept, and a run reports a status to it as the IM
// server would (reportConnectionStatus).
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        Log.d(TAG, "registerMessageTemplate " + provider.getClass().getName());
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        Log.d(TAG, "registerMessageType " + type.getName());
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        Log.d(TAG, "setConnectionStatusListener");
        connectionStatusListener = listener;
    }

    /** What the IM server does on a change of the connection, such as this account logging in elsewhere. */
    public static void reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        Log.d(TAG, "connection status " + status);
        connectionStatusListener.onChanged(status);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        Log.d(TAG, "connect: no IM server");
        callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        Log.d(TAG, "setUserInfoProvider " + isCacheUserInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        Log.d(TAG, "setCurrentUserInfo " + userInfo);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Log.d(TAG, "startPrivateChat " + targetUserId + " " + title + ": no IM server");
    }
}
