/*
 * Returns a code and, under data.sts, three Strings named UploadAuth, UploadAddress and VideoId,
 * read only through getters.
 */
package com.landatec.aidu.bean;

public class VideoUploadSts {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private StsBean sts;

        public StsBean getSts() {
            return sts;
        }

        public static class StsBean {

            /**
             * These fields start with capitals, unlike the rest of the beans here; renaming them
             * changes the names that any field-based mapping looks for.
             */
            private String UploadAuth;
            private String UploadAddress;
            private String VideoId;

            public String getUploadAuth() {
                return UploadAuth;
            }

            public String getUploadAddress() {
                return UploadAddress;
            }

            public String getVideoId() {
                return VideoId;
            }
        }
    }
}
