/*
 * Holds a code and a list of entries, each a source_type string paired with a source that holds an
 * int id. Every field in DataBean and SourceBean has a setter, so callers can build or change
 * entries themselves rather than only reading them.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TherapeuticScheduleListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String source_type;
        private SourceBean source;

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public SourceBean getSource() {
            return source;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        public static class SourceBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
