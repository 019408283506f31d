package com.valvivio.video.mvp.net.exception;

import com.google.gson.JsonObject;
import com.valvivio.video.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Maps any failure of a request to an ApiException: a refused request carries the server's
 * {"code","message"}, anything else its own message.
 */
public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(handle(throwable));
    }

    static ApiException handle(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            JsonObject error = null;
            try {
                error = GsonUtil.fromJson(http.response().errorBody().string(), JsonObject.class);
            } catch (Exception ignored) {
                // no readable body: fall back to the HTTP status
            }
            if (error != null && error.has("message")) {
                return new ApiException(error.has("code") ? error.get("code").getAsInt() : http.code(),
                        error.get("message").getAsString(), throwable);
            }
            return new ApiException(http.code(), http.message(), throwable);
        }
        return new ApiException(-1, String.valueOf(throwable.getMessage()), throwable);
    }
}
