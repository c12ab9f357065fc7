/*
 * Stand-in for the Tencent IM SDK offline-push options of a message
 * (com.tencent.imsdk.v2.V2TIMOfflinePushInfo). No offline push leaves the in-process IM server,
 * so it carries nothing.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
