/*
 * Holds one record in detail: treatment_date, a hospital with int id and name, image strings,
 * remarks, and marker readings. Remarks have a name and an int refer; readings have marker, unit,
 * an int number and an int marker_id. Unlike ListMarkersBean, the reading value here is an int,
 * and each reading also carries a marker_id.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MarkersDetailBean {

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
        private List<MarkerBean> marker;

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

        public List<MarkerBean> getMarker() {
            return marker;
        }

        public static class MarkerBean {

            private String marker;
            private String unit;
            /**
             * An int, so it cannot hold a fractional value, and its default of 0 looks the same as
             * a real zero.
             */
            private int number;
            /**
             * Links the reading to a marker by numeric id, separate from the marker name string.
             */
            private int marker_id;

            public String getMarker() {
                return marker;
            }

            public String getUnit() {
                return unit;
            }

            public int getNumber() {
                return number;
            }

            public int getMarker_id() {
                return marker_id;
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

        public static class RemarksBean {

            private String name;
            /**
             * An int with no range check here; it is 0 when never filled.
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
