/*
 * Shared app-wide values kept as mutable public statics: a scroll flag, a push app key and two
 * integer request codes.
 */
package com.landatec.aidu.constant;

/**
 * <p>
 * Description:请求码
 * </p>
 */
public class ActivityRequestCode {
    public static boolean scrollType = true;
    /**
     * 极光appkey
     */
    public static String JGAppKey="YOUR_JPUSH_APP_KEY";
    /**
     * 充值界面
     */
    public static int PayClassActivity = 100;
    /**
     * 课程详情
     */
    public static int BroadCastDetail = 101;
}
