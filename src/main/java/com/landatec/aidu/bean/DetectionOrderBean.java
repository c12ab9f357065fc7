/*
 * Holds only the int id of an order under data, with no status code field.
 */
package com.landatec.aidu.bean;

public class DetectionOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
