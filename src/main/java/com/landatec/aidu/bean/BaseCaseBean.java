/*
 * Models one case's base record under a status code: clinical, cancer_type, is_treated and id,
 * each with a getter only.
 */
package com.landatec.aidu.bean;

public class BaseCaseBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * clinical is a String here; CaseDetailBean reads a field of the same name as an int.
         */
        private String clinical;
        private String cancer_type;
        private int is_treated;
        private int id;

        public String getClinical() {
            return clinical;
        }

        public String getCancer_type() {
            return cancer_type;
        }

        public int getIs_treated() {
            return is_treated;
        }

        public int getId() {
            return id;
        }
    }
}
