/*
 * Drives the avatar screen: it loads the paged stock avatars and the user's custom avatars, checks
 * and deletes custom avatars, and uploads new images. Both upload methods send the file to OSS
 * under "userPic" with upload type 1 and progress on, then parse the server callback body into an
 * OssUploadResult. uploadOssCustom passes the returned filename to uploadCustomHead, while
 * uploadOss passes it to upload. Every handler that touches the view first checks getView(), so a
 * response that arrives after the view is gone is dropped.
 */
package com.valvivio.video.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivio.video.base.mvp.BasePresenterImpl;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.TypeImageInfo;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.mvp.contract.ChangeAvatarContract;
import com.valvivio.video.net.ApiHelper;
import com.valvivio.video.oss.OssUploadManager;
import com.valvivio.video.oss.OssUploadResult;
import com.valvivio.video.utils.GsonUtil;
import com.valvivio.video.utils.Logger;
import com.valvivio.video.utils.SingleToast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChangeAvatarPresenter extends BasePresenterImpl<ChangeAvatarContract.IView>
    implements ChangeAvatarContract.IPresenter {
    /**
     * Requests page `page` of stock avatars with a fixed size of 10; the list and the has-more
     * flag both come from the same response.
     */
    @Override
    public void getAlternativeAvatarList(int page) {
        // Pages hold 10 items. onMoreData receives true while the page's next value is not -1 (more follow).
        ApiHelper.alternativeAvatar(this, page, 10, new LotusCallback<PageBean<TypeImageInfo>>() {
            @Override
            public void onSuccess(Response<PageBean<TypeImageInfo>> response) {
                // The result is dropped when the view has detached or no response came back, so
                // nothing is drawn on a closed screen.
                if (getView() == null || response == null) {
                    return;
                }
                getView().notifyAvatar(response.body().getList());
                getView().onMoreData(response.body().getNext() != -1);
            }
        });
    }

    /**
     * Custom avatars arrive in one request with no page argument, and no has-more flag is sent to
     * the view.
     */
    @Override
    public void getCustomAvatarList() {
        //获取自定义头像列表
        ApiHelper.getCustomAvatarList(this, new LotusCallback<PageBean<TypeImageInfo>>() {
            @Override
            public void onSuccess(Response<PageBean<TypeImageInfo>> response) {
                if (getView() == null || response == null) {
                    return;
                }
                getView().notifyCustomAvatar(response.body().getList());
            }
        });
    }

    @Override
    public void checkCustomHead(String file, int id) {
        // Sends the file value and id to be checked. Only success reaches the view, as
        // checkFinish; a Lotus error is shown verbatim as a toast.
        ApiHelper.checkCustom(this, file, id, new LotusCallback<String>() {
            @Override
            public void onLotusError(int code, String error) {
                super.onLotusError(code, error);
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), error);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                getView().checkFinish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void uploadOssCustom(Activity activity, File file) {
        // The "userPic" key and upload type 1 are shared with uploadOss; the two methods differ
        // only in which server call follows a successful upload.
        OssUploadManager.get(activity, "userPic")
            .file(file)
            .progress(true)
            .uploadType(1)
            .upload(new OssUploadManager.UICallback() {
                @Override
                public void showProgress() {
                }

                @Override
                public void hideProgress() {
                }

                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    if (getView() == null) {
                        return;
                    }
                    // The OSS server callback returns JSON text. It is logged and parsed here, and
                    // the chain continues only when a non-empty filename came back.
                    String responseString = result.getServerCallbackReturnBody();
                    Logger.e("ChangeAvatar", responseString);
                    OssUploadResult ossResult = GsonUtil.fromJson(responseString, OssUploadResult.class);
                    if (ossResult != null && !TextUtils.isEmpty(ossResult.getFilename())) {
                        uploadCustomHead(ossResult.getFilename());
                    }
                }
            });
    }



    @Override
    public void uploadCustomHead(String objectKey) {
        // Sends the OSS object key through ApiHelper.uploadCustomHead. Success shows the
        // post_header_success string and the view is not otherwise notified, so refreshing the
        // custom list is up to the caller.
        ApiHelper.uploadCustomHead(this, objectKey, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.post_header_success));
            }

            @Override
            public void onLotusError(int code, String error) {
                super.onLotusError(code, error);
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void CustomAvaDelete(int id) {
        // Deletes by id and only toasts the outcome; the view's list is not updated from here.
        ApiHelper.customHeadDelete(this, id, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.delete_success));
            }

            @Override
            public void onLotusError(int code, String error) {
                super.onLotusError(code, error);
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Performs the same OSS upload as uploadOssCustom, but the returned key goes to upload, which
     * sends it through ApiHelper.uploadLogo.
     */
    @Override
    public void uploadOss(Activity activity, File file) {
        OssUploadManager.get(activity, "userPic")
            .file(file)
            .progress(true)
            .uploadType(1)
            .upload(new OssUploadManager.UICallback() {
                @Override
                public void showProgress() {
                }

                @Override
                public void hideProgress() {
                }

                @Override
                public void onError() {

                }

                @Override
                public void onSuccess(PutObjectResult result) {
                    if (getView() == null) {
                        return;
                    }
                    String responseString = result.getServerCallbackReturnBody();
                    // Unlike uploadOssCustom, this path does not log the callback body before
                    // parsing it.
                    OssUploadResult ossResult = GsonUtil.fromJson(responseString, OssUploadResult.class);
                    if (ossResult != null && !TextUtils.isEmpty(ossResult.getFilename())) {
                        upload(ossResult.getFilename());
                    }
                }
            });
    }

    @Override
    public void upload(String objectKey) {
        // On success, the toast is shown, an EventBusMessage with code 48 is posted to the default
        // bus for other subscribers, and then the view's uploadFinish runs.
        ApiHelper.uploadLogo(this, objectKey, new LotusCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) {
                    return;
                }
                SingleToast.show(getView().getContext(), getView().getContext().getString(R.string.post_header_success));
                EventBus.getDefault().post(new EventBusMessage(48));
                getView().uploadFinish();
            }

            @Override
            public void onLotusError(int code, String error) {
                super.onLotusError(code, error);
                if (getView() == null) {
                    return;
                }
                // On this error path uploadFinish is not called; the user sees only the server
                // message.
                SingleToast.show(getView().getContext(), error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
