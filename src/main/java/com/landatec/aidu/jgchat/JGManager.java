/*
 * Sends single-chat text, image and voice messages through JMessageClient from one shared
 * instance. Each method builds a message for one username under the stored app key, sends it and
 * returns it. For image and voice, a missing file shows a toast and the method returns null.
 */
package com.landatec.aidu.jgchat;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.landatec.aidu.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class JGManager {
    private static final JGManager ourInstance = new JGManager();
    /**
     * Passed with every created message, so the recipient username is looked up within this app.
     */
    private String appKey = "YOUR_JPUSH_APP_KEY";

    public static JGManager getInstance() {
        return ourInstance;
    }

    public Message sendTextMsg(String username, String content){
        Message message = JMessageClient.createSingleTextMessage(username, appKey, content);
        JMessageClient.sendMessage(message);
        return message;
    }

    public Message sendPicMsg(String username, File path){
        Message message = null;
        try {
            message = JMessageClient.createSingleImageMessage(username, appKey, path);
            JMessageClient.sendMessage(message);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("图片发送失败");
        }
        return message;
    }

    public Message sendVoiceMsg(String username, File path, int duration){
        Message message = null;
        try {
            // Duration is passed to the SDK unchanged; no range is checked here.
            message = JMessageClient.createSingleVoiceMessage(username, appKey, path, duration);
            JMessageClient.sendMessage(message);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("语音发送失败");
        }
        return message;
    }
}
