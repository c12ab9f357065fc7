/*
 * Stand-in for Xiaomi MIMC's real-time call data kinds (com.xiaomi.mimc.data.RtsDataType).
 */
package com.xiaomi.mimc.data;

public enum RtsDataType {
    AUDIO,
    VIDEO
}
