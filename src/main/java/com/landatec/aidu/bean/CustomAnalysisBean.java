/*
 * Holds a status code and a list of series. Each series pairs a TargetBean with DataBean2 points;
 * the TargetBean names a measured target and has an id and a checked flag, and each point is a
 * treatment date with a value. TargetBean's name and checked flag can be set after loading, and a
 * DataBean's target can be replaced whole, so callers can toggle or relabel a series in place.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CustomAnalysisBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private TargetBean target;
        private List<DataBean2> data;

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public TargetBean getTarget() {
            return target;
        }

        public List<DataBean2> getData() {
            return data;
        }

        public static class TargetBean {

            private String name;
            private boolean checked;
            private int id;

            public void setName(String name) {
                this.name = name;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }
        }

        public static class DataBean2 {

            /**
             * Both the date and the value are Strings, so any sorting or numeric plotting needs
             * the caller to parse them first.
             */
            private String treatment_date;
            private String value;

            public String getTreatment_date() {
                return treatment_date;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
