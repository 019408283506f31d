/*
 * Handles the viewed-video history: loading a page of records, deleting one record and clearing
 * all of them, each through an RxJava call on IApi.INSTANCE. Loading is gated by canStartRequest
 * and reports failure through the error-state observer. Delete and clear are gated by
 * networkEnableWithToast and report failure as a toast via SimpleObserverErrorWithToast.
 */
package com.valvivio.video.mvp.presenter;

import com.valvivio.video.base.mvp.BasePresenterInterceptImpl;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.video2.MyViewedVideoEntity;
import com.valvivio.video.mvp.contract.MyViewedContract;
import com.valvivio.video.mvp.net.IApi;
import com.valvivio.video.mvp.net.exception.SimpleObserverErrorWithToast;

import java.util.Map;

public class MyViewedPresenter extends BasePresenterInterceptImpl<MyViewedContract.IView<MyViewedVideoEntity>>
    implements MyViewedContract.IPresenter<MyViewedVideoEntity> {

    @Override
    public void getVideoList(final Map<String, String> params) {
        // When the base class refuses to start a new request, the call returns without touching
        // the view.
        if (!canStartRequest()) {
            return;
        }

        IApi.INSTANCE.getMyViewedVideoList(params)
                .subscribe(new SimpleObserverWithShowErrorStateView<PageBean<MyViewedVideoEntity>>() {
                    @Override
                    public void onNext(PageBean<MyViewedVideoEntity> pageBean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadData(pageBean);
                    }
                });
    }

    @Override
    public void deleteViewedRecordByVid(Map<String, String> params, final int position) {
        if (!networkEnableWithToast()) {
            return;
        }

        IApi.INSTANCE.deleteMyViewedVideoById(params)
            .subscribe(new SimpleObserverErrorWithToast<Object>() {
                @Override
                public void onNext(Object o) {
                    // With no view attached, the result is dropped even though the delete call
                    // already succeeded.
                    if (getView() == null) {
                        return;
                    }
                    getView().deleteViewedRecordByVidSuccess(position);
                }
            });
    }

    @Override
    public void clearViewedRecord(Map<String, String> params) {
        if (!networkEnableWithToast()) {
            return;
        }

        IApi.INSTANCE.clearMyViewedRecord(params)
                .subscribe(new SimpleObserverErrorWithToast<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (getView() == null) {
                            return;
                        }
                        getView().clearViewedRecordSuccess();
                    }
                });
    }
}
