/*
 * Holds a detail response whose inner DataBean describes one item with cover, title, price, stock,
 * a detail URL and content, plus its list of SkuBean options. Two fields, checkSKu and
 * addressBean, have setters, so a caller can record a chosen option and a receiving address on the
 * same object as the loaded data. DataBean and SkuBean implement Serializable, which lets the
 * whole selection be handed on as one serialized value; the outer wrappers do not.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;
import java.util.List;

public class GeneDetectionDetailBean {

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

        public static class DataBean implements Serializable {

            private String cover;
            private String title;
            /**
             * Holds whichever SkuBean a caller passes to setCheckSKu; it stays null until then and
             * is not checked against the sku list, so it may be an object outside that list.
             */
            private SkuBean checkSKu;
            /**
             * Null until setAddressBean is called.
             */
            private ReceivingAddressBean addressBean;
            private String id;
            private int stock;
            private List<SkuBean> sku;
            /**
             * The item price is a String while SkuBean.price is an int, so the two need converting
             * before they can be compared or added.
             */
            private String price;
            private String detail_url;
            private String content;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public SkuBean getCheckSKu() {
                return checkSKu;
            }

            public void setCheckSKu(SkuBean checkSKu) {
                this.checkSKu = checkSKu;
            }

            public ReceivingAddressBean getAddressBean() {
                return addressBean;
            }

            public void setAddressBean(ReceivingAddressBean addressBean) {
                this.addressBean = addressBean;
            }

            public String getId() {
                return id;
            }

            public int getStock() {
                return stock;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            public String getPrice() {
                return price;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public String getContent() {
                return content;
            }

            public static class SkuBean implements Serializable {

                /**
                 * checked and num are mutable so each option can carry its own selection state and
                 * quantity.
                 */
                private boolean checked;
                private int price;
                private String cover;
                private String title;
                private int num;
                private String id;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public int getPrice() {
                    return price;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    // Stores any int, including 0 or negative values, with no bound taken from
                    // stock.
                    this.num = num;
                }

                public String getId() {
                    return id;
                }

                public String getCover() {
                    return cover;
                }

                /**
                 * The only String field in SkuBean with a setter, so a caller can replace the
                 * option image after loading.
                 */
                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
