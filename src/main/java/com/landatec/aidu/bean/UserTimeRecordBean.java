/*
 * Wraps one page of time records: a last_page value and a list whose element type is the nested
 * DataBean of TimeRecordBean.DataBeanX, so the item fields are defined in that class.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class UserTimeRecordBean {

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
        private List<TimeRecordBean.DataBeanX.DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<TimeRecordBean.DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
