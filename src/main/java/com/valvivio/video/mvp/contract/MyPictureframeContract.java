/*
 * An empty view and presenter pair that adds no methods to the base network view and presenter
 * types.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;

/**
 * des: 我的相框
 */
public interface MyPictureframeContract {

    interface IView extends BaseNetWorkView {

    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
