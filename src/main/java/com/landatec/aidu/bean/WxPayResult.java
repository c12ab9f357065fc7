/*
 * Holds a result string, an int code and an error message, set once by the constructor; getters
 * expose result and errMsg.
 */
package com.landatec.aidu.bean;

public class WxPayResult {

    private String result;
    private int code;
    private String errMsg;

    public WxPayResult(String result, int code, String errMsg) {
        this.result = result;
        this.code = code;
        this.errMsg = errMsg;
    }

    public String getResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
