/*
 * Stand-in for the maker's fork of the OkGo HTTP library (not served by any registry).
 * Only the members this app calls; the requests are real form POSTs made with OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
