/*
 * Stand-in for the Tencent IM SDK start-up options (com.tencent.imsdk.v2.V2TIMSDKConfig). The
 * in-process IM server needs none.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
