/*
 * An empty view and presenter pair that adds nothing to the base network view and presenter.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;

public interface GuildManagementContract {

    interface IView extends BaseNetWorkView {

    }

    interface IPresenter extends BasePresenter<IView> {
    }
}
