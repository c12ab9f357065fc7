/*
 * Carries version-check data: content text, a forceUpdate flag, an isNew flag and a download
 * holder whose android field is a String.
 */
package com.landatec.aidu.bean;

public class UpdateVersonBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private boolean forceUpdate;
        private DownloadBean download;
        private boolean isNew;

        public String getContent() {
            return content;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public DownloadBean getDownload() {
            return download;
        }

        /**
         * Boolean getters repeat the field name, so isIsNew reads isNew; both flags are false when
         * nothing sets them.
         */
        public boolean isIsNew() {
            return isNew;
        }

        public static class DownloadBean {

            private String android;

            public String getAndroid() {
                return android;
            }
        }
    }
}
