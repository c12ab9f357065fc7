/*
 * Stand-in for the Tencent IM SDK callback without a value (com.tencent.imsdk.v2.V2TIMCallback).
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
