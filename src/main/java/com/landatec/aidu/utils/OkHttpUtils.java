/*
 * Sends GET and POST requests through OkGo with shared headers and reduces every outcome to one
 * httpCallBack.doCallBack(success, result) call. Each request adds an openid header from
 * Tools.getUniquePseudoID and an XMLHttpRequest header. It also adds Authorization when SPUtils
 * holds a non-empty token. An HTTP 200 reply passes the body with true; any other status or a
 * transport error passes false with an empty string. Each request call replaces the callback
 * field, so replies go to whichever callback is stored when they arrive.
 */
package com.landatec.aidu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OkHttpUtils {


    private Context mContext;
    private httpCallBack mHCallBack;

    public OkHttpUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param url
     * @param mHCallBack function: 执行http  get请求
     */
    public void doHttpGet(String url, httpCallBack mHCallBack) {

        // The token is read per request, so a login or logout takes effect on the next call.
        String token = (String) SPUtils.getParam(mContext, "token", "");
        this.mHCallBack = mHCallBack;
        GetRequest getRequest = OkGo.get(url);
        //添加公共请求参数
        getRequest.headers("openid", Tools.getUniquePseudoID())
                .headers("XMLHttpRequest", "XMLHttpRequest");
        if (!TextUtils.isEmpty(token)) {
            getRequest.headers("Authorization", token);
        }
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A non-200 status, like a failed request, reports doCallBack(false, "").
                if (response.code() == 200) {
                    requestSuccess(s);
                } else {
                    requestError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestError();
            }
        });
    }

    /**
     * @param params:
     * @param url:
     * @param mHCallBack #function 执行POST请求
     */

    public void doHttpPost(String url, Map<String, String> params, httpCallBack mHCallBack) {

        Log.e("ddms", "doHttpPost++++  url: " + url);
        // 只记录参数名，避免把令牌等敏感值写入日志
        Log.e("ddms", "doHttpPost++++  params: " + (params == null ? null : params.keySet()));
        String token = (String) SPUtils.getParam(mContext, "token", "");
        this.mHCallBack = mHCallBack;
        PostRequest postRequest = OkGo.post(url);
        //添加公共请求参数
        postRequest.params(params, false)
                .headers("openid", Tools.getUniquePseudoID())
                .headers("XMLHttpRequest", "XMLHttpRequest");
        if (!TextUtils.isEmpty(token)) {
            postRequest.headers("Authorization", token);
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.code() == 200) {
                    requestSuccess(s);
                } else {
                    requestError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                requestError();
            }
        });

    }

    /**
     * With a null callback the result is dropped.
     */
    private void requestSuccess(String result) {
        if (mHCallBack != null)
            mHCallBack.doCallBack(true, result);
    }

    private void requestError() {
        if (mHCallBack != null)
            mHCallBack.doCallBack(false, "");
    }


    /**
     * On failure, result is always the empty string, never null.
     */
    public interface httpCallBack {
        void doCallBack(boolean success, String result);
    }
}
