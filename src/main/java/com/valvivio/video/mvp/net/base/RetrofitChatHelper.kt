/*
 * Builds a fresh OkHttp client and Retrofit instance for each requested chat service, with
 * 20-second read, write and connect timeouts and full body logging. It also composes plain http
 * base URLs from an ip and a port. Nothing is cached, so every getService call repeats the whole
 * setup.
 */
package com.valvivio.video.mvp.net.base

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import com.valvivio.video.utils.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitChatHelper {
    private const val TAG = "RetrofitHelper"
    private const val CONTENT_PRE = "OkHttp: "

    private fun create(url: String): Retrofit {
        Logger.e("ssss", "--------------------------------------create")
        // BODY level sends headers and full request and response bodies to Log.e.
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Log.e(TAG, CONTENT_PRE + it) })
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient().newBuilder()
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.addInterceptor(httpLoggingInterceptor)

        return Retrofit.Builder()
            .baseUrl(url)
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    }

    fun <T> getService(url: String, service: Class<T>): T {
        return create(url).create(service)
    }

    fun assembleChatUrl(ip: String, port: String): String {
        return "http://$ip:$port/"
    }
}
