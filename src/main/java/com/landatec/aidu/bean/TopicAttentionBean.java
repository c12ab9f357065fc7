/*
 * Holds a code and, under two data wrappers, one page of entries with last_page, each pairing a
 * user_id with an info object. Info carries an id, title, description, image, followers and
 * answers as strings, and a nested user with a name and avatar address. Every field has only a
 * getter, so nothing here can change an entry after the bean is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class TopicAttentionBean {

    private int code;
    /**
     * Entries are reached by getData, then getData, then getData again, through DataBeanXX and
     * DataBeanX; any level stays null if never set.
     */
    private DataBeanXX data;

    public int getCode() {
        return code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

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

                private InfoBean info;
                private int user_id;

                public InfoBean getInfo() {
                    return info;
                }

                public int getUser_id() {
                    return user_id;
                }

                public static class InfoBean {

                    private int id;
                    private UserBean user;
                    private String title;
                    private String description;
                    /**
                     * followers and answers are strings rather than ints, so counting or sorting
                     * by them needs parsing first; sorting the strings directly puts "10" before
                     * "9".
                     */
                    private String followers;
                    private String answers;
                    private String image;

                    public int getId() {
                        return id;
                    }

                    public UserBean getUser() {
                        return user;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getFollowers() {
                        return followers;
                    }

                    public String getAnswers() {
                        return answers;
                    }

                    public String getImage() {
                        return image;
                    }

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
}
