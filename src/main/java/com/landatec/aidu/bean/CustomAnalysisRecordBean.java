/*
 * Holds one page of recorded values under a status code. DataBean gives the list of DataBean2 rows
 * and the last page number. Each row names its target both by int id and by String name, and also
 * carries a date, value, unit and remark.
 */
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
        /**
         * This is an Integer, not an int, so it is null when never filled. Unboxing it into an int
         * without a null check would throw NullPointerException.
         */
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
            private String remark;
            private int target_id;
            private String target;
            private String unit;

            public String getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public String getValue() {
                return value;
            }

            public String getRemark() {
                return remark;
            }

            public int getTarget_id() {
                return target_id;
            }

            public String getTarget() {
                return target;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
