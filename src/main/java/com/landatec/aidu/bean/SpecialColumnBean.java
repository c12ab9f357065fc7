/*
 * Holds a code and a list of projects, each with a title, a description, a cover image address and
 * a target address as strings, all read through getters only.
 */
package com.landatec.aidu.bean;

import java.util.List;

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

        /**
         * projects stays null if never filled; getProjects returns the list itself, not a copy.
         */
        private List<ProjectsBean> projects;

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public static class ProjectsBean {

            private String title;
            private String description;
            private String cover_url;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
