/*
 * Groups a list of TimeRecordBean.DataBeanX.DataBean entries under one time string. Both values
 * are set only in the constructor and stored as passed, so the list object is shared with the
 * caller.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class PersonTimebean {

    private String time;
    private List<TimeRecordBean.DataBeanX.DataBean> dataList;

    public PersonTimebean(String time, List<TimeRecordBean.DataBeanX.DataBean> dataList) {
        this.time = time;
        this.dataList = dataList;
    }

    public String getTime() {
        return time;
    }

    public List<TimeRecordBean.DataBeanX.DataBean> getDataList() {
        return dataList;
    }
}
