/*
 * Stand-in for the Tencent IM SDK connection listener (com.tencent.imsdk.v2.V2TIMSDKListener).
 * The in-process IM server is always reachable, so it only reports a connection when the SDK
 * starts.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }
}
