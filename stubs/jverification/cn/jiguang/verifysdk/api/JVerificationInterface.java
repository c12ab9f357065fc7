/*
 * Stand-in for JVerification's entry (cn.jiguang.verifysdk.api.JVerificationInterface), the
 * carrier one-click sign-in service. It cannot be reached here, so one-click login is reported
 * as not available on this device: checkVerifyEnable answers false, and loginAuth answers (on
 * the main thread) with a failure code, so the app goes on to its own phone and SMS-code login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** Result code for "one-click login is not available in this environment". */
    public static final int CODE_NOT_AVAILABLE = 2016;
    private static final String NOT_AVAILABLE = "one-click login is not available on this device";

    private static boolean sDebug;
    private static Context sContext;
    private static JVerifyUIConfig sUIConfig;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, null);
            }
        });
    }

    /** No login page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
