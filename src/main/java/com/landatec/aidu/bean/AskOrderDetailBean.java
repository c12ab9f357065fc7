/*
 * Holds one order's detail: ids, a quantity, a status code, an expiry time kept as text, a price,
 * and the source item, doctor, buyer and extras. No setter is declared in this file. DoctorBean
 * and UserBean name their fields differently, avatar and user_id against avatar_url and id, so
 * code reading a person must know which of the two it has.
 */
package com.landatec.aidu.bean;

public class AskOrderDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String address_id;
        private ExtrasBean extras;
        private SourceBean source;
        private int number;
        /**
         * order_status, like SourceBean.type, is a plain int rather than an enum, so any value in
         * the data is accepted and its meaning is decided where it is read.
         */
        private int order_status;
        /**
         * expired_at stays a string, so any time comparison needs it parsed first.
         */
        private String expired_at;
        private DoctorBean doctor;
        /**
         * The order carries its own price beside SourceBean.price; the two are separate ints, and
         * neither is computed from the other here.
         */
        private int price;
        private UserBean user;

        public String getId() {
            return id;
        }

        public String getAddress_id() {
            return address_id;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public SourceBean getSource() {
            return source;
        }

        public int getNumber() {
            return number;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public int getPrice() {
            return price;
        }

        public UserBean getUser() {
            return user;
        }

        /** A consultation's extras are the patient's case; a gene-test order's hold the shop. */
        public static class ExtrasBean extends com.landatec.aidu.bean.ExtrasBean {

            /**
             * The nested name ExtrasBean hides the top-level class of the same name in this
             * package, so the extends clause spells out the full name; shop is added to the fields
             * inherited from it.
             */
            private ShopBean shop;

            public ShopBean getShop() {
                return shop;
            }

            public static class ShopBean {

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

        public static class SourceBean {

            private String title;
            private int price;
            private String description;
            private int type;

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public String getDescription() {
                return description;
            }

            public int getType() {
                return type;
            }
        }

        public static class DoctorBean {

            private String name;
            private String user_id;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }
        }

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
