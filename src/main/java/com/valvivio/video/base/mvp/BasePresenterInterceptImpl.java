/*
 * Adds network checks to a presenter. Before a request, it checks the active connection and
 * reports offline either as the view's error state or as a toast, returning false so the caller
 * skips the request. The inner observer turns a failed request into the error state.
 */
package com.valvivio.video.base.mvp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ccvideo.R;
import com.valvivio.video.mvp.net.exception.ApiException;
import com.valvivio.video.mvp.net.exception.SimpleObserver;
import com.valvivio.video.utils.SingleToast;

/** A presenter that checks the network before it starts a request. */
public class BasePresenterInterceptImpl<V extends BaseNetWorkView> extends BasePresenterImpl<V> {

    /** Offline: the view shows its error state, and false. */
    protected boolean canStartRequest() {
        // With no view attached there is nothing to show, so no request is made.
        if (getView() == null) {
            return false;
        }
        if (!isNetworkConnected(getView().getContext())) {
            getView().showErrorState();
            return false;
        }
        return true;
    }

    /** Offline: a toast says so, and false. */
    protected boolean networkEnableWithToast() {
        if (getView() == null) {
            return false;
        }
        Context context = getView().getContext();
        if (!isNetworkConnected(context)) {
            SingleToast.show(context, context.getString(R.string.network_unavailable));
            return false;
        }
        return true;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which counts as offline.
        return info != null && info.isConnected();
    }

    public abstract class SimpleObserverWithShowErrorStateView<T> extends SimpleObserver<T> {
        @Override
        protected void onError(ApiException e) {
            // The view may have been detached before the answer came.
            if (getView() != null) {
                getView().showErrorState();
            }
        }
    }
}
