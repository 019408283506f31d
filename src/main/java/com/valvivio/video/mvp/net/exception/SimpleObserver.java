/*
 * Gives BaseObserver subclasses empty onSubscribe and onComplete handlers, leaving the remaining
 * callbacks to them.
 */
package com.valvivio.video.mvp.net.exception;

import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> extends BaseObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
