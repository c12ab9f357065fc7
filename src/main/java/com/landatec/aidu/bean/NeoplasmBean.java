/*
 * Holds a code and one DataBean record with a treatment date, a HospitalBean (id and name), image
 * strings and RemarksBean entries (name and refer). The record also has a position and position
 * name, width, height, a check_type int and T, N and M stage strings. All fields are read-only
 * here, so unfilled lists and objects stay null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class NeoplasmBean {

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
        private HospitalBean hospital;
        private List<String> images;
        private List<RemarksBean> remarks;
        private String position_name;
        private String position;
        /**
         * Width and height are Strings, so any size arithmetic needs parsing first and must handle
         * empty or non-numeric text.
         */
        private String width;
        private String height;
        private int check_type;
        /**
         * The three stages are separate strings; this class does not join or check them.
         */
        private String t_stage;
        private String n_stage;
        private String m_stage;

        public String getTreatment_date() {
            return treatment_date;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<String> getImages() {
            return images;
        }

        public List<RemarksBean> getRemarks() {
            return remarks;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getPosition() {
            return position;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public int getCheck_type() {
            return check_type;
        }

        public String getT_stage() {
            return t_stage;
        }

        public String getN_stage() {
            return n_stage;
        }

        public String getM_stage() {
            return m_stage;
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

        public static class RemarksBean {

            private String name;
            /**
             * This RemarksBean has name and refer, while the RemarksBean in NeoplasmListBean has
             * only name, so the two are not interchangeable.
             */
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
