/*
 * Three nested levels: code and a DataBeanX, which wraps a DataBean holding the isPurchased flag,
 * the only value with a setter; an unset getData() returns null, so chained reads need checks.
 */
package com.landatec.aidu.bean;

public class ZoneDetailBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private boolean isPurchased;

            public boolean isIsPurchased() {
                return isPurchased;
            }

            public void setIsPurchased(boolean isPurchased) {
                this.isPurchased = isPurchased;
            }
        }
    }
}
