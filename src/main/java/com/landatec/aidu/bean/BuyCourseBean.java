/*
 * Carries only a status code; getCode returns 0 if it was never filled.
 */
package com.landatec.aidu.bean;

public class BuyCourseBean {

    private int code;

    public int getCode() {
        return code;
    }
}
