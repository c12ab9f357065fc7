/*
 * Stand-in for TUIKit's chat description (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo):
 * who or which group the chat is with, its title and its type (V2TIMConversation.V2TIM_C2C or
 * V2TIM_GROUP). Serializable, as it travels in Intents.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String chatName;
    private int type = V2TIMConversation.V2TIM_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
