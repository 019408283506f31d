/*
 * The view receives the list of swipe users, and receives a pickup result paired with the item
 * position it belongs to. The presenter declares nothing beyond the base presenter.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.swipe.SwipeBean;
import com.valvivio.video.mvp.bean.TeaseBean;

import java.util.List;

/**
 * des: 滑动播放页面
 */
public interface SwipeToViewPlayerContract {

    interface IView extends BaseNetWorkView {
        void notifyList(List<SwipeBean.SwipeItemUser> list);

        void notifyPickup(TeaseBean teaseBean, int position);
    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
