/*
 * Holds a paged list of users under an int code and last_page. Each user has id, name, avatar_url,
 * an invited flag and an untyped info value. Only isInvited has a setter, so a caller can mark a
 * user as invited in place without reloading the list.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class InviteAnswerUser {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String name;
            private String avatar_url;
            /**
             * False until setIsInvited is called or the field is filled from outside.
             */
            private boolean isInvited;
            /**
             * Typed as Object, so callers have to check and cast whatever value ends up here.
             */
            private Object info;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public boolean isIsInvited() {
                return isInvited;
            }

            public void setIsInvited(boolean isInvited) {
                this.isInvited = isInvited;
            }

            public Object getInfo() {
                return info;
            }
        }
    }
}
