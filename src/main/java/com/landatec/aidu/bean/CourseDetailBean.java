/*
 * Holds one course's details and its chapter list under a status code. DataBean pairs a CourseBean
 * with a list of ChaptersBean entries; the CourseBean carries price, counters, share link, tags
 * and ads. The only mutable state is the purchase flag on CourseBean and the selection flag on
 * each chapter, so callers change those in place and never build new objects.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CourseBean course;
        private List<ChaptersBean> chapters;

        public CourseBean getCourse() {
            return course;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class CourseBean {

            private int price;
            private String title;
            private String summary;
            /**
             * This chapters value is a String, not a list. It is separate from the ChaptersBean
             * list on DataBean, and nothing here keeps the two in step.
             */
            private String chapters;
            private String sales;
            private int id;
            /**
             * Held as an int, not a boolean; the class does not fix which values count as
             * purchased.
             */
            private int isPurchased;
            private String share_url;
            private String description;
            private List<TaggedBean> tagged;
            private List<AdsBean> ads;
            private String logo_url;

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getChapters() {
                return chapters;
            }

            public String getSales() {
                return sales;
            }

            public int getId() {
                return id;
            }

            public int getIsPurchased() {
                return isPurchased;
            }

            /**
             * The only setter on CourseBean. It lets a caller overwrite the purchase state in
             * place, while every other field stays as loaded.
             */
            public void setIsPurchased(int isPurchased) {
                this.isPurchased = isPurchased;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getDescription() {
                return description;
            }

            public List<TaggedBean> getTagged() {
                return tagged;
            }

            public List<AdsBean> getAds() {
                return ads;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public static class TaggedBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }

            public static class AdsBean {

                private String url;
                private String title;
                private String logo_url;

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }

                public String getLogo_url() {
                    return logo_url;
                }
            }
        }

        /**
         * Implements Serializable, and all its fields are primitives or Strings, so default Java
         * serialization covers the whole object.
         */
        public static class ChaptersBean implements Serializable {

            private int id;
            /**
             * This is the only field here with a setter, so it can change after loading. It is not
             * transient, so it is serialized along with the rest.
             */
            private boolean isSelect;
            private String title;
            private int duration;
            /**
             * Held as an int, not a boolean; the class does not say which value marks a free
             * chapter.
             */
            private int is_free;
            private String share_url;

            public int getId() {
                return id;
            }

            public boolean getisSelect() {
                return isSelect;
            }

            public void setisSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public String getTitle() {
                return title;
            }

            public int getDuration() {
                return duration;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
