/*
 * Stand-in for the Tencent IM SDK legacy offline-push token (com.tencent.imsdk.TIMOfflinePushToken):
 * the vendor push certificate's business id and the device token that vendor push handed out.
 */
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
