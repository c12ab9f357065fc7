/*
 * Stand-in for JVerification's one-click login options (cn.jiguang.verifysdk.api.LoginSettings).
 */
package cn.jiguang.verifysdk.api;

/**
 * Values are only stored here. This stub's loginAuth ignores its settings, unlike JVerification's.
 */
public class LoginSettings {
    private boolean autoFinish = true;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /** Milliseconds. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
