/*
 * Holds a patient profile under two data layers: getData().getData() reaches a DataBean with a
 * user, a note string and a recruitment. The user carries a mobile string and a CasesBean of case
 * details. The recruitment carries a title and a company with a name. Every field is read-only and
 * stays at its Java default when unfilled, so each step of the chain can be null.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class PatientDetailBean {

    /**
     * The outer data wraps a second data object, so the profile is two getData() calls deep.
     * Stopping after one call returns the wrapper, not the profile.
     */
    private DataBeanX data;
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private UserBean user;
            private String note;
            private RecruitmentBean recruitment;

            public UserBean getUser() {
                return user;
            }

            public String getNote() {
                return note;
            }

            public RecruitmentBean getRecruitment() {
                return recruitment;
            }

            public static class UserBean {

                private CasesBean cases;
                private String mobile;

                public CasesBean getCases() {
                    return cases;
                }

                public String getMobile() {
                    return mobile;
                }

                /**
                 * CasesBean is the only Serializable type in this file. As a static nested class
                 * it carries no reference to UserBean, so it can be serialized on its own even
                 * though its enclosing classes are not Serializable.
                 */
                public static class CasesBean implements Serializable {

                    /**
                     * gender is an int code, not text. Its values are not defined in this class,
                     * and it reads 0 when never filled.
                     */
                    private int gender;
                    private String birth;
                    private String name;
                    private String description;
                    /**
                     * weight, birth and confirmed_at are strings, and no number or date parsing
                     * happens here.
                     */
                    private String weight;
                    /**
                     * Several facts come as an int paired with a string: cancer with cancer_name,
                     * cancer_type with cancer_type_name, and body_feeling with feeling_name. This
                     * class never checks that the two halves of a pair agree.
                     */
                    private String cancer_name;
                    private String cancer_type_name;
                    private String confirmed_at;
                    /**
                     * family_history, is_treated and clinical are ints, not booleans, so a reader
                     * compares numbers rather than testing truth.
                     */
                    private int family_history;
                    private String feeling_name;
                    private int body_feeling;
                    private int cancer;
                    private int cancer_type;
                    private int is_treated;
                    private int clinical;
                    private String city_name;
                    private String province_name;

                    public int getGender() {
                        return gender;
                    }

                    public String getBirth() {
                        return birth;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public String getCancer_name() {
                        return cancer_name;
                    }

                    public String getCancer_type_name() {
                        return cancer_type_name;
                    }

                    public String getConfirmed_at() {
                        return confirmed_at;
                    }

                    public int getFamily_history() {
                        return family_history;
                    }

                    public String getFeeling_name() {
                        return feeling_name;
                    }

                    public int getBody_feeling() {
                        return body_feeling;
                    }

                    public int getCancer() {
                        return cancer;
                    }

                    public int getCancer_type() {
                        return cancer_type;
                    }

                    public int getIs_treated() {
                        return is_treated;
                    }

                    public int getClinical() {
                        return clinical;
                    }

                    public String getCity_name() {
                        return city_name;
                    }

                    public String getProvince_name() {
                        return province_name;
                    }
                }
            }

            /**
             * Holds a title and a company object that has only a name. Either can be null when not
             * filled.
             */
            public static class RecruitmentBean {

                private String title;
                private CompanyBean company;

                public String getTitle() {
                    return title;
                }

                public CompanyBean getCompany() {
                    return company;
                }

                public static class CompanyBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
