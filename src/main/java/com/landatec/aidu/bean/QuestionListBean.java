/*
 * Holds one page of questions behind a code: data carries the entry list and last_page. Each entry
 * keeps an id, a description, images, a deadline string, an answers value, and a user with an
 * avatar URL and a name.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class QuestionListBean {

    private DataBeanX data;
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public int getCode() {
        return code;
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

            private UserBean user;
            private String description;
            private List<String> images;
            /**
             * answers is a String here, not a list of answer objects as in QuestionDetailBean, so
             * it cannot be iterated. It is null when not filled.
             */
            private String answers;
            private String deadline;
            private int id;

            public UserBean getUser() {
                return user;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getImages() {
                return images;
            }

            public String getAnswers() {
                return answers;
            }

            public String getDeadline() {
                return deadline;
            }

            public int getId() {
                return id;
            }

            /**
             * This UserBean has no id, unlike QuestionDetailBean's question user.
             */
            public static class UserBean {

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
}
