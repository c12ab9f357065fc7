/*
 * Holds the reply to creating an order under a status code: an int id and price, plus title, trade
 * number and user id as Strings. Unlike CreateDieOrderBean, the id here is an int, while
 * out_trade_no is a separate String.
 */
package com.landatec.aidu.bean;

public class CreateQuestionOrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int price;
        private String title;
        private String out_trade_no;
        private String user_id;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
