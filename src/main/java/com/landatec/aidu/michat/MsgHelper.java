package com.landatec.aidu.michat;

import java.util.Random;

public class MsgHelper {
    /**
     * Five random characters plus "-", chosen once when the class loads and shared by every ID
     * from this process.
     */
    private static String sIDPrefix = randomString(5) + "-";
    private static long   id        = 0;

    /**
     * 生成消息ID：随机前缀加当前时间戳
     */
    public static synchronized String nextID() {
        // An ID is the prefix followed by the current epoch milliseconds, moved past the last
        // value issued when needed, for example "aB3x9-" plus the millisecond count.
        long now = System.currentTimeMillis();
        if (now <= id) {
            now = id + 1;
        }
        id = now;
        return sIDPrefix + now;
    }

    public static String randomString(int length) {
        // A length of zero or less returns null, not an empty string.
        if (length < 1) {
            return null;
        }
        Random       randGen  = new Random();
        StringBuffer randBuff = new StringBuffer();
        // 72 characters with the digits listed twice, so each digit is drawn twice as often as
        // each letter.
        String       str      = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < length; i++) {
            int pos = randGen.nextInt(str.length());
            randBuff.append(str.charAt(pos));
        }
        return randBuff.toString();
    }
}
