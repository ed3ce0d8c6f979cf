/*
 * Lazily builds one shared ApiService proxy whose requests go to the api/ path on port 8000 of the
 * host named by the jedver.host system property, using a default OkHttpClient, RxJava 3 call
 * adapters and Gson conversion; callers go through getInstance().getApiService().
 */
package com.dorrivio.jedver.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class NetHelper {
    /**
     * Volatile so a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile NetHelper mNetHelper;
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
    private Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl("http://" + System.getProperty("jedver.host", "cloud.vendor.example") + ":8000/api/")
            .client(mOkHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private ApiService mApiService = mRetrofit.create(ApiService.class);

    private NetHelper() {
    }

    public static NetHelper getInstance() {
        if (mNetHelper == null) {
            synchronized (Object.class) {
                if (mNetHelper == null) {
                    mNetHelper = new NetHelper();
                }
            }
        }
        return mNetHelper;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
