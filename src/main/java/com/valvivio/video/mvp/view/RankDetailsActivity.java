/*
 * Asks once, on open, for the rank of the type extra. Each notifyRank answer clears the list and
 * writes numbered lines showing rank, nickname and value.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.NewRankListUserEntityArray;
import com.valvivio.video.mvp.contract.RankDetailsContract;
import com.valvivio.video.mvp.presenter.RankDetailsPresenter;

/** The rank of the type given as an extra, a line per user. */
public class RankDetailsActivity extends BaseMvpActivity<RankDetailsPresenter> implements RankDetailsContract.IView {
    public static final String EXTRA_TYPE = "type";

    public RankDetailsActivity() {
        super(R.layout.activity_list, new RankDetailsPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getRank(getIntent().getStringExtra(EXTRA_TYPE));
    }

    @Override
    public void notifyRank(String type, NewRankListUserEntityArray array) {
        // Cleared so that a repeated answer replaces the lines instead of appending to them.
        listView.removeAllViews();
        for (int i = 0; i < array.size(); i++) {
            // Rank is the index plus one, so index 0 shows as "1. nickname  value".
            addLine(listView, (i + 1) + ". " + array.get(i).nickname + "  " + array.get(i).value);
        }
    }
}
