/*
 * Holds one record's inputs in memory: a time, a hospital choice, note options, two LocalMedia
 * lists, three stage strings and a CheckBean. The accessors store and return values as given with
 * no checks, so any field may be null.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveNeoplasmBean {


    private String time;

    private HospitalBean.DataBean.NameBean hospitalbean;

    private List<OptionsBean.DataBean> notebean;
    /**
     * Package-private like localtList below, so it is reachable from the same package without the
     * accessors.
     */
    List<LocalMedia> selectList;


    List<LocalMedia> localtList;//影像学检查

     /**
      * The three stage values are separate strings; nothing here checks their content or that all
      * three are set together.
      */
     private String t_stage;
    private String n_stage;
    private String m_stage;
    private CheckBean checkBean;

    public String getT_stage() {
        return t_stage;
    }

    public void setT_stage(String t_stage) {
        this.t_stage = t_stage;
    }

    public String getN_stage() {
        return n_stage;
    }

    public void setN_stage(String n_stage) {
        this.n_stage = n_stage;
    }

    public String getM_stage() {
        return m_stage;
    }

    public void setM_stage(String m_stage) {
        this.m_stage = m_stage;
    }

    public CheckBean getCheckBean() {
        return checkBean;
    }

    /**
     * Stores the given CheckBean reference as is, so passing null clears it.
     */
    public void setCheckBean(CheckBean checkBean) {
        this.checkBean = checkBean;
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
