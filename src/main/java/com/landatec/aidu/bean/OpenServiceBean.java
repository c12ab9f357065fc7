/*
 * Holds only a status code; when unfilled, getCode returns 0.
 */
package com.landatec.aidu.bean;

public class OpenServiceBean {

    private int code;

    public int getCode() {
        return code;
    }
}
