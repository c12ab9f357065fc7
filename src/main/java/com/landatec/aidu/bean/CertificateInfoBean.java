/*
 * Holds one certification's detail as flat fields with no wrapper or code: a role int plus
 * hospital, office, school and title Strings, each 0 or null when absent.
 */
package com.landatec.aidu.bean;

public class CertificateInfoBean {

    private int role;
    private String hospital;
    private String office;
    private String school;
    private String title;

    public int getRole() {
        return role;
    }

    public String getHospital() {
        return hospital;
    }

    public String getOffice() {
        return office;
    }

    public String getSchool() {
        return school;
    }

    public String getTitle() {
        return title;
    }
}
