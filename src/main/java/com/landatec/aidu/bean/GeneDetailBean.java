/*
 * Groups GeneListBean.GeneBean entries under one first_char string, with setters so a caller can
 * build these groups itself rather than only read them.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GeneDetailBean {

    private String first_char;
    private List<GeneListBean.GeneBean> genelist;

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public List<GeneListBean.GeneBean> getGenelist() {
        return genelist;
    }

    public void setGenelist(List<GeneListBean.GeneBean> genelist) {
        this.genelist = genelist;
    }
}
