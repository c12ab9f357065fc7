/*
 * Carries only an int code, read through its getter.
 */
package com.landatec.aidu.bean;

public class SubmitAdviceBean {

    private int code;

    public int getCode() {
        return code;
    }
}
