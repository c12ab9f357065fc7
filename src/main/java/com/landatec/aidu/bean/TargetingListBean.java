/*
 * Holds a code and one page of treatment records with last_page, each record carrying an id, start
 * and end date strings, medicines, a response evaluation name, side effects, remarks and images.
 * Its nested types mirror those in TargetingDetailBean but are separate classes with fewer fields:
 * no medicine_id, no refer and no int response evaluation. Objects of one type therefore cannot be
 * passed where the other is expected, and copying between them means mapping each field by hand.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TargetingListBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * last_page is kept apart from data and reads as 0 when never set, so a caller using it as
         * a page bound must handle that zero.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * id is the only identifier on a record here, while TargetingDetailBean.DataBean has
             * no id at all.
             */
            private int id;
            private String treatment_end;
            private String treatment_date;
            private List<TreatmentBean> treatment;
            private String response_evaluation_name;
            private List<SideEffectsBean> side_effects;
            private List<RemarksBean> remarks;
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getTreatment_end() {
                return treatment_end;
            }

            public String getTreatment_date() {
                return treatment_date;
            }

            public List<TreatmentBean> getTreatment() {
                return treatment;
            }

            public String getResponse_evaluation_name() {
                return response_evaluation_name;
            }

            public List<SideEffectsBean> getSide_effects() {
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
                private String dosage;
                private String unit;
                private String period_time;
                private String period_unit;
                private String take_time;

                public String getMedicine() {
                    return medicine;
                }

                public String getDosage() {
                    return dosage;
                }

                public String getUnit() {
                    return unit;
                }

                public String getPeriod_time() {
                    return period_time;
                }

                public String getPeriod_unit() {
                    return period_unit;
                }

                public String getTake_time() {
                    return take_time;
                }
            }

            public static class SideEffectsBean {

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
             * RemarksBean here holds only a name, while the detail variant also holds refer.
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
