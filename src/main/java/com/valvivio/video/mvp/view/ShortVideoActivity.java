/*
 * Pages the short videos of the tab extra by how many are already shown. The first request starts
 * at 0; each "more" tap disables the button and asks from loaded, the number of lines added so
 * far.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.ShortVideoListBean;
import com.valvivio.video.mvp.contract.ShortVideoContract;
import com.valvivio.video.mvp.presenter.ShortVideoPresenter;

import java.util.List;

/** The short videos of the tab given as an extra, a line per video; "more" loads the next page. */
public class ShortVideoActivity extends BaseMvpActivity<ShortVideoPresenter> implements ShortVideoContract.IView {
    public static final String EXTRA_TAB = "tab";
    private int loaded;

    public ShortVideoActivity() {
        super(R.layout.activity_list, new ShortVideoPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tab = getIntent().getStringExtra(EXTRA_TAB);
        presenter.getVideoList(tab, 0);
        moreView.setOnClickListener(v -> {
            // Stays disabled until refreshCompleted re-enables it, so a second tap does not
            // request the same start again.
            v.setEnabled(false);
            presenter.getVideoList(tab, loaded);
        });
    }

    @Override
    public void notifyList(List<ShortVideoListBean> list) {
        for (ShortVideoListBean video : list) {
            addLine(listView, video.title);
        }
        // Grows by each page's size; two pages of 20 make the next start 40.
        loaded += list.size();
    }
}
