/*
 * Course list types nested three deep: ClassBean and DataBeanXX declare no fields and serve only
 * as containers for CoursesBean. CoursesBean holds a page count and a list of courses, each with
 * title, description, chapter and sales values, price, tags, id, logo and a purchase marker.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBean {


    public static class DataBeanXX {


        public static class CoursesBean {

            private int pages;
            private List<DataBean> data;

            public int getPages() {
                return pages;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Serializable along with TaggedBean, so a course and its tag list can be serialized
             * together.
             */
            public static class DataBean implements Serializable {

                private String title;
                private String description;
                /**
                 * chapters and sales are Strings while price is an int, so comparing or summing
                 * them needs parsing first.
                 */
                private String chapters;
                private String sales;
                private int price;
                private List<TaggedBean> tagged;
                private int id;
                private String logo_url;
                /**
                 * Purchase marker is an int, not a boolean, so checks compare it against a number.
                 */
                private int isPurchased;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getChapters() {
                    return chapters;
                }

                public String getSales() {
                    return sales;
                }

                public int getPrice() {
                    return price;
                }

                public List<TaggedBean> getTagged() {
                    return tagged;
                }

                public int getId() {
                    return id;
                }

                public String getLogo_url() {
                    return logo_url;
                }

                public int getIsPurchased() {
                    return isPurchased;
                }

                public static class TaggedBean implements Serializable {

                    private String tag_name;

                    public String getTag_name() {
                        return tag_name;
                    }
                }
            }
        }
    }
}
