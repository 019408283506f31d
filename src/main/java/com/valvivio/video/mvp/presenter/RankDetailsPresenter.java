/*
 * Loads one rank list by type with a direct OkGo POST rather than through ApiHelper, asking for
 * the first 20 entries.
 */
package com.valvivio.video.mvp.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.bean.NewRankListUserEntityArray;
import com.valvivio.video.mvp.contract.RankDetailsContract;
import com.valvivio.video.net.ApiConstant;

public class RankDetailsPresenter extends BasePresenterImpl<RankDetailsContract.IView>
    implements RankDetailsContract.IPresenter {
    public void getRank(final String type) {
        // count 20 and start 0 are fixed, so this presenter never requests later pages.
        OkGo.<NewRankListUserEntityArray>post(ApiConstant.getLotusRank())
            .tag(this)
            .params("count", 20)
            .params("start", 0)
            .params("type", type)
            .executeLotus(new LotusCallback<NewRankListUserEntityArray>() {
                @Override
                public void onSuccess(Response<NewRankListUserEntityArray> response) {
                    if (getView() == null) {
                        return;
                    }
                    // The type is passed back with the body so the view can tell which ranking the
                    // result belongs to; the content state is then shown.
                    getView().notifyRank(type, response.body());
                    getView().showContentState();
                }
            });
    }
}
