/*
 * Describes pages of recommended items: DataBeanX holds a pages count and a list, and its nested
 * DataBean describes one item with its tags. The list in DataBeanX is typed as
 * HomepageBean.DataBean, not the DataBean nested here, so the nested type is not what that list
 * holds. Only the collected flag, the collection count and the comment count have setters, so
 * those three can be changed in place on an item.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class RecommendBean {

    public static class DataBeanX {

        private int pages;
        /**
         * Element type comes from HomepageBean, so changing that class changes what this list
         * holds.
         */
        private List<HomepageBean.DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<HomepageBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private boolean isCollected;
            private int show_collections;
            /**
             * video and cover are typed Object, so a caller must cast or inspect them; cover_url
             * is the one cover value typed as a string.
             */
            private Object video;
            private Object cover;
            private List<TaggedBean> tagged;
            private String title;
            private String created_at;
            private String summary;
            private int comments;
            private String show_views;
            private String cover_url;
            private int id;

            /**
             * Named isIsCollected because the field itself is isCollected.
             */
            public boolean isIsCollected() {
                return isCollected;
            }

            public void setIsCollected(boolean isCollected) {
                this.isCollected = isCollected;
            }

            public int getShow_collections() {
                return show_collections;
            }

            public void setShow_collections(int show_collections) {
                this.show_collections = show_collections;
            }

            public Object getVideo() {
                return video;
            }

            public Object getCover() {
                return cover;
            }

            public List<TaggedBean> getTagged() {
                return tagged;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getSummary() {
                return summary;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public String getShow_views() {
                return show_views;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getId() {
                return id;
            }

            public static class TaggedBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
