/*
 * Creates a Retrofit service on one of two OkHttp clients: an encrypted client whose requests pass
 * through EncryptionHeaderInterceptor toward the Lotus host, or a plain client that adds language,
 * session and user-agent headers itself for the main host. Both clients share body logging,
 * 20-second timeouts and the ZeusHttpDns resolver. A new client is built on every getService call.
 */
package com.valvivio.video.mvp.net.base

import com.easyvaas.network.zeus.ZeusHttpDns
import com.valvivio.video.app.YZBApplication
import com.valvivio.video.mvp.net.interceptor.EncryptionHeaderInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import com.valvivio.video.mvp.util.LogUtil
import com.valvivio.video.net.ApiConstant
import com.valvivio.video.net.RequestUtil
import com.valvivio.video.utils.Logger
import com.valvivio.video.utils.PhoneUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object RetrofitHelper {
    private const val TAG = "RetrofitHelper"
    private const val CONTENT_PRE = "OkHttp: "

    private fun create(isEncryption: Boolean): Retrofit {

        Logger.e("ssss", "-------------------------------------RetrofitHelper -create")
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { LogUtil.longlog(TAG, CONTENT_PRE + it) })
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient().newBuilder()
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.connectTimeout(20, TimeUnit.SECONDS)
        // The logger is added first, so it records each request before the later interceptor adds
        // its headers, and logged requests lack those headers.
        builder.addInterceptor(httpLoggingInterceptor)
        if (isEncryption) {
            builder.addInterceptor(EncryptionHeaderInterceptor())
        } else {
            // Plain requests carry language, session and user-agent headers
            builder.addInterceptor(object : Interceptor {

                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val headerBuilder = request.headers.newBuilder()

                    // add appends, so a language or session header already on the request is kept
                    // and a second copy is sent.
                    headerBuilder.add("HTTP_ACCEPT_LANGUAGE", PhoneUtils.getLanguageId())
                    headerBuilder.add("sessionid", YZBApplication.getSessionId())

                    // If building the app user agent throws, the default one is used instead, and
                    // Charset is set either way.
                    try {
                        headerBuilder.set("User-Agent", RequestUtil.getAppUA())
                    } catch (e: Exception) {
                        headerBuilder.set("User-Agent", RequestUtil.getDefaultUA())
                    } finally {
                        headerBuilder.set("Charset", "utf-8")
                    }
                    Logger.e("OkHttpRequestUa", headerBuilder["User-Agent"] + "    " + RequestUtil.getDefaultUA())
                    return chain.proceed(request.newBuilder().headers(headerBuilder.build()).build())
                }
            })
        }
        // Hostnames for both client variants are resolved by ZeusHttpDns rather than the system
        // resolver.
        builder.dns(ZeusHttpDns())

        // Encrypted services use the Lotus host with a slash appended, while plain ones use
        // getHost unchanged, so that value must already end with a slash for Retrofit to accept
        // it.
        return Retrofit.Builder()
            .baseUrl(if (isEncryption) ApiConstant.getLotusHost() + "/" else ApiConstant.getHost())
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    }

    fun <T> getService(isEncryption: Boolean, service: Class<T>): T {
        return create(isEncryption).create(service)
    }

}
