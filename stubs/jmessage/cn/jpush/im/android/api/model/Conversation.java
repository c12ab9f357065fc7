/*
 * Stand-in for a JMessage one-to-one conversation (cn.jpush.im.android.api.model.Conversation) of
 * the logged-in user, kept by the in-process store (MessageStore).
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    final String owner;
    final String targetName;
    final List<Message> messages = new ArrayList<>();
    int unreadCount;

    Conversation(String owner, String targetName) {
        this.owner = owner;
        this.targetName = targetName;
    }

    /** The logged-in user's conversation with userName, created if new; null while logged out. */
    public static Conversation createSingleConversation(String userName) {
        return MessageStore.get().conversation(userName, true);
    }

    /** Oldest first; a copy. */
    public List<Message> getAllMessage() {
        synchronized (MessageStore.get()) {
            return new ArrayList<>(messages);
        }
    }

    public void resetUnreadCount() {
        synchronized (MessageStore.get()) {
            unreadCount = 0;
        }
    }
}
