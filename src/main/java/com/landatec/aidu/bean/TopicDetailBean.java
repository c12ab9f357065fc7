/*
 * Holds one question together with a page of its answers. data.question carries the question
 * fields and its tags, and data.answers.data carries the paging numbers and the answer list. Each
 * answer nests its author as UserBean. Each tag sits inside a wrapper, so a tag name is read as
 * getTagged().get(i).getTag().getName(). Only the question's two flags have setters; every other
 * value can only be read once the object is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TopicDetailBean {

    private int code;
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    /**
     * Shares its simple name with the nested DataBeanX types in other beans here, but it is a
     * separate class, so refer to it through TopicDetailBean.
     */
    public static class DataBeanXX {

        private AnswersBean answers;
        private QuestionBean question;

        public AnswersBean getAnswers() {
            return answers;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public static class AnswersBean {

            private DataBeanX data;

            public DataBeanX getData() {
                return data;
            }

            public static class DataBeanX {

                /**
                 * Ints default to 0 when nothing sets them, so a 0 here cannot be told apart from
                 * an absent value.
                 */
                private int last_page;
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
                    private UserBean user;
                    private String content;
                    private int supports;
                    private int comments;

                    public int getId() {
                        return id;
                    }

                    public UserBean getUser() {
                        return user;
                    }

                    public String getContent() {
                        return content;
                    }

                    public int getSupports() {
                        return supports;
                    }

                    public int getComments() {
                        return comments;
                    }

                    /**
                     * This nested UserBean is a different class from
                     * com.landatec.aidu.bean.UserBean, and inside DataBean the simple name refers
                     * to this one.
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

        public static class QuestionBean {

            private int id;
            private String title;
            private boolean isAnswered;
            /**
             * views and followers are Strings here, while an answer's supports and comments are
             * ints, so these counts must be parsed before any arithmetic.
             */
            private String views;
            private String followers;
            private boolean isFollowed;
            private String share_url;
            private List<TaggedBean> tagged;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Getter and setter names repeat the field name after is or set, so isIsAnswered and
             * setIsAnswered read and write isAnswered.
             */
            public boolean isIsAnswered() {
                return isAnswered;
            }

            /**
             * This is one of only two setters in the bean, so this flag and isFollowed are the
             * only question values that can change after filling.
             */
            public void setIsAnswered(boolean isAnswered) {
                this.isAnswered = isAnswered;
            }

            public String getViews() {
                return views;
            }

            public String getFollowers() {
                return followers;
            }

            public boolean isIsFollowed() {
                return isFollowed;
            }

            public void setIsFollowed(boolean isFollowed) {
                this.isFollowed = isFollowed;
            }

            public String getShare_url() {
                return share_url;
            }

            public List<TaggedBean> getTagged() {
                return tagged;
            }

            public static class TaggedBean {

                private TagBean tag;

                public TagBean getTag() {
                    return tag;
                }

                public static class TagBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
