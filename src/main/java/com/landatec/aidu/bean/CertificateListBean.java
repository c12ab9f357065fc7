/*
 * Models a status code and a list of certification states, each a status, a role and a failure
 * reason; it is a slimmer form of CertificateBean without timestamps.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CertificateListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private int role;
        private String failed_reason;

        public int getStatus() {
            return status;
        }

        public int getRole() {
            return role;
        }

        public String getFailed_reason() {
            return failed_reason;
        }
    }
}
