/*
 * Holds a user profile under data. user carries identity, location, two follow flags (isFollowed
 * and each_followed), invitation codes, certificates, counters and tags. doctor carries
 * strong_point, intro and a services list. Certificates sit inside a wrapper that also holds a
 * role, so a hospital is read as getCertificates().getCertificate().getHospital(). No field has a
 * setter, so the object can only be read once filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class UserInfo {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * Inside DataBean the simple names UserBean and DoctorBean refer to the nested classes
         * below. These differ from UserCenterBean's classes of the same names and from
         * com.landatec.aidu.bean.UserBean.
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

            private String name;
            private String city;
            /**
             * age and birthday are Strings while gender is an int, so any numeric or date use
             * needs parsing first.
             */
            private String age;
            private String province;
            private String avatar_url;
            private int id;
            private boolean isFollowed;
            private boolean each_followed;
            /**
             * Holds a single CertificateBean despite the plural name, and it is null when nothing
             * fills it, so guard before calling getCertificate.
             */
            private CertificateBean certificates;
            /**
             * Typed as Object, so check its runtime type with instanceof before casting.
             */
            private Object info;
            /**
             * invitation_code and invited_code are two separate Strings, and this class never
             * compares or links them.
             */
            private String invitation_code;
            private String invited_code;
            private String birthday;
            private int gender;
            private UserDataBean user_data;
            private List<TaggedBean> tagged;
            private int coins;

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getAge() {
                return age;
            }

            public String getProvince() {
                return province;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getId() {
                return id;
            }

            public boolean isIsFollowed() {
                return isFollowed;
            }

            public boolean isEach_followed() {
                return each_followed;
            }

            public CertificateBean getCertificates() {
                return certificates;
            }

            public Object getInfo() {
                return info;
            }

            public String getInvitation_code() {
                return invitation_code;
            }

            public String getInvited_code() {
                return invited_code;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getGender() {
                return gender;
            }

            public UserDataBean getUser_data() {
                return user_data;
            }

            public List<TaggedBean> getTagged() {
                return tagged;
            }

            public int getCoins() {
                return coins;
            }

            public static class CertificateBean {

                private MyCertificateBean certificate;
                /**
                 * role appears both here and in UserDataBean; they are separate ints and nothing
                 * here keeps them equal.
                 */
                private int role;

                public MyCertificateBean getCertificate() {
                    return certificate;
                }

                public int getRole() {
                    return role;
                }
            }

            /**
             * This is a sibling of CertificateBean inside UserBean rather than nested in it, so it
             * is named UserBean.MyCertificateBean.
             */
            public static class MyCertificateBean {

                private String hospital;
                private String office;
                private String title;
                /**
                 * cancers is a single String, not a list.
                 */
                private String cancers;

                public String getHospital() {
                    return hospital;
                }

                public String getOffice() {
                    return office;
                }

                public String getTitle() {
                    return title;
                }

                public String getCancers() {
                    return cancers;
                }
            }

            public static class UserDataBean {

                private int role;
                /**
                 * This UserDataBean holds role and cancer, unlike UserCenterBean's UserDataBean,
                 * which holds counters.
                 */
                private String cancer;

                public int getRole() {
                    return role;
                }

                public String getCancer() {
                    return cancer;
                }
            }

            public static class TaggedBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }

        public static class DoctorBean {

            private String strong_point;
            private String intro;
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

            /**
             * Each service holds status and title directly, one level shallower than
             * UserCenterBean's services.
             */
            public static class ServicesBean {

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
