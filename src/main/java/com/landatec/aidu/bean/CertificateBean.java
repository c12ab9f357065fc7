/*
 * Models a list of certification records with no status code, each with a role, a status, creation
 * and approval timestamps and a failure reason. Both classes implement Serializable so records can
 * be written out with Java serialization.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class CertificateBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int role;
        private int status;
        private String created_at;
        private String approval_at;
        private String failed_reason;

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getApproval_at() {
            return approval_at;
        }

        public String getFailed_reason() {
            return failed_reason;
        }
    }
}
