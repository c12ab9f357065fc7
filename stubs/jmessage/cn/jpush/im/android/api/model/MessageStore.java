/*
 * Part of the stand-in for JMessage (cn.jpush.im.android.api): the in-process IM server in place of
 * Jiguang's. Accounts are made on first login (a later login must give the same password), one
 * user is logged in at a time, and a sent one-to-one message is stored, timed and put in both
 * users' conversations (unread for the receiver unless he is in that conversation). When the
 * logged-in user is the receiver, the registered event receivers get a MessageEvent through
 * their onEventMainThread(MessageEvent) or onEvent(MessageEvent) method, on the main thread.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;

public final class MessageStore {
    public static final int ERROR_INVALID_PARAMETERS = 871301;
    public static final int ERROR_WRONG_PASSWORD = 801004;

    private static final MessageStore INSTANCE = new MessageStore();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    private UserInfo me;
    private String enteredTarget;

    private MessageStore() {
    }

    public static MessageStore get() {
        return INSTANCE;
    }

    public synchronized int login(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return ERROR_INVALID_PARAMETERS;
        }
        String known = passwords.get(userName);
        if (known != null && !known.equals(password)) {
            return ERROR_WRONG_PASSWORD;
        }
        passwords.put(userName, password);
        me = new UserInfo(userName);
        return 0;
    }

    public synchronized UserInfo myInfo() {
        return me;
    }

    synchronized Conversation conversation(String owner, String target, boolean create) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) {
                return null;
            }
            map = new HashMap<>();
            conversations.put(owner, map);
        }
        Conversation c = map.get(target);
        if (c == null && create) {
            c = new Conversation(owner, target);
            map.put(target, c);
        }
        return c;
    }

    public synchronized Conversation conversation(String target, boolean create) {
        if (me == null || TextUtils.isEmpty(target)) {
            return null;
        }
        return conversation(me.getUserName(), target, create);
    }

    public synchronized void enter(String target) {
        enteredTarget = target;
        Conversation c = conversation(target, false);
        if (c != null) {
            c.unreadCount = 0;
        }
    }

    public synchronized void exit() {
        enteredTarget = null;
    }

    /** A message from the logged-in user to target, not sent yet; null while logged out. */
    public synchronized Message create(String target, MessageContent content) {
        if (me == null || TextUtils.isEmpty(target) || content == null) {
            return null;
        }
        return new Message(content, me, target);
    }

    public void send(final Message message) {
        boolean deliver;
        synchronized (this) {
            if (message == null || message.sent || me == null) {
                return;
            }
            message.sent = true;
            message.createTime = System.currentTimeMillis();
            String from = message.fromUser.getUserName();
            String to = message.targetName;
            conversation(from, to, true).messages.add(message);
            if (!from.equals(to)) {
                Conversation theirs = conversation(to, from, true);
                theirs.messages.add(message);
                boolean watching = me.getUserName().equals(to) && from.equals(enteredTarget);
                if (!watching) {
                    theirs.unreadCount++;
                }
            }
            deliver = me.getUserName().equals(to) && !from.equals(to);
        }
        if (deliver) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MessageEvent event = new MessageEvent(message);
                    for (Object receiver : receivers) {
                        dispatch(receiver, event);
                    }
                }
            });
        }
    }

    private static void dispatch(Object receiver, MessageEvent event) {
        for (String name : new String[]{"onEventMainThread", "onEvent"}) {
            try {
                Method m = receiver.getClass().getMethod(name, MessageEvent.class);
                m.invoke(receiver, event);
                return;
            } catch (NoSuchMethodException ignored) {
                // try the next name
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    public void register(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        receivers.remove(receiver);
    }
}
