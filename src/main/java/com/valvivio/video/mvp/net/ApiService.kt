/*
 * Declares the three viewing-history endpoints as Retrofit form posts, each sending the given map
 * as url-encoded fields. The paths are relative to the base URL Retrofit is built with. The list
 * call parses a PageBean of viewed videos; delete and clear accept any body.
 */
package com.valvivio.video.mvp.net

import com.valvivio.video.bean.PageBean
import com.valvivio.video.bean.video2.MyViewedVideoEntity
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Retrofit calls of IApi. */
interface ApiService {
    @FormUrlEncoded
    @POST("viewed/list")
    fun getMyViewedVideoList(@FieldMap params: Map<String, String>): Observable<PageBean<MyViewedVideoEntity>>

    @FormUrlEncoded
    @POST("viewed/delete")
    fun deleteMyViewedVideoById(@FieldMap params: Map<String, String>): Observable<Any>

    @FormUrlEncoded
    @POST("viewed/clear")
    fun clearMyViewedRecord(@FieldMap params: Map<String, String>): Observable<Any>
}
