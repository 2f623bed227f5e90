/*
 * Lazily builds one Retrofit client and exposes two service proxies created from it. ApiService
 * and UserService therefore share the same base URL, OkHttp client, Gson converter and RxJava call
 * adapter, so calls on both return Observables and parse JSON the same way.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import com.rennovia.plainclothesnet.service.ApiService;
import com.rennovia.plainclothesnet.service.ConstantsService;
import com.rennovia.plainclothesnet.service.UserService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    private static Api api;

    public ApiService apiService;
    public UserService userService;

    private Api() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantsService.BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        userService = retrofit.create(UserService.class);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized Api create() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }
}
