/*
 * Holds a response made of a numeric code and a two-level data wrapper whose inner level carries a
 * last_page number and a list of entries. Each entry joins a title, summary, image list, view text
 * and collection and comment counts with a nested user and patient record, so a reader walks
 * getData().getData().getData() to reach the list. Only the collected flag and the collection and
 * comment counts have setters, so a caller can update those three on an entry in place while every
 * other value keeps what it was filled with.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class ExperienceListBean {

    /**
     * An unset int field reads 0, so a 0 here cannot tell a real status from a missing one.
     */
    private int code;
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

            /**
             * Page bound reported alongside the list; nothing here compares it with a page index,
             * so any paging check happens in the caller.
             */
            private int last_page;
            /**
             * Null when the payload omits it; getData hands back this same list object, so changes
             * made through it show up here.
             */
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private int id;
                private String title;
                /**
                 * Paired with show_collections: setCollected and setShow_collections each change
                 * only their own field, so flipping the flag leaves the count as it was until it
                 * is set too.
                 */
                private boolean collected;
                private int show_collections;
                private int comments;
                private String summary;
                private UserBean user;
                private List<String> images;
                private PatientBean patient;
                /**
                 * Kept as a String, unlike the int collection and comment counts, so it is shown
                 * as given and cannot be incremented here.
                 */
                private String show_views;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isCollected() {
                    return collected;
                }

                public void setCollected(boolean collected) {
                    this.collected = collected;
                }

                public int getShow_collections() {
                    return show_collections;
                }

                public void setShow_collections(int show_collections) {
                    this.show_collections = show_collections;
                }

                public int getComments() {
                    return comments;
                }

                public void setComments(int comments) {
                    this.comments = comments;
                }

                public String getSummary() {
                    return summary;
                }

                public UserBean getUser() {
                    return user;
                }

                public List<String> getImages() {
                    return images;
                }

                public PatientBean getPatient() {
                    return patient;
                }

                public String getShow_views() {
                    return show_views;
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

                    private String cancer;
                    private String cancer_stage;
                    private String gene;
                    private String treatment;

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
                }
            }
        }
    }
}
