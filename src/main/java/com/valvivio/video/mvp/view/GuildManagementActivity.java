/*
 * Uses the shared list layout and asks the presenter for the guild management data once, after
 * super.onCreate has attached it. No code in this class draws the answer.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.mvp.contract.GuildManagementContract;
import com.valvivio.video.mvp.presenter.GuildManagementPresenter;

/** Requests the guild management data when it opens. */
public class GuildManagementActivity extends BaseMvpActivity<GuildManagementPresenter> implements GuildManagementContract.IView {

    public GuildManagementActivity() {
        super(R.layout.activity_list, new GuildManagementPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getGuildManager();
    }
}
