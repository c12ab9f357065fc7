/*
 * Stand-in for JMessage's entry (cn.jpush.im.android.api.JMessageClient), the older chat stack, on
 * the in-process store (model.MessageStore) in place of Jiguang's IM server: log in, the own
 * profile, event receivers, one-to-one conversations, and creating and sending text, image and
 * voice messages.
 */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.MessageStore;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    public static void login(String userName, String password, final BasicCallback callback) {
        final int code = MessageStore.get().login(userName, password);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, code == 0 ? "Success" : code == MessageStore.ERROR_WRONG_PASSWORD
                        ? "invalid password" : "invalid parameters");
            }
        });
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return MessageStore.get().myInfo();
    }

    public static void registerEventReceiver(Object receiver) {
        MessageStore.get().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        MessageStore.get().unregister(receiver);
    }

    /** The logged-in user's conversation with userName, or null if there is none. */
    public static Conversation getSingleConversation(String userName) {
        return MessageStore.get().conversation(userName, false);
    }

    /** While in a conversation its incoming messages are not counted as unread. */
    public static void enterSingleConversation(String userName) {
        MessageStore.get().enter(userName);
    }

    public static void exitConversation() {
        MessageStore.get().exit();
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return MessageStore.get().create(userName, new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, String appKey, File imageFile)
            throws FileNotFoundException {
        return MessageStore.get().create(userName, new ImageContent(imageFile));
    }

    public static Message createSingleVoiceMessage(String userName, String appKey, File voiceFile, int duration)
            throws FileNotFoundException {
        return MessageStore.get().create(userName, new VoiceContent(voiceFile, duration));
    }

    public static void sendMessage(Message message) {
        MessageStore.get().send(message);
    }
}
