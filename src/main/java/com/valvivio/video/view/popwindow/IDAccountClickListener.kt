/*
 * Handles a click on one account row by first closing the popup and then passing that row's
 * account to the callback, taking both from the adapter that owns the row.
 */
package com.valvivio.video.view.popwindow

import android.view.View
import com.valvivio.video.bean.IDAccount
import com.valvivio.video.view.popwindow.PopWindowUtils.IDAccountAdapter

internal class IDAccountClickListener(private val adapter: IDAccountAdapter, private val data: IDAccount) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.basePopup.dismiss()
        adapter.onDataCallback.onDataCallback(data)
    }
}
