// Stand-in for UserInfo of the RongCloud IM SDK (io.rong.imlib), which cannot be had here: a chat
// user's id, name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId, name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    @Override
    public String toString() {
        return userId + " " + name + " " + portraitUri;
    }
}
