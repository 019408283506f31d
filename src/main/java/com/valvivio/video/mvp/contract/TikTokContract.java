/*
 * Links a short video feed's presenter and view. The presenter loads paged lists by tab and oid,
 * follows users, pays coins for a video, and fetches or likes video details. The view receives
 * matching notifications keyed by video or user id, plus the user's asset info.
 */
package com.valvivio.video.mvp.contract;

import com.valvivio.video.base.mvp.BaseNetWorkView;
import com.valvivio.video.base.mvp.BasePresenter;
import com.valvivio.video.bean.ShortVideoDetails;
import com.valvivio.video.bean.ShortVideoListBean;
import com.valvivio.video.bean.pay.MyAssetEntity;

import java.util.List;

public interface TikTokContract {

    interface IView extends BaseNetWorkView {
        void notifyList(List<ShortVideoListBean> list);

        void notifyInfo(MyAssetEntity asset);

        void notifyBean(ShortVideoListBean list, boolean like);

        void notifyShareSuccess(int videoId);

        void notifyLike(int videoId, boolean like);

        void notifyPaySuccess(int videoId);

        /**
         * Carries the same id and tab values that getVideoDetails takes, alongside the loaded
         * details.
         */
        void notifyDetails(int id, String tab, ShortVideoDetails list);

        void notifyFollow(int uid, boolean follow);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getVideoList(String tab, String oid,int pageIndex);

        void userFollow(int uid, String videoId,boolean follow);

        void videoPay(int coins, String videoId);

        void getVideoDetails(int videoId, String tab);

        void likeVideoDetails(int videoId, String tab);
    }

}
