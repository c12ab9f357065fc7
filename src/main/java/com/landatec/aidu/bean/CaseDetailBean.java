/*
 * Models one case record's patient details, mixing numeric codes held as ints with text held as
 * Strings. Several concepts appear in two fields, such as cancer and cancer_name, or cancer_type
 * and cancer_type_name, and nothing here ties one to the other.
 */
package com.landatec.aidu.bean;

public class CaseDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * gender, family_history, is_treated and clinical are ints, each 0 when absent.
         */
        private int gender;
        /**
         * birth and confirmed_at are Strings, so date math needs parsing first.
         */
        private String birth;
        private String weight;
        private String cancer_name;
        private String cancer_type_name;
        private String confirmed_at;
        private int family_history;
        private String feeling_name;
        private String body_feeling;
        private String cancer;
        private String cancer_type;
        private int is_treated;
        /**
         * clinical is an int here but a String in BaseCaseBean, so values cannot pass between the
         * two without conversion.
         */
        private int clinical;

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

        public String getConfirmed_at() {
            return confirmed_at;
        }

        public int getFamily_history() {
            return family_history;
        }

        public String getFeeling_name() {
            return feeling_name;
        }

        public String getBody_feeling() {
            return body_feeling;
        }

        public String getCancer() {
            return cancer;
        }

        public String getCancer_type() {
            return cancer_type;
        }

        public int getIs_treated() {
            return is_treated;
        }

        public int getClinical() {
            return clinical;
        }
    }
}
