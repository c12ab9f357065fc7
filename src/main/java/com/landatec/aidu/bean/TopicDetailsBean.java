/*
 * Carries a topic's details under data: the topic itself, a UserTopicBean with nickname and
 * is_top, and a list of members, each with user_id, avatar and nickname. DataBean and its three
 * nested classes implement Serializable, so a DataBean can be written as one object graph. The
 * outer wrapper that holds code does not implement Serializable.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Java serialization of a DataBean also writes topic, userTopic and members. Each nested type
     * must therefore stay Serializable, or writing throws NotSerializableException, and the list
     * object held in members must be serializable too.
     */
    public static class DataBean implements Serializable {

        private TopicBean topic;
        private UserTopicBean userTopic;
        private List<MembersBean> members;

        public TopicBean getTopic() {
            return topic;
        }

        public UserTopicBean getUserTopic() {
            return userTopic;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class TopicBean implements Serializable {

            private String name;
            private String intro;
            private String notice;
            /**
             * owner and members are ints while id is a String; this members is a number and is
             * separate from the DataBean members list.
             */
            private int owner;
            private String id;
            private int members;

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            /**
             * intro and notice are the only TopicBean fields with setters, so they can be changed
             * in place after filling.
             */
            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public int getOwner() {
                return owner;
            }

            public String getId() {
                return id;
            }

            public int getMembers() {
                return members;
            }
        }

        public static class MembersBean implements Serializable {

            private int user_id;
            private String avatar;
            private String nickname;

            public int getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class UserTopicBean implements Serializable {

            private String nickname;
            private int is_top;

            public String getNickname() {
                return nickname;
            }

            public int getIs_top() {
                return is_top;
            }
        }
    }
}
