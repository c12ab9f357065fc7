/*
 * Holds a list of treatment entries under data, each with treatment_date, treatment_end and
 * source_type as Strings.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TreateListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike most beans here, every DataBean field has a setter, so entries can be built or edited
     * in code as well as read.
     */
    public static class DataBean {

        private String treatment_date;
        private String treatment_end;
        private String source_type;

        public String getTreatment_date() {
            return treatment_date;
        }

        public void setTreatment_date(String treatment_date) {
            this.treatment_date = treatment_date;
        }

        public String getTreatment_end() {
            return treatment_end;
        }

        public void setTreatment_end(String treatment_end) {
            this.treatment_end = treatment_end;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }
    }
}
