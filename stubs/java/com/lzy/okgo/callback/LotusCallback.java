/*
 * Stand-in for the OkGo fork's callback (see OkGo). All calls come on the main thread; the
 * error callbacks only log unless a caller overrides them.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class LotusCallback<T> {
    private static final String TAG = "LotusCallback";

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.e(TAG, "request failed", response.getException());
    }

    public void onLotusError(int code, String message) {
        Log.e(TAG, "refused " + code + ": " + message);
    }

    public void onErrorInfo(String message, String code) {
        Log.e(TAG, "answer " + code + ": " + message);
    }

    public void onFinish() {
    }
}
