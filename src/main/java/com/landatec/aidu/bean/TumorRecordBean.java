/*
 * Wraps one page of treatment records, with the list in data.data and the paging value in
 * data.last_page. Each record holds an id, treatment_date, remark and a list of TumorBean entries.
 * Each TumorBean has position, length, width and word_id, all Strings.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TumorRecordBean {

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
         * Declared as Integer rather than int, so it is null when absent, and unboxing it into an
         * int then throws NullPointerException; check for null first.
         */
        private Integer last_page;

        public List<DataBean2> getData() {
            return data;
        }

        public Integer getLast_page() {
            return last_page;
        }

        public static class DataBean2 {

            private int id;
            private String treatment_date;
            private List<TumorBean> tumor;
            private String remark;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<TumorBean> getTumor() {
                return tumor;
            }

            public String getRemark() {
                return remark;
            }

            public static class TumorBean {

                private String position;
                /**
                 * length and width are Strings, so sizes need parsing before any arithmetic.
                 */
                private String length;
                private String width;
                private String word_id;

                public String getPosition() {
                    return position;
                }

                public String getLength() {
                    return length;
                }

                public String getWidth() {
                    return width;
                }

                public String getWord_id() {
                    return word_id;
                }
            }
        }
    }
}
