/*
 * Holds a page count and a list of CircleBean.DataBeanX.DataBean entries, reusing that type.
 * Unlike the other envelopes in this package, it has no code field.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PersonDetailBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int pages;
        private List<CircleBean.DataBeanX.DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<CircleBean.DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
