/*
 * Holds a status code and a bare list of tag strings, with no wrapper object around the list.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HotTagsBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
