/*
 * Holds the reply to creating an order under a status code: the order's id, title, expiry time and
 * status. All four are kept as Strings, so any parsing of the expiry time or status is left to the
 * caller.
 */
package com.landatec.aidu.bean;

public class CreateDieOrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String expired_at;
        private String order_status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
