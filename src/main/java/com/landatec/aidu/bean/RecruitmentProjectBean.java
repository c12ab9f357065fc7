/*
 * Describes one project: a code, then a wrapper holding the project and an isApplied value. The
 * project holds strings for cancer, title, description, scope and limit_people, an id, a list of
 * province names and a list of hospitals. Only a hospital's name, address and logo_url have
 * setters; its level and every other field are read-only through this class.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecruitmentProjectBean {

    private DataBeanX data;
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBeanX {

        private DataBean data;
        /**
         * isApplied is an int, not a boolean, so an unset value reads 0 and callers compare
         * numbers rather than test a flag.
         */
        private int isApplied;

        public DataBean getData() {
            return data;
        }

        public int getIsApplied() {
            return isApplied;
        }

        public static class DataBean {

            private String cancer;
            private String title;
            private String description;
            private String scope;
            /**
             * Provinces are a list of objects with one name each, not plain strings.
             */
            private List<ProvinceLimitBean> province_limit;
            /**
             * limit_people is a string, so a numeric limit must be parsed by the caller before any
             * arithmetic.
             */
            private String limit_people;
            private List<HospitalsBean> hospitals;
            private int id;

            public String getCancer() {
                return cancer;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getScope() {
                return scope;
            }

            public List<ProvinceLimitBean> getProvince_limit() {
                return province_limit;
            }

            public String getLimit_people() {
                return limit_people;
            }

            public List<HospitalsBean> getHospitals() {
                return hospitals;
            }

            public int getId() {
                return id;
            }

            public static class ProvinceLimitBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class HospitalsBean {

                private String level;
                private String name;
                private String address;
                private String logo_url;

                public String getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public void setLogo_url(String logo_url) {
                    this.logo_url = logo_url;
                }
            }
        }
    }
}
