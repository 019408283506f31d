/*
 * Presenter contract: attachView binds a view, detachView drops it.
 */
package com.valvivio.video.base.mvp;

public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
