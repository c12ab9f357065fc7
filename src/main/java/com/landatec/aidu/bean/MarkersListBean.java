/*
 * Holds a list of marker entries directly under data, with no paging. Each entry has short_title,
 * int id, int unit_num, unit and title. DataBean is Serializable so a single entry can be written
 * out on its own; the outer bean is not.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class MarkersListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has setters for every field except title, so an entry can be built or edited in place, with
     * title staying null.
     */
    public static class DataBean implements Serializable {

        private String short_title;
        private int id;
        private int unit_num;
        private String unit;
        private String title;

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(int unit_num) {
            this.unit_num = unit_num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getTitle() {
            return title;
        }
    }
}
