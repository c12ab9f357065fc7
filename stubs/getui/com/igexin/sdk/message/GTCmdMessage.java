/*
 * Stand-in for a Getui command result (com.igexin.sdk.message.GTCmdMessage): the action it answers.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
