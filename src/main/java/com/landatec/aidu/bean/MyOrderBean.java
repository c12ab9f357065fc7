/*
 * Models a page of orders: MyOrderBean holds a code and a DataBeanX, which holds last_page and a
 * list of DataBean order rows. Each row carries price, status, dates, trade number, title and
 * count, plus three nested objects: SourceBean, DoctorBean, and ExtrasBean with its ShopBean. The
 * row and all its nested types implement Serializable while the two outer layers do not, so a
 * single order can go through Java serialization but the whole page cannot. All fields are
 * read-only here.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Serializable along with every type it holds; its fields are ints, Strings and those
         * nested beans, so default serialization covers the whole row.
         */
        public static class DataBean implements Serializable {

            /**
             * The row price and SourceBean.price are separate ints; nothing in this class ties one
             * to the other.
             */
            private int price;
            /**
             * order_status holds a number while status_name holds text; this class does not map
             * one to the other, so both must be read from the filled data.
             */
            private int order_status;
            /**
             * source, doctor and extras are null when unfilled, so check each before reading
             * nested fields such as extras.getShop().getTitle().
             */
            private SourceBean source;
            /**
             * Dates here, expired_at and created_at, stay strings; parse them before any time
             * comparison.
             */
            private String expired_at;
            private int id;
            private int source_id;
            private String status_name;
            private DoctorBean doctor;
            private String created_at;
            private String out_trade_no;
            private String source_type;
            private String title;
            private ExtrasBean extras;
            private int number;

            public int getPrice() {
                return price;
            }

            public int getOrder_status() {
                return order_status;
            }

            public SourceBean getSource() {
                return source;
            }

            public String getExpired_at() {
                return expired_at;
            }

            public int getId() {
                return id;
            }

            public int getSource_id() {
                return source_id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public DoctorBean getDoctor() {
                return doctor;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getTitle() {
                return title;
            }

            public ExtrasBean getExtras() {
                return extras;
            }

            public int getNumber() {
                return number;
            }

            public static class SourceBean implements Serializable {

                private String deadline;
                private String description;
                private String created_at;
                private int id;
                private String title;
                private String logo_url;
                private int price;

                public String getDeadline() {
                    return deadline;
                }

                public String getDescription() {
                    return description;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public int getPrice() {
                    return price;
                }
            }

            public static class DoctorBean implements Serializable {

                /**
                 * Named avatar here, whereas other beans in the package use avatar_url.
                 */
                private String avatar;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }
            }

            public static class ExtrasBean implements Serializable {

                private ShopBean shop;

                public ShopBean getShop() {
                    return shop;
                }

                /**
                 * Innermost level, reached from a row as getExtras().getShop(), and null at either
                 * step if that part was not filled.
                 */
                public static class ShopBean implements Serializable {

                    private String cover;
                    private String title;

                    public String getCover() {
                        return cover;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
