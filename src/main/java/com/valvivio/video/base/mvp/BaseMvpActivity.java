/*
 * Ties one presenter, passed in by the subclass constructor, to the activity's lifetime: onCreate
 * inflates the layout, looks up the state, list and more views, then attaches the presenter, and
 * onDestroy detaches it. Presenter answers arrive through the BaseNetWorkView methods, which swap
 * the list for a state text and back, show or hide the more view, and re-enable it. Subclasses
 * write rows through addLine.
 */
package com.valvivio.video.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ccvideo.R;

/**
 * A screen of one presenter: it creates the presenter, attaches itself, and shows the content,
 * empty or error state. Its layout may hold a state text, a list and a "more" button.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseNetWorkView {
    private final int layoutId;
    protected final P presenter;
    protected TextView stateView;
    protected ViewGroup listView;
    protected View moreView;

    protected BaseMvpActivity(int layoutId, P presenter) {
        this.layoutId = layoutId;
        this.presenter = presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        stateView = findViewById(R.id.state);
        listView = findViewById(R.id.list);
        moreView = findViewById(R.id.more);
        // The presenter is attached last, once the views are found, so a presenter that answers at
        // once finds stateView, listView and moreView set. Subclasses start their requests after
        // super.onCreate for the same reason.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so later answers see a null view
        // instead of a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onMoreData(boolean hasMore) {
        moreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshCompleted(boolean isLoadMore) {
        moreView.setEnabled(true);
    }

    @Override
    public void showEmptyState() {
        showState(R.string.state_empty);
    }

    @Override
    public void showErrorState() {
        showState(R.string.state_error);
    }

    @Override
    public void showContentState() {
        stateView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void showState(int text) {
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /** Adds one line of a list. */
    protected TextView addLine(ViewGroup list, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        line.setPadding(0, 16, 0, 16);
        list.addView(line);
        return line;
    }
}
