/*
 * Holds one record's form state and has no logic of its own: two LocalMedia lists, a PDF name and
 * URL, a time string, one hospital choice, a list of note options and a single test option. Each
 * getter returns the same reference its setter stored, so a list passed in stays shared with the
 * caller, and any field never set reads as null.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SavePDL1Bean {
    /**
     * localtList and selectList are package-private, unlike the private fields below, so classes
     * in this package can read or replace them directly without going through the accessors.
     */
    List<LocalMedia> localtList;
    List<LocalMedia> selectList;
    private String pdfname;
    private String pdfurl;
    private HospitalBean.DataBean.NameBean hospitalbean;
    private String time;
    /**
     * notebean keeps several option entries, while testbean just below keeps exactly one entry of
     * the same DataBean type.
     */
    private List<OptionsBean.DataBean> notebean;
    private OptionsBean.DataBean testbean;

    public OptionsBean.DataBean getTestbean() {
        return testbean;
    }

    public void setTestbean(OptionsBean.DataBean testbean) {
        this.testbean = testbean;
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
