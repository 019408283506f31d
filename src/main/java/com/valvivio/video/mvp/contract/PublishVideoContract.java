/*
 * The view adds only a publishSuccess callback, and the presenter declares nothing beyond the base
 * presenter.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;

/**
 * des: 发布视频
 */
public interface PublishVideoContract {

    interface IView extends BaseNetWorkView {
        void publishSuccess();
    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
