/*
 * Pairs a numeric code with a list of ReceivingAddressBean entries, both read-only.
 */
package com.landatec.aidu.bean;

import java.util.List;

public class AddressListBean {

    private int code;
    private List<ReceivingAddressBean> data;

    public int getCode() {
        return code;
    }

    public List<ReceivingAddressBean> getData() {
        return data;
    }
}
