/*
 * UserManager builds it by parsing a decoded payload with fastjson's SupportNonPublicField
 * feature, which lets the parser fill timestamp and FromUserBean.account even though they have no
 * setters. There are no checks, so a key missing from the JSON leaves its field null or 0.
 */
package com.landatec.aidu.michat;

/**
 * A chat message payload as JSON: content is the message bytes (Base64 in the JSON), msgType "text" or a
 * file type, and the sending user.
 */
public class Msg {

    /**
     * Raw decoded bytes, not text; the reader must turn a text message into a string.
     */
    private byte[] content;
    /**
     * Milliseconds, since UserManager writes System.currentTimeMillis() into the payload.
     */
    private long timestamp;
    private String msgType;
    private FromUserBean fromUser;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(FromUserBean fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * The sender as serialized from a ChatUserBean; only the keys whose names match these fields
     * are filled.
     */
    public static class FromUserBean {

        private String avatar;
        private String name;
        private String account;
        private String id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
