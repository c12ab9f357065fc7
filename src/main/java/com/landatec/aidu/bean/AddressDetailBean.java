/*
 * Wraps one address two levels down, data then address, as a name, a mobile number and address
 * text in strings. There is no code field and no setter, so a reader walks getData().getAddress()
 * and checks each step for null.
 */
package com.landatec.aidu.bean;

public class AddressDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean {

            private String name;
            private String mobile;
            private String address;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
