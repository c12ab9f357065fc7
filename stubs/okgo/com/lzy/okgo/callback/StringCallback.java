/*
 * Stand-in for OkGo 2.x com.lzy.okgo.callback.StringCallback: receives a request's body as a
 * String. onBefore runs inside execute (on the app's main thread, where requests are made); the
 * others are posted to the Android main thread, in this order: onSuccess for an HTTP response,
 * or onError when the request fails or is answered 404 or 5xx (followed, with
 * CacheMode.REQUEST_FAILED_READ_CACHE, by onCacheSuccess with the stored body or onCacheError
 * when nothing is stored); and last onAfter.
 * A request cancelled through OkGo.cancelTag gets no callbacks after onBefore.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    public void onCacheSuccess(String s, Call call) {
    }

    public void onError(Call call, Response response, Exception e) {
    }

    public void onCacheError(Call call, Exception e) {
    }

    /** s is the body delivered (network or cache), e the failure, either may be null. */
    public void onAfter(String s, Exception e) {
    }
}
