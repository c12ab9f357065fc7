/*
 * Holds a detail response for one product with logo, title, stock, credits, description, id and a
 * receiving address. ProductBean alone implements Serializable and has the one setter, for
 * receiving_address, so a caller can attach an address to the loaded product and pass it on whole.
 */
package com.landatec.aidu.bean;

import java.io.Serializable;

public class GoodsDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {

            private String logo;
            private String title;
            /**
             * stock and credits are ints that read 0 when the payload lacks them, so 0 cannot tell
             * a real zero from a missing value.
             */
            private int stock;
            private int credits;
            private String description;
            /**
             * Null until either the payload or setReceiving_address fills it; the setter replaces
             * whatever was there.
             */
            private ReceivingAddressBean receiving_address;
            private String id;

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public int getStock() {
                return stock;
            }

            public int getCredits() {
                return credits;
            }

            public String getDescription() {
                return description;
            }

            public ReceivingAddressBean getReceiving_address() {
                return receiving_address;
            }

            public void setReceiving_address(ReceivingAddressBean receiving_address) {
                this.receiving_address = receiving_address;
            }

            public String getId() {
                return id;
            }
        }
    }
}
