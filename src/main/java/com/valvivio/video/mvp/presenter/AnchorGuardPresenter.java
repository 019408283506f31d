/*
 * Loads the guard list for an anchor using parameters supplied by the caller, and passes the
 * resulting page to the view's onLoadData. Each of the three error callbacks (onLotusError,
 * onError and onErrorInfo) first runs the LotusCallback default handling and then switches the
 * view to its error state.
 */
package com.valvivio.video.mvp.presenter;

import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.mvp.BasePresenterInterceptImpl;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.guard.GuardListEntityArray;
import com.valvivio.video.mvp.contract.AnchorGuardContract;
import com.valvivio.video.net.ApiHelper;

import java.util.Map;

public class AnchorGuardPresenter extends BasePresenterInterceptImpl<AnchorGuardContract.IView<GuardListEntityArray.GuardEntity>>
    implements AnchorGuardContract.IPresenter<GuardListEntityArray.GuardEntity> {

    @Override
    public void getAnchorGuardList(Map<String, String> params) {
        // The params map goes to ApiHelper unchanged, so the caller's map alone decides which
        // anchor and which page are fetched.
        ApiHelper.getGuardList(this, params, new LotusCallback<PageBean<GuardListEntityArray.GuardEntity>>() {
            @Override
            public void onSuccess(Response<PageBean<GuardListEntityArray.GuardEntity>> response) {
                PageBean<GuardListEntityArray.GuardEntity> pageBean = response.body();
                getView().onLoadData(pageBean);
            }

            @Override
            public void onLotusError(int code, String message) {
                // super is called first, so the base callback's own error handling runs before the
                // view changes state.
                super.onLotusError(code, message);
                getView().showErrorState();
            }

            @Override
            public void onError(Response<PageBean<GuardListEntityArray.GuardEntity>> response) {
                super.onError(response);
                getView().showErrorState();
            }

            @Override
            public void onErrorInfo(String message, String code) {
                super.onErrorInfo(message, code);
                getView().showErrorState();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
