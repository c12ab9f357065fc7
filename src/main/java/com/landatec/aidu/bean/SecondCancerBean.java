/*
 * Holds a code and a flat list of entries, each a title with an id kept as a string, all read
 * through getters only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class SecondCancerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
