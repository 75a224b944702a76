package com.belbevik.core.net;

import android.util.Log;

/**
 * What a repository reports of a request.
 */
public abstract class BaseCallBack<T> {

    public void onPreLoad() {
    }

    public abstract void onSdSuccess(T data);

    /**
     * It only logs unless overridden, so a caller that must show failures has to override it.
     */
    public void onError(String error) {
        Log.e("BaseCallBack", "request failed: " + error);
    }
}
