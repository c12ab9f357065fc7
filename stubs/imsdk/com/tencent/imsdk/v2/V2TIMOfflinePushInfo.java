/*
 * Stand-in for the Tencent IM SDK offline-push options of a message
 * (com.tencent.imsdk.v2.V2TIMOfflinePushInfo). No offline push leaves the in-process IM server.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
