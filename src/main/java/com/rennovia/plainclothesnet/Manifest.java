package com.rennovia.plainclothesnet;

public final class Manifest {
    /**
     * Custom permission name, prefixed with the app package com.rennovia.plainclothesnet.
     */
    public static final class permission {
        /**
         * 自定义的权限
         */
        public static final String JPUSH_MESSAGE = "com.rennovia.plainclothesnet.permission.JPUSH_MESSAGE";
    }
}
