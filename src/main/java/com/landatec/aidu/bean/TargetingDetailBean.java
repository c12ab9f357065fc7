/*
 * Holds a code and a list of treatment records, each with start and end dates as strings,
 * medicines taken, a response evaluation as both an int and a name, side effects, image addresses
 * and remarks. Nested types group the per-medicine dosing details, the named side effects and the
 * remarks, the last two each with an int refer. Every field has only a getter, so nothing here can
 * change a record after the bean is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TargetingDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String treatment_date;
        private String treatment_end;
        private List<TreatmentBean> treatment;
        private String response_evaluation_name;
        /**
         * response_evaluation and response_evaluation_name are stored separately, so nothing here
         * keeps the int and its name consistent with each other.
         */
        private int response_evaluation;
        private List<SideEffectsBean> side_effects;
        private List<String> images;
        private List<RemarksBean> remarks;

        public String getTreatment_date() {
            return treatment_date;
        }

        public String getTreatment_end() {
            return treatment_end;
        }

        public List<TreatmentBean> getTreatment() {
            return treatment;
        }

        public String getResponse_evaluation_name() {
            return response_evaluation_name;
        }

        public int getResponse_evaluation() {
            return response_evaluation;
        }

        public List<SideEffectsBean> getSide_effects() {
            return side_effects;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public static class TreatmentBean {

            /**
             * Every dosing value, including medicine_id, dosage and period_time, is a string, so
             * numeric use such as adding up doses needs parsing first.
             */
            private String medicine_id;
            private String medicine;
            private String unit;
            private String dosage;
            private String period_time;
            private String period_unit;
            private String take_time;

            public String getMedicine_id() {
                return medicine_id;
            }

            public String getMedicine() {
                return medicine;
            }

            public String getUnit() {
                return unit;
            }

            public String getDosage() {
                return dosage;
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

            private String name;
            /**
             * refer is an int whose meaning is not defined in this file; SideEffectsBean adds
             * parent_name on top of the name and refer that RemarksBean also has.
             */
            private int refer;
            private String parent_name;

            public String getName() {
                return name;
            }

            public int getRefer() {
                return refer;
            }

            public String getParent_name() {
                return parent_name;
            }
        }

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
