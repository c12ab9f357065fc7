/*
 * Holds one broadcast detail response: server fields such as title, price, purchase and collection
 * flags, tags and a paged chapter list, plus fields a caller fills to track paging and playback.
 * The server fields mostly have getters only, while the paging and playback fields have setters so
 * callers can keep that state in the same object. DataBeanX, ListBean, ListBean.DataBean and
 * TaggBean implement Serializable, so a DataBeanX can be written out with Java serialization; the
 * outer wrapper cannot.
 */
package com.landatec.aidu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BroadCastListDetailBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Only this payload is Serializable, not the outer class, so code serializing detail data must
     * hold a DataBeanX rather than the wrapper.
     */
    public static class DataBeanX implements Serializable {

        private ListBean list;
        private String id;
        private String title;
        private int sort_type;
        private String medias;
        private String content;
        private String logo_url;
        private int price;
        private boolean purchased;
        /**
         * refreshPage, loadMorePage, playBean, playPosition and order all have getters and
         * setters, so they act as state a caller stores here; each starts at 0 or null.
         */
        private int refreshPage;
        private int loadMorePage;
        private MusicChapterBean playBean;
        private int playPosition;
        private int order;
        /**
         * try is a Java keyword and cannot name a field, so the Gson annotation maps the
         * serialized key "try" onto tryX.
         */
        @SerializedName("try")
        private boolean tryX;
        private String share_url;
        private List<TaggBean> tagged;
        private String media_url;
        private boolean collected;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getSort_type() {
            return sort_type;
        }

        public String getMedias() {
            return medias;
        }

        public String getContent() {
            return content;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public int getPrice() {
            return price;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public void setPurchased(boolean purchased) {
            this.purchased = purchased;
        }

        public int getRefreshPage() {
            return refreshPage;
        }

        public void setRefreshPage(int refreshPage) {
            this.refreshPage = refreshPage;
        }

        public int getLoadMorePage() {
            return loadMorePage;
        }

        public void setLoadMorePage(int loadMorePage) {
            this.loadMorePage = loadMorePage;
        }

        public MusicChapterBean getPlayBean() {
            return playBean;
        }

        public void setPlayBean(MusicChapterBean playBean) {
            this.playBean = playBean;
        }

        public int getPlayPosition() {
            return playPosition;
        }

        public void setPlayPosition(int playPosition) {
            this.playPosition = playPosition;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setTry(boolean tryX) {
            this.tryX = tryX;
        }

        public String getShare_url() {
            return share_url;
        }

        public List<TaggBean> getTagged() {
            return tagged;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public boolean isCollected() {
            return collected;
        }

        /**
         * Paged chapter list: last_page and total are read-only, while setData lets a caller
         * replace the chapter list held here.
         */
        public static class ListBean implements Serializable {

            private int last_page;
            private List<MusicChapterBean> data;
            private int total;

            public int getLast_page() {
                return last_page;
            }

            public List<MusicChapterBean> getData() {
                return data;
            }

            public void setData(List<MusicChapterBean> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            /**
             * Holds only a playStates int with a setter, starting at 0.
             */
            public static class DataBean implements Serializable {

                private int playStates;

                public int getPlayStates() {
                    return playStates;
                }

                public void setPlayStates(int playStates) {
                    this.playStates = playStates;
                }
            }
        }
    }

    /**
     * Declared at the outer level rather than inside DataBeanX, so it is referenced as
     * BroadCastListDetailBean.TaggBean; it implements Serializable so the tagged list can be
     * written out with DataBeanX.
     */
    public static class TaggBean implements Serializable {

        private String tag_name;

        public String getTag_name() {
            return tag_name;
        }
    }
}
