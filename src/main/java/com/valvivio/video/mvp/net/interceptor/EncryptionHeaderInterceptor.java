/*
 * Signs each outgoing request. The body is read as text and passed to ZeusHelper together with the
 * URL path and the session ID. The request is then rebuilt as a POST that carries the signed body
 * and a new header set: the signature headers, language, user agent and charset. If any step
 * throws, the exception is logged and the original request is sent unchanged.
 */
package com.valvivio.video.mvp.net.interceptor;

import android.util.Log;

import com.easyvaas.network.zeus.SignResult;
import com.easyvaas.network.zeus.ZeusHelper;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.net.ApiConstant;
import com.valvivio.video.net.RequestUtil;
import com.valvivio.video.utils.PhoneUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptionHeaderInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        //原始请求
        Request request = chain.request();
        try {

            // A request with no body makes writeTo throw here, so it falls to the outer catch and
            // goes out unsigned.
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // When the content type declares a charset, that charset decodes the body;
                // otherwise UTF-8 is used.
                charset = contentType.charset(UTF8);
            }
            String params = buffer.readString(charset);

            //拷贝结果
            Request.Builder finalBuilder = request.newBuilder();
            // A new Headers.Builder is used rather than the request's own headers, so the headers
            // set below replace every original header.
            Headers.Builder headersBuilder = new Headers.Builder();
            String sessionId = YZBApplication.getSessionId();
            // Sign the request path (without host) together with the session and the body
            SignResult signResult = ZeusHelper.getSignResult(request.url().toString()
                    .replace(ApiConstant.getLotusHost(), ""), sessionId, params, 1, true);
            RequestBody signedBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), signResult.getBody());
            headersBuilder.add("Content-Type", signResult.getContentType())
                    .add("EL-AUTH", signResult.getElauth())
                    .add("EL-ECT", signResult.getElect())
                    .add("EL-NS", signResult.getElns())
                    .add("EL-SIGN", signResult.getElsign())
                    .add("EL-VER", signResult.getElver());
            headersBuilder.add("HTTP_ACCEPT_LANGUAGE", PhoneUtils.getLanguageId());
            try {
                headersBuilder.set("User-Agent", RequestUtil.getAppUA());
            } catch (Exception e) {
                headersBuilder.set("User-Agent", RequestUtil.getDefaultUA());
            } finally {
                // This sits in the finally block, so the Charset header is set whether the app
                // user agent or the default one was used.
                headersBuilder.set("Charset", "utf-8");
            }
            finalBuilder.headers(headersBuilder.build()).url(request.url()).post(signedBody);

            request = finalBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Chosen", "这里出现了异常", e);
        }
        return chain.proceed(request);
    }
}
