/*
 * Holds one page of paid-question search results: a status code, a last_page number, and entries
 * that each carry question text, an answer count, a deadline and a nested user.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomeSearchPaidQuestionBean {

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

            private UserBean user;
            private String content;
            private String subject;
            /**
             * answers and deadline are strings, so any count comparison or date check needs
             * parsing first. The caller must handle null and malformed text.
             */
            private String answers;
            private String deadline;
            private String id;

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public String getSubject() {
                return subject;
            }

            public String getAnswers() {
                return answers;
            }

            public String getDeadline() {
                return deadline;
            }

            public String getId() {
                return id;
            }

            /**
             * This is its own nested user type, distinct from same-shaped user classes in other
             * beans, and it may be null.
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
