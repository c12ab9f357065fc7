/*
 * Wraps a status code and a KnowledgeCancersBean list nested one object down under data.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CancerEncyclopediaBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<KnowledgeCancersBean> data;

        public List<KnowledgeCancersBean> getData() {
            return data;
        }
    }
}
