/*
 * Publishes a short video in three chained steps. The video file is uploaded to OSS under
 * "clipsVideo", then the thumbnail under "clipsThumb", and finally createShortVideo sends the
 * filled VideoPushBean to the server. The same bean is shared across the steps: it gains playUrl
 * after the first upload and thumb after the second, so both fields are set before
 * createShortVideo runs in this chain. Upload and server errors appear as toasts, and success ends
 * in the view's publishSuccess.
 */
package com.valvivio.video.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.bean.VideoPushBean;
import com.valvivio.video.mvp.contract.PublishVideoContract;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.oss.OssUploadManager;
import com.valvivio.video.oss.OssUploadResult;
import com.valvivio.video.utils.GsonUtil;
import com.valvivio.video.utils.SingleToast;

import java.io.File;

public class PublishVideoPresenter extends BasePresenterImpl<PublishVideoContract.IView>
    implements PublishVideoContract.IPresenter {

    /**
     * Returns before any upload if no view is attached. The video goes up with upload type 2 and
     * progress shown, unlike the thumbnail, which uses type 1 with progress off.
     */
    public void pushVideo(final Activity activity, File videoFile, final File imagePath, final VideoPushBean videoBean) {
        if (getView() == null) {
            return;
        }

        OssUploadManager.get(activity, "clipsVideo")
            .file(videoFile)
            .uploadType(2)
            .progress(true)
            .upload(new OssUploadManager.UICallback() {
                @Override
                public void showProgress() {

                }

                @Override
                public void hideProgress() {

                }

                @Override
                public void onError() {
                    if (getView() == null) {
                        return;
                    }
                    SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.upload_error));
                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    // This callback does not check getView(), but the chain still stops if the
                    // view is gone, because pushImage checks it before uploading.
                    String responseString = result.getServerCallbackReturnBody();
                    OssUploadResult ossResult = GsonUtil.fromJson(responseString, OssUploadResult.class);
                    // A null parse result or an empty filename ends the chain silently: no toast
                    // and no thumbnail upload.
                    if (ossResult != null && !TextUtils.isEmpty(ossResult.getFilename())) {
                        // playUrl is written to the caller's bean, so the change is visible to
                        // whoever passed it in.
                        videoBean.playUrl = ossResult.getFilename();
                        pushImage(activity, imagePath, videoBean);
                    }
                }
            });
    }

    public void pushImage(final Activity activity, File imageFile, final VideoPushBean videoBean) {
        if (getView() == null) {
            return;
        }

        OssUploadManager.get(activity, "clipsThumb")
                .file(imageFile)
                .uploadType(1)
                .progress(false)
                .upload(new OssUploadManager.UICallback() {
                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void hideProgress() {

                    }

                    @Override
                    public void onError() {
                        if (getView() == null) {
                            return;
                        }
                        SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.upload_error));
                    }

                    @Override
                    public void onSuccess(PutObjectResult result) {
                        String responseString = result.getServerCallbackReturnBody();
                        OssUploadResult ossResult = GsonUtil.fromJson(responseString, OssUploadResult.class);
                        if (ossResult != null && !TextUtils.isEmpty(ossResult.getFilename())) {
                            // After this line the bean holds both OSS keys, and createShortVideo
                            // hands it to ApiHelper.
                            videoBean.thumb = ossResult.getFilename();
                            createShortVideo(videoBean);
                        }
                    }
                });

    }

    public void createShortVideo(VideoPushBean videoBean) {
        ApiHelper.createShortVideo(this, videoBean, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                getView().publishSuccess();
            }

            // onError and onLotusError skip the superclass handlers, so any default handling in
            // LotusCallback does not run for these failures.
            @Override
            public void onError(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.upload_error));
            }

            @Override
            public void onLotusError(int code, String error) {
                if (getView() == null) {
                    return;
                }
                // Lotus errors show the server's message, while other errors show the generic
                // upload_error string.
                SingleToast.show(getView().getContext(), error);
            }
        });
    }
}
