/*
 * Models a paged list of followed entries nested three levels deep: the top holds a code and a
 * DataBeanX, whose DataBeanXX carries last_page and the row list, so rows are reached by
 * getData().getData().getData(). Each row has a followed flag, a source id, an each_follow int and
 * an InfoBean with profile fields. Only followed has a setter, so it is the one value code can
 * change after filling.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class MyAttentionBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    /**
     * Any level may be null if it was never filled, so each getData() in the chain needs a null
     * check.
     */
    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBeanXX data;

        public DataBeanXX getData() {
            return data;
        }

        public static class DataBeanXX {

            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private boolean followed;
                private int source_id;
                private InfoBean info;
                private int each_follow;

                public boolean isFollowed() {
                    return followed;
                }

                public void setFollowed(boolean followed) {
                    this.followed = followed;
                }

                public int getSource_id() {
                    return source_id;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public int getEach_follow() {
                    return each_follow;
                }

                public static class InfoBean {

                    private int id;
                    /**
                     * Typed Object, so the runtime type depends on what filled it; check with
                     * instanceof before casting, and the same holds for info.
                     */
                    private Object doctor;
                    private String name;
                    private Object info;
                    private String city;
                    private int gender;
                    /**
                     * Age is kept as a String, not a number, so any arithmetic needs parsing
                     * first.
                     */
                    private String age;
                    private String avatar_url;

                    public int getId() {
                        return id;
                    }

                    public Object getDoctor() {
                        return doctor;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getInfo() {
                        return info;
                    }

                    public String getCity() {
                        return city;
                    }

                    public int getGender() {
                        return gender;
                    }

                    public String getAge() {
                        return age;
                    }

                    public String getAvatar_url() {
                        return avatar_url;
                    }
                }
            }
        }
    }
}
