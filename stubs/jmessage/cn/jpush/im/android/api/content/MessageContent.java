/*
 * Stand-in for JMessage's message content base (cn.jpush.im.android.api.content.MessageContent).
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();
}
