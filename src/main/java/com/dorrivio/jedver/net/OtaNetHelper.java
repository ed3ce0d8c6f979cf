/*
 * Same pattern as NetHelper, but the shared ApiService resolves its relative paths under ota-file/
 * on port 8181, so the same interface is bound to a second base URL.
 */
package com.dorrivio.jedver.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class OtaNetHelper {
    private static OtaNetHelper mNetHelper;
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
    /**
     * The host is read from jedver.host only once, when the singleton is built, and Retrofit
     * requires the trailing slash for relative paths to resolve under ota-file/.
     */
    private Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl("http://" + System.getProperty("jedver.host", "cloud.vendor.example") + ":8181/ota-file/")
            .client(mOkHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    private ApiService mApiService = mRetrofit.create(ApiService.class);

    private OtaNetHelper() {
    }

    public static OtaNetHelper getInstance() {
        if (mNetHelper == null) {
            synchronized (Object.class) {
                if (mNetHelper == null) {
                    mNetHelper = new OtaNetHelper();
                }
            }
        }
        return mNetHelper;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
