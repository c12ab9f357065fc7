/*
 * Holds a list of rule entries under data, each a rule String with an int status, all read only
 * through getters.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class UserRuleBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String rule;
        /**
         * status is 0 when nothing sets it.
         */
        private int status;

        public String getRule() {
            return rule;
        }

        public int getStatus() {
            return status;
        }
    }
}
