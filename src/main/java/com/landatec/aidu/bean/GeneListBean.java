/*
 * Holds a status code and defines GeneBean, a fully settable entry with an int id, a name, a
 * checked flag and child OptionsBean.DataBean entries; GeneDetailBean groups these entries by
 * first character.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GeneListBean {

    private int code;

    public int getCode() {
        return code;
    }

    public static class GeneBean {

        private int id;
        private List<OptionsBean.DataBean> children;
        private String name;
        /**
         * Starts false and changes only through setChecked, so selection state lives on the entry
         * itself.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<OptionsBean.DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<OptionsBean.DataBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
