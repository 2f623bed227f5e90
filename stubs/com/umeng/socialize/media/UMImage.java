// Stand-in for UMImage of the UMeng share SDK (com.umeng.socialize), which cannot be had here: the
// address of a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
