/*
 * Holds a code and a DataBeanX with two parts. CasesBean is one set of case fields such as gender,
 * age, weight, dates and a cancer name. HistoriesBean is a page of history rows with last_page and
 * total. Every field is read-only here, so unfilled ones read as 0 or null.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MyCaseBean {

    private DataBeanX data;
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBeanX {

        private CasesBean cases;
        private HistoriesBean histories;

        public CasesBean getCases() {
            return cases;
        }

        public HistoriesBean getHistories() {
            return histories;
        }

        public static class CasesBean {

            private int gender;
            /**
             * Age and weight are Strings while gender and clinical are ints, so numeric use of the
             * first two needs parsing.
             */
            private String age;
            private String weight;
            private int family_history;
            private String confirmed_at;
            private int clinical;
            private String cancer_name;
            private int id;

            public int getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getWeight() {
                return weight;
            }

            public int getFamily_history() {
                return family_history;
            }

            public String getConfirmed_at() {
                return confirmed_at;
            }

            public int getClinical() {
                return clinical;
            }

            public String getCancer_name() {
                return cancer_name;
            }

            public int getId() {
                return id;
            }
        }

        public static class HistoriesBean {

            private List<DataBean> data;
            private int last_page;
            /**
             * total is a String here while last_page is an int; compare them only after parsing
             * total.
             */
            private String total;

            public List<DataBean> getData() {
                return data;
            }

            public int getLast_page() {
                return last_page;
            }

            public String getTotal() {
                return total;
            }

            public static class DataBean {

                /**
                 * Each history row keeps only a source type and a treatment date, both as raw
                 * strings that this class does not parse.
                 */
                private String source_type;
                private String treatment_date;

                public String getSource_type() {
                    return source_type;
                }

                public String getTreatment_date() {
                    return treatment_date;
                }
            }
        }
    }
}
