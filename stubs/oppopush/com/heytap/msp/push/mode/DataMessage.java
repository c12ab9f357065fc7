/*
 * Stand-in for an OPPO push data message (com.heytap.msp.push.mode.DataMessage): its content text.
 */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
