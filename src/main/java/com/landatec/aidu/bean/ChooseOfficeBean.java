/*
 * Wraps an int code and a list of named groups, each with a list of children carrying an int id, a
 * name and a checked flag. Nothing in these classes assigns the code, the group name and children,
 * or a child's id and name, so those are only read here.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseOfficeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Only the child type is Serializable, so a single child can be serialized apart from its
         * group and the outer wrapper.
         */
        public static class ChildrenBean implements Serializable {

            private boolean checked;
            private int id;
            private String name;

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
