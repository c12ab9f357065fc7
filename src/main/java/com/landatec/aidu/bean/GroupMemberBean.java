/*
 * Holds a paged member list whose entries carry an account string, an int appRole, a role string,
 * name card, name, face URL, a shutUpUntil int, a check flag and a user wrapper. shutUpUntil and
 * check have setters, so a caller can update those two on an entry in place without reloading the
 * list.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GroupMemberBean {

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

            private String member_Account;
            private int appRole;
            private String nameCard;
            private String name;
            /**
             * Reads 0 when unset; setShutUpUntil stores any value given, with no range check.
             */
            private int shutUpUntil;
            /**
             * Starts false and is changed only through setCheck.
             */
            private boolean check;
            private String faceUrl;
            /**
             * role and appRole are stored independently; nothing here keeps them consistent.
             */
            private String role;
            private UserBean user;

            public String getMember_Account() {
                return member_Account;
            }

            public int getAppRole() {
                return appRole;
            }

            public String getNameCard() {
                return nameCard;
            }

            public String getName() {
                return name;
            }

            public int getShutUpUntil() {
                return shutUpUntil;
            }

            public void setShutUpUntil(int shutUpUntil) {
                this.shutUpUntil = shutUpUntil;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getRole() {
                return role;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                /**
                 * Typed as Object, so callers must check its runtime type before casting; it is
                 * null when absent.
                 */
                private Object info;

                public Object getInfo() {
                    return info;
                }
            }
        }
    }
}
