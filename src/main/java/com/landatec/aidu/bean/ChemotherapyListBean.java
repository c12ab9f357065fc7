/*
 * Models a paged list of treatment summaries under a status code, the page object carrying the
 * records and last_page. Each record is a lighter form of a ChemotherapyDetailBean entry: it adds
 * an id but drops the end date, hospital, evaluation code, medicine id and refer fields. Nested
 * types are declared again here rather than shared, so a change to one bean does not carry to the
 * other.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ChemotherapyListBean {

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
        /**
         * last_page reads 0 when the source omits it.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            /**
             * id is an int and reads 0 when absent; the detail bean has no such field.
             */
            private int id;
            private String treatment_date;
            private List<TreatmentBean> treatment;
            private int treatment_times;
            private String response_evaluation_name;
            private List<Side_effectsBean> side_effects;
            private List<RemarksBean> remarks;
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<TreatmentBean> getTreatment() {
                return treatment;
            }

            public int getTreatment_times() {
                return treatment_times;
            }

            public String getResponse_evaluation_name() {
                return response_evaluation_name;
            }

            public List<Side_effectsBean> getSide_effects() {
                return side_effects;
            }

            public List<RemarksBean> getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
            }

            public static class TreatmentBean {

                private String medicine;
                /**
                 * dosage is a String, so a value such as 1.5 keeps its written form rather than
                 * being converted.
                 */
                private String dosage;
                private String unit;

                public String getMedicine() {
                    return medicine;
                }

                public String getDosage() {
                    return dosage;
                }

                public String getUnit() {
                    return unit;
                }
            }

            public static class Side_effectsBean {

                private String parent_name;
                private String name;

                public String getParent_name() {
                    return parent_name;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Remarks keep only a name here, with no refer field.
             */
            public static class RemarksBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
