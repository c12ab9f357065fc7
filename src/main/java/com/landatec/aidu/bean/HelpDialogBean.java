/*
 * Holds a response with an ActivityBean of id, logo, feedback logo and the two button texts,
 * beside a UserBean of avatar URL and name. Both sit side by side under DataBean and are
 * read-only.
 */
package com.landatec.aidu.bean;

public class HelpDialogBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ActivityBean activity;
        private UserBean user;

        public ActivityBean getActivity() {
            return activity;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ActivityBean {

            private String id;
            private String logo;
            private String feedback_logo;
            /**
             * The confirm and cancel texts are stored as given; nothing here supplies a default
             * when either is null.
             */
            private String confirm_button;
            private String cancel_button;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getFeedback_logo() {
                return feedback_logo;
            }

            public String getConfirm_button() {
                return confirm_button;
            }

            public String getCancel_button() {
                return cancel_button;
            }
        }

        public static class UserBean {

            /**
             * Declared separately from ExperienceListBean's UserBean with the same two fields, so
             * the two types are not interchangeable.
             */
            private String avatar_url;
            private String name;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getName() {
                return name;
            }
        }
    }
}
