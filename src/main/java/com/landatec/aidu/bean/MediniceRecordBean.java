/*
 * Holds a status code and a list of medicine rows: name, id, unit, dosage, a period given as an
 * int plus a unit string, and a take_time int. Every field is read-only here, so unfilled ones
 * stay 0 or null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MediniceRecordBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Null until filled; the returned list is the held one, so edits made through it change this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String medicine;
        private int medicine_id;
        private String unit;
        private int dosage;
        private int period_time;
        private String period_unit;
        private int take_time;

        public String getMedicine() {
            return medicine;
        }

        public int getMedicine_id() {
            return medicine_id;
        }

        public String getUnit() {
            return unit;
        }

        public int getDosage() {
            return dosage;
        }

        public int getPeriod_time() {
            return period_time;
        }

        public String getPeriod_unit() {
            return period_unit;
        }

        public int getTake_time() {
            return take_time;
        }
    }
}
