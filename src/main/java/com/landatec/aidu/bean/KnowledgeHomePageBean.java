/*
 * Holds one response with lists of banners and cancers, a second BannersBean list named live, and
 * a video. The video's play info nests a cover and a list of play URLs. The URLs are reached by
 * getVideo().getPlayInfo().getPlayInfoList().getPlayInfo(), which yields PlayInfoBeanX entries
 * with one PlayURL each. Any step of that chain is null if it was never filled.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class KnowledgeHomePageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannersBean> banners;
        private List<KnowledgeCancersBean> cancers;
        /**
         * Same element type as banners, so the same code can read entries from both lists.
         */
        private List<BannersBean> live;
        private VideoBean video;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<KnowledgeCancersBean> getCancers() {
            return cancers;
        }

        public List<BannersBean> getLive() {
            return live;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class VideoBean {

            private PlayInfoBean playInfo;

            public PlayInfoBean getPlayInfo() {
                return playInfo;
            }

            public static class PlayInfoBean {

                /**
                 * These field names start with capitals, unlike the lower-case names elsewhere in
                 * this file, and renaming any of them changes the name reflection sees.
                 */
                private VideoBaseBean VideoBase;
                private PlayInfoListBean PlayInfoList;

                public VideoBaseBean getVideoBase() {
                    return VideoBase;
                }

                public PlayInfoListBean getPlayInfoList() {
                    return PlayInfoList;
                }

                public static class VideoBaseBean {

                    private String CoverURL;

                    public String getCoverURL() {
                        return CoverURL;
                    }
                }

                public static class PlayInfoListBean {

                    /**
                     * Each element holds one play URL; when there are several, the caller chooses
                     * which one to use.
                     */
                    private List<PlayInfoBeanX> PlayInfo;

                    public List<PlayInfoBeanX> getPlayInfo() {
                        return PlayInfo;
                    }

                    public static class PlayInfoBeanX {

                        private String PlayURL;

                        public String getPlayURL() {
                            return PlayURL;
                        }
                    }
                }
            }
        }
    }
}
