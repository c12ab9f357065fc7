/*
 * Stand-in for TUIKit's message converter (com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil):
 * turns an IM message into the message(s) the chat shows.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static final String CUSTOM_EXTRA = "[自定义消息]";

    /** One entry per message; null for null or an element kind the chat does not show. */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        MessageInfo info = convert(timMessage);
        if (info == null) {
            return null;
        }
        List<MessageInfo> list = new ArrayList<>();
        list.add(info);
        return list;
    }

    public static MessageInfo convert(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setFromUser(msg.getSender());
        info.setGroup(!TextUtils.isEmpty(msg.getGroupID()));
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.getTimestamp());
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            info.setMsgType(MessageInfo.MSG_TYPE_REVOKE);
            info.setExtra(msg.isSelf() ? "您撤回了一条消息" : "\"" + senderName(msg) + "\"撤回了一条消息");
            return info;
        }
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(CUSTOM_EXTRA);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                info.setDataPath(msg.getImageElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                info.setExtra("[文件]");
                info.setDataPath(msg.getFileElem().getPath());
                break;
            // Sound, video, location and face elements, and group tips, give null in this stub,
            // unlike TUIKit, which turns each of them into a message of its own kind.
            default:
                return null;
        }
        return info;
    }

    /** Group card, nickname or user id, the first that is set. */
    public static String senderName(V2TIMMessage msg) {
        if (!TextUtils.isEmpty(msg.getNameCard())) {
            return msg.getNameCard();
        }
        if (!TextUtils.isEmpty(msg.getNickName())) {
            return msg.getNickName();
        }
        return msg.getSender();
    }
}
