/*
 * Configures and runs one asynchronous OSS upload through a fluent builder: get() fixes the
 * activity and directory, file(), progress() and uploadType() set the rest, and upload() sends it.
 * upload() builds a fresh client whose credentials come from the /oss/sts endpoint on the API
 * host. It puts the file under a random key and asks OSS to call the host's /oss/callback with
 * that key. Both outcomes go through finish(), which posts to the main looper so hiding progress
 * and the result callback run on the UI thread, in that order.
 */
package com.valvivio.video.oss;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valvivio.video.net.ApiConstant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads a file to OSS under a directory; the OSS callback has the app server answer with the
 * object key. progress(true): showProgress before, hideProgress after. uploadType: 1 image, 2 video.
 * The callback runs on the main thread.
 */
public class OssUploadManager {
    /**
     * Shared by every instance; posting to it moves each SDK completion onto the main thread,
     * whatever thread it arrives on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String dir;
    /**
     * Must be set before upload(); with a null file, building the key at getName() throws.
     */
    private File file;
    private boolean progress;
    /**
     * Only 2 selects video/mp4; any other value, including the default 0, uploads as image/jpeg.
     */
    private int uploadType;

    private OssUploadManager(Activity activity, String dir) {
        this.activity = activity;
        this.dir = dir;
    }

    public static OssUploadManager get(Activity activity, String dir) {
        return new OssUploadManager(activity, dir);
    }

    public OssUploadManager file(File file) {
        this.file = file;
        return this;
    }

    public OssUploadManager progress(boolean progress) {
        this.progress = progress;
        return this;
    }

    public OssUploadManager uploadType(int uploadType) {
        this.uploadType = uploadType;
        return this;
    }

    public void upload(UICallback callback) {
        if (progress) {
            callback.showProgress();
        }
        ClientConfiguration conf = new ClientConfiguration();
        // Retries are off, so a single failed attempt goes straight to onFailure.
        conf.setMaxErrorRetry(0);
        OSSClient client = new OSSClient(activity.getApplicationContext(), ApiConstant.getLotusHost(),
                new OSSAuthCredentialsProvider(ApiConstant.getLotusHost() + "/oss/sts"), conf);
        // Example: dir "userPic" and a file clip.mp4 give userPic/<random UUID>_clip.mp4, so
        // repeated uploads of the same name don't overwrite each other.
        String key = dir + "/" + UUID.randomUUID() + "_" + file.getName();
        PutObjectRequest request = new PutObjectRequest(ApiConstant.OSS_BUCKET, key, file.getPath());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(uploadType == 2 ? "video/mp4" : "image/jpeg");
        request.setMetadata(metadata);
        Map<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl", ApiConstant.getLotusHost() + "/oss/callback");
        // ${object} is sent literally; OSS fills in the stored key, so the server's callback
        // receives filename=<key>.
        callbackParam.put("callbackBody", "filename=${object}");
        request.setCallbackParam(callbackParam);
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                finish(callback, () -> callback.onSuccess(result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exceptions are dropped; the UI callback only learns that the upload failed.
                finish(callback, callback::onError);
            }
        });
    }

    /**
     * Hides progress before delivering the result, so the UI has left its busy state when
     * onSuccess or onError runs.
     */
    private void finish(UICallback callback, Runnable result) {
        MAIN.post(() -> {
            if (progress) {
                callback.hideProgress();
            }
            result.run();
        });
    }

    /**
     * Only showProgress is called on the caller's thread, synchronously inside upload();
     * hideProgress, onError and onSuccess arrive through the main-thread post.
     */
    public interface UICallback {
        void showProgress();

        void hideProgress();

        void onError();

        void onSuccess(PutObjectResult result);
    }
}
