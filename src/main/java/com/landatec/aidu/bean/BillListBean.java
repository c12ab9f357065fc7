package com.landatec.aidu.bean;

import java.util.List;

public class BillListBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {

            private int total_money;

            public int getTotal_money() {
                return total_money;
            }
        }
    }
}
