/*
 * Stand-in for a Xiaomi MIMC user session (com.xiaomi.mimc.MIMCUser), the older chat stack. No MIMC
 * server is reachable; the session lives in the process: it gets a uuid, goes online on login,
 * and keeps the unlimited groups (topics) it has joined. Messages are stored and delivered by
 * the app's own michat.UserManager.
 */
package com.xiaomi.mimc;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class MIMCUser {
    private static final Random RANDOM = new Random();
    private static long sPacketCounter;

    private final long appId;
    private final String appAccount;
    private final long uuid;
    private final Set<Long> topics = new LinkedHashSet<>();
    private boolean online;
    private boolean destroyed;

    private MIMCUser(long appId, String appAccount) {
        this.appId = appId;
        this.appAccount = appAccount;
        this.uuid = (RANDOM.nextLong() & Long.MAX_VALUE) | 1L;
    }

    /** A new session for appAccount; null when the account is empty. */
    public static MIMCUser newInstance(long appId, String appAccount, String cachePath) {
        if (appAccount == null || appAccount.isEmpty()) {
            return null;
        }
        return new MIMCUser(appId, appAccount);
    }

    public synchronized boolean login() {
        if (destroyed) {
            return false;
        }
        online = true;
        return true;
    }

    public synchronized boolean logout() {
        online = false;
        return true;
    }

    public synchronized void destroy() {
        online = false;
        destroyed = true;
        topics.clear();
    }

    public long getUuid() {
        return uuid;
    }

    private static synchronized String nextPacketId() {
        return "mimc-" + (++sPacketCounter);
    }

    /** Joins topic topicId (its number as text); returns the request's packet id, or null after destroy. */
    public synchronized String joinUnlimitedGroup(String topicId, Object context) {
        if (destroyed) {
            return null;
        }
        topics.add(Long.parseLong(topicId));
        return nextPacketId();
    }

    public synchronized String quitUnlimitedGroup(long topicId, Object context) {
        if (destroyed) {
            return null;
        }
        topics.remove(topicId);
        return nextPacketId();
    }
}
