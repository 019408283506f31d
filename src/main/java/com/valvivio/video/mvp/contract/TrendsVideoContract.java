/*
 * The view receives list results with a success flag, and a separate list tagged with an int from
 * value. It also gets praise results as a LikeEntity and a follow notification. The presenter adds
 * no methods.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.FindEntity;
import com.valvivio.video.bean.LikeEntity;

import java.util.List;

/**
 * des: 动态视频
 */
public interface TrendsVideoContract {

    interface IView extends BaseNetWorkView {
        void notifyList(boolean success, List<FindEntity> list);

        void notifyFirstList(int from, List<FindEntity> list);

        void notifyPraise(LikeEntity likeEntity);

        void notifyFollow();
    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
