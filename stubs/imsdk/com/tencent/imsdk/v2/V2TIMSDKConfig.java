/*
 * Stand-in for the Tencent IM SDK start-up options (com.tencent.imsdk.v2.V2TIMSDKConfig). The
 * in-process IM server only keeps the log level.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;
    public static final int V2TIM_LOG_INFO = 4;
    public static final int V2TIM_LOG_WARN = 5;
    public static final int V2TIM_LOG_ERROR = 6;

    private int logLevel = V2TIM_LOG_INFO;

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    int getLogLevel() {
        return logLevel;
    }
}
