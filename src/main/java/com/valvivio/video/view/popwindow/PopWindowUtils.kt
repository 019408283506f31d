/*
 * Shows a dropdown list of accounts under an anchor view and returns the tapped account through
 * OnDataCallback. showLoginAccountList builds an EasyPopup whose content is a RecyclerView fed by
 * IDAccountAdapter. The adapter holds both the popup and the callback, so each row's click can
 * close the popup and report its account.
 */
package com.valvivio.video.view.popwindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ccvideo.R
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter
import com.valvivio.video.adapter.base_adapter.IAdapterViewItem
import com.valvivio.video.bean.IDAccount
import com.valvivio.video.utils.Utils

object PopWindowUtils {

    @JvmStatic
    fun showLoginAccountList(anchorView: View, list: MutableList<IDAccount>?, onDataCallback: OnDataCallback) {
        // A null or empty list shows nothing, and the callback is never called.
        if (list == null || list.isEmpty()) return
        val context = anchorView.context
        // Posting waits until after layout, so measuredWidth is set and the popup matches the
        // anchor's width. More than four accounts caps the height at 192dp and the list scrolls,
        // so five accounts get 192dp while three wrap their content.
        anchorView.post {
            EasyPopup.create(context)
                    .setContentView(R.layout.layout_recycler_view)
                    .setWidth(anchorView.measuredWidth)
                    .setHeight(if (list.size > 4) Utils.Dp2Px(context, 192.0f) else WindowManager.LayoutParams.WRAP_CONTENT)
                    .setOnViewListener(object : EasyPopup.OnViewListener {
                        override fun initViews(view: View, popup: EasyPopup) {
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                            // The adapter is given the popup so that row clicks can dismiss it.
                            val adapter: IDAccountAdapter = IDAccountAdapter(context, onDataCallback, popup)
                            recyclerView.adapter = adapter
                            recyclerView.layoutManager = LinearLayoutManager(context)
                            adapter.setList(list)
                        }
                    })
                    .apply()
                    .showAtAnchorView(anchorView, BasePopup.BELOW, BasePopup.CENTER, 0, Utils.Dp2Px(context, 12.0f))
        }
    }

    class IDAccountAdapter(context: Context, val onDataCallback: OnDataCallback, val basePopup: BasePopup<EasyPopup>) : CommonBaseRvAdapter<IDAccount>(context) {

        override fun getAdapterItem(position: Int): IAdapterViewItem<IDAccount> {
            // Each call makes a new item bound to this adapter.
            return IDAccountAdapterItem(this)
        }
    }

    interface OnDataCallback {
        fun onDataCallback(account: IDAccount)
    }
}
