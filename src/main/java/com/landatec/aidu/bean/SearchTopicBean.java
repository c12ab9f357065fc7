/*
 * Holds topic search entries three levels deep, and neither DataBeanXX nor DataBeanX has fields,
 * so those wrappers carry no data themselves. Each DataBean gives a question id and title,
 * content, an image, a user with a name and avatar address, and supports and comments as strings.
 */
package com.landatec.aidu.bean;

public class SearchTopicBean {

    public static class DataBeanXX {

        public static class DataBeanX {

            public static class DataBean {

                private int question_id;
                private UserBean user;
                private String question_title;
                private String content;
                /**
                 * supports and comments are strings here rather than ints, so any arithmetic or
                 * numeric comparison on them needs parsing first.
                 */
                private String supports;
                private String comments;
                private String image;

                public int getQuestion_id() {
                    return question_id;
                }

                public UserBean getUser() {
                    return user;
                }

                public String getQuestion_title() {
                    return question_title;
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

                public String getImage() {
                    return image;
                }

                public static class UserBean {

                    private String name;
                    private String avatar_url;
                    /**
                     * info is typed Object, so callers must check its runtime type before casting
                     * it.
                     */
                    private Object info;

                    public String getName() {
                        return name;
                    }

                    public String getAvatar_url() {
                        return avatar_url;
                    }

                    public Object getInfo() {
                        return info;
                    }
                }
            }
        }
    }
}
