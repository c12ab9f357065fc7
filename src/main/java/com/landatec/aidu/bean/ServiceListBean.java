/*
 * Holds a code and a list of services, each pairing an int type with a UserServicesBean carrying
 * status, price, a people limit, a unit, an id and a title. Only status has a setter, so it is the
 * one value callers can update in place after the list is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ServiceListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ServicesBean> services;

        public List<ServicesBean> getServices() {
            return services;
        }

        public static class ServicesBean {

            private UserServicesBean userServices;
            /**
             * type sits beside userServices rather than inside it, so reading both needs the outer
             * ServicesBean, not just the nested one.
             */
            private int type;

            public UserServicesBean getUserServices() {
                return userServices;
            }

            public int getType() {
                return type;
            }

            public static class UserServicesBean {

                private int status;
                /**
                 * price and limit_people are plain ints that read as 0 when never set.
                 */
                private int price;
                private int limit_people;
                private String unit;
                private int id;
                private String title;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getPrice() {
                    return price;
                }

                public int getLimit_people() {
                    return limit_people;
                }

                public String getUnit() {
                    return unit;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
