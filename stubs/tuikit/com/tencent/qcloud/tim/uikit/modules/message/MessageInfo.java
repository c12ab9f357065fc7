/*
 * Stand-in for TUIKit's displayed message (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo):
 * wraps an IM message with its kind, sender, time and the text shown for it ("extra": the text
 * itself, or "[自定义消息]", "[图片]", "[文件]", or the revoke notice).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_TYPE_REVOKE = 275;

    private V2TIMMessage timMessage;
    private String fromUser;
    private boolean group;
    private boolean self;
    private long msgTime;
    private int msgType;
    private Object extra;
    private String dataPath;
    private int status = -1;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return timMessage == null ? null : timMessage.getMsgID();
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /** The send state: the one set here if any, else the IM message's own. */
    public int getStatus() {
        if (status >= 0) {
            return status;
        }
        return timMessage == null ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : timMessage.getStatus();
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
