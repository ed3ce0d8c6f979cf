package com.dorrivio.jedver.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of an upload: onSuccess gets every HTTP reply, onFailure a failed call, and onLoading
 * the bytes written so far (called by UploadRequestBody).
 */
public abstract class UploadCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public void onLoading(long total, long progress) {
    }
}
