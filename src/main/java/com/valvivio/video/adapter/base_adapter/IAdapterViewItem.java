package com.valvivio.video.adapter.base_adapter;

import android.view.View;

/** How CommonBaseRvAdapter shows one item: its layout, and binding the data to it. */
public interface IAdapterViewItem<T> {
    int getLayoutRes();

    void onBindView(View itemView, T data, int position);
}
