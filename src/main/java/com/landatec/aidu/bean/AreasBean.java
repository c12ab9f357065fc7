/*
 * Holds a code and a list of regions with their cities, where a region can be marked selected and
 * a city can carry its region's name.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class AreasBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * select starts false, as every boolean field does, until setSelect changes it.
         */
        private boolean select;
        private List<CitiesBean> cities;
        private String name;

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public String getName() {
            return name;
        }

        /**
         * Only CitiesBean is Serializable here, so a single city can be serialized without its
         * region; parent_name is its one writable field.
         */
        public static class CitiesBean implements Serializable {

            private String parent_name;
            private String name;
            private String id;

            public String getParent_name() {
                return parent_name;
            }

            public void setParent_name(String parent_name) {
                this.parent_name = parent_name;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
