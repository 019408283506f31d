/*
 * The presenter requests a short video list for a tab and page index, and the view receives the
 * resulting list through notifyList.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.ShortVideoListBean;

import java.util.List;

public interface ShortVideoContract {

    interface IView extends BaseNetWorkView {
        void notifyList(List<ShortVideoListBean> list);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getVideoList(String tab, int pageIndex);
    }

}
