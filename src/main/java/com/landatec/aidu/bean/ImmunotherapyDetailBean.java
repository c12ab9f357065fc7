/*
 * Holds one immunotherapy record: a status code and a single DataBean, not a list. The record
 * holds dates, treatment drugs and doses, a hospital, a response rating, side effects, images and
 * remarks. All values are read-only and stay 0 or null when not filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ImmunotherapyDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Start and end dates are kept as unparsed strings, so date comparisons need parsing
         * first.
         */
        private String treatment_date;
        private String treatment_end;
        private List<TreatmentBean> treatment;
        private int treatment_times;
        /**
         * Inside DataBean, the name HospitalBean resolves to the nested class below, not the
         * top-level HospitalBean in this package. The two types are not interchangeable.
         */
        private HospitalBean hospital;
        private String response_evaluation_name;
        /**
         * The int rating and its display name are stored side by side, and this class does not
         * check that they agree.
         */
        private int response_evaluation;
        private List<Side_effectsBean> side_effects;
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

        public int getTreatment_times() {
            return treatment_times;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public String getResponse_evaluation_name() {
            return response_evaluation_name;
        }

        public int getResponse_evaluation() {
            return response_evaluation;
        }

        public List<Side_effectsBean> getSide_effects() {
            return side_effects;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public static class TreatmentBean {

            private int medicine_id;
            private String medicine;
            private String unit;
            /**
             * dosage is an int, so only whole amounts fit. unit is a separate string that gives
             * the number its meaning.
             */
            private int dosage;

            public int getMedicine_id() {
                return medicine_id;
            }

            public String getMedicine() {
                return medicine;
            }

            public String getUnit() {
                return unit;
            }

            public int getDosage() {
                return dosage;
            }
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

        public static class Side_effectsBean {

            private String name;
            /**
             * refer is an int that defaults to 0 when absent. Side effects also carry a
             * parent_name, which remarks do not.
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
