/*
 * Gives chat API wrappers a Retrofit proxy for their interface on the chat host, plus helpers that
 * hand errors to HttpResultFunction and can switch threads.
 */
package com.valvivio.video.mvp.net.base

import com.valvivio.video.mvp.net.exception.HttpResultFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class ChatHttpApi<T> {

    /**
     * Built while the base constructor runs, so an initService override executes before subclass
     * fields are set and must not read them.
     */
    protected var chatHttp: T = instanceChat()

    protected fun instanceChat(): T {
        return RetrofitChatHelper.getService(ChatUrl.CHAT_HOSTS, initService())
    }

    protected abstract fun initService(): Class<T>

    protected open fun <E> disposeOriginal(ob: Observable<E>): Observable<E> {
        return ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(HttpResultFunction<E>())
    }

    protected open fun <E> disposeOriginalNoThread(ob: Observable<E>): Observable<E> {
        return ob.onErrorResumeNext(HttpResultFunction<E>())
    }
}
