/*
 * Holds a play-info response: a status code, a list of PlayInfoBean entries each with one PlayURL,
 * a VideoBaseBean with title and cover URL, and a RequestId. All values are read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class GetPlayInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Field names start with capitals (PlayInfoList, VideoBase, RequestId, PlayURL, Title,
         * CoverURL), so whatever fills them by name must use those exact spellings; the getters
         * keep the usual get prefix.
         */
        private PlayInfoListBean PlayInfoList;
        private VideoBaseBean VideoBase;
        private String RequestId;

        public PlayInfoListBean getPlayInfoList() {
            return PlayInfoList;
        }

        public VideoBaseBean getVideoBase() {
            return VideoBase;
        }

        public String getRequestId() {
            return RequestId;
        }

        public static class PlayInfoListBean {

            /**
             * May be null or empty, so pick an entry only after checking its size.
             */
            private List<PlayInfoBean> PlayInfo;

            public List<PlayInfoBean> getPlayInfo() {
                return PlayInfo;
            }

            public static class PlayInfoBean {

                private String PlayURL;

                public String getPlayURL() {
                    return PlayURL;
                }
            }
        }

        public static class VideoBaseBean {

            private String Title;
            private String CoverURL;

            public String getTitle() {
                return Title;
            }

            public String getCoverURL() {
                return CoverURL;
            }
        }
    }
}
