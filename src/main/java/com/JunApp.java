/*
 * Keeps a static reference to the running Application, set in onCreate; getInstance returns null
 * before that call.
 */
package com;

import android.app.Application;

/**
 * 应用基类: getInstance() 返回正在运行的 Application
 */
public class JunApp extends Application {
    private static JunApp instance;

    public static JunApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
