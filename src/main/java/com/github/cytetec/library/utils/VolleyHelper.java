/*
 * Lazily creates one shared helper and, on the first getRequestQueue, one Volley queue on the
 * Application context; both methods are synchronized so concurrent first calls still create one
 * each.
 */
package com.github.cytetec.library.utils;

import com.JunApp;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley 请求队列
 */
public class VolleyHelper {
    private static VolleyHelper instance;
    private RequestQueue requestQueue;

    private VolleyHelper() {
    }

    public static synchronized VolleyHelper getInstance() {
        if (instance == null) {
            instance = new VolleyHelper();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Needs JunApp.onCreate to have run first, since it passes JunApp.getInstance().
            requestQueue = Volley.newRequestQueue(JunApp.getInstance());
        }
        return requestQueue;
    }
}
