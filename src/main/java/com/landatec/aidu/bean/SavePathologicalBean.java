/*
 * Carries the same kind of form state as SavePDL1Bean: two media lists, PDF name and URL, a time
 * string, a hospital choice and a list of note options. Its single pick is a
 * MedicineListBean.NameBean held in pathologicalBean rather than an OptionsBean entry. Setters
 * store references without copying or checking them, getters return them unchanged, and unset
 * fields read as null.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SavePathologicalBean {
    /**
     * Package-private like the list below it, so code in the same package can reach these lists
     * without the accessors.
     */
    List<LocalMedia> localtList;
    List<LocalMedia> selectList;
    private String pdfname;
    private String pdfurl;
    /**
     * The time is plain text; nothing here parses or checks its format, so whatever the caller
     * sets comes back exactly.
     */
    private String time;
    private HospitalBean.DataBean.NameBean hospitalbean;
    private List<OptionsBean.DataBean> notebean;
    /**
     * Unlike the field of the same name in SaveTmbBean, this one is typed as
     * MedicineListBean.NameBean, so a value from one bean cannot be assigned to the other.
     */
    private MedicineListBean.NameBean pathologicalBean;

    public MedicineListBean.NameBean getPathologicalBean() {
        return pathologicalBean;
    }

    public void setPathologicalBean(MedicineListBean.NameBean pathologicalBean) {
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
