/*
 * Wraps a code and, two levels down under data and then user, a list of person entries with an id,
 * name, city, gender, age text and avatar address. Only the isFollowed flag has a setter, so it is
 * the one field callers can change after the bean is filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class SearchPersonBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * isFollowed can change per entry, while each_followed has only a getter, so
                 * calling setIsFollowed leaves each_followed as it was.
                 */
                private boolean isFollowed;
                private int id;
                private String name;
                private String city;
                /**
                 * gender is an int code whose values are not defined here, while age is kept as a
                 * string rather than a number.
                 */
                private int gender;
                private String age;
                private String avatar_url;
                private boolean each_followed;

                public boolean isIsFollowed() {
                    return isFollowed;
                }

                public void setIsFollowed(boolean isFollowed) {
                    this.isFollowed = isFollowed;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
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

                public boolean isEach_followed() {
                    return each_followed;
                }
            }
        }
    }
}
