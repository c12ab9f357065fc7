package com.landatec.aidu.bean;

public class SpecialColumnBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String projects;

        public String getProjects() {
            return projects;
        }
    }
}
