package com.valvivio.video.base.mvp;

import android.content.Context;

/** A screen that loads data over the network and shows a content, empty or error state. */
public interface BaseNetWorkView {
    Context getContext();

    /** true while another page may follow the one just delivered. */
    void onMoreData(boolean hasMore);

    void refreshCompleted(boolean isLoadMore);

    void showEmptyState();

    void showContentState();

    void showErrorState();
}
