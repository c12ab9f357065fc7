/*
 * Holds one answer's detail: a code, then data carrying the answer with its question and author,
 * the answer's comments, and the list of rewards given to it. The support count and flag, the
 * collect flag, the author's follow flag and the comment count have setters, so they can change
 * after the object is filled; the rest is read-only.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper itself is not Serializable while DataBean and each nested class are, so the data
 * part can be serialized alone but this object with its code cannot.
 */
public class AnswerDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private AnswerBean answer;
        private List<AnswerCommentBean> comments;
        /**
         * Here reward is a list of givers, each with only an avatar, while AnswerBean.reward is a
         * single boolean; the two are distinct fields.
         */
        private List<Reward> reward;

        public AnswerBean getAnswer() {
            return answer;
        }

        public List<AnswerCommentBean> getComments() {
            return comments;
        }

        public List<Reward> getReward() {
            return reward;
        }

        public static class AnswerBean implements Serializable {

            /**
             * id is an int while question_id and user_id are strings, so comparing them with ids
             * from other beans needs a conversion.
             */
            private int id;
            private String question_id;
            /**
             * The question appears twice: question holds a title and an answered flag, and
             * question_title holds a title as a plain string; nothing here keeps the two in step.
             */
            private QuestionBean question;
            private String share_url;
            private String question_title;
            /**
             * comments is a count, unlike DataBean.comments, which is the list; setComments
             * changes only the count, not the list.
             */
            private int comments;
            private UserBean user;
            /**
             * isSupported and supports, like the comment bean's pair, change through separate
             * setters and are not tied together.
             */
            private boolean isSupported;
            private int supports;
            private boolean isCollected;
            private boolean reward;
            private String content;
            private String created_at;
            private String user_id;

            public int getId() {
                return id;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public QuestionBean getQuestion() {
                return question;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public UserBean getUser() {
                return user;
            }

            public boolean isIsSupported() {
                return isSupported;
            }

            public void setIsSupported(boolean isSupported) {
                this.isSupported = isSupported;
            }

            public int getSupports() {
                return supports;
            }

            public void setSupports(int supports) {
                this.supports = supports;
            }

            public boolean isIsCollected() {
                return isCollected;
            }

            public void setIsCollected(boolean isCollected) {
                this.isCollected = isCollected;
            }

            public boolean isReward() {
                return reward;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getUser_id() {
                return user_id;
            }

            public static class QuestionBean implements Serializable {

                private String title;
                private boolean answered;

                public String getTitle() {
                    return title;
                }

                public boolean isAnswered() {
                    return answered;
                }
            }

            public static class UserBean implements Serializable {

                private String name;
                private String avatar_url;
                private boolean isFollowed;
                /**
                 * info is typed Object, so its contents must be checked and cast before use.
                 */
                private Object info;
                private String id;

                public String getName() {
                    return name;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public boolean isIsFollowed() {
                    return isFollowed;
                }

                /**
                 * isFollowed is the only writable field of the author.
                 */
                public void setIsFollowed(boolean isFollowed) {
                    this.isFollowed = isFollowed;
                }

                public Object getInfo() {
                    return info;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class Reward implements Serializable {

            private UserBean user;

            public UserBean getUser() {
                return user;
            }

            public static class UserBean implements Serializable {

                private String avatar_url;

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
