/*
 * Holds a paged list of questions, each with a description, an id, and answers reduced to id and
 * content. The outer data is an object, DataBeanX, whose own data field is the list, hence two
 * levels named data, with last_page kept beside the list. All fields are read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class AnswerQuestionBean {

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

            private List<AnswersBean> answers;
            private String description;
            private String id;

            public List<AnswersBean> getAnswers() {
                return answers;
            }

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public static class AnswersBean {

                /**
                 * Ids here are strings, unlike the int id of AnswerDetailBean.AnswerBean.
                 */
                private String id;
                private String content;

                public String getId() {
                    return id;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
