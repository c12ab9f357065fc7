/*
 * Holds a doctor's home page under a status code. DataBean brings together the DoctorBean profile,
 * a UserBean holding only a role number, and a list of OrderBean entries holding only an order
 * status. The doctor profile keeps a list of ServicesBean offers; each offer has price, unit,
 * type, a free-period window, limits on clinical stage, cancer type and treatment, a status and a
 * remaining count. ServicesBean is Serializable and its price has a setter, so one offer can be
 * handed on and its price changed without touching the rest of the page.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorHomePageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DoctorBean doctor;
        private UserBean user;
        private List<OrderBean> order;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public UserBean getUser() {
            return user;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public static class DoctorBean {

            private String cover;
            private String name;
            private String title;
            private String office;
            private String hospital;
            /**
             * service_orders is a String, not a number, so any counting or arithmetic needs
             * parsing first.
             */
            private String service_orders;
            private String strong_point;
            private String intro;
            private List<ServicesBean> services;
            private String share_url;
            /**
             * user_id is a String here, apart from the int ids used elsewhere in this data.
             */
            private String user_id;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getOffice() {
                return office;
            }

            public String getHospital() {
                return hospital;
            }

            public String getService_orders() {
                return service_orders;
            }

            public String getStrong_point() {
                return strong_point;
            }

            public String getIntro() {
                return intro;
            }

            public List<ServicesBean> getServices() {
                return services;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getUser_id() {
                return user_id;
            }

            /**
             * Serializable covers every field here, since all of them are ints or Strings.
             */
            public static class ServicesBean implements Serializable {

                private String icon;
                private int price;
                private String unit;
                private String title;
                private int type;
                private int id;
                /**
                 * free_status, free_start and free_end describe a free period. The start and end
                 * are kept as Strings, and the class does not check that they agree with the
                 * status.
                 */
                private int free_status;
                private String free_start;
                private String free_end;
                /**
                 * The limits mix types: the clinical and cancer-type limits are Strings, while
                 * treated_limit is an int. None of them is checked here.
                 */
                private String clinical_limit;
                private String cancer_type_limit;
                private int treated_limit;
                private String description;
                private int status;
                /**
                 * remainder is an int count; nothing in this class bounds it or ties it to status.
                 */
                private int remainder;

                public String getIcon() {
                    return icon;
                }

                public int getPrice() {
                    return price;
                }

                /**
                 * The only setter in the class. It overwrites the price on a loaded offer and has
                 * no range check, so any int is kept.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                public String getUnit() {
                    return unit;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public int getId() {
                    return id;
                }

                public int getFree_status() {
                    return free_status;
                }

                public String getFree_start() {
                    return free_start;
                }

                public String getFree_end() {
                    return free_end;
                }

                public String getClinical_limit() {
                    return clinical_limit;
                }

                public String getCancer_type_limit() {
                    return cancer_type_limit;
                }

                public int getTreated_limit() {
                    return treated_limit;
                }

                public String getDescription() {
                    return description;
                }

                public int getStatus() {
                    return status;
                }

                public int getRemainder() {
                    return remainder;
                }
            }
        }

        public static class UserBean {

            private int role;

            public int getRole() {
                return role;
            }
        }

        public static class OrderBean {

            private int order_status;

            public int getOrder_status() {
                return order_status;
            }
        }
    }
}
