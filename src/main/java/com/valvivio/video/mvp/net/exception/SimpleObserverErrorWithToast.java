/*
 * Observer for calls whose results can be ignored: onNext does nothing, and an ApiException's
 * message is shown as a toast on the application context.
 */
package com.valvivio.video.mvp.net.exception;

import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public abstract class SimpleObserverErrorWithToast<T> extends SimpleObserver<T> {

    /**
     * Returns a new anonymous instance on each call.
     */
    public static SimpleObserverErrorWithToast<Object> getInstance() {
        return new SimpleObserverErrorWithToast<Object>() {
        };
    }

    @Override
    public void onNext(T o) {

    }

    @Override
    protected void onError(ApiException e) {
        try {
            //弹出错误提示
            SingleToast.show(YZBApplication.getApp(), e.getMessage());
        } catch (Exception t) {
            t.printStackTrace();
        }
    }
}
