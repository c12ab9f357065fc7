/*
 * Order response: an int code wrapping one DataBean with a title, an int price, an out_trade_no
 * string and the user id, all read-only through getters.
 */
package com.landatec.aidu.bean;

public class CoinsOrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private int price;
        /**
         * Held as a String, so it keeps any leading zeros or letters unchanged.
         */
        private String out_trade_no;
        private String user_id;

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
