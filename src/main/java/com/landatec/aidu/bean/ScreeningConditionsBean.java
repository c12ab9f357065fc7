/*
 * Holds a code and two lists of filter choices, cancers and provinces, each entry with a name and
 * a mutable checked flag for selection state. ClinicalBean follows the same checked-flag pattern
 * but is built through its constructor from a title and an id, and no field in this file holds
 * one.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ScreeningConditionsBean {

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
         * Either list stays null if never filled; the getters return the list itself rather than a
         * copy, so callers that change it change this bean.
         */
        private List<CancersBean> cancers;
        private List<ProvincesBean> provinces;

        public List<CancersBean> getCancers() {
            return cancers;
        }

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }

        public static class CancersBean {

            /**
             * checked starts false and changes only through setChecked, so selection state lives
             * on each entry rather than in a separate set.
             */
            private boolean checked;
            private String name;
            private int id;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class ProvincesBean {

            private boolean checked;
            private String name;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getName() {
                return name;
            }
        }

        public static class ClinicalBean {

            private boolean checked;
            private String title;
            private int id;

            /**
             * checked is not a constructor argument, so every new ClinicalBean starts unchecked
             * until setChecked is called.
             */
            public ClinicalBean(String title, int id) {
                this.title = title;
                this.id = id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }
    }
}
