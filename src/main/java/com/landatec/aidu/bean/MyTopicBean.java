/*
 * Holds a code and a DataBeanX that combines three things: an invitations count, a plain list of
 * QuestionsBean (id and title), and AnswersBean, a paged block with last_page, total and answer
 * rows. Questions come as an unpaged list, and only the answers block carries paging fields. All
 * fields are read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MyTopicBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int invitations;
        private List<QuestionsBean> questions;
        private AnswersBean answers;

        public int getInvitations() {
            return invitations;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public AnswersBean getAnswers() {
            return answers;
        }

        public static class QuestionsBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class AnswersBean {

            private int last_page;
            /**
             * total is an int here, while MyCaseBean keeps its total as a String.
             */
            private int total;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public int getTotal() {
                return total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int id;
                /**
                 * Each answer row carries its question's title as text, so showing it needs no
                 * lookup into the questions list.
                 */
                private String question_title;
                private String content;

                public int getId() {
                    return id;
                }

                public String getQuestion_title() {
                    return question_title;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
