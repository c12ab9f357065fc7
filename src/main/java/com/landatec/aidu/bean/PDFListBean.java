/*
 * Holds one page of PDF entries behind a code: data carries the entry list and last_page. Each
 * entry has three read-only strings, pdf_name, pdf and created_at. created_at is kept as text and
 * is never parsed here.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PDFListBean {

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

            private String pdf_name;
            private String pdf;
            private String created_at;

            public String getPdf_name() {
                return pdf_name;
            }

            public String getPdf() {
                return pdf;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
