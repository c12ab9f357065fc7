/*
 * Holds a single record behind a code: its date, a PDF string and name, a hospital with an id and
 * name, an int res, image strings and remarks. Every field is read-only and stays at its Java
 * default when not filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PDL1DetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String treatment_date;
        private String pdf;
        private String pdf_name;
        private HospitalBean hospital;
        /**
         * res is a bare int whose meaning this class does not define. It reads 0 when never
         * filled.
         */
        private int res;
        private List<String> images;
        private List<RemarksBean> remarks;

        public String getTreatment_date() {
            return treatment_date;
        }

        public String getPdf() {
            return pdf;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public int getRes() {
            return res;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public static class HospitalBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * This RemarksBean adds an int refer to the name, whereas the remarks type in PDL1ListBean
         * has only a name. The two are separate classes, so one cannot be assigned to the other.
         */
        public static class RemarksBean {

            private String name;
            private int refer;

            public String getName() {
                return name;
            }

            public int getRefer() {
                return refer;
            }
        }
    }
}
