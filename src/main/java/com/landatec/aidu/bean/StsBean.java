/*
 * Models a response made of a status string, an int code and a DataBean payload. The payload nests
 * a Stsbean holding an access key id, key secret, security token, expiration and its own status
 * code, and a BucketBean holding a bucket name with endpoint and domain strings, next to separate
 * path and media_url strings. Nothing here fills or checks these objects, so a reader must handle
 * null for data, sts and bucket and a code of 0 when unset.
 */
package com.landatec.aidu.bean;

public class StsBean {

    private String status;
    /**
     * code is a primitive int, so an unset value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and used without an enclosing StsBean instance.
     */
    public static class DataBean {

        private Stsbean sts;
        private BucketBean bucket;
        /**
         * path and media_url are independent strings; nothing in this class joins them with the
         * bucket or endpoint values.
         */
        private String path;
        private String media_url;

        public Stsbean getSts() {
            return sts;
        }

        public void setSts(Stsbean sts) {
            this.sts = sts;
        }

        public BucketBean getBucket() {
            return bucket;
        }

        public void setBucket(BucketBean bucket) {
            this.bucket = bucket;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        /**
         * Static nested inside DataBean, so instances are built on their own and attached through
         * setSts.
         */
        public static class Stsbean {

            /**
             * These fields keep capitalised names as they stand, while their accessors put get or
             * set in front, for example AccessKeyId with getAccessKeyId; StatusCode is an int and
             * reads 0 when unset.
             */
            private int StatusCode;
            private String AccessKeyId;
            private String AccessKeySecret;
            private String SecurityToken;
            /**
             * Expiration is held as a String; nothing here parses it or compares it with the
             * current time, so deciding when these values run out is left to the code that reads
             * them.
             */
            private String Expiration;

            public int getStatusCode() {
                return StatusCode;
            }

            public void setStatusCode(int StatusCode) {
                this.StatusCode = StatusCode;
            }

            public String getAccessKeyId() {
                return AccessKeyId;
            }

            public void setAccessKeyId(String AccessKeyId) {
                this.AccessKeyId = AccessKeyId;
            }

            public String getAccessKeySecret() {
                return AccessKeySecret;
            }

            public void setAccessKeySecret(String AccessKeySecret) {
                this.AccessKeySecret = AccessKeySecret;
            }

            public String getExpiration() {
                return Expiration;
            }

            public void setExpiration(String Expiration) {
                this.Expiration = Expiration;
            }

            public String getSecurityToken() {
                return SecurityToken;
            }

            public void setSecurityToken(String SecurityToken) {
                this.SecurityToken = SecurityToken;
            }
        }

        /**
         * Holds five strings where endpoint and bucket_domain each have an ecs_ counterpart; this
         * class stores both forms and never chooses between them.
         */
        public static class BucketBean {

            private String bucket_name;
            private String endpoint;
            private String ecs_endpoint;
            private String bucket_domain;
            private String ecs_bucket_domain;

            public String getBucket_name() {
                return bucket_name;
            }

            public void setBucket_name(String bucket_name) {
                this.bucket_name = bucket_name;
            }

            public String getEndpoint() {
                return endpoint;
            }

            public void setEndpoint(String endpoint) {
                this.endpoint = endpoint;
            }

            public String getEcs_endpoint() {
                return ecs_endpoint;
            }

            public void setEcs_endpoint(String ecs_endpoint) {
                this.ecs_endpoint = ecs_endpoint;
            }

            public String getBucket_domain() {
                return bucket_domain;
            }

            public void setBucket_domain(String bucket_domain) {
                this.bucket_domain = bucket_domain;
            }

            public String getEcs_bucket_domain() {
                return ecs_bucket_domain;
            }

            public void setEcs_bucket_domain(String ecs_bucket_domain) {
                this.ecs_bucket_domain = ecs_bucket_domain;
            }
        }
    }
}
