/*
 * Pairs a status code with an ExtrasBean payload under data.
 */
package com.landatec.aidu.bean;

public class CaseListBean {

    private int code;
    private ExtrasBean data;

    public int getCode() {
        return code;
    }

    public ExtrasBean getData() {
        return data;
    }
}
