/*
 * Holds one page of records behind a code: data carries the entry list and last_page. Each entry
 * has an id, a date, remark names, image strings, a PDF string and name, a hospital and a cancer
 * type name. Unlike PathologicalDetailBean, an entry has no int cancer_type and its hospital has
 * no id.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PathologicalListBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private int id;
            private String treatment_date;
            private List<RemarksBean> remarks;
            private List<String> images;
            private String pdf;
            private String pdf_name;
            /**
             * This field is null when not filled, and getHospital().getName() then throws
             * NullPointerException.
             */
            private HospitalBean hospital;
            private String cancer_type_name;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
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

            public String getCancer_type_name() {
                return cancer_type_name;
            }

            public static class RemarksBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * This class is separate from PathologicalDetailBean.DataBean.HospitalBean and holds
             * only the name. Objects of the two cannot be used in place of each other, even though
             * both expose getName.
             */
            public static class HospitalBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
