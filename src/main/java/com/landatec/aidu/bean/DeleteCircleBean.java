/*
 * Wraps one type string. The no-argument constructor leaves it null, and the other constructor
 * sets it.
 */
package com.landatec.aidu.bean;

public class DeleteCircleBean {

    private String type;

    public DeleteCircleBean() {
    }

    public DeleteCircleBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
