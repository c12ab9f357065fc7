/*
 * Holds a code and a data object with fromAccount and name strings, all read through getters only.
 */
package com.landatec.aidu.bean;

public class SubmitFreeMedinice {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fromAccount;
        private String name;

        public String getFromAccount() {
            return fromAccount;
        }

        public String getName() {
            return name;
        }
    }
}
