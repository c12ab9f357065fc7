/*
 * Holds only the status code of a reply; there is no payload.
 */
package com.landatec.aidu.bean;

public class DeleteAnswerBean {

    private int code;

    public int getCode() {
        return code;
    }
}
