/*
 * Gives Gson the full List-of-GiftsBean type, which erasure would otherwise lose.
 */
package com.valvivio.video.mvp.view.live_pager

import com.google.gson.reflect.TypeToken
import com.valvivio.video.bean.GiftAllBean

class GiftListTypeToken: TypeToken<List<GiftAllBean.GiftsBean>>() {
}
