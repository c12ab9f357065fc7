/*
 * Holds one form's values: two media lists, an assessment option, side effects, notes, a list of
 * chosen medicines and start and end times. Unlike the other Save beans it has no hospital, PDF or
 * single time field. Getters return exactly the references the setters stored, with no copying or
 * validation, so unset fields read as null and lists stay shared with the caller.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveTargetingBean {
    /**
     * Package-private, so code in this package can use it without the getter and setter.
     */
    List<LocalMedia> localtList;//图片list
    List<LocalMedia> selectList;//图片list
    private OptionsBean.DataBean assessbean;//目标治疗效果
    private List<OptionsBean.ChildrenBean> sideeffectbean;//副作用
    private List<OptionsBean.DataBean> notebean;//注意事项
    /**
     * Uses the same MedicineListBean.NameBean type that SavePathologicalBean holds as a single
     * value, but here several entries can be kept at once.
     */
    private List<MedicineListBean.NameBean> mediniceList;
    /**
     * The start and end times are separate strings, kept with underscores in the accessor names
     * too; nothing here parses them or checks their order.
     */
    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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
