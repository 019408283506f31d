/*
 * Viewing-history contract: the presenter loads a page, deletes one record or clears all records
 * from form parameters. It answers with the page or a success call; the delete success hands back
 * the position it was given.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.PageBean;

import java.util.Map;

/** des: 观看历史 */
public interface MyViewedContract {

    interface IView<T> extends BaseNetWorkView {
        void onLoadData(PageBean<T> pageBean);

        void deleteViewedRecordByVidSuccess(int position);

        void clearViewedRecordSuccess();
    }

    interface IPresenter<T> extends BasePresenter<IView<T>> {
        void getVideoList(Map<String, String> params);

        void deleteViewedRecordByVid(Map<String, String> params, int position);

        void clearViewedRecord(Map<String, String> params);
    }
}
