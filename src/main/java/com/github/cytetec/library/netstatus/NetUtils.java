/*
 * Holds the NetType enum passed to onNetworkConnected.
 */
package com.github.cytetec.library.netstatus;

/**
 * 网络类型
 */
public class NetUtils {
    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }
}
