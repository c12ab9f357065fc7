/*
 * Holds a list of name and int id pairs with no code field; every value is read only through
 * getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class SelectCancerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
