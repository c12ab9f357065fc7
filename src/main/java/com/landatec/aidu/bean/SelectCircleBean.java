/*
 * Holds a code, a pages count and a list of entries, each with an id, a name, an int fixed value
 * and an isJoined flag. isJoined is the only field with a setter, so it is the one value callers
 * can change after the bean is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class SelectCircleBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int fixed;
            /**
             * isJoined starts false if never set and changes only through setIsJoined.
             */
            private boolean isJoined;
            private int id;
            private String name;

            public int getFixed() {
                return fixed;
            }

            public boolean isIsJoined() {
                return isJoined;
            }

            public void setIsJoined(boolean isJoined) {
                this.isJoined = isJoined;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
