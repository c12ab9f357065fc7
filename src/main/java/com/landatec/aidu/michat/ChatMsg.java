/*
 * Holds one chat message as handed to a screen: the parsed message body, its business type, the
 * sender's account and whether it came from a single chat rather than a group.
 */
package com.landatec.aidu.michat;

public class ChatMsg {

    private Msg msg;
    private String bizType;
    private String fromAccount;
    private boolean single;

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }
}
