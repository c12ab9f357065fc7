/*
 * Holds one treatment record behind a code: start and end dates, stage, positions, dosage, times,
 * hospital, a response evaluation given as an int and as a name, side effects, images and remarks.
 * Every field is read-only and stays at its Java default when unfilled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RadiotherapyDetailBean {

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
        /**
         * treatment_date and treatment_end are separate strings. Nothing here parses either one or
         * checks that the end comes after the start.
         */
        private String treatment_end;
        private int stage;
        private List<PositionsBean> positions;
        /**
         * dosage and times are plain ints whose units this class does not state. Both read 0 when
         * unfilled, which cannot be told apart from a real zero.
         */
        private int dosage;
        private int times;
        private HospitalBean hospital;
        private String response_evaluation_name;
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

        public int getStage() {
            return stage;
        }

        public List<PositionsBean> getPositions() {
            return positions;
        }

        public int getDosage() {
            return dosage;
        }

        public int getTimes() {
            return times;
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

        public List<SideEffectsBean> getSide_effects() {
            return side_effects;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public static class PositionsBean {

            /**
             * Position ids are strings while the hospital id is an int, so comparing the two needs
             * a conversion.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

        /**
         * Side effects here carry name, parent_name and an int refer. The side-effect entries in
         * OperationListBean have no refer.
         */
        public static class SideEffectsBean {

            private String name;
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
