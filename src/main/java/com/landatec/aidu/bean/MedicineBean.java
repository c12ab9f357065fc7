/*
 * Pairs a first_char string with a list of MedicineListBean.NameBean entries; both fields have
 * setters, so code can build and change instances directly.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MedicineBean {

    private String first_char;
    private List<MedicineListBean.NameBean> name;

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public List<MedicineListBean.NameBean> getName() {
        return name;
    }

    public void setName(List<MedicineListBean.NameBean> name) {
        this.name = name;
    }
}
