/*
 * Holds only an int code, read with getCode; it is 0 until filled.
 */
package com.landatec.aidu.bean;

public class JoinGroupBean {

    private int code;

    public int getCode() {
        return code;
    }
}
