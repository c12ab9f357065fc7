/*
 * Holds one page of orders under a status code. DataBeanX pairs the last page number with a list
 * of DataBean entries. Each entry has an int id, price and status, plus an expiry time and trade
 * number kept as Strings. Each entry also has a SourceBean, which names the ordered item by icon
 * and title, and a UserBean with name, avatar link and String id.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class DoctorOrderBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private SourceBean source;
            private int price;
            /**
             * order_status is an int code; this class defines no meaning for its values.
             */
            private int order_status;
            /**
             * expired_at is kept as a String, so comparing it with the current time needs the
             * caller to parse it.
             */
            private String expired_at;
            private String out_trade_no;
            private int id;
            private UserBean user;

            public SourceBean getSource() {
                return source;
            }

            public int getPrice() {
                return price;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getExpired_at() {
                return expired_at;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public static class SourceBean {

                private String icon;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }
            }

            /**
             * This UserBean is its own nested type, separate from DoctorHomePageBean's, and its id
             * is a String.
             */
            public static class UserBean {

                private String name;
                private String avatar_url;
                private String id;

                public String getName() {
                    return name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
