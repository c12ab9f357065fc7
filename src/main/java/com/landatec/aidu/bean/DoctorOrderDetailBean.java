/*
 * Holds one order in detail under a status code: its id and trade number as Strings, an expiry
 * time, an int status, and an ExtrasBean with the patient case attached to it. ExtrasBean mixes
 * int codes (gender, clinical stage, treatment state, family history) with free-text fields
 * (birth, weight, cancer names, feeling, description) and a list of image links.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class DoctorOrderDetailBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String expired_at;
        private int order_status;
        private ExtrasBean extras;
        private String id;
        private String out_trade_no;

        public String getExpired_at() {
            return expired_at;
        }

        public int getOrder_status() {
            return order_status;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public String getId() {
            return id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public static class ExtrasBean {

            /**
             * gender, clinical, is_treated and family_history are int codes. The class maps no
             * value to a meaning, so any display text is chosen by callers.
             */
            private int gender;
            private String birth;
            /**
             * weight and birth are Strings, so unit handling and date parsing are left to readers.
             */
            private String weight;
            private String cancer_name;
            private String cancer_type_name;
            private int clinical;
            private int is_treated;
            private String confirmed_at;
            private int family_history;
            private String feeling_name;
            private String description;
            /**
             * images is a plain list of Strings; if it was never filled, getImages() returns null
             * rather than an empty list.
             */
            private List<String> images;

            public int getGender() {
                return gender;
            }

            public String getBirth() {
                return birth;
            }

            public String getWeight() {
                return weight;
            }

            public String getCancer_name() {
                return cancer_name;
            }

            public String getCancer_type_name() {
                return cancer_type_name;
            }

            public int getClinical() {
                return clinical;
            }

            public int getIs_treated() {
                return is_treated;
            }

            public String getConfirmed_at() {
                return confirmed_at;
            }

            public int getFamily_history() {
                return family_history;
            }

            public String getFeeling_name() {
                return feeling_name;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
