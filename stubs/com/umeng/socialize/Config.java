// Stand-in for Config of the UMeng share SDK (com.umeng.socialize), which cannot be had here.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
