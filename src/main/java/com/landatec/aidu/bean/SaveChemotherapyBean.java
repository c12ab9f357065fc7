/*
 * Collects one record's inputs in memory: a time, a hospital choice, note options, two LocalMedia
 * lists from the picture selector library, side-effect options, a list of
 * MedicineListBean.NameBean entries, an assessment option, a use count and an end time. The
 * accessors store and return references as given with no checks, so each field stays null until
 * its setter runs.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveChemotherapyBean {
    /**
     * Free string; nothing here checks its format or that it comes before endTime.
     */
    private String time;

    private HospitalBean.DataBean.NameBean hospitalbean;

    private List<OptionsBean.DataBean> notebean;
    /**
     * Package-private, unlike most fields here, so classes in the same package can reach it
     * directly as well as through the accessors.
     */
    List<LocalMedia> selectList;

    private List<OptionsBean.ChildrenBean> sideeffectbean;//化疗后副作用

    List<LocalMedia> localtList;//化疗副作用

    private List<MedicineListBean.NameBean> mediniceList;

    private OptionsBean.DataBean assessbean;//治疗是否成功评估

    /**
     * Kept as a String, so a caller that needs a number must parse it and handle non-numeric text.
     */
    private String useTimes;//用药次数
    private String endTime;//结束化疗时间

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(String useTimes) {
        this.useTimes = useTimes;
    }

    public List<MedicineListBean.NameBean> getMediniceList() {
        return mediniceList;
    }

    public void setMediniceList(List<MedicineListBean.NameBean> mediniceList) {
        this.mediniceList = mediniceList;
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
