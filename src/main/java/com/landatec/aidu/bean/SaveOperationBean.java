/*
 * Holds one record's inputs in memory: a time and an end time, a hospital choice, note options, a
 * PDF path and name, two LocalMedia lists, side-effect options and an assessment option. Its
 * side-effect, assessment and LocalMedia fields use the same types as SaveChemotherapyBean, so
 * values can be passed across by reference. The accessors do no checks.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveOperationBean {
    /**
     * endTime and time are free strings; nothing here checks their format or their order.
     */
    private String endTime;

    private String time;

    private HospitalBean.DataBean.NameBean hospitalbean;

    private List<OptionsBean.DataBean> notebean;
    /**
     * pdfurl and pdfname are set separately, so callers must keep them in step.
     */
    private String pdfurl;   //pdf路径
    private String pdfname;
    /**
     * Package-private, like localtList, so same-package code can reach it directly.
     */
    List<LocalMedia> selectList;

    /**
     * Entries use the same OptionsBean.ChildrenBean type as the matching field in
     * SaveChemotherapyBean.
     */
    private List<OptionsBean.ChildrenBean> sideeffectbean;//化疗后副作用

    List<LocalMedia> localtList;//化疗副作用

    private OptionsBean.DataBean assessbean;//治疗是否成功评估

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<LocalMedia> getLocaltList() {
        return localtList;
    }

    public void setLocaltList(List<LocalMedia> localtList) {
        this.localtList = localtList;
    }

    public OptionsBean.DataBean getAssessbean() {
        return assessbean;
    }

    public void setAssessbean(OptionsBean.DataBean assessbean) {
        this.assessbean = assessbean;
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

    public List<OptionsBean.ChildrenBean> getSideeffectbean() {
        return sideeffectbean;
    }

    public void setSideeffectbean(List<OptionsBean.ChildrenBean> sideeffectbean) {
        this.sideeffectbean = sideeffectbean;
    }

    public List<OptionsBean.DataBean> getNotebean() {
        return notebean;
    }

    public void setNotebean(List<OptionsBean.DataBean> notebean) {
        this.notebean = notebean;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public String getPdfname() {
        return pdfname;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }
}
