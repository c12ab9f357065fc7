/*
 * Stand-in for JMessage's basic result callback (cn.jpush.im.api.BasicCallback): response code (0 is
 * success) and message.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
