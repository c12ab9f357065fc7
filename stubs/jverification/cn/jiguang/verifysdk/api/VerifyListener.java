/*
 * Stand-in for JVerification's result callback (cn.jiguang.verifysdk.api.VerifyListener): code,
 * token (or message) and operator.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
