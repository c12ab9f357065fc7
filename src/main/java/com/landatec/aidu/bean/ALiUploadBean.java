/*
 * Holds a response as nested read-only objects: a numeric code, then data giving an upload path, a
 * bucket name and endpoint, a media URL and a set of three access credentials. Every field in this
 * file is private with getters only, so callers just read the values, and a getter returns null
 * for any nested object that was never set.
 */
package com.landatec.aidu.bean;

public class ALiUploadBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String path;
        private BucketBean bucket;
        private String media_url;
        private StsBean sts;

        public String getPath() {
            return path;
        }

        public BucketBean getBucket() {
            return bucket;
        }

        public String getMedia_url() {
            return media_url;
        }

        public StsBean getSts() {
            return sts;
        }

        public static class BucketBean {

            private String bucket_name;
            private String endpoint;

            public String getBucket_name() {
                return bucket_name;
            }

            public String getEndpoint() {
                return endpoint;
            }
        }

        public static class StsBean {

            /**
             * The credential fields start with capitals, unlike the snake_case fields beside them,
             * while their getters still use the usual get prefix.
             */
            private String AccessKeyId;
            private String AccessKeySecret;
            private String SecurityToken;

            public String getAccessKeyId() {
                return AccessKeyId;
            }

            public String getAccessKeySecret() {
                return AccessKeySecret;
            }

            public String getSecurityToken() {
                return SecurityToken;
            }
        }
    }
}
