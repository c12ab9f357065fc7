/*
 * Holds a status code and a single String payload.
 */
package com.landatec.aidu.bean;

public class DataStateBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
