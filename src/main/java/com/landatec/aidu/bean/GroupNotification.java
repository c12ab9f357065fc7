/*
 * Holds a response with one notification text, its updated_at string and the user attached to it,
 * whose name card, name and face URL are read-only strings.
 */
package com.landatec.aidu.bean;

public class GroupNotification {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserBean user;
        private String notification;
        private String updated_at;

        public UserBean getUser() {
            return user;
        }

        public String getNotification() {
            return notification;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public static class UserBean {

            /**
             * nameCard and name are separate fields; nothing here picks one over the other when
             * both are set.
             */
            private String nameCard;
            private String name;
            private String faceUrl;

            public String getNameCard() {
                return nameCard;
            }

            public String getName() {
                return name;
            }

            public String getFaceUrl() {
                return faceUrl;
            }
        }
    }
}
