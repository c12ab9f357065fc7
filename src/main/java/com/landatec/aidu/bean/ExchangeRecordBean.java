/*
 * Holds one page of exchange records under a status code, wrapped twice: getData().getData()
 * reaches DataBeanX. DataBeanX pairs the last page number with a list of DataBean entries, and
 * each entry has a paid time and a ProductBean with title, credits and logo.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ExchangeRecordBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private DataBeanX data;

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

                private ProductBean product;
                private String paid_at;

                public ProductBean getProduct() {
                    return product;
                }

                public String getPaid_at() {
                    return paid_at;
                }

                public static class ProductBean {

                    private String title;
                    /**
                     * credits is a String, so summing or comparing amounts needs parsing. If
                     * product was never filled, getProduct() returns null and reading credits
                     * through it throws.
                     */
                    private String credits;
                    private String logo;

                    public String getTitle() {
                        return title;
                    }

                    public String getCredits() {
                        return credits;
                    }

                    public String getLogo() {
                        return logo;
                    }
                }
            }
        }
    }
}
