/*
 * Stand-in for a JMessage message (cn.jpush.im.android.api.model.Message): content, sender, the
 * one-to-one target and, once sent through the in-process store, its time in milliseconds.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;

public class Message {
    private static int sNextId;

    final int id;
    final MessageContent content;
    final UserInfo fromUser;
    final String targetName;
    long createTime;
    boolean sent;

    Message(MessageContent content, UserInfo fromUser, String targetName) {
        synchronized (Message.class) {
            this.id = ++sNextId;
        }
        this.content = content;
        this.fromUser = fromUser;
        this.targetName = targetName;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content == null ? ContentType.unknown : content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }
}
