/*
 * Exposes the three viewing-history calls of ApiService through httpApi, passing each raw
 * Observable through disposeOriginal before returning it. initService supplies ApiService as the
 * service class.
 */
package com.valvivio.video.mvp.net

import com.valvivio.video.bean.PageBean
import com.valvivio.video.bean.video2.MyViewedVideoEntity
import com.valvivio.video.mvp.net.base.HttpApi
import io.reactivex.Observable

/** The signed Retrofit calls, answered on the main thread with failures as ApiException. */
object IApi : HttpApi<ApiService>() {

    override fun initService(): Class<ApiService> = ApiService::class.java

    /**
     * The same form fields go through to ApiService unchanged.
     */
    fun getMyViewedVideoList(params: Map<String, String>): Observable<PageBean<MyViewedVideoEntity>> =
        disposeOriginal(httpApi.getMyViewedVideoList(params))

    fun deleteMyViewedVideoById(params: Map<String, String>): Observable<Any> =
        disposeOriginal(httpApi.deleteMyViewedVideoById(params))

    fun clearMyViewedRecord(params: Map<String, String>): Observable<Any> =
        disposeOriginal(httpApi.clearMyViewedRecord(params))
}
