package com.landatec.aidu.michat;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landatec.aidu.application.MyApplication;
import com.landatec.aidu.bean.ChatUserBean;
import com.landatec.aidu.utils.SPUtils;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 小米 MIMC 聊天管理 (单例)
 * <p>
 * Holds the MIMCUser session of the logged-in user and forwards chat events to the one
 * registered screen. Sent messages are kept for the
 * process lifetime and are what the history pulls return, in the server's reply format:
 * {"code":200,"data":{"timestamp":t,"messages":[{"payload":base64,"bizType":..,"fromAccount":..}]}}
 * where payload is the Base64 of the message JSON (content, timestamp, msgType, fromUser, toUser)
 * and timestamp is the oldest returned time, the cursor for the next, older page.
 */
public class UserManager {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static UserManager instance;

    /**
     * YOUR_MIMC_APP_ID: the app id of the MIMC console goes here.
     */
    private static final long APP_ID = 0L;

    private MIMCUser mUser;
    private String userAccount;
    private OnHandleMIMCMsgListener onHandleMIMCMsgListener;
    private final Gson gson = new Gson();
    private final List<Record> records = new ArrayList<>();

    /**
     * One stored message: a single chat (toAccount set) or a group chat (topicId set).
     */
    private static class Record {
        String fromAccount;
        String toAccount;
        long topicId = -1;
        String bizType;
        long timestamp;
        String payload;
    }

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * The MIMC session of the logged-in user (the stored "userId"), created and logged in on first
     * use and again after it was destroyed or another user logged in; null while nobody is logged
     * in.
     */
    public synchronized MIMCUser getMIMCUser() {
        String account = getAccount();
        if (TextUtils.isEmpty(account)) {
            mUser = null;
            userAccount = null;
            return null;
        }
        // login() fails on a destroyed session (logout in the settings destroys it).
        if (mUser == null || !account.equals(userAccount) || !mUser.login()) {
            if (mUser != null) {
                mUser.destroy();
            }
            mUser = MIMCUser.newInstance(APP_ID, account,
                    MyApplication.getContext().getCacheDir().getAbsolutePath());
            userAccount = account;
            if (mUser != null) {
                mUser.login();
            }
        }
        return mUser;
    }

    /**
     * The MIMC account is the app's user id.
     */
    public String getAccount() {
        return (String) SPUtils.getParam(MyApplication.getContext(), "userId", "");
    }

    /**
     * The screen that receives the MIMC callbacks; a later call replaces the earlier screen.
     */
    public void setHandleMIMCMsgListener(OnHandleMIMCMsgListener listener) {
        this.onHandleMIMCMsgListener = listener;
    }

    /**
     * 发送单聊消息。Sends only while a MIMC user is logged in.
     */
    public void sendMsg(String toAccount, byte[] payload, String bizType, ChatUserBean fromUser, ChatUserBean toUser) {
        if (getMIMCUser() == null) {
            return;
        }
        Record record = newRecord(payload, bizType, fromUser, toUser);
        record.toAccount = toAccount;
        synchronized (records) {
            records.add(record);
        }
        if (onHandleMIMCMsgListener != null) {
            onHandleMIMCMsgListener.onHandleMessage(toChatMsg(record, true));
        }
    }

    /**
     * 发送群聊 (无限大群) 消息。Sends only while a MIMC user is logged in.
     */
    public void sendGroupMsg(String topic, byte[] payload, String bizType, boolean isStore, ChatUserBean fromUser, ChatUserBean toUser) {
        long topicId = parseLong(topic, -2);
        if (getMIMCUser() == null) {
            return;
        }
        Record record = newRecord(payload, bizType, fromUser, toUser);
        record.topicId = topicId;
        // isStore false: delivered but left out of the history.
        if (isStore) {
            synchronized (records) {
                records.add(record);
            }
        }
        if (onHandleMIMCMsgListener != null) {
            onHandleMIMCMsgListener.onHandleGroupMessage(toChatMsg(record, false), topicId);
        }
    }

    /**
     * 拉取单聊历史：the newest count messages between the two accounts sent before utcToTime (ms),
     * oldest first, to onHandlePullP2PHistory. bizType filters by message type; "" takes all.
     */
    public void pullP2PHistory(String toAccount, String fromAccount, String count, String utcToTime, String bizType) {
        List<Record> result = new ArrayList<>();
        long before = parseLong(utcToTime, Long.MAX_VALUE);
        synchronized (records) {
            for (Record r : records) {
                boolean between = (equals(r.fromAccount, fromAccount) && equals(r.toAccount, toAccount))
                        || (equals(r.fromAccount, toAccount) && equals(r.toAccount, fromAccount));
                if (r.topicId < 0 && between && r.timestamp < before
                        && (TextUtils.isEmpty(bizType) || bizType.equals(r.bizType))) {
                    result.add(r);
                }
            }
        }
        String json = historyJson(result, (int) parseLong(count, 20));
        if (onHandleMIMCMsgListener != null) {
            onHandleMIMCMsgListener.onHandlePullP2PHistory(json, true);
        }
    }

    /**
     * 拉取群聊历史：the newest 20 messages of the topic sent before utcToTime (ms), oldest first,
     * to onHandlePullP2UHistory.
     */
    public void pullP2UHistory(String topicId, String utcToTime) {
        List<Record> result = new ArrayList<>();
        long topic = parseLong(topicId, -2);
        long before = parseLong(utcToTime, Long.MAX_VALUE);
        synchronized (records) {
            for (Record r : records) {
                if (r.topicId == topic && r.timestamp < before) {
                    result.add(r);
                }
            }
        }
        String json = historyJson(result, 20);
        if (onHandleMIMCMsgListener != null) {
            onHandleMIMCMsgListener.onHandlePullP2UHistory(json, true);
        }
    }

    private Record newRecord(byte[] payload, String bizType, ChatUserBean fromUser, ChatUserBean toUser) {
        Record record = new Record();
        record.fromAccount = fromUser == null ? getAccount() : fromUser.getAccount();
        record.bizType = bizType;
        record.timestamp = System.currentTimeMillis();
        JsonObject msg = new JsonObject();
        msg.addProperty("content", Base64.encodeToString(payload == null ? new byte[0] : payload, Base64.NO_WRAP));
        msg.addProperty("timestamp", record.timestamp);
        // The adapters draw msgType "text" as text and any other type as a picture.
        msg.addProperty("msgType", bizType.toLowerCase(Locale.ROOT));
        if (fromUser != null) {
            msg.add("fromUser", gson.toJsonTree(fromUser));
        }
        if (toUser != null) {
            msg.add("toUser", gson.toJsonTree(toUser));
        }
        record.payload = Base64.encodeToString(msg.toString().getBytes(UTF_8), Base64.NO_WRAP);
        return record;
    }

    private ChatMsg toChatMsg(Record record, boolean single) {
        String json = new String(Base64.decode(record.payload, Base64.NO_WRAP), UTF_8);
        Msg msg = JSON.parseObject(json, Msg.class, Feature.SupportNonPublicField);
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setBizType(record.bizType);
        chatMsg.setFromAccount(record.fromAccount);
        chatMsg.setMsg(msg);
        chatMsg.setSingle(single);
        return chatMsg;
    }

    /**
     * No matching message gives "data":null, so the caller keeps its old cursor.
     */
    private String historyJson(List<Record> matching, int count) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        if (matching.isEmpty()) {
            root.add("data", null);
            return root.toString();
        }
        List<Record> page = matching.subList(Math.max(0, matching.size() - Math.max(count, 1)), matching.size());
        JsonObject data = new JsonObject();
        data.addProperty("timestamp", page.get(0).timestamp);
        com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        for (Record r : page) {
            JsonObject m = new JsonObject();
            m.addProperty("payload", r.payload);
            m.addProperty("bizType", r.bizType);
            m.addProperty("fromAccount", r.fromAccount);
            messages.add(m);
        }
        data.add("messages", messages);
        root.add("data", data);
        return root.toString();
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static long parseLong(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * MIMC 回调
     */
    public interface OnHandleMIMCMsgListener {
        void onHandleMessage(ChatMsg chatMsg);

        void onHandleGroupMessage(ChatMsg chatMsg, long groupId);

        void onHandleStatusChanged(MIMCConstant.OnlineStatus status);

        void onHandleServerAck(MIMCServerAck serverAck);

        void onHandleSendMessageTimeout(MIMCMessage message);

        void onHandleSendGroupMessageTimeout(MIMCGroupMessage groupMessage);

        void onHandleCreateGroup(String json, boolean isSuccess);

        void onHandleQueryGroupInfo(String json, boolean isSuccess);

        void onHandleQueryGroupsOfAccount(String json, boolean isSuccess);

        void onHandleJoinGroup(String json, boolean isSuccess);

        void onHandleQuitGroup(String json, boolean isSuccess);

        void onHandleKickGroup(String json, boolean isSuccess);

        void onHandleUpdateGroup(String json, boolean isSuccess);

        void onHandleDismissGroup(String json, boolean isSuccess);

        void onHandlePullP2PHistory(String json, boolean isSuccess);

        void onHandlePullP2THistory(String json, boolean isSuccess);

        void onHandlePullP2UHistory(String json, boolean isSuccess);

        void onHandleJoinUnlimitedGroup(long topicId, int code, String errMsg);

        void onHandleQuitUnlimitedGroup(long topicId, int code, String errMsg);

        void onHandleDismissUnlimitedGroup(String json, boolean isSuccess);

        void onHandleQueryUnlimitedGroupMembers(String json, boolean isSuccess);

        void onHandleQueryUnlimitedGroups(String json, boolean isSuccess);

        void onHandleQueryUnlimitedGroupOnlineUsers(String json, boolean isSuccess);
    }
}
