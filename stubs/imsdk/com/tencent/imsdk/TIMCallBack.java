/*
 * Stand-in for the Tencent IM SDK legacy (v1) callback (com.tencent.imsdk.TIMCallBack).
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
