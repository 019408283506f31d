/*
 * The view receives a rank list array together with a type string passed alongside it, and the
 * presenter adds no methods of its own.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.NewRankListUserEntityArray;

/**
 * des: 排行榜详细信息
 */
public interface RankDetailsContract {

    interface IView extends BaseNetWorkView {
        void notifyRank(String type, NewRankListUserEntityArray array);
    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
