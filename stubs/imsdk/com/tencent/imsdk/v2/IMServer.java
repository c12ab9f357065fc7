/*
 * Part of the stand-in for the Tencent IM SDK (com.tencent.imsdk.v2). The real SDK runs on a native
 * core that talks to Tencent's IM servers; this class plays that server inside the process. It
 * keeps users' profiles and block lists, groups with their members, roles, mute ends and
 * receive options, every message (one thread per pair of users or per group, each message given
 * an id, a sequence number and a time), and each user's conversations with their read marks. One
 * user is logged in at a time. Callbacks and listeners run on the main thread, after the call
 * that caused them has returned, as with the SDK. IMServerAdmin is its server-side entry (send as
 * any user, make groups, add members, revoke group messages), in place of the REST interface.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class IMServer {
    // error codes of the SDK
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_MSG_NOT_FOUND = 6004;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10004;
    static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;
    static final int ERR_SVR_GROUP_OWNER_CANNOT_QUIT = 10009;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_ALREADY_MEMBER = 10013;
    static final int ERR_SVR_GROUP_SHUTUP_DENY = 10017;
    static final int ERR_SVR_GROUP_ID_IN_USE = 10021;
    static final int ERR_SVR_MSG_IN_PEER_BLACKLIST = 20007;
    static final int ERR_SVR_MSG_REVOKE_TIME_LIMIT = 20016;

    /** A sender may revoke his own message for two minutes. */
    private static final long REVOKE_LIMIT_SECONDS = 120;
    private static final int MEMBER_PAGE = 50;

    private static final IMServer INSTANCE = new IMServer();

    static IMServer get() {
        return INSTANCE;
    }

    private static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    }

    private static final class Member {
        String userID;
        int role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        String nameCard;
        long muteUntil;
        long joinTime;
        int recvOpt = V2TIMGroupInfo.V2TIM_GROUP_RECEIVE_MESSAGE;
    }

    private static final class ConvState {
        String conversationID;
        String peer;
        String groupID;
        long readSeq;
        long lastSeq;
        boolean hidden;
    }

    private Handler handler;
    private final Random random = new Random();
    private String loginUser;
    private int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    private long seqCounter;
    private int groupCounter;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, List<V2TIMMessage>> threads = new HashMap<>();
    private final Map<String, V2TIMMessage> messagesById = new HashMap<>();
    private final Map<String, Map<String, ConvState>> conversations = new HashMap<>();
    private final Map<String, Set<String>> deletedByUser = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> blackLists = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private V2TIMConversationListener conversationListener;

    private IMServer() {
    }

    // ---- delivery to the main thread -------------------------------------------------------

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    void post(Runnable r) {
        handler().post(r);
    }

    void ok(final V2TIMCallback cb) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    <T> void ok(final V2TIMValueCallback<T> cb, final T value) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(value);
                }
            });
        }
    }

    void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- session ---------------------------------------------------------------------------

    synchronized String loginUser() {
        return loginUser;
    }

    synchronized int loginStatus() {
        return loginStatus;
    }

    void login(String userID, String userSig, V2TIMCallback cb) {
        // Any non-empty userSig logs in here, and the user becomes the session user at once. The
        // SDK has the server check the signature and fails the login when it is wrong or expired.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGINED;
            profile(userID);
        }
        ok(cb);
    }

    void logout(V2TIMCallback cb) {
        synchronized (this) {
            loginUser = null;
            loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        }
        ok(cb);
    }

    // ---- profiles and block lists ----------------------------------------------------------

    private V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    synchronized String nickNameOf(String userID) {
        V2TIMUserFullInfo p = userID == null ? null : profiles.get(userID);
        return p == null ? null : p.nickName;
    }

    synchronized String faceUrlOf(String userID) {
        V2TIMUserFullInfo p = userID == null ? null : profiles.get(userID);
        return p == null ? null : p.faceUrl;
    }

    synchronized String nameCardOf(String groupID, String userID) {
        Group g = groups.get(groupID);
        Member m = g == null ? null : g.members.get(userID);
        return m == null ? null : m.nameCard;
    }

    void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                fail(cb, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            V2TIMUserFullInfo p = profile(loginUser);
            // Only nickname, face URL and gender are taken from info. The SDK's setSelfInfo also
            // stores the other profile fields the caller set, such as the signature, birthday and
            // allow type, which are dropped here.
            if (info.nickNameSet) {
                p.nickName = info.nickName;
            }
            if (info.faceUrlSet) {
                p.faceUrl = info.faceUrl;
            }
            if (info.genderSet) {
                p.gender = info.gender;
            }
        }
        ok(cb);
    }

    void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> cb) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> set = blackLists.get(loginUser);
            if (set != null) {
                for (String id : set) {
                    V2TIMFriendInfo f = new V2TIMFriendInfo();
                    f.setUserID(id);
                    list.add(f);
                }
            }
        }
        ok(cb, list);
    }

    void changeBlackList(List<String> userIDs, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(cb, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            LinkedHashSet<String> set = blackLists.get(loginUser);
            if (set == null) {
                set = new LinkedHashSet<>();
                blackLists.put(loginUser, set);
            }
            for (String id : userIDs) {
                if (TextUtils.isEmpty(id)) {
                    results.add(new V2TIMFriendOperationResult(id, ERR_INVALID_PARAMETERS, "empty user id"));
                } else {
                    if (add) {
                        set.add(id);
                    } else {
                        set.remove(id);
                    }
                    results.add(new V2TIMFriendOperationResult(id, 0, "OK"));
                }
            }
        }
        ok(cb, results);
    }

    // ---- messages --------------------------------------------------------------------------

    private static String threadKey(V2TIMMessage msg) {
        if (msg.groupID != null) {
            return "group:" + msg.groupID;
        }
        return c2cThreadKey(msg.sender, msg.receiver);
    }

    private static String c2cThreadKey(String a, String b) {
        return a.compareTo(b) <= 0 ? "c2c:" + a + "|" + b : "c2c:" + b + "|" + a;
    }

    private static String conversationIdFor(String user, V2TIMMessage msg) {
        if (msg.groupID != null) {
            return "group_" + msg.groupID;
        }
        return "c2c_" + (user.equals(msg.sender) ? msg.receiver : msg.sender);
    }

    private String threadKeyOfConversation(String user, String conversationID) {
        if (conversationID.startsWith("group_")) {
            return "group:" + conversationID.substring("group_".length());
        }
        if (conversationID.startsWith("c2c_")) {
            return c2cThreadKey(user, conversationID.substring("c2c_".length()));
        }
        return null;
    }

    private ConvState conversation(String user, String conversationID) {
        Map<String, ConvState> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        ConvState st = map.get(conversationID);
        if (st == null) {
            st = new ConvState();
            st.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                st.groupID = conversationID.substring("group_".length());
            } else {
                st.peer = conversationID.substring("c2c_".length());
            }
            map.put(conversationID, st);
        }
        return st;
    }

    private boolean isDeleted(String user, V2TIMMessage msg) {
        Set<String> set = deletedByUser.get(user);
        return set != null && set.contains(msg.msgID);
    }

    synchronized boolean isReadBy(String user, V2TIMMessage msg) {
        if (user == null || msg.msgID == null) {
            return false;
        }
        Map<String, ConvState> map = conversations.get(user);
        ConvState st = map == null ? null : map.get(conversationIdFor(user, msg));
        return st != null && st.readSeq >= msg.seq;
    }

    V2TIMMessage newMessage(int elemType) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = elemType;
        return msg;
    }

    String send(final V2TIMMessage msg, String receiver, String groupID, int priority,
                V2TIMValueCallback<V2TIMMessage> cb) {
        String sender;
        synchronized (this) {
            sender = loginUser;
        }
        if (sender == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        return sendAs(sender, true, msg, receiver, groupID, cb);
    }

    /**
     * Stores msg from sender and hands it on. checkRights is false for the server-side sends of
     * IMServerAdmin, which need no group membership and ignore mutes.
     */
    String sendAs(String sender, boolean checkRights, final V2TIMMessage msg, String receiver, String groupID,
                  V2TIMValueCallback<V2TIMMessage> cb) {
        List<String> receivers = new ArrayList<>();
        final String me;
        boolean isNew = false;
        boolean reachesMe;
        synchronized (this) {
            me = loginUser;
            if (msg == null || TextUtils.isEmpty(sender) || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
                fail(cb, ERR_INVALID_PARAMETERS, "message, sender, receiver and groupID are empty");
                return null;
            }
            if (msg.msgID != null && msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                fail(cb, ERR_INVALID_PARAMETERS, "message already sent");
                return msg.msgID;
            }
            if (!TextUtils.isEmpty(groupID)) {
                Group g = groups.get(groupID);
                if (g == null) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                    return null;
                }
                Member from = g.members.get(sender);
                if (checkRights && from == null) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(cb, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
                    return null;
                }
                if (checkRights && (from.muteUntil > now() || (g.info.allMuted
                        && from.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER))) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(cb, ERR_SVR_GROUP_SHUTUP_DENY, "muted in this group");
                    return null;
                }
                for (Member m : g.members.values()) {
                    // members who chose not to receive the group's messages do not get them
                    if (m.userID.equals(sender) || m.recvOpt != V2TIMGroupInfo.V2TIM_GROUP_NOT_RECEIVE_MESSAGE) {
                        receivers.add(m.userID);
                    }
                }
                if (!receivers.contains(sender)) {
                    receivers.add(sender);
                }
                msg.groupID = groupID;
                msg.receiver = null;
            } else {
                Set<String> peerBlack = blackLists.get(receiver);
                if (peerBlack != null && peerBlack.contains(sender)) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(cb, ERR_SVR_MSG_IN_PEER_BLACKLIST, "blocked by the receiver");
                    return null;
                }
                receivers.add(sender);
                if (!receiver.equals(sender)) {
                    receivers.add(receiver);
                }
                profile(receiver);
                msg.groupID = null;
                msg.receiver = receiver;
            }
            profile(sender);
            msg.sender = sender;
            msg.seq = ++seqCounter;
            msg.random = random.nextInt() & 0x7fffffffL;
            msg.msgID = "msg-" + msg.seq + "-" + msg.random;
            msg.timestamp = now();
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            String key = threadKey(msg);
            List<V2TIMMessage> thread = threads.get(key);
            if (thread == null) {
                thread = new ArrayList<>();
                threads.put(key, thread);
            }
            thread.add(msg);
            messagesById.put(msg.msgID, msg);
            for (String user : receivers) {
                String convId = conversationIdFor(user, msg);
                Map<String, ConvState> map = conversations.get(user);
                boolean existed = map != null && map.containsKey(convId) && !map.get(convId).hidden;
                ConvState st = conversation(user, convId);
                st.hidden = false;
                st.lastSeq = msg.seq;
                if (user.equals(me)) {
                    isNew = !existed;
                }
            }
            reachesMe = me != null && receivers.contains(me);
        }
        ok(cb, msg);
        if (reachesMe) {
            conversationChanged(conversationIdFor(me, msg), isNew);
            if (!me.equals(msg.sender)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMAdvancedMsgListener l : msgListeners) {
                            l.onRecvNewMessage(msg);
                        }
                    }
                });
            }
        }
        return msg.msgID;
    }

    void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String key = threadKeyOfConversation(loginUser, conversationID);
            List<V2TIMMessage> thread = key == null ? null : threads.get(key);
            if (thread != null) {
                // newest first, older than lastMsg when one is given
                for (int i = thread.size() - 1; i >= 0 && result.size() < count; i--) {
                    V2TIMMessage m = thread.get(i);
                    if (lastMsg != null && m.seq >= lastMsg.seq) {
                        continue;
                    }
                    if (!isDeleted(loginUser, m)) {
                        result.add(m);
                    }
                }
            }
        }
        ok(cb, result);
    }

    void revoke(V2TIMMessage msg, V2TIMCallback cb) {
        V2TIMMessage stored;
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            stored = msg == null || msg.msgID == null ? null : messagesById.get(msg.msgID);
            if (stored == null) {
                fail(cb, ERR_MSG_NOT_FOUND, "message not found");
                return;
            }
            if (!loginUser.equals(stored.sender)) {
                fail(cb, ERR_SVR_GROUP_PERMISSION_DENY, "only the sender may revoke");
                return;
            }
            if (now() - stored.timestamp > REVOKE_LIMIT_SECONDS) {
                fail(cb, ERR_SVR_MSG_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
                return;
            }
            stored.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        ok(cb);
        revoked(stored);
    }

    /** Tells the message listeners and the conversation listener of a message that is now revoked. */
    private void revoked(V2TIMMessage stored) {
        final String msgID = stored.msgID;
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener l : msgListeners) {
                    l.onRecvMessageRevoked(msgID);
                }
            }
        });
        conversationChanged(conversationIdFor(stored.sender, stored), false);
    }

    /**
     * Server side: revokes the group's message with sequence number seq, or, with seq 0, every
     * message that sender sent in the group; the number revoked.
     */
    synchronized int adminRevoke(String groupID, long seq, String sender) {
        List<V2TIMMessage> thread = threads.get("group:" + groupID);
        int count = 0;
        for (int i = 0; thread != null && i < thread.size(); i++) {
            V2TIMMessage m = thread.get(i);
            if (m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                    && (seq != 0 ? m.seq == seq : m.sender.equals(sender))) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                revoked(m);
                count++;
            }
        }
        return count;
    }

    void markRead(String conversationID, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            ConvState st = conversation(loginUser, conversationID);
            if (st.lastSeq > st.readSeq) {
                st.readSeq = st.lastSeq;
            }
        }
        ok(cb);
        conversationChanged(conversationID, false);
    }

    void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> set = deletedSet(loginUser);
            if (messages != null) {
                for (V2TIMMessage m : messages) {
                    if (m != null && m.msgID != null) {
                        set.add(m.msgID);
                    }
                }
            }
        }
        ok(cb);
    }

    private Set<String> deletedSet(String user) {
        Set<String> set = deletedByUser.get(user);
        if (set == null) {
            set = new HashSet<>();
            deletedByUser.put(user, set);
        }
        return set;
    }

    void addMsgListener(V2TIMAdvancedMsgListener l) {
        if (l != null && !msgListeners.contains(l)) {
            msgListeners.add(l);
        }
    }

    void removeMsgListener(V2TIMAdvancedMsgListener l) {
        msgListeners.remove(l);
    }

    // ---- conversations ---------------------------------------------------------------------

    synchronized void setConversationListener(V2TIMConversationListener l) {
        conversationListener = l;
    }

    private void conversationChanged(String conversationID, final boolean isNew) {
        final V2TIMConversationListener l;
        final V2TIMConversation snapshot;
        synchronized (this) {
            l = conversationListener;
            if (l == null || loginUser == null) {
                return;
            }
            snapshot = snapshot(loginUser, conversation(loginUser, conversationID));
        }
        post(new Runnable() {
            @Override
            public void run() {
                List<V2TIMConversation> list = new ArrayList<>();
                list.add(snapshot);
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            }
        });
    }

    private V2TIMMessage lastMessage(String user, ConvState st) {
        String key = threadKeyOfConversation(user, st.conversationID);
        List<V2TIMMessage> thread = key == null ? null : threads.get(key);
        if (thread == null) {
            return null;
        }
        for (int i = thread.size() - 1; i >= 0; i--) {
            if (!isDeleted(user, thread.get(i))) {
                return thread.get(i);
            }
        }
        return null;
    }

    private V2TIMConversation snapshot(String user, ConvState st) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = st.conversationID;
        c.lastMessage = lastMessage(user, st);
        if (st.groupID != null) {
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = st.groupID;
            Group g = groups.get(st.groupID);
            c.showName = g == null || TextUtils.isEmpty(g.info.groupName) ? st.groupID : g.info.groupName;
            c.faceUrl = g == null ? null : g.info.faceUrl;
        } else {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = st.peer;
            V2TIMUserFullInfo p = profiles.get(st.peer);
            c.showName = p == null || TextUtils.isEmpty(p.nickName) ? st.peer : p.nickName;
            c.faceUrl = p == null ? null : p.faceUrl;
        }
        int unread = 0;
        String key = threadKeyOfConversation(user, st.conversationID);
        List<V2TIMMessage> thread = key == null ? null : threads.get(key);
        if (thread != null) {
            for (V2TIMMessage m : thread) {
                if (m.seq > st.readSeq && !user.equals(m.sender) && !isDeleted(user, m)
                        && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                    unread++;
                }
            }
        }
        c.unreadCount = unread;
        return c;
    }

    void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        V2TIMConversationResult result;
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<ConvState> states = new ArrayList<>();
            Map<String, ConvState> map = conversations.get(loginUser);
            if (map != null) {
                for (ConvState st : map.values()) {
                    if (!st.hidden && lastMessage(loginUser, st) != null) {
                        states.add(st);
                    }
                }
            }
            Collections.sort(states, new Comparator<ConvState>() {
                @Override
                public int compare(ConvState a, ConvState b) {
                    return Long.compare(b.lastSeq, a.lastSeq);
                }
            });
            int from = (int) Math.max(0, Math.min(nextSeq, states.size()));
            int to = Math.min(states.size(), from + Math.max(count, 0));
            List<V2TIMConversation> list = new ArrayList<>();
            for (int i = from; i < to; i++) {
                list.add(snapshot(loginUser, states.get(i)));
            }
            boolean finished = to >= states.size();
            result = new V2TIMConversationResult(finished ? 0 : to, finished, list);
        }
        ok(cb, result);
    }

    void deleteConversation(String conversationID, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String key = threadKeyOfConversation(loginUser, conversationID);
            if (key == null) {
                fail(cb, ERR_INVALID_PARAMETERS, "bad conversationID");
                return;
            }
            ConvState st = conversation(loginUser, conversationID);
            st.hidden = true;
            st.readSeq = Math.max(st.readSeq, st.lastSeq);
            List<V2TIMMessage> thread = threads.get(key);
            if (thread != null) {
                Set<String> set = deletedSet(loginUser);
                for (V2TIMMessage m : thread) {
                    set.add(m.msgID);
                }
            }
        }
        ok(cb);
    }

    // ---- groups ----------------------------------------------------------------------------

    private V2TIMGroupInfo groupSnapshot(Group g, String user) {
        V2TIMGroupInfo s = new V2TIMGroupInfo();
        V2TIMGroupInfo i = g.info;
        s.groupID = i.groupID;
        s.groupType = i.groupType;
        s.groupName = i.groupName;
        s.notification = i.notification;
        s.introduction = i.introduction;
        s.faceUrl = i.faceUrl;
        s.allMuted = i.allMuted;
        s.owner = i.owner;
        s.lastInfoTime = i.lastInfoTime;
        s.memberCount = g.members.size();
        Member m = user == null ? null : g.members.get(user);
        if (m != null) {
            s.role = m.role;
            s.recvOpt = m.recvOpt;
            }
        return s;
    }

    private V2TIMGroupMemberFullInfo memberSnapshot(Member m) {
        V2TIMGroupMemberFullInfo f = new V2TIMGroupMemberFullInfo();
        f.userID = m.userID;
        V2TIMUserFullInfo p = profiles.get(m.userID);
        f.nickName = p == null ? null : p.nickName;
        f.faceUrl = p == null ? null : p.faceUrl;
        f.nameCard = m.nameCard;
        f.role = m.role;
        f.muteUntil = m.muteUntil;
        f.joinTime = m.joinTime;
        return f;
    }

    void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> cb) {
        String id;
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (!TextUtils.isEmpty(groupID) && groups.containsKey(groupID)) {
                fail(cb, ERR_SVR_GROUP_ID_IN_USE, "group id in use");
                return;
            }
            id = TextUtils.isEmpty(groupID) ? "@TGS#" + (++groupCounter) : groupID;
            Group g = new Group();
            g.info.groupID = id;
            g.info.groupType = TextUtils.isEmpty(groupType) ? V2TIMManager.GROUP_TYPE_WORK : groupType;
            g.info.groupName = groupName;
            g.info.owner = loginUser;
            g.info.lastInfoTime = now();
            Member owner = new Member();
            owner.userID = loginUser;
            owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            owner.joinTime = now();
            g.members.put(loginUser, owner);
            groups.put(id, g);
        }
        ok(cb, id);
    }

    /** Server side: makes the group if it is new, with ownerID as owner. False if the id is taken. */
    synchronized boolean adminCreateGroup(String ownerID, String groupID, String groupType, String groupName) {
        if (TextUtils.isEmpty(ownerID) || TextUtils.isEmpty(groupID) || groups.containsKey(groupID)) {
            return false;
        }
        Group g = new Group();
        g.info.groupID = groupID;
        g.info.groupType = TextUtils.isEmpty(groupType) ? V2TIMManager.GROUP_TYPE_WORK : groupType;
        g.info.groupName = groupName;
        g.info.owner = ownerID;
        g.info.lastInfoTime = now();
        Member owner = new Member();
        owner.userID = ownerID;
        owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        owner.joinTime = now();
        g.members.put(ownerID, owner);
        groups.put(groupID, g);
        profile(ownerID);
        return true;
    }

    /**
     * Server side: adds userID to the group with the given role; one who is a member already
     * keeps his role. False if there is no such group.
     */
    synchronized boolean adminAddMember(String groupID, String userID, int role) {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null || TextUtils.isEmpty(userID)) {
            return false;
        }
        if (!g.members.containsKey(userID)) {
            Member m = new Member();
            m.userID = userID;
            m.role = role;
            m.joinTime = now();
            g.members.put(userID, m);
        }
        profile(userID);
        return true;
    }

    /** Server side: gives the group's member userID the role; false if he is no member of it. */
    synchronized boolean adminSetRole(String groupID, String userID, int role) {
        Group g = groupID == null ? null : groups.get(groupID);
        Member m = g == null || userID == null ? null : g.members.get(userID);
        if (m != null) {
            m.role = role;
        }
        return m != null;
    }

    /** Server side: the group's members as IMServerAdmin.groupMembers gives them; null for no group. */
    synchronized JSONArray adminMembers(String groupID) throws JSONException {
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            return null;
        }
        JSONArray list = new JSONArray();
        for (Member m : g.members.values()) {
            list.put(new JSONObject().put("userID", m.userID).put("role", m.role)
                    .put("nameCard", m.nameCard == null ? "" : m.nameCard).put("nickName", profile(m.userID).nickName));
        }
        return list;
    }

    /** Server side: the world of IMServerAdmin.load. */
    void load(JSONObject world) throws JSONException {
        JSONArray users = world.optJSONArray("users");
        JSONArray groupList = world.optJSONArray("groups");
        JSONArray messages = world.optJSONArray("messages");
        synchronized (this) {
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                V2TIMUserFullInfo p = profile(u.getString("userID"));
                p.nickName = u.optString("nickName", p.nickName);
                p.faceUrl = u.optString("faceUrl", p.faceUrl);
            }
            for (int i = 0; groupList != null && i < groupList.length(); i++) {
                JSONObject o = groupList.getJSONObject(i);
                String id = o.getString("groupID");
                adminCreateGroup(o.getString("owner"), id, o.optString("groupType", null), o.optString("groupName", null));
                V2TIMGroupInfo info = groups.get(id).info;
                info.notification = o.optString("notification", null);
                info.introduction = o.optString("introduction", null);
                info.faceUrl = o.optString("faceUrl", null);
                JSONArray members = o.optJSONArray("members");
                for (int j = 0; members != null && j < members.length(); j++) {
                    JSONObject m = members.getJSONObject(j);
                    String userID = m.getString("userID");
                    adminAddMember(id, userID, m.optInt("role", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER));
                    groups.get(id).members.get(userID).nameCard = m.optString("nameCard", null);
                }
            }
        }
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject o = messages.getJSONObject(i);
            V2TIMMessage msg;
            if (o.has("custom")) {
                byte[] data = o.getJSONObject("custom").toString().getBytes(Charset.forName("UTF-8"));
                msg = V2TIMMessageManager.INSTANCE.createCustomMessage(data, o.optString("text", null), null);
            } else {
                msg = V2TIMMessageManager.INSTANCE.createTextMessage(o.getString("text"));
            }
            sendAs(o.getString("sender"), false, msg, o.optString("receiver", null), o.optString("groupID", null), null);
        }
    }

    void joinGroup(String groupID, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupID == null ? null : groups.get(groupID);
            if (g == null) {
                fail(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (g.members.containsKey(loginUser)) {
                fail(cb, ERR_SVR_GROUP_ALREADY_MEMBER, "already a group member");
                return;
            }
            // Any group is joined at once here, whatever its type. In the SDK a Work group admits
            // new members only by invitation, not through joinGroup.
            Member m = new Member();
            m.userID = loginUser;
            m.joinTime = now();
            g.members.put(loginUser, m);
        }
        ok(cb);
    }

    void quitGroup(String groupID, V2TIMCallback cb) {
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupID == null ? null : groups.get(groupID);
            if (g == null) {
                fail(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            Member m = g.members.get(loginUser);
            if (m == null) {
                fail(cb, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
                return;
            }
            if (m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                fail(cb, ERR_SVR_GROUP_OWNER_CANNOT_QUIT, "the owner cannot quit");
                return;
            }
            g.members.remove(loginUser);
        }
        ok(cb);
    }

    void joinedGroups(V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Group g : groups.values()) {
                if (g.members.containsKey(loginUser)) {
                    list.add(groupSnapshot(g, loginUser));
                }
            }
        }
        ok(cb, list);
    }

    void groupsInfo(List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) {
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDs == null || groupIDs.isEmpty()) {
                fail(cb, ERR_INVALID_PARAMETERS, "groupIDList is empty");
                return;
            }
            for (String id : groupIDs) {
                Group g = id == null ? null : groups.get(id);
                if (g == null) {
                    V2TIMGroupInfo empty = new V2TIMGroupInfo();
                    empty.groupID = id;
                    list.add(new V2TIMGroupInfoResult(ERR_SVR_GROUP_NOT_FOUND, "group not found", empty));
                } else {
                    list.add(new V2TIMGroupInfoResult(0, "OK", groupSnapshot(g, loginUser)));
                }
            }
        }
        ok(cb, list);
    }

    void setGroupInfo(V2TIMGroupInfo changes, V2TIMCallback cb) {
        synchronized (this) {
            String groupID = changes == null ? null : changes.groupID;
            Member me = myMembership(groupID, cb);
            if (me == null) {
                return;
            }
            Group g = groups.get(groupID);
            if (!V2TIMManager.GROUP_TYPE_WORK.equals(g.info.groupType)
                    && me.role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                fail(cb, ERR_SVR_GROUP_PERMISSION_DENY, "only the owner or an admin may change the group");
                return;
            }
            V2TIMGroupInfo i = g.info;
            // Only the group name is taken from changes. The SDK's setGroupInfo also applies the
            // other fields the caller set, such as notification, introduction and face URL, which
            // this server leaves as they were.
            if (changes.modified.contains("groupName")) {
                i.groupName = changes.groupName;
            }
            i.lastInfoTime = now();
        }
        ok(cb);
    }

    void setReceiveMessageOpt(String groupID, int opt, V2TIMCallback cb) {
        synchronized (this) {
            Member m = myMembership(groupID, cb);
            if (m == null) {
                return;
            }
            m.recvOpt = opt;
        }
        ok(cb);
    }

    /** The logged-in user's membership of the group, or null after failing cb. Call while locked. */
    private Member myMembership(String groupID, Object cb) {
        if (loginUser == null) {
            failAny(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group g = groupID == null ? null : groups.get(groupID);
        if (g == null) {
            failAny(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        Member m = g.members.get(loginUser);
        if (m == null) {
            failAny(cb, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private void failAny(Object cb, int code, String desc) {
        if (cb instanceof V2TIMCallback) {
            fail((V2TIMCallback) cb, code, desc);
        } else if (cb instanceof V2TIMValueCallback) {
            fail((V2TIMValueCallback<Object>) cb, code, desc);
        }
    }

    void memberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> cb) {
        V2TIMGroupMemberInfoResult result;
        synchronized (this) {
            if (myMembership(groupID, cb) == null) {
                return;
            }
            List<Member> matching = new ArrayList<>();
            for (Member m : groups.get(groupID).members.values()) {
                boolean keep;
                switch (filter) {
                    case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER:
                        keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                        break;
                    case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN:
                        keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                        break;
                    case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON:
                        keep = m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                        break;
                    default:
                        keep = true;
                }
                if (keep) {
                    matching.add(m);
                }
            }
            int from = (int) Math.max(0, Math.min(nextSeq, matching.size()));
            int to = Math.min(matching.size(), from + MEMBER_PAGE);
            List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
            for (int i = from; i < to; i++) {
                page.add(memberSnapshot(matching.get(i)));
            }
            result = new V2TIMGroupMemberInfoResult(to >= matching.size() ? 0 : to, page);
        }
        ok(cb, result);
    }

    void membersInfo(String groupID, List<String> userIDs, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> cb) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (this) {
            if (myMembership(groupID, cb) == null) {
                return;
            }
            Group g = groups.get(groupID);
            if (userIDs != null) {
                for (String id : userIDs) {
                    Member m = id == null ? null : g.members.get(id);
                    if (m != null) {
                        list.add(memberSnapshot(m));
                    }
                }
            }
        }
        ok(cb, list);
    }

    void kick(String groupID, List<String> userIDs, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> cb) {
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        synchronized (this) {
            Member me = myMembership(groupID, cb);
            if (me == null) {
                return;
            }
            if (me.role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                fail(cb, ERR_SVR_GROUP_PERMISSION_DENY, "only the owner or an admin may remove members");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(cb, ERR_INVALID_PARAMETERS, "memberList is empty");
                return;
            }
            Group g = groups.get(groupID);
            for (String id : userIDs) {
                Member m = id == null ? null : g.members.get(id);
                if (m == null) {
                    results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
                } else if (m.role >= me.role) {
                    results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
                } else {
                    g.members.remove(id);
                    results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                }
            }
        }
        ok(cb, results);
    }
}
