/*
 * Response pairing an int code with a single ListBean, the top-level type from this package, as
 * its data.
 */
package com.landatec.aidu.bean;

public class CircleCommentChildBean {

    private int code;
    private ListBean data;

    public int getCode() {
        return code;
    }

    public ListBean getData() {
        return data;
    }
}
