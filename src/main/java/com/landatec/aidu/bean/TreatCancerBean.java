/*
 * Carries two lists under data: questions, each with a name and a checked flag, and cancers, each
 * with a name only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TreatCancerBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QuestionsBean> questions;
        private List<CancersBean> cancers;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public List<CancersBean> getCancers() {
            return cancers;
        }

        public static class CancersBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class QuestionsBean {

            /**
             * checked is the only value with a setter, so a list of QuestionsBean can be toggled
             * in place; it is false when nothing sets it.
             */
            private boolean checked;
            private String name;

            public boolean isChecked() {
                return checked;
            }

            public String getName() {
                return name;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
