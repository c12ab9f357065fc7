/*
 * Holds group search results as a status code and a wrapper list of groups. Each group has a
 * joined flag that can be changed after the object is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchGroupBean {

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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String cover;
            /**
             * joined defaults to false when not filled.
             */
            private boolean joined;
            private String groupId;
            private String subject;
            private String content;

            public String getCover() {
                return cover;
            }

            public boolean isJoined() {
                return joined;
            }

            /**
             * This is the only setter in this file. Flipping the flag changes only this in-memory
             * object, not anything held elsewhere.
             */
            public void setJoined(boolean joined) {
                this.joined = joined;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getSubject() {
                return subject;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
