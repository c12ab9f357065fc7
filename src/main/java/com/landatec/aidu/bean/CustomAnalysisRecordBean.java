package com.landatec.aidu.bean;

import java.util.List;

public class CustomAnalysisRecordBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean2> data;
        private Integer last_page;

        public List<DataBean2> getData() {
            return data;
        }

        public Integer getLast_page() {
            return last_page;
        }

        public static class DataBean2 {

            private String id;
            private String treatment_date;
            private String value;

            public String getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
