/*
 * Requests the guild manager page list, but the success handler is empty and the error handler
 * only defers to LotusCallback, so nothing reaches the view.
 */
package com.valvivio.video.mvp.presenter;

import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.bean.GuildManagementBean;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.mvp.contract.GuildManagementContract;
import com.valvivio.video.net.ApiHelper;

public class GuildManagementPresenter extends BasePresenterImpl<GuildManagementContract.IView>
        implements GuildManagementContract.IPresenter {

    public void getGuildManager() {
        ApiHelper.getGuildManager(this, new LotusCallback<PageBean<GuildManagementBean>>() {
            // The parsed page is discarded here, so getGuildManager delivers no data to anyone.
            @Override
            public void onSuccess(Response<PageBean<GuildManagementBean>> response) {
            }
            @Override
            public void onError(Response<PageBean<GuildManagementBean>> response) {
                super.onError(response);
            }
        });
    }
}
