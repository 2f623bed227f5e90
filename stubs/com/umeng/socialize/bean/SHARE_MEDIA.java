// Stand-in for SHARE_MEDIA of the UMeng share SDK (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
