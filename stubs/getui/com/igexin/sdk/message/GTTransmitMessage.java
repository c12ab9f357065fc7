/*
 * Stand-in for a Getui pass-through message (com.igexin.sdk.message.GTTransmitMessage).
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;
    private byte[] payload;

    public GTTransmitMessage(String appid, String taskId, String messageId, String pkgName, String clientId, byte[] payload) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.payload = payload;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
