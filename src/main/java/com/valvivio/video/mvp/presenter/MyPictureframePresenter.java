/*
 * Ties the picture-frame view contract to BasePresenterImpl and adds no behavior of its own.
 */
package com.valvivio.video.mvp.presenter;

import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.mvp.contract.MyPictureframeContract;

public class MyPictureframePresenter extends BasePresenterImpl<MyPictureframeContract.IView>
        implements MyPictureframeContract.IPresenter {
}
