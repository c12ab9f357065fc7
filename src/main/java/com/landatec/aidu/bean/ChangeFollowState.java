/*
 * Pairs a status code with a String payload under data rather than an object.
 */
package com.landatec.aidu.bean;

public class ChangeFollowState {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
