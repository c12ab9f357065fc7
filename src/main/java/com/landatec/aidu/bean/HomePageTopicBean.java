/*
 * Holds one page of topic answers: a status code, a wrapper with a last_page number and the answer
 * list, and, for each answer, the question it belongs to. Every value is read through getters only
 * and stays 0 or null where nothing was filled in.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomePageTopicBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * This is a plain int, so a missing value reads as 0 rather than null.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String share_url;
            private String question_title;
            private String question_id;
            /**
             * This is the nested question summary, and the object itself may be null. Its answers
             * and followers counts are also strings.
             */
            private QuestionBean question;
            private String id;
            private String content;
            /**
             * Counts such as supports, comments and collections are kept as strings. Callers that
             * need numbers must parse them and handle null or non-numeric text.
             */
            private String supports;
            private String comments;
            private String collections;
            private String created_at;

            public String getShare_url() {
                return share_url;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public QuestionBean getQuestion() {
                return question;
            }

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getSupports() {
                return supports;
            }

            public String getComments() {
                return comments;
            }

            public String getCollections() {
                return collections;
            }

            public String getCreated_at() {
                return created_at;
            }

            public static class QuestionBean {

                private String answers;
                private String followers;

                public String getAnswers() {
                    return answers;
                }

                public String getFollowers() {
                    return followers;
                }
            }
        }
    }
}
