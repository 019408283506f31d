/*
 * Binds a saved IDAccount to the platform's single-line list row, showing its id and handing
 * clicks to an IDAccountClickListener built with the adapter and that account.
 */
package com.valvivio.video.view.popwindow

import android.view.View
import android.widget.TextView
import com.valvivio.video.adapter.base_adapter.IAdapterViewItem
import com.valvivio.video.bean.IDAccount
import com.valvivio.video.view.popwindow.PopWindowUtils.IDAccountAdapter

/** One saved account: its id; a click picks it. */
internal class IDAccountAdapterItem(private val adapter: IDAccountAdapter) : IAdapterViewItem<IDAccount> {

    override fun getLayoutRes(): Int = android.R.layout.simple_list_item_1

    override fun onBindView(itemView: View, data: IDAccount, position: Int) {
        itemView.findViewById<TextView>(android.R.id.text1).text = data.id
        // A new listener on each bind, so a recycled row reports the account it now shows.
        itemView.setOnClickListener(IDAccountClickListener(adapter, data))
    }
}
