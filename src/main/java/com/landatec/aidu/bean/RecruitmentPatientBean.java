/*
 * Describes a paged list of patient entries: a code, then last_page and the list. Each entry holds
 * matchs and note strings, an id, and a user whose cases object holds cancer name and type, birth
 * and gender. Every field has only a getter, so no value can be changed through this class.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecruitmentPatientBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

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

            private UserBean user;
            private String matchs;
            private String note;
            private int id;

            public UserBean getUser() {
                return user;
            }

            public String getMatchs() {
                return matchs;
            }

            public String getNote() {
                return note;
            }

            public int getId() {
                return id;
            }

            public static class UserBean {

                private CasesBean cases;

                public CasesBean getCases() {
                    return cases;
                }

                public static class CasesBean {

                    private String cancer_name;
                    private String cancer_type_name;
                    /**
                     * birth is a string, so a caller must parse it before working out any age or
                     * date from it.
                     */
                    private String birth;
                    /**
                     * gender is an int; an unset value reads 0, the same as a set 0, so the two
                     * cannot be told apart.
                     */
                    private int gender;

                    public String getCancer_name() {
                        return cancer_name;
                    }

                    public String getCancer_type_name() {
                        return cancer_type_name;
                    }

                    public String getBirth() {
                        return birth;
                    }

                    public int getGender() {
                        return gender;
                    }
                }
            }
        }
    }
}
