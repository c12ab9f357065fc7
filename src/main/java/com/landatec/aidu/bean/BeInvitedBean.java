/*
 * Models a paged list of invitation records four levels deep: wrapper, page object with last_page,
 * record, then the question and its author. Each record carries both a question_id String and the
 * question object itself. Every field has a getter only and reads as null or 0 when absent.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class BeInvitedBean {

    private DataBeanX data;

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

            private String question_id;
            private String id;
            private QuestionBean question;

            public String getQuestion_id() {
                return question_id;
            }

            public String getId() {
                return id;
            }

            public QuestionBean getQuestion() {
                return question;
            }

            public static class QuestionBean {

                private UserBean user;
                private String title;
                /**
                 * views and answers are Strings, so a count must be parsed before arithmetic, and
                 * a missing value gives null rather than 0.
                 */
                private String views;
                private String answers;

                public UserBean getUser() {
                    return user;
                }

                public String getTitle() {
                    return title;
                }

                public String getViews() {
                    return views;
                }

                public String getAnswers() {
                    return answers;
                }

                /**
                 * Only the author's display name and avatar url are kept.
                 */
                public static class UserBean {

                    private String name;
                    private String avatar_url;

                    public String getName() {
                        return name;
                    }

                    public String getAvatar_url() {
                        return avatar_url;
                    }
                }
            }
        }
    }
}
