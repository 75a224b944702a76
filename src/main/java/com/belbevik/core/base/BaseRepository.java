package com.belbevik.core.base;

import com.belbevik.core.net.BaseCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a server call and reports it to the callback: onPreLoad first, then onSdSuccess with the
 * answer, or onError when the server could not be reached or answered an HTTP error.
 */
public class BaseRepository {

    protected <T> void requestData(Call<T> call, BaseCallBack<T> callBack) {
        // Runs on the caller's thread before the call is queued, so it always comes first.
        callBack.onPreLoad();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A success status with an empty body is reported as an error, so onSdSuccess
                // never gets null.
                if (response.isSuccessful() && response.body() != null) {
                    callBack.onSdSuccess(response.body());
                } else {
                    callBack.onError("error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A null message reaches onError as the text "null", never as null.
                callBack.onError(String.valueOf(t.getMessage()));
            }
        });
    }
}
