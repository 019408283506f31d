/*
 * Stand-in for the OkGo fork's request builder (see OkGo): collects form parameters, then
 * executeLotus posts them with OkHttp and hands the answer to a LotusCallback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    /**
     * Every request is posted through this one default client and carries only the params set on
     * it, unlike OkGo, whose requests use the client, common params and common headers set up on
     * OkGo itself.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        form.add(key, value);
        return (R) this;
    }

    /**
     * HTTP 200: the body read into the callback's type (String stays raw) -> onSuccess; 4xx with
     * {"code","message"} -> onLotusError; any other answer -> onErrorInfo(body, status);
     * no answer or an unreadable body -> onError. onFinish comes last.
     */
    public void executeLotus(LotusCallback<T> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        callback.onStart(this);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, () -> callback.onError(new Response<>(null, e)));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int status = response.code();
                    String body = response.body().string();
                    if (status == 200) {
                        T value = type == String.class ? (T) body : GSON.fromJson(body, type);
                        deliver(callback, () -> callback.onSuccess(new Response<>(value, null)));
                    } else if (status >= 400 && status < 500) {
                        JsonObject error = GSON.fromJson(body, JsonObject.class);
                        int code = error.get("code").getAsInt();
                        String message = error.get("message").getAsString();
                        deliver(callback, () -> callback.onLotusError(code, message));
                    } else {
                        deliver(callback, () -> callback.onErrorInfo(body, String.valueOf(status)));
                    }
                } catch (Exception e) {
                    deliver(callback, () -> callback.onError(new Response<>(null, e)));
                }
            }
        });
    }

    private static void deliver(LotusCallback<?> callback, Runnable result) {
        MAIN.post(() -> {
            try {
                result.run();
            } finally {
                callback.onFinish();
            }
        });
    }
}
