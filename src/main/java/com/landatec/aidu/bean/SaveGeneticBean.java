/*
 * Holds one record's inputs in memory: a list of GeneListBean.GeneBean entries, two LocalMedia
 * lists, a time string, a hospital choice, note options, and a PDF path with its name. The
 * accessors store and return references as given, and nothing here checks the fields or ties them
 * together.
 */
package com.landatec.aidu.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SaveGeneticBean {

    private List<GeneListBean.GeneBean> geneList;
    /**
     * Package-private, as is selectList, so same-package code can bypass the accessors.
     */
    List<LocalMedia> localtList;

    private String time;

    private HospitalBean.DataBean.NameBean hospitalbean;

    private List<OptionsBean.DataBean> notebean;
    /**
     * pdfurl and pdfname are independent; setting one leaves the other unchanged, so callers must
     * update both together.
     */
    private String pdfurl;   //pdf路径
    private String pdfname;
    List<LocalMedia> selectList;//图片路径


    public List<GeneListBean.GeneBean> getGeneList() {
        return geneList;
    }

    public void setGeneList(List<GeneListBean.GeneBean> geneList) {
        this.geneList = geneList;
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
