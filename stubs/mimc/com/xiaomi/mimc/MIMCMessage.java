/*
 * Stand-in for the Xiaomi MIMC type com.xiaomi.mimc.MIMCMessage; the app only names it in callbacks that
 * nothing calls without a MIMC server.
 */
package com.xiaomi.mimc;

public class MIMCMessage {
}
