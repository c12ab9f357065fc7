/*
 * Wraps one page of questions under data, with last_page and a list of entries, each holding id,
 * title and the answers and followers counts.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class WaitAnswerBean {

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

            private int id;
            private String title;
            /**
             * answers and followers are ints here, unlike the String views and followers in
             * TopicDetailBean's question.
             */
            private int answers;
            private int followers;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getAnswers() {
                return answers;
            }

            public int getFollowers() {
                return followers;
            }
        }
    }
}
