/*
 * Returns a code plus order fields under data: appid, partnerid, prepayid, noncestr, timestamp,
 * package, sign and an int order_id.
 */
package com.landatec.aidu.bean;

import com.google.gson.annotations.SerializedName;

public class WXOrderBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String, not a number.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so Gson's SerializedName maps the key package onto packageX;
         * without the annotation that key would not fill this field.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        private int order_id;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
