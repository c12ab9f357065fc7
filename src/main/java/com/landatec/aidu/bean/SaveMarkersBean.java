/*
 * Holds one record's inputs in memory: a time, a hospital choice, note options, two LocalMedia
 * lists and a list of MarkersListBean.DataBean entries. Every value passes through unchanged
 * accessors and stays null until set.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveMarkersBean {
    private String time;

    private HospitalBean.DataBean.NameBean hospitalbean;

    private List<OptionsBean.DataBean> notebean;
    /**
     * selectList, localtList and markersList carry no access modifier, so code in the same package
     * can read or replace them without the accessors.
     */
    List<LocalMedia> selectList;

    List<LocalMedia> localtList;//副作用

    List<MarkersListBean.DataBean> markersList;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<MarkersListBean.DataBean> getMarkersList() {
        return markersList;
    }

    public void setMarkersList(List<MarkersListBean.DataBean> markersList) {
        this.markersList = markersList;
    }

    public List<LocalMedia> getLocaltList() {
        return localtList;
    }

    public void setLocaltList(List<LocalMedia> localtList) {
        this.localtList = localtList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public HospitalBean.DataBean.NameBean getHospitalbean() {
        return hospitalbean;
    }

    public void setHospitalbean(HospitalBean.DataBean.NameBean hospitalbean) {
        this.hospitalbean = hospitalbean;
    }

    public List<OptionsBean.DataBean> getNotebean() {
        return notebean;
    }

    public void setNotebean(List<OptionsBean.DataBean> notebean) {
        this.notebean = notebean;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }
}
