/*
 * Pairs a view and a presenter for changing an avatar. The presenter fetches paged alternative
 * avatars and the custom avatar list, uploads files, and checks and deletes custom heads. The view
 * receives the two lists plus upload, check and loading-end callbacks. Some uploads take a File
 * together with an Activity, others a String path.
 */
package com.valvivio.video.mvp.contract;

import android.app.Activity;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.TypeImageInfo;

import java.io.File;
import java.util.List;

public interface ChangeAvatarContract {

    interface IView extends BaseNetWorkView {
        void notifyAvatar(List<TypeImageInfo> list);

        void notifyCustomAvatar(List<TypeImageInfo> list);

        void uploadFinish();
        void checkFinish();

        void lodingEnd();
    }

    interface IPresenter extends BasePresenter<IView> {
        void getAlternativeAvatarList(int page);

        void upload(String file);
        void checkCustomHead(String file,int id);

        void uploadOssCustom(Activity act,File file);

        void uploadCustomHead(String file);

        void uploadOss(Activity act,File file);
        void CustomAvaDelete(int id);

        void getCustomAvatarList();
    }
}
