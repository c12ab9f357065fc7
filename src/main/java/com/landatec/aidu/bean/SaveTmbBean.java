/*
 * Holds one form's values: two media lists, a PDF name and URL, a time string, a hospital choice,
 * a list of note options and a single option stored in pathologicalBean. Each setter stores the
 * reference it is given and each getter returns it unchanged, with no copying or validation, so
 * fields never set read as null.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveTmbBean {
    /**
     * Package-private, so classes in this package can reach both media lists directly.
     */
    List<LocalMedia> localtList;
    List<LocalMedia> selectList;
    /**
     * Here pathologicalBean is an OptionsBean.DataBean, whereas SavePathologicalBean uses
     * MedicineListBean.NameBean under the same name, so values cannot be moved between the two
     * beans.
     */
    private OptionsBean.DataBean pathologicalBean;
    private String pdfname;
    private String pdfurl;
    private String time;
    private HospitalBean.DataBean.NameBean hospitalbean;
    private List<OptionsBean.DataBean> notebean;

    public OptionsBean.DataBean getPathologicalBean() {
        return pathologicalBean;
    }

    public void setPathologicalBean(OptionsBean.DataBean pathologicalBean) {
        this.pathologicalBean = pathologicalBean;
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
