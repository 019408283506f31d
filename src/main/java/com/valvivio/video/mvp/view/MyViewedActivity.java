/*
 * Keeps the viewing history in a local list that follows the server's answers. A loaded page
 * replaces the list, a delete success removes the given position, and a clear success empties it;
 * each change redraws every line from the list. A long press posts the record's vid together with
 * its position, so the answer removes that same entry.
 */
package com.valvivio.video.mvp.view;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.mvp.BaseMvpActivity;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.video2.MyViewedVideoEntity;
import com.valvivio.video.mvp.contract.MyViewedContract;
import com.valvivio.video.mvp.presenter.MyViewedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The viewing history, a line per video: holding a line deletes that record, a button clears all. */
public class MyViewedActivity extends BaseMvpActivity<MyViewedPresenter> implements MyViewedContract.IView<MyViewedVideoEntity> {
    private final List<MyViewedVideoEntity> records = new ArrayList<>();

    public MyViewedActivity() {
        super(R.layout.activity_my_viewed, new MyViewedPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clear sends an empty form.
        findViewById(R.id.clear).setOnClickListener(v -> presenter.clearViewedRecord(new HashMap<>()));
        Map<String, String> params = new HashMap<>();
        params.put("start", "0");
        // Only the first twenty records are loaded.
        params.put("count", "20");
        presenter.getVideoList(params);
    }

    @Override
    public void onLoadData(PageBean<MyViewedVideoEntity> pageBean) {
        records.clear();
        records.addAll(pageBean.getList());
        showRecords();
    }

    @Override
    public void deleteViewedRecordByVidSuccess(int position) {
        // position is the index the line had when it was pressed. The redraw below binds every
        // line to its new index.
        records.remove(position);
        showRecords();
    }

    @Override
    public void clearViewedRecordSuccess() {
        records.clear();
        showRecords();
    }

    private void showRecords() {
        // Old lines are removed first, so a redraw does not duplicate them.
        listView.removeAllViews();
        for (int i = 0; i < records.size(); i++) {
            // Copied so each lambda keeps its own index.
            int position = i;
            TextView line = addLine(listView, records.get(i).title);
            line.setOnLongClickListener(v -> {
                Map<String, String> params = new HashMap<>();
                params.put("vid", records.get(position).vid);
                presenter.deleteViewedRecordByVid(params, position);
                return true;
            });
        }
        if (records.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
        }
    }
}
