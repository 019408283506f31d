/*
 * Loads short videos of a given type in pages of 10 and pushes each page to the view. From the
 * result it sets the more-data flag, the refresh mode, and the empty, content or error state.
 */
package com.valvivio.video.mvp.presenter;

import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.ShortVideoListBean;
import com.valvivio.video.mvp.contract.ShortVideoContract;
import com.valvivio.video.net.ApiHelper;

public class ShortVideoPresenter extends BasePresenterImpl<ShortVideoContract.IView>
    implements ShortVideoContract.IPresenter {

    @Override
    public void getVideoList(final String videoType, final int start) {
        ApiHelper.getShortVideoList(this, videoType, start, 10,new LotusCallback<PageBean<ShortVideoListBean>>() {
            @Override
            public void onSuccess(Response<PageBean<ShortVideoListBean>> response) {
                if (getView() == null || response == null) {
                    return;
                }
                getView().notifyList(response.body().getList());
                // A full page means more may follow: 10 items gives true and 7 gives false, so a
                // list that ends exactly on a full page reports true once more.
                getView().onMoreData(response.body().getList().size() == 10);
                // Passes true when start is non-zero (a later page) and false when start is 0 (the
                // first load).
                getView().refreshCompleted(start != 0);
                // Only an empty first page shows the empty state; an empty later page keeps the
                // content already shown.
                if (start == 0 && response.body().getList().isEmpty()) {
                    getView().showEmptyState();
                } else {
                    getView().showContentState();
                }
            }

            @Override
            public void onError(Response<PageBean<ShortVideoListBean>> response) {
                super.onError(response);
                if (getView() == null) {
                    return;
                }
                getView().showErrorState();
            }

        });
    }
}
