/*
 * Holds a code and a list of entries, each with a name, an id and a checked flag. checked is the
 * only settable value, so a caller can toggle it in place. DataBean is Serializable while the
 * outer class is not.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class PowerStateBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private int id;
        private boolean checked;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
