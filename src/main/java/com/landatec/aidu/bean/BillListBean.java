/*
 * Models a paged list of bill entries under a status code; each entry has a title, a creation time
 * and two money amounts, all read through getters only.
 */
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
        private int last_page;

        public List<DataBeanX> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBeanX {

            /**
             * total_money and money are ints, so they hold whole numbers only.
             */
            private int total_money;
            private String title;
            private int money;
            /**
             * created_at is a String, so any date handling needs parsing first.
             */
            private String created_at;

            public int getTotal_money() {
                return total_money;
            }

            public String getTitle() {
                return title;
            }

            public int getMoney() {
                return money;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
