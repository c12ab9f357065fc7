/*
 * Holds a login result: an int code, and data with a token string and a user. The user carries
 * invitation_code, id, mobile, name, vip_start, avatar_url and an oldUser flag. The token and user
 * are both read through getData(), which is null if data was never filled.
 */
package com.landatec.aidu.bean;

public class LoginBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String invitation_code;
            private String id;
            private String mobile;
            private String name;
            /**
             * A string, so any date logic on it needs parsing first.
             */
            private String vip_start;
            private String avatar_url;
            /**
             * Primitive boolean, so it reads false when never filled.
             */
            private boolean oldUser;

            public String getInvitation_code() {
                return invitation_code;
            }

            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getVip_start() {
                return vip_start;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public boolean isOldUser() {
                return oldUser;
            }
        }
    }
}
