/*
 * Holds a status code and a nested data value typed as Object, so callers must check and cast it
 * before use.
 */
package com.landatec.aidu.bean;

public class DynamicCommonBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Object data;

        public Object getData() {
            return data;
        }
    }
}
