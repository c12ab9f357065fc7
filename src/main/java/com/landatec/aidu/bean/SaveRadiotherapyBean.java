/*
 * Collects the values of one form: two media lists, an assessment option, a stage option, a
 * hospital choice, a side-effect list, a note list, a parts list, a start time, an end time, and
 * the times and dosage strings. Every accessor just stores or returns a reference with no
 * validation or copying, so lists stay shared with whoever set them. Fields never set read as
 * null, and nothing ties the fields to each other.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveRadiotherapyBean {
    /**
     * Package-private rather than private, so classes in this package can use it without the
     * accessors.
     */
    List<LocalMedia> localtList;//图片list
    List<LocalMedia> selectList;//图片list
    private OptionsBean.DataBean assessbean;//目标治疗效果
    /**
     * Both this and endTime are free text; nothing here checks that the end comes after the start.
     */
    private String time;///时间
    private HospitalBean.DataBean.NameBean hospitalbean;
    /**
     * Side effects are held as OptionsBean.ChildrenBean entries, whereas the notes, parts,
     * assessment and stage use OptionsBean.DataBean.
     */
    private List<OptionsBean.ChildrenBean> sideeffectbean;//副作用
    private List<OptionsBean.DataBean> notebean;//注意事项
    private OptionsBean.DataBean stageBean;
    /**
     * times and dosage are Strings, not numbers, so no parsing or range check happens here; empty
     * or non-numeric text is stored as given.
     */
    private String times;
    private String dosage;

    /**
     * These accessors come before the endTime declaration, which Java allows because a method can
     * use a field declared later in the class.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Package-private like the media lists, so it can be reached directly from the same package.
     */
    List<OptionsBean.DataBean> partsList;
    private String endTime;

    public List<OptionsBean.DataBean> getPartsList() {
        return partsList;
    }

    public void setPartsList(List<OptionsBean.DataBean> partsList) {
        this.partsList = partsList;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public OptionsBean.DataBean getStageBean() {
        return stageBean;
    }

    public void setStageBean(OptionsBean.DataBean stageBean) {
        this.stageBean = stageBean;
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



    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }
}
