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

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public static class TargetBean {

            private String name;
            private boolean checked;

            public void setName(String name) {
                this.name = name;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
