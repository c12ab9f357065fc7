/*
 * Holds a chat user's avatar, name, id and account, all set once by the constructor; only id and
 * account have getters.
 */
package com.landatec.aidu.bean;

public class ChatUserBean {

    private String avatar;
    private String name;
    private String id;
    private String account;

    public ChatUserBean(String avatar, String name, String id, String account) {
        this.avatar = avatar;
        this.name = name;
        this.id = id;
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }
}
