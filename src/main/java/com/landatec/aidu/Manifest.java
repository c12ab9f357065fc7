/*
 * Holds the app's custom permission names as compile-time String constants, grouped in a nested
 * class so code can refer to them by field instead of repeating the literal text.
 */
package com.landatec.aidu;

public final class Manifest {
    /**
     * Every value is a static final String, so code that references one inlines the literal at
     * compile time and needs recompiling after a change here.
     */
    public static final class permission {
        public static final String aidu = "getui.permission.GetuiService.com.landatec.aidu";
        public static final String C2D_MESSAGE = "com.landatec.aidu.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.landatec.aidu.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.landatec.aidu.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.landatec.aidu.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.landatec.aidu.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.landatec.aidu.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.landatec.aidu.permission.PUSH_WRITE_PROVIDER";
    }
}
