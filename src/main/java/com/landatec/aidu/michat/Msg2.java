/*
 * Read-only form of the message JSON that keeps content as a string and adds the recipient. With
 * getters only, a parser must write the private fields directly, and any key missing from the JSON
 * leaves its field null or 0.
 */
package com.landatec.aidu.michat;

public class Msg2 {

    private String content;
    private String msgType;
    private FromUserBean fromUser;
    private ToUserBean toUser;
    private long timestamp;

    public String getContent() {
        return content;
    }

    public String getMsgType() {
        return msgType;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public ToUserBean getToUser() {
        return toUser;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class FromUserBean {

        private String id;
        private String name;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Null when the payload has no toUser key, which UserManager leaves out when no recipient is
     * given.
     */
    public static class ToUserBean {

        private String name;
        private String avatar;
        private String id;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }
    }
}
