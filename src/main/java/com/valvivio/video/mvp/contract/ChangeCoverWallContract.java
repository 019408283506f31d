/*
 * Pairs a view and a presenter for the cover wall. The presenter lists covers, uploads, selects
 * and deletes them by id, and sets a live cover for a live id. The view gets the list and
 * callbacks for upload, check, selection success and loading end.
 */
package com.valvivio.video.mvp.contract;

import android.app.Activity;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.CoverWall;

import java.io.File;
import java.util.List;

public interface ChangeCoverWallContract {

    interface IView extends BaseNetWorkView {
        void notifyCoverWallAvatar(List<CoverWall> list);


        void uploadFinish();
        void checkFinish();
        void setSuccess();

        void lodingEnd();

    }

    interface IPresenter extends BasePresenter<IView> {
        void  getList();
        void upload(String file);
        void uploadOss(Activity act,File file);
        void setSelect(int id);
        void delete(int id);
        void setLiveCover(String file,int liveId);


    }
}
