/*
 * Shares one Retrofit instance, built with Gson and RxJava2 adapters, and makes typed services
 * from it.
 */
package com.up.sn.model;

import com.up.sn.util.ConstantUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services on ConstantUtil.BASE_URL.
 */
public class ApiStore {
    private static Retrofit retrofit;

    public static synchronized <T> T createApi(Class<T> service) {
        // A change to BASE_URL forces a rebuild; if Retrofit's normalized URL text differs from
        // the constant, this check fails and rebuilds on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ConstantUtil.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ConstantUtil.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
