/*
 * Opens a stored recharge address in whichever activity handles ACTION_VIEW, with the current
 * session id appended, and runs a caller-supplied fallback when no address is stored or the launch
 * throws.
 */
package com.valvivio.video.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.valvivio.video.app.YZBApplication
import com.valvivio.video.db.Preferences

object RechargeUtils {

    fun doRechargeAction(context: Context, alternativeRechargeAction: () -> Unit) {
        // The key is read fresh on each call, so a path stored later takes effect on the next call
        // without any restart.
        val rechargePath: String = Preferences.getInstance().getString("key_live_room_recharge_path")
        if (!TextUtils.isEmpty(rechargePath)) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(rechargePath + "?sessionid=" + YZBApplication.getSessionId())
                context.startActivity(intent)
            } catch (e: Exception) {
                alternativeRechargeAction()
            }
        } else {
            alternativeRechargeAction()
        }
    }
}
