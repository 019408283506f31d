/*
 * Pairs the guard-list view, which receives one PageBean of guards per load, with a presenter that
 * fetches it from the given request parameters.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.PageBean;

import java.util.Map;

/** des: 主播守护列表 */
public interface AnchorGuardContract {

    interface IView<T> extends BaseNetWorkView {
        void onLoadData(PageBean<T> pageBean);
    }

    interface IPresenter<T> extends BasePresenter<IView<T>> {
        void getAnchorGuardList(Map<String, String> params);
    }
}
