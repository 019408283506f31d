/*
 * When it opens, loads the first twenty guards of the anchor named by the extra and writes one
 * line per guard. An empty page shows the empty state instead.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.guard.GuardListEntityArray;
import com.valvivio.video.mvp.contract.AnchorGuardContract;
import com.valvivio.video.mvp.presenter.AnchorGuardPresenter;

import java.util.HashMap;
import java.util.Map;

/** The guards of the anchor given as an extra, a line per guard. */
public class AnchorGuardActivity extends BaseMvpActivity<AnchorGuardPresenter>
        implements AnchorGuardContract.IView<GuardListEntityArray.GuardEntity> {
    public static final String EXTRA_ANCHOR = "anchor";

    public AnchorGuardActivity() {
        super(R.layout.activity_list, new AnchorGuardPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("name", getIntent().getStringExtra(EXTRA_ANCHOR));
        // Only the first page is asked for, with start 0 and count 20; no later page is requested
        // here.
        params.put("start", "0");
        params.put("count", "20");
        presenter.getAnchorGuardList(params);
    }

    @Override
    public void onLoadData(PageBean<GuardListEntityArray.GuardEntity> pageBean) {
        for (GuardListEntityArray.GuardEntity guard : pageBean.getList()) {
            addLine(listView, guard.nickname);
        }
        // Lines are added before this check, so an empty page adds none and the list is swapped
        // for the empty text.
        if (pageBean.getList().isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
        }
    }
}
