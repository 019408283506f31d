package com.valvivio.video.mvp.net.exception;

import io.reactivex.Observer;

/** Hands every failure on as an ApiException. */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public final void onError(Throwable e) {
        onError(HttpResultFunction.handle(e));
    }

    protected abstract void onError(ApiException e);
}
