/*
 * Read-only holder of an int code and a String data.
 */
package com.landatec.aidu.bean;

public class CircleLikeBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
