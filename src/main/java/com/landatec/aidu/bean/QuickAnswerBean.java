/*
 * Holds one page of entries behind a code: data carries the list and last_page. Each entry has a
 * finalized title, finalized content, an id and a checked flag. checked is the only settable
 * field, so selection state can change in place while the other values stay as filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class QuickAnswerBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private String finalized_title;
            private String finalized_content;
            /**
             * checked starts false unless it is filled, and changes only through setChecked.
             */
            private boolean checked;
            private int id;

            public String getFinalized_title() {
                return finalized_title;
            }

            public String getFinalized_content() {
                return finalized_content;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getId() {
                return id;
            }
        }
    }
}
