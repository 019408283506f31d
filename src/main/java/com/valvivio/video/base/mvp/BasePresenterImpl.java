package com.valvivio.video.base.mvp;

/** Holds the attached view; getView() is null once the view is detached, so late answers are dropped. */
public class BasePresenterImpl<V> implements BasePresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
