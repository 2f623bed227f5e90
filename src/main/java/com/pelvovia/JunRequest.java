/*
 * Builds Volley POST requests whose string response is parsed and sent to an ARequestCallback
 * under an integer flag, so one callback can serve several requests. createRequest connects the
 * success listener to ParseData and the error listener to onError. add then queues the request,
 * but only after a network check; when offline it reports the net_err string instead. ParseData
 * uses the ok flag and the target class to decide whether the caller gets onFail, onSuccess with a
 * parsed value, or onError.
 */
package com.pelvovia;

import android.util.Log;

import com.JunApp;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.cytetec.library.R;
import com.github.cytetec.library.utils.NetWorkUtil;
import com.github.cytetec.library.utils.VolleyHelper;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.JsonParser;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JunRequest {
    /**
     * Routes a response body by the type cls stands for. Any exception (non-JSON text, a missing
     * "ok" key, a failed parse) goes to onError, not onFail.
     */
    public static void ParseData(final ARequestCallback loadedListener, String re, Class<?> cls, int flag) {
        try {
            JSONObject j = new JSONObject(re);
            // A false ok sends the server's message to onFail; for example
            // {"ok":false,"message":"x"} gives onFail(flag, "x").
            if (!j.getBoolean("ok")) {
                loadedListener.onFail(flag, j.getString("message"));
            } else {
                // Order matters here: BaseBean and BaseListBean types are parsed from the whole
                // body, while the final branch parses only the res value.
                if (BaseBean.class.isAssignableFrom(cls) || BaseListBean.class.isAssignableFrom(cls)) {
                    loadedListener.onSuccess(flag, JsonParser.parseJsonObject(cls, re));
                } else if (cls == String.class) {
                    loadedListener.onSuccess(flag, j.getString("res"));
                } else if (cls == Integer.class) {
                    // With {"ok":true,"res":5} and Integer.class, the callback receives 5.
                    loadedListener.onSuccess(flag, j.getInt("res"));
                } else if (JunBean.class.isAssignableFrom(cls)) {
                    //      原始数据,特殊情况
                    loadedListener.onSuccess(flag, re);
                } else {
                    loadedListener.onSuccess(flag, JsonParser.parseJsonObject(cls, j.getString("res")));
                }
            }
        } catch (Exception e) {
            loadedListener.onError(flag, e.getMessage());
        }
    }

    /**
     * Only builds the request; nothing is sent until it is passed to add.
     */
    public static StringRequest createRequest(final String url, final ARequestCallback loadedListener, final Class<?> cls, final Map<String, String> params, final int flag) {
        return new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (ARequest.ISDUBUG) {
                    Log.i("Jun", "url===>\n" + url);
                    Log.i("Jun", "response===>\n" + response);
                }
                ParseData(loadedListener, response, cls, flag);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures also go to onError, so onFail is used only for responses
                // whose ok is false.
                if (loadedListener != null) loadedListener.onError(flag, error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> param = new HashMap<>();
                for (String key : params.keySet()) {
                    // Entries whose value is null are dropped, so callers can put optional
                    // parameters without checking them; each kept pair is logged.
                    if (params.get(key) != null) {
                        param.put(key, params.get(key));
                        Log.i("Jun", key + "=========>" + params.get(key));
                    }
                }
                return param;
            }
        };
    }

    public static HashMap<String, String> createParams() {
        return new HashMap<String, String>();
    }

    protected static void add(StringRequest request, ARequestCallback loadedListener, int flag) {
        // When offline, the request is never queued and the callback gets only the net_err string
        // through onError.
        if (!NetWorkUtil.isNetWorkOK(JunApp.getInstance())) {
            loadedListener.onError(flag, JunApp.getInstance().getResources().getString(R.string.net_err));
        } else {
            VolleyHelper.getInstance().getRequestQueue().add(request);
        }
    }
}
