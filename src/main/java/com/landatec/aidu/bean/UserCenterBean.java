/*
 * Holds a profile under data. user carries identity, mobile, location, coins and a nested
 * user_data of counters. doctor carries strong_point, intro and a list of services. Each service
 * wraps a userServices object with status and title, so a title is read as
 * getServices().get(i).getUserServices().getTitle(). The only setter in the file is setTweets in
 * user_data.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class UserCenterBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Inside DataBean the simple names UserBean and DoctorBean refer to the nested classes
         * below, not to com.landatec.aidu.bean.UserBean or to UserInfo's nested types of the same
         * names.
         */
        private UserBean user;
        private DoctorBean doctor;

        public UserBean getUser() {
            return user;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public static class UserBean {

            /**
             * Typed as Object, so its runtime type depends on what filled it; check it with
             * instanceof before casting.
             */
            private Object info;
            private String name;
            private String avatar_url;
            /**
             * gender is an int, and 0 is also its value when nothing sets it.
             */
            private int gender;
            private String mobile;
            private String province;
            private String city;
            private int id;
            /**
             * vip_start is a String, so any date logic must parse it first.
             */
            private String vip_start;
            private UserDataBean user_data;
            private int coins;

            public Object getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getGender() {
                return gender;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public int getId() {
                return id;
            }

            public String getVip_start() {
                return vip_start;
            }

            public UserDataBean getUser_data() {
                return user_data;
            }

            public int getCoins() {
                return coins;
            }

            public static class UserDataBean {

                private int tweets;
                private int attentions;
                private int collections;
                private int credits;
                private int used_credits;

                public int getTweets() {
                    return tweets;
                }

                /**
                 * This is the only setter in the file, so tweets is the one counter that can be
                 * changed in place.
                 */
                public void setTweets(int tweets) {
                    this.tweets = tweets;
                }

                public int getAttentions() {
                    return attentions;
                }

                public int getCollections() {
                    return collections;
                }

                public int getCredits() {
                    return credits;
                }

                public int getUsed_credits() {
                    return used_credits;
                }
            }
        }

        public static class DoctorBean {

            private String strong_point;
            private String intro;
            /**
             * Each element wraps its data one level deeper than UserInfo's services, which hold
             * status and title directly.
             */
            private List<ServicesBean> services;

            public String getStrong_point() {
                return strong_point;
            }

            public String getIntro() {
                return intro;
            }

            public List<ServicesBean> getServices() {
                return services;
            }

            public static class ServicesBean {

                private UserServicesBean userServices;

                public UserServicesBean getUserServices() {
                    return userServices;
                }

                public static class UserServicesBean {

                    private int status;
                    private String title;

                    public int getStatus() {
                        return status;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
