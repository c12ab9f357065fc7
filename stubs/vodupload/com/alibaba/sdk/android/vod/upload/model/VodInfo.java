// Stand-in for Aliyun VOD upload SDK VodInfo: the video's title sent along with an upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
