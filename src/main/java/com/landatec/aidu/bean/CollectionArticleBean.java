/*
 * Paged list of collected articles: an int code wrapping DataBeanX, which holds a page count and
 * entries that each wrap one InfoBean. InfoBean carries the article's title, summary, times,
 * counts, cover, video, tags and URLs. Its collected flag and collection count have setters, so
 * both can be changed in place after filling; every other value is read-only.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionArticleBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private InfoBean info;

            public InfoBean getInfo() {
                return info;
            }

            /**
             * Serializable, while DataBean, DataBeanX and CollectionArticleBean are not, so an
             * article's info can be serialized alone without its wrapper.
             */
            public static class InfoBean implements Serializable {

                /**
                 * isCollected and show_collections have separate setters and neither updates the
                 * other, so changing the collected state and the count takes two calls.
                 */
                private boolean isCollected;
                /**
                 * show_collections is an int here but show_views is a String, so only this count
                 * can be changed by arithmetic without parsing.
                 */
                private int show_collections;
                private Object video;
                /**
                 * video and cover are Object-typed and need a check or cast, while cover_url holds
                 * the cover as a String.
                 */
                private Object cover;
                /**
                 * Reuses the tag type nested in RecommendBean instead of declaring its own.
                 */
                private List<RecommendBean.DataBeanX.DataBean.TaggedBean> tagged;
                private String title;
                private String created_at;
                private String summary;
                private int comments;
                private String show_views;
                private String cover_url;
                private int id;
                private String detail_url;
                private String share_url;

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

                public List<RecommendBean.DataBeanX.DataBean.TaggedBean> getTagged() {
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

                public String getShow_views() {
                    return show_views;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public int getId() {
                    return id;
                }

                public String getDetail_url() {
                    return detail_url;
                }

                public String getShare_url() {
                    return share_url;
                }
            }
        }
    }
}
