/*
 * Holds one record behind a code: a date, a PDF string and name, a hospital, image strings,
 * remarks, and a cancer type given both as an int and as a name string. Nothing here ties
 * cancer_type to cancer_type_name, so the two may disagree. All fields are read-only and stay at
 * Java defaults when unfilled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PathologicalDetailBean {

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
        /**
         * getHospital() returns null when the record has no hospital, and chaining getName() on
         * that throws NullPointerException.
         */
        private HospitalBean hospital;
        private List<String> images;
        private List<RemarksBean> remarks;
        private String cancer_type_name;
        private int cancer_type;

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

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public String getCancer_type_name() {
            return cancer_type_name;
        }

        public int getCancer_type() {
            return cancer_type;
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
         * These remarks have a name plus an int refer, while PathologicalListBean's remarks have a
         * name only.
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
