/*
 * Holds a code and a list of strings; the list reads null until set.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ReasonListBean {

    private List<String> data;
    private int code;

    public List<String> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
