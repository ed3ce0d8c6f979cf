/*
 * Checks every response on RequestManager's client for an expired token or invalidated login. The
 * body is read once and parsed as ResPonseData; code 402 signals the top activity's handler, while
 * code 403 fetches a new token from /remote/rt, stores it in SPUtil and JedverApplication and
 * replays the original request once with it. Any other body, and a failed refresh, goes back to
 * the caller with its content unchanged.
 */
package com.dorrivio.jedver.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.utils.common.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    public TokenInterceptor() {

    }

    /**
     * Returns false when the body is not JSON or parses to null, as an empty body does, so such
     * responses pass through unchanged.
     */
    private boolean isTokenExpired(String body) {
        ResPonseData data;
        try {
            data = new Gson().fromJson(body, ResPonseData.class);
        } catch (JsonParseException e) {
            return false;
        }
        return data != null && (data.getCode() == ResCode.TOKEN_INVALIDATION || data.getCode() ==ResCode.LOGIN_INVALIDATION);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        MediaType mediaType = originalResponse.body().contentType();
        // string() consumes the body, so every return path rebuilds the response from content and
        // the saved media type.
        String content = originalResponse.body().string();
        if (isTokenExpired(content)) {
            // Parsed again because isTokenExpired returns only a boolean; here the code is either
            // 402 or 403.
            ResPonseData resPonseData1 = new Gson().fromJson(content,ResPonseData.class);
            if(resPonseData1.getCode()==ResCode.LOGIN_INVALIDATION){
                // 4097: login invalidated message for the main handler
                ((BaseActivity)ActivityCollector.getInstance().getTopActivity()).getMainHandle().sendEmptyMessage(4097);
                return originalResponse.newBuilder().body(ResponseBody.create(mediaType, content)).build();
            }else {
                // token expired: fetch a new one synchronously and retry the request with it
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(LogUtil::http_i);
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // A separate client without this interceptor, so a 403 from the refresh call
                // cannot trigger another refresh.
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                httpClient.readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
                httpClient.addInterceptor(loggingInterceptor);
                OkHttpClient client = httpClient.build();
                Request request = new Request.Builder()
                        .url("http://" + System.getProperty("jedver.host", "cloud.vendor.example") + ":29910/remote/rt")
                        .addHeader("token", JedverApplication.getToken())
                        .get()
                        .build();
                // execute blocks the OkHttp thread running the original call until the refresh
                // finishes or hits its 30-second timeouts.
                Response response = client.newCall(request).execute();
                String resJson = response.body().string();
                ResPonseData resPonseData = new Gson().fromJson(resJson, ResPonseData.class);
                if (resPonseData.getCode() == ResCode.SUCCESS_CODE) {
                    // data must be a JSON string for this cast to succeed.
                    String newToken = (String) resPonseData.getData();
                    SPUtil.put(JedverApplication.getApplication(), "token", newToken);
                    JedverApplication.setToken(newToken);
                    // header replaces any existing token header instead of adding a second one.
                    Request newRequest = originalRequest.newBuilder()
                            .header("token", newToken)
                            .build();
                    // The replayed response goes straight to the caller without another
                    // isTokenExpired check, so each call refreshes at most once.
                    return chain.proceed(newRequest);
                }
                // A failed refresh hands the original 403 body back to the caller.
                return originalResponse.newBuilder().body(ResponseBody.create(mediaType, content)).build();
            }
        } else {
            return originalResponse.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
    }
}
