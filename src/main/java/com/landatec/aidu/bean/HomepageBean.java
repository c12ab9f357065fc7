/*
 * Holds the home page response: a status code and a DataBeanX with banners, a newsflash, a first
 * group, a group list and search keywords. Groups carry a settable joined flag, so their state can
 * be updated in memory after loading. The top-level DataBean is a separate card type with settable
 * collection fields, and DataBeanX does not reference it.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class HomepageBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBean {

        private boolean isCollected;
        private int show_collections;
        private String id;
        private String title;
        private String created_at;
        private String cover_url;

        public void setIsCollected(boolean isCollected) {
            this.isCollected = isCollected;
        }

        public int getShow_collections() {
            return show_collections;
        }

        /**
         * Together with setIsCollected, this lets a caller adjust the collected state and count in
         * place, for example raising 12 to 13 after a collect.
         */
        public void setShow_collections(int show_collections) {
            this.show_collections = show_collections;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCover_url() {
            return cover_url;
        }
    }

    public static class DataBeanX {

        private List<BannersBean> banners;
        private NewsflashBean newsflash;
        /**
         * firstGroup and the groups list share the GroupsBean type, so the same handling and
         * setJoined apply to both. Nothing here prevents the first group from also appearing in
         * the list.
         */
        private GroupsBean firstGroup;
        private List<GroupsBean> groups;
        private SearchKeywordsBean searchKeywords;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public NewsflashBean getNewsflash() {
            return newsflash;
        }

        public GroupsBean getFirstGroup() {
            return firstGroup;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public SearchKeywordsBean getSearchKeywords() {
            return searchKeywords;
        }

        public static class NewsflashBean {

            private String title;
            private String subtitle;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }

        public static class SearchKeywordsBean {

            /**
             * Inside SearchKeywordsBean, the name DataBean refers to its own nested class, which
             * shadows the outer HomepageBean.DataBean. These entries therefore hold only a title.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class GroupsBean {

            private boolean joined;
            private String groupId;
            private String name;
            private String faceUrl;
            private String introduction;

            public boolean isJoined() {
                return joined;
            }

            /**
             * The flag can be changed after loading, and the change lives only in this object.
             */
            public void setJoined(boolean joined) {
                this.joined = joined;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getName() {
                return name;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
