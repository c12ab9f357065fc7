/*
 * Stand-in for JVerification's login-page event callback (cn.jiguang.verifysdk.api.AuthPageEventListener).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
