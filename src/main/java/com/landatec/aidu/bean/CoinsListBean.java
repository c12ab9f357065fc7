/*
 * Response with an int code and a list of entries, each pairing an int price with an int id; all
 * values are read-only here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CoinsListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int price;
        private int id;

        public int getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }
    }
}
