package com.valvivio.video.mvp.net.exception;

import com.google.gson.JsonObject;
import com.valvivio.video.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/** Maps a failed request to an ApiException: a refused one carries the server's message. */
public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(handle(throwable));
    }

    static ApiException handle(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        String message = throwable.getMessage();
        if (throwable instanceof HttpException) {
            try {
                message = GsonUtil.<JsonObject>fromJson(((HttpException) throwable).response().errorBody().string(),
                        JsonObject.class).get("message").getAsString();
            } catch (Exception ignored) {
                // no readable message: the HTTP status line stays
            }
        }
        return new ApiException(message, throwable);
    }
}
