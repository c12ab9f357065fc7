/*
 * Stand-in for a Xiaomi push command result (com.xiaomi.mipush.sdk.MiPushCommandMessage): the
 * result code and the arguments (for "register", the regId).
 */
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {
    private final long resultCode;
    private final List<String> commandArguments = new ArrayList<>();

    MiPushCommandMessage(long resultCode, String argument) {
        this.resultCode = resultCode;
        commandArguments.add(argument);
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
