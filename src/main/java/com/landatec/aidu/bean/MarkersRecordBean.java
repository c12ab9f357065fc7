/*
 * Holds a status code and a list of rows, each with a marker name, a marker id, a number and a
 * unit. No setters exist, so fields keep their defaults unless filled reflectively.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MarkersRecordBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held list itself, not a copy, or null if it was never filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String marker;
        private int marker_id;
        private int number;
        private String unit;

        public String getMarker() {
            return marker;
        }

        public int getMarker_id() {
            return marker_id;
        }

        public int getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }
    }
}
