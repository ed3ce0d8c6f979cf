/*
 * Holds the single Retrofit instance for the port 29910 root, with 30-second timeouts, basic
 * logging, TokenInterceptor and a tuned Gson; create hands out typed service proxies from it, as
 * RequestService does for IRequestService.
 */
package com.dorrivio.jedver.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RequestManager {

    private final Retrofit mRetrofit;
    private static final int TIME_OUT = 30;

    private RequestManager() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);

        // Untyped numbers, such as those in raw ResPonseData data, become LazilyParsedNumber
        // instead of Double, so an id like 12345678901234567, beyond 2^53, keeps its exact digits;
        // maps with object keys serialize as key/value arrays.
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).enableComplexMapKeySerialization().create();
        Retrofit.Builder builder = new Retrofit.Builder();
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Logging is added before TokenInterceptor, so it logs the request once and the status of
        // whatever response the token logic finally returns.
        clientBuilder.addInterceptor(log);
        clientBuilder.addInterceptor(new TokenInterceptor());
        builder.client(clientBuilder.build())
                .baseUrl("http://" + System.getProperty("jedver.host", "cloud.vendor.example") + ":29910/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        mRetrofit = builder.build();
    }

    public static RequestManager getInstance() {
        return HOLDER.getInstance();
    }

    public static class HOLDER {
        /**
         * Built on the first getInstance call, when HOLDER is initialized; class initialization
         * runs once, so concurrent first calls share one instance.
         */
        private static final RequestManager INSTANCE = new RequestManager();

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }

    public <T> T create(Class<T> apiRequest) {
        return mRetrofit.create(apiRequest);
    }

}
