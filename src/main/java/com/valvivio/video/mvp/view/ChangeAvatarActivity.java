/*
 * Drives the avatar presenter from taps and picked files. When it opens, it requests the first
 * page of alternative avatars and the custom list, and each "more" tap appends the next page. A
 * picked image is copied into the cache, then handed to uploadOss or uploadOssCustom according to
 * its request code. uploadFinish returns RESULT_OK and closes the screen; checkFinish reloads the
 * custom list.
 */
package com.valvivio.video.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.TypeImageInfo;
import com.valvivio.video.mvp.contract.ChangeAvatarContract;
import com.valvivio.video.mvp.presenter.ChangeAvatarPresenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The avatar screen: the alternative avatars page by page (tap one to use it), an image file
 * picked as the avatar, and the custom avatars (add a picked file, tap to use, hold to delete).
 */
public class ChangeAvatarActivity extends BaseMvpActivity<ChangeAvatarPresenter> implements ChangeAvatarContract.IView {
    /**
     * Request codes that tell onActivityResult which upload the picked file goes to.
     */
    private static final int PICK_AVATAR = 1, PICK_CUSTOM_AVATAR = 2;
    private ViewGroup customList;
    /**
     * The page of alternative avatars last asked for, starting at 1. "more" increments before
     * asking, so it asks for 2, then 3.
     */
    private int page = 1;

    public ChangeAvatarActivity() {
        super(R.layout.activity_change_avatar, new ChangeAvatarPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customList = findViewById(R.id.custom_list);
        findViewById(R.id.pick_avatar).setOnClickListener(v -> pick(PICK_AVATAR));
        findViewById(R.id.pick_custom_avatar).setOnClickListener(v -> pick(PICK_CUSTOM_AVATAR));
        moreView.setOnClickListener(v -> presenter.getAlternativeAvatarList(++page));
        presenter.getAlternativeAvatarList(page);
        presenter.getCustomAvatarList();
    }

    private void pick(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick ends here, with no upload.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The copy is named by the content uri's last segment and kept in the app cache.
        File file = new File(getCacheDir(), uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // REPLACE_EXISTING lets a second pick of the same name overwrite the earlier copy
            // instead of failing.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // A failed copy shows the error state and uploads nothing.
            showErrorState();
            return;
        }
        if (requestCode == PICK_AVATAR) {
            presenter.uploadOss(this, file);
        } else {
            presenter.uploadOssCustom(this, file);
        }
    }

    @Override
    public void notifyAvatar(List<TypeImageInfo> list) {
        // Rows are appended, not cleared, so each new page shows below the pages already there.
        for (TypeImageInfo avatar : list) {
            addLine(listView, avatar.key).setOnClickListener(v -> presenter.upload(avatar.key));
        }
        showContentState();
    }

    @Override
    public void notifyCustomAvatar(List<TypeImageInfo> list) {
        // Cleared first because the custom list is redrawn whole on each answer, for example after
        // checkFinish reloads it.
        customList.removeAllViews();
        for (TypeImageInfo avatar : list) {
            // The selected avatar gets a check mark after its key.
            TextView line = addLine(customList, avatar.selected ? avatar.key + " \u2713" : avatar.key);
            line.setOnClickListener(v -> presenter.checkCustomHead(avatar.key, avatar.id));
            line.setOnLongClickListener(v -> {
                presenter.CustomAvaDelete(avatar.id);
                return true;
            });
        }
    }

    @Override
    public void uploadFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkFinish() {
        presenter.getCustomAvatarList();
    }

    @Override
    public void lodingEnd() {
        showContentState();
    }
}
