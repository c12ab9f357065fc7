/*
 * Read-only shape: a top-level int code plus a nested DataBean with an order string and an int
 * order id, all exposed only through getters.
 */
package com.landatec.aidu.bean;

public class ZFBOrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_string;
        private int order_id;

        public String getOrder_string() {
            return order_string;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
