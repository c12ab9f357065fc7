/*
 * Part of the app's TUIKit module (com.tencent.qcloud.tim.uikit.JumpLocalBean): the EventBus event
 * posted when a link in a chat text message is tapped; the chat screen opens the page.
 */
package com.tencent.qcloud.tim.uikit;

public class JumpLocalBean {
    private String url;

    public JumpLocalBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
