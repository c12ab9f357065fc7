/*
 * Holds one shared experience post under a status code, wrapped twice: getData().getData() reaches
 * DataBean. A post has an id, title, content and share link, plus a UserBean author with avatar
 * and name, a PatientBean with the case details, and two flags, isCollected and isSupported. Only
 * content has a setter, so the body can be replaced in place while the rest stays as read.
 */
package com.landatec.aidu.bean;

public class ExperienceBean {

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

            private String id;
            private String title;
            private UserBean user;
            private PatientBean patient;
            private String content;
            /**
             * The boolean getters are named isIsCollected and isIsSupported, with the is-prefix
             * doubled, so callers must use those exact names.
             */
            private boolean isCollected;
            private boolean isSupported;
            private String share_url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public UserBean getUser() {
                return user;
            }

            public PatientBean getPatient() {
                return patient;
            }

            public String getContent() {
                return content;
            }

            /**
             * The only setter on the post; it lets a caller swap in altered content while
             * everything else stays as loaded.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public boolean isIsCollected() {
                return isCollected;
            }

            public boolean isIsSupported() {
                return isSupported;
            }

            public String getShare_url() {
                return share_url;
            }

            public static class UserBean {

                private String avatar_url;
                private String name;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getName() {
                    return name;
                }
            }

            public static class PatientBean {

                /**
                 * Every patient field is a String, age and dates included, so numeric comparisons
                 * or date sorting need parsing first.
                 */
                private String cancer;
                private String cancer_stage;
                private String gene;
                private String treatment;
                private String medicine;
                private String metastasis;
                private String confirmed_time;
                private String age;
                private String hospital;
                /**
                 * status is free text here, unlike the int status codes in other classes of this
                 * package.
                 */
                private String status;

                public String getCancer() {
                    return cancer;
                }

                public String getCancer_stage() {
                    return cancer_stage;
                }

                public String getGene() {
                    return gene;
                }

                public String getTreatment() {
                    return treatment;
                }

                public String getMedicine() {
                    return medicine;
                }

                public String getMetastasis() {
                    return metastasis;
                }

                public String getConfirmed_time() {
                    return confirmed_time;
                }

                public String getAge() {
                    return age;
                }

                public String getHospital() {
                    return hospital;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
