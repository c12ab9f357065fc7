/*
 * Holds a code and a list of regions, each with a name, an id and its cities as name and id pairs,
 * all read-only. Ids are strings throughout.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class AreaBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<CitiesBean> cities;
        private String id;

        public String getName() {
            return name;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public String getId() {
            return id;
        }

        public static class CitiesBean {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            /**
             * ChildBean declares no members, so an instance carries no data.
             */
            public static class ChildBean {

            }
        }
    }
}
