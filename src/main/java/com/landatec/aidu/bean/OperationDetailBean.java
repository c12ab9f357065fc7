/*
 * Holds a code and a list of DataBean records, each with treatment start and end dates, pdf and
 * pdf_name strings, a HospitalBean, a response_evaluation int, and three lists: side effects,
 * image strings and remarks. The list sits directly under data with no paging wrapper, unlike the
 * paged beans here. All fields are read-only, so unfilled lists stay null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class OperationDetailBean {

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
        private String pdf;
        private String pdf_name;
        private HospitalBean hospital;
        /**
         * An int, not text; this class attaches no labels to its values.
         */
        private int response_evaluation;
        private List<SideEffectsBean> side_effects;
        /**
         * images, side_effects and remarks are null, not empty, when not filled, so check each
         * before iterating.
         */
        private List<String> images;
        private List<RemarksBean> remarks;

        public String getTreatment_date() {
            return treatment_date;
        }

        public String getTreatment_end() {
            return treatment_end;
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

        public static class SideEffectsBean {

            private String name;
            /**
             * SideEffectsBean adds parent_name to the name and refer pair that RemarksBean has, so
             * the two cannot be swapped.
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
