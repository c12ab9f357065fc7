/*
 * Models a list of measurement series, each tied to a body position and holding dated length and
 * width readings. The position object and its checked flag have setters, so a caller can change
 * them after loading.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class CancerCurveBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private PositionBean position;
        private List<DataBean2> data;

        public PositionBean getPosition() {
            return position;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        public List<DataBean2> getData() {
            return data;
        }

        public static class PositionBean {

            private String position;
            /**
             * word_id is an int and reads 0 when absent.
             */
            private int word_id;
            private boolean checked;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getWord_id() {
                return word_id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class DataBean2 {

            /**
             * length and width are boxed Doubles, so a missing reading is null rather than 0.0;
             * unboxing one into a double throws NullPointerException.
             */
            private Double length;
            private Double width;
            /**
             * treatment_date is a String, so ordering readings by date requires parsing it.
             */
            private String treatment_date;

            public Double getLength() {
                return length;
            }

            public Double getWidth() {
                return width;
            }

            public String getTreatment_date() {
                return treatment_date;
            }
        }
    }
}
