/*
 * Holds a paged list response: a status code wrapping two data levels, the inner one giving
 * last_page and a list of entries with name, title, hospital, office, avatar URL and a good_at
 * text. All fields are read-only through getters, so callers reach the list via
 * getData().getData().getData() and cannot change it through this class.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class FindSpecialistBean {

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

            private int last_page;
            private List<DataBean> data;

            public int getLast_page() {
                return last_page;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * The id is a String here, unlike the int ids in some other list beans, so compare
                 * it with equals rather than ==.
                 */
                private String id;
                private String name;
                private String title;
                private String hospital;
                private String office;
                private String avatar_url;
                private String good_at;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public String getHospital() {
                    return hospital;
                }

                public String getOffice() {
                    return office;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getGood_at() {
                    return good_at;
                }
            }
        }
    }
}
