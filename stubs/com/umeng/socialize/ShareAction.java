// Stand-in for ShareAction of the UMeng share SDK (com.umeng.socialize), which cannot be had here.
// No platform client is installed, so share() sends nothing and only logs what was asked.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        Log.d("ShareAction", "share to " + platform + " not sent, not installed: "
                + (web == null ? null : web.toUrl()));
    }
}
