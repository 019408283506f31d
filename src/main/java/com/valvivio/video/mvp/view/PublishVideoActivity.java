/*
 * On publish, builds a VideoPushBean holding only the typed title. It hands the bean, with the
 * video and cover files named by the extras, to pushVideo. A publishSuccess answer shows a toast
 * and closes the screen.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;
import android.widget.EditText;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.VideoPushBean;
import com.valvivio.video.mvp.contract.PublishVideoContract;
import com.valvivio.video.mvp.presenter.PublishVideoPresenter;
import com.valvivio.video.utils.SingleToast;

import java.io.File;

/** Publishes the video file and cover image given as extras, with the title typed here. */
public class PublishVideoActivity extends BaseMvpActivity<PublishVideoPresenter> implements PublishVideoContract.IView {
    public static final String EXTRA_VIDEO = "video", EXTRA_COVER = "cover";

    public PublishVideoActivity() {
        super(R.layout.activity_publish_video, new PublishVideoPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText title = findViewById(R.id.title);
        findViewById(R.id.publish).setOnClickListener(v -> {
            VideoPushBean video = new VideoPushBean();
            // playUrl and thumb are left null here; only the title is set before pushVideo.
            video.title = title.getText().toString();
            // The extras are read on each tap, so the files are always the ones the screen was
            // started with.
            presenter.pushVideo(this, new File(getIntent().getStringExtra(EXTRA_VIDEO)),
                    new File(getIntent().getStringExtra(EXTRA_COVER)), video);
        });
    }

    @Override
    public void publishSuccess() {
        SingleToast.show(this, getString(R.string.publish_success));
        finish();
    }
}
